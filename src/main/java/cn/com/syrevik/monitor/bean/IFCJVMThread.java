/*
 * Immutable JVM live, peak, daemon and started thread counts.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMThread {
	int threadCount, peakThreadCount, daemonThreadCount;
	long totalStartedThreadCount;
}
