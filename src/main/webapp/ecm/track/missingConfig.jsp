<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.track.MissingConfigBean,oracle.sysman.eml.ecm.track.MissingConfigResultUI" %><%--
  Configuration collection status (console/ecm/track/missingConfig, MissingConfigController): the hosts
  whose configuration is missing or failed (missingConfigBean's data source); Refresh Host captures
  the selected host's configuration, Refresh Multiple Hosts starts the update wizard for all. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  MissingConfigBean bean = (MissingConfigBean) request.getAttribute("missingConfigBean");
  MissingConfigResultUI rows = bean.getUiDataSource();
  String[] names = rows.getColumnNames();
  boolean buttons = "true".equals(request.getAttribute("enableButtons"));
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getString("TITLE_COLLECTION_STATUS")) %></title></head>
<body>
<h1><%= html(bean.getString("HDR_COLLECTION_STATUS")) %></h1>
<p><%= html(bean.getString("MSG_COLLECTION_STATUS")) %></p>
<h2><%= html(bean.getString("HDR_MISSING_CONFIGURATION")) %></h2>
<form name="missingConfigForm" method="post" action="missingConfig">
<table id="missingConfigResult" border="1">
<tr><th><%= html(bean.getString("MSG_SELECT_ROW")) %></th><% for (String n : names) { %><th><%= html(n) %></th><% } %></tr>
<% for (int r = 0; r < rows.getRowCount(); r++) { %><tr><td><input type="radio" name="missingConfigResult:selected" value="<%= r %>"<%= r == 0 ? " checked" : "" %>></td><%
     for (int c = 0; c < names.length; c++) { String url = rows.getUrlAt(r, c); %><td><%
       if (url != null) { %><a href="<%= html(url) %>"><%= html(rows.getDataAt(r, c)) %></a><% } else { %><%= html(rows.getDataAt(r, c)) %><% } %></td><% } %></tr>
<% } if (rows.getRowCount() == 0) { %><tr><td colspan="<%= names.length + 1 %>"><%= html(bean.getString("MSG_NO_ITEMS_FOUND")) %></td></tr><% } %>
</table>
<% if (rows.getRowCount() > 0) { %><button type="submit" name="event" value="refresh"><%= html(bean.getString("BTN_REFRESH_HOST_CONFIGURATION")) %></button><% } %>
<% if (buttons) { %><button type="submit" name="event" value="refreshAll"><%= html(bean.getString("BTN_REFRESH_ALL_HOSTS")) %></button><% } %>
</form>
<p><%= html(bean.getString("LBL_PAGE_REFRESHED_AT")) %> <%= html(bean.getRefreshedAt()) %></p>
<p><a href="<%= request.getContextPath() %>/console/functions">Deployments</a></p>
</body></html>
