/*
 * Describes the host OS from OSHI: family as the name, version info as text, and manufacturer as
 * the vendor. The architecture comes from the JVM's os.arch property instead.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCOperatingSystem;
import cn.com.syrevik.monitor.task.BaseTask;

import oshi.SystemInfo;
import oshi.software.os.OperatingSystem;

public class OsTask implements BaseTask {

	public Object execute() {
		OperatingSystem os = new SystemInfo().getOperatingSystem();
		return new IFCOperatingSystem(os.getFamily(), os.getVersionInfo().toString(), System.getProperty("os.arch"), os.getManufacturer());
	}
}
