/*
 * Turns seconds into text: a span into whole minutes, and a Unix time into a calendar date.
 */
package com.evrorex.tp005.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

	/** A span in seconds as whole minutes; for example, 150 gives "2". */
	public static String formatTime(long seconds) {
		return String.valueOf(seconds / 60);
	}

	/** A Unix time in seconds, held as a string, as its date: "1700000000" gives "2023-11-14". */
	public static String getnextFormatDate(String seconds) {
		// Formats in the device's default time zone, so the same time can give a different date in
		// another zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
	}
}
