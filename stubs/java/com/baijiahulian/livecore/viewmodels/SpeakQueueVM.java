// Stand-in for the live SDK's speaking queue of a room. The class's teacher is the one user on
// video, a hand raise waits with no answer, and closing a user's speaking is announced as a
// media control that is not agreed.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IMediaControlModel;
import com.baijiahulian.livecore.models.imodels.IMediaModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * requestSpeakApply records the user's id once in applies and closeOtherSpeak removes it, but no
 * method reports the list. Only requestActiveUsers and closeOtherSpeak emit events, and quit
 * completes all six subjects.
 */
public class SpeakQueueVM {
    private final PublishSubject<List<IMediaModel>> activeUsers = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> speakResponse = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaChange = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaNew = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaClose = PublishSubject.create();
    private final List<String> applies = new ArrayList<>();
    private final IUserModel currentUser;
    private final IUserModel teacherUser;

    public SpeakQueueVM(IUserModel currentUser, IUserModel teacherUser) {
        this.currentUser = currentUser;
        this.teacherUser = teacherUser;
    }

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsers;
    }

    public void requestActiveUsers() {
        List<IMediaModel> users = new ArrayList<>();
        users.add(new IMediaModel() {
            @Override
            public IUserModel getUser() {
                return teacherUser;
            }

            @Override
            public boolean isVideoOn() {
                return true;
            }
        });
        activeUsers.onNext(users);
    }

    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        return speakResponse;
    }

    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return mediaControl;
    }

    public Observable<IMediaModel> getObservableOfMediaChange() {
        return mediaChange;
    }

    public Observable<IMediaModel> getObservableOfMediaNew() {
        return mediaNew;
    }

    public Observable<IMediaModel> getObservableOfMediaClose() {
        return mediaClose;
    }

    public void requestSpeakApply() {
        if (!applies.contains(currentUser.getUserId())) {
            applies.add(currentUser.getUserId());
        }
    }

    public void closeOtherSpeak(final String userId) {
        applies.remove(userId);
        // An id other than the current user's gets a Student whose name is the id itself, so "u7"
        // is named "u7".
        final IUserModel user = userId.equals(currentUser.getUserId()) ? currentUser : new IUserModel() {
            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public String getName() {
                return userId;
            }

            @Override
            public LPConstants.LPUserType getType() {
                return LPConstants.LPUserType.Student;
            }
        };
        mediaControl.onNext(new IMediaControlModel() {
            @Override
            public IUserModel getUser() {
                return user;
            }

            @Override
            public boolean isApplyAgreed() {
                return false;
            }
        });
    }

    public void quit() {
        activeUsers.onCompleted();
        speakResponse.onCompleted();
        mediaControl.onCompleted();
        mediaChange.onCompleted();
        mediaNew.onCompleted();
        mediaClose.onCompleted();
    }
}
