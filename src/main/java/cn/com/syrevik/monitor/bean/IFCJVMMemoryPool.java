/*
 * Immutable map from memory pool name to its usage.
 */
package cn.com.syrevik.monitor.bean;

import java.lang.management.MemoryUsage;
import java.util.Map;

import lombok.Value;

@Value
public class IFCJVMMemoryPool {
	Map<String, MemoryUsage> memoryPools;
}
