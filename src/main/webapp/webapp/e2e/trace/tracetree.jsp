<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The tree of a trace's calls (webapp/e2e/trace/tracetree, TraceController; traceTree). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("traceTree", request.getAttribute("traceTree"), request, application) %>
</body></html>
