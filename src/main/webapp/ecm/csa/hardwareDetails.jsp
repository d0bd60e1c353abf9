<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.csa.HardwareDetailsBean,oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  A client's hardware (console/ecm/csa/hardwareDetails?target=..&key1=..&key2=.., HardwareDetailsController, from the
  client's configuration): hardwareDetailsBean's values and its CPUs, I/O devices and network interface cards. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% HardwareDetailsBean bean = (HardwareDetailsBean) request.getAttribute("hardwareDetailsBean");
  ServletRenderingContext rc = new ServletRenderingContext(pageContext);
  String[][] details = { { "System Configuration", bean.getSystemConfiguration() },
    { "Machine Architecture", bean.getMachineArchitecture() }, { "Hardware Provider", bean.getHardwareProvider() },
    { "CPUs", "" + bean.getNumberOfCPUs() }, { "Total Memory (MB)", "" + bean.getMemorySize() },
    { "Available Memory", bean.getAvailMemory() }, { "Total Disk Space (GB)", "" + bean.getTotalLocalDiskSpace() },
    { "Available Disk Space", bean.getAvailLocalDiskSpace() }, { "I/O Devices", "" + bean.getNumberOfIODevices() },
    { "BIOS", bean.getBios() } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Hardware: <%= html(bean.getClientName()) %></title></head>
<body>
<p><a href="<%= html(bean.getBreadDest()) %>"><%= html(bean.getBreadText()) %></a></p>
<h1>Hardware: <%= html(bean.getClientName()) %></h1>
<p>Collected <%= html(bean.getCapturedTime()) %></p>
<table><% for (String[] d : details) { %><tr><th><%= d[0] %></th><td><%= html(d[1]) %></td></tr>
<% } %><% if (bean.getShowClockFrequency()) { %><tr><th>Clock Frequency (MHz)</th><td><%= html(bean.getClockFrequency()) %></td></tr>
<% } %><% if (bean.getShowNumberOfCPUBoards()) { %><tr><th>CPU Boards</th><td><%= html(bean.getNumberOfCPUBoards()) %></td></tr>
<% } %></table>
<form name="hardwareForm" method="post" action="hardwareDetails">
<input type="hidden" name="target" value="<%= html(bean.getClientName()) %>">
<% String[] keys = { bean.getCustomKey1(), bean.getCustomKey2(), bean.getCustomKey3() };
   for (int i = 0; i < keys.length; i++) if (keys[i] != null) { %><input type="hidden" name="key<%= i + 1 %>" value="<%= html(keys[i]) %>">
<% } %>
<h2>CPUs</h2>
<% UINode t = bean.getCpuTable(); if (t != null) t.render(rc); %>
<h2>I/O Devices</h2>
<% t = bean.getIoDevicesTable(); if (t != null) t.render(rc); %>
<h2>Network Interface Cards</h2>
<% t = bean.getNetworkInterfacesTable(); if (t != null) t.render(rc); %>
</form>
</body></html>
