/*
 * Immutable JVM counts of loaded, total loaded and unloaded classes.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMClassLoading {
	int loadedClassCount;
	long totalLoadedClassCount, unloadedClassCount;
}
