<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A trace loaded from a file (webapp/e2e/trace/testdataupload, TraceController: traceDataFile, ecid,
  name): its URLs and times (e2ePlaybackData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("e2ePlaybackData", request.getAttribute("e2ePlaybackData"), request, application) %>
</body></html>
