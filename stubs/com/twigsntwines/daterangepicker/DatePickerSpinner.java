// Stand-in for the date-range picker library's DatePickerSpinner (com.twigsntwines.daterangepicker,
// not served by any registry): a plain view the child activity analysis layout holds.
package com.twigsntwines.daterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DatePickerSpinner extends View {
    public DatePickerSpinner(Context context) {
        super(context);
    }

    public DatePickerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
