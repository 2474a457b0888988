/*
 * Every test starts the home screen as U1, optionally adds rows to SIV_DB, taps a home tile and
 * builds the screen that the tap starts from its intent. The test then drives that screen's
 * spinners and search box and reads the list back through the adapter, one fresh row per position.
 * After each spinner or text change the main looper is idled for 100 ms, so listeners and posted
 * work finish before any assertion. A tapped row is judged by the intent it starts, read with
 * peek, and by the ID extras that intent carries. Tests that call TestSupport.realSpinners rely on
 * the @After method to switch back to TestSupport.defaultSpinners.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Sandbox, Cluster and Institute screens, over the SIV_DB tables as the home screen fills them
 * from the stub server's seed: 2026-27 has Hill (clusters Hill East, Hill West) and River (River
 * North); 2025-26 has Valley; Hill East has two institutes.
 */
@RunWith(RobolectricTestRunner.class)
public class SandboxClusterInstituteTest {

    @After
    public void defaultSpinners() {
        TestSupport.defaultSpinners();
    }

    private static void idle() {
        // idleFor advances the looper clock by 100 ms and runs every task due by then, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A year, a sandbox of 2026-27 and a cluster of Hill Sandbox, each with nothing under it. */
    private static final String[] EMPTY_YEAR = {"INSERT INTO Year (YearID, YearName) VALUES (?, ?)", "9", "2030-31"};
    /**
     * Element 0 of each array is the INSERT statement and the rest are its bind values in
     * placeholder order; fromHome splits them apart.
     */
    private static final String[] EMPTY_SANDBOX = {"INSERT INTO Sandbox (SandboxName, SandboxID, AcademicID) VALUES (?, ?, ?)",
            "Empty Sandbox", "19", "2"};
    /**
     * Sandbox 11 is Hill Sandbox, as the extras in the cluster test show, so this cluster appears
     * under Hill in 2026-27.
     */
    private static final String[] EMPTY_CLUSTER = {"INSERT INTO Cluster (ClusterName, ClusterID, Clust_AcademicID, Clust_SandboxID)"
            + " VALUES (?, ?, ?, ?)", "Empty Cluster", "29", "2", "11"};

    /**
     * Taps the home tile and starts the screen it asks for, as the app does; the rows (an INSERT and
     * its values) are first added to SIV_DB as the home screen left it.
     */
    private static <T extends Activity> T fromHome(int tileId, Class<T> screen, String[]... rows) {
        // Opening home refills the tables first, so rows inserted here come after the refill and
        // are not cleared by it.
        Activity home = TestSupport.openHome("U1");
        SQLiteDatabase db = home.openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        for (String[] row : rows) {
            // copyOfRange drops the statement and passes the values as bind arguments.
            db.execSQL(row[0], Arrays.copyOfRange(row, 1, row.length));
        }
        // Closed before the tap, so the new screen reads the inserted rows through its own handle.
        db.close();
        home.findViewById(tileId).performClick();
        return next(home, screen);
    }

    /**
     * Checks the started class, builds the screen from the intent so its extras arrive, then idles
     * so the screen's first load has run.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.etSearch)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // A null convertView makes the adapter build the row anew from its current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> shown(Activity a, int listId, int nameId) {
        List<String> names = new ArrayList<>();
        // The count comes from the adapter, so rows that would be off screen are included.
        int count = ((ListView) a.findViewById(listId)).getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            names.add(((TextView) row(a, listId, i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static void assertExtras(Intent intent, String... keyValues) {
        // Arguments alternate key and expected value, and the key is the assertion message, so a
        // failure names the extra that is wrong.
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(keyValues[i], keyValues[i + 1], intent.getStringExtra(keyValues[i]));
        }
    }

    @Test
    public void sandboxYearFilterListsThatYearsSandboxesAndCount() {
        Activity_SandBox a = fromHome(R.id.sand_LL, Activity_SandBox.class);
        // Before a year is chosen, the count is 0 and the search bar is hidden.
        assertEquals("Total Count : 0", text(a, R.id.totalsandcount_TV));
        assertEquals(View.GONE, a.findViewById(R.id.search_LL).getVisibility());

        // Spinner positions follow the Year table: 0 is "Select", 1 is 2026-27, 2 is 2025-26.
        select(a, R.id.year_SandboxPage_SP, 1);
        assertEquals(List.of("Hill Sandbox", "River Sandbox"), shown(a, R.id.listview_sandboxlist, R.id.sandboxname_TV));
        assertEquals("Total Count : 2", text(a, R.id.totalsandcount_TV));
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_LL).getVisibility());

        select(a, R.id.year_SandboxPage_SP, 2);
        assertEquals(List.of("Valley Sandbox"), shown(a, R.id.listview_sandboxlist, R.id.sandboxname_TV));
        assertEquals("Total Count : 1", text(a, R.id.totalsandcount_TV));
    }

    @Test
    public void sandboxSearchNarrowsAndARowOpensItsClusters() {
        Activity_SandBox a = fromHome(R.id.sand_LL, Activity_SandBox.class);
        select(a, R.id.year_SandboxPage_SP, 1);
        // Matching ignores case: "RIVER" keeps River Sandbox.
        search(a, "RIVER");
        assertEquals(List.of("River Sandbox"), shown(a, R.id.listview_sandboxlist, R.id.sandboxname_TV));
        search(a, "");
        assertEquals(2, shown(a, R.id.listview_sandboxlist, R.id.sandboxname_TV).size());

        // Row 1 is River Sandbox, whose tap passes sandbox ID 12 and academic ID 2.
        row(a, R.id.listview_sandboxlist, 1).findViewById(R.id.sand_item_LL).performClick();
        // peek leaves the intent queued; only its class and extras are checked.
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals(Activity_Cluster.class.getName(), intent.getComponent().getClassName());
        assertExtras(intent, "sandID", "12", "AcademicId", "2");
    }

    @Test
    public void clusterFromASandboxListsOnlyItsClustersAndARowOpensItsInstitutes() {
        Activity_SandBox sandbox = fromHome(R.id.sand_LL, Activity_SandBox.class);
        select(sandbox, R.id.year_SandboxPage_SP, 1);
        row(sandbox, R.id.listview_sandboxlist, 0).findViewById(R.id.sand_item_LL).performClick();
        Activity_Cluster a = next(sandbox, Activity_Cluster.class);

        // The year row is hidden when the screen is opened from a sandbox, since the intent
        // already carries the academic year.
        assertEquals(View.GONE, a.findViewById(R.id.year_clust_LL).getVisibility());
        assertEquals(List.of("Hill East", "Hill West"), shown(a, R.id.listview_clusterlist, R.id.clustername_TV));
        assertEquals("Total Count : 2", text(a, R.id.totalclustercount_TV));
        search(a, "west");
        assertEquals(List.of("Hill West"), shown(a, R.id.listview_clusterlist, R.id.clustername_TV));

        // After the search, row 0 is Hill West: cluster 22 in sandbox 11.
        row(a, R.id.listview_clusterlist, 0).findViewById(R.id.clust_item_LL).performClick();
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals(Activity_Institute.class.getName(), intent.getComponent().getClassName());
        assertExtras(intent, "sandID", "11", "AcademicId", "2", "clustId", "22");
    }

    @Test
    public void clusterFromHomeFollowsTheYearAndSandboxSpinners() {
        Activity_Cluster a = fromHome(R.id.clust_LL, Activity_Cluster.class);
        assertEquals("Total Count : 0", text(a, R.id.totalclustercount_TV));

        select(a, R.id.year_SP, 1);
        assertEquals(List.of("Hill East", "Hill West"), shown(a, R.id.listview_clusterlist, R.id.clustername_TV));
        // The sandbox spinner has no "Select" entry, so position 1 is River Sandbox, whose only
        // cluster is River North.
        select(a, R.id.sand_sp, 1);
        assertEquals(List.of("River North"), shown(a, R.id.listview_clusterlist, R.id.clustername_TV));
        assertEquals("Total Count : 1", text(a, R.id.totalclustercount_TV));
    }

    @Test
    public void instituteFromAClusterListsItsInstitutesAndARowOpensItsStudents() {
        Activity_Cluster cluster = fromHome(R.id.clust_LL, Activity_Cluster.class);
        select(cluster, R.id.year_SP, 1);
        row(cluster, R.id.listview_clusterlist, 0).findViewById(R.id.clust_item_LL).performClick();
        Activity_Institute a = next(cluster, Activity_Institute.class);

        assertEquals(List.of("Hill East School", "Hill East College"), shown(a, R.id.listview_instlist, R.id.instname_TV));
        assertEquals("Total Count : 2", text(a, R.id.totalinstcount_TV));
        search(a, "college");
        assertEquals(List.of("Hill East College"), shown(a, R.id.listview_instlist, R.id.instname_TV));

        // After the search, row 0 is Hill East College: institute 32 in cluster 21.
        row(a, R.id.listview_instlist, 0).findViewById(R.id.child_inst_LL).performClick();
        Intent intent = shadowOf(a).peekNextStartedActivity();
        assertEquals(StudentListActivity.class.getName(), intent.getComponent().getClassName());
        assertExtras(intent, "sandID", "11", "AcademicId", "2", "clustId", "21", "instId", "32");
    }

    @Test
    public void instituteFromHomeFollowsTheYearSandboxAndClusterSpinners() {
        Activity_Institute a = fromHome(R.id.inst_LL, Activity_Institute.class);
        assertEquals("Total Count : 0", text(a, R.id.totalinstcount_TV));

        select(a, R.id.year_SP, 1);
        assertEquals(List.of("Hill East School", "Hill East College"), shown(a, R.id.listview_instlist, R.id.instname_TV));
        // Position 1 of the cluster spinner is Hill West within Hill Sandbox.
        select(a, R.id.cluster_SP, 1);
        assertEquals(List.of("Hill West School"), shown(a, R.id.listview_instlist, R.id.instname_TV));
        // Changing the sandbox to River reloads the clusters and institutes, leaving River North
        // School.
        select(a, R.id.sand_sp, 1);
        assertEquals(List.of("River North School"), shown(a, R.id.listview_instlist, R.id.instname_TV));
        assertEquals("Total Count : 1", text(a, R.id.totalinstcount_TV));
    }

    @Test
    public void aYearWithoutSandboxesLeavesNoneOfThePreviousYear() {
        // These checks run with TestSupport.realSpinners; the @After method restores the default.
        TestSupport.realSpinners();
        Activity_SandBox sandbox = fromHome(R.id.sand_LL, Activity_SandBox.class, EMPTY_YEAR);
        select(sandbox, R.id.year_SandboxPage_SP, 1);
        // Position 3 is the inserted 2030-31 year, after "Select", 2026-27 and 2025-26. Choosing
        // 2026-27 first fills the list, so this shows that switching to an empty year clears it.
        select(sandbox, R.id.year_SandboxPage_SP, 3);
        assertEquals(List.of(), shown(sandbox, R.id.listview_sandboxlist, R.id.sandboxname_TV));
        assertEquals("Total Count : 0", text(sandbox, R.id.totalsandcount_TV));
        // Searching still finds nothing, so the filter works on the emptied list and not on the
        // previous year's rows.
        search(sandbox, "hill");
        assertEquals(List.of(), shown(sandbox, R.id.listview_sandboxlist, R.id.sandboxname_TV));

        Activity_Cluster cluster = fromHome(R.id.clust_LL, Activity_Cluster.class, EMPTY_YEAR);
        select(cluster, R.id.year_SP, 1);
        select(cluster, R.id.year_SP, 3);
        // With no sandboxes in that year, the sandbox spinner has no entries at all.
        assertEquals(0, ((Spinner) cluster.findViewById(R.id.sand_sp)).getCount());
        assertEquals(List.of(), shown(cluster, R.id.listview_clusterlist, R.id.clustername_TV));
        assertEquals("Total Count : 0", text(cluster, R.id.totalclustercount_TV));

        Activity_Institute institute = fromHome(R.id.inst_LL, Activity_Institute.class, EMPTY_YEAR);
        select(institute, R.id.year_SP, 1);
        select(institute, R.id.year_SP, 3);
        assertEquals(0, ((Spinner) institute.findViewById(R.id.sand_sp)).getCount());
        assertEquals(List.of(), shown(institute, R.id.listview_instlist, R.id.instname_TV));
        assertEquals("Total Count : 0", text(institute, R.id.totalinstcount_TV));
    }

    @Test
    public void aSandboxOrClusterWithoutRowsLeavesNoneOfThePreviousOne() {
        TestSupport.realSpinners();
        Activity_Cluster cluster = fromHome(R.id.clust_LL, Activity_Cluster.class, EMPTY_SANDBOX);
        select(cluster, R.id.year_SP, 1);
        // Position 2 is the inserted Empty Sandbox, after Hill and River.
        select(cluster, R.id.sand_sp, 2);
        assertEquals(List.of(), shown(cluster, R.id.listview_clusterlist, R.id.clustername_TV));
        assertEquals("Total Count : 0", text(cluster, R.id.totalclustercount_TV));

        Activity_Institute institute = fromHome(R.id.inst_LL, Activity_Institute.class, EMPTY_SANDBOX, EMPTY_CLUSTER);
        select(institute, R.id.year_SP, 1);
        // Position 2 is the inserted Empty Cluster, after Hill East and Hill West.
        select(institute, R.id.cluster_SP, 2);
        assertEquals(List.of(), shown(institute, R.id.listview_instlist, R.id.instname_TV));
        assertEquals("Total Count : 0", text(institute, R.id.totalinstcount_TV));
        select(institute, R.id.cluster_SP, 0);
        // Empty Sandbox has no clusters, so the cluster spinner ends up empty and no institutes
        // remain listed.
        select(institute, R.id.sand_sp, 2);
        assertEquals(0, ((Spinner) institute.findViewById(R.id.cluster_SP)).getCount());
        assertEquals(List.of(), shown(institute, R.id.listview_instlist, R.id.instname_TV));
        assertEquals("Total Count : 0", text(institute, R.id.totalinstcount_TV));
    }

    @Test
    public void homeGoesBackToTheHomeScreenAndLogoutClearsTheNameOnYes() {
        Activity_SandBox a = fromHome(R.id.sand_LL, Activity_SandBox.class);
        // android.R.id.home is the up button, which must restart the home screen in a fresh task
        // and finish this screen.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Admin_HomePage.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(a.isFinishing());

        Activity_SandBox b = fromHome(R.id.sand_LL, Activity_SandBox.class);
        b.onOptionsItemSelected(new RoboMenuItem(R.id.logout_menu));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", Class_SaveSharedPreference.getUserName(b));
        Intent logout = shadowOf(b).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        // The user ID stays, but the cleared name means no one is logged in: the login form shows.
        MainActivity login = Robolectric.buildActivity(MainActivity.class, logout).setup().get();
        assertNotNull(login.findViewById(R.id.email_ET));
        // No activity is started, so the login form stays on screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
