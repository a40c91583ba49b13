// Stand-in for the 7moor customer-service SDK's IMChat (com.moor.imkf), which no registry serves
// here. Sending keeps the message in the on-device chat store (see IMChatManager) and reports it
// sent, then announces it.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

public class IMChat {

    private static final IMChat INSTANCE = new IMChat();

    public static IMChat getInstance() {
        return INSTANCE;
    }

    public void sendMessage(FromToMessage message, ChatListener listener) {
        IMChatManager.getInstance().updateMessageToDB(message);
        message.sendState = "true";
        listener.onSuccess();
        IMChatManager.getInstance().notifyReceiver();
    }
}
