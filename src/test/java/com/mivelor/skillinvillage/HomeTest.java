/*
 * Drives the splash, login and Admin_HomePage screens under Robolectric against the StubServer
 * from TestSupport.server(), whose seed JsonObject the routes answer from. Each test edits that
 * seed or the routes before starting a screen, then waits with TestSupport.waitFor or settle until
 * a toast, dialog, started activity or filled view shows that the background reply has arrived.
 * Tests that point the client at another URL or replace routes put them back in a finally block,
 * so the usual base URL and HomeRoutes handlers return even when an assertion fails. The home
 * screen's copy of the reply data is read back from the SIV_DB database through column().
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.stub.HomeRoutes;
import com.mivelor.skillinvillage.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    /**
     * Changes to server.seed change the next replies, so a test can raise the served app version
     * or look for a posted record.
     */
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.server();
        // With the served version at "1", an ordinary start shows no update dialog;
        // aHigherServedVersionShowsTheUpdateDialog raises it to "2" to make the dialog appear.
        server.seed.addProperty("appVersion", "1");
        // deviceDetails appears in the seed only once a device post arrives, so removing it here
        // lets a test wait on server.seed.has("deviceDetails") as proof of the post.
        server.seed.remove("deviceDetails");
        // A fixed ANDROID_ID, which devicedetailsArePostedWhenPhoneStateIsGranted expects back as
        // DeviceSrlNo.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    public void splashOpensTheLoginUnlessLeftFirst() throws InterruptedException {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // The splash starts MainActivity after a delay, so the test polls with peek, which leaves
        // the intent queued for getNextStartedActivity on the next line.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ActivityController<Splashscreen> left = Robolectric.buildActivity(Splashscreen.class).setup();
        // Pressing back and then destroying the activity before the splash delay ends must stop it
        // from starting anything.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Waits up to 5 s for splashTread to end, so the null check below runs after the thread
        // has had its chance to start an activity.
        left.get().splashTread.join(5000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerClosesTheSpinnerWithAMessage() throws java.io.IOException {
        int port;
        // Binding to port 0 takes a free port, and closing the socket at once leaves a port with
        // nothing listening, so every request is refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The client reads its base URL from this system property, so the home screen's requests
        // go to the closed port.
        System.setProperty(Class_ApiUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        try {
            TestSupport.login("U1");
            Robolectric.buildActivity(Admin_HomePage.class).setup();
            TestSupport.settle();
            // Only the "WS:Error:" prefix is checked, because the rest of the toast carries the
            // connection error's own text.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WS:Error:"));
        } finally {
            // Points the client back at the StubServer so later tests reach it again.
            System.setProperty(Class_ApiUtils.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void loginOpensTheHomeScreenOrShowsTheServersMessage() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_ET)).setText("admin@skillinvillage.test");
        ((EditText) login.findViewById(R.id.password_ET)).setText("wrong");
        login.findViewById(R.id.login_BT).performClick();
        // A valid email with the wrong password gets a reply whose message is shown as a toast,
        // and no user ID is stored.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", Class_SaveSharedPreference.getPREF_UserID(app));

        ((EditText) login.findViewById(R.id.password_ET)).setText("admin123");
        // The second click uses the right password: the user ID and role name are saved and
        // Admin_HomePage is started.
        login.findViewById(R.id.login_BT).performClick();
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Admin_HomePage.class.getName(), next.getComponent().getClassName());
        assertEquals("U1", Class_SaveSharedPreference.getPREF_UserID(app));
        assertEquals("Admin", app.getSharedPreferences("sharedpreferencebook_usercredential", 0).getString("KeyValue_employeeRoleName", ""));

        // Built from the login's intent so the home screen starts as it would after that login.
        Admin_HomePage home = Robolectric.buildActivity(Admin_HomePage.class, next).setup().get();
        // An empty sandbox count means the summary reply has not arrived yet, so the test waits
        // until it has text.
        TestSupport.waitFor(() -> home.sandcount_TV.getText().length() > 0);
        assertEquals("Admin One", home.dislay_UserName_TV.getText().toString());
        assertEquals("2", home.sandcount_TV.getText().toString());
        assertEquals("3", home.clustercount_TV.getText().toString());
        assertEquals("4", home.instcount_TV.getText().toString());
        // The student total of 11 is the 5 boys plus the 6 girls below.
        assertEquals("11", home.stucount_TV.getText().toString());
        assertEquals("5", home.boyscount_TV.getText().toString());
        assertEquals("6", home.girlscount_TV.getText().toString());
        assertEquals("2", home.dropoutcount_TV.getText().toString());
        // The received amount from the summary, 10200, is shown with a rupee sign in front.
        assertEquals("₹10200", home.feecount_TV.getText().toString());
        assertEquals("3", home.Applicantcount_TV.getText().toString());
        assertEquals("5", home.Admissioncount_TV.getText().toString());
    }

    @Test
    public void aStoredUserGoesStraightToTheHomeScreen() {
        // With U2 already stored, MainActivity starts the home screen while it is created and
        // finishes itself, so the login form never stays open.
        TestSupport.login("U2");
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Admin_HomePage.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theHomeScreenFillsTheTablesOfSivDb() {
        Admin_HomePage home = TestSupport.openHome("U1");
        // The first row is a "Select" entry, followed by the two years with the current one first.
        assertEquals(List.of("Select", "2026-27", "2025-26"), column(home, "SELECT YearName FROM Year"));
        assertEquals(List.of("Select|0", "Hill Sandbox|2", "River Sandbox|2", "Valley Sandbox|1"),
                column(home, "SELECT SandboxName || '|' || AcademicID FROM Sandbox"));
        // Index 2 is the third cluster row: Hill West, under academic ID 2 and sandbox 11.
        assertEquals("Hill West|2|11", column(home, "SELECT ClusterName || '|' || Clust_AcademicID || '|' || Clust_SandboxID FROM Cluster").get(2));
        assertEquals("Hill West School|2|22|11", column(home, "SELECT InstituteName || '|' || Inst_AcademicID || '|' || Inst_ClusterID || '|' || Inst_SandID FROM Institute").get(3));
        assertEquals("Level 2|2|11|21|31", column(home, "SELECT LevelName || '|' || Lev_AcademicID || '|' || Lev_SandID || '|' || Lev_ClusterID || '|' || Lev_InstituteID FROM Level").get(2));
        // Seven levels are stored across all institutes.
        assertEquals(7, TestSupport.count(home, "Level"));

        // A second start empties the tables before refilling them.
        TestSupport.openHome("U1");
        // Three rows, the "Select" entry plus two years, and not six, show that the tables were
        // cleared before the second fill.
        assertEquals(3, TestSupport.count(home, "Year"));
    }

    @Test
    public void aHigherServedVersionShowsTheUpdateDialog() {
        TestSupport.openHome("U1");
        TestSupport.settle();
        assertNull(updateDialog());

        // Any served version above the app's own "1" should bring up the update dialog when the
        // home screen starts again.
        server.seed.addProperty("appVersion", "2");
        TestSupport.openHome("U1");
        TestSupport.settle();
        assertNotNull(updateDialog());
    }

    @Test
    public void devicedetailsArePostedWhenPhoneStateIsGranted() {
        // Without READ_PHONE_STATE the home screen posts nothing, so the permission is granted
        // before the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestSupport.openHome("U3");
        TestSupport.waitFor(() -> server.seed.has("deviceDetails"));
        // The first element of the posted array holds what the home screen sent for U3.
        JsonObject posted = server.seed.getAsJsonArray("deviceDetails").get(0).getAsJsonObject();
        assertEquals("U3", posted.get("User_ID").getAsString());
        assertEquals("a1b2c3d4", posted.get("DeviceSrlNo").getAsString());
        assertEquals("1", posted.get("AppVersion").getAsString());
    }

    @Test
    public void anErrorReplyWithoutAMessageShowsItsHttpStatus() {
        // All three authentication calls answer 500 with no message, so each toast must fall back
        // to the HTTP status text.
        for (String path : List.of("Post_ValidateNormalLogin", "Post_ActionDeviceDetails", "Get_App_Version")) {
            server.route("Authentication/" + path, (p, body) -> StubServer.error(500, null));
        }
        try {
            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.email_ET)).setText("admin@skillinvillage.test");
            ((EditText) login.findViewById(R.id.password_ET)).setText("admin123");
            login.findViewById(R.id.login_BT).performClick();
            // The single toast comes from the failed login.
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());

            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            TestSupport.openHome("U3");
            // A count of 3 is the login's toast plus two more from the home screen's failing
            // calls, each showing the same status text.
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        } finally {
            // Registers the HomeRoutes handlers again in place of the error routes.
            HomeRoutes.register(server);
        }
    }

    @Test
    public void logoutWithYesReturnsToTheLoginWithTheUserCleared() {
        Admin_HomePage home = TestSupport.openHome("U1");
        home.onOptionsItemSelected(new RoboMenuItem(R.id.logout_menu));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the started activity and the stored
        // user ID are checked.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", Class_SaveSharedPreference.getPREF_UserID(app));
        assertTrue(home.isFinishing());
        // Built from the logout intent with no user stored, MainActivity shows its form instead of
        // moving on.
        MainActivity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login_BT));
    }

    @Test
    public void logoutAnsweredNoKeepsTheStoredUserOnEveryScreen() {
        // Opening home as U1 stores the user, whose name "Admin One" each screen below must leave
        // in place.
        TestSupport.openHome("U1").finish();
        Class<?>[] screens = {Admin_HomePage.class, Activity_SandBox.class, Activity_Cluster.class,
                Activity_Institute.class, Admission_Sandboxwise.class, Admission_Clusterwise.class,
                Admission_InstWise.class, StudentListActivity.class, BoysOrGirlsListActivity.class,
                DropoutListActivity.class, AttendanceSummary_Home.class, Attendance_SummaryList.class,
                Attendance_Summary_with_Emp.class, Attendance_Reports.class, LPSummary.class,
                LessonPlan_Reports.class, Assessment_Home.class, Assessment_SummaryList.class,
                Activity_AssessmentListDetailed.class, Assessment_Reports.class, Activity_DocSummary.class,
                Activity_DocListDetailed.class, AccountSummary.class, Account_Trainer_pending.class,
                Account_Reports.class};
        for (Class<?> type : screens) {
            android.app.Activity screen = Robolectric.buildActivity(type.asSubclass(android.app.Activity.class)).setup().get();
            screen.onOptionsItemSelected(new RoboMenuItem(R.id.logout_menu));
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            // Some screens build a framework AlertDialog and others an androidx.appcompat one, so
            // each type's negative button is reached through its own class.
            if (confirm instanceof AlertDialog) {
                ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            ShadowLooper.idleMainLooper();
            // The screen's class name is the assertion message, so a failure names the screen that
            // cleared the user.
            assertEquals(type.getName(), "Admin One", Class_SaveSharedPreference.getUserName(app));
            screen.finish();
        }
    }

    /**
     * Looks for a showing framework AlertDialog with the update message among all shown dialogs,
     * and returns null when none is showing.
     */
    private static AlertDialog updateDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && "Kindly update from playstore".equals(shadowOf((AlertDialog) d).getMessage().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /**
     * Opens SIV_DB through the home activity and returns column 0 of every row as a string, in the
     * order the cursor returns them, because the callers' queries have no ORDER BY.
     */
    private static List<String> column(Admin_HomePage home, String sql) {
        SQLiteDatabase db = home.openOrCreateDatabase("SIV_DB", 0, null);
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        // The database is closed after the cursor, which try-with-resources has already closed.
        db.close();
        return out;
    }
}
