/*
 * Connects the views of the chapter-test instruction layout to a SubjectTestInstructionActivity
 * when constructed with the inflated root view. All six view fields that the activity declares
 * with @BindView are looked up by id, cast to their widget types and stored. The lookup or the
 * cast throws if the layout does not match. Three nested listener classes, each holding the
 * activity, forward clicks to its @OnClick methods: start_test goes to startTest, ic_back_btn to
 * backActivity and id_bacck_home to onHomeBackClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

public class SubjectTestInstructionActivity_ViewBinding implements Unbinder {

    /**
     * Must run after the layout is set, since every lookup here is required; the activity's
     * onCreate binds right after setContentView.
     */
    public SubjectTestInstructionActivity_ViewBinding(final SubjectTestInstructionActivity target, View source) {
        View view;
        target.test_name = Utils.castView(Utils.findRequiredView(source, R.id.test_name, "field 'test_name'"), R.id.test_name, "field 'test_name'", TextView.class);
        target.sub_name = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'sub_name'"), R.id.sub_name, "field 'sub_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_test, "field 'start_test' and method 'startTest'");
        // start_test and ic_back_btn are only type-checked, not stored, because the activity keeps
        // no field for them.
        Utils.castView(view, R.id.start_test, "field 'start_test'", Button.class);
        view.setOnClickListener(new StartTestListener(target));
        target.num_question = Utils.castView(Utils.findRequiredView(source, R.id.num_question, "field 'num_question'"), R.id.num_question, "field 'num_question'", TextView.class);
        target.total_time = Utils.castView(Utils.findRequiredView(source, R.id.total_time, "field 'total_time'"), R.id.total_time, "field 'total_time'", TextView.class);
        target.instruction_text = Utils.castView(Utils.findRequiredView(source, R.id.instruction_text, "field 'instruction_text'"), R.id.instruction_text, "field 'instruction_text'", MathJaxWebView.class);
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'ic_back_btn' and method 'backActivity'");
        Utils.castView(view, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
        view.setOnClickListener(new BackListener(target));
        target.agree_terms = Utils.castView(Utils.findRequiredView(source, R.id.agree_terms, "field 'agree_terms'"), R.id.agree_terms, "field 'agree_terms'", CheckBox.class);
        // id_bacck_home is bound by id alone, so any view type works for it.
        view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'onHomeBackClick'");
        view.setOnClickListener(new HomeBackListener(target));
    }

    /**
     * Debounced, so a tap landing before the previous one is handled is ignored and backActivity
     * cannot start the chapter screen twice.
     */
    private static final class BackListener extends DebouncingOnClickListener {
        private final SubjectTestInstructionActivity target;

        public BackListener(SubjectTestInstructionActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.backActivity(view);
        }
    }

    private static final class HomeBackListener extends DebouncingOnClickListener {
        private final SubjectTestInstructionActivity target;

        public HomeBackListener(SubjectTestInstructionActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onHomeBackClick(view);
        }
    }

    /**
     * The same debouncing keeps a double tap from running startTest twice in quick succession.
     */
    private static final class StartTestListener extends DebouncingOnClickListener {
        private final SubjectTestInstructionActivity target;

        public StartTestListener(SubjectTestInstructionActivity target) {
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
