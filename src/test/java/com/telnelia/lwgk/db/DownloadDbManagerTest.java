/*
 * Stores a course and two of its chapters in the download database, then reads them back. The
 * reads cover lookups by course number and by chapter id, and the listing that groups chapters
 * under their course. deleteAll is expected to leave the listing empty.
 */
package com.telnelia.lwgk.db;

import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.entity.course.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadDbManagerTest {

    /**
     * Builds a chapter record whose course fields are fixed. Only the course number, chapter id
     * and title vary between calls, so chapters built with the same number belong to one course.
     */
    private static DownloadCourseResp.DataBean chapter(int courseNo, int chapterId, String title) {
        DownloadCourseResp.DataBean bean = new DownloadCourseResp.DataBean();
        bean.courseNo = String.valueOf(courseNo);
        bean.chapterId = chapterId;
        bean.courseName = "行测精讲";
        bean.title = title;
        bean.timeLength = "45";
        bean.classHour = "12";
        bean.endDate = "2027-01-01";
        DownloadCourseResp.DataBean.TeachersBean teacher = new DownloadCourseResp.DataBean.TeachersBean();
        teacher.nickName = "张老师";
        bean.teachers = new ArrayList<>();
        bean.teachers.add(teacher);
        return bean;
    }

    @Test
    public void storesCourseAndChapterAndListsThemBack() {
        DownloadDbManager db = new DownloadDbManager(RuntimeEnvironment.getApplication());
        DownloadCourseResp.DataBean first = chapter(7, 71, "第一讲");
        // addInfo is called once for the course. Each chapter then goes in through addChapterData
        // with its file name and its course number as text, and the second chapter gets no addInfo
        // of its own.
        assertTrue(db.addInfo(first));
        assertTrue(db.addChapterData(first, "71_low", "7"));
        assertTrue(db.addChapterData(chapter(7, 72, "第二讲"), "72_low", "7"));

        assertTrue(db.isAlreadCourse("7"));
        assertTrue(db.isAlreadyDownload("72"));
        // Chapter 73 was never added, so the chapter lookup must answer false for it.
        assertFalse(db.isAlreadyDownload("73"));
        List<DownloadInfo> list = db.getDownloadList();
        // Both chapters of course 7 come back under a single entry. The teacher list is flattened
        // to the one nickname, and the first chapter added is at index 0.
        assertEquals(1, list.size());
        assertEquals("行测精讲", list.get(0).courseName);
        assertEquals("张老师", list.get(0).teacherList);
        assertEquals(2, list.get(0).chapterList.size());
        assertEquals("71_low", list.get(0).chapterList.get(0).fileName);

        assertTrue(db.deleteAll());
        assertTrue(db.getDownloadList().isEmpty());
    }
}
