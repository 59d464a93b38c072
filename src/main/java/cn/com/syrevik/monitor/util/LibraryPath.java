/*
 * Lets the JVM look for native libraries in one more directory.
 */
package cn.com.syrevik.monitor.util;

import java.io.File;

public class LibraryPath {

	/**
	 * 把目录加入 java.library.path
	 */
	public static void addDir(String dir) {
		// Joined with the platform separator, for example ":" on Unix, after the existing value.
		System.setProperty("java.library.path", System.getProperty("java.library.path") + File.pathSeparator + dir);
	}
}
