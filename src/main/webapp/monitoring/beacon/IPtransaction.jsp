<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TransactionDefinition" %><%--
  A beacon's host (IP) transaction, created or edited (monitoring/beacon/IPtransaction,
  TransactionDefinitionController): its name, host, interval, packets, time to live, time-out and
  thresholds of response time, packet loss and hops (defaultBean); what is wrong (errTable); tried at the beacon's agent before it is saved (the test
  buttons come before the form's own event: beaconInteractive). --%><%
  TransactionDefinition txn = (TransactionDefinition)request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(txn.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(txn.getHeaderAndTitle()) %></h1>
<%= errors(request.getAttribute("errTable")) %>
<form name="txnForm" method="post" action="<%= html(txn.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(txn.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(txn.getTargetType()) %>">
<input type="hidden" name="mode" value="<%= html(txn.getMode()) %>"><input type="hidden" name="transactionGuid" value="<%= html(txn.getTransactionGUID()) %>"><input type="hidden" name="transactionType" value="<%= html(txn.getTransactionType()) %>">
<p>Name <input name="transactionName" value="<%= html(txn.getTransactionName()) %>"> Host <input name="ipAddress" value="<%= html(txn.getIPAddress()) %>">
 Interval <input name="interval" value="<%= html(txn.getInterval()) %>"> Packets <input name="numberOfPackets" value="<%= html(txn.getNumberOfPackets()) %>">
 Time to live <input name="maximumTimeToLive" value="<%= html(txn.getMaximumTimeToLive()) %>"> Time-out <input name="timeout" value="<%= html(txn.getTimeout()) %>"></p>
<p><%= html(txn.getThresholdsHeader()) %>: response time <input name="IPThresholdsTable:responseWarningThreshold:0" value="<%= html(txn.getResponseTimeWarningThreshold()) %>">
 <input name="IPThresholdsTable:responseCriticalThreshold:0" value="<%= html(txn.getResponseTimeCriticalThreshold()) %>">, packet loss
 <input name="IPThresholdsTable:packetsWarningThreshold:1" value="<%= html(txn.getPacketLossWarningThreshold()) %>">
 <input name="IPThresholdsTable:packetsCriticalThreshold:1" value="<%= html(txn.getPacketLossCriticalThreshold()) %>">, hops
 <input type="checkbox" name="IPThresholdsTable:numberOfHops:2" value="on"<%= txn.getNumberOfHopsSelection() ? " checked" : "" %>>
 <input name="IPThresholdsTable:hopsWarningThreshold:2" value="<%= html(txn.getNumberOfHopsWarningThreshold()) %>">
 <input name="IPThresholdsTable:hopsCriticalThreshold:2" value="<%= html(txn.getNumberOfHopsCriticalThreshold()) %>"></p>
<input type="submit" value="<%= html(txn.getApplyButtonLabel()) %>">
<button name="event" value="event_ping"><%= html(txn.getTestResponseButtonLabel()) %></button>
<button name="event" value="event_traceroute"><%= html(txn.getTestRouteButtonLabel()) %></button>
<input type="hidden" name="event" value="<%= html(txn.getApplyEvent()) %>"> <%= link(txn.getCancelButtonLabel(), txn.getCancelButtonDestination()) %>
</form>
</body></html>
