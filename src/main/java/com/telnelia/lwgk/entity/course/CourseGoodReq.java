/*
 * Builds a GET request to the course like endpoint for one course, sending courseNo with the
 * logged-in user's id and token, and reads the reply as CourseIsStateResp. It differs from
 * CourseCollectionReq only in its URL.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 描述：点赞课程
 */
public class CourseGoodReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseIsStateResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/course/isGood.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("courseNo", courseNo);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        return params;
    }


    //课程Id
    public int courseNo;


    public void httpData(Context _context, GMApiHandler<CourseIsStateResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
