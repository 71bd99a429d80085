package app.ui.bindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welbefen.iitsafalta.R;

import app.controls.ControlsController;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Abstract base class for a RadioGroup that populates itself with radio buttons
 * from a data list.
 *
 * <p>Subclasses implement {@link #labelFor} to convert each item to a display label,
 * and can override {@link #init()}.</p>
 *
 * @param <T> the type of item this group presents
 */
public abstract class RadioOptionGroup<T> extends RadioGroup implements ControlsController
{
    /**
     * The two maps are kept in step, id to item and item to id. A duplicate item overwrites its
     * earlier id in itemToId.
     */
    public HashMap<Integer, T> idToItem;
    public HashMap<Object, Integer> itemToId;

    public RadioOptionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor calls init(). A subclass override runs before the subclass's own field
        // initialisers, and must call super.init() or both maps stay null.
        init();
    }

    /**
     * Returns the display label for the given item.
     * Return {@code null} to use a random fallback label.
     */
    public abstract String labelFor(T item);

    /** Called during construction; creates the id/item maps. */
    public void init() {
        idToItem = new HashMap<>();
        itemToId = new HashMap<>();
    }

    /**
     * Populates the radio group from the given list, checking the button
     * whose item equals {@code chapter}.
     */
    public final void populate(List<T> items, T chapter) {
        removeAllViews();
        idToItem.clear();
        itemToId.clear();
        // populate leaves no checked-change listener set. A caller that wants one must attach it
        // afterwards.
        setOnCheckedChangeListener(null);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < items.size(); i++) {
            T currentItem = items.get(i);
            // A null list entry throws here. A null chapter matches nothing, so no button starts
            // checked.
            boolean isSelected = currentItem.equals(chapter);
            String label = labelFor(currentItem);
            if (label == null) {
                // The fallback label is random, so that button gets a different id on every
                // populate.
                label = UUID.randomUUID().toString();
            }
            // Example: i = 2 with a label hash of 100 gives id 122. The sum can overflow and wrap,
            // and Math.abs(Integer.MIN_VALUE) stays negative. If two entries get the same id,
            // idToItem keeps the later item.
            int id = Math.abs(i * 11 + label.hashCode());
            // attachToRoot is false so the button itself is returned. It is added explicitly
            // below.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText(label);
            radioButton.setId(id);
            radioButton.setChecked(isSelected);
            idToItem.put(id, currentItem);
            itemToId.put(currentItem, id);
            addView(radioButton);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // When shown, send a focus event for the first option to accessibility services.
        if(visibility == View.VISIBLE && getChildCount() > 0) {
            getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /** Clears all child radio buttons and their mappings. */
    public final void clear() {
        removeAllViews();
        idToItem.clear();
        itemToId.clear();
        setOnCheckedChangeListener(null);
    }
}
