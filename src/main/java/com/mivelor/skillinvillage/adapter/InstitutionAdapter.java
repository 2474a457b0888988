/*
 * Lists institutes from a static list of Class_Institute in child_inst_item rows, showing name,
 * serial number and the academic, sandbox, cluster and institute ids. Tapping a row opens
 * StudentListActivity with those four ids, read back from the row's text views. filter rebuilds
 * the shared list from a separate source list, keeping institutes whose name contains the query.
 * Since the list is static, every instance shares it, and the latest two-argument constructor call
 * sets it.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.StudentListActivity;
import com.mivelor.skillinvillage.model.Class_Institute;

import java.util.ArrayList;
import java.util.Locale;

public class InstitutionAdapter extends BaseAdapter {

    public Context context;
    /**
     * Static and shared by all instances; each two-argument constructor call replaces it, and
     * filter rewrites its contents.
     */
    public static ArrayList<Class_Institute> instituteArrayList;

    /**
     * Leaves context and the list unset; it only logs.
     */
    public InstitutionAdapter() {

        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }


    /**
     * Keeps the caller's list as the shared list, so filtering also changes the caller's list.
     */
    public InstitutionAdapter(Context context, ArrayList<Class_Institute> instituteList) {

        this.context = context;
        instituteArrayList = instituteList;
    }

    @Override
    public int getCount() {
        return instituteArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        Log.d("getItem position", Integer.toString(i));
        return instituteArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Log.d("ClusterAdapter", "position: " + position);
        View child_item = view;
        Holder holder = null;

        // A new row is inflated and its views looked up once; recycled rows reuse the Holder
        // stored in the tag.
        if (child_item == null) {
            holder = new Holder();

            LayoutInflater mInflater = LayoutInflater.from(context);
            child_item = mInflater.inflate(R.layout.child_inst_item, viewGroup, false);

            holder.instname_TV = child_item.findViewById(R.id.instname_TV);
            holder.SlNo_inst_TV = child_item.findViewById(R.id.SlNo_inst_TV);
            holder.acaid = child_item.findViewById(R.id.acaid);
            holder.sandboxid = child_item.findViewById(R.id.sandboxid);
            holder.clustid = child_item.findViewById(R.id.clustid);
            holder.instid = child_item.findViewById(R.id.instid);
            holder.child_inst_LL = child_item.findViewById(R.id.child_inst_LL);
            child_item.setTag(holder);
        } else {

            holder = (Holder) child_item.getTag();

        }



        // Effectively final copy for the listener; it points at this row's views, which show the
        // row's current data when tapped.
        final Holder finalHolder = holder;



        Log.e("instadap",instituteArrayList.get(position).getInstituteName());
        holder.instname_TV.setText(instituteArrayList.get(position).getInstituteName());
        holder.SlNo_inst_TV.setText(instituteArrayList.get(position).getSerialno());
        holder.acaid.setText(instituteArrayList.get(position).getAcademicID());
        holder.sandboxid.setText(instituteArrayList.get(position).getSandboxID());
        holder.clustid.setText(instituteArrayList.get(position).getClusterID());
        holder.instid.setText(instituteArrayList.get(position).getInstituteID());

        // Replaced on every bind. It reads the ids from the text views as displayed, so the extras
        // match what the row shows.
        holder.child_inst_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("instLL",finalHolder.acaid.getText().toString());
                Log.e("instLL",finalHolder.sandboxid.getText().toString());
                Log.e("instLL",finalHolder.clustid.getText().toString());
                Log.e("instLL",finalHolder.instid.getText().toString());

                Intent intent=new Intent(context, StudentListActivity.class);
                // Each id is sent as a String extra, keyed sandID, AcademicId, clustId and instId.
                intent.putExtra("sandID", finalHolder.sandboxid.getText().toString());
                intent.putExtra("AcademicId",finalHolder.acaid.getText().toString());
                intent.putExtra("clustId", finalHolder.clustid.getText().toString());
                intent.putExtra("instId", finalHolder.instid.getText().toString());
                context.startActivity(intent);

            }
        });
        return child_item;
    }

    public static class Holder {

        LinearLayout child_inst_LL;
        TextView instname_TV, SlNo_inst_TV,acaid,sandboxid,clustid,instid;
    }

    /**
     * The shared list is cleared before the null check, so a null arrayList leaves it empty.
     * arrayList must be a different list from the shared one, or nothing is left to copy back.
     */
    public void filter(String string, ArrayList<Class_Institute> arrayList) {
        string = string.toLowerCase(Locale.getDefault());
        instituteArrayList.clear();
        if (arrayList != null) {
            try {
                if (string.isEmpty() || string.length() == 0) {
                    instituteArrayList.addAll(arrayList);


                } else {

                    for (Class_Institute et : arrayList) {
                        // Substring match on lowercased names: for the query "gov", "Govt School"
                        // is kept and "Model School" is not.
                        if (et.getInstituteName().toLowerCase(Locale.getDefault()).contains(string.toLowerCase())) {

                            instituteArrayList.add(et);
                        }

                    }
                }

                // Reached only if the copy completes; an exception is printed, and the list stays
                // as far as it got, with no notification.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
