<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.DataObject,oracle.sysman.eml.jobs.SummaryBean" %><%--
  An execution's summary, included by jobs/results: "jobSummaryBean"'s general, status and parameter
  rows (label, text, a link where the row has one). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  SummaryBean summary = (SummaryBean) request.getAttribute(SummaryBean.BEAN_NAME);
  List info = new ArrayList();
  if (summary != null) { info.addAll(summary.getGeneralInfo()); info.addAll(summary.getStatusInfo()); info.addAll(summary.getParamInfo()); }
%><table id="summary">
<% for (int r = 0; r < info.size(); r++) { DataObject row = (DataObject) info.get(r); Object dest = row.selectValue(null, "dest"); %>
<tr><th><%= html(row.selectValue(null, "label")) %></th><td><% if (dest != null) { %><a href="<%= html(dest) %>"><%= html(row.selectValue(null, "text")) %></a><% } else { %><%= html(row.selectValue(null, "text")) %><% } %></td></tr>
<% } %></table>
