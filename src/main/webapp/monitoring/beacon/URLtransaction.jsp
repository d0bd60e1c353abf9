<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TransactionDefinition" %><%--
  A beacon's URL transaction, created or edited (monitoring/beacon/URLtransaction,
  TransactionDefinitionController): its name, URL, interval and response time thresholds
  (defaultBean); what is wrong with them (errTable); tried at the beacon's agent before it is saved (the
  test buttons come before the form's own event: beaconInteractive). --%><%
  TransactionDefinition txn = (TransactionDefinition)request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(txn.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(txn.getHeaderAndTitle()) %></h1>
<%= errors(request.getAttribute("errTable")) %>
<form name="txnForm" method="post" action="<%= html(txn.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(txn.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(txn.getTargetType()) %>">
<input type="hidden" name="mode" value="<%= html(txn.getMode()) %>"><input type="hidden" name="transactionGuid" value="<%= html(txn.getTransactionGUID()) %>"><input type="hidden" name="transactionType" value="<%= html(txn.getTransactionType()) %>">
<p>Name <input name="transactionName" value="<%= html(txn.getTransactionName()) %>"> URL <input name="url" value="<%= html(txn.getURL()) %>">
 Interval <input name="interval" value="<%= html(txn.getInterval()) %>"></p>
<p><%= html(txn.getThresholdsHeader()) %>: average response time <input name="URLThresholdsTable:averageResponseTimeWarningThreshold:0"
 value="<%= html(txn.getAverageResponseTimeWarningThreshold()) %>"> <input name="URLThresholdsTable:averageResponseTimeCriticalThreshold:0"
 value="<%= html(txn.getAverageResponseTimeCriticalThreshold()) %>">, maximum response time <input name="URLThresholdsTable:maximumResponseTimeWarningThreshold:1"
 value="<%= html(txn.getMaximumResponseTimeWarningThreshold()) %>"> <input name="URLThresholdsTable:maximumResponseTimeCriticalThreshold:1"
 value="<%= html(txn.getMaximumResponseTimeCriticalThreshold()) %>"></p>
<input type="submit" value="<%= html(txn.getApplyButtonLabel()) %>">
<button name="event" value="event_http_ping"><%= html(txn.getTestResponseButtonLabel()) %></button>
<input type="hidden" name="event" value="<%= html(txn.getApplyEvent()) %>"> <%= link(txn.getCancelButtonLabel(), txn.getCancelButtonDestination()) %>
</form>
</body></html>
