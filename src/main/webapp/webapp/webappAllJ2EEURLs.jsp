<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  Every URL the J2EE containers served (webapp/webappAllJ2EEURLs, WebappAllJ2EEURLsHandler): the URLs'
  hits and times (j2eeUrlTable). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("j2eeUrlTable", request.getAttribute("j2eeUrlTable"), request, application) %>
</body></html>
