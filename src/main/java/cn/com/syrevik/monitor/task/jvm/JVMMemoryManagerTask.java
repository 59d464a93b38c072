/*
 * Builds one IFCJVMMemoryManager per memory manager MXBean, pairing each manager's name with the
 * names of the pools it manages. The order follows the platform list.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMMemoryManager;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryManagerMXBean;
import java.util.ArrayList;
import java.util.List;

public class JVMMemoryManagerTask implements BaseTask {

	public Object execute() {
		List<IFCJVMMemoryManager> list = new ArrayList<IFCJVMMemoryManager>();
		for (MemoryManagerMXBean bean : ManagementFactory.getMemoryManagerMXBeans()) {
			list.add(new IFCJVMMemoryManager(bean.getName(), bean.getMemoryPoolNames()));
		}
		return list;
	}
}
