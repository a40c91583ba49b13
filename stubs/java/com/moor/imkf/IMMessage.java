// Stand-in for the 7moor customer-service SDK's IMMessage (com.moor.imkf), which no registry
// serves here: makes the messages the user sends.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

public class IMMessage {

    public static FromToMessage createTxtMessage(String text) {
        FromToMessage message = new FromToMessage();
        message.message = text;
        message.msgType = FromToMessage.MSG_TYPE_TEXT;
        message.userType = FromToMessage.MSG_TYPE_SEND;
        message.when = System.currentTimeMillis();
        message.sendState = "sending";
        return message;
    }
}
