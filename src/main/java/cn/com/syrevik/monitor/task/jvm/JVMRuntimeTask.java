/*
 * Reads the JVM runtime MXBean: runtime name, VM name, vendor and version, start time and uptime.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMRuntime;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public class JVMRuntimeTask implements BaseTask {

	public Object execute() {
		RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
		return new IFCJVMRuntime(bean.getName(), bean.getVmName(), bean.getVmVendor(), bean.getVmVersion(), bean.getStartTime(), bean.getUptime());
	}
}
