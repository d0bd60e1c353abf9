<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.mntr.metrics.MetricDiffCountsData" %><%--
  Copying thresholds to several targets, the review (Copy Thresholds' Continue,
  console/monitoring/copyMetricThresholdsDiffCounts?target&type&copyMode, MetricThresholdsController; one
  target goes on to copyMetricThresholdsDiffDetails): each target with its option and, for all
  thresholds, how many it gains and loses (MetricDiffCountsData,
  emd_mntr_baseline.get_metric_indices_changes), View its details, ten a page (the ranges lead to the others); Back, Cancel, and OK, which copies
  them (a threshold job on each, mgmt_target_update.copy_metric_thresholds). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% MetricDiffCountsData counts = (MetricDiffCountsData) request.getAttribute("defaultBean");
   String self = (String) request.getAttribute("javax.servlet.forward.request_uri") + "?target="
     + java.net.URLEncoder.encode(counts.getTargetName(), "UTF-8") + "&type=" + java.net.URLEncoder.encode(counts.getTargetType(), "UTF-8")
     + "&copyMode=" + java.net.URLEncoder.encode(counts.getCopyMode(), "UTF-8") + "&event=";
   DataObject data = counts.getTableData();
   Object rows = data == null ? null : data.selectValue(null, "tableDataKey");
   int n = rows instanceof DataObjectList ? ((DataObjectList) rows).getLength() : 0; %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(counts.getHeader()) %></title></head>
<body>
<h1><%= html(counts.getHeader()) %></h1>
<% if ("errNode".equals(counts.getNodeValue())) { %><p id="error"><%= html(counts.getErrorMessage()) %></p><% } %>
<p><%= html(counts.getSummaryText()) %></p>
<table id="counts"><tr><th>Target</th><th>Copy</th><th>Additions</th><th>Deletions</th><th>Details</th></tr>
<% for (int i = 0; i < n; i++) { DataObject row = ((DataObjectList) rows).getItem(i); %>
<tr><td><%= html(row.selectValue(null, "targetName")) %></td><td><%= html(row.selectValue(null, "copyOption")) %></td><%
%><td><%= html(row.selectValue(null, "additions")) %></td><td><%= html(row.selectValue(null, "deletions")) %></td><%
%><td><a href="<%= html(row.selectValue(null, "viewDetailsIconDestination")) %>">View</a></td></tr>
<% } %></table>
<% long max = n == 0 ? 0 : counts.getMaxValue(), value = n == 0 ? 1 : counts.getValue(), block = 10;
   if (max > block) { %><p id="navigation"><% for (long from = 1; from <= max; from += block) {
     String label = from + "-" + Math.min(from + block - 1, max);
     if (from == value) { %><b><%= label %></b> <% } else { %><a href="<%= html(self + "goto&value=" + from) %>"><%= label %></a> <% } } %></p><% } %>
<p><a href="<%= html(self + "prev") %>">Back</a></p>
<form id="cancel" method="post" action="<%= html(self + "cancel") %>"><button>Cancel</button></form>
<form id="ok" method="post" action="<%= html(self + "Submit") %>"><button>OK</button></form>
</body></html>
