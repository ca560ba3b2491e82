// Stand-in for the Unity engine's UnityPlayer, which the game brings: only what the plug-in uses.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	/** The game's activity; the host sets it. */
	public static Activity currentActivity;

	/** Logs what the game object would receive. */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only logs here; Unity would call the object's method.
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
