/*
 * Lists each OSHI network interface with its name, IPv4 addresses, and the cumulative bytes
 * received and sent that OSHI reports when the list is fetched.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCNet;
import cn.com.syrevik.monitor.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

import oshi.SystemInfo;
import oshi.hardware.NetworkIF;

public class NetTask implements BaseTask {

	public Object execute() {
		List<IFCNet> list = new ArrayList<IFCNet>();
		for (NetworkIF net : new SystemInfo().getHardware().getNetworkIFs()) {
			list.add(new IFCNet(net.getName(), net.getIPv4addr(), net.getBytesRecv(), net.getBytesSent()));
		}
		return list;
	}
}
