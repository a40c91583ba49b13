/*
 * Builds a GET request for one course's details, sending courseNo with the logged-in user's id and
 * token, and reads the reply as CourseDetailsResp. Set courseNo first, then call httpData with a
 * handler typed to that response.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class CourseDetailsReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseDetailsResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/course/info.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        // User id and token are read from App each time the parameters are built, not when the
        // request object is created.
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        params.put("courseNo", courseNo);
        return params;
    }

    public int courseNo;



    public void httpData(Context _context, GMApiHandler<CourseDetailsResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
