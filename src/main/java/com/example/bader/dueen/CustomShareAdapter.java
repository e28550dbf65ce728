/*
 * Turns two parallel arrays into list rows. The base ArrayAdapter takes its row count from the
 * names array, and getView inflates a fresh row layout for each position, then fills its text and
 * its icon from that same index.
 */
package com.example.bader.dueen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each row shows the name and the image at the same position of the two parallel arrays.
 */
public class CustomShareAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final int[] imgid;

    public CustomShareAdapter(Activity context, String[] itemname, int[] imgid) {
        // The row count comes only from itemname, so imgid needs at least as many entries;
        // otherwise getView throws ArrayIndexOutOfBoundsException for the last positions.
        super(context, R.layout.custom_list_item_about, itemname);
        this.context = context;
        this.itemname = itemname;
        this.imgid = imgid;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.custom_list_item_about, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.textView1);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
        txtTitle.setText(itemname[position]);
        imageView.setImageResource(imgid[position]);

        return rowView;
    }
}
