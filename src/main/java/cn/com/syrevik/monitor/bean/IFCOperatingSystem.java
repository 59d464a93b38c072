/*
 * Immutable OS name, version, architecture and vendor.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCOperatingSystem {
	String name, version, arch, vendor;
}
