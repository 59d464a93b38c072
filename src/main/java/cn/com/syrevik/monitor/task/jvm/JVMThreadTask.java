/*
 * Reads the thread MXBean: live, peak and daemon thread counts, plus threads started since the JVM
 * began.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMThread;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

public class JVMThreadTask implements BaseTask {

	public Object execute() {
		ThreadMXBean bean = ManagementFactory.getThreadMXBean();
		return new IFCJVMThread(bean.getThreadCount(), bean.getPeakThreadCount(), bean.getDaemonThreadCount(), bean.getTotalStartedThreadCount());
	}
}
