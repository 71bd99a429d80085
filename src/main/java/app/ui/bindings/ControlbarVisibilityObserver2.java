/*
 * Drives one ControlbarView from LiveData with a mode fixed at construction. Mode 0 combines an
 * incoming Boolean with the model's controlsVisible value. It reports the combined result to the
 * page through a JavaScript trigger call, then sets the bar's own visibility from the same two
 * values. Other modes take a String and write it to two labels, with different fallbacks.
 */
package app.ui.bindings;

import android.view.View;

import player.bridge.ScriptExecutor;
import androidx.lifecycle.Observer;

import com.welbefen.iitsafalta.R;
import com.jwplayer.ui.views.ControlbarView;

import app.player.menu.PlayerViewModel;
import web.WebBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observer that updates the control bar's visibility (reporting it to the web player)
 * and the chapter title labels.
 */
public final class ControlbarVisibilityObserver2 implements Observer {

    public final ControlbarView view;
    public final int mode;

    public ControlbarVisibilityObserver2(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                ControlbarView adTagUrlView = view;
                Boolean ad = (Boolean) o;
                boolean isLiveIndicatorVisible = ad != null ? ad : false;
                PlayerViewModel playerViewModel = adTagUrlView.F;
                Boolean isVisibleVal = playerViewModel.controlsVisible.getValue();
                // Nulls default differently: the incoming value counts as false, controlsVisible
                // as true. A missing controlsVisible therefore never hides the bar by itself.
                boolean isVisible = isVisibleVal != null ? isVisibleVal : true;
                PlayerViewModel viewModel = adTagUrlView.F;
                boolean visible = isVisible && isLiveIndicatorVisible;
                WebBridge eventManager = viewModel.lifecycleOwner;
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("visible", visible);
                } catch (JSONException e) {
                    // A put failure is only printed, and the event is still sent with whatever
                    // eventData holds.
                    e.printStackTrace();
                }
                String eventName = "controlbarVisibility";
                // With visible true, the script becomes trigger('controlbarVisibility',
                // {"visible":true}); and is then prefixed with playerInstance.
                String js = String.format("trigger('%s', %s);", eventName, eventData.toString());
                ((ScriptExecutor) eventManager.javascriptRunner).e(String.format("playerInstance.%s", js), true, true);
                // The same condition as the reported value applies here: VISIBLE only when both
                // inputs are true, GONE otherwise.
                adTagUrlView.setVisibility((!isVisible || !isLiveIndicatorVisible) ? View.GONE : View.VISIBLE);
                break;
            default:
                ControlbarView chapterView = view;
                String nextUpText = (String) o;
                String text;
                // A null or empty string makes a0 fall back to the chapters resource. b0 gets the
                // raw value with null turned into "", so b0 stays blank while a0 shows the
                // fallback.
                if (nextUpText != null && !nextUpText.isEmpty()) {
                    text = nextUpText;
                } else {
                    text = chapterView.getResources().getString(R.string.jwplayer_chapters);
                }
                chapterView.a0.setText(text);
                chapterView.b0.setText(nextUpText != null ? nextUpText : "");
                break;
        }

    }
}
