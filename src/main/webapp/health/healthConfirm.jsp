<%@ page contentType="text/html;charset=UTF-8" %><%--
  The confirmation of a deletion on a Management System health page (HealthConfirmBeanInfo): its
  question, OK (the deletion) and Cancel (back to the page). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("confirmHeader")) %></title></head>
<body>
<h1 id="confirmHeader"><%= html(request.getAttribute("confirmHeader")) %></h1>
<p id="confirmMsg"><%= html(request.getAttribute("confirmMsg")) %></p>
<p><a href="<%= html(request.getAttribute("okDest")) %>">OK</a> | <a href="<%= html(request.getAttribute("cancelDest")) %>">Cancel</a></p>
</body></html>
