/*
 * Reads the platform compilation MXBean into an IFCJVMCompilation holding the compiler's name and
 * its accumulated compilation time.
 */
package cn.com.syrevik.monitor.task.jvm;

import cn.com.syrevik.monitor.bean.IFCJVMCompilation;
import cn.com.syrevik.monitor.task.BaseTask;

import java.lang.management.CompilationMXBean;
import java.lang.management.ManagementFactory;

public class JVMCompilationTask implements BaseTask {

	public Object execute() {
		CompilationMXBean bean = ManagementFactory.getCompilationMXBean();
		return new IFCJVMCompilation(bean.getName(), bean.getTotalCompilationTime());
	}
}
