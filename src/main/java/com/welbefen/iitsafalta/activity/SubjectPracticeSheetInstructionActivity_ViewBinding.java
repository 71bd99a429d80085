/*
 * Wires the views of the practice-sheet instruction layout to a
 * SubjectPracticeSheetInstructionActivity when the constructor runs with the inflated root view.
 * Each required view is looked up by id and cast to its expected widget type. The lookup or the
 * cast throws if the layout lacks the id or holds a different widget type, so the layout and the
 * activity must change together. Three views get click listeners: start_test goes to startTest,
 * ic_back_btn to backActivity and id_bacck_home to onHomeBackClick. Each listener is a small
 * nested class that holds the activity and forwards the click to one of its handler methods.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

public class SubjectPracticeSheetInstructionActivity_ViewBinding implements Unbinder {

    public SubjectPracticeSheetInstructionActivity_ViewBinding(final SubjectPracticeSheetInstructionActivity target, View source) {
        // Reused for the three clickable views, because each listener is attached to the View
        // returned by the lookup rather than to the cast result.
        View view;
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        target.sub_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_test, "field 'start_test' and method 'startTest'");
        // The cast here only checks the widget type; the button is not stored on the activity.
        Utils.castView(view, R.id.start_test, "field 'start_test'", Button.class);
        view.setOnClickListener(new StartTestListener(target));
        target.num_question = Utils.castView(Utils.findRequiredView(source, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'ic_back_btn' and method 'backActivity'");
        Utils.castView(view, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
        view.setOnClickListener(new BackListener(target));
        target.agree_terms = Utils.castView(Utils.findRequiredView(source, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
        target.timer_layout = Utils.castView(Utils.findRequiredView(source, R.id.timer_layout, "field 'timer_layout'"), R.id.timer_layout, "field 'timer_layout'", RelativeLayout.class);
        // Only a click handler is bound here, so the lookup message names just the method.
        view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'onHomeBackClick'");
        view.setOnClickListener(new HomeBackListener(target));
    }

    /**
     * DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
     * so one quick double tap cannot run backActivity twice.
     */
    private static final class BackListener extends DebouncingOnClickListener {
        private final SubjectPracticeSheetInstructionActivity target;

        public BackListener(SubjectPracticeSheetInstructionActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.backActivity(view);
        }
    }

    private static final class HomeBackListener extends DebouncingOnClickListener {
        private final SubjectPracticeSheetInstructionActivity target;

        public HomeBackListener(SubjectPracticeSheetInstructionActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onHomeBackClick(view);
        }
    }

    private static final class StartTestListener extends DebouncingOnClickListener {
        private final SubjectPracticeSheetInstructionActivity target;

        public StartTestListener(SubjectPracticeSheetInstructionActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.startTest(view);
        }
    }

    @Override
    public void unbind() {
    }
}
