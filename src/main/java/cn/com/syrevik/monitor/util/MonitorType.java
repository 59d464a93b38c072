/*
 * Maps each monitor type's URL name to the key of its field in the response JSON. The key equals
 * the IFCResponseBean property name, which lets stored history be trimmed to the requested types.
 * There are 19 constants, ALL included.
 */
package cn.com.syrevik.monitor.util;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 监控类型：URL 中的类型名与其在响应 JSON 中的键
 */
@Getter
@AllArgsConstructor
public enum MonitorType {
	CPU("cpu", "ifcCpus"),
	SYSMEM("sys", "ifcMem"),
	OS("os", "ifcOperatingSystem"),
	USER("user", "ifcUsers"),
	FILESYSTEM("fs", "ifcFileSystems"),
	NET("net", "ifcNets"),
	DIRECTORY("directory", "ifcDirectorys"),
	JVMCLASSLOADING("jvmclassloading", "ifcJVMClassLoading"),
	JVMCOMPILATION("jvmcompilation", "ifcJVMCompilation"),
	JVMGARBAGECOLLECTOR("jvmgc", "ifcJVMGarbageCollectors"),
	JVMMEMORYMANAGER("jvmmemmgr", "ifcJVMMemoryManagers"),
	JVMMEMORYPOOL("jvmmempool", "ifcJVMMemoryPool"),
	JVMMEMORY("jvmmem", "ifcJVMMemory"),
	JVMOPERATINGSYSTEM("jvmos", "ifcJVMOperatingSystem"),
	JVMRUNTIME("jvmrt", "ifcJVMRuntime"),
	JVMTHREAD("jvmthd", "ifcJVMThread"),
	HTTPREQUEST("httprequest", "ifcHttpRequest"),
	HTTPSESSION("httpsession", "ifcHttpSession"),
	/**
	 * ALL stands for every type and has no key of its own; the merging of default types removes
	 * it.
	 */
	ALL("all", null);

	private String name;

	private String key;
}
