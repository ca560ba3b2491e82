// Stand-in for the 360 game SDK's callback interface: only what the plug-in uses.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
