<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.sysman.eml.target.TargetSelectionData,oracle.cabo.ui.data.*" %><%--
  Search and Select: Targets (console/target/targetSelection$targetSearchId=..., TargetSelectionController,
  opened by a page that put its search bean in the session, such as a job's Add targets): the request's
  "defaultBean" (TargetSelectionData): the target types offered, Go (search) lists the targets of the
  type and name (a pattern, * or %) with their host (a group type: those with a member of the member type
  and name, when the group's member types are known); Select (Add) hands the chosen ones to the page
  that opened the search, Cancel returns there. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  TargetSelectionData tsd = (TargetSelectionData) request.getAttribute("defaultBean");
  boolean lost = tsd == null || Boolean.TRUE.equals(tsd.getCacheLossData().selectValue(null, "showCacheLoss"));
  DataObject table = lost ? null : tsd.getTableData();
  DataObjectList rows = table == null ? null : (DataObjectList) table.selectValue(null, "tableDataKey");
  boolean multiple = !lost && "multSel".equals(tsd.getTableSelection());
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Search and Select: Targets</title></head>
<body>
<h1>Search and Select: Targets</h1>
<% if (lost) { %><p class="error">The search has expired. <a href="<%= html(tsd == null ? null : tsd.getCacheLossData().selectValue(null, "restartDest")) %>">Start again</a></p><% } else { %>
<form name="targetSelectionForm" method="post" action="<%= html(request.getContextPath() + "/console/target/targetSelection") %>">
<input type="hidden" name="targetSearchId" value="<%= html(request.getParameter("targetSearchId")) %>">
<p>Target Type <select name="targetType"><% for (Object o : tsd.getTargetTypes()) { Map type = (Map) o; %>
<option value="<%= html(type.get("value")) %>"<%= type.get("selected") != null ? " selected" : "" %>><%= html(type.get("text")) %></option><% } %></select>
Target Name <input type="text" name="targetName" value="<%= html(tsd.getTargetName()) %>">
<% if (tsd.getShowByMembers()) { %>Member Type <select name="childType"><% for (Object o : tsd.getChildTypes()) { Map type = (Map) o; %>
<option value="<%= html(type.get("value")) %>"<%= type.get("selected") != null ? " selected" : "" %>><%= html(type.get("text")) %></option><% } %></select>
Member Name <input type="text" name="childName" value="<%= html(request.getParameter("childName")) %>"><% } else { %>
<input type="hidden" name="childType" value=""><% } %>
<button type="submit" name="event" value="search">Go</button></p>
<table id="availableTargetsTable" border="1">
<tr><th>Select</th><th>Name</th><th>Type</th><th>Host</th></tr>
<% for (int r = 0; rows != null && r < rows.getLength(); r++) { DataObject row = rows.getItem(r); boolean on = "true".equals(row.selectValue(null, "selected")); %>
<tr><td><input type="<%= multiple ? "checkbox" : "radio" %>" name="availableTargetsTable:selected<%= multiple ? ":" + r : "" %>" value="<%= multiple ? "true" : String.valueOf(r) %>"<%= on ? " checked" : "" %>></td>
<td><%= html(row.selectValue(null, "targetName")) %></td><td><%= html(row.selectValue(null, "targetType")) %></td>
<td><%= html(row.selectValue(null, "hostName")) %></td></tr>
<% } %>
</table>
<input type="hidden" name="availableTargetsTable:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<button type="submit" name="event" value="cancel">Cancel</button>
<button type="submit" name="event" value="Add">Select</button>
</form>
<% } %>
</body></html>
