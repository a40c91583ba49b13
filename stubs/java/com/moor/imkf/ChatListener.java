// Stand-in for the 7moor customer-service SDK's ChatListener (com.moor.imkf), which no registry
// serves here: the progress and outcome of sending a message.
package com.moor.imkf;

public interface ChatListener {
    void onProgress();

    void onSuccess();

    void onFailed();
}
