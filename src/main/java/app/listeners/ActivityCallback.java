package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.welbefen.iitsafalta.activity.OTPVerificationActivity;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * One object that serves three callback interfaces. simplifyAttr selects how ref is cast in
 * onComplete. onErrorResponse and a each require their own type of ref.
 */
public final class ActivityCallback
        implements OnCompleteListener,
                   m6.b_2.a_2,
                   Response.ErrorListener {

    private final int simplifyAttr;
    private final Object ref;

    public ActivityCallback(Object ref, int simplifyAttr) {
        this.simplifyAttr = simplifyAttr;
        this.ref = ref;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // ref must be an nc.c_2 here, or the cast throws ClassCastException.
        nc.c_2 track = (nc.c_2) ref;
        Log.e("JWPlayer", "Error loading webVttData for: " + track.b);
    }

    // Kind 0 holds an OTPVerificationActivity awaiting a token; any other kind holds an Intent.
    @Override
    public void onComplete(Task t) {
        switch (simplifyAttr) {
            case 0:
                OTPVerificationActivity otpActivity = (OTPVerificationActivity) ref;
                // Store the token on the activity if the task succeeded
                if (!t.isSuccessful()) {
                    Log.e("Error:", "Failed to get instance ID token",
                            t.getException());
                } else {
                    String token = (String) t.getResult();
                    otpActivity.firebaseToken = (String) t.getResult();
                }
                break;
            default:
                fb.f0_2.a((Intent) ref);
                break;
        }
    }

    @Override
    public Object a() {
        // ref must be an l6.d_2 here, and its cleanUp result is returned as is.
        l6.d_2 cleanable = (l6.d_2) ref;
        return cleanable.cleanUp();
    }
}
