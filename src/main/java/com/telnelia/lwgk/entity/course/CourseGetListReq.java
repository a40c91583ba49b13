/*
 * Builds a GET request for the course catalogue, filtered by subjectNo, money, type and courseType
 * and paged 16 per page. The reply is read as CourseGetHatListResp, the same class used by the
 * collection and courseHat lists. The caller sets the filter fields and page, then calls httpData.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 *
 * 描述：课程列表请求
 */

public class CourseGetListReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return CourseGetHatListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/course/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        params.put("subjectNo", subjectNo);
        params.put("money", money);
        params.put("type", type);
        params.put("courseType", courseType);
        params.put("page", page);
        params.put("length", 16);
        return params;
    }

    /**
     * Every filter is an int sent as is, so any field left unset goes out as 0.
     */
    public int subjectNo;
    public int money;
    public int type;
    public int courseType;
    public int page;


    public void httpData(Context _context, GMApiHandler<CourseGetHatListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
