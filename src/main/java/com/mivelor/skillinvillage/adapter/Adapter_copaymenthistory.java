/*
 * Binds an array of payment history records to list rows. Each row is inflated from
 * listview_onlinepaymenthistory, and its text views are found once and kept in a Holder stored as
 * the view's tag. A recycled row reuses that Holder, so getView only rewrites the texts. The array
 * is kept by reference: its length sets the row count, and getItem indexes it directly.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.model.Class_PaymenthistoryList;

public class Adapter_copaymenthistory extends BaseAdapter {

    Context context;
    /**
     * Reassigned on every getView call, so it only ever holds the record bound most recently.
     */
    Class_PaymenthistoryList paymenthistorylist_Obj;
    /**
     * Read on every getCount and getItem call, so a null array makes getCount throw.
     */
    Class_PaymenthistoryList[] paymenthistorylist_arrayObj;


    public Adapter_copaymenthistory(
            Context context,
            Class_PaymenthistoryList[] paymenthistorylist_arrayObj
    ) {
        super();
        /*********** Take passed values ************/
        this.context = context;
        this.paymenthistorylist_arrayObj = paymenthistorylist_arrayObj;
    }

    @Override
    public int getCount() {
        return paymenthistorylist_arrayObj.length;
    }

    @Override
    public Object getItem(int position) {
        Log.e("getItem position", "x");
        return paymenthistorylist_arrayObj[position];
    }

    @Override
    public long getItemId(int position) {
        Log.e("getItemId position", Integer.toString(position));
        // The id is just the position, so ids shift whenever the array's contents move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;

        // With no recycled view, the layout is inflated and its child views are looked up once
        // here.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_onlinepaymenthistory, parent, false);

            holder.slno_tv = view.findViewById(R.id.slno_tv);
            holder.paymentdate_tv = view.findViewById(R.id.paymentdate_tv);
            holder.amountpaid_tv = view.findViewById(R.id.amountpaid_tv);
            holder.paymentmode_tv = view.findViewById(R.id.paymentmode_tv);
            holder.paymentreceivedby_tv = view.findViewById(R.id.paymentreceivedby_tv);
            holder.studentpaymenthistory_LL = view.findViewById(R.id.studentpaymenthistory_LL);

            Log.e("Inside If convertView1", "Inside If convertView1");
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
            Log.d("else convertView", "else convertView1");
        }

        // Goes through getItem, so a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        paymenthistorylist_Obj = (Class_PaymenthistoryList) getItem(position);

        // A null entry skips binding, so the row keeps whatever texts its view already had.
        if (paymenthistorylist_Obj != null) {
            // Serial numbers start at one and follow the position: position 0 shows 1 and position
            // 4 shows 5.
            holder.slno_tv.setText(String.valueOf(position + 1));
            holder.paymentdate_tv.setText(paymenthistorylist_Obj.getStr_paymentdate());
            holder.amountpaid_tv.setText(paymenthistorylist_Obj.getStr_paymentamount());
            holder.paymentmode_tv.setText(paymenthistorylist_Obj.getStr_paymentmode());
            holder.paymentreceivedby_tv.setText(paymenthistorylist_Obj.getStr_paymentreceivedby());

        }

        return view;
    }

    /**
     * Cached child views of one row; getView sets only the six fields it looks up, and the rest
     * stay null.
     */
    private class Holder {
        TextView classmode_tv;
        TextView slno_tv;
        TextView totalnoofstudent_tv;
        TextView paymentdate_tv;
        TextView classnottaken_tv;
        TextView subject_tv;
        TextView topic_tv;
        LinearLayout classschedule_ll;
        TextView subtopic_tv;
        TextView classschedule_tv;
        TextView paymentmode_tv;
        TextView paymentreceivedby_tv;
        TextView topicmainid_tv;
        TextView scheduleid_tv;
        TextView trainerassessmentmessage_tv;
        TextView amountpaid_tv;
        TextView trainerassessmentstatus_tv;
        LinearLayout studentpaymenthistory_LL;
        TextView startson_tv;
        TextView cohort_tv;
        TextView trainername_tv;
        TextView fellowshipname_tv;
        ImageView viewclassattendance_iv;
        ImageView takeclassattendance_iv;

    }

}
