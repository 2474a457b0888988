/*
 * Walks the lesson-plan screens as U1: the home tile opens a menu, the menu opens LPSummary and
 * LessonPlan_Reports, and LPSummary is driven by choosing a year, sandbox, cluster and institute
 * in turn. After every choice the test waits until the latest dialog is gone, treating that as the
 * end of the screen's loading. List rows are built through the adapter one position at a time, so
 * rows that would be off screen are checked too. The report test reads the bar entries straight
 * from the chart's data once it has been set.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The lesson-plan menu, the per-institute summary and the report chart, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlanTest {

    /**
     * Done when no dialog has been shown yet or the latest one is no longer showing.
     */
    private static void settle() {
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /**
     * Looks up the entry by its exact toString text and selects it, then waits for the load that
     * the selection starts.
     */
    private static void choose(LPSummary screen, int spinnerId, String name) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        // An entry the spinner lacks fails the test with its name, rather than leaving the
        // previous selection in place.
        throw new AssertionError(name + " not offered");
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for each position, so each row
            // reflects the current filtered data.
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.inst_TV, R.id.level_TV, R.id.lessonplan_TV, R.id.updated_TV, R.id.notupdated_TV, R.id.pending_TV}) {
                // Six fields joined by "/" with none after pending_TV, as in "Hill East
                // School/Level 1/Topic Alpha/2/0/1".
                line.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.pending_TV ? "" : "/");
            }
            out.add(line.toString());
        }
        return out;
    }

    @Test
    public void homeTilesOpenTheSummaryAndTheReport() {
        Admin_HomePage home = TestSupport.openHome("U1");
        home.findViewById(R.id.LP_Summary_LL).performClick();
        // The home tile starts the menu screen, which is then built from that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        LessonPlanSummary_Home menu = Robolectric.buildActivity(LessonPlanSummary_Home.class, started).setup().get();

        menu.findViewById(R.id.lessonplan_Summary_list_LL).performClick();
        assertEquals(LPSummary.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.lessonplan_Summary_reports_LL).performClick();
        assertEquals(LessonPlan_Reports.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void summaryListsTheChosenInstitutesTopicsAndSearchesThem() {
        TestSupport.openHome("U1");
        LPSummary screen = Robolectric.buildActivity(LPSummary.class).setup().get();
        // Waits for the first load so the year spinner has its entries before one is chosen.
        settle();
        choose(screen, R.id.year_SP, "2026-27");
        choose(screen, R.id.sand_sp, "Hill Sandbox");
        choose(screen, R.id.cluster_SP, "Hill East");
        choose(screen, R.id.inst_sp, "Hill East School");

        ListView list = screen.findViewById(R.id.listview_LP);
        // seed.json lessonPlans of institute 31: updated / not updated / pending per level and topic
        assertEquals(List.of("Hill East School/Level 1/Topic Alpha/2/0/1",
                "Hill East School/Level 1/Topic Beta/0/1/0",
                "Hill East School/Level 2/Topic Alpha/1/1/0"), rows(list));
        // The count of 3 matches the three rows listed above.
        assertEquals("Total Count : 3", ((TextView) screen.findViewById(R.id.LPcount)).getText().toString());

        ((EditText) screen.findViewById(R.id.etSearch)).setText("BETA");
        assertEquals(List.of("Hill East School/Level 1/Topic Beta/0/1/0"), rows(list));

        ((EditText) screen.findViewById(R.id.etSearch)).setText("");
        choose(screen, R.id.inst_sp, "Hill East College");
        assertEquals(List.of("Hill East College/Level 1/Topic Alpha/0/0/1"), rows(list));
    }

    @Test
    public void reportChartsTheTotalsOfAllInstitutes() {
        // Only a stored login is needed here, because the report loads its own data without the
        // home screen.
        TestSupport.login("U1");
        LessonPlan_Reports screen = Robolectric.buildActivity(LessonPlan_Reports.class).setup().get();
        BarChart chart = screen.findViewById(R.id.barchart);
        // The chart has no data until the reply is drawn, so the test polls for it.
        TestSupport.waitFor(() -> chart.getData() != null);

        // all 11 seed lessonPlans: 5 updated, 3 not updated, 3 pending, as bars 0, 1, 2
        List<String> bars = new ArrayList<>();
        // Each entry's x is the bar index and its y the count, so the three values sum to the 11
        // lesson plans.
        for (BarEntry e : chart.getData().getDataSet().getEntries()) {
            bars.add(e.getX() + "=" + e.getY());
        }
        assertEquals(List.of("0.0=5.0", "1.0=3.0", "2.0=3.0"), bars);
    }
}
