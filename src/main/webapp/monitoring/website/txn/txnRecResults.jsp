<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  Create a transaction, step 3 of 5 (monitoring/website/txn/txnRecResults): the recorded steps
  (txnWizardTableData); Next (value 4). --%><%
  TxnWizardNavData nav = (TxnWizardNavData)request.getAttribute("txnWizNavData");
  TransactionData txn = (TransactionData)request.getAttribute("txnData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(nav == null ? "" : nav.getTitle()) %></title></head>
<body>
<h1><%= html(nav == null ? "" : nav.getHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<form id="wizard" method="post" action="<%= request.getContextPath() %>/console/monitoring/website/txn/txnRecResults">
<input type="hidden" name="target" value="<%= html(request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= html(request.getParameter("type")) %>">
<input type="hidden" name="edit" value="<%= nav == null ? "false" : nav.getIsEditStr() %>">
<%= bean("steps", request.getAttribute("txnWizardTableData"), request, application) %>
<input type="hidden" name="source" value="txnWizNav"><input type="hidden" name="value" value="4">
<button name="event" value="goto">Next</button> <button name="event" value="doReturn">Cancel</button>
</form>
</body></html>
