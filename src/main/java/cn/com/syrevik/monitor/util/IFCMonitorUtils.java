/*
 * Helpers for blank checks and monitor type name sets. The default types come from configuration,
 * and each call builds a new set that callers may change.
 */
package cn.com.syrevik.monitor.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IFCMonitorUtils {

	public static boolean isNotBlank(String str) {
		// Null, empty and whitespace-only strings all count as blank.
		return str != null && str.trim().length() > 0;
	}

	/**
	 * 全部监控类型
	 */
	public static List<String> getAllMonitorTypeList() {
		List<String> list = new ArrayList<String>();
		for (MonitorType type : MonitorType.values()) {
			list.add(type.getName());
		}
		return list;
	}

	/**
	 * 默认开启的监控类型
	 */
	public static Set<String> getDefaultMonitorType() {
		// LinkedHashSet keeps the configured order and drops repeated names.
		return new LinkedHashSet<String>(Arrays.asList(IFCMonitorConstanst.openTypes));
	}

	/**
	 * 默认开启的监控类型加上 types，不含 all
	 */
	public static Set<String> getDefaultMonitorType(Set<String> types) {
		Set<String> result = getDefaultMonitorType();
		result.addAll(types);
		// Example: defaults {cpu, sys} with {all, os} give {cpu, sys, os}.
		result.remove(MonitorType.ALL.getName());
		return result;
	}
}
