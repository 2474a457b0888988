/*
 * Binds Miscellaneous_Module items into card views for a RecyclerView, and fills only items whose
 * type is Others. Each bind sets the card's texts from the item. It shows or hides the download,
 * verify, browser and PDF icons by verification status and by whether a link or path exists, then
 * attaches four click listeners. The browser and PDF icons pass the link or path to an ACTION_VIEW
 * chooser. The download icon checks connectivity and starts
 * Doc_LessonPlanDownloadFragment.LoadDocument, and the verify button opens
 * Activity_LessonVerification with the id, status and topic level read back from the card.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adapter_MiscellaneousDownload extends RecyclerView.Adapter<Adapter_MiscellaneousDownload.MyViewHolder> {

    private Context context1;
    /**
     * Read by position on every bind and click. The constructor keeps the caller's list itself, so
     * changes the caller makes to it show up after a notify call.
     */
    private ArrayList<Miscellaneous_Module> dataSet;

    /**
     * Looks up each child view once per inflated card, so later binds reuse these references
     * instead of repeating findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_docName;
        TextView tv_docdate;
        TextView tv_doctime;
        ImageView imageViewIcon;
        ImageView view_lp_bt;
        TextView tv_docid;
        TextView tv_docstatus;
        TextView tv_doctopiclevelid;
        TextView documentlink_tv;
        ImageView browser_iv;
        ImageView pdf_iv;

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
            this.documentlink_tv = itemView.findViewById(R.id.documentlink_tv);
            this.browser_iv = itemView.findViewById(R.id.browser_iv);
            this.pdf_iv = itemView.findViewById(R.id.pdf_iv);
        }
    }

    public Adapter_MiscellaneousDownload(Context context, ArrayList<Miscellaneous_Module> data) {
        this.context1 = context;
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself. The parent is
        // passed only so the layout params from the XML are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView tv_docName = holder.tv_docName;
        TextView tv_docdate = holder.tv_docdate;
        TextView tv_doctime = holder.tv_doctime;
        TextView tv_docid = holder.tv_docid;
        TextView tv_docstatus = holder.tv_docstatus;
        TextView tv_doctopiclevelid = holder.tv_doctopiclevelid;
        TextView documentlink_tv = holder.documentlink_tv;

        // One-element arrays let the anonymous click listener below assign these locals, which
        // Java requires to be effectively final. Each bind creates a fresh pair, so no state is
        // shared between rows.
        final ConnectionDetector[] internetDectector = {null};
        final Boolean[] isInternetPresent = {false};
        // Only items typed Others, in any letter case, get texts, visibility and listeners. For
        // any other type, a recycled card keeps whatever an earlier bind left on it, including its
        // listeners.
        if (dataSet.get(listPosition).getDocument_Type().equalsIgnoreCase("Others")) {

            tv_docName.setText(dataSet.get(listPosition).getDocument_Name());
            tv_docdate.setText(dataSet.get(listPosition).getDocument_Date());
            tv_doctime.setText(dataSet.get(listPosition).getDocument_Time());
            // The id, status and topic level texts set here are the values the verify button reads
            // back when tapped.
            tv_docid.setText(dataSet.get(listPosition).getDocument_ID());
            tv_docstatus.setText(dataSet.get(listPosition).getDocument_Verification());
            tv_doctopiclevelid.setText(dataSet.get(listPosition).getTopicLevelID());
            documentlink_tv.setText(dataSet.get(listPosition).getStr_Documentlink());

            Log.e("tag", "name==" + dataSet.get(listPosition).getDocument_Name());

            // Visibility rules: Pending hides all four icons. Active, Downloaded and Verified show
            // the browser icon only for a non-empty link and the PDF icon only for a non-empty
            // path. Any other status changes nothing. A null status, link or path throws here, and
            // the catch leaves visibility untouched.
            try {
                if (!dataSet.get(listPosition).getDocument_Verification().equals("") &&
                        !dataSet.get(listPosition).getDocument_Verification().equals("null") &&
                        !dataSet.get(listPosition).getDocument_Verification().equals(null)) {
                    // Pending, Downloaded and Verified must match case exactly, while Active
                    // matches in any case. So a status of "pending" falls through and changes
                    // nothing.
                    if (dataSet.get(listPosition).getDocument_Verification().equals("Pending")) {

                        holder.imageViewIcon.setVisibility(View.GONE);
                        holder.view_lp_bt.setVisibility(View.GONE);
                        holder.browser_iv.setVisibility(View.GONE);
                        holder.pdf_iv.setVisibility(View.GONE);

                    } else if (dataSet.get(listPosition).getDocument_Verification().equalsIgnoreCase("Active")) {
                        holder.imageViewIcon.setVisibility(View.GONE);
                        holder.view_lp_bt.setVisibility(View.GONE);
                        if (dataSet.get(listPosition).getStr_Documentlink().length() > 0) {
                            holder.browser_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.browser_iv.setVisibility(View.GONE);
                        }

                        if (dataSet.get(listPosition).getDocument_Path().length() > 0) {
                            holder.pdf_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.pdf_iv.setVisibility(View.GONE);
                        }


                    } else if (dataSet.get(listPosition).getDocument_Verification().equals("Downloaded")) {

                        holder.imageViewIcon.setVisibility(View.GONE);
                        holder.view_lp_bt.setVisibility(View.GONE);
                        if (dataSet.get(listPosition).getStr_Documentlink().length() > 0) {
                            holder.browser_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.browser_iv.setVisibility(View.GONE);
                        }

                        if (dataSet.get(listPosition).getDocument_Path().length() > 0) {
                            holder.pdf_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.pdf_iv.setVisibility(View.GONE);
                        }

                    } else if (dataSet.get(listPosition).getDocument_Verification().equals("Verified")) {
                        holder.imageViewIcon.setVisibility(View.GONE);
                        holder.view_lp_bt.setVisibility(View.GONE);
                        if (dataSet.get(listPosition).getStr_Documentlink().length() > 0) {
                            holder.browser_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.browser_iv.setVisibility(View.GONE);
                        }

                        if (dataSet.get(listPosition).getDocument_Path().length() > 0) {
                            holder.pdf_iv.setVisibility(View.VISIBLE);
                        } else {
                            holder.pdf_iv.setVisibility(View.GONE);
                        }


                    }

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
//PDF display
            holder.pdf_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reads the path from the item at the position captured when this card was
                    // bound, not from the card's texts. The chooser lets the user pick which app
                    // opens it.
                    final String Document_Link = dataSet.get(listPosition).Document_Path;
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Document_Link));
                        context1.startActivity(Intent.createChooser(i, "Download with"));
                    } catch (Exception e) {
                        // Any failure to parse the URI or start the chooser, such as a null path,
                        // is shown as the exception's text in a short toast instead of crashing.
                        String e1 = String.valueOf(e);
                        Toast.makeText(context1.getApplicationContext(),
                                "" + e1,
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });
//link display
            holder.browser_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same flow as the PDF icon, but with the web link and a "Browse with"
                    // chooser.
                    final String Document_Link_browser = dataSet.get(listPosition).str_Documentlink;
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Document_Link_browser));
                        context1.startActivity(Intent.createChooser(i, "Browse with"));
                    } catch (Exception e) {
                        String e1 = String.valueOf(e);
                        Toast.makeText(context1.getApplicationContext(),
                                "" + e1,
                                Toast.LENGTH_SHORT).show();

                    }

                }
            });

            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final String activity_docpathlink = dataSet.get(listPosition).Document_Path;
                    final String activity_docName = dataSet.get(listPosition).Document_Name;
                    final String activity_doctopiclevelid = dataSet.get(listPosition).TopicLevelID;

                    // Connectivity is checked at tap time, not at bind time, so a card bound while
                    // offline can still download once the network returns.
                    internetDectector[0] = new ConnectionDetector(context1);
                    isInternetPresent[0] = internetDectector[0].isConnectingToInternet();
                    if (isInternetPresent[0]) {

                        // Passes path, name and topic level id in that order. When offline, only
                        // the toast is shown and no task starts.
                        new Doc_LessonPlanDownloadFragment.LoadDocument(context1).execute(activity_docpathlink, activity_docName, activity_doctopiclevelid);
                    } else {
                        Toast.makeText(context1, "No Internet", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            holder.view_lp_bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Takes its values from the card's text views, which this bind filled from the
                    // same item, and always tags the request as Lesson.
                    String doc_ID = holder.tv_docid.getText().toString();
                    String doc_status = holder.tv_docstatus.getText().toString();
                    String doc_topiclevelid = holder.tv_doctopiclevelid.getText().toString();
                    Log.e("doc_ID", doc_ID);
                    Log.e("doc_status", doc_status);
                    Log.e("doc_topiclevelid", doc_topiclevelid);
                    Intent intent = new Intent(context1, Activity_LessonVerification.class);

                    intent.putExtra("doc_ID", doc_ID);
                    intent.putExtra("doc_status", doc_status);
                    intent.putExtra("doc_topiclevelid", doc_topiclevelid);
                    intent.putExtra("doc_type", "Lesson");

                    context1.startActivity(intent);


                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those not typed Others, so those still get a card.
        return dataSet.size();
    }

}
