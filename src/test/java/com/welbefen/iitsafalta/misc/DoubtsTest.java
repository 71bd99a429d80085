/*
 * Robolectric tests cover the doubt screens: the student's list of doubts, the ask screen with its
 * three chained pickers and file attachment, and the reply thread of one doubt. Each test builds
 * activities directly and follows the intents they record, so each screen is reached through the
 * intent that the previous screen started. Uploads are checked in the test server's store, and
 * attached files are compared byte for byte by reading back the URL the server stored. The PDF
 * constant is the attachment content used by both upload tests.
 */
package com.welbefen.iitsafalta.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;
import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity;
import com.welbefen.iitsafalta.activity.DoubtQusetionActivity;
import com.welbefen.iitsafalta.utility.MathJaxWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import model.DoubtItem;

@RunWith(RobolectricTestRunner.class)
public class DoubtsTest extends MiscScreens {
    /**
     * ISO-8859-1 encodes each character of the text as a single byte, so the array matches the
     * text character for character and can be compared exactly after upload.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >>\n2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n%%EOF"
            .getBytes(StandardCharsets.ISO_8859_1);

    /** The list shows the student's doubts, newest first; answered ones read "View Answer". */
    @Test
    public void listsMyDoubts() {
        signIn("1");
        DoubtQusetionActivity list = Robolectric.buildActivity(DoubtQusetionActivity.class).setup().get();
        waitFor(() -> !visibleTexts(list.recycle_view_question).isEmpty());

        // Each doubt adds four texts (question, date, time and status), newest first; answered
        // doubts read "View Answer" and unanswered ones read "Pending".
        List<String> texts = visibleTexts(list.recycle_view_question);
        assertEquals(List.of(
                "How do I find the limiting reagent of a reaction?", "13-12-2026", "17:05 PM", "View Answer",
                "Why is the electric field inside a conductor zero?", "12-12-2026", "09:30 AM", "Pending",
                "How is average velocity different from average speed?", "08-12-2026", "10:15 AM", "View Answer"), texts);
    }

    /**
     * Ask a doubt: the pickers load one another (subject, sub-subject, chapter), a PDF is attached,
     * and the multipart upload reaches the server with its fields and the file's bytes.
     */
    @Test
    public void asksADoubtWithPickersAndAFile() throws Exception {
        // A newly created student has no earlier doubts, so last() on the doubts table finds the
        // one this test sends.
        String student = signInNew("700001", "9700000001").studentId;
        DoubtQusetionActivity list = Robolectric.buildActivity(DoubtQusetionActivity.class).setup().get();
        // Lets the list finish loading before the add button is tapped; the ask screen is then
        // built from the intent that the tap recorded.
        settle(1000);
        click(list.findViewById(R.id.fab_add_doubt));
        AddNewDoubtActivity ask = Robolectric.buildActivity(AddNewDoubtActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Each pick loads the next picker, so the picks must follow this order: subject,
        // sub-subject, chapter.
        pick(ask.spin_subject, "Physics");
        pick(ask.spin_sub_subject, "Electrodynamics");
        pick(ask.spin_chapter, "current electricity");
        ask.doubt_description.setText("Why does a wire heat up?");
        attachPdf(ask, R.id.choose_file, "ohm.pdf", PDF);
        assertEquals("ohm.pdf", ask.file_name.getText().toString());
        click(ask.findViewById(R.id.submit_doubt));
        waitFor(() -> "Your doubt has been submitted".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Your doubt has been submitted", ShadowToast.getTextOfLatestToast());
        JsonObject doubt = server.store().table("doubts").last("student_id", student);
        assertEquals("Why does a wire heat up?", doubt.get("question").getAsString());
        // The stored ids are those of the three picked names.
        assertEquals(List.of("1", "2", "5"), List.of(doubt.get("subject_id").getAsString(),
                doubt.get("sub_subject_id").getAsString(), doubt.get("chapter_id").getAsString()));
        // The stored URL ends with the file name, and reading it back gives the original bytes, so
        // the multipart upload carried the content unchanged.
        assertTrue(doubt.get("file").getAsString().endsWith("/ohm.pdf"));
        assertArrayEquals(PDF, read(doubt.get("file").getAsString()));

        // The list opens again and shows the new doubt, not answered yet.
        Intent back = shadowOf(ask).getNextStartedActivity();
        // After a successful upload, the ask screen starts the list again.
        assertEquals(DoubtQusetionActivity.class.getName(), back.getComponent().getClassName());
        DoubtQusetionActivity again = Robolectric.buildActivity(DoubtQusetionActivity.class, back).setup().get();
        waitFor(() -> !visibleTexts(again.recycle_view_question).isEmpty());
        List<String> texts = visibleTexts(again.recycle_view_question);
        assertEquals("Why does a wire heat up?", texts.get(0));
        // Index 3 is the status of the first row, because each row contributes four texts.
        assertEquals("Pending", texts.get(3));
    }

    /** The chooser's rules: nothing is sent until subject, sub-subject, chapter and text are given. */
    @Test
    public void refusesADoubtWithoutChapterOrText() {
        String student = signInNew("700002", "9700000002").studentId;
        AddNewDoubtActivity ask = Robolectric.buildActivity(AddNewDoubtActivity.class).setup().get();
        // Only a subject is picked; the pause lets the sub-subject picker load before submit is
        // tapped.
        pick(ask.spin_subject, "Chemistry");
        settle(1000);
        click(ask.findViewById(R.id.submit_doubt));
        settle(500);

        // Both checks report at once (a toast for the missing chapter and an error on the empty
        // text), and no doubt is stored for the student.
        assertEquals("Please select Chapter", ShadowToast.getTextOfLatestToast());
        assertEquals("Please write your query", ask.doubt_description.getError().toString());
        assertTrue(server.store().table("doubts").where("student_id", student).isEmpty());
    }

    /** A subject or sub-subject with nothing under it empties the picker below it. */
    @Test
    public void aPickWithNothingUnderItEmptiesTheNextPicker() {
        signInNew("700003", "9700000003");
        // Adds a sub-subject under subject 4 that has no chapters, so picking it must empty the
        // chapter picker.
        JsonObject botany = new JsonObject();
        botany.addProperty("sub_subject_id", "90");
        botany.addProperty("subject_id", "4");
        botany.addProperty("sub_subject_name", "Botany");
        server.store().table("sub_subjects").insert(botany);
        AddNewDoubtActivity ask = Robolectric.buildActivity(AddNewDoubtActivity.class).setup().get();
        pick(ask.spin_subject, "Physics");
        pick(ask.spin_sub_subject, "Electrodynamics");
        pick(ask.spin_chapter, "current electricity");
        // The full Physics chain is picked first, so the checks show that the old chapters are
        // cleared and not kept.
        pick(ask.spin_subject, "Biology");
        pick(ask.spin_sub_subject, "Botany");
        waitFor(() -> "No chapter found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ask.spin_chapter.getCount());

        // Picking Mathematics leads to the "No sub subject found" toast and an empty sub-subject
        // picker.
        pick(ask.spin_subject, "Mathematics");
        waitFor(() -> "No sub subject found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ask.spin_sub_subject.getCount());
    }

    /**
     * Read the replies to a doubt (tapped in the list), reply with a PDF and then with an image;
     * the PDF opens in the viewer, the image in the image dialog.
     */
    @Test
    public void readsRepliesAndRepliesWithFiles() throws Exception {
        signIn("1");
        DoubtQusetionActivity list = Robolectric.buildActivity(DoubtQusetionActivity.class).setup().get();
        // The wait requires more than two rows because row 2 is tapped next.
        waitFor(() -> list.recycle_view_question.getAdapter() != null && list.recycle_view_question.getAdapter().getItemCount() > 2);
        tap(list.recycle_view_question, 2);
        Intent open = shadowOf(list).getNextStartedActivity();
        // Row 2 is the oldest doubt, which the thread screen receives as doubt id "1".
        assertEquals("1", open.getStringExtra("doubtId"));
        DoubtQuestionAnswerActivity thread = Robolectric.buildActivity(DoubtQuestionAnswerActivity.class, open).setup().get();
        waitFor(() -> thread.chatItems.size() > 0);

        // The thread holds four items: the question first and the replies after it; row 3 is drawn
        // in the left layout.
        assertEquals(4, thread.chatItems.size());
        assertTrue(html(thread, 0).contains("How is average velocity different from average speed?"));
        assertTrue(html(thread, 3).contains("after one full lap the displacement is zero"));
        assertEquals(View.VISIBLE, row(thread.recycle_view_chat_question, 3).findViewById(R.id.left_layout).getVisibility());

        // Reply with a PDF.
        attachPdf(thread, R.id.attach_file, "laps.pdf", PDF);
        thread.question_doubt.setText("And after half a lap?");
        click(thread.findViewById(R.id.ask_question));
        waitFor(() -> thread.chatItems.size() > 4);
        // The reply is appended as item 4 with its text and the uploaded file's URL.
        assertEquals(5, thread.chatItems.size());
        DoubtItem reply = (DoubtItem) thread.chatItems.get(4);
        assertEquals("And after half a lap?", reply.answer);
        assertArrayEquals(PDF, read(reply.file));
        View pdfIcon = row(thread.recycle_view_chat_question, 4).findViewById(R.id.right_side_pdf);
        assertEquals(View.VISIBLE, pdfIcon.getVisibility());
        pdfIcon.performClick();
        // Tapping the icon shows a loading dialog and then the viewer. The test waits for the
        // latest dialog to close, then finds the viewer among all the dialogs shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.pdf_doubt) != null).findFirst().orElseThrow();
        assertTrue(viewer.isShowing());
        assertNotNull(thread.pdfStream);
        assertFalse("the loading dialog closes once the viewer has the document",
                ShadowDialog.getLatestDialog().isShowing());

        // Reply with an image from the gallery.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "board.jpg");
        // Writes a few bytes under the file name that the image upload is then expected to keep.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        attachImage(thread, R.id.attach_file, photo);
        thread.question_doubt.setText("My working is in the photo.");
        click(thread.findViewById(R.id.ask_question));
        waitFor(() -> thread.chatItems.size() > 5);
        assertEquals(6, thread.chatItems.size());
        DoubtItem image = (DoubtItem) thread.chatItems.get(5);
        assertTrue(image.file.endsWith("/board.jpg"));
        ImageView shown = row(thread.recycle_view_chat_question, 5).findViewById(R.id.right_side_img);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shown.performClick();
        // Tapping the image opens the image dialog, which holds the doubt image view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.doubt_img));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Each chat row has two web views, one per side. This picks the view on the side whose left
     * layout is visible and returns the HTML last loaded into it.
     */
    private static String html(DoubtQuestionAnswerActivity thread, int position) {
        View item = row(thread.recycle_view_chat_question, position);
        MathJaxWebView left = item.findViewById(R.id.left_side_que_view);
        MathJaxWebView right = item.findViewById(R.id.right_side_que_view);
        MathJaxWebView shown = item.findViewById(R.id.left_layout).getVisibility() == View.VISIBLE ? left : right;
        return shadowOf(shown).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Reads the whole resource at the URL; try-with-resources closes the stream even when the read
     * fails.
     */
    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
