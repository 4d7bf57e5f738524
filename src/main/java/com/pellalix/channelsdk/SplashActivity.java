/*
 * Shows a landscape, full-screen run of splash images, then initializes the channel SDK and opens
 * the player activity. startSplash collects drawables named splash_image_0, splash_image_1 and so
 * on, and ShowSplash fades each one in and out, moving to the next image from the animation's end
 * callback. When the list runs out, or no first image exists, onSplashStop hands over to
 * onInitSDK, whose success callback calls startMain. The isPlay flag and the image list are shared
 * across these steps.
 */
package com.pellalix.channelsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.jihe.fxcenter.core.api.JHSdkApi;
import com.jihe.fxcenter.core.api.callback.JHCallback;
import com.pellalix.unity.NirvanaPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * True while one image's animation runs; ShowSplash will not start another until
     * onAnimationEnd clears it.
     */
    private boolean isPlay = false;
    /**
     * Resource ids in display order, filled by startSplash and read by index in ShowSplash.
     */
    private final List<Integer> splashImageIds = new ArrayList<>();
    private ImageView imageView;
    private RelativeLayout rLayout;

    private String TAG = "SplashActivity";
    JHSdkApi sdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this before any content view is set, so it must come before startSplash
        // calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.e(TAG,"Start Splash ");
        sdk = JHSdkApi.getInstance();
        // The SDK gets this activity before the splash starts, ahead of the sdkInit call made
        // later from onSplashStop.
        JHSdkApi.getInstance().sdkOnCreate(this);
        startSplash();
    }


    public void startSplash() {
        Log.e("TAG","ID: "+getResources().getIdentifier("splash_image_" + 0, "drawable",
                getPackageName()));
        // getIdentifier returns 0 for a missing name, so with no splash_image_0 the splash is
        // skipped and SDK init starts at once.
        if (getResources().getIdentifier("splash_image_" + 0, "drawable",
                getPackageName()) == 0) {
            onSplashStop();
            return;
        }
        // Cleared so that a repeat call from onActivityResult does not append the same ids a
        // second time.
        splashImageIds.clear();
        // Stops at the first missing index: with splash_image_0, _1 and _3 present, only two ids
        // are kept and _3 is never shown.
        for (int index = 0; ; index++) {
            int id =
                    getResources().getIdentifier("splash_image_" + index, "drawable", getPackageName());
            if (id == 0) {
                break;
            } else {
                splashImageIds.add(id);
            }
        }

        rLayout = new RelativeLayout(this);
        rLayout.setBackgroundColor(getBackgroundColor());
        // Hidden until ShowSplash starts the first animation and makes it visible.
        rLayout.setVisibility(View.INVISIBLE);
        LayoutParams rLayoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView = new ImageView(this);
        // Scales the image to fill the whole layout, cropping whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams rImageParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rLayout.addView(imageView, rImageParams);


        setContentView(rLayout, rLayoutParams);

        ShowSplash(0);
    }

    private void ShowSplash(final int index) {


        // Index past the end means every image has been shown, so this is where the splash hands
        // over to SDK init.
        if (splashImageIds.size() <= index) {
            onSplashStop();
            return;
        }

        // Ignores a call made while an animation is still running.
        if (isPlay) {
            return;
        }
        isPlay = true;

        imageView.setImageResource(splashImageIds.get(index));
        // fade in, then fade out after a pause
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setInterpolator(new AccelerateInterpolator());
        // The fade-out starts 1500 ms after the set begins and lasts 500 ms, so each image takes
        // 2000 ms: visible at full opacity from 500 to 1500 ms.
        alphaAnimation2.setStartOffset(1500);
        alphaAnimation2.setDuration(500);

        // false lets each fade keep its own interpolator instead of sharing one set on the set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(alphaAnimation2);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the layout and clears the flag before recursing, so that the guard in
                // ShowSplash lets the next image start.
                rLayout.setVisibility(View.INVISIBLE);
                isPlay = false;
                ShowSplash(index + 1);
            }
        });
        // The layout, not just the image, is animated, so its background fades along with the
        // picture.
        rLayout.startAnimation(animationSet);
        rLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result restarts the sequence from the first image.
        startSplash();
    }

    public void onSplashStop() {
        // Reapplies full-screen before the SDK, which has this activity, begins its init flow.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        onInitSDK();
    }

    public void startMain() {
        Intent mainIntent = new Intent(this, NirvanaPlayerActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from the player does not
        // return here.
        finish();
    }

    public int getBackgroundColor() {
        // Color of the layout behind the image, set once in startSplash.
        return Color.WHITE;
    }

    private final String APPKEY = "YOUR_APP_KEY";

    /**
     * The player opens only on success. getString throws JSONException if sdkDeviceId is absent,
     * and onFail logs and calls init again a second later.
     */
    public void onInitSDK() {
        JHSdkApi.getInstance().sdkInit(this, APPKEY, new JHCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    String sdkDeviceId = jObj.getString("sdkDeviceId");
                    Log.e(TAG, "SDK初始化成功：sdkDeviceId --> " + sdkDeviceId);
                    // Reached only after sdkDeviceId has been read without an exception.
                    startMain();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "SDK初始化失败，重新调用SDK初始化接口！\ncode --> " + code +
                        "\nmsg --> " + msg);
                // Posting to the decor view runs the retry on the main thread; each failure
                // schedules another retry, with no cap on how many.
                getWindow().getDecorView().postDelayed(() -> onInitSDK(), 1000);
            }
        });
    }
}
