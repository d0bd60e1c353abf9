<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The sign-on to the application server whose trace is fetched (webapp/e2e/trace/iasdmsloginpage,
  IASBasicAuthController): its host, port and user (iasdmsCredsData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("iasdmsCredsData", request.getAttribute("iasdmsCredsData"), request, application) %>
</body></html>
