/*
 * Shows cluster-level admission rows from SandboxDetailsArrayList entries, with counts and hidden
 * academic, sandbox and cluster ids. getView binds every field on each call, shades the header
 * entry and makes it non-clickable. Every other row gets a listener that reads the three ids back
 * from the row's views. filter rebuilds the shown list in place from a source list by cluster
 * name, then asks the widget to redraw.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.Admission_Clusterwise;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.SandboxDetailsArrayList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Cluster-level admission summary list. The first row of the full list is a header, wherever
 * search puts it. Tapping any other row opens Admission_Clusterwise with that row's three ids,
 * whatever its totals.
 */
public class AdmissionSummaryList_SandBoxwiseAdapter extends BaseAdapter {

    /**
     * Static, so all instances share this list; each constructor call replaces it, and filter
     * clears and refills it.
     */
    public static ArrayList<SandboxDetailsArrayList> AdmissionSummaryArrayList1;

    public Context context;

    /**
     * The summary header: the first row of the list the adapter is built with. Search can drop
     * it or move another row to the top, so rows are told apart by this object, not by position.
     */
    SandboxDetailsArrayList headerRow;

    /**
     * Leaves context null; getCount and getView then use whatever list the static field last held.
     */
    public AdmissionSummaryList_SandBoxwiseAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public AdmissionSummaryList_SandBoxwiseAdapter(Context context, ArrayList<SandboxDetailsArrayList> ClusterArrayList) {
        super();
        this.context = context;
        this.AdmissionSummaryArrayList1 = ClusterArrayList;
        // With an empty list, headerRow is null, so no entry is styled as the header.
        this.headerRow = ClusterArrayList.isEmpty() ? null : ClusterArrayList.get(0);
    }

    @Override
    public int getCount() {
        return AdmissionSummaryArrayList1.size();
    }

    @Override
    public Object getItem(final int position) {
        Log.d("getItem position", Integer.toString(position));
        return AdmissionSummaryArrayList1.get(position);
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

        // With no recycled view, the row layout is inflated and its child views are found once and
        // kept in the Holder tag.
        if (convertView == null) {
            clickHolder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.child_adm_sandboxwise, parent, false);

            clickHolder.relativeLayout1 = view.findViewById(R.id.relativeLayout1);

            clickHolder.clustname_TV = view.findViewById(R.id.clustname_TV);
            clickHolder.totalstucount_TV = view.findViewById(R.id.totalstucount_TV);
            clickHolder.dropouts_TV = view.findViewById(R.id.dropouts_TV);
            clickHolder.boys_TV = view.findViewById(R.id.boys_TV);
            clickHolder.girls_TV = view.findViewById(R.id.girls_TV);

            clickHolder.acaid_TV = view.findViewById(R.id.acaid_TV);
            clickHolder.sandid_TV = view.findViewById(R.id.sandid_TV);
            clickHolder.clustid_TV = view.findViewById(R.id.clustid_TV);

            clickHolder.applicantcount_TV = view.findViewById(R.id.applicantcount_TV);
            clickHolder.admissioncount_TV = view.findViewById(R.id.admissioncount_TV);


            view.setTag(clickHolder);
        } else {
            clickHolder = (Holder) convertView.getTag();
            view = convertView;
        }

        // Fields are read from the shared list at bind time, so a position past its end throws
        // IndexOutOfBoundsException.
        Log.e("adap",AdmissionSummaryArrayList1.get(position).getClusterName());
        clickHolder.clustname_TV.setText(AdmissionSummaryArrayList1.get(position).getClusterName());
        clickHolder.totalstucount_TV.setText(AdmissionSummaryArrayList1.get(position).getTotalStudentcount());
        clickHolder.dropouts_TV.setText(AdmissionSummaryArrayList1.get(position).getDropout());
        clickHolder.boys_TV.setText(AdmissionSummaryArrayList1.get(position).getBoys());
        clickHolder.girls_TV.setText(AdmissionSummaryArrayList1.get(position).getGirls());

        clickHolder.acaid_TV.setText(AdmissionSummaryArrayList1.get(position).getAcademicID());
        clickHolder.sandid_TV.setText(AdmissionSummaryArrayList1.get(position).getSandboxID());
        clickHolder.clustid_TV.setText(AdmissionSummaryArrayList1.get(position).getClusterID());

        clickHolder.applicantcount_TV.setText(AdmissionSummaryArrayList1.get(position).getApplicantcount());
        clickHolder.admissioncount_TV.setText(AdmissionSummaryArrayList1.get(position).getAdmissioncount());


        // The summary header row is not clickable
        if(AdmissionSummaryArrayList1.get(position) == headerRow)
        {
            // Reached only when the entry is the same object as headerRow, not merely equal in
            // content.
            clickHolder.relativeLayout1.setBackgroundResource((R.drawable.button_shadow));
            clickHolder.relativeLayout1.setClickable(false);
        }
        else
        {
            // Reset on every bind, because a recycled view may have shown the header row earlier.
            clickHolder.relativeLayout1.setClickable(true);
            clickHolder.relativeLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));

            /*********** Set Event for Individual LinearLayout ******************/
            clickHolder.relativeLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Ids come from the row's text views at click time, so they match whatever
                    // entry the view was last bound to.
                    String ad1LL = clickHolder.acaid_TV.getText().toString();
                    String ad2LL = clickHolder.sandid_TV.getText().toString();
                    String ad3LL = clickHolder.clustid_TV.getText().toString();

                    Log.e("ad1LL",ad1LL);
                    Log.e("ad2LL",ad2LL);
                    Log.e("ad3LL",ad3LL);


                    /************ Calling cluster-wise page ************/

                        Intent i = new Intent(context, Admission_Clusterwise.class);

                        i.putExtra("sandID",clickHolder.sandid_TV.getText().toString());
                        i.putExtra("AcademicId",clickHolder.acaid_TV.getText().toString());
                        i.putExtra("clustId",clickHolder.clustid_TV.getText().toString());

                        context.startActivity(i);

                }

            });
        }

        return view;
    }

    // Filter by cluster name
    public void filter(String charText, ArrayList<SandboxDetailsArrayList> AdmissionSummaryArrayList) {
        // Lower-cased before the try, so a null query throws to the caller instead of reaching the
        // catch.
        charText = charText.toLowerCase(Locale.getDefault());
        // Cleared before the source is read, so the source must be a separate list; passing this
        // adapter's own list would leave it empty.
        AdmissionSummaryArrayList1.clear();


        try {
            // A null source leaves the shown list empty and skips notifyDataSetChanged.
            if (AdmissionSummaryArrayList != null) {
                if (charText.isEmpty() || charText.length() == 0) {
                    AdmissionSummaryArrayList1.addAll(AdmissionSummaryArrayList);
                } else {
                    for (SandboxDetailsArrayList mi : AdmissionSummaryArrayList) {
                        // Case-insensitive substring match on cluster name: the query "North"
                        // becomes "north" and keeps "Northern Cluster". A null cluster name throws
                        // and ends the pass.
                        if (mi.getClusterName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                            AdmissionSummaryArrayList1.add(mi);
                        }

                    }
                }

                notifyDataSetChanged();

            }
        } catch (Exception e) {

            // On failure the list keeps only the entries added before the exception, and the
            // widget is not notified.
            e.printStackTrace();
        }
    }

    /**
     * Child views of one row, kept as the view's tag so a recycled row reuses its lookups.
     */
    public static class Holder {

        TextView clustname_TV,totalstucount_TV,dropouts_TV,boys_TV,girls_TV,acaid_TV,sandid_TV,
                clustid_TV,applicantcount_TV,admissioncount_TV;
        LinearLayout relativeLayout1;

    }
}
