<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.sql.SqlQueryBean,oracle.sysman.eml.ecm.sql.SqlQueryResultUI,java.util.Map" %><%--
  The SQL query page (console/ecm/sql, SqlQueryControl): a SELECT statement on the repository (the user's
  view connection) and its result (defaultBean's SqlQueryResultUI); any other statement is refused (errors). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  SqlQueryBean bean = (SqlQueryBean) request.getAttribute("defaultBean");
  SqlQueryResultUI rows = bean.getSqlQueryResult();
  Map errors = (Map) request.getAttribute("errors");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>SQL Query</title></head>
<body>
<h1>SQL Query</h1>
<% if (errors != null && !errors.isEmpty()) { %><p id="error"><b><%= html(errors.get("titleText")) %></b> <%= html(errors.get("mainText")) %></p><% } %>
<form name="sqlForm" method="post" action="<%= html(bean.getContextPath()) %>ecm/sql">
<textarea name="sqlQueryText" rows="<%= bean.getTextRows() %>" cols="<%= bean.getTextColumns() %>"><%= html(bean.getSqlQueryText()) %></textarea>
<button type="submit" name="event" value="doSql">Search</button>
</form>
<% if (rows != null && rows.getColumnNames() != null) { String[] names = rows.getColumnNames(); %>
<table id="result" border="1">
<tr><% for (String n : names) { %><th><%= html(n) %></th><% } %></tr>
<% for (int r = 0; r < rows.getRowCount(); r++) { %><tr><% for (int c = 0; c < names.length; c++) { %><td><%= html(rows.getDataAt(r, c)) %></td><% } %></tr>
<% } %></table>
<% } %>
<p><a href="<%= html(bean.getContextPath()) %>functions">Deployments</a></p>
</body></html>
