<%@ page contentType="text/html;charset=UTF-8" %><%--
  A job parameter's whole value (console/jobs/largeParam, JobsController, from a truncated or large value's
  link in an execution's summary, jobs/results): "header" (the parameter's name), "largeValue". --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<pre id="value"><%= html(request.getAttribute("largeValue")) %></pre>
<p><a href="<%= request.getContextPath() %>/console/jobs/jobsTable">Jobs</a></p>
</body></html>
