/*
 * Immutable system memory totals: total, used and free bytes.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCMem {
	long total, used, free;
}
