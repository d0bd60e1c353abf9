<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The collection of the web application's OC4Js' or web caches' performance data (webapp/webappURLConf,
  WebappE2EConfigHandler): each component, its agent, whether it collects and how often (e2eConfig). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("e2eConfig", request.getAttribute("e2eConfig"), request, application) %>
</body></html>
