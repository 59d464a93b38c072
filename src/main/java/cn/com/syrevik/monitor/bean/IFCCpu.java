/*
 * Immutable per-core CPU time fractions for user, system and idle.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCCpu {
	double user, sys, idle;
}
