/*
 * Counts requests as a filter on every path and counts HTTP sessions as a session listener. When
 * the web context starts, it also saves a snapshot of the default monitor types to the history
 * directory every minute. The counters are static and shared with the web tasks that report them.
 * contextDestroyed stops the collector that contextInitialized starts.
 */
package cn.com.syrevik.monitor.core;

import cn.com.syrevik.monitor.util.IFCFileUtils;
import cn.com.syrevik.monitor.util.IFCMonitorUtils;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.*;
import javax.servlet.annotation.WebFilter;
import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计请求与会话，每分钟保存监控信息
 */
@WebFilter("/*")
@WebListener
public class IFCMonitorListener implements Filter, ServletContextListener, HttpSessionListener {

	private static final Logger logger = LoggerFactory.getLogger(IFCMonitorListener.class);

	/**
	 * Static so the web tasks can read them without this instance.
	 */
	public static final AtomicLong handled = new AtomicLong(), inProgress = new AtomicLong();

	public static final AtomicLong alive = new AtomicLong(), created = new AtomicLong();

	private ScheduledExecutorService collector;

	public void contextInitialized(ServletContextEvent event) {
		collector = Executors.newSingleThreadScheduledExecutor();
		// First run at delay 0, then once a minute on one thread, so runs never overlap.
		collector.scheduleAtFixedRate(() -> {
			try {
				IFCFileUtils.writerMonitorInfo(MonitorCore.getIFCResponseBean(IFCMonitorUtils.getDefaultMonitorType()));
			} catch (Exception e) {
				// Caught so a failing run does not cancel every later scheduled run.
				logger.error(e.getMessage(), e);
			}
		}, 0, 1, TimeUnit.MINUTES);
	}

	public void contextDestroyed(ServletContextEvent event) {
		// Interrupts a collection in progress and cancels later ones.
		collector.shutdownNow();
	}

	public void sessionCreated(HttpSessionEvent event) {
		alive.incrementAndGet();
		created.incrementAndGet();
	}

	public void sessionDestroyed(HttpSessionEvent event) {
		// Only alive falls; created keeps counting every session made.
		alive.decrementAndGet();
	}

	public void init(FilterConfig filterConfig) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Counts on entry, so a request still running shows in inProgress but not yet in handled.
		inProgress.incrementAndGet();
		try {
			chain.doFilter(request, response);
		} finally {
			// Inside finally, so a request that throws still leaves inProgress and counts as
			// handled.
			inProgress.decrementAndGet();
			handled.incrementAndGet();
		}
	}

	public void destroy() {
	}
}
