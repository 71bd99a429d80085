/*
 * Binds the instruction activity's views by id into its public fields and wires the start and back
 * buttons to click listeners. findRequiredView and castView throw IllegalStateException when an id
 * is missing or a view has the wrong type.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

public class PracticeTestInstructionActivity_ViewBinding implements Unbinder {
    public PracticeTestInstructionActivity_ViewBinding(PracticeTestInstructionActivity target, View source) {
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.start_test, "field 'start_test' and method 'onStartTest'");
        // The cast only checks that start_test is a Button; no field is stored, and the
        // description names onStartTest as the handler.
        Utils.castView(view, R.id.start_test, "field 'start_test'", Button.class);
        view.setOnClickListener(new PracticeTestInstructionActivity_ViewBinding$StartTestClickListener(target));
        target.num_question = Utils.castView(Utils.findRequiredView(source, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
        target.total_time = Utils.castView(Utils.findRequiredView(source, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
        target.instruction_text = Utils.castView(Utils.findRequiredView(source, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
        View view2 = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'ic_back_btn' and method 'onBackPress'");
        Utils.castView(view2, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
        // BackPressClickListener forwards the debounced click to target.onBackPress.
        view2.setOnClickListener(new BackPressClickListener(target));
        target.agree_terms = Utils.castView(Utils.findRequiredView(source, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
    }

    /**
     * Does nothing, so the bound fields and listeners remain set.
     */
    @Override
    public void unbind() {
    }
}
