/*
 * Loads the list of subjects for one exam type. The caller sets type, then httpData sends a GET
 * with the logged-in user's userNo and token and delivers a SubjectGetListResp.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 获取命题类型
 */
public class SubjectGetListReq extends AbsGMRequest {

    /**
     * type : 行政能力测试（1  申论（2
     */

    public int type;

    @Override
    public Class getJsonCls() {
        return SubjectGetListResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/subject/getList.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        // type is sent unchecked; if it is never set it is 0, which is neither of the values
        // listed in the field's comment.
        reqParams.put("type",type);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<SubjectGetListResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }

}
