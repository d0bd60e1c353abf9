<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext,oracle.sysman.eml.metrics.MetricData" %><%--
  A metric's values now (console/metrics/metricData$target$type$metric, MetricController, from All
  Metrics): the table of its columns and rows as the target's agent gives them (MetricData), or why
  there are none. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% MetricData data = (MetricData) request.getAttribute("metricData"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if ("errNode".equals(data.getNodeValue())) { %>
<p id="error"><%= html(data.getErrorMessage()) %></p>
<% } else { %>
<p>Collected <span id="collected"><%= html(data.getRefreshTime()) %></span></p>
<% UINode table = data.getMetricTable(); if (table != null) table.render(new ServletRenderingContext(pageContext)); %>
<% } %>
</body></html>
