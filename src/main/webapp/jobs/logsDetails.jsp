<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.DataObject,oracle.sysman.eml.jobs.LogsBean" %><%--
  An execution's steps, included by jobs/results: "jobLogsBean"'s rows (name, targets, status, start,
  end, time); each step's name links to its output (jobs/stepLog). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  LogsBean logs = (LogsBean) request.getAttribute(LogsBean.BEAN_NAME);
  List rows = logs == null ? new ArrayList() : logs.getRowData();
%><table id="steps" border="1">
<tr><th>Name</th><th>Targets</th><th>Status</th><th>Started</th><th>Ended</th><th>Elapsed Time</th></tr>
<% for (int r = 0; r < rows.size(); r++) { DataObject row = (DataObject) rows.get(r); %>
<tr><td><a href="<%= html(row.selectValue(null, "stepLogPage")) %>"><%= html(row.selectValue(null, "stepName")) %></a></td>
<td><%= html(row.selectValue(null, "stepTargets")) %></td><td><%= html(row.selectValue(null, "jobStatus")) %></td>
<td><%= html(row.selectValue(null, "startDate")) %></td><td><%= html(row.selectValue(null, "endDate")) %></td><td><%= html(row.selectValue(null, "runTime")) %></td></tr>
<% } %></table>
