/*
 * Binds a caller-owned list of QunPaperDoc_Module_Admin records to cards inflated from
 * cards_doc_admin_qp, showing each record's name, sandbox and level. The adapter keeps the list by
 * reference and reads it on every bind and count, so changes to it show only after the adapter is
 * notified. Tapping a card's download icon checks connectivity through ConnectionDetector. When
 * connected, it hands the record's path and name to
 * Doc_QunPaperDownloadFragment_admin.LoadDocument; otherwise it shows a short "No Internet" toast.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.skillinvillage.ConnectionDetector;
import com.mivelor.skillinvillage.Doc_QunPaperDownloadFragment_admin;
import com.mivelor.skillinvillage.QunPaperDoc_Module_Admin;
import com.mivelor.skillinvillage.R;

import java.util.ArrayList;

public class DocView_DownloadAdapter_admin extends RecyclerView.Adapter<DocView_DownloadAdapter_admin.MyViewHolder> {

    /**
     * Assigned as given, not copied; getItemCount and each bind read whatever the list holds at
     * that moment.
     */
    private ArrayList<QunPaperDoc_Module_Admin> dataSet;
    /**
     * Used for the connectivity check, the download task and the toast; card views are inflated
     * from the parent's context instead.
     */
    private Context context1;
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * This adapter fills only the name, sandbox and level views; the others are looked up but
         * keep whatever the layout gives them.
         */
        TextView tv_docName, tv_docdate, tv_doctime, tv_docid, tv_docstatus,tv_doctopiclevelid,tv_doc_sandboxname,tv_doc_levelname;
        ImageView imageViewIcon,view_lp_bt;


        /**
         * Looks up the views once per inflated card, so binding needs no further lookups; an id
         * absent from the layout leaves its field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_docName = itemView.findViewById(R.id.tv_docName);
            this.tv_docdate = itemView.findViewById(R.id.tv_docdate);
            this.tv_doctime = itemView.findViewById(R.id.tv_doctime);
            this.imageViewIcon = itemView.findViewById(R.id.doc_download_iv);
            this.view_lp_bt = itemView.findViewById(R.id.view_lp_bt);
            this.tv_docid = itemView.findViewById(R.id.tv_docid);
            this.tv_docstatus = itemView.findViewById(R.id.tv_docstatus);
            this.tv_doctopiclevelid = itemView.findViewById(R.id.tv_doctopiclevelid);
            this.tv_doc_sandboxname = itemView.findViewById(R.id.tv_doc_sandboxname);
            this.tv_doc_levelname = itemView.findViewById(R.id.tv_doc_levelname);


        }

    }

    public DocView_DownloadAdapter_admin(Context mContext, ArrayList<QunPaperDoc_Module_Admin> data) {
        this.context1 = mContext;
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the XML layout params apply.
        final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cards_doc_admin_qp, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int listPosition) {

        TextView tv_docName = myViewHolder.tv_docName;
        TextView tv_doc_sandboxname = myViewHolder.tv_doc_sandboxname;
        TextView tv_doc_levelname = myViewHolder.tv_doc_levelname;
        // One-element arrays let the anonymous click listener store its results, since locals it
        // captures must be effectively final.
        final ConnectionDetector[] internetDectector = new ConnectionDetector[1];
        final Boolean[] isInternetPresent = {false};
        tv_docName.setText(dataSet.get(listPosition).getDocument_Name());
        tv_doc_sandboxname.setText(dataSet.get(listPosition).getDocument_sandbox());
        tv_doc_levelname.setText(dataSet.get(listPosition).getDocument_level());
        Log.e("tag", "sandbox==" + dataSet.get(listPosition).getDocument_sandbox());



        // Each bind replaces the listener left by an earlier bind, so a recycled card acts on its
        // current record.
        myViewHolder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Path and name are read when the tap happens, at the position captured at bind
                // time, straight from the record's fields.
                String downloadpath = dataSet.get(listPosition).Document_Path;

                String downloadname = dataSet.get(listPosition).Document_Name;

                // creating connection detector class instance
                internetDectector[0] = new ConnectionDetector(context1);
                // get the connection status from the ConnectionDetector
                isInternetPresent[0] = internetDectector[0].isConnectingToInternet();

                Log.e("tag", "isInternetPresent=" + String.valueOf(isInternetPresent[0]));


                // download the document only when connected
                if (isInternetPresent[0]) {

                    // Each tap starts a new LoadDocument, with the path as first argument and the
                    // name as second; repeated taps start separate tasks.
                    new Doc_QunPaperDownloadFragment_admin.LoadDocument(context1)
                            .execute(downloadpath, downloadname);

                }
                else
                    Toast.makeText(context1,"No Internet", Toast.LENGTH_SHORT).show();

            }
        });



    }




    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so rows added to it appear only after the adapter is
        // notified.
        return dataSet.size();
    }





}
