// Stand-in for the Unity engine's player activity, which is not rebuilt here: a plain Activity,
// so that MainActivity builds and starts. The real one comes with the Unity game that loads this plug-in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
