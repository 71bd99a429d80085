/*
 * Builds and shows a titleless dialog from dialog_paid_content and wires its two buttons; nothing
 * is returned, so the caller has no handle to dismiss it later.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PackageListActivity;

/**
 * The purchase prompt shown when a student opens paid content: subscribe opens the packages,
 * the close icon dismisses it.
 */
public class DialogUtils {

    public static void showPurchaseDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paid_content);
        dialog.findViewById(R.id.close_dialog).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.subscribe_now).setOnClickListener(view -> {
            // The dialog is dismissed before PackageListActivity starts, so it is not still
            // showing over the calling screen when the student comes back.
            dialog.dismiss();
            activity.startActivity(new Intent(activity, PackageListActivity.class));
        });
        dialog.show();
    }
}
