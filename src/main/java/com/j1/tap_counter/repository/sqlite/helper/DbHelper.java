/*
 * Owns the on-device SQLite database with two tables: counters, one row per counter with its
 * values, and widgets, linking a home-screen widget id to a counter id. CounterRepository creates
 * one helper and calls these methods; each opens the database through getReadableDatabase or
 * getWritableDatabase, so nothing is opened until the first call. Counter rows map to and from
 * CounterInfo column by column, and widget rows become WidgetInfo through readWidget. Deleting a
 * counter also removes the widget rows pointing at it.
 */
package com.j1.tap_counter.repository.sqlite.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.repository.sqlite.model.WidgetInfo;

import java.util.ArrayList;

/**
 * dbhelper
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String LOG = DbHelper.class.getName();
    // DB version.
    private static final int DATABASE_VERSION = 1;
    // DB name.
    private static final String DATABASE_NAME = "counter";
    //Table name.
    private static final String TABLE_COUNTERS = "counters";
    /**
     * Created alongside counters in onCreate and dropped with it in onUpgrade.
     */
    private static final String TABLE_WIDGETS = "widgets";
    // Column.
    private static final String KEY_ID = "id";
    private static final String KEY_COUNTER_NAME = "counter_name";
    private static final String KEY_STARTING = "starting_value";
    private static final String KEY_INCREASE = "increase_value";
    private static final String KEY_CURRENT = "current_value";
    private static final String KEY_CHECKED = "ischeck";
    private static final String KEY_FIXED_DIGIT = "fixed_digit_value";
    // Widget link columns: a home-screen widget id and the counter it shows.
    private static final String KEY_WIDGET_ID = "widget_id";
    private static final String KEY_COUNTER_ID = "counter_id";

    // Create table.
    private static final String CREATE_TABLE_COUNTER = "CREATE TABLE "
            + TABLE_COUNTERS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_COUNTER_NAME + " TEXT," + KEY_STARTING + " INTEGER,"
            + KEY_INCREASE + " INTEGER,"
            + KEY_CURRENT + " INTEGER,"
            + KEY_CHECKED + " INTEGER"
            + ")";
    /**
     * Run right after CREATE_TABLE_COUNTER in onCreate, so a new database always has this column,
     * defaulting to 0.
     */
    private static final String ADD_COLUMN_FIXED_DIGIT = "ALTER TABLE " + TABLE_COUNTERS
            + " ADD COLUMN " + KEY_FIXED_DIGIT + " INTEGER DEFAULT 0";
    /**
     * widget_id is the primary key, so each widget has at most one row and inserting a duplicate
     * id fails.
     */
    private static final String CREATE_TABLE_WIDGET = "CREATE TABLE "
            + TABLE_WIDGETS + "(" + KEY_WIDGET_ID + " INTEGER PRIMARY KEY,"
            + KEY_COUNTER_ID + " INTEGER"
            + ")";
    // Constructor.
    public DbHelper(Context context) {
        // A null CursorFactory means default cursors; the file named counter is created and
        // onCreate runs when it is first opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creating Table.
        db.execSQL(CREATE_TABLE_COUNTER);
        Log.i("Tap_counter", CREATE_TABLE_COUNTER);
        // Must follow the CREATE TABLE above, since ALTER TABLE needs the counters table to exist.
        db.execSQL(ADD_COLUMN_FIXED_DIGIT);
        db.execSQL(CREATE_TABLE_WIDGET);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade delete older tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTERS);
        // Drops both tables, so every counter and widget link is lost; the framework calls this
        // only when DATABASE_VERSION is raised above the stored version.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGETS);
        Log.i("Tap_counter", "[DB onUpgrade] DROP TABLE IF EXISTS " + TABLE_COUNTERS);
        // And Create new one.
        onCreate(db);
    }

    /*
     * Add new counter.
     */
    public long insertCounter(CounterInfo counter) {
        // The id column is not written: as an INTEGER PRIMARY KEY it gets a new rowid, which
        // insert returns, or -1 on failure, and counter.getId() is ignored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_COUNTER_NAME, counter.getName());
        values.put(KEY_STARTING, counter.getStarting_value());
        values.put(KEY_INCREASE, counter.getIncrese_value());
        values.put(KEY_CURRENT, counter.getCurrent_value());
        // The flag is stored as 1 or 0; getCounter and getAllCounter turn only 1 back into true.
        values.put(KEY_CHECKED, counter.getCheck() ? 1 : 0);
        values.put(KEY_FIXED_DIGIT, counter.getFixedDigit_value());

        // Excute insert row.
        long result= db.insert(TABLE_COUNTERS, null, values);
        // counter.getId() logged here is the object's own field, not the new row id held in
        // result.
        Log.i("Tap_counter", "[DB insertCounter] id : " + counter.getId() + ","+ counter.getName() + "," + counter.getIncrese_value() + "," + counter.getStarting_value() + "," + counter.getCurrent_value() + " ,result :" + result);
        return result;
    }

    /*
     * get one counter.
     */
    public CounterInfo getCounter(long id) {
        // The id is a long joined straight into the SQL text, so it needs no quoting.
        SQLiteDatabase db = this.getReadableDatabase();
        // Select query
        String selectQuery = "SELECT  * FROM " + TABLE_COUNTERS
                + " WHERE " + KEY_ID + " = " + id;
        Log.i("Tap_counter", "[DB getCounter] id : " + id + ", " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Use cursor for request.
        if (cursor != null)
            cursor.moveToFirst();

        // Save value in VO.
        CounterInfo counter_tmp = new CounterInfo();
        // With no matching row the cursor is past the end and this read throws.
        counter_tmp.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        counter_tmp.setName(cursor.getString(cursor.getColumnIndex(KEY_COUNTER_NAME)));
        counter_tmp.setStarting_value(cursor.getInt(cursor.getColumnIndex(KEY_STARTING)));
        counter_tmp.setIncrese_value(cursor.getInt(cursor.getColumnIndex(KEY_INCREASE)));
        counter_tmp.setCurrent_value(cursor.getInt(cursor.getColumnIndex(KEY_CURRENT)));
        counter_tmp.setCheck(cursor.getInt(cursor.getColumnIndex(KEY_CHECKED)) == 1);
        counter_tmp.setFixedDigit_value(cursor.getInt(cursor.getColumnIndex(KEY_FIXED_DIGIT)));
        cursor.close();

        // Return.
        return counter_tmp;
    }

    /*
     * Get all counters.
     */
    public ArrayList<CounterInfo> getAllCounter() {
        // Array to return.
        ArrayList<CounterInfo> counterList = new ArrayList<CounterInfo>();

        // Readable DB.
        SQLiteDatabase db = this.getReadableDatabase();

        // Select Query.
        String selectQuery = "SELECT  * FROM " + TABLE_COUNTERS;
        Log.i("Tap_counter", "[DB getAllCounter] " + selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);

        // loop and add to the array list.
        if (cursor.moveToFirst()) {
            // moveToFirst is false on an empty table, leaving the list empty; otherwise the
            // do-while reads the first row before advancing.
            do {
                CounterInfo counter_tmp = new CounterInfo();
                counter_tmp.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                counter_tmp.setName(cursor.getString(cursor.getColumnIndex(KEY_COUNTER_NAME)));
                counter_tmp.setStarting_value(cursor.getInt(cursor.getColumnIndex(KEY_STARTING)));
                counter_tmp.setIncrese_value(cursor.getInt(cursor.getColumnIndex(KEY_INCREASE)));
                counter_tmp.setCurrent_value(cursor.getInt(cursor.getColumnIndex(KEY_CURRENT)));
                counter_tmp.setCheck(cursor.getInt(cursor.getColumnIndex(KEY_CHECKED)) == 1);
                counter_tmp.setFixedDigit_value(cursor.getInt(cursor.getColumnIndex(KEY_FIXED_DIGIT)));

                counterList.add(counter_tmp);
                Log.i("Tap_counter", counter_tmp.getId()
                        + ", "+ counter_tmp.getStarting_value()
                        + ", " + counter_tmp.getIncrese_value()
                        + ", " + counter_tmp.getCurrent_value()
                        + ", " + counter_tmp.getCheck());
            } while (cursor.moveToNext());
        }
        cursor.close();

        // No ORDER BY is given, so rows come in whatever order SQLite returns them.
        return counterList;
    }

    /*
     * get counter row count
     */
    public int getCounterCount() {
        // Counts by fetching every row and reading getCount rather than by COUNT(*); the result is
        // the number of counters.
        String countQuery = "SELECT  * FROM " + TABLE_COUNTERS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        Log.i("Tap_counter", "[DB getCounterCount] :" + count + ", " + countQuery);
        cursor.close();
        return count;

    }

    /*
     * Update a counter.
     */
    public int updateCounter(CounterInfo counter) {
        // Matches on counter.getId() and returns the number of rows changed, 0 when no counter has
        // that id, in which case nothing is inserted.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Every column except id is rewritten, so a CounterInfo read earlier replaces all stored
        // values of that row.
        values.put(KEY_COUNTER_NAME, counter.getName());
        values.put(KEY_STARTING, counter.getStarting_value());
        values.put(KEY_INCREASE, counter.getIncrese_value());
        values.put(KEY_CURRENT, counter.getCurrent_value());
        values.put(KEY_CHECKED, counter.getCheck() == true ? 1 : 0);
        values.put(KEY_FIXED_DIGIT, counter.getFixedDigit_value());
        Log.i("Tap_counter", "[DB updateCounter] id :" + counter.getId() + " isCheck : " + counter.getCheck());

        // updateing row.
        return db.update(TABLE_COUNTERS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(counter.getId())});
    }

    /*
     * Delete a counter
     */
    public void deleteCounter(long counter_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_COUNTERS, KEY_ID + " = ?",
                new String[]{String.valueOf(counter_id)});
        // Widget rows pointing at the deleted counter are removed too, so getWidget returns null
        // for those widgets afterwards.
        db.delete(TABLE_WIDGETS, KEY_COUNTER_ID + " = ?",
                new String[]{String.valueOf(counter_id)});
    }

    /*
     * Link a widget to a counter.
     */
    public long insertWidget(WidgetInfo widget) {
        ContentValues values = new ContentValues();
        values.put(KEY_WIDGET_ID, widget.getWidgetID());
        values.put(KEY_COUNTER_ID, widget.getCounterID());
        // widget_id is the INTEGER PRIMARY KEY, so the returned rowid equals the widget id given,
        // or is -1 when the insert fails, as on a duplicate id.
        return this.getWritableDatabase().insert(TABLE_WIDGETS, null, values);
    }

    /*
     * Get one widget link, or null when the widget has none.
     */
    public WidgetInfo getWidget(int widget_id) {
        // A null column list selects all columns, and the id is passed as a bound argument.
        Cursor cursor = this.getReadableDatabase().query(TABLE_WIDGETS, null, KEY_WIDGET_ID + " = ?",
                new String[]{String.valueOf(widget_id)}, null, null, null);
        WidgetInfo widget = cursor.moveToFirst() ? readWidget(cursor) : null;
        cursor.close();
        return widget;
    }

    /*
     * Get all widget links.
     */
    public ArrayList<WidgetInfo> getAllWidget() {
        ArrayList<WidgetInfo> widgetList = new ArrayList<WidgetInfo>();
        Cursor cursor = this.getReadableDatabase().query(TABLE_WIDGETS, null, null, null, null, null, null);
        // A new cursor sits before the first row, so moveToNext reaches every row including the
        // first; an empty table gives an empty list.
        while (cursor.moveToNext()) {
            widgetList.add(readWidget(cursor));
        }
        cursor.close();
        return widgetList;
    }

    /*
     * Point a widget at another counter.
     */
    public int updateWidget(WidgetInfo widget) {
        // Only counter_id is written, so the widget row must already exist: a missing one gives 0
        // rows changed and nothing is inserted.
        ContentValues values = new ContentValues();
        values.put(KEY_COUNTER_ID, widget.getCounterID());
        return this.getWritableDatabase().update(TABLE_WIDGETS, values, KEY_WIDGET_ID + " = ?",
                new String[]{String.valueOf(widget.getWidgetID())});
    }

    /**
     * Reads whatever row the cursor is on, so callers must position it on a row first.
     */
    private WidgetInfo readWidget(Cursor cursor) {
        WidgetInfo widget = new WidgetInfo();
        widget.setWidgetID(cursor.getInt(cursor.getColumnIndex(KEY_WIDGET_ID)));
        widget.setCounterID(cursor.getInt(cursor.getColumnIndex(KEY_COUNTER_ID)));
        return widget;
    }

}
