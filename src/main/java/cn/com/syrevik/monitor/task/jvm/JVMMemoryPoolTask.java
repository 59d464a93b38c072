/*
 * Gathers each memory pool's current usage keyed by pool name into an IFCJVMMemoryPool. The
 * LinkedHashMap keeps the platform's pool order, and a repeated name would keep only the last
 * usage.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMMemoryPool;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.util.LinkedHashMap;
import java.util.Map;

public class JVMMemoryPoolTask implements BaseTask {

	public Object execute() {
		Map<String, MemoryUsage> pools = new LinkedHashMap<String, MemoryUsage>();
		for (MemoryPoolMXBean bean : ManagementFactory.getMemoryPoolMXBeans()) {
			pools.put(bean.getName(), bean.getUsage());
		}
		return new IFCJVMMemoryPool(pools);
	}
}
