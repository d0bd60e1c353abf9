<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The results a transaction's playback posts (webapp/e2e/trace/postresults, TraceController): its pages'
  browser times (playBackResultsBean) or its trace (e2ePlaybackData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("playBackResultsBean", request.getAttribute("playBackResultsBean"), request, application) %>
<%= bean("e2ePlaybackData", request.getAttribute("e2ePlaybackData"), request, application) %>
</body></html>
