/*
 * Serves the two tables of ChatDBOpenHelper through ContentResolver. Each call maps its uri to a
 * table name with URI_MATCHER and runs the matching SQLiteDatabase query, insert, delete or
 * update, passing the caller's selection and args unchanged. Cursors from query watch the request
 * uri, and each write notifies that uri, so an open cursor or loader on the table reloads after
 * any write made through this provider.
 */
package com.calnovio.android.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Content provider for the chat store (authority im.haigui.chat): content://im.haigui.chat/hg_chat
 * for messages and content://im.haigui.chat/hg_session for sessions, both tables of
 * ChatDBOpenHelper. Selections come with their values as selection args. Every change notifies the
 * table's uri, so cursor loaders on the session list reload.
 */
public class ChatContentProvider extends ContentProvider {

    /**
     * Only the two bare table paths under HGDBConfig.AUTHORITY match; a path with an appended row
     * id gets NO_MATCH.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(HGDBConfig.AUTHORITY, HGDBConfig.CHAT_TABLE_NAME, HGDBConfig.CHAT_URI_CODE);
        URI_MATCHER.addURI(HGDBConfig.AUTHORITY, HGDBConfig.SESSION_TABLE_NAME, HGDBConfig.SESSION_URI_CODE);
    }

    private ChatDBOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        // The helper opens the database only on the first getReadableDatabase or
        // getWritableDatabase call, so creating it here costs little.
        mOpenHelper = new ChatDBOpenHelper(getContext());
        return true;
    }

    private String getTableName(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case HGDBConfig.CHAT_URI_CODE:
                return HGDBConfig.CHAT_TABLE_NAME;
            case HGDBConfig.SESSION_URI_CODE:
                return HGDBConfig.SESSION_TABLE_NAME;
            default:
                // Every operation, getType included, resolves its table here first, so an unknown
                // uri throws before any database work.
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(getTableName(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request uri is what lets notifyChange in the write methods requery this
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Both tables report a directory type, in the form
        // vnd.android.cursor.dir/vnd.<authority>.<table>.
        return "vnd.android.cursor.dir/vnd." + HGDBConfig.AUTHORITY + "." + getTableName(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted; that id is still
        // appended to the returned uri and the change is still notified.
        long id = db.insert(getTableName(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = db.delete(getTableName(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = db.update(getTableName(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
