/*
 * Connects the activity's layout to its public view fields and click handlers. For each id,
 * findRequiredView throws if the view is missing and castView throws if its type differs, so a
 * layout mismatch fails at bind time rather than on first use. The start button and the back icon
 * are only type-checked and given debounced listeners; they are not stored in fields. Fields are
 * assigned directly, which is why the activity declares them public.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import butterknife.internal.Utils;

public class AnalyserTestInstructionActivity_ViewBinding implements Unbinder {

    public AnalyserTestInstructionActivity_ViewBinding(AnalyserTestInstructionActivity analyserTestInstructionActivity, View view) {

        analyserTestInstructionActivity.test_name = Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        // The description string appears only in the exception message raised when the view is
        // missing or of the wrong type.
        View startTestView = Utils.findRequiredView(view, R.id.start_test, "field 'start_test' and method 'onStartTest'");
        Utils.castView(startTestView, R.id.start_test, "field 'start_test'", Button.class);
        // The click is routed through the start listener to onStartTest, which reads agree_terms
        // and test_name; both are assigned in this constructor before any click can be delivered.
        startTestView.setOnClickListener(new AnalyserTestInstructionActivity_ViewBinding$StartTestClickListener(analyserTestInstructionActivity));
        analyserTestInstructionActivity.num_question = Utils.castView(Utils.findRequiredView(view, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
        analyserTestInstructionActivity.total_time = Utils.castView(Utils.findRequiredView(view, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
        analyserTestInstructionActivity.instruction_text = Utils.castView(Utils.findRequiredView(view, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
        View backButtonView = Utils.findRequiredView(view, R.id.ic_back_btn, "field 'ic_back_btn' and method 'onBackPress'");
        Utils.castView(backButtonView, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
        // The back icon is routed to onBackPress, not to the system onBackPressed, so only the
        // icon path calls finish explicitly.
        backButtonView.setOnClickListener(new AnalyserTestInstructionActivity_ViewBinding$BackClickListener(analyserTestInstructionActivity));
        analyserTestInstructionActivity.agree_terms = Utils.castView(Utils.findRequiredView(view, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
