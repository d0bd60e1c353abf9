<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A traced URL's J2EE components and their times (webapp/e2e/trace/tracedetails, TraceController;
  e2ePlaybackData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("e2ePlaybackData", request.getAttribute("e2ePlaybackData"), request, application) %>
</body></html>
