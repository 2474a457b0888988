/*
 * Drives the assessment activities under Robolectric against the stub server reached through
 * TestSupport, checking tile navigation, the create screen's spinners, the summary and detailed
 * lists, search filtering, the report chart and an unknown user's empty screen. Each test starts
 * logged in as U1, builds its activity through the whole lifecycle with start, and then reads list
 * rows with rows, which first waits until the asynchronous reply has set an adapter. Navigation is
 * checked through nextStarted, which takes the started intents in order, so each click is checked
 * before the next one.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The assessment screens against the stub server's seed assessments (three exams, nine rows). */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    /**
     * Runs before every test so each screen finds a stored user ID; unknownUserGetsNoRows later
     * replaces it with U9.
     */
    @Before
    public void logIn() {
        TestSupport.login("U1");
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Runs setup with an empty intent, so onCreate and any request it starts have run before
        // the test reads views.
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    /** Waits for a list screen's rows and returns the texts of each row. */
    private static List<List<String>> rows(Activity activity, int... ids) {
        // The summary and detailed screens share this list id, so one helper serves both.
        ListView list = activity.findViewById(R.id.listview_AssesmentSummarylist);
        // The adapter is set only once the server reply is handled, so a non-null adapter is the
        // signal that rows exist; a screen that never gets an adapter would make this wait run
        // out.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated with no view to reuse, so its texts come from the adapter's own
            // binding for that position.
            View row = list.getAdapter().getView(i, null, list);
            List<String> texts = new ArrayList<>();
            // The ids choose the columns in order; examname, scheduled, started and completed give
            // one four-string list per row.
            for (int id : ids) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
            rows.add(texts);
        }
        return rows;
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the earliest unread intent, so each call reads a
        // different start; if nothing was started it returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenCreateListAndReports() {
        Assessment_Home home = start(Assessment_Home.class);
        // Each tile click is followed at once by reading its intent, so the three checks see the
        // starts in click order.
        home.findViewById(R.id.assessment_Summary_create_LL).performClick();
        assertEquals(Assessment_Create.class.getName(), nextStarted(home));
        home.findViewById(R.id.assessment_Summary_list_LL).performClick();
        assertEquals(Assessment_SummaryList.class.getName(), nextStarted(home));
        home.findViewById(R.id.assessment_Summary_reports_LL).performClick();
        assertEquals(Assessment_Reports.class.getName(), nextStarted(home));
    }

    @Test
    public void createFillsItsSpinners() {
        Assessment_Create create = start(Assessment_Create.class);
        int[] ids = {R.id.year_SP, R.id.sand_sp, R.id.cluster_SP, R.id.Inst_SP, R.id.Exam_SP, R.id.Session_SP};
        // Expected adapter sizes in the same order as ids: three years, three sandboxes, seven
        // clusters, seven institutes, three exams and one session.
        int[] counts = {3, 3, 7, 7, 3, 1};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((Spinner) create.findViewById(ids[i])).getAdapter().getCount());
        }
        assertEquals("Stage-3 Baseline", ((Spinner) create.findViewById(R.id.Exam_SP)).getSelectedItem());
    }

    @Test
    public void summaryCountsEachExamThenTheTotalsAndOpensTheDetail() {
        Assessment_SummaryList summary = start(Assessment_SummaryList.class);
        // Three exam rows and then an All row that sums each column: scheduled 5+3+1=9, started
        // 1+1+0=2, completed 3+0+1=4.
        assertEquals(List.of(
                List.of("Baseline Test", "5", "1", "3"),
                List.of("Midline Test", "3", "1", "0"),
                List.of("Entry Test", "1", "0", "1"),
                List.of("All", "9", "2", "4")),
                rows(summary, R.id.examname_TV, R.id.scheduled_TV, R.id.started_TV, R.id.completed_TV));
        // Four rows are listed, the three exams and All, and the count label reads 4.
        assertEquals("Total Count : 4", ((TextView) summary.findViewById(R.id.doc_countlist_TV)).getText().toString());

        ListView list = summary.findViewById(R.id.listview_AssesmentSummarylist);
        // The click goes to the row's inner layout, Midline Test at position 1, which is what
        // starts the detailed screen.
        list.getAdapter().getView(1, null, list).findViewById(R.id.relativeLayout1).performClick();
        assertEquals(Activity_AssessmentListDetailed.class.getName(), nextStarted(summary));
    }

    @Test
    public void searchNarrowsTheSummaryByExamName() {
        Assessment_SummaryList summary = start(Assessment_SummaryList.class);
        rows(summary, R.id.examname_TV);
        EditText search = summary.findViewById(R.id.etSearch);
        // The upper-case MID still matches Midline Test, so the filter ignores case, and the All
        // row drops out as well.
        search.setText("MID");
        assertEquals(List.of(List.of("Midline Test")), rows(summary, R.id.examname_TV));
        // Clearing the query brings back all four rows, All included.
        search.setText("");
        assertEquals(4, rows(summary, R.id.examname_TV).size());
    }

    @Test
    public void searchPassesOverARowWithoutAnExamName() {
        // Keeps the original array so that the finally block can put it back.
        JsonArray seeded = TestSupport.server().seed.getAsJsonArray("assessments");
        JsonObject nameless = new JsonObject();
        nameless.addProperty("Institute_ID", "31");
        nameless.addProperty("Level_ID", "41");
        nameless.addProperty("Assessment_Status", "Scheduled");
        JsonArray assessments = new JsonArray();
        assessments.add(nameless);
        // addAll places the seeded rows after the nameless one, so the screens meet the row
        // without an exam name first.
        assessments.addAll(seeded);
        TestSupport.server().seed.add("assessments", assessments);
        // The finally block restores the seed, so the nameless row does not outlive this test even
        // when an assertion fails.
        try {
            Assessment_SummaryList summary = start(Assessment_SummaryList.class);
            rows(summary, R.id.examname_TV);
            ((EditText) summary.findViewById(R.id.etSearch)).setText("MID");
            // The nameless row does not break the summary's search, and only Midline Test matches.
            assertEquals(List.of(List.of("Midline Test")), rows(summary, R.id.examname_TV));

            Activity_AssessmentListDetailed detailed = start(Activity_AssessmentListDetailed.class);
            rows(detailed, R.id.examname_TV);
            ((EditText) detailed.findViewById(R.id.etSearch)).setText("MID");
            // The detailed screen keeps three rows for the same query, as many as Midline Test's
            // scheduled count in the summary.
            assertEquals(3, rows(detailed, R.id.examname_TV).size());
        } finally {
            TestSupport.server().seed.add("assessments", seeded);
        }
    }

    @Test
    public void detailedListsEveryExamAtEachInstituteWithItsStatus() {
        Activity_AssessmentListDetailed detailed = start(Activity_AssessmentListDetailed.class);
        List<List<String>> rows = rows(detailed, R.id.examname_TV, R.id.institutename_TV, R.id.status_TV);
        // Nine rows, one per seeded assessment, which equals the All row's scheduled total of 9.
        assertEquals(9, rows.size());
        // Rows 3 and 8 fix the order as served, checking exam, institute and status together.
        assertEquals(List.of("Baseline Test", "River North School", "Scheduled"), rows.get(3));
        assertEquals(List.of("Entry Test", "Hill East School", "Completed"), rows.get(8));
        assertEquals("Total Count : 9", ((TextView) detailed.findViewById(R.id.doc_countlist_TV)).getText().toString());
    }

    @Test
    public void reportChartsTheTotalsRowScheduledStartedCompletedUnderTheirNames() {
        Assessment_Reports reports = start(Assessment_Reports.class);
        BarChart chart = reports.findViewById(R.id.barchart);
        // The chart gets its data only after the reply arrives, so the test waits for it.
        TestSupport.waitFor(() -> chart.getData() != null);
        List<String> bars = new ArrayList<>();
        for (BarEntry e : chart.getData().getDataSet().getEntries()) {
            // Each bar is written as its x-axis label, its x and its y, so one string checks both
            // the label mapping and the value.
            bars.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX()) + " " + e.getX() + "=" + e.getY());
        }
        // The bars carry the All row's totals 9, 2 and 4 at x positions 0, 1 and 2.
        assertEquals(List.of("Scheduled 0.0=9.0", "Started 1.0=2.0", "Completed 2.0=4.0"), bars);
    }

    @Test
    public void unknownUserGetsNoRows() {
        // Replaces the ID stored by logIn with one that the server does not know.
        Class_SaveSharedPreference.setPREF_UserID(RuntimeEnvironment.getApplication(), "U9");
        Assessment_SummaryList summary = start(Assessment_SummaryList.class);
        // The rows helper cannot be used because no adapter is ever set, so the progress dialog
        // closing serves as the sign that the reply was handled.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The screen leaves the adapter null and the count label empty instead of showing zero
        // rows.
        assertNull(((ListView) summary.findViewById(R.id.listview_AssesmentSummarylist)).getAdapter());
        assertEquals("", ((TextView) summary.findViewById(R.id.doc_countlist_TV)).getText().toString());
    }

    @Test
    public void upBackAndLogoutGoWhereEachScreenSays() {
        Activity_AssessmentListDetailed detailed = start(Activity_AssessmentListDetailed.class);
        // Back on the detailed screen starts the summary screen instead of only finishing.
        detailed.onBackPressed();
        assertEquals(Assessment_SummaryList.class.getName(), nextStarted(detailed));

        Assessment_SummaryList summary = start(Assessment_SummaryList.class);
        // The Up arrow on the summary leads to the assessment home.
        shadowOf(summary).clickMenuItem(android.R.id.home);
        assertEquals(Assessment_Home.class.getName(), nextStarted(summary));

        Assessment_Reports reports = start(Assessment_Reports.class);
        shadowOf(reports).clickMenuItem(R.id.logout_menu);
        // The logout item first shows a confirmation dialog, and only its positive button goes on
        // to the login screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that any work queued by the click runs before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent logout = shadowOf(reports).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        // Clear-task is checked with a mask, so other flags may be set as well.
        assertTrue((logout.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
