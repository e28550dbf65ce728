package com.example.bader.dueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * The exact store address that both the rate intent and the end of the share text must carry.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.acmeapps.duas";

    /** Rate opens the store page while a network is connected, else it only shows a toast. */
    static void checkRate(android.app.Activity activity, int rateId) {
        // The first click runs with Robolectric's default connected network, so a VIEW intent for
        // the store is expected.
        activity.findViewById(rateId).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        // Switching the default network off sends the second click down the toast path; a null
        // next activity confirms that nothing was started.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        activity.findViewById(rateId).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Internet is not connected please connect it and try again!", ShadowToast.getTextOfLatestToast());
    }

    static About open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.about).performClick();
        // About is built from the very intent the launcher started, so the launcher's click wiring
        // is covered as well.
        return Robolectric.buildActivity(About.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsCopyrightOfThisYearAndThreeRowsWithTheirIcons() {
        About about = open();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(MainActivityTest.text(about, R.id.copyrights).contains("© " + year + ","));

        ListView lv = (ListView) about.findViewById(R.id.listView);
        assertEquals(3, lv.getAdapter().getCount());
        int[] icons = {R.drawable.facebook_circle_128, R.drawable.twitter_circle_128, R.drawable.linkedin_circle_128};
        String[] names = {"Like us on Facebook", "Follow us on Twitter", "Follow us on LinkedIn"};
        for (int i = 0; i < 3; i++) {
            // Each row is built straight from the adapter without a recycled view, and each icon
            // is checked by the resource id its drawable was created from.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateOpensTheStoreOnlyWithANetwork() {
        checkRate(open(), R.id.rateAbout);
    }
}
