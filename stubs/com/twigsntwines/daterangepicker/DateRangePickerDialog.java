// Stand-in for the date-range picker library's DateRangePickerDialog (com.twigsntwines.daterangepicker,
// not served by any registry): a dialog with a first and a last day picker; OK tells
// dateRangeListener the two days.
package com.twigsntwines.daterangepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import datepicker.DateRangeListener;

public class DateRangePickerDialog extends DialogFragment {
    public DateRangeListener dateRangeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker startPicker = new DatePicker(getActivity());
        final DatePicker endPicker = new DatePicker(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(startPicker);
        layout.addView(endPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (dateRangeListener != null) {
                        dateRangeListener.onDateRangeSet(dayOf(startPicker), dayOf(endPicker));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static Calendar dayOf(DatePicker picker) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day;
    }
}
