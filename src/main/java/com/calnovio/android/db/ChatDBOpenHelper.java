/*
 * Creates the local SQLite database for chat, with one table of individual messages and one table
 * of conversation sessions, using the column names from HGDBConfig. SQLiteOpenHelper calls
 * onCreate only when the database file does not exist yet, so both tables appear on first open. IF
 * NOT EXISTS makes the statements harmless if they are run again.
 */
package com.calnovio.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatDBOpenHelper extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's private storage; changing it makes the helper start a
     * fresh, empty database.
     */
    public static final String DATABASE_NAME = "hg_data_base.db";

    /**
     * When this is raised above the version stored in an existing file, SQLiteOpenHelper calls
     * onUpgrade instead of onCreate, so schema changes have to be applied there.
     */
    public static final int DATABASE_VERSION = 1;


    public ChatDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " +
                HGDBConfig.CHAT_TABLE_NAME + "(" +
                HGDBConfig.ChatTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                HGDBConfig.ChatTable.LOGIN_USER_ID + " TEXT," +
                HGDBConfig.ChatTable.USER_NAME + " TEXT," +
                HGDBConfig.ChatTable.USER_AVATAR + " TEXT," +
                HGDBConfig.ChatTable.MESSAGE_TIMESTAMP + " DOUBLE," +
                HGDBConfig.ChatTable.MESSAGE_STATE +" INTEGER," +
                HGDBConfig.ChatTable.CHAT_BODY +" TEXT," +
                HGDBConfig.ChatTable.CHAT_ACTION_TYPE +" INTEGER," +
                HGDBConfig.ChatTable.MESSAGE_ID +" TEXT," +
                HGDBConfig.ChatTable.MESSAGE_CONTENT +" TEXT," +
                HGDBConfig.ChatTable.GROUP_ID +" TEXT," +
                HGDBConfig.ChatTable.SESSION_TYPE +" TEXT," +
                HGDBConfig.ChatTable.CHAT_USER_ID +" TEXT);");

        // One row per conversation, looked up by login user plus either chat_user_id or group_id;
        // un_read_count holds the badge that SessionDBService reads and writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS " +
                HGDBConfig.SESSION_TABLE_NAME +
                "(" +
                HGDBConfig.SessionTable.ID +
                " INTEGER PRIMARY KEY" +
                " AUTOINCREMENT," +
                HGDBConfig.SessionTable.LOGIN_USER_ID + " TEXT," +
                HGDBConfig.SessionTable.CHAT_USER_ID + " TEXT," +
                HGDBConfig.SessionTable.CHAT_USER_NAME + " TEXT," +
                HGDBConfig.SessionTable.CHAT_USER_AVATAR + " TEXT," +
                HGDBConfig.SessionTable.MESSAGE_CONTENT + " TEXT," +
                HGDBConfig.SessionTable.MESSAGE_TIMESTAMP + " DOUBLE," +
                HGDBConfig.SessionTable.MESSAGE_STICK + " INTEGER," +
                HGDBConfig.SessionTable.SESSION_TYPE + " INTEGER," +
                HGDBConfig.SessionTable.GROUP_ID + " TEXT," +
                HGDBConfig.SessionTable.GROUP_NAME + " TEXT," +
                HGDBConfig.SessionTable.GROUP_AVATAR + " TEXT," +
                HGDBConfig.SessionTable.UN_READ_COUNT + " INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
