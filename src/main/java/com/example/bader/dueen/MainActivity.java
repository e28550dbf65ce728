/*
 * Launcher screen. On creation it makes sure the Dua database file exists, copying it from the
 * bundled assets only when it is absent, then loads all records into Global.duas and lists their
 * titles. Tapping a row stores the index and Dua in Global and starts PlayDua; the about icon
 * opens About.
 */
package com.example.bader.dueen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Launcher: copies the shipped database on first start, then lists every Dua by title.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        File database = getDatabasePath(DataBaseHelper.DBNAME);
        // A file that is already there is kept as it is, whatever it holds, so the asset copy runs
        // only when no database file exists yet.
        if (!database.exists()) {
            copyDatabase(database);
        }
        Global.duas = new DataBaseHelper(this).getListProduct();

        String[] titles = new String[Global.duas.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = Global.duas.get(i).getTitle();
        }
        ListView lv = (ListView) findViewById(R.id.listView);
        lv.setAdapter(new CustomListAdapter(this, titles, Global.duas));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both values are set before startActivity, so the selection is already in Global
                // when PlayDua is created.
                Global.position = position;
                Global.dua = Global.duas.get(position);
                startActivity(new Intent(MainActivity.this, PlayDua.class));
            }
        });

        ImageView about = (ImageView) findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, About.class));
            }
        });
    }

    private void copyDatabase(File database) {
        // Creates the databases directory first because it may not exist yet on a fresh install,
        // and FileOutputStream would fail without it.
        database.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DataBaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks and writes only the bytes actually read; the loop stops once
            // read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
