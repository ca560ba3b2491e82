package com.peltenia.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The statistics jobs, as Unity calls them, read from what the QHStatDo stand-in logs, and the small calls. */
@RunWith(RobolectricTestRunner.class)
public class JavaForSDKTest {
	/**
	 * Returns only the message text of each entry under the tag, in logging order, or an empty
	 * list when nothing was logged.
	 */
	static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void levelEvents() {
		JavaForSDK.startLevel("1-1");
		JavaForSDK.finishLevel("1-2");
		JavaForSDK.failLevel("1-3", "timeout");
		// QHStatDo logs the call name plus Arrays.toString of its arguments, so failLevel("1-3",
		// "timeout") becomes "failLevel [1-3, timeout]".
		assertEquals(List.of("startLevel [1-1]", "finishLevel [1-2]", "failLevel [1-3, timeout]"), logged("QHStatDo"));
	}

	@Test
	public void taskEvents() {
		JavaForSDK.startTask("boss", "daily");
		JavaForSDK.finishTask("chest");
		JavaForSDK.failTask("escort", "died");
		assertEquals(List.of("startTask [boss, daily]", "finishTask [chest]", "failTask [escort, died]"), logged("QHStatDo"));
	}

	@Test
	public void payAndBuy() {
		JavaForSDK.pay(6, 60, 2, "1-4", "vip1");
		// Both pay overloads log under the name pay and differ only in argument count; in the
		// six-argument one the item name comes third.
		JavaForSDK.pay(30, 3, "gem", 1, "2-1", "vip2");
		JavaForSDK.buy("sword", 2, 150);
		assertEquals(List.of("pay [6, 60, 2, 1-4, vip1]", "pay [30, 3, gem, 1, 2-1, vip2]", "buy [sword, 2, 150]"),
				logged("QHStatDo"));
	}

	@Test
	public void player() {
		JavaForSDK.player("u42", 18, 1, "store", "gold", "s3", "first");
		assertEquals(List.of("player [u42, 18, 1, store, gold, s3, first]"), logged("QHStatDo"));
		// contains on the list means that one message under tag sdk must equal exactly "player".
		assertTrue(logged("sdk").contains("player"));
	}

	@Test
	public void role() {
		JavaForSDK.role("knight");
		assertEquals(List.of("role [knight]"), logged("QHStatDo"));
	}

	@Test
	public void testfuncAppendsItsArgument() {
		// "ping" is expected back with the fixed prefix in front: "android return string !!!ping".
		assertEquals("android return string !!!ping", PelteniaAndroidUtils.getInstant().testfunc("ping"));
	}

	@Test
	public void setGameObjectAndStopSDKPrintNothingWithoutDebug() {
		// System.out is swapped for an in-memory stream and put back in finally, so a throw inside
		// cannot leave later tests writing into it.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			PelteniaAndroidUtils.getInstant().setGameObject("GameRoot", "OnLogin");
			PelteniaAndroidUtils.getInstant().stopSDK();
		} finally {
			System.setOut(out);
		}
		// An empty string means that not one character, not even a line break, reached System.out.
		assertEquals("", printed.toString());
	}
}
