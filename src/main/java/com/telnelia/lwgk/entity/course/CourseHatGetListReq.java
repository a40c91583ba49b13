/*
 * Builds a GET request for the /lw/courseHat list, 16 entries per page, with the logged-in user's
 * id and token, and reads the reply as CourseGetHatListResp. Set page, then call httpData.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 描述：备课帽课程列表
 */

public class CourseHatGetListReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseGetHatListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/courseHat/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        params.put("page", page);
        params.put("length", 16);
        return params;
    }

    /**
     * Read each time the parameters are built, so the same request object can be reused after
     * changing page.
     */
    public int page;


    public void httpData(Context _context, GMApiHandler<CourseGetHatListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
