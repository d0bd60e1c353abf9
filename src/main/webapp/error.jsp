<%@ page contentType="text/html;charset=UTF-8" %><%--
  The page of a page handler's error (PageForward "error"): the request's errorTable, a table of
  titleText and mainText (ControllerUtil). --%><%!
  static String text(Object table, String key)
  {
    Object v = (table instanceof java.util.Map) ? ((java.util.Map) table).get(key) : null;
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;");
  }
%><% Object errors = request.getAttribute("errorTable"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Error</title></head>
<body>
<h1>Error <%= text(errors, "titleText") %></h1>
<p><%= text(errors, "mainText") %></p>
</body></html>
