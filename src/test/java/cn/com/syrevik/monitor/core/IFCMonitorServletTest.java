/*
 * Exercises the monitor end to end through the servlet with mocked requests. It checks real-time
 * and history queries, the listener's scheduled saving and its counters, directory and CPU
 * measurement, and loading the core from a jar. Some tests change the static historyPath and
 * counters, so later results can depend on earlier ones.
 */
package cn.com.syrevik.monitor.core;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import cn.com.syrevik.monitor.bean.*;
import cn.com.syrevik.monitor.task.system.*;
import cn.com.syrevik.monitor.util.*;

import com.alibaba.fastjson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;

import javax.servlet.ServletException;
import javax.servlet.http.*;

import org.junit.Test;
import org.slf4j.LoggerFactory;

public class IFCMonitorServletTest {

	/**
	 * Runs one GET through the servlet and returns whatever it wrote to the response.
	 */
	private String get(String pathInfo, String query) throws IOException, ServletException {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter out = new StringWriter();
		when(request.getPathInfo()).thenReturn(pathInfo);
		for (String parameter : query.split("&")) {
			String[] pair = parameter.split("=");
			// Using the last element means a parameter without "=" maps to its own name.
			when(request.getParameter(pair[0])).thenReturn(pair[pair.length - 1]);
		}
		// Captures the servlet's output in memory so the test can parse it.
		when(response.getWriter()).thenReturn(new PrintWriter(out));
		new IFCMonitorServlet().doGet(request, response);
		return out.toString();
	}

	private JSONObject type(String types) throws Exception {
		// A null path info selects the real-time type query.
		return JSON.parseObject(get(null, "type=" + types));
	}

	@Test
	public void realTimeAnswersTheTypesAsked() throws Exception {
		// Each type asked alone must come back under its own key.
		for (MonitorType type : MonitorType.values()) {
			if (type != MonitorType.ALL)
				assertNotNull(type.getName(), type(type.getName()).get(type.getKey()));
		}
		// Two types produce one more top-level field besides themselves.
		assertEquals(3, type("os,jvmrt").size());
		// all expands to the default types, and os is added to them.
		assertEquals(IFCMonitorConstanst.openTypes.length + 2, type("all,os").size());
		// One unknown name rejects the whole query with code 400.
		assertEquals("400", type("cpu,nosuch").get("responseCode"));
	}

	@Test
	public void historyAnswersTheRangeEveryIntervalWithTheTypesAsked() throws Exception {
		// A fresh directory keeps these records apart from other runs.
		IFCMonitorConstanst.historyPath = Files.createTempDirectory("history").toString();
		IFCResponseBean bean = MonitorCore.getIFCResponseBean(new HashSet<String>(Arrays.asList("sys", "os", "jvmthd")));
		// Four minute-apart files, one of them before the range starts.
		for (String date : new String[] {"201612101159", "201612101200", "201612101201", "201612101202"}) {
			bean.setDate(date);
			IFCFileUtils.writerMonitorInfo(bean);
		}
		// Range 1200 to 1204 stepping by 2 visits 1200, 1202 and 1204; files exist for 1200 and
		// 1202, which gives 2 records.
		JSONArray records = JSON.parseArray(get(null, "monitorDate=201612101200-201612101204&type=sys,os&interval=2"));
		assertEquals(2, records.size());
		assertEquals(new HashSet<String>(Arrays.asList("date", "ifcMem", "ifcOperatingSystem")), records.getJSONObject(1).keySet());
		assertEquals("201612101202", records.getJSONObject(1).get("date"));
		// With no type given, a stored record keeps every field.
		assertTrue(JSON.parseArray(get(null, "monitorDate=201612101201")).getJSONObject(0).containsKey("ifcJVMThread"));
		// A date that does not parse is answered with code 400.
		assertEquals("400", JSON.parseObject(get(null, "monitorDate=20161210120x")).get("responseCode"));
	}

	@Test
	public void listenerStoresHistoryAndCountsSessions() throws Exception {
		File history = Files.createTempDirectory("history").toFile();
		IFCMonitorConstanst.historyPath = history.getPath();
		IFCMonitorListener listener = new IFCMonitorListener();
		listener.contextInitialized(null);
		// Polls every 100 ms for up to 20 s until the first run, which starts at once, writes its
		// file.
		for (int i = 0; i < 200 && history.list().length == 0; i++)
			Thread.sleep(100);
		listener.contextDestroyed(null);
		// Exactly one snapshot, since the next run is a minute away.
		assertEquals(1, history.list().length);
		listener.sessionCreated(null);
		listener.sessionCreated(null);
		listener.sessionDestroyed(null);
		// Two sessions created and one destroyed leave alive 1 and created 2.
		assertEquals("{\"alive\":1,\"created\":2}", type("httpsession").getString("ifcHttpSession"));
	}

	@Test
	public void filterCountsRequestsHandledAndInProgress() throws Exception {
		long handled = IFCMonitorListener.handled.get();
		String[] during = new String[1];
		// Queries from inside the chain, while this filter still counts the request as in
		// progress.
		new IFCMonitorListener().doFilter(null, null, (request, response) -> during[0] = get(null, "type=httprequest"));
		assertEquals(1, JSON.parseObject(during[0]).getJSONObject("ifcHttpRequest").getIntValue("inProgress"));
		// handled rises by one only after the chain returns.
		assertEquals(handled + 1, type("httprequest").getJSONObject("ifcHttpRequest").getLongValue("handled"));
	}

	@Test
	public void monitorTypeListsTheTypesAndOtherPathsTheApi() throws Exception {
		JSONObject json = JSON.parseObject(get("/monitorType", ""));
		// 19 matches the number of MonitorType constants, ALL included.
		assertEquals(19, json.getJSONArray("allType").size());
		assertEquals(Arrays.asList("os", "jvmmemmgr", "jvmrt"), json.getJSONArray("staticType"));
		// Unknown paths answer with the API description.
		assertTrue(JSON.parseObject(get("/foo", "")).containsKey("apiUrl"));
	}

	@Test
	public void directoryCountsSizeFilesAndSubdirs() throws Exception {
		Path dir = Files.createTempDirectory("dir");
		// 3 bytes at the top level, 4 more two levels down in b/c.
		Files.write(dir.resolve("a"), new byte[3]);
		Files.write(Files.createDirectories(dir.resolve("b/c")).resolve("d"), new byte[4]);
		// Files a and d give size 7 and files 2; subdirectories b and c give subdirs 2.
		assertEquals(new IFCDirectory(dir.toString(), 7, 2, 2), new DirectoryTask(dir.toString()).execute());
		assertNull(new DirectoryTask(dir + "/nosuch").execute());
	}

	@Test
	public void cpuFractionsStayWithinOne() throws Exception {
		for (IFCCpu cpu : (List<IFCCpu>) new CpuTask().execute()) {
			double sum = cpu.getUser() + cpu.getSys() + cpu.getIdle();
			// The small tolerance allows for rounding in the division.
			assertTrue(sum > 0 && sum <= 1.000001);
		}
	}

	@Test
	public void coreLoadedFromJarCopiesNativeLibrariesBesideIt() throws Exception {
		// The space in the directory name tests path handling.
		Path dir = Files.createTempDirectory("lib dir"), classes = Paths.get("target/classes");
		File jar = dir.resolve("ifcmonitor.jar").toFile();
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new JarEntry("libsigar.so"));
			out.write(1);
			for (Path file : (Iterable<Path>) Files.walk(classes).filter(Files::isRegularFile)::iterator) {
				out.putNextEntry(new JarEntry(classes.relativize(file).toString()));
				out.write(Files.readAllBytes(file));
			}
		}
		URL slf4j = LoggerFactory.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent makes MonitorCore load anew from the jar, so its static initialization
		// runs; SLF4J is added so logging classes resolve.
		Class.forName(MonitorCore.class.getName(), true, new URLClassLoader(new URL[] {jar.toURI().toURL(), slf4j}, null));
		// Expects the library copied beside the jar with its single byte.
		assertEquals(1, dir.resolve("libsigar.so").toFile().length());
		// Expects the jar's directory appended to the native library path.
		assertTrue(System.getProperty("java.library.path").endsWith(File.pathSeparator + dir));
	}
}
