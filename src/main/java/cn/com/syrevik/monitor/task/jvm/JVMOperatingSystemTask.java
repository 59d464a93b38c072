/*
 * Reads the OS name, architecture, version, processor count and system load average from the JVM's
 * operating-system MXBean.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMOperatingSystem;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

public class JVMOperatingSystemTask implements BaseTask {

	public Object execute() {
		OperatingSystemMXBean bean = ManagementFactory.getOperatingSystemMXBean();
		return new IFCJVMOperatingSystem(bean.getName(), bean.getArch(), bean.getVersion(), bean.getAvailableProcessors(), bean.getSystemLoadAverage());
	}
}
