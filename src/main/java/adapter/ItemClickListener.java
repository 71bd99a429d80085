/*
 * Single-method callback, so a lambda can implement it; the int is the row index.
 */
package adapter;

/**
 * Told which row of a list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
