/*
 * Posts courseNo, with userNo and token from App, to /lw/user/course/addCollection.do through
 * GMNetRequest's post method. CourseIsStateResp is named as the response class.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 添加收藏
 */

public class CourseAddCollectionReq extends AbsGMRequest {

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
        return BaseUrl+"/lw/user/course/addCollection.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("courseNo",courseNo);
        // userNo and token are read from App when the parameters are built.
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());

        return reqParams;
    }

    public void httpData(Context context, GMApiHandler<CourseIsStateResp> gmApiHandler) {
        GMNetRequest.getInstance().post(context, this, gmApiHandler);
    }
}
