/*
 * Single-method callback; position is the tapped section's index.
 */
package callbacks;

/**
 * Told which section of a subject was tapped in a sectioned test.
 */
public interface SectionSelectListener {
    void onSectionSelected(int position);
}
