/*
 * Application class that adds nothing to the SDK's own application startup.
 */
package com.pellalix.channelsdk;

import com.jihe.fxcenter.core.api.JHSdkApplication;

public class GameApplication extends JHSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
