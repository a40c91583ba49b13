/*
 * Builds a GET request to the course collection endpoint for one course, sending courseNo with the
 * logged-in user's id and token. The reply is read as CourseIsStateResp, whose data.state carries
 * the result. Set courseNo before calling httpData.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 描述：收藏课程
 */
public class CourseCollectionReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseIsStateResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/course/isCollection.do";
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
