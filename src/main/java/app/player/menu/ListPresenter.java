/*
 * Abstract presenter for a list submenu. It holds the items, the selected item and a
 * multiple-items flag as LiveData, and reports the MediaId given at construction as its layer.
 */
package app.player.menu;

import java.util.ArrayList;
import java.util.List;

import app.controls.AutoHideController;
import app.controls.ControlsHost;
import app.event.dispatch.ProgressEventDispatcher;
import config.MediaRequest;
import ui.MediaId;

public abstract class ListPresenter<T> extends ControllerPresenter implements ControlsHost {
    public MediaId submenuType;
    public androidx.lifecycle.MutableLiveData<List<T>> items = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<T> selectedItem = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> multipleItems = new androidx.lifecycle.MutableLiveData<>();

    public ListPresenter(ProgressEventDispatcher eventDispatcher, MediaId value, AutoHideController controller) {
        super(eventDispatcher, controller);
        this.submenuType = value;
    }

    @Override
    public void onAttach(MediaRequest request) {
        super.onAttach(request);
        // Each attach starts from an empty list, not null. The captions submenu calls this before
        // registering the listeners that fill the list.
        this.items.setValue(new ArrayList<>());
    }

    @Override
    public final MediaId getLayer() {
        return this.submenuType;
    }
}
