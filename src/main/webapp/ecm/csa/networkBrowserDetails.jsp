<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.csa.NetworkDetailsBean" %><%--
  A client's network and browser (console/ecm/csa/networkBrowserDetails?target=..&key1=..&key2=..,
  NetworkDetailsController, from the client's configuration): networkDetailsBean's values. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% NetworkDetailsBean bean = (NetworkDetailsBean) request.getAttribute("networkDetailsBean");
  String[][] network = { { "IP Address", bean.getIpAddress() }, { "Effective IP Address", bean.getEffIPAddress() },
    { "Subnet", bean.getSubnet() }, { "Latency (ms)", "" + bean.getLatency() }, { "Bandwidth (Kbps)", "" + bean.getBandwidth() } };
  String[][] browser = { { "Browser", bean.getBrowser() }, { "Java Virtual Machine", bean.getJvm() },
    { "Proxy Server", bean.getProxy() }, { "Proxy Exceptions", bean.getBrowserProxyExceptions() },
    { "Cache Size", "" + bean.getBrowserCacheSize() }, { "Cache Update Frequency", bean.getBrowserCacheUpdateFrequency() },
    { "HTTP 1.1 Support", bean.getBrowserHTTP11Support() } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Network and Browser: <%= html(bean.getClientName()) %></title></head>
<body>
<p><a href="<%= html(bean.getBreadDest()) %>"><%= html(bean.getBreadText()) %></a></p>
<h1>Network and Browser: <%= html(bean.getClientName()) %></h1>
<p>Collected <%= html(bean.getCapturedTime()) %></p>
<h2 id="NETWORK">Network</h2>
<table><% for (String[] d : network) { %><tr><th><%= d[0] %></th><td><%= html(d[1]) %></td></tr>
<% } %></table>
<h2 id="BROWSER">Browser</h2>
<table><% for (String[] d : browser) { %><tr><th><%= d[0] %></th><td><%= html(d[1]) %></td></tr>
<% } %></table>
</body></html>
