/*
 * Callback interface with one method, which receives both ends of the chosen range.
 */
package datepicker;

import java.util.Calendar;

/**
 * Told the first and last day picked in a date range dialog.
 */
public interface DateRangeListener {
    void onDateRangeSet(Calendar startDate, Calendar endDate);
}
