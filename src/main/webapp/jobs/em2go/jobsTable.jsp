<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.sysman.eml.jobs.TableDataSource" %><%--
  Jobs in the mobile console (console/jobs/em2go/jobsTable, JobsControllerEm2go with JobsListBeanEm2go):
  the runs of the user's jobs (the request's "tableDataSource": name leading to the run's results,
  status, scheduled date, owner). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  TableDataSource table = (TableDataSource) request.getAttribute("tableDataSource");
  List rows = table == null ? new ArrayList() : table.getTableData();
  Hashtable errors = (Hashtable) request.getAttribute("errors");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<table id="jobsTable">
<% for (int r = 0; r < rows.size(); r++) { Map row = (Map) rows.get(r); %>
<tr><td><a href="<%= html(row.get("jobDest")) %>"><%= html(row.get("jobName")) %></a></td><td><%= html(row.get("jobStatus")) %></td>
<td><%= html(row.get("schedDate")) %></td><td><%= html(row.get("jobOwner")) %></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/console/home">Home</a></p>
</body></html>
