/*
 * Connects the PIN screen's layout to AppPinActivity and fills the activity's two view lists. The
 * constructor attaches a debouncing click listener, holding the activity, to the forgot-PIN view,
 * the clear key and each digit key. The forgot-PIN view is type-checked as an ImageView. Each
 * digit button gets its own listener class, though all of them call the same onClick. unbind does
 * nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class AppPinActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public AppPinActivity_ViewBinding(AppPinActivity target, View source) {
    View _forgot_pinView = Utils.findRequiredView(source, R.id.forgot_pin, "field 'forgot_pin' and method 'forgotPin'");
    // A view of another type makes this throw, naming the field, before any listener is set.
    ImageView _forgot_pinInjectTo = Utils.findRequiredViewAsType(_forgot_pinView, R.id.forgot_pin, "field 'forgot_pin'", ImageView.class);
    _forgot_pinView.setOnClickListener(new ForgotPinClickListener(target));
    // The clear button gets a listener here and also appears in btnNumPads below.
    Utils.findRequiredView(source, R.id.btn_clear, "method 'onClear'").setOnClickListener(new ClearClickListener(target));
    // A missing id throws with a message naming the method, so the layout must hold all ten digit
    // buttons.
    Utils.findRequiredView(source, R.id.btn0, "method 'onClick'").setOnClickListener(new Digit0ClickListener(target));
    Utils.findRequiredView(source, R.id.btn1, "method 'onClick'").setOnClickListener(new Digit1ClickListener(target));
    Utils.findRequiredView(source, R.id.btn2, "method 'onClick'").setOnClickListener(new Digit2ClickListener(target));
    Utils.findRequiredView(source, R.id.btn3, "method 'onClick'").setOnClickListener(new Digit3ClickListener(target));
    Utils.findRequiredView(source, R.id.btn4, "method 'onClick'").setOnClickListener(new Digit4ClickListener(target));
    Utils.findRequiredView(source, R.id.btn5, "method 'onClick'").setOnClickListener(new Digit5ClickListener(target));
    Utils.findRequiredView(source, R.id.btn6, "method 'onClick'").setOnClickListener(new Digit6ClickListener(target));
    Utils.findRequiredView(source, R.id.btn7, "method 'onClick'").setOnClickListener(new Digit7ClickListener(target));
    Utils.findRequiredView(source, R.id.btn8, "method 'onClick'").setOnClickListener(new Digit8ClickListener(target));
    Utils.findRequiredView(source, R.id.btn9, "method 'onClick'").setOnClickListener(new Digit9ClickListener(target));
    // List order is btn0 to btn9, then btn_clear, eleven views. listFilteringNull drops null
    // entries, though each lookup here throws rather than returning null.
    target.btnNumPads = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btn0, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn1, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn2, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn3, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn4, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn5, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn6, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn7, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn8, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn9, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn_clear, "field 'btnNumPads'"));
    // Order here defines the dots indices: dot_1 is index 0 and dot_6 index 5, which updateDots
    // relies on when lighting the first n dots.
    target.dots = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_1, "field 'dots'"), R.id.dot_1, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_2, "field 'dots'"), R.id.dot_2, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_3, "field 'dots'"), R.id.dot_3, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_4, "field 'dots'"), R.id.dot_4, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_5, "field 'dots'"), R.id.dot_5, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dot_6, "field 'dots'"), R.id.dot_6, "field 'dots'", ImageView.class));
  }
}
