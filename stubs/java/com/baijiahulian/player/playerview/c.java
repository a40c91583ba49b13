// Stand-in for the video cloud player's video-info loader. The cloud is not reached: a request
// for a video id with its token is answered here with a VideoItem that lists the video's three
// definitions, each at one address naming the video, the definition and the token. A request
// without a token fails.
package com.baijiahulian.player.playerview;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.VideoItem;

public class c {

    public interface b {
        void onSuccess(Object o);

        void onFailure(HttpException e);
    }

    private final long partnerId;
    private final String uuid;

    public c(long partnerId, String uuid) {
        this.partnerId = partnerId;
        this.uuid = uuid;
    }

    /**
     * Looks up video id for the partner (0 means the loader's own partner). name is the video's
     * token.
     */
    public void a(int id, long partnerId, int deploy, String name, b callback) {
        if (name == null || name.length() == 0) {
            callback.onFailure(new HttpException("视频信息获取失败"));
            return;
        }
        long partner = partnerId != 0 ? partnerId : this.partnerId;
        VideoItem item = new VideoItem();
        item.playInfo = new VideoItem.PlayInfo();
        item.playInfo.low = definition(id, "low", partner, deploy, name);
        item.playInfo.high = definition(id, "high", partner, deploy, name);
        item.playInfo.superHD = definition(id, "superHD", partner, deploy, name);
        callback.onSuccess(item);
    }

    private VideoItem.DefinitionItem definition(int id, String type, long partner, int deploy, String token) {
        VideoItem.CDNInfo cdn = new VideoItem.CDNInfo();
        cdn.enc_url = "bjcloud://video/" + id + "/" + type + "?partner=" + partner + "&deploy=" + deploy
                + "&uuid=" + uuid + "&token=" + token;
        VideoItem.DefinitionItem item = new VideoItem.DefinitionItem();
        item.cdnList = new VideoItem.CDNInfo[]{cdn};
        return item;
    }
}
