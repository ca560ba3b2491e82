// Stand-in for the 360 game SDK's screen that the login intent names: an empty Activity.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
