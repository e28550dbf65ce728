/*
 * Shows one dua at a time from Global.dua (title, Arabic and translation text), plays its bundled
 * audio, and offers next, previous, share and rate buttons under an ad banner. Next and previous
 * stop the player, change the shared Global.position, fetch the matching entry from Global.duas
 * and redraw through setDetails. Playback is a small state machine held in the state string
 * ("dead", "running" or "pause") and driven by playSo. The completion listener and stopPlayer both
 * return it to "dead", so the next play builds a new MediaPlayer through getAudio.
 */
package com.example.bader.dueen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayDua extends AppCompatActivity {

    TextView title, urdu, arabic;
    ImageView next, previous, ivPlay, ivRestart, ivRate;
    public MediaPlayer mp;
    /**
     * Starts as "dead" so that the first tap on play creates the player.
     */
    String state = "dead";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_dua);

        //--------------------------------ad banner---------------------------------------------------
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        arabic = (TextView) findViewById(R.id.arabic);
        urdu = (TextView) findViewById(R.id.english);

        title = (TextView) findViewById(R.id.main_toolbar_title);

        next = (ImageView) findViewById(R.id.next);
        previous = (ImageView) findViewById(R.id.previous);
        ivPlay = (ImageView) findViewById(R.id.ivPlayLogic);
        ivRestart = (ImageView) findViewById(R.id.ivRestartLogic);
        ivRate = (ImageView) findViewById(R.id.rateLogic);

        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate();
            }
        });

        // Runs after the views are found and before any tap, so the screen first shows whatever
        // Global.dua holds when the activity opens.
        setDetails();

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSo(PlayDua.this);
            }
        });
        ivRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forcing "dead" makes playSo discard the current player and create a new one, so
                // the audio restarts from the beginning whatever the previous state was.
                state = "dead";
                playSo(PlayDua.this);
            }
        });
        ImageView share = (ImageView) findViewById(R.id.shareLogic);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global obj = new Global();
                String msg = "I suggest this application for you and your kids for masnoon dua's learning with translation. http://play.google.com/store/apps/details?id=com.acmeapps.duas";
                obj.share(PlayDua.this, msg);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                // Caps the index at 35, so positions run from 0 to 35 and Global.duas must hold at
                // least 36 entries; at 35 a tap reloads the same dua.
                if (Global.position < 35)
                    Global.position++;
                System.out.println("position is  : " + Global.position);
                Global.dua = Global.duas.get(Global.position);
                setDetails();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                // Stops at 0, so on the first dua a tap reloads it.
                if (Global.position > 0)
                    Global.position--;
                System.out.println("position is  : " + Global.position);
                Global.dua = Global.duas.get(Global.position);
                setDetails();
            }
        });

    }

    public void setDetails() {
        title.setText(Global.dua.getTitle());
        arabic.setText(Global.dua.getArabic());
        urdu.setText(Global.dua.getUrdu());
    }

    public void playSo(Context context) {

        // "dead" releases any old player and starts a new one, "running" pauses and "pause"
        // resumes; each branch sets the play icon to match.
        if (state.equalsIgnoreCase("dead")) {
            // The catch also covers mp being null on the first play, or set to null by stopPlayer,
            // or already released by the completion listener.
            try {
                mp.reset();
                mp.release();
            } catch (Exception ignored) {

            }

            getAudio();

            mp.start();
            state = "running";
            ivPlay.setImageResource(R.drawable.puase);
            System.out.println("running");
        } else if (state.equalsIgnoreCase("running")) {
            mp.pause();
            state = "pause";
            ivPlay.setImageResource(R.drawable.play);
            System.out.println("running");
        } else if (state.equalsIgnoreCase("pause")) {
            mp.start();
            state = "running";
            System.out.println("pause");
            ivPlay.setImageResource(R.drawable.puase);
        }

        // Registered again on every call. When the audio ends it resets and releases the player
        // and sets "dead", so the next tap on play loads the file anew.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setImageResource(R.drawable.play);
                mp.reset();
                mp.release();
                state = "dead";
            }
        });

    }

    public void getAudio() {
        // Audio files are numbered from 1 while positions start at 0: position 0 loads raw
        // resource dua_1 and position 35 loads dua_36.
        int dua = Global.position + 1;
        int resourceId = getResources().getIdentifier("dua_" + dua, "raw", getPackageName());
        mp = MediaPlayer.create(PlayDua.this, resourceId);
    }

    @Override
    public void onBackPressed() {
        stopPlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A rotation or the system closing the screen releases the player as back does.
        stopPlayer();
        super.onDestroy();
    }

    /**
     * Called before navigation, on back and on destroy. It sets "dead" and the play icon even when
     * no player exists, and sets mp to null after release so the next play creates a new one.
     */
    public void stopPlayer() {
        state = "dead";
        ivPlay.setImageResource(R.drawable.play);
        if (mp != null) {
            try {
                // The catch keeps an exception from isPlaying or stop from skipping the release
                // below.
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } catch (Exception ignored) {

            }
            mp.release();
            mp = null;
        }
    }

    /**
     * Checks connectivity, then opens the store link; if no app handles it, retries with a link
     * built from getPackageName(), and that second start is not guarded.
     */
    public void rate() {
        if (isConnected()) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.duas");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            Toast.makeText(PlayDua.this, "Internet is not connected please connect it and try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true at the first network in the CONNECTED state, and false when the service or its
     * list is null or nothing is connected.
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
