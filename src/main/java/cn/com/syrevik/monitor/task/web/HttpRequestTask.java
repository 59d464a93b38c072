/*
 * Reports the listener's static request counters; the two reads happen separately, so they can
 * come from slightly different moments.
 */
package cn.com.syrevik.monitor.task.web;

import cn.com.syrevik.monitor.bean.IFCHttpRequest;
import cn.com.syrevik.monitor.core.IFCMonitorListener;
import cn.com.syrevik.monitor.task.BaseTask;

public class HttpRequestTask implements BaseTask {

	public Object execute() {
		return new IFCHttpRequest(IFCMonitorListener.handled.get(), IFCMonitorListener.inProgress.get());
	}
}
