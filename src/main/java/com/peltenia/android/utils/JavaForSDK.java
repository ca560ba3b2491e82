package com.peltenia.android.utils;

/**
 * Static entry points that forward each call to the shared PelteniaAndroidUtils instance, so callers
 * never hold the instance themselves.
 */
public class JavaForSDK {
	/**
	 * Starts the login intent directly in portrait (false). It does not use the handler message
	 * path of PelteniaAndroidUtils.sdklogin.
	 */
	public static void sdklogin(){
		PelteniaAndroidUtils.getInstant().doSdkLogin(false);
	}
	public static void startLevel(String level){
		PelteniaAndroidUtils.getInstant().startLevel(level);
	}
	public static void finishLevel(String level){
		PelteniaAndroidUtils.getInstant().finishLevel(level);
	}
	public static void failLevel(String level, String reason){
		PelteniaAndroidUtils.getInstant().failLevel(level,reason);
	}
	public static void startTask(String task, String type){
		PelteniaAndroidUtils.getInstant().startTask(task,type);
	}
	public static void finishTask(String task){
		PelteniaAndroidUtils.getInstant().finishTask(task);
	}
	public static void failTask(String task,String reason){
		PelteniaAndroidUtils.getInstant().failTask(task, reason);
	}
	public static void pay(int cash, int coin, int source, String level, String rank){
		PelteniaAndroidUtils.getInstant().pay(cash, coin, source, level, rank);
	}
	public static void pay(int cash, int number, String props, int  source, String level, String rank){
		PelteniaAndroidUtils.getInstant().pay(cash, number, props, source, level, rank);
	}
	
	public static void buy(String name, int number, int coin){
		PelteniaAndroidUtils.getInstant().buy(name, number, coin);
	}
	public static void player(String id,int age,int gender,String source,String rank,String server,String comment){
		PelteniaAndroidUtils.getInstant().player(id, age, gender, source, rank, server, comment);
	}
	/**
	 * Hands the role to QHStatDo.role through main_role.
	 */
	public static void role(String role){
		PelteniaAndroidUtils.getInstant().main_role(role);
	}
}
