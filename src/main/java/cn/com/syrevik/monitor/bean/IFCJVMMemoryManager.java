/*
 * Immutable memory manager name with the pools it manages.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMMemoryManager {
	String name;
	String[] memoryPoolNames;
}
