/*
 * Creates the SQLite file lwgk.db, at schema version 1, with the download_chapter and
 * download_course tables that DownloadDbManager reads and writes.
 */
package com.telnelia.lwgk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载管理数据库
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    private static final String DB_NAME = "lwgk.db";
    private static final int version = 1;

    public DatabaseHelper(Context context)
    {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Runs only when the file is first created. Chapter ids auto-increment, but course id has
        // no key, so equal ids may repeat.
        String sql = "create table download_chapter(id INTEGER PRIMARY KEY AUTOINCREMENT ,title varchar," +
                "taskKey varchar,timeLength varchar,courseId INTEGER,fileName varchar,chapterId varchar);";
        db.execSQL(sql);

        sql = "create table download_course(id INTEGER ,courseName varchar,icon varchar,endDate varchar," +
                "teacherList varchar,classHour varchar);";
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

}
