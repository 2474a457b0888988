package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The attendance screens against the stub server's attendanceSchedules. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertSpinner(AttendanceSummary_Create screen, int id, int count, String first) {
        Spinner spinner = screen.findViewById(id);
        assertEquals(count, spinner.getAdapter().getCount());
        assertEquals(first, spinner.getAdapter().getItem(0));
    }

    @Test
    public void createScreenSpinnersHoldTheirLists() {
        AttendanceSummary_Create screen = Robolectric.buildActivity(AttendanceSummary_Create.class).setup().get();
        assertSpinner(screen, R.id.year_SP, 3, "2021");
        assertSpinner(screen, R.id.sand_sp, 3, "Hubli");
        assertSpinner(screen, R.id.cluster_SP, 7, "All");
        assertSpinner(screen, R.id.Inst_SP, 7, "All");
        assertSpinner(screen, R.id.subject_SP, 3, "Stage-3 Baseline");
        assertSpinner(screen, R.id.level_SP, 1, "Level-0");
        assertSpinner(screen, R.id.emp_SP, 2, "Lakshmi");
    }

    private static AttendanceHistory_Activity history(String userId, int day) {
        TestSupport.login(userId);
        AttendanceHistory_Activity screen = Robolectric.buildActivity(AttendanceHistory_Activity.class).setup().get();
        screen.setstartDate(new GregorianCalendar(2026, Calendar.JUNE, day));
        screen.findViewById(R.id.submit_bt).performClick();
        return screen;
    }

    @Test
    public void historyListsTheEmployeesSchedulesOfTheDate() {
        AttendanceHistory_Activity screen = history("U3", 1);
        ListView list = screen.findViewById(R.id.listview_attendancehistory);
        TestSupport.waitFor(() -> list.getAdapter() != null);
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
        assertEquals(View.GONE, taken.findViewById(R.id.schedulestatus_tv).getVisibility());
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
        assertEquals(View.INVISIBLE, notTaken.findViewById(R.id.studentdetails_ll).getVisibility());
        assertEquals(View.VISIBLE, notTaken.findViewById(R.id.schedulestatusclassnottaken_tv).getVisibility());
        assertEquals(View.VISIBLE, notTaken.findViewById(R.id.imagenottaken_tv).getVisibility());
        assertEquals(View.GONE, notTaken.findViewById(R.id.download_iv).getVisibility());

        AttendanceHistory_Activity empty = history("U4", 5);
        View card = empty.findViewById(R.id.nohistory_cardview);
        TestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.listview_attendancehistory).getVisibility());
        assertEquals(text(empty, R.id.startdate_TV), text(empty, R.id.selecteddate_tv));
    }
}
