/*
 * Lists attendance history entries from a fixed array, one row per Class_AttendanceHistory with
 * serial number, level and lesson, present and absent counts, boys and girls, update time and who
 * updated it. getView reuses rows through a Holder in the view tag, switches parts of the row on
 * or off from the schedule status and from whether an image link exists, and gives the download
 * icon a click handler that opens that link. The array is read directly by position, both when
 * binding and when the icon is clicked.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_AttendanceHistory;

public class Adapter_attendanceHistory extends BaseAdapter {

    private Context context;
    /**
     * Held as passed in; getCount and getItem index it directly, so list positions match array
     * indexes.
     */
    Class_AttendanceHistory[] arryAttendancehistory;
    /**
     * Reassigned on every getView call, so it holds only the row being bound at that moment.
     */
    Class_AttendanceHistory Attendancehistory_obj;

    public Adapter_attendanceHistory(Context context, Class_AttendanceHistory[] arryAttendancehistory) {
        this.context = context;
        this.arryAttendancehistory = arryAttendancehistory;
    }

    @Override
    public int getCount() {
        return arryAttendancehistory.length;
    }

    @Override
    public Object getItem(int position) {

        Log.e("getItem position", "x");
        return arryAttendancehistory[position];

    }

    @Override
    public long getItemId(int position) {


        Log.e("getItemId position", Integer.toString(position));
        // Row id is the position itself, so the third row has id 2.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Log.e("view", "View");
        // This fresh holder is dropped when a recycled row already carries one in its tag.
        Holder holder = new Holder();

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.adapter_attendancehistory, parent, false);
            holder.attendancehistory_cardview = convertView.findViewById(R.id.attendancehistory_cardview);
            holder.slno_tv = convertView.findViewById(R.id.slno_tv);
            holder.levelname_tv = convertView.findViewById(R.id.levelname_tv);
            holder.lessonname_tv = convertView.findViewById(R.id.lessonname_tv);
            holder.presentcount_tv = convertView.findViewById(R.id.presentcount_tv);
            holder.absentcount_tv = convertView.findViewById(R.id.absentcount_tv);
            holder.noboys_tv = convertView.findViewById(R.id.noboys_tv);
            holder.nogirls_tv = convertView.findViewById(R.id.nogirls_tv);
            holder.updatedon_tv = convertView.findViewById(R.id.updatedon_tv);
            holder.download_iv = convertView.findViewById(R.id.download_iv);
            holder.imagenottaken_tv = convertView.findViewById(R.id.imagenottaken_tv);
            holder.updatedby_tv = convertView.findViewById(R.id.updatedby_tv);
            holder.schedulestatus_tv = convertView.findViewById(R.id.schedulestatus_tv);
            holder.studentdetails_ll = convertView.findViewById(R.id.studentdetails_ll);
            holder.schedulestatusclassnottaken_tv = convertView.findViewById(R.id.schedulestatusclassnottaken_tv);
            Log.e("Inside If convertView1", "Inside If convertView1");
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
            Log.e("else convertView", "else convertView1");
        }


        // getItem returns the array entry at this position, cast back to the model type.
        Attendancehistory_obj = (Class_AttendanceHistory) getItem(position);
        Log.e("attendancehistory", "attendancehistory");
        // A null entry leaves the row's views as they were, including text left from a recycled
        // row.
        if (Attendancehistory_obj != null) {
            Log.e("attendancehistory", "entered");
            // Serial numbers start at 1: position 0 shows "1".
            holder.slno_tv.setText(String.valueOf(position + 1));
            holder.levelname_tv.setText(Attendancehistory_obj.getStr_levelname());
            holder.lessonname_tv.setText(Attendancehistory_obj.getStr_lessonname());
            holder.presentcount_tv.setText(Attendancehistory_obj.getStr_presentcount());
            holder.absentcount_tv.setText(Attendancehistory_obj.getStr_absentcount());
            holder.noboys_tv.setText(Attendancehistory_obj.getStr_boyscount());
            holder.nogirls_tv.setText(Attendancehistory_obj.getStr_girlscount());
            holder.updatedon_tv.setText(Attendancehistory_obj.getStr_updatedon());

            // Status checks ignore case, so "lesson pending" also shows the pending label.
            if (Attendancehistory_obj.getStr_schedule_status().equalsIgnoreCase("Lesson Pending")) {
                holder.schedulestatus_tv.setVisibility(View.VISIBLE);
            } else {
                holder.schedulestatus_tv.setVisibility(View.GONE);
            }

            if (Attendancehistory_obj.getStr_schedule_status().equalsIgnoreCase("Not Taken")) {
                // INVISIBLE rather than GONE hides the student details but keeps their space in
                // the layout.
                holder.studentdetails_ll.setVisibility(View.INVISIBLE);
                holder.schedulestatusclassnottaken_tv.setVisibility(View.VISIBLE);
            } else {
                holder.studentdetails_ll.setVisibility(View.VISIBLE);
                holder.schedulestatusclassnottaken_tv.setVisibility(View.GONE);
            }

            // Both null and empty values clear the text, so a recycled row does not keep the
            // previous name.
            if (Attendancehistory_obj.getStr_updatedby() != null && !Attendancehistory_obj.getStr_updatedby().isEmpty()) {
                holder.updatedby_tv.setText(Attendancehistory_obj.getStr_updatedby());
            } else {
                holder.updatedby_tv.setText("");
            }
            // Trimmed before the check, so a link of only spaces counts as no image and shows the
            // not-taken label.
            if (arryAttendancehistory[position].getStr_image() != null && !arryAttendancehistory[position].getStr_image().trim().isEmpty()) {
                holder.download_iv.setVisibility(View.VISIBLE);
                holder.imagenottaken_tv.setVisibility(View.GONE);
            } else {
                holder.download_iv.setVisibility(View.GONE);
                holder.imagenottaken_tv.setVisibility(View.VISIBLE);
            }

            // Opens the attendance image link in an external viewer
            holder.download_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the array rather than the shared field, which by click time may point
                    // at another row.
                    String str_url = arryAttendancehistory[position].getStr_image();
                    Log.e("url", str_url);
                    try {
                        // Any failure, such as no app able to open the link, is caught and its
                        // text shown in a toast.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str_url));
                        context.startActivity(browserIntent);
                    } catch (Exception e) {
                        String strr = String.valueOf(e);
                        Log.e("error", strr);
                        Toast.makeText(context.getApplicationContext(), "" + strr, Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }
        return convertView;
    }

    /**
     * Views found once per inflated row and reused for as long as that view is recycled.
     */
    private class Holder {
        CardView attendancehistory_cardview, nohistory_cardview;
        TextView slno_tv, levelname_tv, lessonname_tv, presentcount_tv, absentcount_tv, noboys_tv, nogirls_tv, updatedon_tv, paidamt_tv, paymentmode_tv, paymentreceiptlink_tv,
                interest_tv, updatedby_tv, schedulestatus_tv, imagenottaken_tv, schedulestatusclassnottaken_tv;
        ImageView download_iv;
        LinearLayout studentdetails_ll;

    }
}
