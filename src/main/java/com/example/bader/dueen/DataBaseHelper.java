/*
 * Reads every row of the duaeen table from a database file that must already exist at the app's
 * database path; onCreate and onUpgrade do nothing, so nothing here creates the table.
 * getListProduct opens the file, maps each row into a Dua and closes it again, so the connection
 * is held only for that read.
 */
package com.example.bader.dueen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBLOCATION = "/data/data/com.acmeapps.duas/databases/";
    public static final String DBNAME = "duaeen.db";
    private SQLiteDatabase mDatabase;
    private Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reuses the handle while it is still open; otherwise opens the file read-write, which fails
     * if the file is missing.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public List<Dua> getListProduct() {
        Dua product = null;
        List<Dua> productList = new ArrayList<Dua>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM duaeen", null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by index, 0 as int and 1 to 3 as strings, in the order the Dua
            // constructor takes them.
            product = new Dua(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            productList.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return productList;
    }
}
