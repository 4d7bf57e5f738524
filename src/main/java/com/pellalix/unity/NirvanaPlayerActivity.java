package com.pellalix.unity;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's Unity player, opened by SplashActivity once the SDK is initialised.
 */
public class NirvanaPlayerActivity extends UnityPlayerActivity {
}
