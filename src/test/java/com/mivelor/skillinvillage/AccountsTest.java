/*
 * Tests the accounts screens end to end under Robolectric. Each test opens the home screen as user
 * U1 through TestSupport, then reaches a screen by clicking its tile or by building the activity
 * directly. It picks spinner entries by their visible text and polls with TestSupport.waitFor
 * until the list or chart shows the expected values. started and next consume the activity start
 * that the previous click recorded. choose and settle wait out replies that arrive later. rows and
 * bars turn views into strings that one assertEquals can compare.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The accounts menu, the per-institute list, the trainer-pending list and the two report charts. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /** The intent of the activity that was started last, checked to be for this class. */
    private static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once. When nothing was started it returns null, and the next line throws
        // NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // setup() takes the activity through create, start and resume with the started intent, so
        // the new screen sees whatever extras the click put on it.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static void settle() {
        // Done once no dialog is in front, either because none was ever shown or because the
        // latest one has been dismissed.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    private static void choose(Activity screen, int spinnerId, String name) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Polls because the spinner can still be empty when the screen opens. The first entry
        // whose toString equals name exactly is selected, so the match is case-sensitive.
        TestSupport.waitFor(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals(name)) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Lets any dialog that the new selection brings up close before the caller reads the
        // screen.
        settle();
    }

    private static List<String> rows(ListView list, int... ids) {
        List<String> out = new ArrayList<>();
        // The adapter check lets rows return an empty list before the screen has set an adapter,
        // so waitFor can poll it from the start.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Asking the adapter for a fresh view at every position reads all rows, whether laid
            // out or not, and follows any search filter the adapter applies.
            View row = list.getAdapter().getView(i, null, list);
            List<String> cells = new ArrayList<>();
            for (int id : ids) {
                cells.add(((TextView) row.findViewById(id)).getText().toString());
            }
            // A row whose four cells hold Hill East School, 10000, 8700 and 1300 becomes Hill East
            // School/10000/8700/1300.
            out.add(String.join("/", cells));
        }
        return out;
    }

    private static String bars(BarChart chart) {
        // A chart without data gives an empty string, which the last step of
        // reportsChartTheChosenInstitute waits for.
        if (chart.getData() == null) {
            return "";
        }
        List<String> out = new ArrayList<>();
        for (BarEntry e : chart.getData().getDataSet().getEntries()) {
            // Both coordinates are cut to int, so an entry at x 1.0 and y 10000.0 reads 1:10000.
            out.add((int) e.getX() + ":" + (int) e.getY());
        }
        return String.join(" ", out);
    }

    private static Accounts_Home openAccounts() {
        // Opens the home screen as U1 and taps the accounts tile. next then builds Accounts_Home
        // from the intent that the tap started.
        TestSupport.openHome("U1").findViewById(R.id.accounts_Summary_LL).performClick();
        return next(Accounts_Home.class);
    }

    @After
    public void defaultSpinners() {
        // Runs after every test, so the realSpinners switch made in
        // aSandboxWithoutClustersListsNoClusterOfAnotherSandbox does not reach the next test.
        TestSupport.defaultSpinners();
    }

    @Test
    public void summaryListsTheClustersInstitutesAndSearchesThem() {
        openAccounts().findViewById(R.id.accounts_Summary_list_LL).performClick();
        AccountSummary screen = next(AccountSummary.class);
        choose(screen, R.id.year_SP, "2026-27");
        ListView list = screen.findViewById(R.id.listview_accountlist);
        int[] cells = {R.id.instname_TV, R.id.receivable_TV, R.id.rcvd_TV, R.id.bal_TV};
        // The list fills only after the reply arrives, so the test waits for two rows before
        // comparing.
        TestSupport.waitFor(() -> rows(list, cells).size() == 2);
        assertEquals(List.of("Hill East School/10000/8700/1300", "Hill East College/4000/1500/2500"), rows(list, cells));
        assertEquals("Total count : 2", ((TextView) screen.findViewById(R.id.accountcount_TV)).getText().toString());

        choose(screen, R.id.cluster_SP, "Hill West");
        TestSupport.waitFor(() -> rows(list, cells).size() == 1);
        // A cluster with nothing received still lists its institute, with zeros in every amount
        // cell.
        assertEquals(List.of("Hill West School/0/0/0"), rows(list, cells));

        choose(screen, R.id.cluster_SP, "Hill East");
        TestSupport.waitFor(() -> rows(list, cells).size() == 2);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("COLLEGE");
        // This is read right after setText with no wait, so the filter must apply synchronously.
        // COLLEGE matching Hill East College shows that the search ignores case.
        assertEquals(List.of("Hill East College/4000/1500/2500"), rows(list, cells));
    }

    @Test
    public void trainerPendingListsUnpassedPaymentsPerInstituteAndTrainer() {
        TestSupport.openHome("U1");
        // Built directly instead of through the accounts menu, and the trainer-pending link is
        // then clicked on it.
        AccountSummary summary = Robolectric.buildActivity(AccountSummary.class).setup().get();
        summary.findViewById(R.id.trainerpending_details_LL).performClick();
        Account_Trainer_pending screen = next(Account_Trainer_pending.class);
        choose(screen, R.id.year_SP, "2026-27");
        ListView list = screen.findViewById(R.id.listview_pendingaccountlist);
        int[] cells = {R.id.instname_TV, R.id.trainer_TV, R.id.paymentcount_TV, R.id.bal_TV};
        TestSupport.waitFor(() -> rows(list, cells).size() == 3);
        // Each trainer gets one row per institute, so Trainer Two appears once for the school and
        // once for the college.
        assertEquals(List.of("Hill East School/Trainer One/1/1000", "Hill East School/Trainer Two/1/700", "Hill East College/Trainer Two/1/1500"), rows(list, cells));

        ((EditText) screen.findViewById(R.id.etSearch)).setText("two");
        // The lowercase search two finds Trainer Two in the trainer cell, so the search covers
        // that column and ignores case.
        assertEquals(List.of("Hill East School/Trainer Two/1/700", "Hill East College/Trainer Two/1/1500"), rows(list, cells));
    }

    @Test
    public void listsShowTheLatestSelectionWhenRepliesComeOutOfOrder() {
        TestSupport.openHome("U1");
        AccountSummary summary = Robolectric.buildActivity(AccountSummary.class).setup().get();
        Account_Trainer_pending pending = Robolectric.buildActivity(Account_Trainer_pending.class).setup().get();
        // A slow network: Hill West's replies come only after Hill East's have been shown.
        CountDownLatch eastShown = new CountDownLatch(1);
        // For enqueued calls the interceptor runs on an OkHttp worker thread. Blocking on the
        // latch therefore holds back only requests with Cluster_ID 22 and leaves the main thread
        // free.
        OkHttpClient slowWest = new OkHttpClient.Builder().addInterceptor(chain -> {
            if ("22".equals(chain.request().url().queryParameter("Cluster_ID"))) {
                try {
                    eastShown.await();
                } catch (InterruptedException e) {
                    // Interceptor.intercept may throw only IOException, so an interrupt is wrapped
                    // in one.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
        // Both screens get the same slowed service. Its main-thread callback executor copies
        // Class_ApiUtils, so replies still reach the screens on the main thread.
        summary.userService1 = pending.userService1 = new Retrofit.Builder().baseUrl(TestSupport.server().baseUrl())
                .client(slowWest).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(Interface_userservice.class);
        ListView summaryList = summary.findViewById(R.id.listview_accountlist);
        ListView pendingList = pending.findViewById(R.id.listview_pendingaccountlist);
        Object[][] screens = {{summary, summaryList, 2}, {pending, pendingList, 3}};
        for (Object[] screen : screens) {
            choose((Activity) screen[0], R.id.year_SP, "2026-27");
            Spinner cluster = ((Activity) screen[0]).findViewById(R.id.cluster_SP);
            // Selecting entry 1 and then entry 0 sends one request that the interceptor holds and
            // one that goes straight through.
            cluster.setSelection(1);
            cluster.setSelection(0);
            // Waiting for the later selection's count shows that its reply was displayed while the
            // earlier request was still held.
            TestSupport.waitFor(() -> rows((ListView) screen[1], R.id.instname_TV).size() == (int) screen[2]);
        }
        // Opening the latch releases the held requests, so their replies now arrive after the
        // newer ones.
        eastShown.countDown();
        TestSupport.settle();
        // Counts of 2 and 3 are those of the later selection, so the late replies did not
        // overwrite the lists.
        assertEquals(2, rows(summaryList, R.id.instname_TV).size());
        assertEquals(3, rows(pendingList, R.id.instname_TV).size());
    }

    @Test
    public void aSandboxWithoutClustersListsNoClusterOfAnotherSandbox() {
        TestSupport.realSpinners();
        TestSupport.openHomeWithAnEmptySandbox();
        for (Class<? extends Activity> type : List.of(AccountSummary.class, Account_Trainer_pending.class, Account_Reports.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            Spinner cluster = screen.findViewById(R.id.cluster_SP);
            Spinner institute = screen.findViewById(R.id.Inst_SP);
            choose(screen, R.id.year_SP, "2026-27");
            choose(screen, R.id.sand_sp, "Lake Sandbox");
            // institute is null on a screen whose layout has no Inst_SP, and then only the cluster
            // spinner has to empty.
            TestSupport.waitFor(() -> cluster.getCount() == 0 && (institute == null || institute.getCount() == 0));
        }
    }

    @Test
    public void reportsChartTheChosenInstitute() {
        openAccounts().findViewById(R.id.accounts_Summary_reports_LL).performClick();
        Account_Reports screen = next(Account_Reports.class);
        BarChart summary = screen.findViewById(R.id.barchart);
        BarChart pending = screen.findViewById(R.id.barchart1);
        choose(screen, R.id.year_SP, "2026-27");
        // The summary bars line up with the Hill East School list row: 8700 in bar 0, 10000 in bar
        // 1 and 1300 in bar 2. The pending bars hold a count of 2 and an amount of 1700, which is
        // the 1000 and 700 that the two trainers hold there.
        TestSupport.waitFor(() -> bars(summary).equals("0:8700 1:10000 2:1300") && bars(pending).equals("0:2 1:1700"));

        choose(screen, R.id.Inst_SP, "Hill East College");
        // The college's summary row 4000/1500/2500 and its single pending 1500 appear in the same
        // way.
        TestSupport.waitFor(() -> bars(summary).equals("0:1500 1:4000 2:2500") && bars(pending).equals("0:1 1:1500"));

        // Nothing is pending at Hill West School: its chart has no bars, none of the one before.
        choose(screen, R.id.cluster_SP, "Hill West");
        choose(screen, R.id.Inst_SP, "Hill West School");
        // The summary chart is empty too, although the summary list showed Hill West School as
        // 0/0/0.
        TestSupport.waitFor(() -> bars(summary).isEmpty() && bars(pending).isEmpty());
    }

    @Test
    public void upBackAndLogoutGoWhereEachScreenSays() {
        // Each pair is a screen and the screen that its up button and its back key must both
        // start.
        Object[][] routes = {
                {Accounts_Home.class, Admin_HomePage.class},
                {AccountSummary.class, Accounts_Home.class},
                {Account_Trainer_pending.class, AccountSummary.class},
                {Account_Reports.class, Accounts_Home.class},
        };
        for (Object[] route : routes) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) route[0];
            // android.R.id.home is the id that the action bar's up button delivers to
            // onOptionsItemSelected.
            Robolectric.buildActivity(type).setup().get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            started((Class<?>) route[1]);
            // A fresh instance is built for back, since the up press may already have finished the
            // first one.
            Robolectric.buildActivity(type).setup().get().onBackPressed();
            started((Class<?>) route[1]);
        }

        Activity screen = Robolectric.buildActivity(AccountSummary.class).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.logout_menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that the confirm button posted before checking that
        // MainActivity was started.
        ShadowLooper.idleMainLooper();
        started(MainActivity.class);
    }
}
