<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.cabo.ui.data.*,oracle.sysman.eml.target.*" %><%--
  A group's members (console/target/compTargetComponents, GroupController, the Members subtab of the
  group's home page): each member's availability, alerts and policy violations (compositeMemberDetails,
  compositeMemberTableData) and the member types to show (targetTypes; event=viewType, typeChoice). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static String link(Object text, Object dest)
  {
    return dest == null ? html(text) : "<a href=\"" + html(dest) + "\">" + html(text) + "</a>";
  }
  static Object v(DataObject d, String key)
  {
    return d == null ? null : d.selectValue(null, key);
  }
%><% GroupHomePageModel model = (GroupHomePageModel) request.getAttribute("viewModel");
  DataObject details = (DataObject) request.getAttribute("compositeMemberDetails");
  DataObjectList rows = (DataObjectList) v(details, "compositeMemberTableData");
  DataObjectList types = (DataObjectList) v(details, "targetTypes"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<h1 id="target"><%= html(model.getTargetName()) %></h1>
<% DataObjectList tabs = (DataObjectList) request.getAttribute("subTabList");
   for (int i = 0; tabs != null && i < tabs.getLength(); i++) { DataObject t = tabs.getItem(i); %>
<%= link(v(t, "name"), v(t, "dest")) %><% } %>
<form method="post" action="<%= html(model.getRefreshLink()) %>">
<select name="typeChoice"><% for (int i = 0; types != null && i < types.getLength(); i++) { %>
<option value="<%= html(v(types.getItem(i), "value")) %>"><%= html(v(types.getItem(i), "text")) %></option><% } %>
</select><button type="submit" name="event" value="viewType">Go</button>
</form>
<table id="members">
<tr><th>Name</th><th>Status</th><th>Critical</th><th>Warning</th><th>Policy Violations</th><th>Type</th></tr>
<% for (int i = 0; rows != null && i < rows.getLength(); i++) { DataObject r = rows.getItem(i); %>
<tr><td><%= link(v(r, "targetName"), v(r, "targetDest")) %></td><td><%= html(v(r, "availShortDesc")) %></td>
<td><%= html(v(r, "criticalCountName")) %></td><td><%= html(v(r, "warningCountName")) %></td>
<td><%= html(v(r, "policyViolationsCountName")) %></td><td><%= html(v(r, "typeName")) %></td></tr>
<% } %>
</table>
</body></html>
