/*
 * Immutable directory totals: bytes, file count and subdirectory count.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCDirectory {
	String path;
	long size, files, subdirs;
}
