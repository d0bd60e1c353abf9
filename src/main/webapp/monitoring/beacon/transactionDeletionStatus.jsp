<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TransactionDeletionStatus" %><%--
  A beacon's transaction removed, or why not (monitoring/beacon/transactionDeletionStatus,
  TransactionDefinitionController): before: the question, OK removes the transaction
  (transactionGuid, okEvent) (messageTable); after: what went wrong (errTable); the way back. --%><%
  TransactionDeletionStatus status = (TransactionDeletionStatus)request.getAttribute("defaultBean");
  Map message = (Map)(request.getAttribute("errTable") != null ? request.getAttribute("errTable") : request.getAttribute("messageTable"));
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(status.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(status.getHeaderAndTitle()) %></h1>
<% if (message != null) { %><div id="<%= html(status.getMessageType()) %>"><b><%= html(message.get("titleText")) %></b> <%= html(message.get("mainText")) %></div><% } %>
<form name="deleteForm" method="post" action="<%= html(status.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(status.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(status.getTargetType()) %>">
<input type="hidden" name="transactionGuid" value="<%= html(status.getTransactionGUID()) %>"><input type="hidden" name="event" value="<%= html(status.getOkEvent()) %>">
<% if ("true".equals(status.getIsRendered())) { %><input type="submit" value="<%= html(status.getOkButtonLabel()) %>"> <% } %><%= link(status.getButtonLabel(), status.getButtonDestination()) %>
</form>
</body></html>
