// Stand-in for the 7moor customer-service SDK's OnSessionBeginListener (com.moor.imkf), which no
// registry serves here: the outcome of beginning a chat session.
package com.moor.imkf;

public interface OnSessionBeginListener {
    void onSuccess();

    void onFailed();
}
