/*
 * Fetches a page of the user's course list from /lw/user/course/getList.do, selected by type. It
 * sends userNo and token from App and names MycourseResp as the response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 *   我的 已购有效 已购过期
 */

public class CourseBuyReq extends AbsGMRequest {
    /**
     * type and page are copied into parameters of the same names.
     */
    public int type;
    public int page;
    @Override
    public Class getJsonCls() {
        return MycourseResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lw/user/course/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("type",type);
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token",App.getInstance().getToken());
        params.put("page",page);
        // A constant 16 is sent under the key lenght; no field changes it.
        params.put("lenght",16);
        return params;
    }

    public void httpData(Context context, GMApiHandler<MycourseResp> gmApiHandler) {
        GMNetRequest.getInstance().get(context, this, gmApiHandler);
    }
}
