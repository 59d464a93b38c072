/*
 * Immutable file store: device, mount, type and byte totals.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCFileSystem {
	String devName, dirName, typeName;
	long total, free, used;
}
