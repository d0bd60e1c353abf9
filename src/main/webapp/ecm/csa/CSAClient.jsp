<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.csa.CSAClientBean,oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  A client's configuration (console/ecm/csa/CSAClient?target=..&key1=..&key2=.., CSAClientController, from Client
  Configurations): clientBean's details of the client, its software, cookies and custom values, and the links
  to the details pages. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% CSAClientBean bean = (CSAClientBean) request.getAttribute("clientBean");
  ServletRenderingContext rc = new ServletRenderingContext(pageContext);
  String[][] details = {
    { "Host", bean.getHostName() }, { "Domain", bean.getDomain() }, { "OS User Name", bean.getUserName() },
    { "Applet URL", bean.getAppURL() }, { "Collected", bean.getTimeStamp() }, { "IP Address", bean.getIpAddr() },
    { "Latency (ms)", "" + bean.getLatency() }, { "Bandwidth (Kbps)", "" + bean.getBandwidth() },
    { "Browser", bean.getBrowser() }, { "Proxy Server", bean.getProxyServer() },
    { "Operating System", bean.getOperatingSystem() }, { "System Configuration", bean.getSystemConfig() },
    { "Machine Architecture", bean.getMachineArchitecture() }, { "Hardware Provider", bean.getHardwareProvider() },
    { "CPUs", "" + bean.getNumCPUS() }, { "Total Memory (MB)", "" + bean.getMemSize() },
    { "Available Memory", bean.getAvailMem() }, { "Total Disk Space (GB)", "" + bean.getDiskSize() },
    { "Available Disk Space", bean.getAvailDisk() } };
  String[][] links = { { bean.getHwDetailsLink(), "Hardware" }, { bean.getOsDetailsLink(), "Operating System" },
    { bean.getOsPatchesLink(), "Operating System Patches" }, { bean.getNetworkDetailsLink(), "Network" },
    { bean.getBrowserDetailsLink(), "Browser" } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getPageHeader()) %></title></head>
<body>
<p><a href="<%= html(bean.getBreadDest()) %>"><%= html(bean.getBreadText()) %></a></p>
<h1><%= html(bean.getPageHeader()) %></h1>
<table id="details"><% for (String[] d : details) { %><tr><th><%= d[0] %></th><td><%= html(d[1]) %></td></tr>
<% } %></table>
<p><% for (String[] l : links) { %><a href="<%= html(l[0]) %>"><%= l[1] %></a> <% } %></p>
<form name="clientForm" method="post" action="CSAClient">
<input type="hidden" name="target" value="<%= html(bean.getDisplayName()) %>">
<% String[] keys = { bean.getTargetKey1(), bean.getTargetKey2(), bean.getTargetKey3() };
   for (int i = 0; i < keys.length; i++) if (keys[i] != null) { %><input type="hidden" name="key<%= i + 1 %>" value="<%= html(keys[i]) %>">
<% } %>
<h2>Software</h2>
<% UINode t = bean.getSoftwareTable(); if (t != null) t.render(rc); %>
<h2>Cookies</h2>
<% t = bean.getCookieTable(); if (t != null) t.render(rc); %>
<h2>Configuration Options (<%= bean.getNumCustomProps() %>)</h2>
<% t = bean.getCustomTable(); if (t != null) t.render(rc); %>
</form>
</body></html>
