<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The analysis of the end users' response times (webapp/analyzeReports, EndUserAnalyzeController; from
  webapp/analyze): the header, the times by the chosen axis for the chosen items (eumAnalyzeUIData), or
  the error (nodeValue errNode, errorMessage). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if ("errNode".equals(request.getAttribute("nodeValue"))) { %><div id="error"><%= html(request.getAttribute("errorMessage")) %></div><% } %>
<%= bean("eumAnalyzeUIData", request.getAttribute("eumAnalyzeUIData"), request, application) %>
</body></html>
