/*
 * Robolectric tests of the admission summary screens, which step down from a sandbox's clusters to
 * a cluster's institutes and then to an institute's students. Each test either reaches a screen by
 * clicking its tile on the home screen opened before every test, or starts it with the extras the
 * level above would send. TestSupport.settle then lets the screen's requests and list updates
 * finish. Rows are read by asking the list's adapter for fresh views, and clicks on them are
 * checked through the next intent the screen starts.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mivelor.skillinvillage.remote.Interface_userservice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The admission overview: a sandbox's clusters, a cluster's institutes and an institute's
 * students, each fed by GetAdminAdmissionSummary from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmissionTest {

    private Activity home;

    @Before
    public void setUp() {
        // Every test begins from the home screen TestSupport opens for U1.
        home = TestSupport.openHome("U1");
    }

    @After
    public void defaultSpinners() {
        // Runs after every test, including those that switched to TestSupport.realSpinners.
        TestSupport.defaultSpinners();
    }

    /** The screen that the home tile opens, started with the intent the home screen sends. */
    static <T extends Activity> T fromHome(Activity home, int tile, Class<T> screen) {
        // In Robolectric the tile click only records an intent. The test checks its target, then
        // launches the screen itself with that same intent so its extras arrive unchanged.
        home.findViewById(tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible; settle then
        // lets the screen's loading finish before the caller asserts.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key and value pairs, so the count must be even; with an odd count the
        // last key indexes past the end.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The texts of the row's views with these ids. */
    static List<String> row(ListView list, int position, int... ids) {
        // A null convertView makes the adapter inflate a new row, so the result does not depend on
        // which rows the ListView has laid out or recycled.
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Column ids in the order the tests expect: the name, then the six counts each cluster or
     * institute row shows.
     */
    private static final int[] COUNTS = {R.id.clustname_TV, R.id.totalstucount_TV, R.id.dropouts_TV, R.id.boys_TV,
            R.id.girls_TV, R.id.applicantcount_TV, R.id.admissioncount_TV};

    @Test
    public void sandboxShowsATotalThenItsClustersAndOpensACluster() {
        Admission_Sandboxwise screen = fromHome(home, R.id.admission_Summary_LL, Admission_Sandboxwise.class);
        // Before a year is chosen, the header stays hidden and the total reads zero.
        assertEquals(View.GONE, screen.Header1_LL.getVisibility());
        assertEquals("Total Count : 0", text(screen.admissn_countlist1_TV));

        // Choosing the second year loads its sandboxes; the first, Hill Sandbox, is picked and its
        // clusters are shown.
        screen.year_SP.setSelection(1);
        TestSupport.settle();
        assertEquals("Hill Sandbox", screen.sand_sp.getSelectedItem().toString());
        assertEquals(View.VISIBLE, screen.Header1_LL.getVisibility());
        assertEquals("Total Count : 3", text(screen.admissn_countlist1_TV));
        ListView list = screen.AdmissionList1_LV;
        // The first row sums the clusters column by column: 7 + 2 = 9, 1 + 1 = 2, 3 + 1 = 4, 4 + 1
        // = 5, 2 + 0 = 2 and 3 + 1 = 4.
        assertEquals(List.of("Total", "9", "2", "4", "5", "2", "4"), row(list, 0, COUNTS));
        assertEquals(List.of("Hill East", "7", "1", "3", "4", "2", "3"), row(list, 1, COUNTS));
        assertEquals(List.of("Hill West", "2", "1", "1", "1", "0", "1"), row(list, 2, COUNTS));

        // The Total row starts no screen; only cluster rows open Admission_Clusterwise.
        list.getAdapter().getView(0, null, list).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Admission_Clusterwise.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("sandID"));
        assertEquals("2", next.getStringExtra("AcademicId"));
        assertEquals("21", next.getStringExtra("clustId"));

        // Search ignores case, so "west" keeps only Hill West. A click on filtered position 0
        // passes that cluster's id 22, not the id of the first unfiltered cluster.
        screen.search_et.setText("west");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Hill West", row(list, 0, R.id.clustname_TV).get(0));
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("22", shadowOf(screen).getNextStartedActivity().getStringExtra("clustId"));
    }

    @Test
    public void aYearWithoutSandboxesShowsNoneOfThePreviousYearsClusters() {
        TestSupport.realSpinners();
        // A year with no sandboxes is written straight into the app database before the screen
        // opens, so it appears among the year choices.
        SQLiteDatabase db = home.openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        db.execSQL("INSERT INTO Year (YearID, YearName) VALUES (?, ?)", new Object[]{"9", "2030-31"});
        db.close();
        Admission_Sandboxwise screen = fromHome(home, R.id.admission_Summary_LL, Admission_Sandboxwise.class);
        screen.year_SP.setSelection(1);
        TestSupport.settle();
        // Switching from the loaded year to the new one must clear the sandbox spinner, the
        // cluster list and the total, not leave the previous year's data showing.
        screen.year_SP.setSelection(3);
        TestSupport.settle();
        assertEquals(0, screen.sand_sp.getCount());
        assertEquals(0, screen.AdmissionList1_LV.getAdapter().getCount());
        assertEquals("Total Count : 0", text(screen.admissn_countlist1_TV));
    }

    @Test
    public void clusterShowsItsInstitutesHeadAndOpensAnInstitute() {
        // Started with the extras Admission_Sandboxwise sends for Hill East, without going through
        // that screen.
        Admission_Clusterwise screen = start(Admission_Clusterwise.class,
                intent(Admission_Clusterwise.class, "sandID", "11", "AcademicId", "2", "clustId", "21"));
        assertEquals("Hill East", text(screen.clustername_TV));
        assertEquals("Head One", text(screen.clusterhead_TV));
        assertEquals("Total Count : 3", text(screen.admissn_countlist1_TV));
        ListView list = screen.AdmissionList2_LV;
        // The Total row again sums the institutes: 5 + 2 = 7, 1 + 0 = 1, 2 + 1 = 3, 3 + 1 = 4, 1 +
        // 1 = 2 and 2 + 1 = 3.
        assertEquals(List.of("Total", "7", "1", "3", "4", "2", "3"), row(list, 0, COUNTS));
        assertEquals(List.of("Hill East School", "5", "1", "2", "3", "1", "2"), row(list, 1, COUNTS));
        assertEquals(List.of("Hill East College", "2", "0", "1", "1", "1", "1"), row(list, 2, COUNTS));

        list.getAdapter().getView(2, null, list).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Admission_InstWise.class.getName(), next.getComponent().getClassName());
        // The institute intent carries the three ids this screen was started with, plus the chosen
        // institute's id.
        assertEquals(List.of("11", "2", "21", "32"), List.of(next.getStringExtra("sandID"),
                next.getStringExtra("AcademicId"), next.getStringExtra("clustId"), next.getStringExtra("instId")));

        // With "college" the filtered list's first row is Hill East College, so its click passes
        // the same id 32.
        screen.search_et.setText("college");
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("32", shadowOf(screen).getNextStartedActivity().getStringExtra("instId"));
    }

    @Test
    public void instituteListsItsStudentsByLevelAndStatus() {
        Admission_InstWise screen = start(Admission_InstWise.class, intent(Admission_InstWise.class,
                "sandID", "11", "AcademicId", "2", "clustId", "21", "instId", "31"));
        // The level spinner starts on Level 1, and the unfiltered status shows three students.
        assertEquals("Level 1", screen.level_SP.getSelectedItem().toString());
        assertEquals("Hill East School", text(screen.instname_TV));
        assertEquals("Trainer One", text(screen.trainername_TV));
        assertEquals("Total Count : 3", text(screen.admissn_countlist2_TV));

        // Status position 2 narrows the list to two students, A1 and A2, whose name, application
        // number, education and mobile are checked.
        screen.status_SP.setSelection(2);
        TestSupport.settle();
        assertEquals("Total Count : 2", text(screen.admissn_countlist2_TV));
        ListView list = screen.listview_studentlist;
        assertEquals(List.of("Student A1", "APP-501", "10th", "0000000501"),
                row(list, 0, R.id.stuname_TV, R.id.applno_TV, R.id.edu_TV, R.id.Mobno_TV));
        assertEquals("Student A2", row(list, 1, R.id.stuname_TV).get(0));

        screen.status_SP.setSelection(4);
        TestSupport.settle();
        assertEquals("Total Count : 1", text(screen.admissn_countlist2_TV));
        list = screen.listview_studentlist;
        assertEquals("Student A5", row(list, 0, R.id.stuname_TV).get(0));
        // Search matches student names but not application numbers: "app-505" finds nothing, while
        // "student a5" in lower case finds A5.
        screen.search_et.setText("app-505");
        assertEquals(0, list.getAdapter().getCount());
        screen.search_et.setText("student a5");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aNewLevelAsksOnlyForAllStatuses() {
        // This test uses TestSupport.realSpinners because it checks how a level change resets the
        // status spinner.
        TestSupport.realSpinners();
        Admission_InstWise screen = start(Admission_InstWise.class, intent(Admission_InstWise.class,
                "sandID", "11", "AcademicId", "2", "clustId", "21", "instId", "31"));
        screen.status_SP.setSelection(2);
        TestSupport.settle();
        // The status of each request the screen sends from here on; their answers may come in any order.
        List<String> statuses = new ArrayList<>();
        // The screen's service is swapped for a proxy that records the seventh argument of every
        // call as that request's status, then forwards the call unchanged to the original service.
        Interface_userservice service = screen.userService1;
        screen.userService1 = (Interface_userservice) Proxy.newProxyInstance(service.getClass().getClassLoader(),
                new Class<?>[]{Interface_userservice.class}, (proxy, method, args) -> {
                    statuses.add((String) args[6]);
                    return method.invoke(service, args);
                });

        // A new level must reset the status to All and send only All requests, even though status
        // position 2 was chosen before; the assertion message prints every recorded status.
        screen.level_SP.setSelection(1);
        TestSupport.settle();
        assertEquals("All", screen.status_SP.getSelectedItem().toString());
        assertTrue(statuses.toString(), !statuses.isEmpty() && statuses.stream().allMatch("All"::equals));
        assertEquals("Total Count : 2", text(screen.admissn_countlist2_TV));
    }
}
