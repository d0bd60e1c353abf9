<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.data.*" %><%--
  A web application's page performance (webapp/webappURLPerf): the J2EE containers' slowest URLs
  (j2eeUrlTable), the end users' pages and the watched pages (endUserUrlTable, watchListUrlTable),
  the links to all URLs, the watch list and the end users' performance, an end users' page analyzed
  (webapp/analyze) (urlPerfData). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  WebappURLPerfData perf = (WebappURLPerfData)request.getAttribute("urlPerfData");
  WebappURLRelatedLinksData related = (WebappURLRelatedLinksData)request.getAttribute("urlRelatedLinksData");
%>
<p><%= link("Show All URLs", request.getAttribute("showAllUrls")) %> <%= link("Edit Watch List", request.getAttribute("editWatchlistLink")) %>
 <%= link("URLs", perf.getUrlMetricsLink()) %> <%= link("Domains", perf.getDomainMetricsLink()) %>
 <%= link("Regions", perf.getRegionMetricsLink()) %> <%= link("Visitors", perf.getIpMetricsLink()) %> <%= link("Web Server", perf.getWebserverMetricsLink()) %></p>
<h2><%= html(perf.getJ2eeUrlTable().getPageHeader()) %></h2>
<p><%= html(perf.getJ2eeUrlTable().getNoJ2eeURLDataMessage()) %></p>
<div id="j2eeUrls"><%= data(perf.getJ2eeUrlTable().getUrlTableData()) %></div>
<p><%= related == null ? "" : link("Processing Details", related.getProcessingDetailsLink()) + " " + link("Top Servlets and JSPs", related.getTopServletsLink()) %></p>
<h2>End-User Pages</h2>
<p><%= html(perf.getEndUserUrlTable().getNoEndUserURLDataMessage()) %></p>
<div id="endUserUrls"><%= data(perf.getEndUserUrlTable().getUrlTableData()) %></div>
<form name="analyzeForm" method="post" action="<%= html(perf.getAnalyzeLink()) %>">
<input type="hidden" name="target" value="<%= html(model.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(model.getTargetType()) %>">
<input type="hidden" name="compAxis1" value="url"><% DataObjectList pages = perf.getEndUserUrlTable().getUrlTableData();
  for (int i = 0; pages != null && i < pages.getLength(); i++) { %>
<label><input type="radio" name="endUserUrls:selected" value="<%= i %>"><%= html(pages.getItem(i).selectValue(null, "analyzeCompKey")) %></label>
<input type="hidden" name="endUserUrls:comp1:<%= i %>" value="<%= html(pages.getItem(i).selectValue(null, "analyzeCompKey")) %>"><% } %>
<input type="submit" value="Analyze"></form>
<h2>Watch List</h2>
<div id="watchList"><%= data(perf.getWatchListUrlTable().getUrlTableData()) %></div>
</body></html>
