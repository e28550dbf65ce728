package com.example.bader.dueen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class About extends AppCompatActivity {

    /**
     * Parallel to prgmNameList: entry i of each array gives the icon and label of the same row, so
     * both must keep the same length and order.
     */
    public static int[] prgmImages = {R.drawable.facebook_circle_128, R.drawable.twitter_circle_128, R.drawable.linkedin_circle_128};
    public static String[] prgmNameList = {"Like us on Facebook", "Follow us on Twitter", "Follow us on LinkedIn"};
    ListView lv;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        context = this;

        TextView tvCopyRights = (TextView) findViewById(R.id.copyrights);

        // The year is read when the screen is created, so the line shows the year in which the
        // screen was opened.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        tvCopyRights.setText("© " + year + ", Acme Apps. All Rights Reserved.");

        lv = (ListView) findViewById(R.id.listView);
        CustomShareAdapter adapter = new CustomShareAdapter(About.this, prgmNameList, prgmImages);
        lv.setAdapter(adapter);

        ImageView rate = (ImageView) findViewById(R.id.rateAbout);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.duas");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // If no installed app handles the first link, ActivityNotFoundException is
                    // caught and a link built from getPackageName() is tried; a failure on that
                    // second start is not caught.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else {
                    Toast.makeText(About.this, "Internet is not connected please connect it and try again!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true at the first network the system reports as CONNECTED; returns false when the
     * connectivity service or its network list is null, or the list is empty.
     */
    public boolean isConnected() {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] inf = cm.getAllNetworkInfo();
            if (inf != null)
                for (int i = 0; i < inf.length; i++) {
                    if (inf[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
        }
        return connected;
    }
}
