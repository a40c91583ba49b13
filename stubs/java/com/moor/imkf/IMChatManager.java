// Stand-in for the 7moor customer-service SDK's IMChatManager (com.moor.imkf), which no registry
// serves here. The chat service is kept on the device: a session begins at once, messages are
// stored in memory for the life of the process and listed newest first, a page at a time. No
// agent is connected, so no message arrives and none is unread; a sent message is announced by the
// broadcast given to init, as a new one.
package com.moor.imkf;

import android.content.Context;
import android.content.Intent;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {

    /** Messages per page of getMessages. */
    private static final int PAGE_SIZE = 15;

    private static IMChatManager sInstance;

    /** Stored messages, oldest first. */
    private final List<FromToMessage> mMessages = new ArrayList<FromToMessage>();
    private String mPeerId;
    private Context mContext;
    private String mReceiverAction;

    public static synchronized IMChatManager getInstance() {
        if (sInstance == null) {
            sInstance = new IMChatManager();
        }
        return sInstance;
    }

    public void init(Context context, String receiverAction) {
        mContext = context;
        mReceiverAction = receiverAction;
    }

    /** Tells the chat screen that the stored messages changed. */
    void notifyReceiver() {
        if (mContext != null) {
            mContext.sendBroadcast(new Intent(mReceiverAction));
        }
    }

    public void beginSession(String peerId, OnSessionBeginListener listener) {
        mPeerId = peerId;
        listener.onSuccess();
    }

    /** No satisfaction survey is set up. */
    public boolean isInvestigateOn() {
        return false;
    }

    /** Stores the message, or keeps it once more if it is stored already. */
    public synchronized void updateMessageToDB(FromToMessage message) {
        if (!mMessages.contains(message)) {
            mMessages.add(message);
        }
    }

    /** The newest page * PAGE_SIZE messages, newest first. */
    public synchronized List<FromToMessage> getMessages(int page) {
        List<FromToMessage> list = new ArrayList<FromToMessage>();
        for (int i = mMessages.size() - 1; i >= 0 && list.size() < page * PAGE_SIZE; i--) {
            list.add(mMessages.get(i));
        }
        return list;
    }

    /** Whether a list of this many messages already holds every stored one. */
    public synchronized boolean isReachEndMessage(int count) {
        return count >= mMessages.size();
    }

    public void resetMsgUnReadCount() {
    }
}
