/*
 * Robolectric tests that drive the app's list and RecyclerView adapters directly. Each test builds
 * an adapter over two model rows, asks it for row views or binds view holders, and reads the
 * TextViews back by id. Shared helpers build the models and look up texts, and every row inflates
 * into one LinearLayout parent made from the application context. Tests that need dialogs, layout
 * or toasts attach a ListView to a real Activity and idle the main looper after each click, so
 * posted work runs before the asserts.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.skillinvillage.adapter.AccountSummaryListAdapter;
import com.mivelor.skillinvillage.adapter.AccountSummaryPendingListAdapter;
import com.mivelor.skillinvillage.adapter.Adapter_copaymenthistory;
import com.mivelor.skillinvillage.adapter.AttendanceSummaryListAdapterDetailed;
import com.mivelor.skillinvillage.adapter.DocView_DownloadAdapter_admin;
import com.mivelor.skillinvillage.adapter.Doc_DownloadKeyAnsAdapter;
import com.mivelor.skillinvillage.adapter.EventlistAdapter;
import com.mivelor.skillinvillage.adapter.LessonPlanAdapter_new;
import com.mivelor.skillinvillage.adapter.LessonPlanAdapter_new1;
import com.mivelor.skillinvillage.adapter.StudentAdapter;
import com.mivelor.skillinvillage.model.Class_PaymenthistoryList;
import com.mivelor.skillinvillage.model.LessonQuestion;
import com.mivelor.skillinvillage.model.LessonQuestion_list;
import com.mivelor.skillinvillage.model.LstAccountSummary;
import com.mivelor.skillinvillage.model.LstAccountSummaryPending;
import com.mivelor.skillinvillage.model.LstAttendanceSummaryDetailed;
import com.mivelor.skillinvillage.util.Eventlist;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Each adapter is handed two rows; the tests read the row views it returns. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Application context for the tests that need no Activity; the adapters inflate their rows
     * with it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Parent passed to getView and createViewHolder so row layouts inflate with layout params; it
     * is never attached to a window.
     */
    private final LinearLayout parent = new LinearLayout(context);

    /**
     * Reads a row child by id as a string; it throws ClassCastException if the id is not a
     * TextView and NullPointerException if the row lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a student with every mark blank and every part's maximum at "10", so the edit dialog
     * shows "Max: 10" and any part left empty trips the dialog's empty check.
     */
    private static EditModel student(String name) {
        EditModel m = new EditModel();
        m.studentname = name;
        m.AssementMarks = "";
        m.Flag = "Pending";
        m.Assessment_MarksA = m.Assessment_MarksB = m.Assessment_MarksC = m.Assessment_MarksD = m.Assessment_MarksE = "";
        m.MaxMarks_partA = m.MaxMarks_partB = m.MaxMarks_partC = m.MaxMarks_partD = m.MaxMarks_partE = "10";
        return m;
    }

    @Test
    public void customeAdapterSavesDialogMarksWithTheirTotalAndFlagsAnEmptyField() {
        // A real Activity is needed here because the row's edit button opens an AlertDialog, which
        // the application context cannot host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditModel a1 = student("Student A1");
        CustomeAdapter adapter = new CustomeAdapter(activity, new ArrayList<>(Arrays.asList(a1, student("Student A2"))), activity);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        // Idling lets the ListView's pending layout run, so getChildAt returns bound rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Student A2", text(list.getChildAt(1), R.id.studentname_tv));

        list.getChildAt(0).findViewById(R.id.editid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Max: 10", ((TextView) dialog.findViewById(R.id.etDialogMaxlifeskills)).getText().toString());
        // The blank last mark should be rejected. It later becomes 3, and 8 + 7.5 + 4 + 5 + 3
        // gives the 27.5 total asserted below, so decimal parts are summed as decimals.
        String[] marks = {"8", "7.5", "4", "5", ""};
        int[] ids = {R.id.etDialogMarksA, R.id.etDialogMarksB, R.id.etDialogvocabulary, R.id.etDialogwriting, R.id.etDialoglifeskills};
        for (int i = 0; i < ids.length; i++) ((EditText) dialog.findViewById(ids[i])).setText(marks[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText lifeSkills = dialog.findViewById(R.id.etDialoglifeskills);
        // With one field empty, the positive button keeps the dialog open, puts the error on that
        // field and leaves the model untouched, so part A is still blank even though 8 was typed.
        assertTrue(dialog.isShowing());
        assertEquals("Empty not allowed", lifeSkills.getError().toString());
        assertEquals("", a1.getAssessment_MarksA());

        lifeSkills.setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once all parts are filled, the dialog closes, the marks and total are written to the
        // model, and the row is rebound so its present marker shows.
        assertFalse(dialog.isShowing());
        assertEquals("8", a1.getAssessment_MarksA());
        assertEquals("27.5", a1.getTotalmarks());
        assertEquals("27.5", text(list.getChildAt(0), R.id.total_et));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.studentpresent_tv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.studentabsent_tv).getVisibility());
    }

    @Test
    public void customeAdapterShowsAnEmptyListAndRowsAddedLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<EditModel> students = new ArrayList<>();
        CustomeAdapter adapter = new CustomeAdapter(activity, students, activity);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list gives the ListView no children.
        assertEquals(0, list.getChildCount());

        students.addAll(Arrays.asList(student("Student A1"), student("Student A2")));
        adapter.notifyDataSetChanged();
        // A ListView only creates child views during layout, so after the data change the list is
        // measured and laid out at a fixed 480 by 800 to build rows for the two added students.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A second change notification followed by another layout checks that the rows are
        // rebuilt, not only kept from the first pass.
        adapter.notifyDataSetChanged();
        list.layout(0, 0, 480, 800);
        assertEquals("Student A2", text(list.getChildAt(1), R.id.studentname_tv));
    }

    @Test
    public void studentAdapterTotalsTypedMarksAndKeepsThemWhenARowIsReused() {
        StudentAdapter adapter = new StudentAdapter(context, Arrays.asList("Student A1", "Student A2"));
        // StudentAdapter is driven through getView without a ListView, so the test controls which
        // view is reused for which position.
        View row = adapter.getView(0, null, parent);
        ((EditText) row.findViewById(R.id.editid)).setText("12");
        ((EditText) row.findViewById(R.id.markspartb_et)).setText("5");
        // Typing into either marks field updates the total at once: 12 + 5 = 17.
        assertEquals("17", text(row, R.id.total_et));
        ((EditText) row.findViewById(R.id.editid)).setText("3000000000");
        // 3000000000 is beyond the int range, so it is rejected with a toast and the total keeps
        // its last good value of 17.
        assertEquals("17", text(row, R.id.total_et));
        assertEquals("Enter the marks as whole numbers", ShadowToast.getTextOfLatestToast());

        // Reusing position 0's view for position 1 must show that student's blank marks, so typed
        // marks are held per position rather than left in the recycled EditTexts.
        adapter.getView(1, row, parent);
        assertEquals("Student A2", text(row, R.id.studentname_tv));
        assertEquals("", text(row, R.id.editid));
        assertEquals("", text(row, R.id.total_et));
        ((EditText) row.findViewById(R.id.editid)).setText("3");
        assertEquals("3", text(row, R.id.total_et));

        // Binding the same view back to position 0 restores 12, 5 and the total 17, so what was
        // typed for position 1 did not overwrite position 0's marks.
        adapter.getView(0, row, parent);
        assertEquals("12", text(row, R.id.editid));
        assertEquals("5", text(row, R.id.markspartb_et));
        assertEquals("17", text(row, R.id.total_et));
    }

    /**
     * Builds a question row; the serial number is passed in, not derived from the position.
     */
    private static LessonQuestion_list question(String slno, String name, String id) {
        LessonQuestion_list q = new LessonQuestion_list();
        q.setStr_slno(slno);
        q.setQuestionName(name);
        q.setLessonQuestionID(id);
        return q;
    }

    @Test
    public void lessonPlanAdapterNew1ReturnsTickedRows() {
        LessonQuestion_list[] rows = {question("1", "Warm-up done", "11"), question("2", "Homework set", "12")};
        LessonPlanAdapter_new1 adapter = new LessonPlanAdapter_new1(context, rows);
        View row1 = adapter.getView(1, null, parent);
        assertEquals("2", text(row1, R.id.slno_tv));
        assertEquals("Homework set", text(row1, R.id.lessonplan_tv));
        assertEquals("12", text(row1, R.id.lessonplanID_tv));
        // Binding row 0 as well shows that getvalue returns only the rows whose box was ticked,
        // not every row bound.
        adapter.getView(0, null, parent);

        row1.findViewById(R.id.lessonplan_cb).performClick();
        // getvalue answers with the ticked question objects themselves, here an array holding only
        // rows[1].
        assertArrayEquals(new LessonQuestion_list[]{rows[1]}, adapter.getvalue());
    }

    @Test
    public void lessonPlanAdapterNewShowsQuestionsAndRecordsEachTickForItsOwnQuestion() {
        ArrayList<LessonQuestion> rows = new ArrayList<>();
        for (String id : new String[]{"21", "22"}) {
            LessonQuestion q = new LessonQuestion();
            q.setLessonQuestionID(id);
            q.setQuestionName("Question " + id);
            rows.add(q);
        }
        LessonPlanAdapter_new adapter = new LessonPlanAdapter_new(context, rows);
        View row1 = adapter.getView(1, null, parent);
        assertEquals("Question 22", text(row1, R.id.LP_Question_TV));
        assertEquals("22", text(row1, R.id.LP_Question_ID_TV));
        // Binding a question sets its answer to "No" before any tick, so unticked questions still
        // carry a value.
        assertEquals("No", rows.get(1).getScheduleLessonAnswer());

        row1.findViewById(R.id.lessonplan_cb).performClick();
        assertEquals("Yes", rows.get(1).getScheduleLessonAnswer());
        // The ticked row's view recycled for question 21 neither ticks it nor loses 22's tick.
        adapter.getView(0, row1, parent);
        assertEquals("No", rows.get(0).getScheduleLessonAnswer());
        assertEquals("Yes", rows.get(1).getScheduleLessonAnswer());
    }

    @Test
    public void eventlistAdapterShowsNameAndType() {
        // Eventlist takes the name first and the type second; the adapter puts the name in tv_date
        // and the type in tv_event.
        EventlistAdapter adapter = new EventlistAdapter(new ArrayList<>(Arrays.asList(
                new Eventlist("Sports day", "Holiday"), new Eventlist("Parents meet", "Meeting"))), context);
        View row = adapter.getView(1, null, parent);
        assertEquals("Parents meet", text(row, R.id.tv_date));
        assertEquals("Meeting", text(row, R.id.tv_event));
    }

    @Test
    public void paymentHistoryAdapterShowsNumberedPayments() {
        Class_PaymenthistoryList[] rows = new Class_PaymenthistoryList[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = new Class_PaymenthistoryList();
            // Each row gets a different date and amount, so position 1 can be told apart from
            // position 0 in every field.
            rows[i].setStr_paymentdate("0" + (i + 1) + "-06-2024");
            rows[i].setStr_paymentamount(i == 0 ? "500" : "750");
            rows[i].setStr_paymentmode("Cash");
            rows[i].setStr_paymentreceivedby("Trainer One");
        }
        View row = new Adapter_copaymenthistory(context, rows).getView(1, null, parent);
        // The serial number is the position plus one, so position 1 shows "2".
        assertEquals("2", text(row, R.id.slno_tv));
        assertEquals("02-06-2024", text(row, R.id.paymentdate_tv));
        assertEquals("750", text(row, R.id.amountpaid_tv));
        assertEquals("Cash", text(row, R.id.paymentmode_tv));
        assertEquals("Trainer One", text(row, R.id.paymentreceivedby_tv));
    }

    /**
     * Creates a holder of view type 0 and binds it to one position through RecyclerView.Adapter's
     * createViewHolder and bindViewHolder. These call the adapter's onCreateViewHolder and
     * onBindViewHolder, so a card can be checked without a RecyclerView or a layout pass.
     */
    private <H extends RecyclerView.ViewHolder> View card(RecyclerView.Adapter<H> adapter, int position) {
        H holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void questionPaperAdapterShowsNameSandboxAndLevel() {
        ArrayList<QunPaperDoc_Module_Admin> rows = new ArrayList<>(Arrays.asList(
                new QunPaperDoc_Module_Admin("Paper 1", "http://127.0.0.1/p1.pdf", "QP", "Sandbox One", "Level 1"),
                new QunPaperDoc_Module_Admin("Paper 2", "http://127.0.0.1/p2.pdf", "QP", "Sandbox Two", "Level 2")));
        // Only position 1 is bound; its name, sandbox and level come from the first, fourth and
        // fifth constructor arguments.
        View card = card(new DocView_DownloadAdapter_admin(context, rows), 1);
        assertEquals("Paper 2", text(card, R.id.tv_docName));
        assertEquals("Sandbox Two", text(card, R.id.tv_doc_sandboxname));
        assertEquals("Level 2", text(card, R.id.tv_doc_levelname));
    }

    @Test
    public void keyAnswerAdapterShowsItsCardsAndDownloadsTheDocument() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "key answers".getBytes();
        // The handler answers each request on this path with a 200 and the fixed body, then closes
        // the exchange so the client sees the end of the response.
        server.createContext("/keys2.pdf", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/keys2.pdf";
            ArrayList<KeyAnsDoc_Module> rows = new ArrayList<>(Arrays.asList(
                    new KeyAnsDoc_Module("Keys 1", url, "KA", "Sandbox One", "Level 1"),
                    new KeyAnsDoc_Module("Keys 2", url, "KA", "Sandbox Two", "Level 2")));
            View card = card(new Doc_DownloadKeyAnsAdapter(context, rows), 1);
            assertEquals("Keys 2", text(card, R.id.tv_docName));
            assertEquals("Sandbox Two", text(card, R.id.tv_doc_sandboxname));
            assertEquals("Level 2", text(card, R.id.tv_doc_levelname));

            card.findViewById(R.id.doc_download_iv).performClick();
            // The download finishes asynchronously. The test polls up to 100 times at 50 ms, about
            // five seconds, idling the main looper each time so the completion toast can be
            // posted.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Downloaded Keys 2", ShadowToast.getTextOfLatestToast());
            // The document is saved in the app's files directory under its display name, with the
            // bytes exactly as served.
            assertEquals("key answers", new String(Files.readAllBytes(new File(context.getFilesDir(), "Keys 2").toPath())));
        } finally {
            // Stopping with zero delay in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void searchFiltersPassOverRowsWithoutANameAndRefreshTheList() {
        LstAttendanceSummaryDetailed two = new LstAttendanceSummaryDetailed();
        two.setEmployeeName("Trainer Two");
        // The first row has no name, so each filter must pass over a missing name without
        // throwing.
        ArrayList<LstAttendanceSummaryDetailed> attendance = new ArrayList<>(Arrays.asList(new LstAttendanceSummaryDetailed(), two));
        // Each adapter gets a copy of the source list, while the original goes to filter as the
        // full set to search. Filtering therefore replaces the adapter's rows without altering the
        // source.
        AttendanceSummaryListAdapterDetailed byEmployee = new AttendanceSummaryListAdapterDetailed(context, new ArrayList<>(attendance));
        // A one-element array lets the anonymous observer count change notifications from inside
        // its callback.
        int[] changes = {0};
        byEmployee.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The match ignores case, so "two" finds "Trainer Two", and the filter notifies observers
        // exactly once.
        byEmployee.filter("two", attendance);
        assertEquals(1, byEmployee.getCount());
        assertEquals(1, changes[0]);

        LstAccountSummaryPending pending = new LstAccountSummaryPending();
        pending.setEmployeeName("Trainer Two");
        ArrayList<LstAccountSummaryPending> payments = new ArrayList<>(Arrays.asList(new LstAccountSummaryPending(), pending));
        AccountSummaryPendingListAdapter byTrainer = new AccountSummaryPendingListAdapter(context, new ArrayList<>(payments));
        // The same check for pending payments, matched on employee name.
        byTrainer.filter("two", payments);
        assertEquals(1, byTrainer.getCount());

        LstAccountSummary college = new LstAccountSummary();
        college.setInstituteName("Hill East College");
        ArrayList<LstAccountSummary> accounts = new ArrayList<>(Arrays.asList(new LstAccountSummary(), college));
        AccountSummaryListAdapter byInstitute = new AccountSummaryListAdapter(context, new ArrayList<>(accounts));
        // Account summaries are matched on institute name instead: "college" finds "Hill East
        // College".
        byInstitute.filter("college", accounts);
        assertEquals(1, byInstitute.getCount());
    }
}
