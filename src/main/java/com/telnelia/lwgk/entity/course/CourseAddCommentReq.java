/*
 * Posts a course review to /lw/user/review/add.do: courseNo, teacherNo, reviewContent and
 * starReview from the fields, plus userNo and token from App. CourseIsStateResp is named as the
 * response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 添加评论
 */

public class CourseAddCommentReq extends AbsGMRequest {
    public int courseNo;
    public int teacherNo;
    /**
     * Set all four fields before httpData. Unset ints hold 0 and an unset reviewContent stays
     * null.
     */
    public String reviewContent;
    public int starReview;
    @Override
    public Class getJsonCls() {
        return CourseIsStateResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lw/user/review/add.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("courseNo",courseNo);
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        reqParams.put("reviewContent",reviewContent);
        reqParams.put("starReview",starReview);
        reqParams.put("teacherNo",teacherNo);

        return reqParams;
    }

    public void httpData(Context context, GMApiHandler<CourseIsStateResp> gmApiHandler) {
        // Uses post, as the collection requests do.
        GMNetRequest.getInstance().post(context, this, gmApiHandler);
    }
}
