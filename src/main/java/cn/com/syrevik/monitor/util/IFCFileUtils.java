/*
 * Saves one response as a JSON file named by its date, and reads stored responses back over a time
 * range. Between start and end the reader steps by interval minutes, skips missing files, and
 * trims each record to the requested types.
 */
package cn.com.syrevik.monitor.util;

import cn.com.syrevik.monitor.bean.IFCResponseBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class IFCFileUtils {

	/**
	 * 保存一条监控信息，文件名为其日期
	 */
	public static void writerMonitorInfo(IFCResponseBean bean) throws IOException {
		File dir = new File(IFCMonitorConstanst.historyPath);
		// Creates the history directory on first use; if it already exists, nothing changes.
		dir.mkdirs();
		// A file with the same date name is overwritten.
		Files.write(new File(dir, bean.getDate()).toPath(), JSON.toJSONBytes(bean));
	}

	/**
	 * 读取 start 至 end 每 interval 分钟的监控信息，只留 types 的内容
	 */
	public static String readerMonitorInfo(String start, String end, Set<String> types, int interval) throws Exception {
		Set<String> keys = new HashSet<String>();
		// date is always kept so every trimmed record still says when it was taken.
		keys.add("date");
		for (MonitorType type : MonitorType.values()) {
			if (types.contains(type.getName()))
				keys.add(type.getKey());
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		long last = format.parse(end).getTime();
		JSONArray result = new JSONArray();
		// Example: start 201612101200, end 201612101204 and interval 2 step by 120000 ms through
		// 1200, 1202 and 1204, both ends inclusive.
		for (long time = format.parse(start).getTime(); time <= last; time += interval * 60000L) {
			File file = new File(IFCMonitorConstanst.historyPath, IFCDateUtils.getDateStr(new Date(time), "yyyyMMddHHmm"));
			if (file.exists()) {
				JSONObject record = JSON.parseObject(Files.readAllBytes(file.toPath()), JSONObject.class);
				// When types is empty, every field of the record is kept.
				if (!types.isEmpty())
					record.keySet().retainAll(keys);
				result.add(record);
			}
		}
		return result.toJSONString();
	}
}
