/*
 * Lists the students of one institute, showing name, application number, education and mobile
 * number from AdmissionSummaryList entries. Row views are inflated once and reused through a
 * Holder tag. filter rebuilds the shown list from a source list and matches admission entries on
 * one more field than the others. In this code no row gets click handling, and no row is treated
 * as a header.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.AdmissionSummaryList;

import java.util.ArrayList;
import java.util.Locale;

public class AdmissionSummaryList_InstitutewiseAdapter extends BaseAdapter {

    /**
     * Static, so all instances share one list; the constructor replaces it and filter clears and
     * refills it.
     */
    public static ArrayList<AdmissionSummaryList> AdmissionSummaryArrayList3;

    public Context context;

    /**
     * Leaves context null; getCount then uses whatever list the static field last held.
     */
    public AdmissionSummaryList_InstitutewiseAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AdmissionSummaryList_InstitutewiseAdapter(Context context, ArrayList<AdmissionSummaryList> InstitutewiseArrayList) {
        super();
        this.context = context;
        this.AdmissionSummaryArrayList3 = InstitutewiseArrayList;
    }

    @Override
    public int getCount() {
        return AdmissionSummaryArrayList3.size();
    }

    @Override
    public Object getItem(final int position) {
        Log.d("getItem position", Integer.toString(position));
        return AdmissionSummaryArrayList3.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.d("ClusterAdapter", "position: " + position);

        Holder clickHolder;
        View view;

        // With no recycled view, the layout is inflated and its views are found once and cached in
        // the Holder tag.
        if (convertView == null) {
            clickHolder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.child_adm_instwise, parent, false);

            clickHolder.relativeLayout1 = view.findViewById(R.id.relativeLayout1);

            clickHolder.stuname_TV = view.findViewById(R.id.stuname_TV);
            clickHolder.applno_TV = view.findViewById(R.id.applno_TV);
            clickHolder.edu_TV = view.findViewById(R.id.edu_TV);
            clickHolder.Mobno_TV = view.findViewById(R.id.Mobno_TV);

            clickHolder.acaid_TV = view.findViewById(R.id.acaid_TV);
            clickHolder.sandid_TV = view.findViewById(R.id.sandid_TV);
            clickHolder.clustid_TV = view.findViewById(R.id.clustid_TV);
            clickHolder.instid_TV = view.findViewById(R.id.instid_TV);

            view.setTag(clickHolder);
        } else {
            clickHolder = (Holder) convertView.getTag();
            view = convertView;
        }

        // Each position is read from the shared list at bind time, so a position past its end
        // throws IndexOutOfBoundsException.
        clickHolder.stuname_TV.setText(AdmissionSummaryArrayList3.get(position).getStudentName());
        clickHolder.applno_TV.setText(AdmissionSummaryArrayList3.get(position).getApplicationNo());
        clickHolder.edu_TV.setText(AdmissionSummaryArrayList3.get(position).getEducation());
        clickHolder.Mobno_TV.setText(AdmissionSummaryArrayList3.get(position).getMobileNo());

        return view;
    }

    // Filter by student name, mobile number and, for admissions, application number
    public void filter(String charText, ArrayList<AdmissionSummaryList> AdmissionSummaryArrayList) {
        // Lower-cased before the try, so a null query throws to the caller.
        charText = charText.toLowerCase(Locale.getDefault());
        // Cleared before the source is read, so the source must be a different list object from
        // this one.
        AdmissionSummaryArrayList3.clear();


        try {
            if (AdmissionSummaryArrayList != null) {
                // An empty query restores every source entry in its original order.
                if (charText.isEmpty() || charText.length() == 0) {
                    AdmissionSummaryArrayList3.addAll(AdmissionSummaryArrayList);
                } else {
                    for (AdmissionSummaryList mi : AdmissionSummaryArrayList) {
                        // Exact, case-sensitive compare; a null status throws and is caught below.
                        if(mi.getStatus().equals("Admission"))
                        {
                            // An entry with status "Admission" also matches on application number:
                            // the query "a12" keeps one numbered "A123". An entry with any other
                            // status stays only if its name or mobile contains "a12".
                            if (
                                    (mi.getStudentName().toLowerCase(Locale.getDefault())).contains(charText.toLowerCase())||
                                    (mi.getApplicationNo().toLowerCase(Locale.getDefault())).contains(charText.toLowerCase())||
                                    (mi.getMobileNo().toLowerCase(Locale.getDefault())).contains(charText.toLowerCase())
                            )
                            {
                                AdmissionSummaryArrayList3.add(mi);
                            }

                        }
                        else
                        {
                            if (
                                    (mi.getStudentName().toLowerCase(Locale.getDefault())).contains(charText.toLowerCase())||
                                    (mi.getMobileNo().toLowerCase(Locale.getDefault())).contains(charText.toLowerCase())
                            )
                            {
                                AdmissionSummaryArrayList3.add(mi);
                            }
                        }

                    }
                }

                notifyDataSetChanged();

            }
        } catch (Exception e) {

            // On failure the list keeps only the entries added so far, and the widget is not
            // notified.
            e.printStackTrace();
        }
    }

    public static class Holder {

        TextView stuname_TV,applno_TV,edu_TV,Mobno_TV,acaid_TV,sandid_TV,clustid_TV,
                instid_TV;
        LinearLayout relativeLayout1;

    }
}
