<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.sysman.eml.health.data.HealthHomeBeanInfo,oracle.sysman.emSDK.svc.ServiceUtil,oracle.sysman.emSDK.svc.cache.CacheManager" %><%--
  Management System health, Home (console/health/healthHome, SystemHealthController): the figures of
  the management services and repository (HealthHomeBeanInfo, kept in the session's "healthHome"
  cache), the loader's and the notifications' backlog over the last day (charts), the alerts of its own
  target and of the related ones; the links to the other tabs. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  HealthHomeBeanInfo bean = (HealthHomeBeanInfo) request.getAttribute("defaultBean");
  CacheManager cache = (CacheManager) ServiceUtil.getService(application, "oracle.sysman.emSDK.svc.cache.CacheManager");
  Hashtable data = (Hashtable) cache.getCachedObject(session, "healthHome");
  if (data == null)
    data = new Hashtable();
  String[][] figures = { { "Targets", "targetCount" }, { "Management Services Up", "omsUp" },
    { "Management Services Down", "omsDown" }, { "Agents", "totalAgents" }, { "Availability", "availability" },
    { "Duplicate Targets", "dupTargets" }, { "Metric Errors", "metricErrors" }, { "Deleted Targets", "deletedTargets" },
    { "Client Sessions", "clientSessions" } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<h1><%= html(bean.getheader()) %></h1>
<p><b>Home</b> | <a href="<%= html(bean.getrepOpLink()) %>">Repository Operations</a>
 | <a href="<%= html(bean.getservicesLink()) %>">Management Services</a>
 | <a href="<%= html(bean.getsystemErrorsLink()) %>">Errors</a></p>
<p id="message"><%= html(bean.getpageMessage()) %> <%= html(bean.geterrorMessage()) %></p>
<h2>General</h2>
<table id="general">
<% for (String[] f : figures) { Object to = request.getAttribute(f[1] + "destination"); if (to == null) to = data.get(f[1] + "destination"); %>
<tr><th align="left"><%= f[0] %></th><td id="<%= f[1] %>"><%= to == null ? html(data.get(f[1])) : "<a href=\"" + html(to) + "\">" + html(data.get(f[1])) + "</a>" %></td></tr>
<% } %></table>
<%@ include file="chart.jspf" %>
<%= chart("loaderChart", "Loader Backlog (files)", (ChartDataSource) data.get("loaderData"), request, application) %>
<%= chart("notifChart", "Average Notification Backlog", (ChartDataSource) data.get("notifData"), request, application) %>
<p><a href="<%= html(data.get("deletedTargetsdestination")) %>">Deleted Targets</a>
 | <a href="<%= html(request.getContextPath() + "/console/health/healthTargetsNotUploading") %>">Targets Not Uploading</a></p>
<% String[][] tables = { { "Alerts", "alertsTable" }, { "Related Alerts", "relAlertsTable" } };
   for (String[] t : tables) { Vector alerts = (Vector) data.get(t[1]); %>
<h2><%= t[0] %></h2>
<table id="<%= t[1] %>" border="1">
<tr><th>Target</th><th>Type</th><th>Metric</th><th>Severity</th><th>Triggered</th><th>Message</th></tr>
<% for (int i = 0; alerts != null && i < alerts.size(); i++) { String[] a = (String[]) alerts.get(i); %>
<tr><td><%= html(a[0]) %></td><td><%= html(a[1]) %></td><td><%= html(a[2]) %></td><td><%= html(a[3]) %></td>
<td><%= html(a[4]) %></td><td><%= html(a[5]) %></td></tr>
<% } %></table>
<% } %>
<p><a href="<%= request.getContextPath() %>/console/home">Home</a></p>
</body></html>
