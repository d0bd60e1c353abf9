<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.DataObject,oracle.sysman.eml.jobs.LogsBean" %><%--
  An execution in the mobile console (console/jobs/em2go/results, ResultsControllerEm2go, from a job's
  name in jobs/em2go/jobsTable): its summary ("ctxSummary", jobs/summaryDetails.jsp) and its steps
  ("jobLogsBean"'s rows: name, targets, status, start; each step's name leads to its log, jobs/em2go/stepLog). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  LogsBean logs = request.getAttribute("ctxLogs") == null ? null : (LogsBean) request.getAttribute(LogsBean.BEAN_NAME);
  List rows = logs == null ? new ArrayList() : logs.getRowData();
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<% if (request.getAttribute("ctxSummary") != null) { %><jsp:include page="<%= (String) request.getAttribute(\"ctxSummary\") %>"/><% } %>
<table id="steps">
<% for (int r = 0; r < rows.size(); r++) { DataObject row = (DataObject) rows.get(r); %>
<tr><td><a href="<%= html(row.selectValue(null, "stepLogEm2goPage")) %>"><%= html(row.selectValue(null, "stepName")) %></a></td>
<td><%= html(row.selectValue(null, "stepTargets")) %></td><td><%= html(row.selectValue(null, "jobStatus")) %></td><td><%= html(row.selectValue(null, "startDate")) %></td></tr>
<% } %></table>
<p><a href="<%= request.getContextPath() %>/console/jobs/em2go/jobsTable">Jobs</a></p>
</body></html>
