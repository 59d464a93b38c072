/*
 * Reads the platform class-loading MXBean into an IFCJVMClassLoading: classes loaded now, loaded
 * since start, and unloaded since start.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMClassLoading;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;

public class JVMClassLoadingTask implements BaseTask {

	public Object execute() {
		ClassLoadingMXBean bean = ManagementFactory.getClassLoadingMXBean();
		return new IFCJVMClassLoading(bean.getLoadedClassCount(), bean.getTotalLoadedClassCount(), bean.getUnloadedClassCount());
	}
}
