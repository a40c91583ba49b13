/*
 * Builds a POST request that updates one of the user's reviews, sending reviewContent, starReview
 * and reviewNo with the logged-in user's id and token, and reads the reply as CourseIsStateResp.
 * The caller fills these fields before calling httpData.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * @描述： {编辑 修改 我可评价信息}
 */

public class CourseUpdateCommentReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseIsStateResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/review/update.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        params.put("reviewContent", reviewContent);
        params.put("starReview", starReview);
        params.put("reviewNo", reviewNo);
        return params;
    }

    public String reviewContent;
    /**
     * Sent as the int held here; an unset value goes out as 0.
     */
    public int starReview;
    public int teacherNo; //教师id
    public int reviewNo; //评论id


    public void httpData(Context _context, GMApiHandler<CourseIsStateResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
