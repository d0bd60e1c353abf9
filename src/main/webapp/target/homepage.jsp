<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.*,oracle.sysman.emSDK.tgt.home.*" %><%--
  A target's home page (console/target/homepage$target=...$type=..., HomePageHandler; the home page of
  databases, listeners and the types without one of their own): the target's header and status
  (viewModel), its general metrics, alerts and related links as the handler sets them; a page that
  includes it and goes on (homePageContinued) ends the document itself. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static String link(Object text, Object dest)
  {
    return dest == null ? html(text) : "<a href=\"" + html(dest) + "\">" + html(text) + "</a>";
  }
%><% HomePageModel model = (HomePageModel) request.getAttribute("viewModel");
  Map errorTable = (Map) request.getAttribute("errorTable"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<% if (model == null) { %>
<h1><%= html(errorTable == null ? null : errorTable.get("titleText")) %></h1>
<p id="error"><%= html(errorTable == null ? null : errorTable.get("mainText")) %></p>
<% } else { %>
<h1 id="target"><%= html(model.getTargetDisplayName()) %></h1>
<p><a href="<%= html(model.getRefreshLink()) %>">Refresh</a> Page refreshed <%= html(model.getLastUpdateTime()) %></p>
<% SubTabs subTabs = (SubTabs) request.getAttribute("subTabs");
   List tabs = subTabs == null ? null : subTabs.getSubTabs();
   for (int i = 0; tabs != null && i < tabs.size(); i++) { Map t = (Map) tabs.get(i); %>
<%= link(t.get("name"), t.get("link")) %><% } %>
<h2>General</h2>
<p id="status">Status: <%= html(model.getStatusString()) %></p>
<table id="general">
<% List metrics = (List) request.getAttribute("generalMetrics");
   for (int i = 0; metrics != null && i < metrics.size(); i++) { Map m = (Map) metrics.get(i);
     if (Boolean.FALSE.equals(m.get("rendered"))) continue; %>
<tr><td><%= html(m.get("name")) %></td><td><%= link(m.get("value"), m.get("link")) %></td></tr>
<% } %>
</table>
<h2>Alerts</h2>
<% Map alerts = (Map) request.getAttribute("homePageMainTargetAlerts");
   DataObjectList rows = alerts == null ? null : (DataObjectList) alerts.get("alertList"); %>
<p id="metricErrors">Metric errors: <%= link(alerts == null ? null : alerts.get("errorCount"), alerts == null ? null : alerts.get("errorDest")) %></p>
<table id="alerts">
<% for (int i = 0; rows != null && i < rows.getLength(); i++) { DataObject row = rows.getItem(i); %>
<tr><td><%= html(row.selectValue(null, "name")) %></td><td><%= link(row.selectValue(null, "value"), row.selectValue(null, "valueDest")) %></td><td><%= html(row.selectValue(null, "openSince")) %></td></tr>
<% } %>
</table>
<h2>Related Links</h2>
<ul>
<% List related = (List) request.getAttribute("relatedLinks");
   for (int i = 0; related != null && i < related.size(); i++) { Map l = (Map) related.get(i); %>
<li><%= link(l.get("name"), l.get("link")) %></li>
<% } %>
</ul>
<% } %>
<% if (request.getAttribute("homePageContinued") == null) { %></body></html><% } %>
