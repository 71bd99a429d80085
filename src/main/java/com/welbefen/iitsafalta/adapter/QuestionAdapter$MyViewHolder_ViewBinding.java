/*
 * Binds a question-list row: text and checkbox go into the holder's fields as a TextView and a
 * CheckBox. laycheckbox is also looked up as a required LinearLayout, so binding fails if the row
 * layout lacks that id.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class QuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public QuestionAdapter$MyViewHolder_ViewBinding(QuestionAdapter.MyViewHolder target, View source) {
        // The holder has no field for this view; it is only looked up
        LinearLayout layout = Utils.castView(Utils.findRequiredView(source, R.id.laycheckbox, "field 'laycheckbox'"), R.id.laycheckbox, "field 'laycheckbox'", LinearLayout.class);
        target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
        target.checkbox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    /**
     * Empty; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
