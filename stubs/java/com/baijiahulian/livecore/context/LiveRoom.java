// Stand-in for the live SDK's room. It is kept on the device and holds the user who entered it
// and the class's teacher, who is in the room with video on from the start: no class starts,
// nobody comes or goes, and nothing is forbidden. It hands the app Rx observables for the room's
// events; what the user sends (chat messages) comes back through them.
package com.baijiahulian.livecore.context;

import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Builds the current user and a teacher made from the room id, and shares both with the speaking
 * queue and chat it owns. Of the room's own subjects, only the announcement one ever emits, in
 * requestAnnouncement. quitRoom completes the subjects and both view models, once.
 */
public class LiveRoom {
    private final long roomId;
    private final IUserModel currentUser;
    private final IUserModel teacherUser;
    private final LPPlayer player = new LPPlayer();
    private final LPRecorder recorder = new LPRecorder();
    private final SpeakQueueVM speakQueueVM;
    private final ChatVM chatVM;
    private final PublishSubject<IAnnouncementModel> announcementChange = PublishSubject.create();
    private final PublishSubject<IUserInModel> userIn = PublishSubject.create();
    private final PublishSubject<String> userOut = PublishSubject.create();
    private final PublishSubject<Void> classStart = PublishSubject.create();
    private final PublishSubject<Void> classEnd = PublishSubject.create();
    private final PublishSubject<Boolean> forbidAllChat = PublishSubject.create();
    private final PublishSubject<Boolean> forbidRaiseHand = PublishSubject.create();
    private String announcement = "";
    private OnLiveRoomListener onLiveRoomListener;
    private boolean quit;

    public LiveRoom(long roomId, final String userId, final String userName, final LPConstants.LPUserType userType) {
        this.roomId = roomId;
        currentUser = user(userId, userName, userType);
        teacherUser = user("teacher-" + roomId, "老师", LPConstants.LPUserType.Teacher);
        speakQueueVM = new SpeakQueueVM(currentUser, teacherUser);
        chatVM = new ChatVM(currentUser);
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public IUserModel getTeacherUser() {
        return teacherUser;
    }

    private static IUserModel user(final String userId, final String userName, final LPConstants.LPUserType userType) {
        return new IUserModel() {
            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public String getName() {
                return userName;
            }

            @Override
            public LPConstants.LPUserType getType() {
                return userType;
            }
        };
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcementChange;
    }

    /**
     * announcement is never reassigned in this stub, so the content sent is always the empty
     * string.
     */
    public void requestAnnouncement() {
        final String content = announcement;
        announcementChange.onNext(new IAnnouncementModel() {
            @Override
            public String getContent() {
                return content;
            }
        });
    }

    public Observable<IUserInModel> getObservableOfUserIn() {
        return userIn;
    }

    public Observable<String> getObservableOfUserOut() {
        return userOut;
    }

    public Observable<Void> getObservableOfClassStart() {
        return classStart;
    }

    public Observable<Void> getObservableOfClassEnd() {
        return classEnd;
    }

    public Observable<Boolean> getObservableOfForbidAllChatStatus() {
        return forbidAllChat;
    }

    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return forbidRaiseHand;
    }

    /**
     * The listener is only stored; no error ever reaches it in this stub.
     */
    public void setOnLiveRoomListener(OnLiveRoomListener onLiveRoomListener) {
        this.onLiveRoomListener = onLiveRoomListener;
    }

    /**
     * Leaves the room: the user's own media stop and every observable completes.
     */
    public void quitRoom() {
        // The flag keeps a second call from completing everything again.
        if (quit) {
            return;
        }
        quit = true;
        recorder.detachVideo();
        recorder.detachAudio();
        recorder.stopPublishing();
        speakQueueVM.quit();
        chatVM.quit();
        announcementChange.onCompleted();
        userIn.onCompleted();
        userOut.onCompleted();
        classStart.onCompleted();
        classEnd.onCompleted();
        forbidAllChat.onCompleted();
        forbidRaiseHand.onCompleted();
    }
}
