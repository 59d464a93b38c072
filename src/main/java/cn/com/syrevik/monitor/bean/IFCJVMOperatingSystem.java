/*
 * Immutable JVM view of OS name, architecture, CPUs, load.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMOperatingSystem {
	String name, arch, version;
	int availableProcessors;
	double systemLoadAverage;
}
