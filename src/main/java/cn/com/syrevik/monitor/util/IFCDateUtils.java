/*
 * Formats a date with a pattern, using a new formatter each call.
 */
package cn.com.syrevik.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IFCDateUtils {

	/**
	 * 按 pattern 格式化日期
	 */
	public static String getDateStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
