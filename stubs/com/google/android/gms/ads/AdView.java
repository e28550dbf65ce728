// Stand-in for the AdView of Google's mobile ads SDK, which no registry here serves:
// an empty banner that a layout inflates and that takes a request without loading an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
