// Stand-in for the channel SDK (com.jihe.fxcenter), which no registry serves: called members only.
package com.jihe.fxcenter.core.api;

import android.app.Application;

/**
 * The SDK's application: its startup hands the application to JHSdkApi, which init needs.
 */
public class JHSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JHSdkApi.getInstance().application = this;
    }
}
