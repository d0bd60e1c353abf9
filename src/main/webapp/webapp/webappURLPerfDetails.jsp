<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A URL's performance in the J2EE containers (webapp/webappURLPerfDetails, WebappURLPerfDetailsHandler):
  the URL (urlDisplayString), its times by component and their chart (urlPerfDetailsData,
  correlateChartData), its related links (urlRelatedLinksData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("pageLevelError", request.getAttribute("pageLevelError"), request, application) %>
<%= bean("urlPerfDetailsData", request.getAttribute("urlPerfDetailsData"), request, application) %>
<%= bean("correlateChartData", request.getAttribute("correlateChartData"), request, application) %>
<%= bean("urlRelatedLinksData", request.getAttribute("urlRelatedLinksData"), request, application) %>
</body></html>
