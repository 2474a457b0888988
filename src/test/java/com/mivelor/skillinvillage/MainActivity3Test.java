/*
 * Checks MainActivity3's student list and its marks dialog: a row's edit button opens an
 * AlertDialog for marks A and B, and its positive button writes their sum into that row's total.
 * The activity starts with no intent, so its 26 rows come from the activity itself, from "John" to
 * "MIRA LUND". row() builds each row fresh through the adapter, so a total read after a dialog
 * closes reflects the adapter's current data and not an old view.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheStudentsAndTotalsMarksEnteredInTheDialog() {
        MainActivity3 activity = Robolectric.setupActivity(MainActivity3.class);
        ListView list = activity.findViewById(R.id.listView);

        // Every one of the 26 students is listed, and an untouched total reads "0".
        assertEquals(26, list.getAdapter().getCount());
        assertEquals("John", ((TextView) row(list, 0).findViewById(R.id.studentname_tv)).getText().toString());
        assertEquals("MIRA LUND", ((TextView) row(list, 25).findViewById(R.id.studentname_tv)).getText().toString());
        assertEquals("0", ((TextView) row(list, 3).findViewById(R.id.total_et)).getText().toString());

        row(list, 3).findViewById(R.id.editid).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("ARINA", ((TextView) dialog.findViewById(R.id.tvStudentName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etDialogMarksA)).setText("7");
        ((EditText) dialog.findViewById(R.id.etDialogMarksB)).setText("5");
        // Marks 7 and 5 make a total of 12 in row 3 only; row 4 still reads "0".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("12", ((TextView) row(list, 3).findViewById(R.id.total_et)).getText().toString());
        assertEquals("0", ((TextView) row(list, 4).findViewById(R.id.total_et)).getText().toString());

        // A mark too large for a whole number keeps both marks as they were.
        row(list, 3).findViewById(R.id.editid).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogMarksA)).setText("99999999999");
        ((EditText) dialog.findViewById(R.id.etDialogMarksB)).setText("1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter the marks as whole numbers", ShadowToast.getTextOfLatestToast());
        assertEquals("12", ((TextView) row(list, 3).findViewById(R.id.total_et)).getText().toString());
    }
}
