/*
 * Requests entry to a chapter's live room. The caller fills courseChapterNo, nickName and icon,
 * and httpData posts them with the logged-in userNo and token, expecting an InroomResp.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * 进入直播间请求
 */
public class InroomReq extends AbsGMRequest {

    /**
     * courseChapterNo :
     * nickName:
     * icon
     */

    public int  courseChapterNo;
    public String  nickName;
    public String  icon;

    @Override
    public Class getJsonCls() {
        return InroomResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/courseChapter/inRoom.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams reqParams = new ReqParams();
        reqParams.put("userNo", App.getInstance().getLoginUserId());
        reqParams.put("token", App.getInstance().getToken());
        reqParams.put("courseChapterNo",courseChapterNo);
        // Unlike InrecordReq, this request also sends the viewer's display name and avatar exactly
        // as the caller set them; left unset, both fields are null when they are put.
        reqParams.put("nickName",nickName);
        reqParams.put("icon",icon);
        return reqParams;
    }

    public void httpData(Context _context, GMApiHandler<InroomResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }

}
