// Stand-in for the 7moor customer-service UI module's ChatActivity (com.m7.imkfsdk.chat), which no
// registry serves here. The app only sets its static userIcon (the user's avatar address); the
// app's own CustomerActivity is the chat screen.
package com.m7.imkfsdk.chat;

import android.app.Activity;

public class ChatActivity extends Activity {

    public static String userIcon;
}
