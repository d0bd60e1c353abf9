<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A SQL statement's performance in a URL (webapp/webappURLSqlPerf, WebappURLComponentPerfHandler): the URL
  and statement, its times and chart (urlComponentPerfData, correlateChartData), related links. --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("pageLevelError", request.getAttribute("pageLevelError"), request, application) %>
<%= bean("urlComponent", request.getAttribute("urlComponent"), request, application) %>
<%= bean("urlComponentPerfData", request.getAttribute("urlComponentPerfData"), request, application) %>
<%= bean("correlateChartData", request.getAttribute("correlateChartData"), request, application) %>
<%= bean("urlRelatedLinksData", request.getAttribute("urlRelatedLinksData"), request, application) %>
</body></html>
