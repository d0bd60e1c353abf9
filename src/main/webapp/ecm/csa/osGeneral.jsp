<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.csa.OSGeneralBean,oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  A client's operating system: its properties (console/ecm/csa/osGeneral?target=..&key1=..&key2=.., OSGeneralController,
  from the client's configuration and its operating system pages): osGeneralBean. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% OSGeneralBean bean = (OSGeneralBean) request.getAttribute("osGeneralBean");
  String[][] details = { { "Operating System", bean.getOs() }, { "Vendor", bean.getOsVendor() },
    { "Distributor Version", bean.getOsDistributorVersion() }, { "Maximum Swap Space (MB)", "" + bean.getMaxSwapSpace() },
    { "Maximum Process Virtual Memory (MB)", "" + bean.getMaxVM() }, { "Time Zone", bean.getTimezone() } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Operating System: <%= html(bean.getClientName()) %></title></head>
<body>
<p><a href="<%= html(bean.getBreadDest()) %>"><%= html(bean.getBreadText()) %></a></p>
<h1>Operating System: <%= html(bean.getClientName()) %></h1>
<p><a href="<%= html(bean.getGeneralDest()) %>">General</a> <a href="<%= html(bean.getFsDest()) %>">File Systems</a>
<a href="<%= html(bean.getPatchesDest()) %>">Patches</a></p>
<p>Collected <%= html(bean.getCapturedTime()) %></p>
<table><% for (String[] d : details) { %><tr><th><%= d[0] %></th><td><%= html(d[1]) %></td></tr>
<% } %></table>
<form name="osForm" method="post" action="osGeneral">
<input type="hidden" name="target" value="<%= html(bean.getClientName()) %>">
<% String[] keys = { bean.getCustomKey1(), bean.getCustomKey2(), bean.getCustomKey3() };
   for (int i = 0; i < keys.length; i++) if (keys[i] != null) { %><input type="hidden" name="key<%= i + 1 %>" value="<%= html(keys[i]) %>">
<% } %>
<h2>Properties</h2>
<% UINode t = bean.getPropsTable(); if (t != null) t.render(new ServletRenderingContext(pageContext)); %>
</form>
</body></html>
