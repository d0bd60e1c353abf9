<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.mntr.metrics.MetricThresholdsPendingChangesData" %><%--
  A target's pending threshold changes (Manage Metrics' related link Pending Changes,
  console/monitoring/metricThresholdsPendingChanges?target&type&event=doLoad, MetricThresholdsController):
  the threshold jobs scheduled or running on the target and from it to other targets
  (MetricThresholdsPendingChangesData, emd_mntr_baseline.get_pending_jobs_to_target and
  get_pending_jobs_from_target) with who submitted them, the other target, the agent, the date and
  the status; Refresh, OK. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  static String table(String id, String header, String text, String other, DataObject data)
  {
    Object rows = data == null ? null : data.selectValue(null, "tableDataKey");
    StringBuilder out = new StringBuilder("<h2>").append(html(header)).append("</h2><p>").append(html(text))
      .append("</p><table id=\"").append(id).append("\"><tr><th>Submitted By</th><th>").append(other)
      .append("</th><th>Agent</th><th>Start Date</th><th>Status</th><th>Details</th></tr>");
    for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList) rows).getLength(); i++)
    {
      DataObject row = ((DataObjectList) rows).getItem(i);
      out.append("<tr>");
      for (String column : new String[] { "jobOwner", "targetName", "agent", "timeStampDate", "runStatus" })
        out.append("<td>").append(html(row.selectValue(null, column))).append("</td>");
      out.append("<td><a href=\"").append(html(row.selectValue(null, "viewDetailsIconDestination"))).append("\">View</a></td></tr>");
    }
    return out.append("</table>").toString();
  }
%><% MetricThresholdsPendingChangesData pending = (MetricThresholdsPendingChangesData) request.getAttribute("defaultBean");
   String ok = pending.getOKButtonDestination(); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("pageHeader")) %></title></head>
<body>
<h1><%= html(request.getAttribute("pageHeader")) %></h1>
<% if ("errNode".equals(pending.getNodeValue())) { %><p id="error"><%= html(pending.getErrorMessage()) %></p><% } %>
<%= table("toTarget", pending.getPendingJobsToTargetTableHeader(), pending.getPendingJobsToTargetTableText(), "Source Target", pending.getPendingJobsToTargetTableData()) %>
<%= table("fromTarget", pending.getPendingJobsFromTargetTableHeader(), pending.getPendingJobsFromTargetTableText(), "Destination Target", pending.getPendingJobsFromTargetTableData()) %>
<p><a href="<%= html(ok.substring(0, ok.indexOf("monitoring/manageMetrics")) + "monitoring/metricThresholdsPendingChanges?target="
  + java.net.URLEncoder.encode(pending.getTargetName(), "UTF-8") + "&type=" + java.net.URLEncoder.encode(pending.getTargetType(), "UTF-8")
  + "&event=Refresh") %>">Refresh</a> <a href="<%= html(ok) %>">OK</a></p>
</body></html>
