<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.data.*" %><%--
  A web application's page performance (webapp/webappURLPerf): the J2EE containers' slowest URLs
  (j2eeUrlTable), the end users' pages and the watched pages (endUserUrlTable, watchListUrlTable),
  the links to all URLs, the watch list and the end users' performance (urlPerfData). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  WebappURLPerfData perf = (WebappURLPerfData)request.getAttribute("urlPerfData");
  WebappURLRelatedLinksData related = (WebappURLRelatedLinksData)request.getAttribute("urlRelatedLinksData");
%>
<p><%= link("Show All URLs", request.getAttribute("showAllUrls")) %> <%= link("Edit Watch List", request.getAttribute("editWatchlistLink")) %>
 <%= link("Analyze", perf.getAnalyzeLink()) %> <%= link("URLs", perf.getUrlMetricsLink()) %> <%= link("Domains", perf.getDomainMetricsLink()) %>
 <%= link("Regions", perf.getRegionMetricsLink()) %> <%= link("Visitors", perf.getIpMetricsLink()) %> <%= link("Web Server", perf.getWebserverMetricsLink()) %></p>
<h2><%= html(perf.getJ2eeUrlTable().getPageHeader()) %></h2>
<p><%= html(perf.getJ2eeUrlTable().getNoJ2eeURLDataMessage()) %></p>
<div id="j2eeUrls"><%= data(perf.getJ2eeUrlTable().getUrlTableData()) %></div>
<p><%= related == null ? "" : link("Processing Details", related.getProcessingDetailsLink()) + " " + link("Top Servlets and JSPs", related.getTopServletsLink()) %></p>
<h2>End-User Pages</h2>
<p><%= html(perf.getEndUserUrlTable().getNoEndUserURLDataMessage()) %></p>
<div id="endUserUrls"><%= data(perf.getEndUserUrlTable().getUrlTableData()) %></div>
<h2>Watch List</h2>
<div id="watchList"><%= data(perf.getWatchListUrlTable().getUrlTableData()) %></div>
</body></html>
