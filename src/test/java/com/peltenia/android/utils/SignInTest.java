package com.peltenia.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.peltenia.android.utils.JavaForSDKTest.logged;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in jobs, as Unity runs them. getInstant() and Matrix keep their state for the whole run,
 * so the sequence before and after initSDK stays in one test, and no other test calls initSDK.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	@Test
	public void signInBeforeAndAfterInitSDK() {
		// setup() takes the activity through create, start and resume, so a live activity is in
		// place before any plug-in call below.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		PelteniaAndroidUtils utils = PelteniaAndroidUtils.getInstant();

		JavaForSDK.sdklogin();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"errno\":-1"));
		// The refusal must not reach the game: nothing is logged under tag Unity.
		assertEquals(List.of(), logged("Unity"));
		utils.sdklogin();
		utils.role("knight");
		// Before initSDK, both utils calls are expected to log "Error" under bcnetgame, one entry
		// each.
		assertEquals(List.of("Error", "Error"), logged("bcnetgame"));

		List<Integer> received = new ArrayList<>();
		// The handler only records each message's what; the main looper runs it, so received is
		// read only after the looper is idled.
		utils.initSDK(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.what);
			}
		});
		JavaForSDK.sdklogin();
		utils.doSdkLogin(true);
		String sent = "UIGameTitle(Clone) SDKLoginCallBack 1";
		assertEquals(List.of(sent, sent), logged("Unity"));
		ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(network).setActiveNetworkInfo(null);
		JavaForSDK.sdklogin();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"errno\":1"));
		// Unchanged: the failed login sends nothing more to Unity.
		assertEquals(List.of(sent, sent), logged("Unity"));
		utils.sdklogin();
		utils.role("knight");
		shadowOf(Looper.getMainLooper()).idle();
		// After initSDK, sdklogin and role are expected to post messages 1 and then 2, and
		// bcnetgame still holds only its two earlier entries.
		assertEquals(List.of(1, 2), received);
		assertEquals(2, logged("bcnetgame").size());
	}
}
