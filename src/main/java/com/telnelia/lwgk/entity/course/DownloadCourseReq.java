/*
 * Builds a GET request to the download endpoint for one course chapter, sending courseChapterNo
 * with the logged-in user's id and token, and reads the reply as DownloadCourseResp. Set
 * courseChapterNo, then call httpData with a handler typed to that reply.
 */
package com.telnelia.lwgk.entity.course;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

/**
 * @Description: 下载课程数据请求
 */

public class DownloadCourseReq extends AbsGMRequest {
    @Override
    public Class getJsonCls() {
        return DownloadCourseResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/download.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams params = new ReqParams();
        params.put("userNo", App.getInstance().getLoginUserId());
        params.put("token", App.getInstance().getToken());
        params.put("courseChapterNo", courseChapterNo);
        return params;
    }

    /**
     * If unset it is sent as 0, the int default.
     */
    public int courseChapterNo;


    public void httpData(Context _context, GMApiHandler<DownloadCourseResp> _gmApiHandler) {
        GMNetRequest.getInstance().get(_context, this, _gmApiHandler);
    }
}
