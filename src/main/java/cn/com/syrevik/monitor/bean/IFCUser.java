/*
 * Immutable login session: user, terminal device, host and login time.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCUser {
	String user, device, host;
	long time;
}
