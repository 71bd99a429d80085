/*
 * Acts on the three items of the new-doubt attachment dialog. Item 0 opens the image gallery with
 * request code 2, and item 1 opens a PDF chooser with request code 1. Item 2 cancels the dialog.
 * The two request codes are how the activity tells the returned image and PDF picks apart.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;

public final class DoubtDialogClickListener implements DialogInterface.OnClickListener {

    public final AddNewDoubtActivity activity;

    public DoubtDialogClickListener(AddNewDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // which is the index of the tapped item. Any value other than 0, 1 or 2 does nothing.
        switch (which) {
            case 0:
                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, 2);
                break;

            case 1:
                Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pdfIntent.setType("application/pdf");
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);

                // When no app can open a PDF, the exception is caught and nothing opens.
                try {
                    activity.startActivityForResult(
                            Intent.createChooser(pdfIntent, "Select pdf"), 1);
                } catch (ActivityNotFoundException ex) {
                    // no app available to pick a pdf
                }
                break;

            case 2:
                dialog.cancel();
                break;

        }

    }
}
