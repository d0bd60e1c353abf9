<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A traced component's calls (webapp/e2e/trace/traceNodeStack, TraceController; e2ePlaybackData,
  j2eeNodeStackProxy). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("e2ePlaybackData", request.getAttribute("e2ePlaybackData"), request, application) %>
</body></html>
