/*
 * Base for player menus that keeps two LiveData flags: whether the menu itself is visible and
 * whether the player controls are visible. onAttach detaches an instance that is already attached,
 * hides the menu, subscribes to the controls event and marks controls visible. Each controls event
 * then copies its visible value into the second flag. onDestroy detaches before dropping the
 * dispatcher.
 */
package app.player.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import config.MediaRequest;
import app.event.dispatch.ProgressEventDispatcher;
import ads.AdVisible;
import app.events2.ControlsEvent;
import events.ControlsEventType;

public abstract class BaseMenu implements ControlsEvent {

    public MutableLiveData<Boolean> visibility;
    public MutableLiveData<Boolean> controlsVisible;
    public boolean attached;

    public ProgressEventDispatcher controlEvents;

    public BaseMenu(ProgressEventDispatcher controlEvents) {
        this.controlEvents = controlEvents;
        this.visibility = new MutableLiveData<>(Boolean.FALSE);

        this.controlsVisible = new MutableLiveData<>(Boolean.FALSE);
    }

    public void onAttach(MediaRequest playerState) {
        // Detaching first stops a second attach from registering the same listener twice.
        if (this.attached) {
            this.onDetach();
        }

        this.setVisible(Boolean.FALSE);
        this.controlEvents.addListener(ControlsEventType.CONTROLS, this);

        setControlsVisible(Boolean.TRUE);

        this.attached = true;
    }

    public void onDetach() {
        this.controlEvents.removeListener(ControlsEventType.CONTROLS, this);

        this.attached = false;
    }

    public void onDestroy() {
        this.onDetach();
        this.controlEvents = null;
    }

    public void setVisible(Boolean visible) {
        LiveData<Boolean> visibleState = this.visibility;
        Boolean originalVisibility = visibleState.getValue();
        // A stored null counts as hidden in the comparison.
        originalVisibility = originalVisibility == null ? false : originalVisibility;
        boolean isVisible = visible == null ? false : visible;

        // Only publish real changes, or the first value
        if (originalVisibility != isVisible || this.visibility.getValue() == null) {
            // The caller's object is stored as given, so a null argument is published as null even
            // though it compared as false.
            this.visibility.setValue(visible);
        }
    }

    @Override
    public final void onControls(AdVisible evt) {
        Boolean isVisible = evt.visible;
        // Routed through the overridable setter so that subclasses can intercept controls changes.
        this.setControlsVisible(isVisible);
    }

    public void setControlsVisible(Boolean visible) {
        this.controlsVisible.setValue(visible);
    }
}
