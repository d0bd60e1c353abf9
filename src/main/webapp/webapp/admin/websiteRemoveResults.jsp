<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.admin.WebsiteDelete" %><%--
  A web application removed (webapp/admin/websiteRemoveResults, WebsiteTargetController): the
  beacons that stopped watching it (defaultBean), what went wrong (errTable) or that it is gone
  (messageTable), OK back. --%><%
  WebsiteDelete removed = (WebsiteDelete)request.getAttribute("defaultBean");
  Map errors = (Map)request.getAttribute("errTable");
  Map info = (Map)request.getAttribute("messageTable");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(removed.getTitle()) %></title></head>
<body>
<h1><%= html(removed.getHeader()) %></h1>
<% for (Map m : new Map[] { errors, info }) if (m != null) for (Object k : m.keySet()) { %>
<p class="<%= html(removed.getMessageType()) %>"><b><%= html(k) %></b> <%= html(m.get(k)) %></p>
<% } %>
<%= table("beacons", removed.getWebsiteDeleteResultsTbl()) %>
<p><%= link(removed.getOkButtonLabel(), removed.getOkButtonDestination()) %></p>
</body></html>
