/*
 * Request for /lw/course/packageList.do that sends courseNo as its only parameter and names
 * ComboCourseResp as the response class. It goes out through the shared GMNetRequest instance's
 * get method.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class ComboCourseReq extends AbsGMRequest {

    /**
     * Copied into the courseNo parameter by getRequestParams.
     */
    public String courseNo;
    @Override
    public Class getJsonCls() {
        return ComboCourseResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl+"/lw/course/packageList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("courseNo",courseNo);
        return reqParams;
    }

    public void httpData(Context context, GMApiHandler<ComboCourseResp> gmApiHandler) {
        GMNetRequest.getInstance().get(context, this, gmApiHandler);
    }
}
