/*
 * Robolectric tests for the student list screens, most opened from the home page that setUp builds
 * for seed user U1, and one started directly with intent extras. Each spinner pick goes through
 * select, which waits until every request started by the pick has been answered. The test then
 * reads the names in the list, the total count label and the institute and trainer details. The
 * expected values are the seed data the stub server serves. That server and its seed are shared by
 * every test in the run, so the test that adds a nameless student removes it again in a finally
 * block.
 */
package com.mivelor.skillinvillage;

import static com.mivelor.skillinvillage.AdmissionTest.fromHome;
import static com.mivelor.skillinvillage.AdmissionTest.intent;
import static com.mivelor.skillinvillage.AdmissionTest.start;
import static com.mivelor.skillinvillage.AdmissionTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The student lists: all students by filters, boys or girls, dropouts, and one institute's students. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    /**
     * Built fresh before each test; the list screens are started from its tiles through fromHome.
     */
    private Activity home;

    @Before
    public void setUp() {
        // openHome returns only once SIV_DB has Level rows and the home summary is shown, so the
        // spinners on the list screens have data to offer.
        home = TestSupport.openHome("U1");
    }

    /**
     * Waiting after each pick matters: a pick can start requests, and reading the list before
     * their callbacks run would see the previous contents.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        TestSupport.settle();
    }

    /**
     * Reads the stuname_TV text of every adapter row in adapter order, so an empty adapter gives
     * an empty list and the order of the seed rows is part of each assertion.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(AdmissionTest.row(list, i, R.id.stuname_TV).get(0));
        }
        return names;
    }

    @Test
    public void filtersListAnInstitutesStudentsOfAStatus() {
        StudentListActivity screen = fromHome(home, R.id.students_LL, StudentListActivity.class);
        // The picks go in this order, each settled before the next, so every spinner is set after
        // the answers to the previous pick are in.
        select(screen.year_SP, 1);
        select(screen.inst_sp, 1);
        select(screen.status_SP, 2);
        assertEquals("Hill East College", screen.inst_sp.getSelectedItem().toString());
        assertEquals(List.of("Student B1"), names(screen.studentList_listview));
        // The count label agrees with the one row listed.
        assertEquals("Total Count : 1", text(screen.admissn_countlist2_TV));
        assertEquals("Hill East College", text(screen.instname_TV));
        assertEquals("Trainer Two", text(screen.trainername_TV));

        // Status position 3 matches no student of this institute, so the count drops to 0 and the
        // trainer row is hidden.
        select(screen.status_SP, 3);
        assertEquals("Total Count : 0", text(screen.admissn_countlist2_TV));
        assertEquals(View.GONE, screen.Trainer_LL.getVisibility());
    }

    @Test
    public void theInstituteChoiceSurvivesAYearRepickOnItsCluster() {
        StudentListActivity screen = fromHome(home, R.id.students_LL, StudentListActivity.class);
        select(screen.year_SP, 1);
        select(screen.inst_sp, 1);
        // Picking the same year position again must keep the cluster and institute that were
        // chosen under it.
        select(screen.year_SP, 1);
        assertEquals("Hill East", screen.cluster_SP.getSelectedItem().toString());
        assertEquals("Hill East College", screen.inst_sp.getSelectedItem().toString());
    }

    @Test
    public void boysListShowsOnlyBoys() {
        BoysOrGirlsListActivity screen = fromHome(home, R.id.Boys_LL, BoysOrGirlsListActivity.class);
        select(screen.year_SP, 1);
        select(screen.level_SP, 1);
        // The level decides which boy is listed: position 1 gives A3 and position 0 gives A1.
        assertEquals(List.of("Student A3"), names(screen.studentList_listview));
        select(screen.level_SP, 0);
        assertEquals(List.of("Student A1"), names(screen.studentList_listview));
    }

    @Test
    public void dropoutListShowsOnlyDropouts() {
        DropoutListActivity screen = fromHome(home, R.id.drop_LL, DropoutListActivity.class);
        select(screen.year_SP, 1);
        select(screen.level_SP, 1);
        assertEquals(List.of("Student A4"), names(screen.studentList_listview));
    }

    @Test
    public void instituteOpenedFromTheInstituteListShowsItsStudents() {
        // Started with the sandbox, year, cluster and institute already set as extras, so the
        // filter rows LL_1 and LL_2 are hidden and only the level is left to pick.
        StudentListActivity screen = start(StudentListActivity.class, intent(StudentListActivity.class,
                "sandID", "11", "AcademicId", "2", "clustId", "21", "instId", "31"));
        assertEquals(View.GONE, screen.LL_1.getVisibility());
        assertEquals(View.GONE, screen.LL_2.getVisibility());
        select(screen.level_SP, 1);
        assertEquals(List.of("Student A3", "Student A4"), names(screen.studentList_listview));
        assertEquals("Hill East School", text(screen.instname_TV));
    }

    @Test
    public void aRowWithoutAStudentNameIsLeftOutOfEachList() {
        // A nameless boy who dropped out, in Hill East School's Level 2 (as Student A4).
        JsonObject nameless = TestSupport.server().find("students", "Student_ID", "504").deepCopy();
        // The row came from deepCopy, so removing its name leaves student 504 in the seed
        // unchanged.
        nameless.remove("Student_Name");
        nameless.addProperty("Gender", "Boy");
        // Added to the seed the stub server answers from, so each list screen opened below can
        // receive it.
        TestSupport.server().seed.getAsJsonArray("students").add(nameless);
        try {
            StudentListActivity all = fromHome(home, R.id.students_LL, StudentListActivity.class);
            select(all.year_SP, 1);
            select(all.level_SP, 1);
            // The counts stay at 2 and 1 in the lists below: the nameless row is left out of both
            // the list and the total.
            assertEquals(List.of("Student A3", "Student A4"), names(all.studentList_listview));
            assertEquals("Total Count : 2", text(all.admissn_countlist2_TV));

            BoysOrGirlsListActivity boys = fromHome(home, R.id.Boys_LL, BoysOrGirlsListActivity.class);
            select(boys.year_SP, 1);
            select(boys.level_SP, 1);
            assertEquals(List.of("Student A3"), names(boys.studentList_listview));
            assertEquals("Total Count : 1", text(boys.admissn_countlist2_TV));

            DropoutListActivity dropouts = fromHome(home, R.id.drop_LL, DropoutListActivity.class);
            select(dropouts.year_SP, 1);
            select(dropouts.level_SP, 1);
            assertEquals(List.of("Student A4"), names(dropouts.studentList_listview));
            assertEquals("Total Count : 1", text(dropouts.admissn_countlist2_TV));
        } finally {
            // JsonArray.remove matches by equality, and the copy differs from row 504 by its
            // missing name, so only the copy goes; without this, later tests would see the extra
            // row.
            TestSupport.server().seed.getAsJsonArray("students").remove(nameless);
        }
    }
}
