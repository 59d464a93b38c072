/*
 * Walks a directory tree recursively, adding up the byte size of files and counting the files and
 * subdirectories at every depth. It returns null when the path does not exist, and a plain file
 * path gives all zeros.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCDirectory;
import cn.com.syrevik.monitor.task.BaseTask;

import java.io.File;

public class DirectoryTask implements BaseTask {

	private String path;

	/**
	 * The counters live on the instance, so count adds to whatever they already hold.
	 */
	private long size, files, subdirs;

	public DirectoryTask(String path) {
		this.path = path;
	}

	public Object execute() {
		File dir = new File(path);
		if (!dir.exists())
			return null;
		count(dir);
		return new IFCDirectory(path, size, files, subdirs);
	}

	private void count(File dir) {
		File[] children = dir.listFiles();
		// listFiles gives null for a non-directory or an unreadable one, so that branch
		// contributes nothing.
		if (children == null)
			return;
		for (File child : children) {
			if (child.isDirectory()) {
				subdirs++;
				count(child);
			} else {
				files++;
				size += child.length();
			}
		}
	}
}
