<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.ManageTransactions" %><%--
  A web application's transactions (monitoring/website/txn/manageTransactions, TxnWizardController):
  each transaction and its state (txnListBean), the form that creates, views, edits, starts or stops
  monitoring, removes, synchronizes, sets the beacons' collection (manageSettings), plays a transaction or makes it the availability transaction (event). --%><%
  ManageTransactions txns = (ManageTransactions)request.getAttribute("txnListBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(txns == null ? "" : txns.getBrowserTitle()) %></title></head>
<body>
<h1><%= html(txns == null ? "" : txns.getAllTransactionsHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<% if (txns != null) { %>
<form id="transactions" method="post" action="<%= html(txns.getAllTxnFormDest()) %>">
<input type="hidden" name="target" value="<%= html(txns.getTargetName()) %>">
<input type="hidden" name="type" value="<%= html(txns.getTargetType()) %>">
<%= formTable("TransactionsTable", txns.getTransactionList()) %>
<p><button name="event" value="Create"><%= html(txns.getCreateBtnStr()) %></button>
<button name="event" value="View"><%= html(txns.getViewBtnStr()) %></button>
<button name="event" value="Edit"><%= html(txns.getEditBtnStr()) %></button>
<button name="event" value="confirm_before_remove"><%= html(txns.getRemoveBtnStr()) %></button>
<button name="event" value="monitor"><%= html(txns.getStartMntrBtnStr()) %></button>
<button name="event" value="stopMonitor"><%= html(txns.getStopMntrBtnStr()) %></button>
<button name="event" value="setRepTxn"><%= html(txns.getSetRepTxnBtnStr()) %></button>
<button name="event" value="sync"><%= html(txns.getSyncBtnStr()) %></button>
<button name="event" value="manageSettings"><%= html(txns.getManageSettingsBtnStr()) %></button>
<button name="event" value="perf_details"><%= html(txns.getPerformanceBtnStr()) %></button>
<button name="event" value="pbEvent"><%= html(txns.getPlayBtnTxt()) %></button>
<button name="event" value="pbTraceEvent"><%= html(txns.getPlayWithTraceBtnTxt()) %></button></p>
</form>
<% } %>
</body></html>
