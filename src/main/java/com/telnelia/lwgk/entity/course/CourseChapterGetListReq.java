/*
 * Fetches the chapter list of one course from /lw/courseChapter/getList.do, sending courseNo only.
 * CourseChapterGetListResp is named as the response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 *
 通过courseNo 获取 (课程下)章节目录列表
 */

public class CourseChapterGetListReq extends AbsGMRequest {
    /**
     * Kept as a String and sent as given. No user id or token goes with it, unlike the user
     * requests here.
     */
    public String courseNo;

    @Override
    public Class getJsonCls() {
        return CourseChapterGetListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/courseChapter/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("courseNo", courseNo);
        return reqParams;
    }

    public void httpData(Context context, GMApiHandler<CourseChapterGetListResp> gmApiHandler) {
        GMNetRequest.getInstance().get(context, this, gmApiHandler);
    }
}
