/*
 * Keeps downloaded courses and their chapters in the local database. addInfo writes course rows
 * and addChapterData writes chapter rows; the two are linked when a chapter's courseId equals a
 * course id. getDownloadList rebuilds that link in memory with one chapter query per course. Each
 * method opens its own handle from DatabaseHelper, and the first five close it before returning.
 * Where a try block is present, failures are printed and end as false or a partly filled list
 * instead of an exception.
 */
package com.telnelia.lwgk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.entity.course.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理数据库
 *
 */
public class DownloadDbManager
{
    private Context context;
    private DatabaseHelper databaseHelper;

    /**
     * The helper does not open the file here; each method opens it with getWritableDatabase or
     * getReadableDatabase.
     */
    public DownloadDbManager(Context context)
    {
        this.context = context;
        databaseHelper = new DatabaseHelper(context);
    }

    /**
     * 添加下载记录
     */
    public boolean addInfo(DownloadCourseResp.DataBean info)
    {
        // True only for a positive row id from insert, which returns -1 on failure. Any exception
        // while building the row, such as a null teachers list, is printed and leaves false.
        boolean res = false;
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try
        {
            ContentValues cv = new ContentValues();
            cv.put("id", Integer.valueOf(info.courseNo));
            cv.put("courseName", info.courseName);
            cv.put("icon", info.icon);
            cv.put("endDate", info.endDate);
            cv.put("classHour", info.classHour);
            // nickNames are joined with no separator, e.g. "A" and "B" give "AB". An empty
            // teachers list stores "".
            String teacherList = "";
            for (DownloadCourseResp.DataBean.TeachersBean teachersBean : info.teachers)
            {
                teacherList += teachersBean.nickName;
            }
            cv.put("teacherList", teacherList);
            // id has no key, so a second call for the same course adds a second row.
            // isAlreadCourse tests for an existing id.
            long rowId = sqLiteDatabase.insert("download_course", null, cv);

            if (rowId > 0)
            {
                res = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Runs on every path: it marks the transaction successful, ends it and closes the
            // handle, so the next call reopens the file.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return res;
    }

    public boolean addChapterData(DownloadCourseResp.DataBean downloadInfo, String fileName, String courseNo)
    {
        // Writes one download_chapter row for course courseNo with an empty taskKey. The result is
        // true only for a positive row id, and any exception is printed and leaves false.
        boolean res = false;
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try
        {
            ContentValues cv = new ContentValues();
            // chapterId is a varchar column, so SQLite stores the integer as text, e.g. 42 as
            // "42". isAlreadyDownload's string argument then matches that text.
            cv.put("chapterId", Integer.valueOf(downloadInfo.chapterId));
            cv.put("title", downloadInfo.title);
            cv.put("taskKey", "");
            cv.put("timeLength", downloadInfo.timeLength);
            // courseId has INTEGER affinity, so "12" is stored as 12 and matches the unquoted
            // courseId=12 filter in getDownloadList.
            cv.put("courseId", courseNo);
            cv.put("fileName", fileName);
            long rowId = sqLiteDatabase.insert("download_chapter", null, cv);
            if (rowId > 0)
            {
                res = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return res;
    }

    /**
     * 获取下载列表
     */
    public List<DownloadInfo> getDownloadList()
    {
        // An exception returns whatever was gathered so far, and courses not yet reached keep the
        // chapterList they were created with. Empty tables give an empty list.
        List<DownloadInfo> downloadInfoList = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor c = null;
        try
        {
            c = db.query("download_course", new String[]{"id", "courseName", "icon", "endDate",
                            "teacherList", "classHour"},
                    null,
                    null,
                    null,
                    null,
                    null, null);

            while (c.moveToNext())
            {
                DownloadInfo downloadInfo = new DownloadInfo();

                downloadInfo.id = c.getInt(0);
                downloadInfo.courseName = c.getString(1);
                downloadInfo.icon = c.getString(2);
                downloadInfo.endDate = c.getString(3);
                downloadInfo.teacherList = c.getString(4);
                downloadInfo.classHour = c.getString(5);

                downloadInfoList.add(downloadInfo);
            }
            // For course ids 3 and 7 this runs the filters courseId=3 and then courseId=7. The int
            // id goes into the SQL text unquoted.
            for (int i = 0; i < downloadInfoList.size(); i++)
            {
                // Frees the cursor c held before: the course cursor on the first pass, then the
                // previous chapter cursor.
                if (c != null && !c.isClosed())
                {
                    c.close();
                }
                c = db.query("download_chapter", new String[]{"id", "title", "taskKey", "timeLength",
                                "courseId", "fileName"},
                        "courseId=" + downloadInfoList.get(i).id,
                        null,
                        null,
                        null,
                        null, null);

                List<CourseChapterGetListResp.DataBean> chapterList = new ArrayList<>();
                while (c.moveToNext())
                {
                    CourseChapterGetListResp.DataBean dataBean = new CourseChapterGetListResp.DataBean();
                    // id gets the local auto-increment row id, not chapterId, and column 2
                    // (taskKey) is skipped.
                    dataBean.id = c.getInt(0);
                    dataBean.title = c.getString(1);
                    dataBean.timeLength = c.getString(3);
                    dataBean.courseId = c.getInt(4);
                    dataBean.fileName = c.getString(5);

                    chapterList.add(dataBean);
                }
                downloadInfoList.get(i).chapterList = chapterList;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (c != null && !c.isClosed())
            {
                c.close();
            }
            if (db != null && db.isOpen())
            {
                db.close();
            }
        }
        return downloadInfoList;
    }

    public boolean isAlreadyDownload(String object_id)
    {
        // True when any download_chapter row has this chapterId, compared as text. A failed query
        // is printed and gives false.
        boolean flag = false;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor c = null;
        try
        {
            c = db.query("download_chapter", null,
                    "chapterId=?",
                    new String[]{object_id},
                    null, null, null, null);

            if (c.getCount() > 0)
            {
                flag = true;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (c != null && !c.isClosed())
            {
                c.close();
            }
            if (db != null && db.isOpen())
            {
                db.close();
            }
        }
        return flag;
    }

    public boolean isAlreadCourse(String object_id)
    {
        // The string is bound against the INTEGER id column, so SQLite converts "5" to 5 before
        // comparing. Errors are printed and give false.
        boolean flag = false;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor c = null;
        try
        {
            c = db.query("download_course", null,
                    "id=?",
                    new String[]{object_id},
                    null, null, null, null);

            if (c.getCount() > 0)
            {
                flag = true;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (c != null && !c.isClosed())
            {
                c.close();
            }
            if (db != null && db.isOpen())
            {
                db.close();
            }
        }
        return flag;
    }

    public boolean del(int id)
    {
        // True only when at least one row with this id is removed. There is no try block, so
        // exceptions reach the caller.
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        return sqLiteDatabase.delete("download_info", "id=" + id,null) > 0;
    }

    public boolean deleteAll()
    {
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        // True only when both tables had rows. With courses stored but no chapters, the course
        // rows are still deleted yet false is returned.
        boolean chapter = false;
        boolean course = false;

        if(sqLiteDatabase.delete("download_chapter", null,null) >0){
            chapter = true;
        }
        if(sqLiteDatabase.delete("download_course", null,null) >0){
            course = true;
        }
        return course & chapter;
    }
}
