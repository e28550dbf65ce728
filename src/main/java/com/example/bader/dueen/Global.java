/*
 * Static state shared between screens: the loaded Dua list, the chosen Dua and its index. share
 * sends plain text through a system chooser.
 */
package com.example.bader.dueen;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public class Global {
    public static List<Dua> duas;
    public static Dua dua;
    public static int position;

    public static void share(Context context, String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
