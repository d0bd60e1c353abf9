<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A URL's processing details (webapp/webappURLCallStack, WebappProcessingDetailsHandler): the calls of
  the URL, servlets to SQL, with their times (processingDetailsData), related links. --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("pageLevelError", request.getAttribute("pageLevelError"), request, application) %>
<%= bean("processingDetailsData", request.getAttribute("processingDetailsData"), request, application) %>
<%= bean("urlRelatedLinksData", request.getAttribute("urlRelatedLinksData"), request, application) %>
</body></html>
