/*
 * Binds a caller-owned list of KeyAnsDoc_Module records to cards inflated from cards_doc_admin,
 * showing each record's name, sandbox and level. Tapping a card's download icon checks
 * connectivity with ConnectionDetector. When connected, it passes the record's path and name to
 * Doc_KeyAnsDownloadFragment.LoadDocument; otherwise it shows a short "No Internet" toast. The
 * list is read live, so changes show only after the adapter is notified.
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
import com.mivelor.skillinvillage.Doc_KeyAnsDownloadFragment;
import com.mivelor.skillinvillage.KeyAnsDoc_Module;
import com.mivelor.skillinvillage.R;

import java.util.ArrayList;

public class Doc_DownloadKeyAnsAdapter extends RecyclerView.Adapter<Doc_DownloadKeyAnsAdapter.MyViewHolder> {

    /**
     * Kept by reference as passed in; binds and the item count always read its current contents.
     */
    private ArrayList<KeyAnsDoc_Module> dataSet;
    /**
     * Context for the connectivity check, the download task and the toast.
     */
    private Context context1;
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the name, sandbox and level views are set here; the rest are found but never
         * written.
         */
        TextView tv_docName, tv_docdate, tv_doctime, tv_docid, tv_docstatus,tv_doctopiclevelid,tv_doc_sandboxname,tv_doc_levelname;
        ImageView imageViewIcon,view_lp_bt;


        /**
         * Resolves all views once per inflated card; an id absent from cards_doc_admin leaves its
         * field null.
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

    public Doc_DownloadKeyAnsAdapter(Context mContext, ArrayList<KeyAnsDoc_Module> data) {
        this.context1 = mContext;
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the XML layout params while leaving
        // attachment to RecyclerView.
        final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cards_doc_admin, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int listPosition) {

        TextView tv_docName = myViewHolder.tv_docName;
        ImageView imageViewIcon = myViewHolder.imageViewIcon;
        TextView tv_doc_sandboxname = myViewHolder.tv_doc_sandboxname;
        TextView tv_doc_levelname = myViewHolder.tv_doc_levelname;
        // Single-element arrays let the anonymous listener write these values, since captured
        // locals must be effectively final.
        final ConnectionDetector[] internetDectector = new ConnectionDetector[1];
        final Boolean[] isInternetPresent = {false};
        tv_docName.setText(dataSet.get(listPosition).getDocument_Name());
        tv_doc_sandboxname.setText(dataSet.get(listPosition).getDocument_sandbox());
        tv_doc_levelname.setText(dataSet.get(listPosition).getDocument_level());
        // Logs the sandbox value under the label "name" on every bind.
        Log.e("tag", "name==" + dataSet.get(listPosition).getDocument_sandbox());

        // Setting the listener on each bind replaces the one from the previous record, so a
        // recycled card downloads its own record.
        imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is read at tap time, using the position captured when the card was
                // bound.
                String downloadpath = dataSet.get(listPosition).Document_Path;
                String downloadname = dataSet.get(listPosition).Document_Name;

                // creating connection detector class instance
                internetDectector[0] = new ConnectionDetector(context1);
                // get the connection status from the ConnectionDetector
                isInternetPresent[0] = internetDectector[0].isConnectingToInternet();
                // download the document only when connected
                if (isInternetPresent[0]) {

                    // Starts a fresh LoadDocument with path then name; each tap starts its own
                    // task.
                    new Doc_KeyAnsDownloadFragment.LoadDocument(context1)
                            .execute(downloadpath, downloadname);

                }
                else
                    Toast.makeText(context1,"No Internet", Toast.LENGTH_SHORT).show();

            }
        });

    }




    @Override
    public int getItemCount() {
        // Size of the caller's list at the moment RecyclerView asks.
        return dataSet.size();
    }


}
