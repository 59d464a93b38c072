/*
 * Turns each OSHI login session into an IFCUser: user name, terminal device, remote host and login
 * time. No sessions gives an empty list.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCUser;
import cn.com.syrevik.monitor.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

import oshi.SystemInfo;
import oshi.software.os.OSSession;

public class UserTask implements BaseTask {

	public Object execute() {
		List<IFCUser> list = new ArrayList<IFCUser>();
		for (OSSession session : new SystemInfo().getOperatingSystem().getSessions()) {
			list.add(new IFCUser(session.getUserName(), session.getTerminalDevice(), session.getHost(), session.getLoginTime()));
		}
		return list;
	}
}
