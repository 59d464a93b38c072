/*
 * Immutable snapshot of live and ever-created HTTP session counts.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCHttpSession {
	long alive, created;
}
