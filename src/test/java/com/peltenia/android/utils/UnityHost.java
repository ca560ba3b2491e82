/*
 * Runs every plug-in call once, in the order a game would after initSDK, while ShadowLog echoes
 * every log line to System.out so the run can be read by eye. Its handler answers message 1 by
 * calling doSdkLogin(true) and logs the number of any other message.
 */
package com.peltenia.android.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part and runs the plug-in's jobs, printing the log. Not a test: it asserts nothing
 * and the plain test run leaves it out. Start it with mvn -B -q test -Dtest=UnityHost
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		PelteniaAndroidUtils utils = PelteniaAndroidUtils.getInstant();
		utils.initSDK(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// SignInTest expects utils.sdklogin to lead to message 1 after initSDK; answering
				// it with doSdkLogin(true) plays the game's side.
				if (msg.what == 1) {
					utils.doSdkLogin(true);
				} else {
					Log.i("UnityHost", "message " + msg.what + " came");
				}
			}
		});
		JavaForSDK.sdklogin();
		JavaForSDK.startLevel("1-1");
		JavaForSDK.finishLevel("1-1");
		JavaForSDK.failLevel("1-2", "timeout");
		JavaForSDK.startTask("boss", "daily");
		JavaForSDK.finishTask("boss");
		JavaForSDK.failTask("escort", "died");
		JavaForSDK.pay(6, 60, 2, "1-2", "vip1");
		JavaForSDK.pay(30, 3, "gem", 1, "1-2", "vip1");
		JavaForSDK.buy("sword", 2, 150);
		JavaForSDK.player("u42", 18, 1, "store", "gold", "s3", "first");
		JavaForSDK.role("knight");
		utils.sdklogin();
		utils.role("knight");
		// Messages posted by sdklogin and role wait on the main looper; idling it runs the handler
		// before testfunc is called.
		shadowOf(Looper.getMainLooper()).idle();
		// The leading space is kept in the output, since testfunc appends its argument as given.
		Log.i("UnityHost", "testfunc returned " + utils.testfunc(" ping"));
	}
}
