/*
 * Keeps recent inputs, bookmarks and translation history in a local SQLite database whose schema
 * the nested StoreOpenHelper owns. Every method asks the helper for a database, stores it and any
 * cursor in the shared fields, and closes its cursor before returning, so the calls need no set
 * order. Recents and bookmarks are checked for an existing match by scanning the whole table
 * before inserting, while history rows are always appended. The two list readers return
 * TranslationEntry objects newest first by autoincrement id.
 */
package com.raltevo.alllanguages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class TranslationStore {

    Cursor cursor;
    public SQLiteDatabase database;
    public StoreOpenHelper helper;

    public TranslationStore(Context context){
        helper = new StoreOpenHelper(context);
    }

    /**
     * Compares item.text with every stored dialogue exactly and case-sensitively; adding "hello"
     * twice leaves one row, while "Hello" adds a second.
     */
    public final void addRecent(TranslationEntry item) {
        String title = item.text;
        database = helper.getReadableDatabase();
        cursor = database.query("recents", new String[]{"dialogue"}, null, null, null, null, null);
        boolean found = false;
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("dialogue")).equals(title)) {
                found = true;
                break;
            }
        }
        cursor.close();
        if (!found) {
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Only the text and country are kept; translated, source and target are not stored for
            // recents.
            values.put("dialogue", item.text);
            values.put("_country", item.country);
            database.insert("recents", null, values);
        }
    }

    /**
     * Does nothing when isBookmarked(translated) reports a match, so repeated calls do not add
     * duplicates.
     */
    public final void addBookmark(String text, String translated, String source, String target) {
        // The match is on the translation, not the source text, so two different inputs with the
        // same translation keep only the first bookmark.
        if (!isBookmarked(translated)) {
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("dialogue", text);
            values.put("translated", translated);
            values.put("source", source);
            values.put("target", target);
            database.insert("bookmarks", null, values);
        }
    }

    /**
     * Appends unconditionally, so translating the same text twice yields two rows; it does not
     * consult isHistoryEnabled.
     */
    public final void addHistory(TranslationEntry item) {
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("dialogue", item.text);
        values.put("translated", item.translated);
        values.put("source", item.source);
        values.put("target", item.target);
        database.insert("history", null, values);
    }

    /**
     * Matches the translated column, not dialogue, and deletes every bookmark carrying that
     * translation.
     */
    public final void removeBookmark(String text) {
        database = helper.getWritableDatabase();
        database.delete("bookmarks", "translated =?", new String[]{text});
    }

    public final ArrayList<TranslationEntry> getBookmarks() {
        ArrayList<TranslationEntry> list = new ArrayList<>();
        database = helper.getReadableDatabase();
        // _id DESC puts the most recently inserted bookmark first; country and selected on each
        // entry stay null and false.
        cursor = database.query("bookmarks", new String[]{"dialogue", "translated","target","source"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            TranslationEntry dialogue = new TranslationEntry();
            dialogue.text = cursor.getString(cursor.getColumnIndex("dialogue"));
            dialogue.translated = cursor.getString(cursor.getColumnIndex("translated"));
            dialogue.source = cursor.getString(cursor.getColumnIndex("source"));
            dialogue.target = cursor.getString(cursor.getColumnIndex("target"));
            list.add(dialogue);

        }
        cursor.close();

        return list;
    }
    /**
     * Same mapping as getBookmarks, over the history table, newest first.
     */
    public final ArrayList<TranslationEntry> getHistory() {
        ArrayList<TranslationEntry> list = new ArrayList<>();
        database = helper.getReadableDatabase();
        cursor = database.query("history", new String[]{"dialogue", "translated","target","source"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            TranslationEntry dialogue = new TranslationEntry();
            dialogue.text = cursor.getString(cursor.getColumnIndex("dialogue"));
            dialogue.translated = cursor.getString(cursor.getColumnIndex("translated"));
            dialogue.source = cursor.getString(cursor.getColumnIndex("source"));
            dialogue.target = cursor.getString(cursor.getColumnIndex("target"));
            list.add(dialogue);

        }
        cursor.close();
        return list;
    }

    /**
     * Reads every bookmark and compares in Java with equals, returning at the first exact match;
     * an empty table returns false.
     */
    public final boolean isBookmarked(String inputTranslated) {
        database = helper.getReadableDatabase();
        cursor = database.query("bookmarks", new String[]{"translated"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("translated")).equals(inputTranslated)) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * Owns the schema of the recents_db file at version 6; opening a file saved with a lower
     * version runs onUpgrade.
     */
    public static final class StoreOpenHelper extends SQLiteOpenHelper {
        StoreOpenHelper(Context context) {
            super(context, "recents_db", null, 6);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Runs only when the file is first created; recents keeps just dialogue and _country,
            // while bookmarks and history share one shape.
            db.execSQL("create table recents (_id INTEGER PRIMARY KEY AUTOINCREMENT,dialogue VARCHAR(255),_country VARCHAR(255))");
            db.execSQL("create table bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT,dialogue TEXT,translated TEXT,source TEXT,target TEXT)");
            db.execSQL("create table history (_id INTEGER PRIMARY KEY AUTOINCREMENT,dialogue TEXT,translated TEXT,source TEXT,target TEXT)");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any upgrade drops all three tables and recreates them empty, so every stored recent,
            // bookmark and history row is discarded.
            db.execSQL("DROP TABLE IF EXISTS recents");
            db.execSQL("DROP TABLE IF EXISTS bookmarks");
            db.execSQL("DROP TABLE IF EXISTS history");
            onCreate(db);
        }
    }
}
