/*
 * Starts the system picker for the row tapped in the attachment dialog, and makes the request
 * through the contact screen so that the result comes back to that screen.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.welbefen.iitsafalta.activity.ContactUsActivity;

/**
 * The contact form's attachment chooser: position 0 picks an image (result code 4), 1 a PDF
 * document (result code 5), 2 cancels. ContactUsActivity.onActivityResult reads both results.
 */
public final class ChooseFileListener implements DialogInterface.OnClickListener {
    public final ContactUsActivity activity;

    public ChooseFileListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                Intent image = new Intent(Intent.ACTION_GET_CONTENT);
                image.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(image, "Select Image"), 4);
                break;
            case 1:
                // A document URI, which onActivityResult hands to DocumentsContract.
                Intent pdf = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                // CATEGORY_OPENABLE limits the results to files that can be opened as a stream.
                pdf.addCategory(Intent.CATEGORY_OPENABLE);
                pdf.setType("application/pdf");
                activity.startActivityForResult(pdf, 5);
                break;
            // Any other position, including 2, only closes the dialog and starts no request.
            default:
                dialog.dismiss();
                break;
        }
    }
}
