/*
 * Date and time helpers built on the default time zone and SimpleDateFormat. They compare two
 * instants by local day with the day boundary moved to 03:00, format the current date or time as
 * strings, and give the current weekday as a Chinese label.
 */
package com.zennoRia.BSBgWfuI.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间
 */
public class TimeUtil {
	public static final int SECONDS_IN_DAY = 60 * 60 * 24;
	/**
	 * The long literal makes the product long arithmetic: 1000 × 86400 = 86,400,000 ms.
	 */
	public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;

	/**
	 * 两个毫秒数是否在同一天（日界线后移3小时）
	 */
	public static boolean isSameDayOfMillis(final long t1, final long t2) {
		// Instants a full day or more apart fail the first test. Otherwise both are moved back 3
		// hours (10800000 ms) before their local day numbers are compared, so 02:00 and 23:00 of
		// the previous evening both fall on the same day.
		long offset = t1 - t2;
		return offset < MILLIS_IN_DAY && offset > -MILLIS_IN_DAY
				&& toDay(t1 - 10800000L) == toDay(t2 - 10800000L);
	}

	private static long toDay(long millis) {
		// Adds the zone offset in effect at that instant to get local wall-clock time, then
		// divides by MILLIS_IN_DAY to number the local day.
		return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
	}

	/**
	 * 获取当前日期
	 */
	public static String getNowDate() {
		return getNowDate("yyyy-MM-dd");
	}

	/**
	 * 获取当前日期
	 * 
	 * @param dateFormat 日期格式
	 */
	public static String getNowDate(String dateFormat) {
		Date date = new Date();
		// A new formatter is built on each call in the default locale and zone; an invalid pattern
		// throws IllegalArgumentException.
		SimpleDateFormat f = new SimpleDateFormat(dateFormat);
		return f.format(date);
	}

	/**
	 * 获取中文日期格式
	 */
	public static String getDateChinese() {
		SimpleDateFormat ft = new SimpleDateFormat("MM月dd日");
		return ft.format(new Date());
	}

	public static String getCurrentTimeHHMM() {
		return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
	}

	public static String getCurrentWeekDay() {
		String currentWeekDay = "";
		Calendar cal = Calendar.getInstance();
		int index = cal.get(Calendar.DAY_OF_WEEK);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each of those values
		// maps to 周日 through 周六.
		switch (index) {
		case 1:
			currentWeekDay = "周日";
			break;
		case 2:
			currentWeekDay = "周一";
			break;
		case 3:
			currentWeekDay = "周二";
			break;
		case 4:
			currentWeekDay = "周三";
			break;
		case 5:
			currentWeekDay = "周四";
			break;
		case 6:
			currentWeekDay = "周五";
			break;
		case 7:
			currentWeekDay = "周六";
			break;
		}
		return currentWeekDay;
	}

}
