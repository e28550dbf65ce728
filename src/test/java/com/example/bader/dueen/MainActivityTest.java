/*
 * Robolectric tests of the launcher: it lists all 36 Duas of the shipped database, keeps a
 * database file that already exists, and opens the Dua that was tapped. open and text are helpers
 * that the other test classes use to reach PlayDua through a real row tap and to read a TextView's
 * text.
 */
package com.example.bader.dueen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher and taps the row at position, as a person opens a Dua. */
    static PlayDua open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = (ListView) main.findViewById(R.id.listView);
        // performItemClick fires the list's item listener, which fills Global and starts PlayDua;
        // the intent it started is then used to build that activity.
        lv.performItemClick(null, position, position);
        return Robolectric.buildActivity(PlayDua.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsEveryDuaOfTheShippedDatabase() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = (ListView) main.findViewById(R.id.listView);
        assertEquals(36, lv.getAdapter().getCount());
        // Position 35 is the last of the 36 rows, and the shipped data titles it Dua 36, so each
        // title number is one more than its index.
        TextView row = (TextView) lv.getAdapter().getView(35, null, lv).findViewById(R.id.textView1);
        assertEquals("Dua 36", row.getText().toString());
    }

    @Test
    public void startKeepsADatabaseThatIsThereAlready() {
        File path = RuntimeEnvironment.getApplication().getDatabasePath(DataBaseHelper.DBNAME);
        path.getParentFile().mkdirs();
        // A one-row database is written where the launcher looks for it before the launcher
        // starts; seeing exactly that row proves the file was loaded and not replaced by the asset
        // copy.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE duaeen(id INTEGER, title TEXT, arabic TEXT, urdu TEXT)");
        ContentValues row = new ContentValues();
        row.put("title", "Kept");
        db.insert("duaeen", null, row);
        db.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("Kept", Global.duas.get(0).getTitle());
    }

    @Test
    public void tapOnARowShowsThatDua() {
        PlayDua play = open(6);
        assertEquals(6, Global.position);
        assertEquals("Dua 7", text(play, R.id.main_toolbar_title));
        assertEquals("دعاء 7", text(play, R.id.arabic));
        assertEquals("دعا 7", text(play, R.id.english));
    }
}
