package com.dalvovex.hcrzsct.mi;

import android.app.Activity;

// Stand-in for the game's own main activity, which is not part of this code.
public class GameActivity extends Activity {
}
