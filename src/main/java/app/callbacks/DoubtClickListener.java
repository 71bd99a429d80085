/*
 * Single-method callback; position is the reply's index in its list.
 */
package app.callbacks;

/**
 * Told which reply's attachment to open.
 */
public interface DoubtClickListener {
    void onPdfOpen(int position);
}
