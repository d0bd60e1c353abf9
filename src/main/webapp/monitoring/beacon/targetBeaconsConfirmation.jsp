<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TargetBeaconsConfirmation" %><%--
  A web application's beacons added, removed or synchronized (monitoring/beacon/targetBeaconsConfirmation,
  BeaconController): each beacon, its result and, when its agent failed, why (defaultBean), or
  what went wrong (errTable, its keys errTitle and errMsg); OK goes back. --%><%
  TargetBeaconsConfirmation conf = (TargetBeaconsConfirmation)request.getAttribute("defaultBean");
  Map err = (Map)request.getAttribute("errTable");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(conf.getTargetName()) %></title></head>
<body>
<h1><%= html(conf.getTargetName()) %></h1>
<%= err == null || err.isEmpty() ? "" : "<div id=\"error\"><b>" + html(err.get(request.getAttribute("errTitle"))) + "</b> "
    + html(err.get(request.getAttribute("errMsg"))) + "</div>" %>
<% if ("true".equals(conf.getContentVisible())) { %><%= table("beacons", conf.getTgtBcnConfTbl()) %><% } %>
<p><%= link(conf.getOkButtonLabel(), conf.getOkButtonDestination()) %></p>
</body></html>
