/*
 * Finds each required view under the given root, checks its type, and stores it in the target's
 * public fields. It also wires the start_test and ic_back_btn clicks to listener objects that hold
 * the target. A missing view or a view of the wrong type makes the lookup throw at bind time.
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


public class MedishikharTestInstructionActivity_ViewBinding implements Unbinder {
    public MedishikharTestInstructionActivity_ViewBinding(MedishikharTestInstructionActivity target, View view) {

        target.test_name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        View startTestView = Utils.findRequiredView(view, R.id.start_test, "field 'start_test' and method 'onStartTest'");
        // The cast checks that start_test really is a Button; the click listener itself is
        // attached to the plain View.
        Button startTestButton = (Button) Utils.castView(startTestView, R.id.start_test, "field 'start_test'", Button.class);
        // StartTestClickListener calls onStartTest on the target for each click that reaches it.
        startTestView.setOnClickListener(new StartTestClickListener(target));
        target.num_question = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
        target.total_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
        target.instruction_text = (MathJaxWebView) Utils.castView(Utils.findRequiredView(view, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
        View backView = Utils.findRequiredView(view, R.id.ic_back_btn, "field 'ic_back_btn' and method 'onBackPress'");
        ImageView backButton = (ImageView) Utils.castView(backView, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
        // The lookup label names onBackPress as the handler behind this listener.
        backView.setOnClickListener(new MedishikharTestInstructionActivity_ViewBinding$BackClickListener(target));
        target.agree_terms = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
    }

    /**
     * Nothing is released here, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
