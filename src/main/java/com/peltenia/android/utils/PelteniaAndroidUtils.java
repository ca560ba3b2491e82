/*
 * Bridges the Unity game to the game center SDK and the QHStatDo statistics calls through one
 * lazily created shared instance. initSDK must run first: it initialises Matrix with Unity's
 * current activity and stores the caller's Handler. sdklogin and role only post empty messages 1
 * and 2 to that handler, so whoever owns the handler decides what follows. doSdkLogin opens the
 * SDK's ContainerActivity through Matrix.execute, and mLoginCallback reports the result back to
 * Unity. The remaining methods forward their arguments unchanged to QHStatDo.
 */
package com.peltenia.android.utils;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.stat.QHStatDo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class PelteniaAndroidUtils {
	private static boolean DEBUG = false;
	private static String gameObject;
	private static String callback;
	private static PelteniaAndroidUtils m_Single = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PelteniaAndroidUtils getInstant()
	{
		if(null == m_Single)
		{
			m_Single = new PelteniaAndroidUtils();
		}
		return m_Single;
	}
	/**
	 * Stays null until initSDK receives a non-null handler, and a later call with null leaves the
	 * stored handler in place.
	 */
	private Handler m_SaveUseHandler = null;
	public void initSDK(Handler handler){
		if(DEBUG){
			Log.i("bcnetgame","PelteniaAndroidUtils.initSDK");
		}
		Matrix.init(UnityPlayer.currentActivity);
		if(handler != null){
			this.m_SaveUseHandler = handler;
		}
	}
	/**
	 * Posts only message 1 and does no login itself; before initSDK has stored a handler it just
	 * logs "Error".
	 */
	public void sdklogin(){
		if(this.m_SaveUseHandler != null)
			this.m_SaveUseHandler.sendEmptyMessage(1);
		else
			Log.i("bcnetgame","Error");
	}
	/**
	 * The flag becomes the intent's "screen_orientation" extra, and the outcome arrives
	 * asynchronously in mLoginCallback.onFinished.
	 */
	public void doSdkLogin(boolean isLandScape) {
		Matrix.execute(UnityPlayer.currentActivity.getApplicationContext(), getLoginIntent(isLandScape), mLoginCallback);
	}
	public void setGameObject(String gameObject,String callback) {
		if(DEBUG)
		{
			System.out.println("PelteniaAndroidUtils.setGameObject");
		}
		// These are static fields, so the values are shared by every caller, not only this
		// instance.
		PelteniaAndroidUtils.gameObject = gameObject;
		PelteniaAndroidUtils.callback  = callback;
	}

	public void stopSDK() {
		if(DEBUG)
		{
			System.out.println("PelteniaAndroidUtils.stopSDK");
		}		
	}	
	public String testfunc(String strdes)
	{
		return "android return string !!!" + strdes;
	}		
	/**
	 * Any result not treated as a cancel sends "1" to SDKLoginCallBack on the Unity object
	 * "UIGameTitle(Clone)", so that object must exist whenever a login succeeds.
	 */
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            if (!isCancelLogin(data)) {  
            	 Log.d("sdk", "mLoginCallback, data is " + data);
            	 UnityPlayer.UnitySendMessage("UIGameTitle(Clone)","SDKLoginCallBack","1");           	 
            }
        }
    };	
	private Intent getLoginIntent(boolean isLandScape) {
        Intent i = new Intent(UnityPlayer.currentActivity, ContainerActivity.class);
        i.putExtra("screen_orientation", isLandScape);
        // 257 is the login function code
        i.putExtra("function_code", 257);
    	return i;
    }
    /**
     * Any "errno" other than 0, or none, shows the raw data as a toast and the login counts as
     * cancelled. Data that isn't valid JSON returns false instead.
     */
    private boolean isCancelLogin(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // A missing key gives -1, so {"errno":0} returns false, while {} or {"errno":5}
            // returns true and shows the toast.
            int error_no = json.optInt("errno", -1);
            if (0 != error_no) {
                Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(), data, Toast.LENGTH_LONG).show();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }   
	
    public void startLevel(String level){
    	QHStatDo.startLevel(level);
    }
	public void finishLevel(String level){
		QHStatDo.finishLevel(level);
	}
	public void failLevel(String level, String reason){
		QHStatDo.failLevel(level,reason);
	}
	public void startTask(String task, String type){
		QHStatDo.startTask(task, type);
	}
	public void finishTask(String task){
		QHStatDo.finishTask(task);
	}
	public void failTask(String task,String reason){
		QHStatDo.failTask(task, reason);
	}
	public void pay(int cash, int coin, int source, String level, String rank){
		QHStatDo.pay(cash, coin, source, level, rank);
	}
	public void pay(int cash, int number, String props, int  source, String level, String rank){
		QHStatDo.pay(cash, number, props, source, level, rank);
	}

	public void buy(String name, int number, int coin){
		QHStatDo.buy(name, number, coin);
	}
	
	/**
	 * This is the only statistics method that writes a log line before forwarding.
	 */
	public void player(String id,int age,int gender,String source,String rank,String server,String comment){
		Log.i("sdk","player");
		QHStatDo.player(id, age, gender, source, rank, server, comment);
	}
	public void role(String role){
		// The role argument is not passed on and the handler gets only message 2; main_role is the
		// method that records the value.
		if(this.m_SaveUseHandler != null)
			this.m_SaveUseHandler.sendEmptyMessage(2);
		else
			Log.i("bcnetgame","Error");
	}
	/**
	 * Sends the value straight to QHStatDo without going through the handler.
	 */
	public void main_role(String role){
		QHStatDo.role(role);
	}
}
