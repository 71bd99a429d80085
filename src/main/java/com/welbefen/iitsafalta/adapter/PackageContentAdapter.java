/*
 * Lists an array of strings, one item_package_content row per element, each showing just that
 * string. Rows are inflated in onCreateViewHolder and their TextView is bound by ButterKnife in
 * MyViewHolder. onBindViewHolder then copies contents[position] into that TextView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PackageListActivity;

public final class PackageContentAdapter extends RecyclerView.Adapter<PackageContentAdapter.MyViewHolder> {

    /**
     * Read by index on every bind; the array is kept as given, so element changes show once the
     * adapter is notified.
     */
    public String[] contents;

    public LayoutInflater inflater;

    public PackageContentAdapter(PackageListActivity list, String[] contents) {
        this.inflater = LayoutInflater.from(list);
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.length;
    }

    @Override
    public final void onBindViewHolder(MyViewHolder hd, int i) {
        final int position = hd.getAdapterPosition();

        // Example: with contents {"A", "B"}, row 1 shows "B".
        hd.package_content_name.setText(this.contents[position]);

    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        return new MyViewHolder(inflater.inflate(R.layout.item_package_content, viewGroup, false));

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only at the position it was
        // made for.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_content_name)
        public TextView package_content_name;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
