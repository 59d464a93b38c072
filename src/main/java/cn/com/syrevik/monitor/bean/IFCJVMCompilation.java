/*
 * Immutable JIT compiler name and its accumulated compilation time.
 */
package cn.com.syrevik.monitor.bean;

import lombok.Value;

@Value
public class IFCJVMCompilation {
	String name;
	long totalCompilationTime;
}
