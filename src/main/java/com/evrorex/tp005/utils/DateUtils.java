/*
 * Chooses one unit by the size of the gap: a fixed text under a minute, otherwise whole minutes,
 * hours or days, rounded down.
 */
package com.evrorex.tp005.utils;

/**
 * How long ago a time was, in words.
 */
public class DateUtils {

	/** time in milliseconds since the epoch; for example, 90 minutes ago gives "1小时前". */
	public static String getDiffTime(long time) {
		long seconds = (System.currentTimeMillis() - time) / 1000;
		if (seconds < 60) {
			return "刚刚";
		} else if (seconds < 3600) {
			return seconds / 60 + "分钟前";
		} else if (seconds < 86400) {
			return seconds / 3600 + "小时前";
		}
		return seconds / 86400 + "天前";
	}
}
