/*
 * Runs a live class for a student: the launch extras carry a room id, user data and a signature,
 * the live SDK enters that room, and onInitSuccess then takes the room's player and recorder,
 * loads the PPT fragment and subscribes to the room's event streams. Remote media with video on
 * are kept in playerVideoModel, and resetPlay rebuilds the teacher and student renderers from that
 * list after each media event. The hand-raise flow moves through studentIsRequest, isRequest and
 * isSpeakingAllowed as the teacher answers. Setting-popup and top-bar callbacks work on the same
 * recorder, player and fragment. A handler polls the login state every five seconds until destroy.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijia.baijiashilian.liveplayer.CameraGLSurfaceView;
import com.baijia.baijiashilian.liveplayer.ViESurfaceViewRenderer;
import com.baijiahulian.livecore.LiveSDK;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.IMediaControlModel;
import com.baijiahulian.livecore.models.imodels.IMediaModel;
import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.ppt.LPPPTFragment;
import com.baijiahulian.livecore.utils.LPErrorPrintSubscriber;
import com.baijiahulian.livecore.utils.LPRxUtils;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseDetailsReq;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.InroomResp;
import com.telnelia.lwgk.entity.personal.UserHasLoginReq;
import com.telnelia.lwgk.entity.personal.UserHasLoginResp;
import com.telnelia.lwgk.ui.course.recommend.adapter.ChapterAdapter;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.util.ShareUtil;
import com.telnelia.lwgk.util.UmshareListener;
import com.telnelia.lwgk.view.LiveSettingPopup;
import com.telnelia.lwgk.view.LiveTopView;
import com.telnelia.lwgk.view.vintercface.LiveSetting;
import com.telnelia.lwgk.view.vintercface.TopView;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.model.ResultModel;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMDipHelper;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;
import com.gm.lib.utils.InputMethodManagerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播详情
 */
public class LiveDetailsActivity extends SimpleActivity implements LiveSetting, TopView {
    /**
     * ButterKnife binds these views from R.layout.activity_live_details. activityJoinCodeVideo
     * holds the local camera preview and student renderers, flRemoteVideo the teacher renderer,
     * and activityJoinCodePpt the PPT fragment at start; swtichPPT can swap the last two.
     */
    @BindView(R.id.activity_join_code_video)
    FrameLayout activityJoinCodeVideo;
    @BindView(R.id.activity_join_code_ppt)
    FrameLayout activityJoinCodePpt;
    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.recycler_chat)
    RecyclerView recyclerChat;
    @BindView(R.id.fl_remote_video)
    FrameLayout flRemoteVideo;
    @BindView(R.id.btn_close_ppt)
    Button btnClosePpt;
    @BindView(R.id.fl_ppt)
    FrameLayout flPpt;
    @BindView(R.id.ibtn_switch)
    ImageButton ibtnSwitch;
    @BindView(R.id.ibtn_qustion)
    ImageButton ibtnQustion;
    @BindView(R.id.chat_send)
    Button chatSend;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_edittext_layout)
    RelativeLayout chatEdittextLayout;
    /**
     * Status overlay whose text, tvTeacherStatus, is rewritten by room events such as teacher in
     * or out, class start or end, errors, and an empty video list.
     */
    @BindView(R.id.fl_room_status)
    FrameLayout flRoomStatus;
    @BindView(R.id.fl_recoder)
    FrameLayout flRecoder;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    /**
     * Resized by setPlayerFullScreen on rotation; tapping it toggles the top view and the
     * landscape bottom bar.
     */
    @BindView(R.id.rl_video_function)
    RelativeLayout rlVideoFunction;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ll_jushou)
    LinearLayout llJushou;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_teacher_status)
    TextView tvTeacherStatus;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.top_view)
    LiveTopView topView;
    @BindView(R.id.ibtn_land_scape)
    ImageButton ibtnLandScape;
    @BindView(R.id.ibtn_setting)
    ImageButton ibtnSetting;
    @BindView(R.id.ll_landscape)
    LinearLayout llLandscape;
    /**
     * Bar shown only in landscape, where setLlPlayerBottom flips it between visible and gone;
     * portrait always hides it.
     */
    @BindView(R.id.ll_player_bottom)
    LinearLayout llPlayerBottom;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    private ChapterAdapter chapterAdapter;
    /**
     * Holds at most one message: each received message clears the list and adds only itself before
     * the list goes to the adapter's refreshData.
     */
    private List<IMessageModel> chatData = new ArrayList<>();
    /**
     * Created in loadPPT once the room launches; swtichPPT removes it and adds it again in the
     * other container, and the kejian callback changes its show way.
     */
    private LPPPTFragment lppptFragment;
    /**
     * Last renderer resetPlay made for a teacher; swtichPPT returns at once while this is null.
     */
    private View teacherView;
    private View studentView;
    /**
     * Set true when the teacher agrees to this user's speak request. Set false on refusal, on a
     * non-agreed media control, or when the user confirms ending the speech; while it is true,
     * requestSpeek offers the end-speech dialog.
     */
    private boolean isRequest;
    /**
     * True while the PPT sits in activityJoinCodePpt and the teacher video in flRemoteVideo; each
     * swtichPPT call flips it.
     */
    private boolean ppTstartPostion = true;
    private LiveRoom liveRoom;
    /**
     * Gates shexiang, maikefeng and restOpenCamera. It turns true only on an agreed speak response
     * for the current user and false on refusal, on a non-agreed control, or on ending the speech.
     */
    private boolean isSpeakingAllowed = false;
    /**
     * True from sending a hand-raise until the runnable clears it 30 s later, or until a refusal
     * does; meanwhile requestSpeek sends no second request.
     */
    private boolean studentIsRequest;
    /**
     * Runs the 30-second reset runnable below; requestSpeek re-posts it and onDestroy removes it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            studentIsRequest = false;
        }
    };
    private OnLiveRoomListener onLiveRoomListener;
    /**
     * Taken from the room in onInitSuccess and again in recorder(). Most setting callbacks call it
     * without a null check, so they assume the room has launched.
     */
    private LPRecorder recorder;
    private LPPlayer player;

    //章节名
    private String chapterName;
    /**
     * Sent as the course number by onShare's details request; 0 when the extra is missing.
     */
    private int courseNo;
    private InroomResp bean;
    private String courseName;
    /**
     * Updated only in onConfigurationChanged; onBack, setLlPlayerBottom and the top view read it.
     */
    private boolean isLandscape;//是否横屏

    /**
     * Packs the extras under the keys "bean", "name", "courseNo" and "courseName" that
     * initEventAndData reads back, so the keys on both sides must stay in step.
     */
    public static void launch(Context context, InroomResp bean, String chapterName, int courseNo, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("name", chapterName);
        bundle.putInt("courseNo", courseNo);
        bundle.putString("courseName", courseName);
        ActivityUtil.startActivity(context, LiveDetailsActivity.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Full-screen and keep-screen-on flags are set for the activity's whole life, before the
        // base class runs its onCreate.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //不恢复已保存的Fragment状态
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        // Message 1 starts the mHandler loop: each handling reschedules itself five seconds later
        // and runs isLogin, until onDestroy removes pending messages.
        mHandler.sendEmptyMessage(1);//开始定时检测登录状态
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_details;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = new LoadingFragmentDialog();
        // Read with the same keys launch wrote.
        bean = (InroomResp) getIntent().getSerializableExtra("bean");
        courseNo = getIntent().getIntExtra("courseNo", 0);
        chapterName = getIntent().getStringExtra("name");
        courseName = getIntent().getStringExtra("courseName");
        tvChapterName.setText(courseName);
        topView.setChapterName(chapterName);
        topView.setOnTopView(this);
        // The chat adapter is set up before the room is entered, so it exists when messages start
        // to arrive.
        initChat();
        // Without a bean the room is never entered, so liveRoom, player and recorder stay null and
        // only the toast shows.
        if (bean == null)
            GMToastUtil.showToast("发生错误");
        else {
            // Always joins as a Student; onInitSuccess runs only from the launch listener's
            // success callback.
            enterRoom(this, bean.roomId, bean.userNumber, bean.userName, LPConstants.LPUserType.Student, bean.userAvatar, bean.sign);
            Log.d("test", bean.toString());
        }
    }

    /**
     * Joins by room code and name. On a launch error it shows the SDK message and finishes the
     * activity; the id-based overload below calls onBackPressed instead.
     */
    public void enterRoom(Context context, final String code, String name) {
        liveRoom = LiveSDK.enterRoom(context, code, name, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
                Log.e("init steps", "step:" + step + "/" + totalStep);
            }

            @Override
            public void onLaunchError(LPError lpError) {
                Log.e("error", lpError.getCode() + " " + lpError.getMessage());
                Toast.makeText(LiveDetailsActivity.this, lpError.getMessage(), Toast.LENGTH_SHORT).show();
                LiveDetailsActivity.this.finish();
            }

            @Override
            public void onLaunchSuccess(final LiveRoom liveRoom) {
                Log.e(" success", "success");
                LiveDetailsActivity.this.onInitSuccess(liveRoom);
            }


        });

    }

    /**
     * The LiveRoom returned here is stored at once, and onLaunchSuccess then hands the launched
     * room to onInitSuccess, which stores it again along with its player and recorder.
     */
    public void enterRoom(Context context, final long roomId, final String userNumber, final String userName, final LPConstants.LPUserType userType, final String userAvatar, String sign) {
        liveRoom = LiveSDK.enterRoom(context, roomId, userNumber, userName, userType, userAvatar, sign, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
                Log.i("init steps", "step:" + step + "/" + totalStep);
            }

            @Override
            public void onLaunchError(LPError lpError) {
                Log.e("error", lpError.getCode() + " " + lpError.getMessage());
                Toast.makeText(LiveDetailsActivity.this, lpError.getMessage(), Toast.LENGTH_SHORT).show();
                LiveDetailsActivity.this.onBackPressed();
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                LiveDetailsActivity.this.onInitSuccess(liveRoom);
            }
        });
    }

    private List<IMediaModel> playerVideoModel;

    /**
     * Linear search over playerVideoModel by user id; returns null when none matches. Callers pass
     * that null to contains, which is false because the list never gets null entries. The list
     * must already exist, which onInitSuccess ensures.
     */
    private IMediaModel getVideoMediaById(String userId) {
        for (IMediaModel mediaModel : playerVideoModel) {
            if (mediaModel.getUser().getUserId().equals(userId)) return mediaModel;

        }
        return null;
    }

    /**
     * Cleared when that user's video turns off in the media-change handler.
     */
    private String currentPlayingVideoUserId;

    /**
     * Order matters here: the player, recorder and PPT are set up first, and playerVideoModel is
     * created before the subscriptions that fill it. Each request call (active users,
     * announcement) comes after its subscription, so the reply is not missed.
     */
    private void onInitSuccess(LiveRoom mLiveRoom) {
        liveRoom = mLiveRoom;
        player = liveRoom.getPlayer();
        recorder = liveRoom.getRecorder();
        loadPPT();

        flRoomStatus.setVisibility(View.VISIBLE);
        playerVideoModel = new ArrayList<>();

        // For each active user, a teacher shows the teacher-present text and every video-on model
        // joins the list; resetPlay runs only when the list then has at least one entry.
        liveRoom.getSpeakQueueVM().getObservableOfActiveUsers().subscribe(new LPErrorPrintSubscriber<List<IMediaModel>>() {
            @Override
            public void call(List<IMediaModel> iMediaModels) {
                if (iMediaModels != null) {
                    for (IMediaModel mediaModel : iMediaModels) {
                        if (mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
                            flRoomStatus.setVisibility(View.VISIBLE);
                            tvTeacherStatus.setText("老师已进入教室");
                        }
                        if (mediaModel.isVideoOn()) playerVideoModel.add(mediaModel);
                    }
                    if (playerVideoModel.size() != 0) {
                        resetPlay();
                    }
                }
            }

        });
        liveRoom.getSpeakQueueVM().requestActiveUsers();
        liveRoom.getSpeakQueueVM().getObservableOfSpeakResponse().subscribeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<IMediaControlModel>() {
            @Override
            public void call(IMediaControlModel iMediaControlModel) {
                // Only responses about the current user count. On agreement the recorder must
                // already exist; onInitSuccess takes it when the room launches. Publishing
                // starts before video and audio attach, and each step is guarded so a repeated
                // response attaches nothing twice.
                if (iMediaControlModel.getUser().getUserId().equals(liveRoom.getCurrentUser().getUserId())) {
                    if (iMediaControlModel.isApplyAgreed()) {//同意上台
                        isSpeakingAllowed = true;
                        if (!recorder.isPublishing()) {
                            recorder.publish();
                        }
                        if (!recorder.isVideoAttached()) {
                            recorder.attachVideo();
                        }
                        if (!recorder.isAudioAttached()) {
                            recorder.attachAudio();
                        }
                        GMToastUtil.showToast("老师已同意您的发言申请！");
                        isRequest = true;
                    } else {
                        GMToastUtil.showToast("老师已拒绝您的发言申请！");
                        isSpeakingAllowed = false;
                        isRequest = false;
                        // Clears the container holding the local preview that recorder() added
                        // before the request, plus any student renderers.
                        activityJoinCodeVideo.removeAllViews();
                        studentIsRequest = false;
                    }
                }
            }
        });
        //老师发布公告
        liveRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<IAnnouncementModel>() {
            @Override
            public void call(IAnnouncementModel iAnnouncementModel) {
                // Empty content leaves the previous notice text in place.
                if (!GMStrUtil.isEmpty(iAnnouncementModel.getContent()))
                    tvNotice.setText("公告：" + iAnnouncementModel.getContent());
            }
        });
        liveRoom.requestAnnouncement();
        liveRoom.getObservableOfUserIn().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<IUserInModel>() {
            @Override
            public void call(IUserInModel iUserInModel) {
                // Only a teacher joining changes the status overlay; other users are ignored.
                if (iUserInModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
                    flRoomStatus.setVisibility(View.VISIBLE);
                    tvTeacherStatus.setText("老师进入教室");
                }

            }
        });
        liveRoom.getObservableOfUserOut().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<String>() {
            @Override
            public void call(String s) {
                // The stream gives only a user id, so it is compared with the room's teacher user
                // id.
                if (s.equals(liveRoom.getTeacherUser().getUserId())) {
                    flRoomStatus.setVisibility(View.VISIBLE);
                    tvTeacherStatus.setText("老师已离开教室");
                }
            }
        });
        // Shows the class-start text, then hides the overlay 2000 ms later; a class-end event
        // keeps the overlay visible with its own text.
        liveRoom.getObservableOfClassStart().subscribe(new LPErrorPrintSubscriber<Void>() {
            @Override
            public void call(Void aVoid) {
                tvTeacherStatus.setText("开始上课啦！");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flRoomStatus.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
        liveRoom.getObservableOfClassEnd().subscribe(new LPErrorPrintSubscriber<Void>() {
            @Override
            public void call(Void aVoid) {
                flRoomStatus.setVisibility(View.VISIBLE);
                tvTeacherStatus.setText("本次课程已结束！");
            }
        });
        // A second subscription to the same media-control stream follows below. Both run on each
        // event, so a non-agreed control clears isSpeakingAllowed here and stops publishing,
        // detaches video and audio and clears isRequest there.
        liveRoom.getSpeakQueueVM().getObservableOfMediaControl().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<IMediaControlModel>() {
            @Override
            public void call(IMediaControlModel iMediaControlModel) {
                if (!iMediaControlModel.isApplyAgreed()) isSpeakingAllowed = false;
            }
        });
        // Messages are dropped until the adapter exists; each one replaces chatData and the list
        // scrolls to the last item, position 0 for one item.
        liveRoom.getChatVM().getObservableOfReceiveMessage().subscribe(new Action1<IMessageModel>() {
            @Override
            public void call(IMessageModel iMessageModel) {
                if (chapterAdapter != null && iMessageModel != null) {
                    chatData.clear();
                    chatData.add(iMessageModel);
                    chapterAdapter.refreshData(chatData);
                    recyclerChat.scrollToPosition(chapterAdapter.getItemCount() - 1);
                }
            }
        });
        // Keeps playerVideoModel in step with one user's video state. For example, when the
        // teacher turns video off, the model is found by id and removed, and resetPlay then shows
        // the teacher-left text if the list is empty. A user who turns video on and has no entry
        // yet is appended, because contains(null) is false.
        liveRoom.getSpeakQueueVM().getObservableOfMediaChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IMediaModel>() {
            @Override
            public void call(IMediaModel mediaModel) {
                Log.e("change", "" + mediaModel.getUser().getType());
                String userId = mediaModel.getUser().getUserId();
                IMediaModel videoMediaById = getVideoMediaById(userId);
                if (mediaModel.isVideoOn() && !playerVideoModel.contains(videoMediaById))
                    playerVideoModel.add(mediaModel);
                else if (!mediaModel.isVideoOn() && playerVideoModel.contains(videoMediaById)) {
                    playerVideoModel.remove(videoMediaById);
                    if (userId.equals(currentPlayingVideoUserId))
                        currentPlayingVideoUserId = null;
                }

                // Runs after every change, even when the list stayed the same, so all renderers
                // are rebuilt each time.
                resetPlay();

            }
        });
        // A newly published media joins the list only with video on, and triggers a full rebuild.
        liveRoom.getSpeakQueueVM().getObservableOfMediaNew().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IMediaModel>() {
            @Override
            public void call(IMediaModel iMediaModel) {
                if (iMediaModel.isVideoOn()) {
                    playerVideoModel.add(iMediaModel);
                    Log.e("add", "add");
                    resetPlay();
                }
            }
        });
        // Removes the first entry with that user id and clears the student/preview container.
        // resetPlay is not called here, so the teacher renderer in flRemoteVideo stays until the
        // next rebuild.
        liveRoom.getSpeakQueueVM().getObservableOfMediaClose().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IMediaModel>() {
            @Override
            public void call(IMediaModel iMediaModel) {
                removeSpecificRemote(iMediaModel);
                activityJoinCodeVideo.removeAllViews();
            }
        });
        liveRoom.getSpeakQueueVM().getObservableOfMediaControl().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IMediaControlModel>() {
            @Override
            public void call(IMediaControlModel iMediaControlModel) {
                Log.e("close", "close");
                if (!iMediaControlModel.isApplyAgreed()) {
                    // Stops publishing before detaching video and audio, and only when the
                    // recorder exists and is publishing; the container and isRequest are cleared
                    // either way.
                    if (recorder != null && recorder.isPublishing()) {
                        recorder.stopPublishing();
                        if (recorder.isVideoAttached()) {
                            recorder.detachVideo();
                        }
                        if (recorder.isAudioAttached()) {
                            recorder.detachAudio();
                        }
                    }
                    activityJoinCodeVideo.removeAllViews();
                    isRequest = false;
                }


            }
        });

        // Each code is checked separately. -1 shows the overlay with the network text; -14 toasts
        // the SDK message and hides the overlay; -11 or -7 set the teacher-left text and make that
        // text visible without touching the overlay's visibility. Other codes are ignored.
        liveRoom.setOnLiveRoomListener(new OnLiveRoomListener() {
            @Override
            public void onError(LPError lpError) {
                if (lpError.getCode() == -1) {
                    flRoomStatus.setVisibility(View.VISIBLE);
                    tvTeacherStatus.setText("您好像断网了，请检查网络，重新进入教室！");
                }
                if (lpError.getCode() == -14) {
                    GMToastUtil.showToast(lpError.getMessage());
                    flRoomStatus.setVisibility(View.GONE);

                }
                if (lpError.getCode() == -11 || lpError.getCode() == -7) {
                    tvTeacherStatus.setText("老师已离开教室!");
                    tvTeacherStatus.setVisibility(View.VISIBLE);
                }
            }
        });
        // When everyone is muted the send button is disabled and grey; when the mute is lifted it
        // is enabled and orange again. The first toast shows the raw boolean.
        liveRoom.getObservableOfForbidAllChatStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                GMToastUtil.showToast("" + aBoolean);
                if (aBoolean) {
                    GMToastUtil.showToast("老师已开启全体禁言！");
                    chatSend.setBackgroundColor(Color.GRAY);
                } else {
                    GMToastUtil.showToast("老师已解除全体禁言！");
                    chatSend.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange_1));
                }
                chatSend.setEnabled(!aBoolean);
            }
        });
        // throttleFirst lets the first click through and ignores the rest for 500 ms; clicks at 0,
        // 200 and 600 ms send at 0 and 600. Empty input sends nothing; a sent message clears the
        // input and closes the keyboard.
        LPRxUtils.clicks(chatSend).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String message = chatInput.getEditableText().toString();
                if (!TextUtils.isEmpty(message)) {
                    liveRoom.getChatVM().sendMessage(message);
                    chatInput.setText("");
                    InputMethodManagerUtil.closeInputMethodManager(mContext, chatInput);
                }
            }
        });
        // Stores the teacher's ban on hand-raising in handup, which requestSpeek checks before
        // anything else.
        liveRoom.getObservableOfForbidRaiseHand().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Log.e("boolean", "" + aBoolean);
                handup = aBoolean;
                if (aBoolean)
                    GMToastUtil.showToast("老师已禁止举手!");
                else GMToastUtil.showToast("老师已允许举手！");
            }
        });

    }

    private boolean handup;

    /**
     * Clears both video containers, then makes one renderer per video-on model: teachers go into
     * flRemoteVideo and everyone else into activityJoinCodeVideo. The clear also drops the local
     * camera preview from recorder(). With two teacher entries, teacherView ends up as the second
     * one. An empty list shows the overlay with the teacher-left text instead.
     */
    private void resetPlay() {
        Log.e("size", "" + playerVideoModel.size());
        flRemoteVideo.removeAllViews();
        activityJoinCodeVideo.removeAllViews();
        if (playerVideoModel.size() == 0) {
            flRoomStatus.setVisibility(View.VISIBLE);
            tvTeacherStatus.setText("老师离开了");
        } else {
            for (int i = 0; i < playerVideoModel.size(); i++) {
                IMediaModel mediaModel = playerVideoModel.get(i);
                Log.e("身份", "" + mediaModel.getUser().getType());
                if (mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
                    flRoomStatus.setVisibility(View.GONE);
                    teacherView = ViESurfaceViewRenderer.CreateRenderer(mContext, true);
                    ((SurfaceView) teacherView).setZOrderMediaOverlay(true);
                    ((SurfaceView) teacherView).setZOrderOnTop(false);
                    flRemoteVideo.addView(teacherView);
                    liveRoom.getPlayer().playVideo(mediaModel.getUser().getUserId(), teacherView);
                } else {
                    studentView = ViESurfaceViewRenderer.CreateRenderer(mContext, true);
                    ((SurfaceView) studentView).setZOrderMediaOverlay(true);
                    activityJoinCodeVideo.addView(studentView);
                    liveRoom.getPlayer().playVideo(mediaModel.getUser().getUserId(), studentView);
                }
            }


        }
    }

    /**
     * Does nothing before the room exists. It adds a camera preview to activityJoinCodeVideo,
     * binds it as the recorder's preview and sets HIGH capture; requestSpeek calls it before
     * applying, so the preview is ready when an agreed response attaches video.
     */
    private void recorder() {
        if (liveRoom != null) {
            view = new CameraGLSurfaceView(this);
            view.setZOrderMediaOverlay(true);
            activityJoinCodeVideo.addView(view);
            recorder = liveRoom.getRecorder();
            recorder.setPreview(view);
            recorder.setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
        }
    }

    /**
     * Walks the view tree depth-first and marks every SurfaceView as a media overlay. A null view
     * matches neither instanceof, so a fragment without a view is left alone.
     */
    private void setZOrderMediaOverlayTrue(View view) {
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setZOrderMediaOverlay(true);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setZOrderMediaOverlayTrue(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Same walk, but it also clears on-top ordering; swtichPPT uses it when the PPT sits in
     * flRemoteVideo.
     */
    private void setZOrderMediaOverlayTrue1(View view) {
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setZOrderMediaOverlay(true);
            ((SurfaceView) view).setZOrderOnTop(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setZOrderMediaOverlayTrue1(((ViewGroup) view).getChildAt(i));
        }
    }


    //加载PPT
    private void loadPPT() {
        // commitAllowingStateLoss avoids the exception a commit throws after state is saved.
        // executePendingTransactions runs the add at once, so getView() returns the fragment's
        // view for the z-order walk.
        lppptFragment = new LPPPTFragment();
        lppptFragment.setLiveRoom(liveRoom);
        lppptFragment.setPPTShowWay(LPConstants.LPPPTShowWay.SHOW_COVERED);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.activity_join_code_ppt, lppptFragment);
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        setZOrderMediaOverlayTrue(lppptFragment.getView());

    }

    //关闭PPT
    private void dismisPPT() {
        // Only the container's views are removed; the fragment stays added in the fragment
        // manager.
        btnClosePpt.setVisibility(View.GONE);
        activityJoinCodePpt.removeAllViews();
    }

    private void initChat() {
        recyclerChat.setLayoutManager(new LinearLayoutManager(mContext));
        chapterAdapter = new ChapterAdapter();
        recyclerChat.setAdapter(chapterAdapter);
    }

    /**
     * Landscape fills the player area and hides the system bars; portrait restores the fixed
     * height and shows them. Both branches then give restOpenCamera its delayed re-attach.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            // Portrait restores a 200 dp height converted to pixels.
            setPlayerFullScreen(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            isLandscape = true;
            hideBottomUIMenu();
            restOpenCamera();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setPlayerFullScreen(ViewGroup.LayoutParams.MATCH_PARENT, GMDipHelper.dip2px(mContext, 200));
            isLandscape = false;
            showBottomUIMenu();
            restOpenCamera();
        }
        // Runs after isLandscape is updated, so the top view and bottom bar see the new mode.
        topView.showOrHid(isLandscape);
        setLlPlayerBottom();
    }

    /**
     * 设置播放器的宽高
     */
    private void setPlayerFullScreen(int width, int height) {
        // The casts require rlVideoFunction's parent to be a LinearLayout and flRemoteVideo's to
        // be a RelativeLayout; any other parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlVideoFunction.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        rlVideoFunction.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) flRemoteVideo.getLayoutParams();
        rlParams.width = width;
        rlParams.height = height;
        flRemoteVideo.setLayoutParams(rlParams);
    }

    /**
     * 显示/隐藏 播放器底部功能菜单
     */
    private void setLlPlayerBottom() {
        if (isLandscape) {
            if (llPlayerBottom.getVisibility() == View.VISIBLE) {
                llPlayerBottom.setVisibility(View.GONE);
            } else {
                llPlayerBottom.setVisibility(View.VISIBLE);
            }
        } else {
            llPlayerBottom.setVisibility(View.GONE);
        }
    }

    //屏幕横竖切换
    private void switchScreen() {
        // Requests the opposite orientation, and the resulting configuration change goes through
        // onConfigurationChanged; an undefined orientation changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 按下自带返回键
     */
    private boolean onBack() {
        // In landscape, back rotates to portrait and reports the press as handled; in portrait it
        // returns false so the normal back handling runs.
        boolean handlerBack = false;
        if (isLandscape) {
            switchScreen();
            handlerBack = true;
        }
        return handlerBack;
    }

    @Override
    public void onSwitch() {
        swtichPPT();
    }

    @Override
    public void onShare() {
        //分享
        CourseDetailsReq courseDetailsReq = new CourseDetailsReq();
        courseDetailsReq.courseNo = courseNo;
        courseDetailsReq.httpData(mContext, new GMApiHandler<CourseDetailsResp>() {
            @Override
            public void onGMSuccess(CourseDetailsResp data) {
                ShareUtil.openShare(LiveDetailsActivity.this, "http://www.course-share.example/lwgk/upload" + data.data.shareUrl, new UmshareListener(LiveDetailsActivity.this));
            }
        });
    }

    @Override
    public void onFinish() {
        onBackPressed();
    }

    @Override
    public void onGoBack() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //隐藏底部虚拟键
    protected void hideBottomUIMenu() {
        // From API 12 to 18 the decor view's flags are simply set. From KitKat on,
        // immersive-sticky mode hides the navigation and status bars, and a swipe shows them only
        // for a while.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    //显示底部虚拟键
    protected void showBottomUIMenu() {
        // View.VISIBLE is 0, so both branches clear every system UI flag the hide method set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    //互换PPT与老师视频的位置
    private void swtichPPT() {
        // Without a teacher video from resetPlay there is nothing to swap with the PPT.
        if (teacherView == null) return;
        // The fragment is removed and flushed first, because it must not be attached when it is
        // added again. Both containers are then cleared, which also frees teacherView from its
        // parent, since a view with a parent cannot be added elsewhere. The branches then place
        // the PPT and the teacher video in each other's containers and fix their z-order.
        FrameLayout flppt = (FrameLayout) findViewById(R.id.activity_join_code_ppt);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(lppptFragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        flRemoteVideo.removeAllViews();
        flppt.removeAllViews();
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        if (ppTstartPostion) {
            ft1.add(R.id.fl_remote_video, lppptFragment).commitAllowingStateLoss();
            // Flushing lets getView() return the moved fragment's view for the z-order call.
            getSupportFragmentManager().executePendingTransactions();
            // Same container as flppt; in this branch it receives the teacher video.
            FrameLayout video = (FrameLayout) findViewById(R.id.activity_join_code_ppt);
            video.addView(teacherView);
            setZOrderMediaOverlayTrue1(lppptFragment.getView());
            ((SurfaceView) teacherView).setZOrderMediaOverlay(true);
            ppTstartPostion = false;
            btnClosePpt.setVisibility(View.VISIBLE);
        } else {
            ft1.add(R.id.activity_join_code_ppt, lppptFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            flRemoteVideo.addView(teacherView);
            ((SurfaceView) teacherView).setZOrderMediaOverlay(true);
            ((SurfaceView) teacherView).setZOrderOnTop(false);
            setZOrderMediaOverlayTrue(lppptFragment.getView());
            btnClosePpt.setVisibility(View.VISIBLE);
            ppTstartPostion = true;
        }
    }

    //举手功能
    private void requestSpeek() {
        if (handup) GMToastUtil.showToast("老师已禁止举手!");
        else if (isRequest) {
            new AlertDialog.Builder(mContext).setMessage("您处于发言状态，您确定要结束本次发言？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                // Confirming stops publishing, detaches media, clears the preview and closes this
                // user's own speech through closeOtherSpeak with their id. Both flags are cleared
                // even when nothing was publishing.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (recorder != null && recorder.isPublishing()) {
                        recorder.stopPublishing();
                        if (recorder.isVideoAttached()) {
                            recorder.detachVideo();
                        }
                        if (recorder.isAudioAttached()) {
                            recorder.detachAudio();
                        }
                        activityJoinCodeVideo.removeAllViews();
                        liveRoom.getSpeakQueueVM().closeOtherSpeak(liveRoom.getCurrentUser().getUserId());
                    }
                    isRequest = false;
                    isSpeakingAllowed = false;
                }
            }).show();
        } else if (studentIsRequest) {
            GMToastUtil.showToast("您已经发送了举手请求，30秒之后可以再举手");
        } else if (liveRoom != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Student && !isSpeakingAllowed) {
            recorder();
            liveRoom.getSpeakQueueVM().requestSpeakApply();
            GMToastUtil.showToast("正在举手发言，请等待老师同意", 3000);
            studentIsRequest = true;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 30000);
        }
    }

    //竖屏设置
    private void portraitScapeSeting() {
        // measure(0, 0) uses unspecified specs to get the popup's natural height. A 400 px popup
        // gets a y offset of -340, so it opens upward over llBottom with 60 px overlapping the
        // anchor.
        LiveSettingPopup pop = new LiveSettingPopup(mContext, this);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.getContentView().measure(0, 0);
        int height = pop.getContentView().getMeasuredHeight();
        pop.showAsDropDown(llBottom, 0, -height + 60);
    }

    //横屏设置
    private void landScapetScapeSeting() {
        // The offset lifts the popup by its own height plus the bar's: with a 120 px bar and a 300
        // px popup, yoff is -420, and the popup's bottom ends 120 px above ibtnSetting's bottom
        // edge.
        LiveSettingPopup pop = new LiveSettingPopup(mContext, this);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.getContentView().measure(View.MeasureSpec.AT_MOST, 0);
        int height = pop.getContentView().getMeasuredHeight();
        int height1 = llPlayerBottom.getHeight();
        pop.showAsDropDown(ibtnSetting, 0, -(height1 + height));
    }

    /**
     * Acts only when speaking was allowed at call time. After 1500 ms, if audio is attached, video
     * is detached, publishing is called again and video is re-attached.
     */
    private void restOpenCamera() {
        if (isSpeakingAllowed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (recorder.isAudioAttached()) {
                        recorder.detachVideo();
                        recorder.publish();
                        recorder.attachVideo();
                    }
                }
            }, 1500);

        }
    }


    /**
     * Removes only the first entry with the media's user id; the break also avoids reading on
     * after an index shift. A null or empty list returns at once.
     */
    private void removeSpecificRemote(IMediaModel mediaModel) {
        if (playerVideoModel == null || playerVideoModel.size() <= 0) return;
        for (int i = 0; i < playerVideoModel.size(); i++) {
            if (mediaModel.getUser().getUserId().equals(playerVideoModel.get(i).getUser().getUserId())) {
                playerVideoModel.remove(i);
                break;
            }
        }
    }

    /**
     * Camera preview made by recorder(); it is cleared from its container whenever
     * activityJoinCodeVideo is emptied.
     */
    private CameraGLSurfaceView view;

    /**
     * The landscape back press is turned into a rotation, so leaving the screen takes a second
     * press.
     */
    @Override
    public void onBackPressedSupport() {
        if (!onBack()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * Before the room launches the recorder is null and this is skipped; otherwise video is
     * detached and re-attached on each resume, but only while publishing with video attached.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (recorder != null && recorder.isPublishing() && recorder.isVideoAttached()) {
            recorder.detachVideo();
            recorder.attachVideo();
        }
    }

    /**
     * Cancels the pending 30 s reset, quits the room if one was entered, and removes pending
     * message 1 to end the login polling.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (liveRoom != null) liveRoom.quitRoom();
        if (handler != null) {
            mHandler.removeMessages(1);
        }

    }

    /**
     * Several ids share a case by fall-through: btn_show with btn_show1, ibtn_switch with
     * ll_switch, ibtn_qustion with ll_jushou. ibtn_land_scape requests portrait and ll_landscape
     * requests landscape.
     */
    @OnClick({R.id.rl_video_function,
            R.id.btn_close_ppt, R.id.ibtn_switch, R.id.ibtn_qustion,
            R.id.ibtn_land_scape, R.id.ibtn_setting, R.id.btn_show,
            R.id.btn_show1, R.id.ll_switch, R.id.ll_jushou,
            R.id.ll_landscape, R.id.ll_setting, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_function:
                topView.showOrHid(isLandscape);
                setLlPlayerBottom();
                break;
            case R.id.btn_show:

            case R.id.btn_show1:
                topView.showOrHid(isLandscape);
                setLlPlayerBottom();
                break;
            case R.id.btn_close_ppt:
                dismisPPT();

                break;
            case R.id.ibtn_switch:

            case R.id.ll_switch:
                swtichPPT();

                break;
            case R.id.ibtn_qustion:

            case R.id.ll_jushou:
                requestSpeek();

                break;
            case R.id.ibtn_land_scape:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ll_landscape:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.ibtn_setting:
                landScapetScapeSeting();

                break;
            case R.id.ll_setting:
                portraitScapeSeting();
                break;
            case R.id.ll_help:
                initKF();
                break;
            default:
                break;
        }
    }


    /**
     * Ignored unless speaking is allowed. true hides flRecoder, publishes if not already
     * publishing, and attaches video; false shows flRecoder, stops publishing as a whole, and then
     * detaches video.
     */
    @Override
    public void shexiang(boolean b) {
        if (isSpeakingAllowed) {
            if (b) {
                flRecoder.setVisibility(View.GONE);
                if (!recorder.isPublishing()) {
                    recorder.publish();
                }
                if (!recorder.isVideoAttached()) {
                    recorder.attachVideo();
                }
            } else {
                flRecoder.setVisibility(View.VISIBLE);
                recorder.stopPublishing();
                if (recorder.isVideoAttached()) {
                    recorder.detachVideo();
                }
            }
        }
    }

    /**
     * Ignored unless speaking is allowed. true publishes if needed and attaches audio; false only
     * detaches audio and leaves publishing running.
     */
    @Override
    public void maikefeng(boolean b) {
        if (isSpeakingAllowed) {
            if (b) {
                if (!recorder.isPublishing()) {
                    recorder.publish();
                }
                if (!recorder.isAudioAttached()) {
                    recorder.attachAudio();
                }
            } else {
                if (recorder.isAudioAttached()) {
                    recorder.detachAudio();
                }
            }
        }

    }

    @Override
    public void meiyan(boolean b) {
        // Acts whatever isSpeakingAllowed is, on the room's recorder taken in onInitSuccess.
        if (b) {
            recorder.openBeautyFilter();
        } else {
            recorder.closeBeautyFilter();
        }
    }

    /**
     * 0 shows the PPT full screen; any other value shows it covered, as loadPPT sets at start.
     */
    @Override
    public void kejian(int i) {
        if (i == 0) {
            lppptFragment.setPPTShowWay(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);
        } else {
            lppptFragment.setPPTShowWay(LPConstants.LPPPTShowWay.SHOW_COVERED);
        }
    }

    /**
     * 0 selects LOW capture definition; any other value selects HIGH.
     */
    @Override
    public void huazhi(int i) {
        if (i != 0) {
            recorder.setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
        } else {
            recorder.setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
        }
    }

    /**
     * The argument is ignored: each call flips the recorder's link type, TCP to UDP and anything
     * else to TCP.
     */
    @Override
    public void fasong(int i) {
        if (recorder.getLinkType() == LPConstants.LPLinkType.TCP) {
            recorder.setLinkType(LPConstants.LPLinkType.UDP);
        } else {
            recorder.setLinkType(LPConstants.LPLinkType.TCP);
        }
    }

    /**
     * The argument is ignored: each call flips the player's link type the same way.
     */
    @Override
    public void jiehsou(int i) {
        if (player.getLinkType() == LPConstants.LPLinkType.TCP) {
            player.setLinkType(LPConstants.LPLinkType.UDP);
        } else {
            player.setLinkType(LPConstants.LPLinkType.TCP);
        }
    }

    /**
     * Created with the activity on the main thread. Each message schedules message 1 again after
     * 5000 ms and then checks the login, so one sendEmptyMessage(1) keeps the loop going.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendEmptyMessageDelayed(1, 1000 * 5);
            isLogin();
        }
    };


    /**
     * Success is ignored. A failure with code 104 toasts the forced-offline text and finishes the
     * activity; other failure codes leave the screen as it is.
     */
    public void isLogin() {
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
}
