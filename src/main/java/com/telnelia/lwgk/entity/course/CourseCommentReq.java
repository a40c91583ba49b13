/*
 * Builds a GET request for one course's review list, 16 entries per page, and reads the reply as
 * CourseCommentResp. Unlike most requests in this package it sends no user id or token, only page,
 * the fixed length and courseNo.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 描述：请求课程评价
 */
public class CourseCommentReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseCommentResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/review/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("page", page);
        params.put("length", 16);
        params.put("courseNo", courseNo);
        return params;
    }

    public int userNo;
    /**
     * Kept as a String, so it is null until the caller sets it.
     */
    public String courseNo;
    public int page;
    public int length;


    public void httpData(Context _context, GMApiHandler<CourseCommentResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
