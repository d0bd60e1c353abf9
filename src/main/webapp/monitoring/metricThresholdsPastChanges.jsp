<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.mntr.metrics.MetricThresholdsPastChangesData" %><%--
  A target's past threshold changes (Manage Metrics' related link Past Changes,
  console/monitoring/metricThresholdsPastChanges?target&type&event=doLoad, MetricThresholdsController):
  the finished threshold jobs on the target (MetricThresholdsPastChangesData,
  emd_mntr_baseline.get_past_changes) with who submitted them, the source target, the agent and the
  date; Delete forgets the ticked ones (emd_mntr_baseline.delete_past_changes), Refresh, OK. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% MetricThresholdsPastChangesData past = (MetricThresholdsPastChangesData) request.getAttribute("defaultBean");
   String ok = past.getOKButtonDestination();
   String self = ok.substring(0, ok.indexOf("monitoring/manageMetrics")) + "monitoring/metricThresholdsPastChanges";
   String target = "target=" + java.net.URLEncoder.encode(past.getTargetName(), "UTF-8") + "&type="
     + java.net.URLEncoder.encode(past.getTargetType(), "UTF-8");
   DataObject data = past.getPastChangesTableData();
   Object rows = data == null ? null : data.selectValue(null, "tableDataKey");
   int n = rows instanceof DataObjectList ? ((DataObjectList) rows).getLength() : 0; %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("pageHeader")) %></title></head>
<body>
<h1><%= html(request.getAttribute("pageHeader")) %></h1>
<% if ("errNode".equals(past.getNodeValue())) { %><p id="error"><%= html(past.getErrorMessage()) %></p><% } %>
<p><%= html(past.getPastChangesTableText()) %></p>
<form id="changes" method="post" action="<%= html(self + "?" + target + "&event=Delete") %>">
<input type="hidden" name="pastChangesTable:length" value="<%= n %>">
<table id="pastChanges"><tr><th>Select</th><th>Submitted By</th><th>Source Target</th><th>Agent</th><th>Start Date</th><th>Details</th></tr>
<% for (int i = 0; i < n; i++) { DataObject row = ((DataObjectList) rows).getItem(i); %>
<tr><td><input type="checkbox" name="pastChangesTable:selected:<%= i %>" value="<%= i %>"></td>
<td><%= html(row.selectValue(null, "jobOwner")) %></td><td><%= html(row.selectValue(null, "targetName")) %></td>
<td><%= html(row.selectValue(null, "agent")) %></td><td><%= html(row.selectValue(null, "timeStampDate")) %></td>
<td><a href="<%= html(row.selectValue(null, "viewDetailsIconDestination")) %>">View</a></td></tr>
<% } %></table>
<button>Delete</button></form>
<p><a href="<%= html(self + "?" + target + "&event=Refresh") %>">Refresh</a> <a href="<%= html(ok) %>">OK</a></p>
</body></html>
