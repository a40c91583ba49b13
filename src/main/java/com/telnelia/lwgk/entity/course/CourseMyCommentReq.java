/*
 * Builds a GET request for the logged-in user's own review list, 16 entries per page, and reads
 * the reply as CommentResp. The caller sets page; user id and token come from App when the
 * parameters are built.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * @描述： {我的评价列表}
 */

public class CourseMyCommentReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CommentResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/review/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        // length is fixed at 16, so every page asks for the same count.
        params.put("page", page);
        params.put("length", 16);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        return params;
    }

    public int userNo;
    public String courseNo;
    public int page;
    public int length;
    public int token;


    public void httpData(Context _context, GMApiHandler<CommentResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
