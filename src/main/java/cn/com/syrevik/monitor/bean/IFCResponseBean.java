/*
 * Mutable container for one monitoring answer: each field holds one monitor type's result, and
 * @Data supplies the getters and setters. The property names match the keys in MonitorType, so
 * stored JSON can be filtered by those names, and the date also names the file the answer is saved
 * under.
 */
package cn.com.syrevik.monitor.bean;

import java.util.List;

import lombok.Data;

@Data
public class IFCResponseBean {
	/**
	 * Used as the history file name; readers only find names in yyyyMMddHHmm form.
	 */
	private String date;
	private String responseCode;
	private String responseMsg;
	private List<IFCCpu> ifcCpus;
	private IFCMem ifcMem;
	private IFCOperatingSystem ifcOperatingSystem;
	private List<IFCUser> ifcUsers;
	private List<IFCFileSystem> ifcFileSystems;
	private List<IFCNet> ifcNets;
	private List<IFCDirectory> ifcDirectorys;
	private IFCJVMClassLoading ifcJVMClassLoading;
	private IFCJVMCompilation ifcJVMCompilation;
	private List<IFCJVMGarbageCollector> ifcJVMGarbageCollectors;
	private List<IFCJVMMemoryManager> ifcJVMMemoryManagers;
	private IFCJVMMemoryPool ifcJVMMemoryPool;
	private IFCJVMMemory ifcJVMMemory;
	private IFCJVMOperatingSystem ifcJVMOperatingSystem;
	private IFCJVMRuntime ifcJVMRuntime;
	private IFCJVMThread ifcJVMThread;
	private IFCHttpRequest ifcHttpRequest;
	private IFCHttpSession ifcHttpSession;
}
