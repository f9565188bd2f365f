/*
 * Formats millisecond epoch times into fixed date patterns and parses one pattern back into
 * seconds. Each call builds its own SimpleDateFormat, which uses the device's default locale and
 * time zone.
 */
package com.renvelor.sport.util;

import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDataOrString {

	/**
	 * 日期转String
	 * 
	 * @param date
	 * @return
	 */
	public static String getStringDate1(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		// The long is boxed and read as milliseconds since the epoch, so 0 gives 1970/01/01 in
		// UTC.
		return formatter.format(date);
	}
	public static String getStringDate5(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}
	/**
	 * 日期转String
	 * 
	 * @param date
	 * @return
	 */
	public static String getStringDate(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd EE");
		return formatter.format(date);
	}

	public static String getStringDate2(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(date);
	}

	public static String getStringDate3(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(date);
	}

	public static String getStringDate4(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
		return formatter.format(date);
	}

	public static String getStringDate6(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
		return formatter.format(date);
	}
	
	/**
	 * 时间字符串转时间戳
	 * @return long
	 * @throws ParseException 
	 */
	public static long updatetime(String time) throws ParseException {
		/** 设置时间格式 **/
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm");
		/** 获取时间戳 **/
		long timeStamp = 0;
		try {
			Date date = simpleDateFormat.parse(time);
			// Dividing by 1000 gives seconds, not the milliseconds the format methods take.
			timeStamp = date.getTime() / 1000;
			System.out.println("时间戳===" + timeStamp);
		} catch (java.text.ParseException e) {
			// For unparseable text the error is printed and 0 is returned, which looks the same as
			// the epoch.
			e.printStackTrace();
		}
		return timeStamp;
	}

}
