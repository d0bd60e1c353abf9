<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  Create a transaction, step 5 of 5 (monitoring/website/txn/txnSummary): its summary (txnWizardTableData,
  txnWizDefCollectionData); Finish (the navigation's finish event). --%><%
  TxnWizardNavData nav = (TxnWizardNavData)request.getAttribute("txnWizNavData");
  TransactionData txn = (TransactionData)request.getAttribute("txnData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(nav == null ? "" : nav.getTitle()) %></title></head>
<body>
<h1><%= html(nav == null ? "" : nav.getHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<form id="wizard" method="post" action="<%= request.getContextPath() %>/console/monitoring/website/txn/txnSummary">
<input type="hidden" name="target" value="<%= html(request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= html(request.getParameter("type")) %>">
<input type="hidden" name="edit" value="<%= nav == null ? "false" : nav.getIsEditStr() %>">
<%= bean("summary", request.getAttribute("txnWizardTableData"), request, application) %>
<button name="event" value="<%= html(nav == null ? "finishCreate" : nav.getFinishEvent()) %>">Finish</button> <button name="event" value="doReturn">Cancel</button>
</form>
</body></html>
