package cn.com.syrevik.monitor.task;

/**
 * 监控任务
 */
public interface BaseTask {

	/**
	 * 采集并返回监控信息
	 */
	Object execute() throws Exception;
}
