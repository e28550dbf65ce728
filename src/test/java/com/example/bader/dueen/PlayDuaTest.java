/*
 * Robolectric tests of the Dua playback screen, reached through the launcher. Before each test
 * every clip is registered as one second long, so ShadowMediaPlayer can prepare and complete
 * sources without real audio. The tests cover the play, pause and resume icon cycle, the end of a
 * clip, restart, next and previous staying in range, share and rate, and that back or recreation
 * stops the player, read through the activity's mp and state fields.
 */
package com.example.bader.dueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayDuaTest {

    @Before
    public void registerClips() {
        // The host's part: Robolectric plays no real audio, so every clip is made known as one second long.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, whatever
                // the data source.
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    static void assertIcon(PlayDua play, int drawable) {
        // The icon shown is read as the resource id its drawable was created from.
        assertEquals(drawable, shadowOf(((ImageView) play.findViewById(R.id.ivPlayLogic)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playPauseResumeAndTheEndOfAClip() {
        PlayDua play = MainActivityTest.open(12);
        play.findViewById(R.id.ivPlayLogic).performClick();
        assertTrue(play.mp.isPlaying());
        // Position 12 maps to raw resource dua_13, addressed by an android.resource URI built from
        // the package name and the resource id.
        assertEquals(DataSource.toDataSource("android.resource://com.example.bader.dueen/" + R.raw.dua_13),
                shadowOf(play.mp).getDataSource());
        assertIcon(play, R.drawable.puase);

        play.findViewById(R.id.ivPlayLogic).performClick();
        assertFalse(play.mp.isPlaying());
        assertIcon(play, R.drawable.play);

        play.findViewById(R.id.ivPlayLogic).performClick();
        assertTrue(play.mp.isPlaying());
        assertIcon(play, R.drawable.puase);

        MediaPlayer first = play.mp;
        // Two seconds of main looper time outlast the one-second clip, so completion fires; the
        // state then reads dead, the icon is back to play, and the next tap must build a new
        // MediaPlayer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("dead", play.state);
        assertIcon(play, R.drawable.play);
        play.findViewById(R.id.ivPlayLogic).performClick();
        assertNotSame(first, play.mp);
        assertTrue(play.mp.isPlaying());
    }

    @Test
    public void restartPlaysTheClipFromTheBeginning() {
        PlayDua play = MainActivityTest.open(0);
        play.findViewById(R.id.ivPlayLogic).performClick();
        // After half a second the clip is midway; restart must replace the player and start again
        // at position 0.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MediaPlayer first = play.mp;
        play.findViewById(R.id.ivRestartLogic).performClick();
        assertNotSame(first, play.mp);
        assertTrue(play.mp.isPlaying());
        assertEquals(0, play.mp.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousStopTheAudioAndStayWithin0To35() {
        PlayDua play = MainActivityTest.open(0);
        // Previous at index 0 leaves the position at 0, and later next at index 35 leaves it at
        // 35, so navigation stays within the 36 entries.
        play.findViewById(R.id.previous).performClick();
        assertEquals(0, Global.position);
        play.findViewById(R.id.ivPlayLogic).performClick();
        play.findViewById(R.id.next).performClick();
        // Moving to another Dua while playing sets the player to null and resets the icon to play.
        assertNull(play.mp);
        assertIcon(play, R.drawable.play);
        assertEquals("Dua 2", MainActivityTest.text(play, R.id.main_toolbar_title));
        play.findViewById(R.id.previous).performClick();
        assertEquals("Dua 1", MainActivityTest.text(play, R.id.main_toolbar_title));

        play = MainActivityTest.open(35);
        play.findViewById(R.id.next).performClick();
        assertEquals(35, Global.position);
        assertEquals("دعا 36", MainActivityTest.text(play, R.id.english));
    }

    @Test
    public void shareSendsTheMessageThroughAChooser() {
        PlayDua play = MainActivityTest.open(0);
        play.findViewById(R.id.shareLogic).performClick();
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is fixed: it must finish with the store address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AboutTest.STORE));
    }

    @Test
    public void rateOpensTheStoreOnlyWithANetwork() {
        AboutTest.checkRate(MainActivityTest.open(0), R.id.rateLogic);
    }

    @Test
    public void backAndRotationStopTheAudio() {
        PlayDua play = MainActivityTest.open(0);
        play.findViewById(R.id.ivPlayLogic).performClick();
        play.onBackPressed();
        assertNull(play.mp);
        assertTrue(play.isFinishing());

        // This activity is built without an intent, while the selection stored in Global by the
        // earlier open is still in place.
        ActivityController<PlayDua> rotated = Robolectric.buildActivity(PlayDua.class).setup();
        rotated.get().findViewById(R.id.ivPlayLogic).performClick();
        MediaPlayer first = rotated.get().mp;
        // recreate destroys the old instance, and the first player must then be in state END,
        // which shows it was released.
        rotated.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
