/*
 * Volley POST request that uploads a PDF file as a multipart form, together with text fields taken
 * from a JSON object. The constructor fills one MultipartEntityBuilder. getBodyContentType and
 * getBody each build an entity from that builder, and because the boundary is fixed, the header's
 * boundary matches the one written in the body. The server reply is parsed into a JSONObject and
 * handed to the DismissJsonListener.
 */
package app.network;

import android.util.Base64;

import com.welbefen.iitsafalta.utility.App;

import app.network2.DialogErrorLogListener;
import app.network2.DismissJsonListener;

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
import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

public final class StudentUploadRequest<T> extends Request {
    public final Response.Listener<JSONObject> responseListener;


    public final MultipartEntityBuilder multipartBuilder = MultipartEntityBuilder.create();


    public StudentUploadRequest(String url, DialogErrorLogListener errorListener, DismissJsonListener listener, File file, JSONObject json) {
        // Method code 1 is Volley's POST; the error listener goes to the base Request, while the
        // success listener is kept here for deliverResponse.
        super(1, url, errorListener);
        responseListener = listener;
        // Any key that getString reads but the JSON lacks throws JSONException, which is caught
        // below. Parts added before that key stay in the builder, and all later parts, including
        // the file, are skipped.
        try {


            // Once type is present, subject and description must also be present.
            if (json.has("type")){
                multipartBuilder.addTextBody("type", json.getString("type"));
                multipartBuilder.addTextBody("subject", json.getString("subject"));
                multipartBuilder.addTextBody("description", json.getString("description"));
            }

            if (json.has("from")) {

                // A from value equal to doubtR in any letter case sends doubt_id and reply; any
                // other from value sends the question with subject, sub-subject and chapter ids
                // instead.
                if (json.getString("from").equalsIgnoreCase("doubtR")) {
                    multipartBuilder.addTextBody("doubt_id", json.getString("doubt_id"));
                    multipartBuilder.addTextBody("reply", json.getString("reply"));
                } else {

                    multipartBuilder.addTextBody("question", json.getString("question"));
                    multipartBuilder.addTextBody("subject_id", json.getString("subject_id"));
                    multipartBuilder.addTextBody("sub_subject_id", json.getString("sub_subject_id"));
                    multipartBuilder.addTextBody("chapter_id", json.getString("chapter_id"));

                }


            }


            // student_id is read for every request, whichever branches ran above.
            multipartBuilder.addTextBody("student_id", json.getString("student_id"));
            multipartBuilder.addTextBody("device_id", App.androidId);
            // The file is sent under the part name file, labelled application/pdf whatever its
            // contents, with its own name as the filename.
            FileBody bin = new FileBody(file, ContentType.create("application/pdf"), file.getName());
            multipartBuilder.addPart("file", bin);

            // multipart mode, boundary and charset
            multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            multipartBuilder.setBoundary("xx");
            multipartBuilder.setCharset(Charset.forName("UTF-8"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliverResponse(Object Request) {
        JSONObject response = (JSONObject) Request;
        responseListener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Builds a fresh entity from the builder on each call; if writing throws IOException,
            // whatever bytes were written so far are returned.
            multipartBuilder.build().writeTo(bos);

        } catch (IOException e) {
        }

        return bos.toByteArray();
    }


    @Override
    public String getBodyContentType() {
        // Builds the entity again only to read its Content-Type, which carries the multipart type
        // and the boundary.
        return multipartBuilder.build().getContentType().getValue();
    }


    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call, carrying an API key header and a Basic Authorization header
        // encoded with Base64 NO_WRAP so the value stays on one line.
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", "YOUR_API_KEY");
        headers.put("Authorization", "Basic " +
                Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP));
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonObject = null;
        try {
            // Decodes the response bytes with the platform default charset. On any parse failure
            // jsonObject stays null and is still returned as a success, along with the cache entry
            // from HttpHeaderParser.
            jsonObject = new JSONObject(new String(response.data));
        } catch (Exception e) {
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(jsonObject, cacheEntry);
    }


}
