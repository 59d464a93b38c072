/*
 * Reads heap and non-heap usage from the platform memory MXBean into an IFCJVMMemory.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMMemory;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;

public class JVMMemoryTask implements BaseTask {

	public Object execute() {
		MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
		return new IFCJVMMemory(bean.getHeapMemoryUsage(), bean.getNonHeapMemoryUsage());
	}
}
