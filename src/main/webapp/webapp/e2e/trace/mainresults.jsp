<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A transaction's or URL's trace (webapp/e2e/trace/mainresults, TraceController): the URLs with their
  browser and server times, or the message that there is no trace (e2ePlaybackData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("e2ePlaybackData", request.getAttribute("e2ePlaybackData"), request, application) %>
</body></html>
