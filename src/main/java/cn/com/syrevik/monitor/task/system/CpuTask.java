/*
 * Measures each core's load by taking two OSHI tick snapshots half a second apart and dividing
 * each tick type's increase by that core's total increase. Example: deltas of user 30, system 10,
 * idle 60 and others 0 give a total of 100, so the fractions are 0.3, 0.1 and 0.6.
 */
package cn.com.syrevik.monitor.task.system;

import cn.com.syrevik.monitor.bean.IFCCpu;
import cn.com.syrevik.monitor.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.CentralProcessor.TickType;

public class CpuTask implements BaseTask {

	public Object execute() throws Exception {
		CentralProcessor processor = new SystemInfo().getHardware().getProcessor();
		long[][] before = processor.getProcessorCpuLoadTicks();
		// Blocks the caller for 500 ms; the gap is the sampling window.
		Thread.sleep(500);
		long[][] ticks = processor.getProcessorCpuLoadTicks();
		List<IFCCpu> list = new ArrayList<IFCCpu>();
		for (int i = 0; i < ticks.length; i++) {
			double total = 0;
			for (int j = 0; j < ticks[i].length; j++) {
				// Turns the snapshot into deltas in place; the total includes tick types that are
				// not reported, so the three fractions can sum below 1.
				ticks[i][j] -= before[i][j];
				total += ticks[i][j];
			}
			list.add(new IFCCpu(ticks[i][TickType.USER.getIndex()] / total, ticks[i][TickType.SYSTEM.getIndex()] / total, ticks[i][TickType.IDLE.getIndex()] / total));
		}
		return list;
	}
}
