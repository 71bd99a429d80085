/*
 * Success listener that receives the raw body string and dismisses the owner's dialog if it is
 * showing. It then parses the body as a JSONObject and gives it to the owner's callback under the
 * tag set at construction.
 */
package app.network2;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedJsonListener implements Response.Listener {
    public final ApiClient apiClient;
    public final String tag;

    public ParsedJsonListener(ApiClient cl,String tag) {
        this.apiClient = cl;
        this.tag=tag;

    }

    @Override
    public void onResponse(Object response) {
        String strResp = (String)response;
        try{
            if(apiClient.dialog!=null && apiClient.dialog.isShowing())
                apiClient.dialog.dismiss();

        }catch (Exception ex){
            ex.printStackTrace();

        }
        // If the body is not a JSON object, the parse error is printed and neither onSuccess nor
        // onFailure runs, though the dialog is already dismissed.
        try {
            JSONObject json = new JSONObject(strResp);
            if(apiClient.callback!= null) {
                // This inner catch handles a JSONException from onSuccess itself, apart from a
                // parse failure.
                try {
                    apiClient.callback.onSuccess(tag,json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
