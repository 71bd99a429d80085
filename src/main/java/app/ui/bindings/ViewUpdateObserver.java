/*
 * Observer that updates one of several player views from a LiveData value. type chooses both the
 * branch and the class the view is cast to, so each type must be paired with its matching view: 0
 * the audio-tracks submenu, 1 the control bar, 2 the logo, 3 the menu, 4 the overlay, 5 the
 * playlist, and anything else the quality submenu. The audio-tracks and quality branches manage
 * the radio group's listener around programmatic changes.
 */
package app.ui.bindings;

import app.ui.list.EpisodeListAdapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import app.media.track.MediaRendition;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;

import ui.MediaId;

import media.track.VideoQuality;

public final class ViewUpdateObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final ViewGroup view;

    public ViewUpdateObserver(ViewGroup view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                ViewGroup vg = view;
                AudiotracksSubmenuView casted = (AudiotracksSubmenuView) vg;
                MediaRendition mr = (MediaRendition) value;
                // Detach the listener so checking the current track does not re-trigger a selection.
                casted.setOnCheckedChangeListener(null);
                if (mr != null) {
                    // itemToId maps a rendition back to its radio id; a rendition without an id,
                    // or a null value, leaves nothing checked.
                    Integer id = (Integer) casted.itemToId.get(mr);
                    if (id != null) {
                        casted.check(id);
                    } else {
                        casted.clearCheck();
                    }
                } else {
                    casted.clearCheck();
                }
                // Re-attaching e_3 only after check or clearCheck keeps those calls from reaching
                // the listener.
                casted.setOnCheckedChangeListener(casted.e_3);
                break;
            }

            case 1: {
                ViewGroup vg = view;
                ControlbarView casted = (ControlbarView) vg;
                Boolean checked = (Boolean) value;
                // A null value counts as false.
                boolean isChecked = (checked != null && checked.booleanValue());
                casted.k0 = isChecked;
                casted.r();
                break;
            }

            case 2: {
                ViewGroup vg = view;
                LogoView casted = (LogoView) vg;
                Boolean isVisible = (Boolean) value;
                boolean setChecked = (isVisible != null && isVisible.booleanValue());
                Boolean hashed = (Boolean) casted.G.controlsVisible.getValue();
                // A null controlsVisible counts as true, so only an explicit false hides the logo
                // this way. For example, value true with controlsVisible null gives VISIBLE, and
                // value true with controlsVisible false gives GONE.
                boolean shouldHide = (hashed != null)
                                          ? !hashed
                                          : !true;
                int visible = ((shouldHide || !setChecked)
                                       ?
                                       View.GONE
                                       :
                                       View.VISIBLE);
                casted.setVisibility(visible);
                break;
            }

            case 3: {
                ViewGroup vg = view;
                MenuView casted = (MenuView) vg;
                MediaId id = (MediaId) value;
                // Quality and playback both call e(), title C with W or V, and show b or e_3;
                // captions and audio tracks only call g(); any other id changes nothing.
                if (id == MediaId.SETTINGS_QUALITY_SUBMENU) {
                    casted.e();
                    casted.C.setText(casted.W);
                    casted.b.setVisible(Boolean.TRUE);
                }
                if (id == MediaId.SETTINGS_CAPTIONS_SUBMENU) {
                    casted.g();
                }
                if (id == MediaId.SETTINGS_AUDIOTRACKS_SUBMENU) {
                    casted.g();
                }
                if (id == MediaId.SETTINGS_PLAYBACK_SUBMENU) {
                    casted.e();
                    casted.C.setText(casted.V);
                    casted.e_3.setVisible(Boolean.TRUE);
                }
                break;
            }

            case 4: {
                ViewGroup vg = view;
                OverlayView casted = (OverlayView) vg;
                String overlay = (String) value;
                // A null string clears both the text and the content description. Otherwise
                // Html.fromHtml strips the markup, so "<b>Live</b>" shows as "Live", and the
                // description gets the same plain text.
                boolean noText = (overlay == null);
                if (noText) {
                    casted.G.setText("");
                } else {
                    Spanned sp = Html.fromHtml(overlay);
                    String fromHtml = sp.toString();
                    casted.G.setText(fromHtml);
                }
                casted.G.setContentDescription(noText ? "" : Html.fromHtml(overlay).toString());
                break;
            }

            case 5: {
                ViewGroup vg = view;
                PlaylistView casted = (PlaylistView) vg;
                Integer forkedValue = (Integer) value;
                EpisodeListAdapter listAdapter = casted.M;
                int index = forkedValue.intValue();
                // The adapter's currentIndex follows the value only while showHeader is false; q()
                // runs either way.
                if (!listAdapter.showHeader) {
                    listAdapter.currentIndex = index;
                    listAdapter.notifyDataSetChanged();
                }
                casted.q();
                EpisodeListAdapter tag = casted.M;
                // The loading footer shows only when playlistItems holds at least one item and T is
                // false.
                boolean isEmpty = ((casted.F.playlistItems.getValue() == null || casted.F.playlistItems.getValue().size() <= 0) || casted.T);
                tag.showLoadingFooter = !isEmpty;
                // The adapter is notified after the footer flag changes so the list redraws with
                // it.
                casted.M.notifyDataSetChanged();
                break;
            }

            default: {
                ViewGroup vg = view;
                QualitySubmenuView casted = (QualitySubmenuView) vg;
                List qualities = (List) value;
                // A null list goes to clear() instead of filling the group.
                if (qualities == null) {
                    casted.clear();
                } else {
                    VideoQuality selected = (VideoQuality) casted.c.selectedItem.getValue();
                    casted.populate(qualities, selected);
                    // The listener is set after populate() fills the group and replaces any earlier one.
                    QualitySelectListener listener = new QualitySelectListener(casted);
                    casted.setOnCheckedChangeListener(listener);
                }
                break;
            }
        }
    }
}
