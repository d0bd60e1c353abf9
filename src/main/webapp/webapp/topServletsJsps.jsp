<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The J2EE containers' top servlets or JSPs (webapp/topServletsJsps, WebappE2EPerfDetailsHandler):
  their hits and times (e2eOc4jTop). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("e2eOc4jTop", request.getAttribute("e2eOc4jTop"), request, application) %>
</body></html>
