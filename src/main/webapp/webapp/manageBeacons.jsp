<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TargetBeacons" %><%--
  A web application's beacons (webapp/manageBeacons, TxnController): each beacon, whether it
  defines the availability, is in sync with the transactions and is up (bcnData), the links to
  manage them; the chosen one (BeaconTable) synchronized or its performance (targetBeaconsConfirmation). --%><%
  TargetBeacons beacons = (TargetBeacons)request.getAttribute("bcnData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(beacons.getBeaconsHeader()) %></title></head>
<body>
<h1><%= html(beacons.getBeaconsHeader()) %>: <%= html(beacons.getTargetName()) %></h1>
<%= errors(request.getAttribute("errTable")) %>
<form name="beaconsForm" method="post" action="<%= html(beacons.getSyncBtnDest()) %>">
<input type="hidden" name="target" value="<%= html(beacons.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(beacons.getTargetType()) %>">
<%= formTable("BeaconTable", beacons.getTgtBcnTbl()) %>
<p><%= html(beacons.getSyncHeader()) %>: <span id="outOfSync"><%= beacons.getOutOfSync() %></span>, down: <span id="down"><%= beacons.getDown() %></span></p>
<p><%= link(beacons.getMngBcnLnkStr(), beacons.getMngBcnLnkTgt()) %> <button name="event" value="sync"><%= html(beacons.getSyncBtnStr()) %></button>
<button name="event" value="perf_details"><%= html(beacons.getPerfBtnStr()) %></button></p>
</form>
</body></html>
