/*
 * Immutable per-collector count of collections and time spent collecting.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMGarbageCollector {
	String name;
	long collectionCount, collectionTime;
}
