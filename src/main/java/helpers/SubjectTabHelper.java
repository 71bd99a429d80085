/*
 * Static helper that updates a subject label from a list of subject names.
 */
package helpers;

import android.widget.TextView;

import java.util.List;

/**
 * Subject tabs of the multi-subject test screens (Analyser, JEE, Medishikhar): when the question
 * navigation crosses into another subject, the side view's subject label follows it.
 */
public final class SubjectTabHelper {
    private SubjectTabHelper() {
    }

    /**
     * Shows the subject name at index + offset. The callers pass the position they are leaving
     * and an offset of 1, before they move the position itself.
     */
    public static void setTextFromList(int index, int offset, List<String> names, TextView textView) {
        // There is no bounds check: if index + offset is past the last name, this throws
        // IndexOutOfBoundsException. String.valueOf shows a null entry as the text null.
        textView.setText(String.valueOf(names.get(index + offset)));
    }
}
