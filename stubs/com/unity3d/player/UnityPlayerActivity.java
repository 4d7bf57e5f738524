// Stand-in for Unity's player activity: the engine is not rebuilt here, so a word shows where it plays.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a label, where Unity's activity shows UnityPlayer.
        TextView view = new TextView(this);
        view.setText("Unity player");
        setContentView(view);
    }
}
