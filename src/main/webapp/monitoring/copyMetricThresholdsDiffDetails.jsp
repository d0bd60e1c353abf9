<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.mntr.metrics.MetricDiffDetailsData" %><%--
  Copying thresholds, the review (console/monitoring/copyMetricThresholdsDiffDetails$target$type$copyMode
  ?sourceTargetName&destinationTargetName&selectCopyOption..., MetricThresholdsController): the metric
  columns and keys with thresholds on the source only, on the destination only (all thresholds) and on
  both (MetricDiffDetailsData, emd_mntr_baseline.get_src_dest_tgt_diff_met); Back, Cancel, and OK, which
  copies them (monitoring/copyMetricThresholdsDiffCounts, event Submit). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  static String table(String id, String header, String text, DataObject data)
  {
    Object rows = data == null ? null : data.selectValue(null, "tableDataKey");
    StringBuilder out = new StringBuilder("<h2>").append(html(header)).append("</h2><p>").append(html(text))
      .append("</p><table id=\"").append(id).append("\"><tr><th>Metric</th></tr>");
    for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList) rows).getLength(); i++)
      out.append("<tr><td>").append(html(((DataObjectList) rows).getItem(i).selectValue(null, "metricLabel"))).append("</td></tr>");
    return out.append("</table>").toString();
  }
%><% MetricDiffDetailsData diff = (MetricDiffDetailsData) request.getAttribute("defaultBean");
   String ok = diff.getOKButtonDestination(); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(diff.getHeader()) %></title></head>
<body>
<h1><%= html(diff.getHeader()) %></h1>
<p>Source <span id="source"><%= html(diff.getSourceTargetName()) %></span>, destination <span id="destination"><%= html(diff.getDestinationTargetName()) %></span></p>
<% if ("errNode".equals(diff.getNodeValue())) { %><p id="error"><%= html(diff.getErrorMessage()) %></p><% } %>
<% if (Boolean.TRUE.equals(diff.getShowAdditionDeletionData())) { %>
<%= table("additions", diff.getAdditionsTableHeader(), diff.getAdditionsTableText(), diff.getAdditionsDetailsTableData()) %>
<%= table("deletions", diff.getDeletionsTableHeader(), diff.getDeletionsTableText(), diff.getDeletionsDetailsTableData()) %>
<% } %>
<%= table("common", diff.getCommonTableHeader(), diff.getCommonTableText(), diff.getCommonDetailsTableData()) %>
<p><a href="<%= html(diff.getBackButtonDestination()) %>">Back</a></p>
<form id="cancel" method="post" action="<%= html(ok.replace("event=doLoad", "event=cancel")) %>"><button>Cancel</button></form>
<form id="ok" method="post" action="<%= html(ok.replace("event=doLoad", "event=Submit")) %>"><button>OK</button></form>
</body></html>
