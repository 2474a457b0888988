/*
 * Lists sandboxes as rows showing name, ID and academic year ID, and opens Activity_Cluster for
 * the tapped sandbox, passing those two IDs as extras. The shown list sits in a static field, so a
 * new adapter replaces it for every instance. filter rewrites that same list in place from a full
 * list the caller supplies. Rows are reused through a Holder kept in the view tag.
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

import com.mivelor.skillinvillage.Activity_Cluster;
import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_Sandbox;

import java.util.ArrayList;
import java.util.Locale;

public class SandboxAdapter extends BaseAdapter {
    public Context context ;
    /**
     * Shared by all instances and emptied by filter, so it must not be the caller's only full copy
     * of the data.
     */
    public static ArrayList<Class_Sandbox> SandboxArrayList;


    public static class Holder {
        TextView sandboxname_TV, SlNo_TV, sand_yearId_TV;
        LinearLayout sand_item_LL;
    }


    /**
     * Sets no context and no list; it only logs.
     */
    public SandboxAdapter() {
        Log.d("Inside cfeessubmit()", "Inside CustomAdapter_feessubmit()");
    }

    public SandboxAdapter(Context context, ArrayList<Class_Sandbox> SandboxArrayList) {
        this.context = context;
        this.SandboxArrayList = SandboxArrayList;
    }


    @Override
    public int getCount() {
        return SandboxArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        Log.d("getItem position", "x");
        return SandboxArrayList.get(position);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("CustomAdapter", "position: " + position);
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.child_sandbox_layout, parent, false);
            holder.sandboxname_TV = convertView.findViewById(R.id.sandboxname_TV);
            holder.SlNo_TV = convertView.findViewById(R.id.SlNo_TV);
            holder.sand_item_LL = convertView.findViewById(R.id.sand_item_LL);
            holder.sand_yearId_TV = convertView.findViewById(R.id.sand_yearId_TV);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Log.e("adsand",SandboxArrayList.get(position).getSandboxID());
        holder.sandboxname_TV.setText(SandboxArrayList.get(position).getSandboxName());
        // The sandbox ID goes into SlNo_TV, and the click handler reads it back from there.
        holder.SlNo_TV.setText(SandboxArrayList.get(position).getSandboxID());

        holder.sand_yearId_TV.setText(SandboxArrayList.get(position).getAcademicID());

        final Holder finalHolder = holder;
        // The handler reads the IDs from this row's text views rather than the list, so the intent
        // carries what the row shows when tapped. Each bind replaces the listener, so a reused row
        // opens the sandbox it now shows.
        holder.sand_item_LL.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        Log.e("adapsand",finalHolder.SlNo_TV.getText().toString());
        Log.e("str_acaID",finalHolder.sand_yearId_TV.getText().toString());
        Intent intent = new Intent(context, Activity_Cluster.class);
        intent.putExtra("sandID",finalHolder.SlNo_TV.getText().toString());
        intent.putExtra("AcademicId",finalHolder.sand_yearId_TV.getText().toString());
        context.startActivity(intent);
        }
        });

        return convertView;
    }
    /**
     * charText must not be null, as it is lowercased before any check. sandboxArrayList must be a
     * separate full list: the shown list is cleared first, so passing that same list leaves
     * nothing to copy back.
     */
    public void filter(String charText, ArrayList<Class_Sandbox> sandboxArrayList) {
        charText = charText.toLowerCase(Locale.getDefault());
        SandboxArrayList.clear();
        if (charText != null && sandboxArrayList != null) {
            try {
                // A non-empty query keeps names containing it, ignoring case, so "lab" keeps
                // "Science Lab"; an empty query restores the whole list.
                if (charText != null && !charText.isEmpty() && charText.length() != 0) {
                    for (Class_Sandbox wp : sandboxArrayList) {
                        if (wp.getSandboxName().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                            SandboxArrayList.add(wp);
                        }
                    }
                } else {
                    SandboxArrayList.addAll(sandboxArrayList);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
