/*
 * Drives the Contact Us screen through Robolectric against the stub server from StudentScreenTest.
 * The first test opens the screen from the dashboard drawer and checks the support-contact dialog.
 * It then submits an empty form, expecting field errors, a toast and no new server row. Next it
 * attaches a gallery picture and sends a filled query, checking the stored row. The second test
 * picks a PDF from a documents-provider URI. It checks that the file name comes from the document
 * id and that the bytes are copied to attachmentPath.
 */
package com.welbefen.iitsafalta.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ContactUsActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the activities on the JVM, with shadows for the looper, toasts, dialogs and the
 * content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest extends StudentScreenTest {

    /** A picture the gallery hands back: a 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** Contact Us shows the support contacts, refuses an incomplete query, and sends a complete one with a picture attached. */
    @Test
    public void contactUsShowsSupportAndSendsAQueryWithAttachment() {
        String student = newStudent("1");
        signIn(student);
        // The dashboard is set up and given time to settle so its drawer exists before the
        // "Contact Us" entry is read from it.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        settle(1000);
        openDrawer(dashboard);
        // Starts Contact Us with the intent built from the drawer entry, as a tap on that entry
        // would.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, drawerEntry(dashboard, "Contact Us")).setup().get();

        contact.findViewById(R.id.call_layout_for_contactus).performClick();
        // The dialog may appear after some delay, so the test waits for it before reading its
        // texts.
        waitFor(() -> showing("We are here to help") != null);
        Dialog info = showing("We are here to help");
        assertNotNull(info);
        assertTrue(visibleTexts(info).containsAll(List.of("+91 90000 00011", "+91 90000 00012", "academics@example.com")));
        info.findViewById(R.id.close_dialog).performClick();
        // Idling the main looper lets the dismissal finish before the form is used.
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing filled in: every check speaks, nothing is sent.
        int queries = server.store().table("contact_queries").size();
        contact.findViewById(R.id.contact_submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please write something", contact.contact_description.getError().toString());
        assertEquals("Please mention Contact Reason", contact.contact_subject_edtx.getError().toString());
        // The missing query type is reported by a toast, not as a field error.
        assertEquals("Please select Qeury Type", ShadowToast.getTextOfLatestToast());
        // Gives any request that did go out time to reach the server before the count is compared.
        settle(300);
        assertEquals(queries, server.store().table("contact_queries").size());

        // Attach a picture from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        contact.findViewById(R.id.upload_contact_file).performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 0 of the chooser is the picture choice; the second test uses row 1 for a PDF.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Keeps the pick intent so the result below can be delivered against it.
        Intent pick = shadowOf(contact).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers the PNG bytes under the content URI so the activity can open that stream when
        // it reads the result.
        shadowOf(contact.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(PNG));
        shadowOf(contact).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(contact.file_name.getText().toString().startsWith("image_"));

        // The assertion below expects spinner position 2 to be posted as type "academic".
        contact.spin_query.setSelection(2);
        contact.contact_subject_edtx.setText("Doubt in kinematics");
        contact.contact_description.setText("The answer key of test 3 looks wrong.");
        shadowOf(Looper.getMainLooper()).idle();
        contact.findViewById(R.id.contact_submit_btn).performClick();
        // Sending is asynchronous, so the test waits for the success toast before reading the
        // table.
        waitFor(() -> "Your query has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> sent = server.store().table("contact_queries").where("student_id", student);
        assertEquals(1, sent.size());
        assertEquals("academic", sent.get(0).get("type").getAsString());
        assertEquals("Doubt in kinematics", sent.get(0).get("subject").getAsString());
        // The stored attachment is a server path containing "/files/", not the local file.
        assertTrue(sent.get(0).get("attachment").getAsString().contains("/files/"));
        assertEquals("Your query has been submitted", ShadowToast.getTextOfLatestToast());
        // After a successful send, the subject field is cleared.
        assertEquals("", contact.contact_subject_edtx.getText().toString());
    }

    /** A PDF from a storage provider whose document id is not a number is copied and attached. */
    @Test
    public void pdfWithATextDocumentIdIsAttached() throws Exception {
        signIn(newStudent("2"));
        // This test builds the screen directly, without going through the dashboard.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        contact.findViewById(R.id.upload_contact_file).performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent pick = shadowOf(contact).getNextStartedActivityForResult().intent;
        // The document id is percent-encoded in the URI. The expected file name is its decoded
        // form, "document:1000", which is not a numeric media id.
        Uri pdf = Uri.parse("content://com.android.providers.media.documents/document/document%3A1000");
        shadowOf(contact.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        shadowOf(contact).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pdf));
        assertEquals("document:1000", contact.file_name.getText().toString());
        // Reads the copied file from disk to show that the PDF's bytes were written unchanged to
        // attachmentPath.
        assertEquals("%PDF-1.4", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(contact.attachmentPath))));
    }
}
