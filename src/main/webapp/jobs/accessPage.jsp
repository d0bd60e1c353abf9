<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.*" %><%--
  Create Job, Access (console/jobs/accessPage, AccessController): who may see or run the job, the
  request's "accessTableDataSource" (name, type, access level: a choice when it may be changed);
  Add (AddRowsAccessPage, jobs/addAccessPage); the tabs General and Schedule; Cancel; Submit. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  DataSet rows = (DataSet) request.getAttribute("accessTableDataSource");
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  Hashtable info = (Hashtable) request.getAttribute("info");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<% if (info != null) { %><p class="warning"><%= html(info.get("mainText")) %></p><% } %>
<form name="accessForm" method="post" action="<%= html(request.getAttribute("javax.servlet.forward.request_uri")) %>">
<button type="submit" name="event" value="onGeneralSubtab">General</button>
<button type="submit" name="event" value="onScheduleSubtab">Schedule</button> <b>Access</b>
<table id="accessTable" border="1">
<tr><th>Name</th><th>Type</th><th>Access Level</th></tr>
<% for (int r = 0; rows != null && r < rows.getLength(); r++) { DataObject row = rows.getItem(r); Object level = row.selectValue(null, "accessColumn"); %>
<tr><td><%= html(row.selectValue(null, "nameColumn")) %></td><td><%= html(row.selectValue(null, "typeColumn")) %></td>
<td><% if (Boolean.TRUE.equals(row.selectValue(null, "isAccessColumnReadOnly"))) { %><%= html(level) %><% } else { %>
<select name="accessTable:accessTypeChoice:<%= r %>"><option value="VIEW_JOB"<%= "VIEW_JOB".equals(level) ? " selected" : "" %>>View</option>
<option value="FULL_JOB"<%= "FULL_JOB".equals(level) ? " selected" : "" %>>Full</option></select><% } %></td></tr>
<% } %>
</table>
<input type="hidden" name="accessTable:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<button type="submit" name="event" value="AddRowsAccessPage">Add</button>
<button type="submit" name="event" value="cancel"><%= html(request.getAttribute("cancelText")) %></button>
<% if (!Boolean.FALSE.equals(request.getAttribute("showSubmit"))) { %><button type="submit" name="event" value="submit">Submit</button><% } %>
</form>
</body></html>
