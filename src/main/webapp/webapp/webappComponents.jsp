<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.data.*" %><%--
  A web application's components (webapp/webappComponents): each member's status, availability and
  alerts (componentData), the key metrics of a type's components (componentPerfDataList, the type
  and host chosen with componentPerfHdrData). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  WebappComponentData components = (WebappComponentData)request.getAttribute("componentData");
  WebappComponentPerfHdrData header = (WebappComponentPerfHdrData)request.getAttribute("componentPerfHdrData");
  Object perfList = request.getAttribute("componentPerfDataList");
%>
<p><%= link("Edit Components", components.getEditComponentsLink()) %></p>
<div id="components"><%= data(components.getComponentTableData()) %></div>
<h2>Performance: <%= html(header == null ? null : header.getSelectedTargetType()) %></h2>
<% if (perfList instanceof List) for (Object o : (List)perfList) { WebappComponentPerfData perf = (WebappComponentPerfData)o; %>
<h3><%= html(perf.getCompPerfHeaderText()) %></h3><p><%= html(perf.getNoTargetPerfDataMessage()) %></p>
<% if (perf.getMetricChartDataList() != null) for (Object m : perf.getMetricChartDataList()) { WebappKeyMetricChartData c = (WebappKeyMetricChartData)m; %>
<%= chart("chart" + c.getId(), c.getChartDataSource(), c.getChartTitle(request), request, application) %>
<% } } %>
</body></html>
