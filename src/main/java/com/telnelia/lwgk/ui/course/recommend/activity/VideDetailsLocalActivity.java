/*
 * Plays course chapters that were downloaded earlier, reading each one from a fixed folder on
 * external storage. launch puts a DownloadInfo into the intent under "bean", and initEventAndData
 * reads it back. It then sets up the list, the player's top, bottom and center presenters, the
 * player listener, the first chapter and the chapter list, in that order, because playing the
 * first chapter needs the top presenter to exist. The chapter list, the speed menu, the definition
 * switch and the share button all act on the one shared BJPlayerView, and currentPosition records
 * which list row is highlighted.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.DownloadInfo;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.telnelia.lwgk.view.BJPlayerBottomLocalView;
import com.telnelia.lwgk.view.BJPlayerBottomView;
import com.telnelia.lwgk.view.BJPlayerCenterView;
import com.telnelia.lwgk.view.BJPlayerTopLocalView;
import com.telnelia.lwgk.view.FeedContextMenu;
import com.telnelia.lwgk.view.FeedContextMenuManager;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.LogUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;

/**
 * desc 离线视频
 */

public class VideDetailsLocalActivity extends SimpleActivity implements FeedContextMenu.OnFeedContextMenuItemClickListener,
        BJPlayerBottomView.OnClickDefinition, BJPlayerTopLocalView.OnShareListener {

    // Partner id issued by the player service; set before use.
    private static final long PARTNER_ID = 0L;

    @BindView(R.id.videoView)
    public BJPlayerView videoView;
    private BJPlayerTopLocalView bjPlayerTopView;
    private BJPlayerBottomLocalView bjPlayerBottomView;
    /**
     * Index the chapter list compares against to pick the highlighted row. A click sets it to
     * position minus one; until then it stays 0, so the row whose adapter position is 1 is
     * highlighted first.
     */
    private int currentPosition;

    @BindView(R.id.xr_view)
    XRecyclerView xrView;

    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.ll_landscape)
    LinearLayout llLandscape;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Download record read from the intent. Its chapterList supplies both the first video and the
     * list rows, and its id becomes the course number when sharing. It is null if the extra is
     * absent, which setFirstVideo, setVideoList and onShare each check.
     */
    private DownloadInfo bean;

    /**
     * The bundle key "bean" must match the key read back in initEventAndData, and DownloadInfo
     * must be Serializable to travel through the bundle.
     */
    public static void launch(Context context, DownloadInfo bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtil.startActivity(context, VideDetailsLocalActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initEventAndData() {

        bean = (DownloadInfo) getIntent().getSerializableExtra("bean");

        initView();
        initPlayer();
        setListener();
        // setFirstVideo must run after initPlayer, because it sets the title on bjPlayerTopView,
        // which is null until initPlayer assigns it.
        setFirstVideo();

        setVideoList();

    }

    private void initView() {
        loadingDialog = new LoadingFragmentDialog();

        xrView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the list is filled once from the download record and is not
        // reloaded.
        xrView.setPullRefreshEnabled(false);

    }


    private void initPlayer() {
        bjPlayerTopView = new BJPlayerTopLocalView(this, videoView.getTopView());
        bjPlayerBottomView = new BJPlayerBottomLocalView(this, videoView.getBottomView());
        // Each custom view wraps the container the player exposes for that area and is then
        // installed as that area's presenter.
        videoView.setBottomPresenter(bjPlayerBottomView);
        videoView.setTopPresenter(bjPlayerTopView);
        videoView.setCenterPresenter(new BJPlayerCenterView(this));
        videoView.initPartner(PARTNER_ID, 2);

    }

    private void setListener() {
        // Of these callbacks only onError acts: it shows a generic playback-error toast and does
        // not use the code; the other events are received and ignored.
        videoView.setOnPlayerViewListener(new OnPlayerViewListener() {
            @Override
            public void onVideoInfoInitialized(BJPlayerView player, HttpException e) {

            }

            @Override
            public void onVideoPrepared(BJPlayerView player) {


            }

            @Override
            public void onPlayCompleted(BJPlayerView player, VideoItem video, SectionItem section) {

            }

            @Override
            public void onPause(BJPlayerView player) {

            }

            @Override
            public void onPlay(BJPlayerView player) {

            }

            @Override
            public void onError(BJPlayerView player, int code) {

                GMToastUtil.showToast("播放错误");

            }

            @Override
            public void onUpdatePosition(BJPlayerView player, int position) {

            }

            @Override
            public void onSeekComplete(BJPlayerView player, int position) {

            }

            @Override
            public void onSpeedUp(BJPlayerView player, float speed) {

            }

            @Override
            public void onVideoDefinition(BJPlayerView player, int definition) {

            }
        });
    }
    private void setFirstVideo() {


        // Nothing plays when bean is null or chapterList is empty; an empty list leaves the player
        // idle with no message.
        if (bean != null) {

            if (bean.chapterList.size() > 0) {

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {


                    // The local file is the chapter's fileName with "_low" appended, so a fileName
                    // of "c1" gives <external storage root>/aa_video_downloaded/c1_low.
                    String encryptFileName = bean.chapterList.get(0).fileName+"_low";

                    String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

                    String path = basePath + File.separator + "aa_video_downloaded" + File.separator

                            + encryptFileName;

                    LogUtil.d("encryptFileName %s", encryptFileName);
                    LogUtil.d("path %s", path);

                    File file = new File(path);

                    if (file.exists()) {

                        videoView.setVideoPath("file://" + path);
                        videoView.playVideo(0);

                        bjPlayerTopView.setMtitle(bean.chapterList.get(0).title);

                    } else {
                        Toast.makeText(mContext, "视频不存在的", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "找不到存储卡！", Toast.LENGTH_SHORT).show();
                }

            }


        }
    }

    private void setVideoList() {

        if (bean != null) {
            //章节列表
            xrView.setAdapter(new CommonAdapter<CourseChapterGetListResp.DataBean>(mContext, R.layout.cell_video_details_course, bean.chapterList) {
                @Override
                protected void convert(ViewHolder holder, final CourseChapterGetListResp.DataBean chapter, final int position) {


                    holder.setText(R.id.tv_time, chapter.timeLength);


                    TextView tv_name = holder.getView(R.id.tv_name);
                    tv_name.setText(chapter.title);
                    // A row is orange when currentPosition equals its position minus one, and
                    // black otherwise. Because notifyDataSetChanged rebinds every row, after a
                    // click exactly the clicked row turns orange and the previous one turns black.
                    if( currentPosition == position -1){
                        tv_name.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
                    }else {
                        tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
                    }



                    holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {   // 注意点击的位置

                            // Pausing comes first, so if storage is unmounted or the file is
                            // missing, playback stays paused while the toast shows.
                            videoView.pauseVideo();

                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                // Uses the same path rule as setFirstVideo: fileName plus "_low"
                                // inside aa_video_downloaded.
                                String encryptFileName = chapter.fileName+"_low" ;

                                String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

                                String path = basePath + File.separator + "aa_video_downloaded" + File.separator + encryptFileName;

                                File file = new File(path);

                                if (file.exists()) {

                                    videoView.setVideoPath("file://" + path);
                                    videoView.playVideo(0);

                                    // Set only after the file is found, so a failed click keeps
                                    // the old highlight.
                                    currentPosition = position -1;
                                    notifyDataSetChanged();

                                    bjPlayerTopView.setMtitle(chapter.title);

                                } else {
                                    Toast.makeText(mContext, "视频不存在的", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(mContext, "找不到存储卡！", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                }
            });
        }
    }


    @Override
    public void onBackPressedSupport() {
        // The player gets the back press first; only when it returns false does the activity
        // handle it normally.
        if (!videoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarding keeps the player's layout in step with rotation, including rotations started
        // by switchOrientation.
        super.onConfigurationChanged(newConfig);
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is passed on to the player only when videoView is bound, so playback
        // pauses, resumes and is released along with the activity.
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
    }


    @OnClick({R.id.ll_download, R.id.ll_speed, R.id.ll_landscape, R.id.ll_help})
    public void onViewClicked(View view) {
        // Download is refused with a toast. Speed opens a context menu anchored on llSpeed with
        // this activity as listener, and the chosen item comes back through button.
        switch (view.getId()) {
            case R.id.ll_landscape:
                //切换屏幕方向
                videoView.switchOrientation();
                break;

            case R.id.ll_help:
                initKF();

                break;
            case R.id.ll_download:
                GMToastUtil.showToast("不能重复下载");

                break;
            case R.id.ll_speed://切换速度


                FeedContextMenuManager.getInstance().toggleContextMenuFromView(llSpeed, this);
                break;


        }
    }

    @Override
    public void button(int which) {

        // which is the index of the chosen speed menu item. The menu is hidden first, then indexes
        // 0 to 3 map to rates 10, 12, 15 and 20; any other index leaves the rate unchanged.
        FeedContextMenuManager.getInstance().hideContextMenu();

        switch (which) {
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


    @Override
    public void onSwitchDefinition(int type) {
        // Passes the type chosen in the bottom view straight to the player.
        videoView.setVideoDefinition(type);

    }
    @Override
    public void onShare() {
        // Sharing needs the course details from the server. The download's id is sent as courseNo;
        // on success, the returned shareUrl is appended to a fixed base address and opened in the
        // share panel with a UmshareListener. Nothing is sent when bean is null.
        if (bean != null) {
            CourseDetailsReq req = new CourseDetailsReq();
            req.courseNo = bean.id;
            req.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
                @Override
                public void onGMSuccess(CourseDetailsResp data) {
                    ShareUtil.openShare(VideDetailsLocalActivity.this, "http://www.school.example/lwgk/upload" + data.data.shareUrl,
                            new UmshareListener(VideDetailsLocalActivity.this));
                }
            });
        }
    }
}
