/*
 * Asks the server to enter the replay of one course chapter. The caller sets courseChapterNo, then
 * httpData posts it with the logged-in user's userNo and token, and the reply is typed as
 * InrecordResp.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 进入回放室请求
 */
public class InrecordReq extends AbsGMRequest {

    /**
     * courseChapterNo :
     */

    public int  courseChapterNo;

    @Override
    public Class getJsonCls() {
        return InrecordResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/courseChapter/inRecord.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        // courseChapterNo is 0 when never set, and that 0 is sent as is, because nothing here
        // checks it.
        reqParams.put("courseChapterNo",courseChapterNo);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<InrecordResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
