// Stand-in for the 7moor customer-service SDK's FromToMessage (com.moor.imkf.model.entity), which
// no registry serves here: one chat message.
package com.moor.imkf.model.entity;

public class FromToMessage {

    /** Message type of a text message. */
    public static final String MSG_TYPE_TEXT = "0";
    /** userType of a message the user sent; an agent's message would be "1". */
    public static final String MSG_TYPE_SEND = "0";

    /** The text. */
    public String message;
    public String msgType;
    public String userType;
    /** Time of creation, in milliseconds. */
    public Long when;
    /** "sending", then "true" once sent or "false" if sending failed. */
    public String sendState;
}
