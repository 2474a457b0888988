/*
 * Shows Eventlist items in list_item rows, each with two text views. The list is handed to
 * ArrayAdapter, so getItem and the count come from ArrayAdapter. getView reuses recycled rows
 * through a ViewHolder kept in each row's tag.
 */
package com.mivelor.skillinvillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivelor.skillinvillage.R;
import com.mivelor.skillinvillage.util.Eventlist;

import java.util.ArrayList;

public class EventlistAdapter extends ArrayAdapter<Eventlist> {

    /**
     * Same list that was passed to ArrayAdapter; getView reads rows through getItem rather than
     * this field.
     */
    private ArrayList<Eventlist> dataSet;
    Context mContext;
    // View lookup cache
    private static class ViewHolder {
        TextView txtDate;
        TextView txtEvent;
    }

    public EventlistAdapter(ArrayList<Eventlist> data, Context context) {
        super(context, R.layout.list_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Eventlist dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // Only a new row is inflated and has its views looked up; a recycled row brings its
        // ViewHolder in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            viewHolder.txtDate = convertView.findViewById(R.id.tv_date);
            viewHolder.txtEvent = convertView.findViewById(R.id.tv_event);

            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        // tv_date shows the item's name and tv_event shows its type.
        viewHolder.txtDate.setText(dataModel.getName());
        viewHolder.txtEvent.setText(dataModel.getType());

        return result;
    }
}
