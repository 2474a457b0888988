/*
 * Exercises the attendance screens under Robolectric against the stub server: the create screen's
 * spinners, an employee's history for one day, the per-institute summary over a date range, its
 * per-employee breakdown and the report chart. The small helpers read a view's text by id, inflate
 * one adapter row at a time and compare spinner sizes and first items. Waiting is done by watching
 * for an adapter, a visible card or the closing of every progress dialog. Tests that edit the
 * server seed restore it in a finally block, and the After hook resets the spinner behaviour so
 * that realSpinners in one test does not carry over.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The attendance screens against the stub server's attendanceSchedules. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private static String text(View view, int id) {
        // Reads the shown text of a TextView child; a missing id or a view that is not a TextView
        // throws instead of returning a value.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so ids on the screen are reached the same way as
        // ids inside a row.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View row(ListView list, int position) {
        // Inflates the row at position with no view to reuse, so the result is a freshly bound
        // view.
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertSpinner(AttendanceSummary_Create screen, int id, int count, String first) {
        Spinner spinner = screen.findViewById(id);
        // Checks both the size of the spinner's adapter and its item at index 0, the entry listed
        // first.
        assertEquals(count, spinner.getAdapter().getCount());
        assertEquals(first, spinner.getAdapter().getItem(0));
    }

    @After
    public void defaultSpinners() {
        TestSupport.defaultSpinners();
    }

    @Test
    public void createScreenSpinnersHoldTheirLists() {
        AttendanceSummary_Create screen = Robolectric.buildActivity(AttendanceSummary_Create.class).setup().get();
        assertSpinner(screen, R.id.year_SP, 3, "2021");
        assertSpinner(screen, R.id.sand_sp, 3, "Hubli");
        // The cluster and institute lists both start with All and hold seven entries each.
        assertSpinner(screen, R.id.cluster_SP, 7, "All");
        assertSpinner(screen, R.id.Inst_SP, 7, "All");
        assertSpinner(screen, R.id.subject_SP, 3, "Stage-3 Baseline");
        assertSpinner(screen, R.id.level_SP, 1, "Level-0");
        assertSpinner(screen, R.id.emp_SP, 2, "Lakshmi");
    }

    private static AttendanceHistory_Activity history(String userId, int day) {
        // Logs in as userId, opens the history screen, sets the start date to the given day of the
        // fixed test month and submits; the caller does its own waiting for the reply.
        TestSupport.login(userId);
        AttendanceHistory_Activity screen = Robolectric.buildActivity(AttendanceHistory_Activity.class).setup().get();
        // setstartDate stands in for picking a date, so the submit that follows sends that day.
        screen.setstartDate(new GregorianCalendar(2026, Calendar.JUNE, day));
        screen.findViewById(R.id.submit_bt).performClick();
        return screen;
    }

    @Test
    public void historyListsTheEmployeesSchedulesOfTheDate() {
        AttendanceHistory_Activity screen = history("U3", 1);
        ListView list = screen.findViewById(R.id.listview_attendancehistory);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // U3 has two schedules that day: one taken class and one whose lesson is still pending.
        assertEquals(2, list.getAdapter().getCount());
        View taken = row(list, 0);
        assertEquals("Level 1", text(taken, R.id.levelname_tv));
        assertEquals("Spoken English", text(taken, R.id.lessonname_tv));
        assertEquals("2", text(taken, R.id.presentcount_tv));
        assertEquals("0", text(taken, R.id.absentcount_tv));
        assertEquals("1", text(taken, R.id.noboys_tv));
        assertEquals("1", text(taken, R.id.nogirls_tv));
        assertEquals("2026-06-01 11:05", text(taken, R.id.updatedon_tv));
        assertEquals("Trainer One", text(taken, R.id.updatedby_tv));
        // The schedule status label is hidden for the taken row but shown for the second, pending
        // row.
        assertEquals(View.GONE, taken.findViewById(R.id.schedulestatus_tv).getVisibility());
        // The download icon starts an ACTION_VIEW intent for the schedule's photo address, so the
        // test reads that intent instead of a download.
        taken.findViewById(R.id.download_iv).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertEquals(Uri.parse("https://photos.example/schedule-601.jpg"), photo.getData());
        View lessonPending = row(list, 1);
        assertEquals("Level 2", text(lessonPending, R.id.levelname_tv));
        assertEquals(View.VISIBLE, lessonPending.findViewById(R.id.schedulestatus_tv).getVisibility());
    }

    @Test
    public void historyMarksClassesNotTakenAndDaysWithoutSchedules() {
        ListView list = history("U4", 1).findViewById(R.id.listview_attendancehistory);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        View notTaken = row(list, 0);
        // For a class not taken, the student details go invisible but keep their space, the two
        // not-taken labels show, and the download icon is removed from the layout.
        assertEquals(View.INVISIBLE, notTaken.findViewById(R.id.studentdetails_ll).getVisibility());
        assertEquals(View.VISIBLE, notTaken.findViewById(R.id.schedulestatusclassnottaken_tv).getVisibility());
        assertEquals(View.VISIBLE, notTaken.findViewById(R.id.imagenottaken_tv).getVisibility());
        assertEquals(View.GONE, notTaken.findViewById(R.id.download_iv).getVisibility());

        // U4 has no schedules on day 5, so the screen shows the no-history card and hides the
        // list.
        AttendanceHistory_Activity empty = history("U4", 5);
        View card = empty.findViewById(R.id.nohistory_cardview);
        // The card turns visible only once the reply is in, so the test waits for that.
        TestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.listview_attendancehistory).getVisibility());
        // The card repeats the chosen date exactly as the start-date label shows it.
        assertEquals(text(empty, R.id.startdate_TV), text(empty, R.id.selecteddate_tv));
    }

    @Test
    public void historyOfAQueryWithoutRecordsHidesTheEarlierDatesRecords() {
        AttendanceHistory_Activity screen = history("U3", 1);
        ListView list = screen.findViewById(R.id.listview_attendancehistory);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // With the employee unknown to the server, its reply succeeds with a false status.
        JsonObject seed = TestSupport.server().seed;
        JsonArray users = seed.getAsJsonArray("users");
        // Emptying users makes the server treat U3 as unknown for the second query only.
        seed.add("users", new JsonArray());
        try {
            screen.setstartDate(new GregorianCalendar(2026, Calendar.JUNE, 2));
            screen.findViewById(R.id.submit_bt).performClick();
            // The reply is let through while users is still empty, before the finally block
            // restores it.
            TestSupport.settle();
        } finally {
            seed.add("users", users);
        }
        // A failed second query must not leave the first day's two rows on screen: the list is
        // hidden and the no-history card shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nohistory_cardview).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(text(screen, R.id.startdate_TV), text(screen, R.id.selecteddate_tv));
    }

    /** Waits until the list has rows and every progress dialog has closed (all replies are in). */
    private static void waitForReplies(ListView list) {
        // Every dialog shown so far counts, so the wait ends only when none of them is still
        // showing, not just the latest one.
        TestSupport.waitFor(() -> list.getAdapter() != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static void assertCounts(View row, int total, int taken, int notTaken, int pending, int... ids) {
        // The ids give the four count columns in the order total, taken, not taken, pending, and
        // each count is compared as its decimal string.
        assertEquals(String.valueOf(total), text(row, ids[0]));
        assertEquals(String.valueOf(taken), text(row, ids[1]));
        assertEquals(String.valueOf(notTaken), text(row, ids[2]));
        assertEquals(String.valueOf(pending), text(row, ids[3]));
    }

    @Test
    public void summaryCountsTheInstitutesSchedulesInTheRange() {
        // Opens home as U1 through TestSupport before the summary screen loads its spinners.
        TestSupport.openHome("U1");
        Attendance_SummaryList screen = Robolectric.buildActivity(Attendance_SummaryList.class).setup().get();
        ListView list = screen.findViewById(R.id.listview_attendacelist_1);
        // 2026-27 brings its first sandbox, cluster and institute: Hill Sandbox, Hill East, Hill East School.
        ((Spinner) screen.findViewById(R.id.year_SP)).setSelection(1);
        // Each selection or date change sends a new request, so the test waits for its reply
        // before making the next change.
        waitForReplies(list);
        // Sets a two-day range, end date first and then start date, with a wait after each.
        screen.setReceivedEndDate(new GregorianCalendar(2026, Calendar.JUNE, 2));
        waitForReplies(list);
        screen.setReceivedstartDate(new GregorianCalendar(2026, Calendar.JUNE, 1));
        waitForReplies(list);
        // The only institute has four schedules in the range: two taken, one not taken and one
        // pending, in the four columns these ids name.
        assertCounts(row(list, 0), 4, 2, 1, 1, R.id.stuname_TV, R.id.applno_TV, R.id.edu_TV, R.id.Mobno_TV);
        assertEquals("Total count : 1", text(screen, R.id.attendanceCount_TV));

        // The detailed label passes the selected IDs and the range on; the dates arrive
        // zero-padded as year-month-day.
        screen.findViewById(R.id.detailed_TV).performClick();
        Intent detailed = shadowOf(screen).getNextStartedActivity();
        assertEquals(Attendance_Summary_with_Emp.class.getName(), detailed.getComponent().getClassName());
        assertEquals("2", detailed.getStringExtra("sp_stracademic_ID"));
        assertEquals("11", detailed.getStringExtra("sp_strsand_ID"));
        assertEquals("21", detailed.getStringExtra("sp_strclust_ID"));
        assertEquals("31", detailed.getStringExtra("sp_strInst_ID"));
        assertEquals("2026-06-01", detailed.getStringExtra("str_receivedstartdate"));
        assertEquals("2026-06-02", detailed.getStringExtra("str_receivedenddate"));
    }

    @Test
    public void summaryListsNoClusterOrInstituteOfAnotherSandbox() {
        // Uses the spinners' real selection behaviour, which the After hook resets.
        TestSupport.realSpinners();
        // Opens home with seed data that holds a sandbox without any clusters.
        TestSupport.openHomeWithAnEmptySandbox();
        Attendance_SummaryList screen = Robolectric.buildActivity(Attendance_SummaryList.class).setup().get();
        Spinner cluster = screen.findViewById(R.id.cluster_SP);
        Spinner institute = screen.findViewById(R.id.Inst_SP);
        ((Spinner) screen.findViewById(R.id.year_SP)).setSelection(1);
        waitForReplies(screen.findViewById(R.id.listview_attendacelist_1));
        // Lake Sandbox has no clusters: neither Hill Sandbox's clusters nor their institutes stay.
        ((Spinner) screen.findViewById(R.id.sand_sp)).setSelection(2);
        // Both dependent spinners must drop to zero items rather than keep the entries of the
        // earlier sandbox.
        TestSupport.waitFor(() -> cluster.getCount() == 0 && institute.getCount() == 0);
    }

    @Test
    public void perEmployeeListHasOneRowPerInstituteAndEmployee() {
        TestSupport.openHome("U1");
        // The extras copy what the summary's detailed link sends: year 2, sandbox 11, cluster 21,
        // institute 31 and a two-day range. Here the dates are written without zero padding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Attendance_Summary_with_Emp.class)
                .putExtra("sp_stracademic_ID", "2").putExtra("sp_strsand_ID", "11").putExtra("sp_strclust_ID", "21")
                .putExtra("sp_strInst_ID", "31").putExtra("str_receivedstartdate", "2026-6-1")
                .putExtra("str_receivedenddate", "2026-6-2");
        Attendance_Summary_with_Emp screen = Robolectric.buildActivity(Attendance_Summary_with_Emp.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview_attendacelist_1);
        waitForReplies(list);
        // One row per institute and employee pair, since two employees have schedules at institute
        // 31.
        assertEquals(2, list.getAdapter().getCount());
        int[] counts = {R.id.totalschedules_TV, R.id.taken_TV, R.id.nottaken_TV, R.id.pending_TV};
        View first = row(list, 0);
        assertEquals("Hill East School", text(first, R.id.instname_attendance_TV));
        assertEquals("Trainer One", text(first, R.id.employeename_attendance_TV));
        // The first row has three schedules: two taken, none not taken and one pending.
        assertCounts(first, 3, 2, 0, 1, counts);
        View second = row(list, 1);
        assertEquals("Trainer Two", text(second, R.id.employeename_attendance_TV));
        // The second row has one schedule, not taken; added to the first row this gives the
        // summary's 4, 2, 1, 1.
        assertCounts(second, 1, 0, 1, 0, counts);
        assertEquals("Total count : 2", text(screen, R.id.attendanceCount_TV));
        // The spinners keep the selection passed in.
        int[] spinners = {R.id.year_SP, R.id.sand_sp, R.id.cluster_SP, R.id.Inst_SP};
        // Display names expected for the IDs passed in, in the same order as the spinner ids.
        String[] chosen = {"2026-27", "Hill Sandbox", "Hill East", "Hill East School"};
        for (int i = 0; i < 4; i++) {
            assertEquals(chosen[i], ((Spinner) screen.findViewById(spinners[i])).getSelectedItem().toString());
        }

        // The search matches the employee's name (or the institute's), not the counts.
        ((TextView) screen.findViewById(R.id.etSearch)).setText("Two");
        // The filter takes effect as soon as setText runs, and only the second employee's row is
        // left.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Trainer Two", text(row(list, 0), R.id.employeename_attendance_TV));
    }

    @Test
    public void reportChartHoldsTheServedCounts() {
        TestSupport.login("U1");
        // The chart gets its data only when the reply arrives, so the test waits for it.
        Attendance_Reports screen = Robolectric.buildActivity(Attendance_Reports.class).setup().get();
        BarChart chart = screen.findViewById(R.id.barchart);
        TestSupport.waitFor(() -> chart.getData() != null);
        List<BarEntry> bars = chart.getData().getDataSet().getEntries();
        assertEquals(3, bars.size());
        // Each pair is the expected x position and bar height: 5, 3 and 1 at x 0, 1 and 2.
        float[][] expected = {{0, 5}, {1, 3}, {2, 1}};
        for (int i = 0; i < 3; i++) {
            // A zero delta demands exact floats, which holds for these small whole numbers.
            assertEquals(expected[i][0], bars.get(i).getX(), 0f);
            assertEquals(expected[i][1], bars.get(i).getY(), 0f);
        }
    }
}
