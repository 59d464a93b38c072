/*
 * Answers GET requests under /IFCMonitorServlet/ by giving each one to a new MonitorProcessor,
 * which writes the reply. Any exception it raises is wrapped in a ServletException for the
 * container.
 */
package cn.com.syrevik.monitor.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/IFCMonitorServlet/*")
public class IFCMonitorServlet extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			// A new processor per call keeps each request's state apart.
			new MonitorProcessor(request, response).processor();
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
