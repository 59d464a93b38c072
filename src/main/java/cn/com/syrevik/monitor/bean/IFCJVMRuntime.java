/*
 * Immutable JVM runtime identity, start time and uptime.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMRuntime {
	String name, vmName, vmVendor, vmVersion;
	long startTime, uptime;
}
