/*
 * Single-method callback; position is the tapped subject tab's index.
 */
package callbacks;

/**
 * Told which subject tab was tapped in a test.
 */
public interface SubjectSelectListener {
    void onSubjectSelected(int position);
}
