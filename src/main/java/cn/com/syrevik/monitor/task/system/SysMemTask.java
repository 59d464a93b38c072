/*
 * Reads system memory through OSHI and derives used as total minus available. For example, 16 GB
 * total with 10 GB available gives 6 GB used.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCMem;
import cn.com.syrevik.monitor.task.BaseTask;

import oshi.SystemInfo;
import oshi.hardware.GlobalMemory;

public class SysMemTask implements BaseTask {

	public Object execute() {
		GlobalMemory memory = new SystemInfo().getHardware().getMemory();
		return new IFCMem(memory.getTotal(), memory.getTotal() - memory.getAvailable(), memory.getAvailable());
	}
}
