/*
 * Builds one IFCJVMGarbageCollector per collector MXBean, in the order the platform lists them,
 * holding the collector's name, its collection count and its accumulated collection time. An empty
 * platform list gives an empty list.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMGarbageCollector;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

public class JVMGarbageCollectorTask implements BaseTask {

	public Object execute() {
		List<IFCJVMGarbageCollector> list = new ArrayList<IFCJVMGarbageCollector>();
		for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
			list.add(new IFCJVMGarbageCollector(bean.getName(), bean.getCollectionCount(), bean.getCollectionTime()));
		}
		return list;
	}
}
