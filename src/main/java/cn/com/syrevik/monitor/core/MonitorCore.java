/*
 * Extracts native library files bundled inside the running jar into the jar's own directory, then
 * collects monitoring data for a set of requested type names. The static initializer runs once,
 * when the class is first loaded. It copies each entry ending in a native-library extension next
 * to the jar and registers that directory through LibraryPath, so the tasks that run later can
 * load those libraries. getIFCResponseBean matches each requested type name to a task, runs that
 * task, and stores its result in the matching setter of a single IFCResponseBean.
 */
package cn.com.syrevik.monitor.core;

import cn.com.syrevik.monitor.bean.IFCDirectory;
import cn.com.syrevik.monitor.bean.IFCHttpRequest;
import cn.com.syrevik.monitor.bean.IFCHttpSession;
import cn.com.syrevik.monitor.bean.IFCJVMClassLoading;
import cn.com.syrevik.monitor.bean.IFCJVMCompilation;
import cn.com.syrevik.monitor.bean.IFCJVMMemory;
import cn.com.syrevik.monitor.bean.IFCJVMMemoryPool;
import cn.com.syrevik.monitor.bean.IFCJVMOperatingSystem;
import cn.com.syrevik.monitor.bean.IFCJVMRuntime;
import cn.com.syrevik.monitor.bean.IFCJVMThread;
import cn.com.syrevik.monitor.bean.IFCMem;
import cn.com.syrevik.monitor.bean.IFCOperatingSystem;
import cn.com.syrevik.monitor.bean.IFCResponseBean;
import cn.com.syrevik.monitor.task.BaseTask;
import cn.com.syrevik.monitor.task.jvm.JVMClassLoadingTask;
import cn.com.syrevik.monitor.task.jvm.JVMCompilationTask;
import cn.com.syrevik.monitor.task.jvm.JVMGarbageCollectorTask;
import cn.com.syrevik.monitor.task.jvm.JVMMemoryManagerTask;
import cn.com.syrevik.monitor.task.jvm.JVMMemoryPoolTask;
import cn.com.syrevik.monitor.task.jvm.JVMMemoryTask;
import cn.com.syrevik.monitor.task.jvm.JVMOperatingSystemTask;
import cn.com.syrevik.monitor.task.jvm.JVMRuntimeTask;
import cn.com.syrevik.monitor.task.jvm.JVMThreadTask;
import cn.com.syrevik.monitor.task.system.CpuTask;
import cn.com.syrevik.monitor.task.system.DirectoryTask;
import cn.com.syrevik.monitor.task.system.FileSystemTask;
import cn.com.syrevik.monitor.task.system.NetTask;
import cn.com.syrevik.monitor.task.system.OsTask;
import cn.com.syrevik.monitor.task.system.SysMemTask;
import cn.com.syrevik.monitor.task.system.UserTask;
import cn.com.syrevik.monitor.task.web.HttpRequestTask;
import cn.com.syrevik.monitor.task.web.HttpSessionTask;
import cn.com.syrevik.monitor.util.IFCDateUtils;
import cn.com.syrevik.monitor.util.IFCMonitorConstanst;
import cn.com.syrevik.monitor.util.LibraryPath;
import cn.com.syrevik.monitor.util.MonitorType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonitorCore {

	private static final Logger logger = LoggerFactory.getLogger(MonitorCore.class);
	
	static{
		System.out.println("-----------------init core----------------------");
	 	// URI.getPath decodes percent-escapes, so a jar location containing "%20" becomes a real
	 	// path with a space that File can open.
	 	String jarPath = URI.create(MonitorCore.class.getProtectionDomain().getCodeSource().getLocation().toString()).getPath();
     	File jarFile = new File(jarPath);
     	// The jar's parent directory is both the extraction target and the directory later added
     	// to the library path.
     	File local = jarFile.getParentFile();
     	
    	// When the classes are not packaged as a jar, for example an exploded classes directory,
    	// nothing is extracted and no directory is added.
    	if(jarPath.endsWith(".jar")){
    		JarFile jar = null;
    		try{
    			jar = new JarFile(jarFile);
    			Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {

                	JarEntry entry = entries.nextElement();
                	if(entry.isDirectory()){
                		continue;
                	}
                	String name = entry.getName();
                	// Only these five extensions are copied; every other jar entry is ignored.
                	if(name.endsWith(".so") || name.endsWith(".sl")
                			|| name.endsWith(".dylib")
                			|| name.endsWith(".dll")
                			|| name.endsWith(".lib")){
                		
                		 // The full entry name is kept, so an entry "lib/a.so" is written to
                		 // local/lib/a.so rather than to local/a.so.
                		 File outFile = new File(local,name);
                		 // An existing file is never overwritten, even if its content differs from
                		 // the jar entry.
                		 if(outFile.exists()){
                     		logger.info(outFile + " exits skip");
                     		continue;
                     	 }
                         logger.debug("to write file : "+outFile.getAbsolutePath());
                          
                         InputStream in = null;
                         FileOutputStream out = null;
                         try {                     
                             in = jar.getInputStream(entry);
                             out = new FileOutputStream(outFile);
                             byte[] buffer = new byte[2048];
                             int nBytes = 0;
                             // read returns -1 at end of stream, so the loop ends there; each pass
                             // copies at most 2048 bytes.
                             while ((nBytes = in.read(buffer)) > 0) {
                                 out.write(buffer, 0, nBytes);
                             }
                             
                         } catch (Exception e) {
                         	e.printStackTrace();
                         	logger.error(e.getMessage());
                         } finally {
                             // An IOException thrown by close here is not caught by the inner try.
                             // It falls to the outer catch, which ends the whole extraction loop
                             // and skips the remaining entries.
                             if (in != null)
                                 in.close();
                             if (out != null) {
                                 out.flush();
                                 out.close();
                             }
                         }
                	}
                }
    		}catch(IOException e){
    			e.printStackTrace();
    			logger.error(e.getMessage());
    		}finally{
    			if(jar != null){
    				try{
    					jar.close();
    				}catch(IOException e){
    					e.printStackTrace();
    					logger.error(e.getMessage());
    				}
    			}
    		}
    		// Registration happens after the copy loop, whether or not every entry was extracted.
    		logger.info("add java.library.path " + local);
            LibraryPath.addDir(local.getAbsolutePath());
    	}

	}
	
	/**
	 * 按监控类型采集监控信息
	 * @param types
	 * @return
	 */
	public static IFCResponseBean getIFCResponseBean(Set<String> types) throws Exception {
		
		IFCResponseBean result = new IFCResponseBean();
		// Timestamp at minute precision, for example "201610011200" for 12:00 on 1 October 2016.
		result.setDate(IFCDateUtils.getDateStr(new Date(),"yyyyMMddHHmm"));
		BaseTask task = null;
		// Each name is tested against every known type. A name matching none of them is silently
		// ignored, and an empty set yields a bean carrying only the date.
		for(String t : types){
			if(MonitorType.CPU.getName().equals(t)){
				task = new CpuTask();
				// Raw List casts are unchecked; the element type is whatever the task returns.
				result.setIfcCpus((List)task.execute());
			}
			if(MonitorType.SYSMEM.getName().equals(t)){
				task = new SysMemTask();
				result.setIfcMem((IFCMem)task.execute());
			}
			if(MonitorType.OS.getName().equals(t)){
				task = new OsTask();
				result.setIfcOperatingSystem((IFCOperatingSystem)task.execute());
			}
			if(MonitorType.USER.getName().equals(t)){
				task = new UserTask();
				result.setIfcUsers((List)task.execute());
			}
			
			if(MonitorType.FILESYSTEM.getName().equals(t)){
				task = new FileSystemTask();
				result.setIfcFileSystems((List)task.execute());
			}
			
			if(MonitorType.NET.getName().equals(t)){
				task = new NetTask();
				result.setIfcNets((List)task.execute());
			}
			if(MonitorType.DIRECTORY.getName().equals(t)){
				// One DirectoryTask runs per configured path; a null result for a path is dropped
				// rather than added.
				List<IFCDirectory> list = new ArrayList<IFCDirectory>();
				for(String path : IFCMonitorConstanst.dirPaths){
					task = new DirectoryTask(path);
					IFCDirectory ifcDirectory = (IFCDirectory)task.execute();
					if(ifcDirectory != null)
						list.add(ifcDirectory);
					// The setter is called once per path with the same list. If dirPaths is empty,
					// it is never called and the field keeps its default.
					result.setIfcDirectorys(list);
				}
			}
			if(MonitorType.JVMCLASSLOADING.getName().equals(t)){
				task = new JVMClassLoadingTask();
				result.setIfcJVMClassLoading((IFCJVMClassLoading)task.execute());
			}
			if(MonitorType.JVMCOMPILATION.getName().equals(t)){
				task = new JVMCompilationTask();
				result.setIfcJVMCompilation((IFCJVMCompilation)task.execute());
			}
			if(MonitorType.JVMGARBAGECOLLECTOR.getName().equals(t)){
				task = new JVMGarbageCollectorTask();
				result.setIfcJVMGarbageCollectors((List)task.execute());
			}
			if(MonitorType.JVMMEMORYMANAGER.getName().equals(t)){
				task = new JVMMemoryManagerTask();
				result.setIfcJVMMemoryManagers((List)task.execute());
			}
			
			if(MonitorType.JVMMEMORYPOOL.getName().equals(t)){
				task = new JVMMemoryPoolTask();
				result.setIfcJVMMemoryPool((IFCJVMMemoryPool)task.execute());
			}

			if(MonitorType.JVMMEMORY.getName().equals(t)){
				task = new JVMMemoryTask();
				result.setIfcJVMMemory((IFCJVMMemory)task.execute());
			}
			if(MonitorType.JVMOPERATINGSYSTEM.getName().equals(t)){
				task = new JVMOperatingSystemTask();
				result.setIfcJVMOperatingSystem((IFCJVMOperatingSystem)task.execute());
			}
			if(MonitorType.JVMRUNTIME.getName().equals(t)){
				task = new JVMRuntimeTask();
				result.setIfcJVMRuntime((IFCJVMRuntime)task.execute());
			}
			if(MonitorType.JVMTHREAD.getName().equals(t)){
				task = new JVMThreadTask();
				result.setIfcJVMThread((IFCJVMThread)task.execute());
			}
			if(MonitorType.HTTPREQUEST.getName().equals(t)){
				task = new HttpRequestTask();
				result.setIfcHttpRequest((IFCHttpRequest)task.execute());
			}
			
			if(MonitorType.HTTPSESSION.getName().equals(t)){
				task = new HttpSessionTask();
				result.setIfcHttpSession((IFCHttpSession)task.execute());
			}
		}
		
		// Any exception thrown by a task propagates out of this method, so no partial bean is
		// returned.
		return result;
	}
}
