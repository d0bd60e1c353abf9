<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.home.ConsoleHome,oracle.sysman.eml.home.ConsoleHomeConstants,oracle.sysman.emSDK.chart.*,oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  The console's home page (console/home, ConsoleHomeController): the ConsoleHome of the request
  (consoleHome), read from the repository by emd_mntr.get_console_homepage_info. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /** A count's text as the link the page gives it (none for a count that has no list). */
  static String link(Object text, String dest)
  {
    return dest == null ? html(text) : "<a href=\"" + html(dest) + "\">" + html(text) + "</a>";
  }
%><% ConsoleHome home = (ConsoleHome) request.getAttribute("consoleHome"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(home.getHeader()) %></title></head>
<body>
<h1><%= html(home.getHeader()) %></h1>
<p>Page refreshed <%= html(home.getTimestamp()) %></p>
<% if ("errNode".equals(home.getNodeValue())) { %>
<p id="error"><%= html(home.getErrorMessage()) %></p>
<% } else { %>
<p><%= html(home.getInlineMessage()) %></p>
<h2>General</h2>
<p id="targets"><%= link(home.getTotalMonitoredTargetsString(), home.getTotalMonitoredTargetsDest()) %>: <%= home.getTotalMonitoredTargets() %></p>
<% if (home.getShowNumGroupTargets()) { %><p id="groups"><%= link("Groups", home.getNumGroupTargetsDest()) %>: <%= home.getNumGroupTargets() %></p><% } %>
<h2><%= html(home.getAvailabilityString()) %></h2>
<% ChartDataSource avail = home.getPieChartData(); /* the chart's slices: a state, its count and link */
   avail.setKey(0, "state", ChartColumn.TYPE_STRING);
   avail.addColumn(1, "targets", ChartColumn.TYPE_NUMBER);
   EmChartImageMapItem[] slices = home.getPieChartImageMap()[0];
   for (int i = 0; i < slices.length; i++) { %>
<p id="<%= ConsoleHomeConstants.AVAIL_MSG_IDS[i] %>"><%= link(slices[i].getDescription() + ": "
  + ((ChartDataByKey) avail.getData().get(i)).getData()[0], slices[i].getDestination()) %></p><% } %>
<h2><%= html(home.getAlertsString()) %></h2>
<p id="critical"><%= link("Critical: " + home.getCritical(), home.getCriticalDest()) %></p>
<p id="warning"><%= link("Warning: " + home.getWarning(), home.getWarningDest()) %></p>
<p id="metricErrors"><%= link("Errors: " + home.getMetricError(), home.getMetricErrorDest()) %></p>
<% } %>
<h2>Deployments</h2>
<form name="refForm" method="post" action="home"><% for (String n : new String[] { "EcmInv", "EcmPatch" })
  if (request.getAttribute(n) != null) ((UINode) request.getAttribute(n)).render(new ServletRenderingContext(pageContext)); %></form>
<p><a href="functions">Deployments</a> <a href="<%= html(home.getMissingConfigLink()) %>">Hosts Missing Configuration</a></p>
<p><a href="logoff?event=load">Logout</a></p>
</body></html>
