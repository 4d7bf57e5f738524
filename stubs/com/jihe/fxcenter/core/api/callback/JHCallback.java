// Stand-in for the channel SDK (com.jihe.fxcenter), which no registry serves: called members only.
package com.jihe.fxcenter.core.api.callback;

/**
 * Answers an SDK call once: with its JSON result, or with an error code and message.
 */
public interface JHCallback {

    void onSuccess(String result);

    void onFail(int code, String msg);
}
