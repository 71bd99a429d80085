/*
 * Provides the entries in devices to a list widget, showing each entry's name in an inflated row.
 * Rows are recycled. A newly inflated view gets a DeviceViewHolder stored as its tag, and a reused
 * convertView returns that holder from its tag instead of looking up the text view again.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbefen.iitsafalta.R;

import f3.i_2;

import java.util.ArrayList;
import java.util.List;

/** Adapts a list of cast devices as list items. */
public final class DeviceListAdapter extends BaseAdapter {

    /**
     * Read directly by every method; replacing or changing it needs a data-change notification for
     * the list to redraw.
     */
    public List<i_2.h_2> devices = new ArrayList<>();

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hash of each entry's toString, so entries with equal strings share an
        // id.
        return devices.get(position).toString().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder deviceViewHolder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.components_cast_device_list_item, parent, false);
            deviceViewHolder = new DeviceViewHolder(convertView);
            convertView.setTag(deviceViewHolder);
        } else {
            // A reused view is assumed to have come from this adapter, since its tag is cast to
            // DeviceViewHolder without a check.
            deviceViewHolder = (DeviceViewHolder) convertView.getTag();
        }

        i_2.h_2 device = (i_2.h_2) getItem(position);
        deviceViewHolder.deviceNameView.setText(device.name);
        return convertView;
    }

    public final class DeviceViewHolder {
        public TextView deviceNameView;

        public DeviceViewHolder(View itemView) {
            deviceNameView =
                    ((TextView)
                            itemView.findViewById(R.id.device_name_list_item));
        }
    }
}
