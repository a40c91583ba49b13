/*
 * Serializable bundle of one course's display fields, id and chapter list; serializing it also
 * requires each chapter element to be Serializable.
 */
package com.telnelia.lwgk.entity.course;

import java.io.Serializable;
import java.util.List;

public class DownloadInfo implements Serializable {
    public String classHour;
    public String courseName;
    public String endDate;
    public String icon;
    //课程Id
    public int id;
    public List<CourseChapterGetListResp.DataBean> chapterList;
    public String teacherList;  //老师名字
}
