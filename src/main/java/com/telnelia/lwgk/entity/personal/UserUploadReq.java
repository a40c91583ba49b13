/*
 * Posts a File to the upload endpoint with the user number and token, using the ReqParams overload
 * that takes a File; the reply is typed as UserUploadResp.
 */
package com.telnelia.lwgk.entity.personal;

import android.content.Context;

import com.telnelia.lwgk.app.App;
import com.gm.lib.net.AbsGMRequest;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.net.GMNetRequest;
import com.gm.lib.net.ReqParams;

import java.io.File;
import java.io.FileNotFoundException;

public class UserUploadReq extends AbsGMRequest {
    public File file;

    @Override
    public Class getJsonCls() {
        return UserUploadResp.class;
    }

    @Override
    public String getUrl() {
        return BaseUrl + "/lw/user/upload.do";
    }

    @Override
    public ReqParams getRequestParams() {
        ReqParams map = new ReqParams();

        map.put("userNo", App.getInstance().getLoginUserId());
        map.put("token", App.getInstance().getToken());
        // That overload can throw FileNotFoundException; the catch only prints the stack trace,
        // and the map is still returned instead of the error reaching the caller.
        try {
            map.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return map;
    }

    public void httpData(Context _context, GMApiHandler<UserUploadResp> _gmApiHandler) {
        GMNetRequest.getInstance().post(_context, this, _gmApiHandler);
    }
}
