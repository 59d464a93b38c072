/*
 * Immutable JVM heap and non-heap memory usage pair.
 */
package cn.com.syrevik.monitor.bean;

import java.lang.management.MemoryUsage;

import lombok.Value;

@Value
public class IFCJVMMemory {
	MemoryUsage heapMemoryUsage, nonHeapMemoryUsage;
}
