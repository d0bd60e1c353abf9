<%@ page contentType="text/html;charset=UTF-8" import="java.util.*" %><%--
  Execution (console/jobs/results, ResultsController, from a target of a run's details): the subtabs it
  shows ("showResults", "showSummary", "showLogs": "resPage", "sumPage", "logsPage") and the views it
  includes for the selected one: the summary ("ctxSummary", jobs/summaryDetails.jsp) and the steps
  ("ctxLogs", jobs/logsDetails.jsp). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  String[][] tabs = { { "showResults", "resPage", "Results" }, { "showSummary", "sumPage", "Summary" }, { "showLogs", "logsPage", "Logs" } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<% if (Boolean.TRUE.equals(request.getAttribute("showSubtabs"))) { %><p><% for (String[] t : tabs) if (Boolean.TRUE.equals(request.getAttribute(t[0]))) { %>
<a href="<%= html(request.getAttribute(t[1])) %>"><%= t[2] %></a><% } %></p><% } %>
<% if (request.getAttribute("ctxSummary") != null) { %><jsp:include page="<%= (String) request.getAttribute(\"ctxSummary\") %>"/><% } %>
<% if (request.getAttribute("ctxLogs") != null) { %><jsp:include page="<%= (String) request.getAttribute(\"ctxLogs\") %>"/><% } %>
<p><a href="<%= request.getContextPath() %>/console/jobs/jobsTable">Jobs</a></p>
</body></html>
