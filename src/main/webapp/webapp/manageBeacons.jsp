<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TargetBeacons" %><%--
  A web application's beacons (webapp/manageBeacons, TxnController): each beacon, whether it
  defines the availability, is in sync with the transactions and is up (bcnData), the links to
  manage them and to synchronize. --%><%
  TargetBeacons beacons = (TargetBeacons)request.getAttribute("bcnData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(beacons.getBeaconsHeader()) %></title></head>
<body>
<h1><%= html(beacons.getBeaconsHeader()) %>: <%= html(beacons.getTargetName()) %></h1>
<%= errors(request.getAttribute("errTable")) %>
<%= table("beacons", beacons.getTgtBcnTbl()) %>
<p><%= html(beacons.getSyncHeader()) %>: <span id="outOfSync"><%= beacons.getOutOfSync() %></span>, down: <span id="down"><%= beacons.getDown() %></span></p>
<p><%= link(beacons.getMngBcnLnkStr(), beacons.getMngBcnLnkTgt()) %> <%= link(beacons.getSyncBtnStr(), beacons.getSyncBtnDest()) %></p>
</body></html>
