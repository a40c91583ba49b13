/*
 * Paged course list request to /lw/course/getLists.do, answered as CourseGetHatListResp. It sends
 * the user id and token from App, plus subjectNo, money, page and a fixed length.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

public class ComboGetListReq extends AbsGMRequest {
    public int subjectNo;
    public int money;
    public int page;
    public int type;
    public int courseType;
    @Override
    public Class getJsonCls() {
        return CourseGetHatListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/course/getLists.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        // userNo and token are read from App each time getRequestParams runs, so they reflect the
        // login at that moment.
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());

        reqParams.put("subjectNo",subjectNo);
        reqParams.put("money",money);
        reqParams.put("page",page);
        // The length value is the constant 16; no field changes it.
        reqParams.put("length",16);

        return reqParams;
    }

    public void httpData(Context context, GMApiHandler<CourseGetHatListResp> gmApiHandler) {
        GMNetRequest.getInstance().get(context, this, gmApiHandler);
    }
}
