package app.network;

import android.util.Base64;

import com.welbefen.iitsafalta.utility.App;

import app.network2.DialogErrorLogListener;
import app.network2.DismissJsonListener;
import bh.i_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.NetworkResponse;

/**
 * Sends a student file plus form fields built from the given JSON. Which form fields are sent
 * depends on the keys present in that JSON.
 */
public final class StudentUploadRequest<T> extends Request {
    public final Response.b_2<JSONObject> responseListener;


    public final i_2 multipartBuilder = new i_2();


    public StudentUploadRequest(String url, DialogErrorLogListener errorListener, DismissJsonListener listener, File file, JSONObject json) {
        super(1, url, errorListener);
        responseListener = listener;
        try {


            // When "type" is present, "subject" and "description" must be present too. A missing
            // one throws, and every field after it is skipped, including the file.
            if (json.has("type")){
                multipartBuilder.b("type", json.getString("type"));
                multipartBuilder.b("subject", json.getString("subject"));
                multipartBuilder.b("description", json.getString("description"));
            }

            if (json.has("from")) {

                // Compared ignoring case. Any other "from" value sends the question fields instead
                // of the reply fields.
                if (json.getString("from").equalsIgnoreCase("doubtR")) {
                    multipartBuilder.b("doubt_id", json.getString("doubt_id"));
                    multipartBuilder.b("reply", json.getString("reply"));
                } else {

                    multipartBuilder.b("question", json.getString("question"));
                    multipartBuilder.b("subject_id", json.getString("subject_id"));
                    multipartBuilder.b("sub_subject_id", json.getString("sub_subject_id"));
                    multipartBuilder.b("chapter_id", json.getString("chapter_id"));

                }


            }


            multipartBuilder.b("student_id", json.getString("student_id"));
            multipartBuilder.b("device_id", App.androidId);
            // The file part always carries the application/pdf type, whatever the file's
            // extension. Its name comes from the file itself.
            ch.b_2 bin = new ch.b_2(file, new ah.a_2("application/pdf", null), file.getName());
            multipartBuilder.a("file", bin);

            // multipart mode, boundary and charset
            multipartBuilder.a = 2;
            multipartBuilder.b = "xx";
            multipartBuilder.c = Charset.forName("UTF-8");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(Object Request) {
        JSONObject response = (JSONObject) Request;
        responseListener.b(response);
    }

    @Override
    public byte[] e() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // An IOException is swallowed, so the returned body may be empty or cut short.
            multipartBuilder.c().a.a(bos, true);

        } catch (IOException e) {
        }

        return bos.toByteArray();
    }


    @Override
    public String g() {
        return multipartBuilder.c().b.b;
    }


    @Override
    public Map<String, String> i() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", "YOUR_API_KEY");
        // NO_WRAP keeps the encoded credentials free of line breaks, which a header value cannot
        // contain.
        headers.put("Authorization", "Basic " +
                Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP));
        return headers;
    }

    @Override
    public Response<JSONObject> p(NetworkResponse response) {
        JSONObject jsonObject = null;
        try {
            // Decodes with the platform default charset. A body that does not parse leaves
            // jsonObject null, and that null is what reaches the listener.
            jsonObject = new JSONObject(new String(response.b));
        } catch (Exception e) {
        }
        v3.b_2.a_2 cacheEntry = w3.d_2.a(response);
        return new Response<>(jsonObject, cacheEntry);
    }


}
