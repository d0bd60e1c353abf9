<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  Create a transaction, step 1 of 5 (monitoring/website/txn/txnGenProps, TxnWizardController): its name and
  description (txnWizTransactionData); Next (event goto, value 2). --%><%
  TxnWizardNavData nav = (TxnWizardNavData)request.getAttribute("txnWizNavData");
  TransactionData txn = (TransactionData)request.getAttribute("txnWizTransactionData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(nav == null ? "" : nav.getTitle()) %></title></head>
<body>
<h1><%= html(nav == null ? "" : nav.getHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<form id="wizard" method="post" action="<%= request.getContextPath() %>/console/monitoring/website/txn/txnGenProps">
<input type="hidden" name="target" value="<%= html(request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= html(request.getParameter("type")) %>">
<input type="hidden" name="edit" value="<%= nav == null ? "false" : nav.getIsEditStr() %>">
<p>Name <input name="txnName" value="<%= html(txn == null ? "" : txn.getName()) %>"></p>
<p>Description <input name="txnDescription" value="<%= html(txn == null ? "" : txn.getDescription()) %>"></p>
<input type="hidden" name="source" value="txnWizNav"><input type="hidden" name="value" value="2">
<button name="event" value="goto">Next</button> <button name="event" value="doReturn">Cancel</button>
</form>
</body></html>
