/*
 * Immutable snapshot of HTTP requests completed and in progress.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCHttpRequest {
	long handled, inProgress;
}
