/*
 * Loads monitor.properties once, when the class is first used: comma-separated default types,
 * comma-separated directory paths, and the history directory. A missing file or key makes class
 * initialization fail.
 */
package cn.com.syrevik.monitor.util;

import java.util.ResourceBundle;

/**
 * monitor.properties 中的配置
 */
public class IFCMonitorConstanst {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("monitor");

	/**
	 * These fields are not final, and the tests reassign historyPath.
	 */
	public static String[] openTypes = bundle.getString("openTypes").split(",");

	public static String[] dirPaths = bundle.getString("dirPaths").split(",");

	public static String historyPath = bundle.getString("historyPath");
}
