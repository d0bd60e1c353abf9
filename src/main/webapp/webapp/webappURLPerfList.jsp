<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A URL's slowest servlets, JSPs, EJB methods or JDBC calls (webapp/webappURLPerfList,
  WebappURLPerfListHandler): the URL, its components' times (urlPerfDetailsData), related links. --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("pageLevelError", request.getAttribute("pageLevelError"), request, application) %>
<%= bean("urlPerfDetailsData", request.getAttribute("urlPerfDetailsData"), request, application) %>
<%= bean("urlRelatedLinksData", request.getAttribute("urlRelatedLinksData"), request, application) %>
</body></html>
