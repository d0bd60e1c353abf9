<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.*,oracle.sysman.emSDK.chart.*,oracle.sysman.eml.home.ConsoleHomeConstants,oracle.sysman.eml.target.*,oracle.sysman.eml.ecm.home.EcmHomeBean,oracle.cabo.ui.ServletRenderingContext" %><%--
  A group's home page (console/target/groupHomepage, GroupController; composites, host and database
  groups): its members' availability, alerts and metric errors (groupHome,
  GroupHome; each status's count leads to its members, monitoring/availCurrent), a host group's job
  activity (the jobs on the group and on its members by status, getJobStatusTable), its configuration
  (ecmHome: the installed software, the operating systems or the hardware, as its view choice
  posts them, event viewConfig; hosts without a collected configuration), the subtabs
  (subTabList) and the related links (relatedLinks) of the viewModel. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static String link(Object text, Object dest)
  {
    return dest == null ? html(text) : "<a href=\"" + html(dest) + "\">" + html(text) + "</a>";
  }
%><% GroupHome home = (GroupHome) request.getAttribute("groupHome");
  GroupHomePageModel model = (GroupHomePageModel) request.getAttribute("viewModel"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<h1 id="target"><%= html(model.getTargetName()) %></h1>
<p><a href="<%= html(model.getRefreshLink()) %>">Refresh</a> Page refreshed <%= html(home.getTimestamp()) %></p>
<% DataObjectList tabs = (DataObjectList) request.getAttribute("subTabList");
   for (int i = 0; tabs != null && i < tabs.getLength(); i++) { DataObject t = tabs.getItem(i); %>
<%= link(t.selectValue(null, "name"), t.selectValue(null, "dest")) %><% } %>
<% if ("errNode".equals(home.getNodeValue())) { %>
<p id="error"><%= html(home.getErrorMessage()) %></p>
<% } else { %>
<p><%= html(home.getInlineMessage()) %></p>
<h2>General</h2>
<p id="members"><%= html(home.getTotalMonitoredTargetsString()) %>: <%= link(home.getTotalMonitoredTargets(), home.getTotalMonitoredTargetsDest()) %></p>
<% if (home.getShowNumGroupTargets()) { %><p id="groups">Groups: <%= home.getNumGroupTargets() %></p><% } %>
<h2><%= html(home.getAvailabilityString()) %></h2>
<% ChartDataSource avail = home.getPieChartData(); /* the chart's slices: a state, its count and link */
   avail.setKey(0, "state", ChartColumn.TYPE_STRING);
   avail.addColumn(1, "targets", ChartColumn.TYPE_NUMBER);
   EmChartImageMapItem[] slices = home.getPieChartImageMap()[0];
   for (int i = 0; i < slices.length; i++) { %>
<p id="<%= ConsoleHomeConstants.AVAIL_MSG_IDS[i] %>"><%= link(slices[i].getDescription() + ": "
  + ((ChartDataByKey) avail.getData().get(i)).getData()[0], slices[i].getDestination()) %></p><% } %>
<h2><%= html(home.getAlertsString()) %></h2>
<p id="critical">Critical: <%= link(home.getCritical(), home.getCriticalDest()) %></p>
<p id="warning">Warning: <%= link(home.getWarning(), home.getWarningDest()) %></p>
<p id="metricErrors">Errors: <%= link(home.getMetricError(), home.getMetricErrorDest()) %></p>
<% oracle.sysman.eml.jobs.GrpJobUIDataSource jobs = home.getJobStatusTable();
   if ("true".equals(home.getShowJobStatusFlag()) && jobs != null && jobs.getRowCount() > 0) { %>
<h2>Job Activity</h2>
<table id="jobActivity" border="1">
<% for (int r = 0; r < jobs.getRowCount(); r++) { %><tr><th><%= html(jobs.getDataAt(r, 0)) %></th>
<td><%= link(jobs.getDataAt(r, 1), jobs.getUrlAt(r, 1)) %></td><td><%= link(jobs.getDataAt(r, 2), jobs.getUrlAt(r, 2)) %></td></tr>
<% } %></table><% } %>
<% } EcmHomeBean ecm = (EcmHomeBean) request.getAttribute("ecmHome"); %>
<h2>Configuration</h2>
<% if ("errNode".equals(ecm.getNodeValue())) { %><p id="configError"><%= html(ecm.getErrorMessage()) %></p><% } else { %>
<form id="viewConfig" method="post" action=""><input type="hidden" name="event" value="viewConfig">
<select name="configChoice"><% DataObjectList types = ecm.getConfigTypes();
   for (int i = 0; i < types.getLength(); i++) { Object v = types.getItem(i).selectValue(null, "value"); %>
<option value="<%= html(v) %>"<%= v.equals(ecm.getSelectedConfigType()) ? " selected" : "" %>><%= html(types.getItem(i).selectValue(null, "text")) %></option><% } %>
</select> <button type="submit">Go</button></form>
<p id="hostsMissingConfig">Hosts without a collected configuration: <%= ecm.getHostMissingConfigCount() %> of <%= ecm.getTotalHostsCount() %></p>
<% ecm.getInventoryTable().render(new ServletRenderingContext(pageContext)); } %>
<h2>Related Links</h2>
<ul>
<% List related = (List) request.getAttribute("relatedLinks");
   for (int i = 0; related != null && i < related.size(); i++) { Map l = (Map) related.get(i); %>
<li><%= link(l.get("name"), l.get("link")) %></li>
<% } %>
</ul>
</body></html>
