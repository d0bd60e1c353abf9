<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A playback's results without a server trace (monitoring/website/txn/playbackresults, TraceController):
  its pages' browser times, their average, maximum and total, or why there is no trace (playBackResultsBean). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("playBackResultsBean", request.getAttribute("playBackResultsBean"), request, application) %>
</body></html>
