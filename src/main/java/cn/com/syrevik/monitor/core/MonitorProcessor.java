/*
 * Serves one servlet request with JSON monitoring data, chosen by the request path and its
 * parameters. processor sets the response headers first, then routes the request. The root path
 * returns either live data from MonitorCore or history read through IFCFileUtils, depending on
 * whether monitorDate is present. "/monitorType" lists the available types, and any other path
 * returns a usage map. Invalid type or date parameters produce a JSON body with responseCode
 * "400".
 */
package cn.com.syrevik.monitor.core;

import cn.com.syrevik.monitor.bean.IFCResponseBean;
import cn.com.syrevik.monitor.util.IFCFileUtils;
import cn.com.syrevik.monitor.util.IFCMonitorUtils;
import cn.com.syrevik.monitor.util.MonitorType;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MonitorProcessor {
	
	/**
	 * Request and response are held for one request only, so an instance serves a single call.
	 */
	private HttpServletRequest request;
	
	private HttpServletResponse response;
	
	/**
	 * 构造方法
	 * @param request
	 * @param response
	 */
	public MonitorProcessor(HttpServletRequest request,
			HttpServletResponse response){
		this.request = request;
		this.response = response;
	}
	
	
	public void processor() throws Exception{
		// Headers are set before any branch writes the body, so every response, including the
		// error bodies, is sent as UTF-8 JSON.
		setHeader();
		String pathInfo = request.getPathInfo();
		// A null or "/" path is the data endpoint; the presence of monitorDate selects history
		// over live data.
		if(null == pathInfo || "/".equalsIgnoreCase(pathInfo)){
			String monitorDate = request.getParameter("monitorDate");
			if(IFCMonitorUtils.isNotBlank(monitorDate)){
				historyMonitor();
			}else{
				realTimeMonitor();
			}
		}else if("/monitorType".equalsIgnoreCase(pathInfo) || "/monitorType/".equalsIgnoreCase(pathInfo)){
			monitorType();
		}else{
			// Every unmatched path falls through to the usage listing.
			api();
		}
	}
	
	/**
	 * 历史监控信息
	 */
	private void historyMonitor() throws Exception{
		// A missing type becomes "", which splits to [""]; array2set then drops the blank entry
		// and leaves an empty set.
		String type = request.getParameter("type") == null ? "" : request.getParameter("type");
		String intervalVal = request.getParameter("interval");//间隔参数
		int interval = validateInterval(intervalVal);
		String[] typeArr = type.split(",");
		Set<String> typeSet = array2set(typeArr);
		String monitorDate = request.getParameter("monitorDate");//日期参数 格式yyyyMMddHHmm-yyyyMMddHHmm 或 yyyyMMddHHmm
		if(IFCMonitorUtils.isNotBlank(monitorDate)){
			// A single stamp becomes a one-minute range, for example "201610011200" becomes
			// "201610011200-201610011200".
			if(monitorDate.indexOf('-') == -1){
				monitorDate = monitorDate + "-" + monitorDate;
			}
			// Only the first two parts are checked; a value such as "a-b-c" uses dates[0] and
			// dates[1] and ignores the rest.
			String[] dates = monitorDate.split("-");
			if(dates.length < 2 || !validateDate(dates[0]) || !validateDate(dates[1])){
				responseMonitorDateError();
				return;
			}
			if(typeSet.size() != 0 && !validateType(typeSet)){
				responseTypeError();
				return;
			}
			// When ALL is present, the set is replaced by whatever getDefaultMonitorType returns
			// for it.
			if(typeSet.contains(MonitorType.ALL.getName())){
				typeSet = IFCMonitorUtils.getDefaultMonitorType(typeSet);
			}
			String json = IFCFileUtils.readerMonitorInfo(dates[0], dates[1], typeSet,interval);
			
			response(json);
		}else{
			responseMonitorDateError();
		}
	}

	/**
	 * 实时监控信息
	 */
	private void realTimeMonitor() throws Exception{
		String type = request.getParameter("type") == null ? "" : request.getParameter("type");
		String[] typeArr = type.split(",");
		Set<String> typeSet = array2set(typeArr);
		// An empty type set passes validation and reaches MonitorCore, which then returns a bean
		// holding only the date.
		if(!validateType(typeSet)){
			responseTypeError();
			return;
		}
		if(typeSet.contains(MonitorType.ALL.getName())){
			typeSet = IFCMonitorUtils.getDefaultMonitorType(typeSet);
		}
		IFCResponseBean result = MonitorCore.getIFCResponseBean(typeSet);
		
		String json = JSON.toJSONString(result);
		response(json);
	}
	
	private void monitorType() throws Exception{
		Set<String> openType = IFCMonitorUtils.getDefaultMonitorType();
		List<String> allType = IFCMonitorUtils.getAllMonitorTypeList();
		List<String> staticType = IFCMonitorUtils.getAllMonitorTypeList();
		// staticType ends up as the listed types minus the open ones and minus ALL.
		for(String s : openType){
			staticType.remove(s);
		}
		staticType.remove(MonitorType.ALL.getName());
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("openType", openType);
		map.put("allType", allType);
		map.put("staticType", staticType);
		String json = JSON.toJSONString(map);
		response(json);
	}
	/**
	 * The body reports the error in responseMsg, but no HTTP status is set here.
	 */
	private void api() throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		Map<String,String> apiUrl = new HashMap<String,String>();
		apiUrl.put("http://ip:port/xxx/IFCMonitorServlet?type=all","实时获取监控信息");
		apiUrl.put("http://ip:port/xxx/IFCMonitorServlet?monitorDate=201610011200-201610011300","获取历史监控信息");
		apiUrl.put("http://ip:port/xxx/IFCMonitorServlet?monitorDate=201610011200-201610011300&type=cpu","获取历史监控cpu的信息");
		apiUrl.put("http://ip:port/xxx/IFCMonitorServlet?monitorDate=201610011200-201610011300&type=cpu,sys,mem&interval=2","获取历史监控cpu的信息,interval时间间隔数");
		apiUrl.put("http://ip:port/xxx/IFCMonitorServlet/monitorType","监控类型");
		map.put("responseMsg","访问地址错误！");
		map.put("apiUrl",apiUrl);
		String json = JSON.toJSONString(map);
		response(json);
	}
	
	/**
	 * 设置请求响应头
	 */
	private void setHeader(){
		response.setCharacterEncoding("UTF-8"); 
		response.setContentType("application/json; charset=utf-8");
		// Allows a browser page from any origin to read these responses.
		response.setHeader("Access-Control-Allow-Origin", "*");
	}
	
	private void response(String json) throws IOException{
		response.getWriter().write(json);
	}
	
	/**
	 * Null or empty input returns true. Blank entries are skipped, and one unknown non-blank name
	 * is enough to return false.
	 */
	private boolean validateType(Set<String> types) throws IOException{
		boolean flag = true;
		List<String> monitorTypeList = IFCMonitorUtils.getAllMonitorTypeList();
		if(types != null && types.size() > 0){
			for(String t : types){
				if(IFCMonitorUtils.isNotBlank(t) && !monitorTypeList.contains(t)){
					flag = false;
				}
			}
		}
		return flag;
	}
	
	/**
	 * A missing or non-numeric value gives 1, and results of 1 or less are clamped to 1: "0" and
	 * "-3" give 1, while "5" gives 5.
	 */
	private int validateInterval(String interval){
		int result = 1;
		if(interval != null){
			try{
				result = Integer.parseInt(interval);
				if(result <= 1){
					result = 1;
				}
				
			}catch(NumberFormatException e){
			}
		}
		
		return result;
	}
	
	private void responseTypeError() throws Exception{
		List<String> monitorTypeList = IFCMonitorUtils.getAllMonitorTypeList();
		IFCResponseBean result = new IFCResponseBean();
		// The 400 appears only in the JSON body; the HTTP status is not changed.
		result.setResponseCode("400");
		result.setResponseMsg("type 参数异常！参数应为："+monitorTypeList.toString());
		String json = JSON.toJSONString(result);
		response(json);
	}
	
	private void responseMonitorDateError() throws Exception{
		
		IFCResponseBean result = new IFCResponseBean();
		result.setResponseCode("400");
		result.setResponseMsg("monitorDate 参数异常！格式应为 【yyyyMMddHHmm-yyyyMMddHHmm】 或为【yyyyMMddHHmm】。");
		String json = JSON.toJSONString(result);
		response(json);
	}
	
	/**
	 * Drops the entries that isNotBlank rejects; duplicates collapse, so "cpu,,cpu" gives {cpu}.
	 */
	private Set<String> array2set(String[] typeArr){
		Set<String> typeSet = new HashSet<String>();
		if(typeArr != null){
			for(String s : typeArr){
				if(IFCMonitorUtils.isNotBlank(s)){
					typeSet.add(s);
				}
			}
		}
		return typeSet;
	}
	/**
	 * Checks only for 12 characters that parse as a long; calendar ranges are not checked, so
	 * "201613991299" passes.
	 */
	private boolean validateDate(String dateStr){
		if(dateStr.length()!=12)return false;
		try{
			Long.parseLong(dateStr);
		}catch(Exception e){
			return false;
		}
		return true;
	}
	
}
