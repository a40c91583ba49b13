/*
 * Posts courseNo, with userNo and token from App, to /lw/user/course/noCollection.do and names
 * CourseIsStateResp as the response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 取消收藏
 */

public class CourseCancelCollectionReq extends AbsGMRequest {
    /**
     * An unset courseNo holds 0 when the parameters are built.
     */
    public int courseNo;
    @Override
    public Class getJsonCls() {
        return CourseIsStateResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lw/user/course/noCollection.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("courseNo",courseNo);
        // Login values are read from App at build time, so a request built later carries whatever
        // App returns then.
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());

        return reqParams;
    }


    public void httpData(Context context, GMApiHandler<CourseIsStateResp> gmApiHandler) {
        GMNetRequest.getInstance().post(context, this, gmApiHandler);
    }
}
