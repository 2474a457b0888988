/*
 * Sets up the shared state each Robolectric test needs before it touches a screen. openHome chains
 * the helpers: login writes the user's IDs and roles into shared preferences, the home activity is
 * built, and waitFor pumps the main looper until SIV_DB has Level rows and the sandbox count is
 * shown. The activity starts still pending are then drained. settle builds on waitFor by treating
 * an open ProgressDialog as an unanswered request. Seed edits and the spinner property are global
 * to the JVM, so openHomeWithAnEmptySandbox removes its sandbox and realSpinners is paired with
 * defaultSpinners.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivelor.skillinvillage.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the stub server (started once, in-process, with the app pointed at it), a
 * logged-in user put where the login puts it, and a wait for Retrofit's callbacks on the main
 * looper.
 */
public final class TestSupport {
    /**
     * One server for the whole run and never stopped here, so a change to its seed reaches every
     * later test unless it is undone.
     */
    private static StubServer server;

    private TestSupport() {
    }

    /** The running stub server, started on first use. */
    public static synchronized StubServer server() {
        // The method is synchronized, so two first calls cannot start two servers.
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                // Rethrown unchecked so that callers such as setUp need no throws clause.
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Stores the seed user with this ID as the login does, and returns it. */
    public static JsonObject login(String userId) {
        JsonObject user = server().user(userId);
        Context context = RuntimeEnvironment.getApplication();
        Class_SaveSharedPreference.setPREF_UserID(context, StubServer.str(user, "User_ID"));
        Class_SaveSharedPreference.setUserName(context, StubServer.str(user, "User_Name"));
        Class_SaveSharedPreference.setPREF_RoleName(context, StubServer.str(user, "Role_Name"));
        // The employee ID and role go to a second preferences file; apply() updates the in-memory
        // values at once, before the home activity reads them.
        context.getSharedPreferences("sharedpreferencebook_usercredential", Context.MODE_PRIVATE).edit()
                .putString("KeyValue_employeeid", StubServer.str(user, "Employee_ID"))
                .putString("KeyValue_employeeRoleName", StubServer.str(user, "Employee_RoleName"))
                .apply();
        return user;
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up ten seconds from now; with the 10 ms sleep that is roughly a thousand passes at
        // most.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs any posted callbacks before the check, so a condition that already
            // holds returns after a single pass.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns even though the condition
                // may not hold.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the main looper until no progress dialog is showing: each request of the screens opens
     * one that its callback closes, so every request made so far has been answered.
     */
    public static void settle() {
        // This only waits for requests that show a ProgressDialog; if none has been shown yet, it
        // returns after one idle pass.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /**
     * Starts Admin_HomePage as the logged-in seed user and returns it once its summary is shown and
     * SIV_DB is filled.
     */
    public static Admin_HomePage openHome(String userId) {
        login(userId);
        Admin_HomePage home = Robolectric.buildActivity(Admin_HomePage.class).setup().get();
        waitFor(() -> count(home, "Level") > 0 && home.sandcount_TV.getText().length() > 0);
        // The permission request is an activity start too; tests look at the starts that follow.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        return home;
    }

    /** Like openHome("U1"), with one more 2026-27 sandbox, Lake Sandbox, that has no clusters. */
    public static Admin_HomePage openHomeWithAnEmptySandbox() {
        JsonArray sandboxes = server().seed.getAsJsonArray("sandboxes");
        // JsonParser.parseString parses leniently, which is why single quotes are accepted here.
        JsonObject lake = JsonParser.parseString("{'Sandbox_ID':'14','Sandbox_Name':'Lake Sandbox','Academic_ID':'2'}").getAsJsonObject();
        sandboxes.add(lake);
        try {
            return openHome("U1");
        } finally {
            // Removed whether or not openHome succeeds, so the next test sees the seed without
            // Lake Sandbox.
            sandboxes.remove(lake);
        }
    }

    /** The number of rows in a SIV_DB table. */
    public static int count(Context context, String table) {
        // Opens and closes SIV_DB on every call; the table name is joined into the SQL as given,
        // so callers pass fixed names.
        SQLiteDatabase db = context.openOrCreateDatabase("SIV_DB", Context.MODE_PRIVATE, null);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }

    /**
     * Spinners then report a selection as a device does: on layout, and not at all for an empty
     * list (the test default reports each setSelection at once, even with nothing to select).
     * Tests that call this undo it with defaultSpinners.
     */
    public static void realSpinners() {
        // A JVM-wide system property that Robolectric reads, so it stays set for later tests until
        // defaultSpinners clears it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    public static void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }
}
