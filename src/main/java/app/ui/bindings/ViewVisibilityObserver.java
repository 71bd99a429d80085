/*
 * Observer that, by type, drives one of several player views from a LiveData value, casting view
 * to the matching class. Type 0 sets the captions submenu's visibility, 1 places and shows the
 * logo, 2 sets the overlay text in F, 3 sets the playlist adapter's progress flag, 4 sets the VAST
 * ad view's visibility, and anything else sets the next-up card text. The logo branch loads the
 * image, converts the margin to pixels, clears old anchors, then rebuilds the constraints for the
 * chosen corner.
 */
package app.ui.bindings;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import branding.Logo;

import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

public final class ViewVisibilityObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final ViewGroup view;

    public ViewVisibilityObserver(ViewGroup view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                ViewGroup vg = view;
                CaptionsSubmenuView casted = (CaptionsSubmenuView) vg;
                Boolean condition = (Boolean) value;
                Boolean btmp = casted.c.visibility.getValue();
                // A null c.visibility counts as false.
                boolean toShow = (btmp != null) ? btmp.booleanValue() : false;

                // A null value counts as true, so the submenu shows only when the value is not
                // false and c.visibility is true. For example, null with true gives VISIBLE, and
                // false with anything gives GONE.
                if ((condition != null) ? condition.booleanValue() : true) {
                    casted.setVisibility((toShow) ? View.VISIBLE : View.GONE);
                } else {
                    casted.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                ViewGroup vg = view;
                LogoView casted = (LogoView) vg;
                Boolean isVisible = (Boolean) value;
                // The logo settings come from G.currentAd and are read only when the value is
                // true.
                Logo logo = casted.G.currentAd;
                // The value is unboxed here and below, so it must be non-null; false skips all
                // layout work and just hides F.
                if ((isVisible.booleanValue())) {
                    View logoView = casted.F;
                    String url = logo.imageFile;
                    // The image load is posted to F's message queue with the image file value, so
                    // it runs on the UI thread after the current pass.
                    logoView.post(new androidx.media3.exoplayer.drm.j_2(9, url, logoView));

                    Integer margin = logo.margin;
                    // A missing margin defaults to 8 dp, converted to pixels for the screen; 8 dp
                    // at density 2.0 is 16 px, and the cast drops any fraction.
                    int marginDp = (margin == null) ? 8 : margin.intValue();
                    int marginPx = (int) TypedValue.applyDimension(1, Integer.valueOf(marginDp).intValue(), casted.getContext().getResources().getDisplayMetrics());

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) casted.F.getLayoutParams();
                    params.setMargins(marginPx, marginPx, marginPx, marginPx);
                    // Clearing all four parent anchors to -1 removes the corner chosen by an
                    // earlier call before a new one is connected.
                    params.topToTop = -1;
                    params.bottomToBottom = -1;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    casted.F.setLayoutParams(params);
                    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    // clone() runs after setLayoutParams, so the set copies the cleared anchors
                    // rather than the old ones.
                    constraintSet.clone(casted);

                    String s3 = logo.position;
                    // A null position means topLeft, while a non-null name that matches no case
                    // falls to the default branch.
                    String position = (s3 == null) ? "topLeft" : s3;

                    // Anchor the logo to the configured corner; anything unknown goes to the top right.
                    switch (position) {
                        case "bottomLeft": {
                            constraintSet.connect(casted.F.getId(), 1, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 1);
                            constraintSet.connect(casted.F.getId(), 4, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 4);
                            break;
                        }

                        case "topLeft": {
                            constraintSet.connect(casted.F.getId(), 3, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 3);
                            constraintSet.connect(casted.F.getId(), 1, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 1);
                            break;
                        }

                        case "bottomRight": {
                            constraintSet.connect(casted.F.getId(), 4, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 4);
                            constraintSet.connect(casted.F.getId(), 2, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 2);
                            break;
                        }

                        default: {
                            constraintSet.connect(casted.F.getId(), 3, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 3);
                            constraintSet.connect(casted.F.getId(), 2, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, 2);
                            break;
                        }
                    }
                    constraintSet.applyTo(casted);
                }
                casted.F.setVisibility((isVisible.booleanValue() == false) ? View.GONE : View.VISIBLE);
                break;
            }

            case 2: {
                ViewGroup vg = view;
                OverlayView casted = (OverlayView) vg;
                String text = (String) value;
                boolean hasText = (text != null);
                if (!hasText) {
                    casted.F.setText("");
                } else {
                    Spanned sp = Html.fromHtml(text);
                    String fromHtml = sp.toString();
                    casted.F.setText(fromHtml);
                }

                casted.F.setContentDescription(hasText ? Html.fromHtml(text).toString() : "");
                break;
            }

            case 3: {
                ViewGroup vg = view;
                PlaylistView casted = (PlaylistView) vg;
                Boolean isShown = (Boolean) value;
                // The flag is stored without asking the adapter to redraw.
                casted.M.showProgress = isShown;
                break;
            }

            case 4: {
                ViewGroup vg = view;
                VastAdsView casted = (VastAdsView) vg;
                Boolean isAdPlaying = (Boolean) value;
                boolean result = false;
                // A null value counts as no ad playing.
                if (isAdPlaying != null) {
                    result = isAdPlaying.booleanValue();
                }

                Boolean hashAd = casted.a.controlsVisible.getValue();
                // A null controlsVisible counts as true, so the view shows while an ad plays
                // unless controls are explicitly hidden.
                boolean isShown = (hashAd != null) ? hashAd.booleanValue() : true;
                int visibility = (isShown && result) ? View.VISIBLE : View.GONE;
                casted.setVisibility(visibility);
                break;
            }

            default: {
                ViewGroup vg = view;
                ((NextUpCardView) vg).setNextUpText((String) value);
                break;
            }
        }
    }
}
