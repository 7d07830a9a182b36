/*
 * Spinner adapter that turns a list of FilterModel objects into rows showing each model's
 * getTextToShow text. The closed spinner and its drop-down both go through getCustomView, so they
 * share one row layout. Positions double as item IDs.
 */
package com.renvodex.android.te2.infos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renvodex.android.te2.infos.R;
import com.renvodex.android.te2.infos.logger.models.FilterModel;

import java.util.List;

/**
 * This class allows us to show the filters in the spinner with their label.
 */
public class FilterAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Untyped list; every element must be a FilterModel, since getCustomView casts each one it
     * shows.
     */
    private List data;
    LayoutInflater inflater;

    /**
     * Holds only the model of the row built last; each getCustomView call overwrites it.
     */
    FilterModel tempValues = null;


    public FilterAdapter(Context context, List data) {
        this.data = data;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * A new row is inflated from spinner_rows on every call; convertView is not reused.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // Inflate spinner_rows.xml file for each row
        View row = inflater.inflate(R.layout.spinner_rows, parent, false);

        // Get each model object from the list
        tempValues = null;
        tempValues = (FilterModel) data.get(position);

        TextView label = (TextView) row.findViewById(R.id.label);

        // Set values for spinner each row

        label.setText(tempValues.getTextToShow());

        return row;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
}
