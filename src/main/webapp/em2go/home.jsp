<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.home.em2go.ConsoleHomeEm2go" %><%--
  The mobile console's home page (console/home for a mobile browser, ConsoleHomeController): the ConsoleHome of the request
  (consoleHome, a ConsoleHomeEm2go), read from the repository by emd_mntr.get_console_homepage_info. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /** A count's text as the link the page gives it (none for a count that has no list). */
  static String link(Object text, String dest)
  {
    return dest == null ? html(text) : "<a href=\"" + html(dest) + "\">" + html(text) + "</a>";
  }
%><% ConsoleHomeEm2go home = (ConsoleHomeEm2go) request.getAttribute("consoleHome"); %><!DOCTYPE html>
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
<h2><%= html(home.getAlertsString()) %></h2>
<p id="critical"><%= link("Critical: " + home.getCritical(), home.getCriticalDest()) %></p>
<p id="warning"><%= link("Warning: " + home.getWarning(), home.getWarningDest()) %></p>
<p id="metricErrors"><%= link("Errors: " + home.getMetricError(), home.getMetricErrorDest()) %></p>
<% } %>
<p><a href="logoff?event=load">Logout</a></p>
</body></html>
