// Stand-in for the 360 game SDK's statistics: each call logs its name and all its arguments in
// order (tag "QHStatDo").
package com.qihoo.stat;

import android.util.Log;

import java.util.Arrays;

/**
 * Every public method only forwards to record, which writes one info log line; both pay overloads
 * log as "pay", told apart only by how many arguments they show.
 */
public class QHStatDo {
	private static void record(String call, Object... args) {
		Log.i("QHStatDo", call + " " + Arrays.toString(args));
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level);
	}

	public static void failLevel(String level, String reason) {
		record("failLevel", level, reason);
	}

	public static void startTask(String task, String type) {
		record("startTask", task, type);
	}

	public static void finishTask(String task) {
		record("finishTask", task);
	}

	public static void failTask(String task, String reason) {
		record("failTask", task, reason);
	}

	public static void pay(int cash, int coin, int source, String level, String rank) {
		record("pay", cash, coin, source, level, rank);
	}

	public static void pay(int cash, int number, String props, int source, String level, String rank) {
		record("pay", cash, number, props, source, level, rank);
	}

	public static void buy(String name, int number, int coin) {
		record("buy", name, number, coin);
	}

	public static void player(String id, int age, int gender, String source, String rank, String server, String comment) {
		record("player", id, age, gender, source, rank, server, comment);
	}

	public static void role(String role) {
		record("role", role);
	}
}
