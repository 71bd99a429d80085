/*
 * Handles a choice from a three-item attachment dialog. Index 0 opens the image gallery picker,
 * index 1 opens a chooser for PDF documents, and index 2 cancels the dialog; any other index does
 * nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity;

public final class DoubtAttachmentChooserListener implements DialogInterface.OnClickListener {
    public final DoubtQuestionAnswerActivity activity;

    public DoubtAttachmentChooserListener(DoubtQuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (item == 0) {
            Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 for images and 1 for PDFs is how the activity can tell the two
            // results apart when they come back.
            activity.startActivityForResult(it, 2);
        } else if (item == 1) {
            Intent intent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // If no app can take the request, the exception is dropped and nothing opens.
                activity.startActivityForResult(Intent.createChooser(intent, "Select pdf"), 1);
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (item == 2) {
            dialog.cancel();
        }
    }
}
