/*
 * Builds a GET request for the user's course list with type 1 and the caller's page, and reads the
 * reply as CourseGetHatListResp. The caller sets page, then calls httpData with a handler typed to
 * that same response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class CourseCollectionListReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseGetHatListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/course/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        // type is always sent as 1; no field lets the caller change it.
        params.put("type", 1);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken() );
        params.put("page", page);
        params.put("lenght", 16);
        return params;
    }

    public int page;


    public void httpData(Context _context, GMApiHandler<CourseGetHatListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
