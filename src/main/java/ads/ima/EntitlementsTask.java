/*
 * Checks in the background whether ads may play for a token. It fetches a JSON document, reads its
 * canPlayAds flag and reports the result to a CanPlayAdsCallback. The lookup defaults to allowing
 * ads: a non-200 status, an I/O failure or unreadable JSON all yield true.
 */
package ads.ima;

import android.os.AsyncTask;

import schedule.AdScheduleParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntitlementsTask extends AsyncTask {
    public CanPlayAdsCallback callback;
    public String token;

    public EntitlementsTask(CanPlayAdsCallback castEventType, String token) {
        this.callback = castEventType;
        this.token = token;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        // A cancelled task delivers nothing, so the callback is not invoked after cancel.
        if (!isCancelled()) {
            this.callback.onResult(bool.booleanValue());
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Boolean bool;
        // The token is substituted for the #TOKEN# placeholder in the URL template.
        String replace = "https://entitlements.jwplayer.com/#TOKEN#.json".replace("#TOKEN#", this.token);
        BufferedReader bufferedReader = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(replace).openConnection();
            // Both timeouts are 1000 ms. A timeout surfaces as an IOException and therefore yields
            // true.
            httpURLConnection.setConnectTimeout(1000);
            httpURLConnection.setReadTimeout(1000);
            // ads stay allowed when the entitlement lookup does not succeed
            if (httpURLConnection.getResponseCode() != 200) {
                bool = Boolean.TRUE;
                AdScheduleParser.closeQuietly(new Closeable[]{null});
                return bool;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                } else {
                    // Lines are joined without separators before parsing. A missing or non-boolean
                    // canPlayAds key throws JSONException and falls to the true default.
                    bool = Boolean.valueOf(new JSONObject(sb.toString()).getBoolean("canPlayAds"));
                    AdScheduleParser.closeQuietly(bufferedReader);
                    return bool;
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            AdScheduleParser.closeQuietly(bufferedReader);
            bool = Boolean.TRUE;
            return bool;
        } catch (Throwable th) {
            AdScheduleParser.closeQuietly(bufferedReader);
            throw th;
        }
    }
}
