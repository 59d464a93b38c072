/*
 * Lists each OSHI file store as an IFCFileSystem: volume, mount point, type, and total and free
 * space. Used space is total minus free; for example, total 100 and free 40 give used 60.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCFileSystem;
import cn.com.syrevik.monitor.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

import oshi.SystemInfo;
import oshi.software.os.OSFileStore;

public class FileSystemTask implements BaseTask {

	public Object execute() {
		List<IFCFileSystem> list = new ArrayList<IFCFileSystem>();
		for (OSFileStore store : new SystemInfo().getOperatingSystem().getFileSystem().getFileStores()) {
			list.add(new IFCFileSystem(store.getVolume(), store.getMount(), store.getType(), store.getTotalSpace(), store.getFreeSpace(), store.getTotalSpace() - store.getFreeSpace()));
		}
		return list;
	}
}
