<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A transaction's playback results (webapp/e2e/trace/showresults, TraceController; playBackResultsBean). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("playBackResultsBean", request.getAttribute("playBackResultsBean"), request, application) %>
</body></html>
