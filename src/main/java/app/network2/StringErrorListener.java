/*
 * Error listener that dismisses the owner's dialog if it is showing and prints any exception from
 * that. It then reports the error to the owner's callback, if one is set, under the caller's tag
 * rather than POSTCALL.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StringErrorListener implements Response.ErrorListener {
    public final ApiClient apiClient;
    public final String tag;

    public StringErrorListener(ApiClient cl,String tag) {
        this.apiClient = cl;
        this.tag=tag;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        try{
            if(apiClient.dialog!=null && apiClient.dialog.isShowing())
                apiClient.dialog.dismiss();

        }catch (Exception ex){
            ex.printStackTrace();

        }
        if(apiClient.callback!=null)
            apiClient.callback.onFailure(tag,error);
    }
}
