<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.DataObject,oracle.sysman.eml.jobs.*" %><%--
  Job Run (console/jobs/runDetails, RunDetailsController, from the job's link in the jobs table): the run's
  summary ("jobSummaryBean": general and schedule rows) and its executions, one a target
  ("jobExecutionsInRunBean": target, status, start, end, time; each links to its results, jobs/results). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static Object val(Object row, String key)
  {
    return ((DataObject) row).selectValue(null, key);
  }
%><%
  SummaryBean summary = (SummaryBean) request.getAttribute(SummaryBean.BEAN_NAME);
  ExecutionsInRunBean execs = (ExecutionsInRunBean) request.getAttribute(ExecutionsInRunBean.BEAN_NAME);
  List info = new ArrayList();
  if (summary != null) { info.addAll(summary.getGeneralInfo()); info.addAll(summary.getStatusInfo()); }
  List rows = execs == null ? new ArrayList() : execs.getRowData();
  Hashtable errors = (Hashtable) request.getAttribute("errors");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<table id="summary">
<% for (int r = 0; r < info.size(); r++) { %><tr><th><%= html(val(info.get(r), "label")) %></th><td><%= html(val(info.get(r), "text")) %></td></tr>
<% } %></table>
<table id="executions" border="1">
<tr><th>Targets</th><th>Status</th><th>Started</th><th>Ended</th><th>Elapsed Time</th></tr>
<% for (int r = 0; r < rows.size(); r++) { Object row = rows.get(r); %>
<tr><td><a href="<%= html(val(row, "resPage")) %>"><%= html(val(row, "jobTarget")) %></a></td><td><%= html(val(row, "jobStatus")) %></td>
<td><%= html(val(row, "startDate")) %></td><td><%= html(val(row, "endDate")) %></td><td><%= html(val(row, "runTime")) %></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/console/jobs/jobsTable">Jobs</a></p>
</body></html>
