/*
 * Builds a GET request for the logged-in user's courses that have no review yet, 16 entries per
 * page, and reads the reply as CourseNoCommentResp. Its parameters match CourseMyCommentReq
 * exactly; only the URL and the reply class differ.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * @描述： {我的  未评论课程列表}
 */

public class CourseMyNoCommentReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseNoCommentResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/course/noReview.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("page", page);
        params.put("length", 16);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        return params;
    }
    /**
     * Sent as is; an unset page goes out as 0.
     */
    public int page;
    public String courseNo;
    public int userNo;
    public int length;
    public int token;



    public void httpData(Context _context, GMApiHandler<CourseNoCommentResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
