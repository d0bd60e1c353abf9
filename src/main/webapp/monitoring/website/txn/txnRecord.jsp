<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  Create a transaction, step 2 of 5 (monitoring/website/txn/txnRecord): its steps as the recorder (a host
  program: its button opens txnRecorder, which hands it its parameters) sends them (rec_status, rec_txn: nsteps=N&url0=...&mod0=...);
  Next (value 3). --%><%
  TxnWizardNavData nav = (TxnWizardNavData)request.getAttribute("txnWizNavData");
  TransactionData txn = (TransactionData)request.getAttribute("txnData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(nav == null ? "" : nav.getTitle()) %></title></head>
<body>
<h1><%= html(nav == null ? "" : nav.getHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<% if (nav != null) { %><p><button type="button" onclick="<%= html(nav.getTxnRecURLScript()) %>"><%= html(nav.getTxnRecURLText()) %></button></p><% } %>
<form id="wizard" method="post" action="<%= request.getContextPath() %>/console/monitoring/website/txn/txnRecord">
<input type="hidden" name="target" value="<%= html(request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= html(request.getParameter("type")) %>">
<input type="hidden" name="edit" value="<%= nav == null ? "false" : nav.getIsEditStr() %>">
<p>Recorded steps <textarea name="rec_txn" cols="80"></textarea><input type="hidden" name="rec_status" value="0"></p>
<input type="hidden" name="source" value="txnWizNav"><input type="hidden" name="value" value="3">
<button name="event" value="goto">Next</button> <button name="event" value="doReturn">Cancel</button>
</form>
</body></html>
