<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The correlation of a URL's or component's performance with the components' metrics
  (webapp/webappCorrelatePerf, WebappCorrelationPageHandler): the item (correlateId), the metrics to choose
  (correlatePageData), the chart (correlateChartData) and its summary (correlateSummaryData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("correlateId", request.getAttribute("correlateId"), request, application) %>
<%= bean("correlatePageData", request.getAttribute("correlatePageData"), request, application) %>
<%= bean("correlateChartData", request.getAttribute("correlateChartData"), request, application) %>
<%= bean("correlateSummaryTitle", request.getAttribute("correlateSummaryTitle"), request, application) %>
<%= bean("correlateSummaryData", request.getAttribute("correlateSummaryData"), request, application) %>
</body></html>
