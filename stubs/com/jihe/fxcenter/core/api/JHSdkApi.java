// Stand-in for the channel SDK (com.jihe.fxcenter), which no registry serves: called members only.
// It signs nobody in and bills nothing; init answers a device id made once for the install.
package com.jihe.fxcenter.core.api;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jihe.fxcenter.core.api.callback.JHCallback;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

public class JHSdkApi {

    private static final int CODE_NOT_STARTED = 1;
    private static final int CODE_NO_APP_KEY = 2;

    private static final JHSdkApi INSTANCE = new JHSdkApi();

    Application application;

    public static JHSdkApi getInstance() {
        return INSTANCE;
    }

    /** Called from the launcher's onCreate; the stand-in has nothing to set up per activity. */
    public void sdkOnCreate(Activity activity) {
    }

    public void sdkInit(Activity activity, String appKey, JHCallback callback) {
        if (application != activity.getApplication()) {
            callback.onFail(CODE_NOT_STARTED, "JHSdkApplication has not started");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            callback.onFail(CODE_NO_APP_KEY, "no app key");
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences("jhsdk", Application.MODE_PRIVATE);
        String deviceId = prefs.getString("sdkDeviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("sdkDeviceId", deviceId).apply();
        }
        callback.onSuccess(new JSONObject(Collections.singletonMap("sdkDeviceId", deviceId)).toString());
    }
}
