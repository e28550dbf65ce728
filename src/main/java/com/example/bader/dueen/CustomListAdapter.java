package com.example.bader.dueen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Builds each row by inflating the row layout and showing the title of the Dua at the same
 * position. The row count comes from the itemname array given to the superclass, so dd needs at
 * least as many entries as itemname.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    List<Dua> dua;

    public CustomListAdapter(Activity context, String[] itemname, List<Dua> dd) {
        super(context, R.layout.custom_list_item_about, itemname);
        System.out.println(itemname.length);

        this.itemname = itemname;
        this.context = context;
        dua = dd;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // The view passed in is ignored, so every call inflates a new row.
        View rowView = inflater.inflate(R.layout.custom_list_item_about, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.textView1);
        txtTitle.setText(dua.get(position).title);

        return rowView;
    }
}
