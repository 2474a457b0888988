/*
 * Follows Cluster Trainer U3 from the home screen through Onlineview_Navigation and
 * DocView_MainActivity to Activity_miscellaneous, checking that each tile and back press starts
 * the expected screen. Each hop takes the started intent with next() and builds the following
 * screen from it, so extras pass as they would in the app. documents() opens the documents page as
 * U3 and waits until every served document has a laid-out card, and the remaining tests read those
 * cards, download one file and open a document in Activity_LessonVerification. The error test
 * swaps one route for a 500 reply and registers the DocumentViewRoutes handlers again in finally.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.skillinvillage.stub.DocumentViewRoutes;
import com.mivelor.skillinvillage.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The online view of a Cluster Trainer (U3): its menus and the documents page with its cards. */
@RunWith(RobolectricTestRunner.class)
public class OnlineViewTest {

    /**
     * getNextStartedActivity removes the intent from the queue, so each call checks the next
     * start; when nothing was started, the null intent fails the test.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void clusterTrainerHomeOpensOnlineViewWhoseTilesOpenHistoryAndDocuments() {
        Admin_HomePage home = TestSupport.openHome("U3");
        View tile = home.findViewById(R.id.onlineview_LL);
        // The online view tile is visible for U3's role.
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        Onlineview_Navigation menu = Robolectric.buildActivity(Onlineview_Navigation.class, next(home, Onlineview_Navigation.class)).setup().get();
        menu.findViewById(R.id.attendancehistory_LL).performClick();
        next(menu, AttendanceHistory_Activity.class);
        menu.findViewById(R.id.docview_LL).performClick();
        DocView_MainActivity docs = Robolectric.buildActivity(DocView_MainActivity.class, next(menu, DocView_MainActivity.class)).setup().get();
        docs.findViewById(R.id.miscellaneous_LL).performClick();
        next(docs, Activity_miscellaneous.class);
        // Back from the documents menu starts Onlineview_Navigation again instead of only closing
        // the screen.
        docs.onBackPressed();
        next(docs, Onlineview_Navigation.class);
        menu.onBackPressed();
        // The mask checks that CLEAR_TASK is among the flags, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next(menu, Admin_HomePage.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Opens the documents screen as U3 and returns it once the served documents are listed. */
    private static Activity documents() {
        TestSupport.server();
        TestSupport.login("U3");
        Activity screen = Robolectric.buildActivity(Activity_miscellaneous.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.miscellaneous_rv);
        // Waits until the adapter exists and the list has laid out one child per item, so card()
        // can reach every position by index.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return screen;
    }

    private static View card(Activity screen, int position) {
        // The child index equals the item position only while all items are laid out, which
        // documents() waits for.
        return ((RecyclerView) screen.findViewById(R.id.miscellaneous_rv)).getChildAt(position);
    }

    @Test
    public void documentsPageListsTheUsersOtherDocuments() {
        Activity screen = documents();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.miscellaneous_rv)).getAdapter().getItemCount());
        View handbook = card(screen, 0);
        assertEquals("Trainer Handbook.txt", text(handbook, R.id.tv_docName));
        assertEquals("02-06-2026", text(handbook, R.id.tv_docdate));
        assertEquals("New", text(handbook, R.id.tv_docstatus));
        View circular = card(screen, 1);
        assertEquals("Safety Circular.txt", text(circular, R.id.tv_docName));
        // The link is the server's base URL followed by the file path carrying the document's ID.
        assertEquals(TestSupport.server().baseUrl() + "Documents/File?Document_ID=902", text(circular, R.id.documentlink_tv));
        // The second card shows the PDF icon and hides the download icon, unlike the first card,
        // whose download icon the download test uses.
        assertEquals(View.VISIBLE, circular.findViewById(R.id.pdf_iv).getVisibility());
        assertEquals(View.GONE, circular.findViewById(R.id.doc_download_iv).getVisibility());
    }

    @Test
    public void anErrorReplyWithoutAMessageShowsItsHttpStatus() {
        // A 500 reply with no message, so the toast can only show the HTTP status text.
        TestSupport.server().route("Authentication/Get_User_Document", (p, body) -> StubServer.error(500, null));
        try {
            TestSupport.login("U3");
            Robolectric.buildActivity(Activity_miscellaneous.class).setup();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        } finally {
            DocumentViewRoutes.register(TestSupport.server());
        }
    }

    @Test
    public void downloadWritesTheServedBytesUnderTheDocumentName() throws Exception {
        // Downloads the first card's document, "Trainer Handbook.txt".
        card(documents(), 0).findViewById(R.id.doc_download_iv).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Downloaded Trainer Handbook.txt", ShadowToast.getTextOfLatestToast());
        // The file is saved under the app's files directory with the document name as its file
        // name, and must hold exactly the bytes of the handbook resource.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Trainer Handbook.txt");
        assertArrayEquals(StubServer.class.getResourceAsStream("/documents/handbook.txt").readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void viewIconOpensLessonVerificationWithThatDocument() {
        Activity screen = documents();
        card(screen, 0).findViewById(R.id.view_lp_bt).performClick();
        Activity shown = Robolectric.buildActivity(Activity_LessonVerification.class, next(screen, Activity_LessonVerification.class)).setup().get();
        // 901 is the first card's document ID; the second card links to 902.
        assertEquals("901", text(shown.getWindow().getDecorView(), R.id.doc_id_tv));
        assertEquals("New", text(shown.getWindow().getDecorView(), R.id.doc_status_tv));
        assertEquals("0", text(shown.getWindow().getDecorView(), R.id.doc_topiclevelid_tv));
        assertEquals("Lesson", text(shown.getWindow().getDecorView(), R.id.doc_type_tv));
    }
}
