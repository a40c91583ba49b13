/*
 * Plays course videos in one of two modes: a chapter list passed from a course screen, or a single
 * trial URL with a title and chapter id. initEventAndData reads the extras, sets up the player and
 * its top and bottom presenters, builds the filtered chapter list, then loads the first video.
 * Each chapter load asks the server for a play URL. The URL's query parameters vid and token go to
 * the player, and the URL itself is kept in defaultUrl for later downloads. After the first
 * chapter loads for a logged-in user, the handler checks the login every five seconds, and the
 * download button records downloaded chapters in a local database.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.downloader.download.VideoDownloadManager;
import com.baijiahulian.downloader.download.VideoDownloadService;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.DownloadCourseReq;
import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.entity.course.InrecordReq;
import com.telnelia.lwgk.entity.course.InrecordResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.entity.course.VideoDefinition;
import com.telnelia.lwgk.entity.personal.UserHasLoginReq;
import com.telnelia.lwgk.entity.personal.UserHasLoginResp;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.telnelia.lwgk.view.BJPlayerBottomView;
import com.telnelia.lwgk.view.BJPlayerCenterView;
import com.telnelia.lwgk.view.BJPlayerTopView;
import com.telnelia.lwgk.view.FeedContextMenu;
import com.telnelia.lwgk.view.FeedContextMenuManager;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.LogUtil;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 视频详情
 */

public class VideDetailsActivity extends SimpleActivity implements FeedContextMenu.OnFeedContextMenuItemClickListener, BJPlayerBottomView.OnClickDefinition, BJPlayerTopView.OnShareListener {
    /**
     * Filled by the binding class when the activity binds its views; the chapter list is shown in
     * this XRecyclerView.
     */
    @BindView(R.id.xr_view)
    XRecyclerView xrView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_landscape)
    LinearLayout llLandscape;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.videoView)
    public BJPlayerView videoView;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    private BJPlayerTopView bjPlayerTopView;
    private BJPlayerBottomView bjPlayerBottomView;
    /**
     * Chapters shown in the list: a filtered copy of bean.data, so its indexes can differ from the
     * launch position.
     */
    private List<CourseChapterGetListResp.DataBean> sectionData = new ArrayList<>();
    /**
     * Chapter list from the launch extras; null in trial mode, which makes setVideoList build
     * nothing and sends setFirstVideo down its URL branch.
     */
    private CourseChapterGetListResp bean;
    /**
     * Trial play URL and title, read only when bean is null.
     */
    private String url;
    private String chapterName;
    /**
     * Query parameters of the last URL parsed by getPlayVideoUrl; replaced on each parse.
     */
    private Map<String, String> mData = new HashMap<>();
    /**
     * Index into sectionData of the highlighted chapter; it holds the index into bean.data from
     * the extras until setFirstVideo maps it.
     */
    private int currentPosition;
    private CourseChapterGetListResp.DataBean currentBean;
    /**
     * Play URL of the current video, parsed again by downloadVideo for vid and token.
     */
    private String defaultUrl;
    /**
     * Course record from the launch; null in trial mode, where onShare does nothing.
     */
    private MycourseResp.DataBean courseBean;
    private VideoDownloadManager downloadManager;
    /**
     * Server id of the chapter playing; sent with download requests and stored with download
     * records.
     */
    private int currentChapterId;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initPlayer creates bjPlayerBottomView before setListener uses it, and
        // setVideoList fills sectionData before setFirstVideo indexes it.
        getIntentData();
        initView();
        initPlayer();
        setListener();
        setVideoList();
        setFirstVideo();
    }

    /**
     * Chapter-list mode: position is the index of the chosen chapter in data's full list; it is
     * stored as a Serializable Integer and read back with getIntExtra.
     */
    public static void launch(Context context, MycourseResp.DataBean bean, CourseChapterGetListResp data, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        bundle.putSerializable("courseBean", bean);
        bundle.putSerializable("position", position);
        ActivityUtil.startActivity(context, VideDetailsActivity.class, bundle);
    }

    /**
     * Trial mode: there is no chapter list, so the screen plays url under ChapterName and
     * downloads use chapterId.
     */
    public static void launch(Context context, String url, String ChapterName, int chapterId) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("ChapterName", ChapterName);
        bundle.putInt("chapterId", chapterId);
        ActivityUtil.startActivity(context, VideDetailsActivity.class, bundle);
    }

    /**
     * Missing extras give null objects and zero ints, so each launch overload fills only its own
     * fields.
     */
    private void getIntentData() {
        bean = (CourseChapterGetListResp) getIntent().getSerializableExtra("bean");
        courseBean = (MycourseResp.DataBean) getIntent().getSerializableExtra("courseBean");
        url = getIntent().getStringExtra("url");
        chapterName = getIntent().getStringExtra("ChapterName");
        currentPosition = getIntent().getIntExtra("position", 0);
        currentChapterId = getIntent().getIntExtra("chapterId", 0);
    }

    private void initView() {

        loadingDialog = new LoadingFragmentDialog();

        xrView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh is off; the list is filled once from the launch extras.
        xrView.setPullRefreshEnabled(false);

    }

    private void initPlayer() {

        // The presenters wrap the player's own top and bottom views and are kept in fields, so the
        // title, the definition list and the definition callback can be reached later.
        bjPlayerTopView = new BJPlayerTopView(this, videoView.getTopView());
        bjPlayerBottomView = new BJPlayerBottomView(this, videoView.getBottomView());


        videoView.setBottomPresenter(bjPlayerBottomView);
        videoView.setTopPresenter(bjPlayerTopView);
        videoView.setCenterPresenter(new BJPlayerCenterView(this));

        // The download manager below is given the same two partner values.
        videoView.initPartner(32957081, 2);


        //下载 上下文
        downloadManager = VideoDownloadService.getDownloadManager(this);
        // important: set your partner
        //初始化下载管理中的参数
        downloadManager.initDownloadPartner(32957081, 2);
        //设置缓存路径
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa_video_downloaded/");


    }

    private void setListener() {
        bjPlayerBottomView.setOnClickDefinition(this);

        // Only the error and video-info callbacks do anything; the others are empty.
        videoView.setOnPlayerViewListener(new OnPlayerViewListener() {
            @Override
            public void onPlay(BJPlayerView v) {
            }

            @Override
            public void onPause(BJPlayerView v) {
            }

            @Override
            public void onUpdatePosition(BJPlayerView v, int position) {
            }

            @Override
            public void onSeekComplete(BJPlayerView v, int position) {
            }

            @Override
            public void onError(BJPlayerView v, int errorCode) {//错误时回调
                GMToastUtil.showToast("播放错误");
            }

            @Override
            public void onSpeedUp(BJPlayerView v, float speed) {
            }

            @Override
            public void onVideoDefinition(BJPlayerView view, int definition) {
            }

            // Lists the definitions this video offers in the order low (0), high (1), superHD (2),
            // skipping absent ones; for example, low and superHD only gives [0, 2]. With no video
            // item, the bottom view's list is left as it was.
            @Override
            public void onVideoInfoInitialized(BJPlayerView v, HttpException e) {//信息获取完成
                List<VideoDefinition> data = new ArrayList<>();
                VideoItem item = v.getVideoItem();
                if (item != null) {
                    if (item.playInfo.low != null) {
                        VideoDefinition videoDefinition = new VideoDefinition(0);
                        data.add(videoDefinition);
                    }
                    if (item.playInfo.high != null) {
                        VideoDefinition videoDefinition = new VideoDefinition(1);
                        data.add(videoDefinition);
                    }
                    if (item.playInfo.superHD != null) {
                        VideoDefinition videoDefinition = new VideoDefinition(2);
                        data.add(videoDefinition);
                    }
                    bjPlayerBottomView.setDefintion(data);
                }
            }

            @Override
            public void onVideoPrepared(BJPlayerView v) {//视频准备完成,可以播放
            }

            @Override
            public void onPlayCompleted(BJPlayerView v, VideoItem videoItem, SectionItem sectionItem) {//视频播放完成
            }
        });
    }

    /**
     * Chapter mode maps the launch position to sectionData and requests that chapter's play URL.
     * On success it loads vid and token into the player, sets the title and chapter id and, for a
     * logged-in user, starts the login poll. An empty chapter list loads nothing. Trial mode
     * parses the URL from the extras directly, with no request.
     */
    private void setFirstVideo() {
        if (bean != null) {
            if (bean.data.size() > 0) {
                // indexOf finds the same chapter object in the filtered copy; for example, launch
                // position 3 with one earlier chapter filtered out becomes 2.
                currentPosition = sectionData.indexOf(bean.data.get(currentPosition));
                InrecordReq req = new InrecordReq();
                req.courseChapterNo = sectionData.get(currentPosition).id;
                req.httpData(mContext, new GMApiHandler<InrecordResp>() {
                    @Override
                    public void onGMSuccess(InrecordResp data) {
                        // Each play response replaces the app-wide token with its ext value before
                        // the URL is used.
                        App.getInstance().setToken(data.ext);
                        defaultUrl = data.data;
                        Map<String, String> datas = getPlayVideoUrl(defaultUrl);
                        int vid = Integer.parseInt(datas.get("vid"));
                        String token = datas.get("token");
                        // A URL without a token shows an error and leaves the player, title and
                        // chapter id unchanged.
                        if (token == null) {
                            GMToastUtil.showToast("播放错误");
                        } else {
                            videoView.setVideoId(vid, token);
                            bjPlayerTopView.setMtitle(sectionData.get(currentPosition).title);
                            currentChapterId = sectionData.get(currentPosition).id;
                            if (App.getInstance().isLogin()) {
                                // Starts the five-second login poll; handleMessage posts message 1
                                // again each time it runs.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                });
            }
        } else {
            if (url == null) {
                GMToastUtil.showToast("试看出现错误");
            } else {
                defaultUrl = url;
                Map<String, String> datas = getPlayVideoUrl(url);
                int vid = Integer.parseInt(datas.get("vid"));
                String token = datas.get("token");
                if (token == null) {
                    GMToastUtil.showToast("播放错误");
                } else {
                    videoView.setVideoId(vid, token);
                    bjPlayerTopView.setMtitle(chapterName);
                }
            }


        }
    }

    /**
     * Builds the list only in chapter mode. Chapters with classType 0 are removed unless
     * chapterStatus is 3 or 4: classType 0 with status 1 is dropped, classType 0 with status 3
     * stays, and any other classType stays.
     */
    private void setVideoList() {
        if (bean != null) {
            // The filter runs on this copy, so bean.data keeps every chapter. setFirstVideo maps
            // the launch position from bean.data to this list.
            sectionData.addAll(bean.data);
            for (Iterator<CourseChapterGetListResp.DataBean> it = sectionData.iterator(); it.hasNext(); ) {
                CourseChapterGetListResp.DataBean data = it.next();
                if (data.classType == 0 && data.chapterStatus != 3 && data.chapterStatus != 4) {
                    it.remove();
                }
            }
            LogUtil.d("size %s", sectionData.size());
            xrView.setAdapter(new CommonAdapter<CourseChapterGetListResp.DataBean>(mContext, R.layout.cell_video_details_course, sectionData) {
                @Override
                protected void convert(ViewHolder holder, CourseChapterGetListResp.DataBean bean, int position) {
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    tv_name.setText(bean.title);
                    holder.setText(R.id.tv_time, bean.timeLength);
                    LogUtil.d("pos %s", position);
                    LogUtil.d("timeLength %s", bean.timeLength);
                    // A row is highlighted when position - 1 equals currentPosition, the same
                    // offset the click handler stores, so the tapped row lights up after
                    // notifyDataSetChanged; that row is also kept as currentBean.
                    if (currentPosition == position - 1) {
                        tv_name.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
                        currentBean = bean;
                    } else {
                        tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The old video pauses at once; the new one starts only when the play
                            // request succeeds.
                            videoView.pauseVideo();
                            InrecordReq req = new InrecordReq();
                            req.courseChapterNo = bean.id;
                            req.httpData(mContext, new GMApiHandler<InrecordResp>() {
                                @Override
                                public void onGMSuccess(InrecordResp data) {
                                    // A null response shows a no-resource message and keeps the
                                    // current chapter id and title.
                                    if (data == null) {
                                        GMToastUtil.showToast("没有视频资源");
                                        return;
                                    }
                                    App.getInstance().setToken(data.ext);
                                    defaultUrl = data.data;
                                    Map<String, String> datas = getPlayVideoUrl(defaultUrl);
                                    int vid = Integer.parseInt(datas.get("vid"));
                                    String token = datas.get("token");
                                    if (token == null) {
                                        GMToastUtil.showToast("播放错误");
                                    } else {
                                        // Unlike the first load, this uses the three-argument
                                        // setVideoId and starts playback explicitly.
                                        videoView.setVideoId(0, vid, token);
                                        videoView.playVideo();
                                        bjPlayerTopView.setMtitle(bean.title);
                                        currentChapterId = bean.id;
                                    }
                                }
                            });
                            // The highlight moves when the row is tapped, before the request
                            // answers, so it moves even if the request later fails.
                            currentPosition = position - 1;
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }

    }

    /**
     * Splits the URL's query into key/value pairs with GMStrUtil.urlSplit and also keeps them in
     * mData. Callers read "vid", which is parsed as an int and so must be numeric, and "token",
     * which is checked for null.
     */
    private Map<String, String> getPlayVideoUrl(String url) {
        mData = GMStrUtil.urlSplit(url);
        return mData;
    }

    /**
     * The player gets the back press first; the activity closes only when the player does not
     * consume it.
     */
    @Override
    public void onBackPressedSupport() {
        if (!videoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * This and the next three lifecycle callbacks forward to the player when its view is bound, so
     * playback follows rotation, pause, resume and destroy.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
        // Removing the pending message 1 ends the login poll, which otherwise keeps posting itself
        // after the screen closes.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * Speed opens a menu anchored to llSpeed whose choice comes back through button; landscape
     * rotates the player, help calls initKF, and download calls downloadVideo.
     */
    @OnClick({R.id.ll_download, R.id.ll_speed, R.id.ll_landscape, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_speed:
                FeedContextMenuManager.getInstance().toggleContextMenuFromView(llSpeed, this);
                break;
            case R.id.ll_landscape:
                videoView.switchOrientation();
                break;
            case R.id.ll_help:
                initKF();
                break;
            case R.id.ll_download:
                downloadVideo();
                break;
        }
    }

    /**
     * Maps the speed menu's rows 0 to 3 to player rates 10, 12, 15 and 20; any other position only
     * closes the menu.
     */
    @Override
    public void button(int position) {
        FeedContextMenuManager.getInstance().hideContextMenu();
        switch (position) {
            case 0:
                videoView.setVideoRate(10);
                break;
            case 1:
                videoView.setVideoRate(12);
                break;
            case 2:
                videoView.setVideoRate(15);
                break;
            case 3:
                videoView.setVideoRate(20);
                break;
        }
    }


    /**
     * Called by the bottom view when a definition is chosen; the type goes to the player
     * unchanged.
     */
    @Override
    public void onSwitchDefinition(int type) {
        videoView.setVideoDefinition(type);
    }


    /**
     * Works only in chapter mode: fetches the course details and shares the returned shareUrl
     * appended to a fixed host prefix.
     */
    @Override
    public void onShare() {
        if (courseBean != null) {
            CourseDetailsReq req = new CourseDetailsReq();
            req.courseNo = courseBean.courseNo;
            req.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
                @Override
                public void onGMSuccess(CourseDetailsResp data) {
                    ShareUtil.openShare(VideDetailsActivity.this, "http://www.share-host.example/app/upload" + data.data.shareUrl, new UmshareListener(VideDetailsActivity.this));
                }
            });

        }
    }

    /**
     * Any message posts message 1 again five seconds later and then checks the login, so one
     * message starts a poll that runs until onDestroy removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendEmptyMessageDelayed(1, 5000);
            verifyToken();
        }
    };

    /**
     * Success is ignored; a failure with code 104 shows a forced-offline notice and closes the
     * screen, and other failures change nothing.
     */
    public void verifyToken() {
        UserHasLoginReq req = new UserHasLoginReq();
        req.httpData(mContext, new GMApiHandler<UserHasLoginResp>() {
            @Override
            public void onGMSuccess(UserHasLoginResp data) {
            }

            @Override
            public void onGMFail(ResultModel resultModel) {
                if (resultModel.code == 104) {
                    GMToastUtil.showToast("您的账号在其他端登录！您已被迫下线！");
                    finish();
                }
            }
        });
    }

    /**
     * Requires login, otherwise it opens LoginActivity. The server is asked about currentChapterId
     * and supplies the course record and courseNo. The vid and token come from defaultUrl, so the
     * video now loaded is the one queued.
     */
    public void downloadVideo() {
        if (!App.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
        } else {
            DownloadCourseReq req = new DownloadCourseReq();
            req.courseChapterNo = currentChapterId;
            req.httpData(mContext, new GMApiHandler<DownloadCourseResp>() {
                @Override
                public void onGMSuccess(DownloadCourseResp respData) {
                    if (respData.data != null) {
                        final String courseNo = String.valueOf(respData.data.courseNo);
                        Map<String, String> data = getPlayVideoUrl(defaultUrl);
                        int vid = Integer.parseInt(data.get("vid"));
                        String token = data.get("token");
                        // Local records are written only after the download manager has fetched
                        // the video info; a failure shows its message and stores nothing.
                        downloadManager.addDownloadVideoTask(vid, token, 0, 1, new VideoDownloadManager.OnVideoInfoGetListener() {
                            @Override
                            public void onVideoInfoGetSuccess() {
                                LogUtil.d("download %s", "success");
                                DownloadDbManager downloadDbManager = new DownloadDbManager(VideDetailsActivity.this);
                                // A course's first download stores the course record and its
                                // chapter row. Later chapters add a chapter row unless that
                                // chapter is already stored.
                                if (!downloadDbManager.isAlreadCourse(courseNo)) {
                                    downloadDbManager.addInfo(respData.data);
                                    respData.data.chapterId = currentChapterId;
                                    downloadDbManager.addChapterData(respData.data, "" + vid, courseNo);
                                } else {
                                    if (!downloadDbManager.isAlreadyDownload(String.valueOf(currentChapterId))) {
                                        respData.data.chapterId = currentChapterId;
                                        downloadDbManager.addChapterData(respData.data, "" + vid, courseNo);
                                    } else {
                                        GMToastUtil.showToast("已经下载过了");
                                        return;
                                    }
                                }
                                // The toast is posted through runOnUiThread because the download
                                // manager's callback is not assumed to run on the UI thread.
                                VideDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(VideDetailsActivity.this, "已添加到缓存列表", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onVideoInfoGetFailed(final String msg) {
                                VideDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(VideDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    } else {
                        GMToastUtil.showToast("下载发生错误");
                    }
                }

                @Override
                public void onGMFail(ResultModel resultModel) {
                    GMToastUtil.showToast("下载发生错误");
                }
            });
        }
    }
}
