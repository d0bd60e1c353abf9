<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.*" %><%--
  Create Job, Add Access (console/jobs/addAccessPage, AccessController): the administrators (not
  super administrators) and roles of a name (a pattern, %), the request's "addAccessTableDataSource";
  Go (GoAddAccessPage), Select (OKAddAccess) adds the chosen ones to the job's access, Cancel
  (cancelAddAccess) returns there. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  DataSet rows = (DataSet) request.getAttribute("addAccessTableDataSource");
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  Hashtable info = (Hashtable) request.getAttribute("info");
  Object type = rows == null ? null : ((DataObject) rows).selectValue(null, "searchType");
  String[][] types = { { "0", "Administrator" }, { "1", "Role" }, { "2", "All" } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<% if (info != null) { %><p class="warning"><%= html(info.get("mainText")) %></p><% } %>
<form name="addAccessForm" method="post" action="<%= html(request.getAttribute("javax.servlet.forward.request_uri")) %>">
<p>Name <input type="text" name="searchNameAddAccessPage" value="<%= html(rows == null ? null : ((DataObject) rows).selectValue(null, "searchName")) %>">
<select name="searchTypeAddAccessPage"><% for (String[] t : types) { %><option value="<%= t[0] %>"<%= t[0].equals(String.valueOf(type)) ? " selected" : "" %>><%= t[1] %></option><% } %></select>
<button type="submit" name="event" value="GoAddAccessPage">Go</button></p>
<table id="addAccessTable" border="1">
<tr><th>Select</th><th>Name</th><th>Type</th></tr>
<% for (int r = 0; rows != null && r < rows.getLength(); r++) { DataObject row = rows.getItem(r); %>
<tr><td><input type="checkbox" name="addAccessTable:selected:<%= r %>" value="true"<%= Boolean.TRUE.equals(row.selectValue(null, "selectedRow")) ? " checked" : "" %>></td>
<td><%= html(row.selectValue(null, "nameColumn")) %></td><td><%= html(row.selectValue(null, "typeColumn")) %></td></tr>
<% } %>
</table>
<input type="hidden" name="addAccessTable:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<button type="submit" name="event" value="cancelAddAccess">Cancel</button>
<button type="submit" name="event" value="OKAddAccess">Select</button>
</form>
</body></html>
