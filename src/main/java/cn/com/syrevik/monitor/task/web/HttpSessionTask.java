/*
 * Reports the listener's static session counters; the two reads happen separately, so they can
 * come from slightly different moments.
 */
package cn.com.syrevik.monitor.task.web;

import cn.com.syrevik.monitor.bean.IFCHttpSession;
import cn.com.syrevik.monitor.core.IFCMonitorListener;
import cn.com.syrevik.monitor.task.BaseTask;

public class HttpSessionTask implements BaseTask {

	public Object execute() {
		return new IFCHttpSession(IFCMonitorListener.alive.get(), IFCMonitorListener.created.get());
	}
}
