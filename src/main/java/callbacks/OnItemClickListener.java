/*
 * Same shape as adapter.ItemClickListener; the int is the tapped row's index.
 */
package callbacks;

/**
 * Told which row of a list was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
