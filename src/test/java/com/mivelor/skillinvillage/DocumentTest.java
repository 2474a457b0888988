/*
 * Tests the document download screens under Robolectric against the stub server. The home tile
 * finishes itself and starts the summary, and the summary's non-total rows open a detailed list of
 * institutes for that document and level. open builds an activity from a given intent and waits
 * until its list adapter is set, which marks the server reply as handled. Search narrows both
 * lists; Up, Back and logout each start their target with new-task and clear-task flags and finish
 * the screen they leave.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Document_Home's tile, the download summary (Activity_DocSummary) and a row's institutes
 * (Activity_DocListDetailed), fed by the stub server's Get_Document_Download_Summary/Detailed.
 * Seed: "Trainer Handbook" for Level 1 downloaded by institutes 31, 33, 35 (of the Level 1
 * institutes 31-35) and for Level 2 by none (of 31); "Assessment Guide" for Level 1 by 34.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    private static String text(View row, int id) {
        // Reads the shown text of a TextView inside a row or screen; a missing id throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // Inflates the row at position with no view to reuse, so the texts come from the adapter's
        // binding.
        return list.getAdapter().getView(position, null, list);
    }

    /** Starts the activity with the intent and waits until its list is filled. */
    private static <T extends Activity> T open(Class<T> type, Intent intent, int listId) {
        // setup runs the whole lifecycle, so the list request has been sent before the wait
        // begins.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ListView list = activity.findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /** Document_Home's tile, as Admin_HomePage opens it, leads to the summary; the summary opens. */
    private static Activity_DocSummary openSummary() {
        // Built with an explicit intent to its own class, as a launcher would send it.
        Document_Home home = Robolectric.buildActivity(Document_Home.class,
                new Intent(RuntimeEnvironment.getApplication(), Document_Home.class)).setup().get();
        home.findViewById(R.id.doc_Summary_list_LL).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_DocSummary.class.getName(), next.getComponent().getClassName());
        // The home screen finishes itself while it opens the summary.
        assertTrue(home.isFinishing());
        // The intent the home started is reused to build the summary, so whatever extras it
        // carries reach the screen.
        return open(Activity_DocSummary.class, next, R.id.listview_DocSummarylist);
    }

    @Test
    public void summaryCountsEachDocumentPerSandboxAndLevelWithTotalRows() {
        TestSupport.login("U1");
        Activity_DocSummary summary = openSummary();
        ListView list = summary.findViewById(R.id.listview_DocSummarylist);

        // Nine rows: for each document an All/All total row, followed by its rows per sandbox and
        // level.
        assertEquals("Total Count : 9", ((TextView) summary.findViewById(R.id.doc_countlist_TV)).getText().toString());
        // Each total sums the rows of its document, with downloaded before pending: Trainer
        // Handbook 2+0+1+0=3 and 1+1+0+1=3, Assessment Guide 0+1+0=1 and 3+0+1=4.
        String[][] expected = {
                {"Trainer Handbook", "All", "All", "3", "3"},
                {"Trainer Handbook", "Hill Sandbox", "Level 1", "2", "1"},
                {"Trainer Handbook", "River Sandbox", "Level 1", "0", "1"},
                {"Trainer Handbook", "Valley Sandbox", "Level 1", "1", "0"},
                {"Trainer Handbook", "Hill Sandbox", "Level 2", "0", "1"},
                {"Assessment Guide", "All", "All", "1", "4"},
                {"Assessment Guide", "Hill Sandbox", "Level 1", "0", "3"},
                {"Assessment Guide", "River Sandbox", "Level 1", "1", "0"},
                {"Assessment Guide", "Valley Sandbox", "Level 1", "0", "1"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            assertEquals(expected[i][0], text(row, R.id.doocname_TV));
            assertEquals(expected[i][1], text(row, R.id.sandboxname_TV));
            assertEquals(expected[i][2], text(row, R.id.levelname_TV));
            assertEquals(expected[i][3], text(row, R.id.downloadedcount_TV));
            assertEquals(expected[i][4], text(row, R.id.pendingcount_TV));
            // "All"/"All" rows are the summary rows: not clickable.
            assertEquals(!"All".equals(expected[i][1]), row.findViewById(R.id.relativeLayout1).isClickable());
        }
    }

    @Test
    public void tappedRowListsTheInstitutesOfItsDocumentAndLevelWithTheirStatus() {
        TestSupport.login("U1");
        Activity_DocSummary summary = openSummary();
        // Position 1 is the first clickable row: Trainer Handbook, Hill Sandbox, Level 1.
        row(summary.findViewById(R.id.listview_DocSummarylist), 1).findViewById(R.id.relativeLayout1).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        // The detail screen gets only names as extras, docname and levelname.
        assertEquals("Trainer Handbook", next.getStringExtra("docname"));
        assertEquals("Level 1", next.getStringExtra("levelname"));

        Activity_DocListDetailed detail = open(Activity_DocListDetailed.class, next, R.id.listview_DocDetailedlist);
        ListView list = detail.findViewById(R.id.listview_DocDetailedlist);
        // Every sandbox's Level 1 institutes: the sandbox is not passed on.
        assertEquals("Total Count : 5", ((TextView) detail.findViewById(R.id.doc_countlist_TV)).getText().toString());
        // Five Level 1 institutes; the three marked Downloaded add up to the summary's Trainer
        // Handbook total of 3.
        String[][] expected = {
                {"Hill East School", "Downloaded"}, {"Hill East College", "Pending"}, {"Hill West School", "Downloaded"},
                {"River North School", "Pending"}, {"Valley Central School", "Downloaded"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            // In this layout downloadedcount_TV holds the document name and pendingcount_TV holds
            // the status, so those ids are read for those texts.
            assertEquals("Trainer Handbook", text(row, R.id.downloadedcount_TV));
            assertEquals("Level 1", text(row, R.id.levelname_TV));
            assertEquals(expected[i][0], text(row, R.id.instname_TV));
            assertEquals(expected[i][1], text(row, R.id.pendingcount_TV));
        }
    }

    @Test
    public void searchNarrowsEachListAndClearingRestoresIt() {
        TestSupport.login("U1");
        Activity_DocSummary summary = openSummary();
        ListView list = summary.findViewById(R.id.listview_DocSummarylist);
        EditText search = summary.findViewById(R.id.etSearch);
        // RIVER in capitals matches the River Sandbox row of each document, so matching ignores
        // case and covers the sandbox column.
        search.setText("RIVER");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Assessment Guide", text(row(list, 1), R.id.doocname_TV));
        search.setText("");
        // Clearing the query restores all nine rows, total rows included.
        assertEquals(9, list.getAdapter().getCount());

        // Opens the detail directly with the same extras that the summary row sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_DocListDetailed.class)
                .putExtra("docname", "Trainer Handbook").putExtra("levelname", "Level 1");
        Activity_DocListDetailed detail = open(Activity_DocListDetailed.class, intent, R.id.listview_DocDetailedlist);
        ListView detailList = detail.findViewById(R.id.listview_DocDetailedlist);
        ((EditText) detail.findViewById(R.id.etSearch)).setText("pending");
        assertEquals(2, detailList.getAdapter().getCount());
        assertEquals("River North School", text(row(detailList, 1), R.id.instname_TV));
    }

    @Test
    public void unknownUserGetsNoRows() {
        // Called only for its effect; the return value is not used.
        TestSupport.server();
        Class_SaveSharedPreference.setPREF_UserID(RuntimeEnvironment.getApplication(), "U9");
        Activity_DocSummary summary = Robolectric.buildActivity(Activity_DocSummary.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is taken right after setup, and its closing marks the reply as
        // handled, since no adapter is ever set.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertNull(((ListView) summary.findViewById(R.id.listview_DocSummarylist)).getAdapter());
        // The count label stays empty rather than showing zero.
        assertEquals("", ((TextView) summary.findViewById(R.id.doc_countlist_TV)).getText().toString());
    }

    @Test
    public void upAndBackLeadToTheParentScreenAndLogoutToTheLogin() {
        TestSupport.login("U1");
        Document_Home home = Robolectric.buildActivity(Document_Home.class).setup().get();
        // The handler is called directly with a home item instead of going through an action bar
        // click.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertParent(home, Admin_HomePage.class);

        // Built without setup, so onCreate does not run and no list loads, yet Back still
        // navigates.
        Activity_DocSummary summary = Robolectric.buildActivity(Activity_DocSummary.class).get();
        summary.onBackPressed();
        assertParent(summary, Document_Home.class);

        Activity_DocListDetailed detail = Robolectric.buildActivity(Activity_DocListDetailed.class).get();
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertParent(detail, Activity_DocSummary.class);

        Activity_DocSummary again = Robolectric.buildActivity(Activity_DocSummary.class).setup().get();
        again.onOptionsItemSelected(new RoboMenuItem(R.id.logout_menu));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work queued by the dialog click runs before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        assertParent(again, MainActivity.class);
    }

    private static void assertParent(Activity from, Class<?> to) {
        // Takes the earliest unread started intent; if there is none, getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        // The flags are compared exactly: new task plus clear task and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Each navigation also finishes the screen it leaves.
        assertTrue(from.isFinishing());
    }
}
