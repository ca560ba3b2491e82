// Stand-in for the 360 game SDK's entry point: it answers at once, as the SDK's screen does when
// it closes. Before init it refuses with errno -1; without a network it fails with errno 1;
// else it answers errno 0 with the function_code that the intent asked for.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Matrix {
	private static Activity activity;

	public static void init(Activity activity) {
		Matrix.activity = activity;
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		JSONObject answer = new JSONObject();
		ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
		try {
			if (activity == null) {
				answer.put("errno", -1).put("errmsg", "Matrix.init was not called");
			} else if (network.getActiveNetworkInfo() == null) {
				answer.put("errno", 1).put("errmsg", "no network");
			} else {
				answer.put("errno", 0).put("function_code", intent.getIntExtra("function_code", 0));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		callback.onFinished(answer.toString());
	}
}
