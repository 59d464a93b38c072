/*
 * Immutable network interface with IPv4 addresses and byte counters.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCNet {
	String name;
	String[] address;
	long rxBytes, txBytes;
}
