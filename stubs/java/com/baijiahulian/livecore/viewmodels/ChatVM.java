// Stand-in for the live SDK's chat of a room. Nobody else speaks in the room: a message the
// user sends comes back as a received message from the user.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ChatVM {
    private final PublishSubject<IMessageModel> receiveMessage = PublishSubject.create();
    private final IUserModel currentUser;

    public ChatVM(IUserModel currentUser) {
        this.currentUser = currentUser;
    }

    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return receiveMessage;
    }

    public void sendMessage(final String content) {
        receiveMessage.onNext(new IMessageModel() {
            @Override
            public String getContent() {
                return content;
            }

            @Override
            public IUserModel getFrom() {
                return currentUser;
            }
        });
    }

    public void quit() {
        receiveMessage.onCompleted();
    }
}
