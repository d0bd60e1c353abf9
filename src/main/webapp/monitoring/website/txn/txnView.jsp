<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  A transaction (monitoring/website/txn/txnView, TxnWizardController's View): its properties, steps and
  thresholds (txnWizardTableData), OK and Edit (defaultBean). --%><%
  TxnWizTextData text = (TxnWizTextData)request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(text.getTxnViewTitle()) %></title></head>
<body>
<h1><%= html(text.getTxnViewHeader()) %></h1>
<%= bean("txnView", request.getAttribute("txnWizardTableData"), request, application) %>
<p><%= link(text.getOkButtonLabel(), text.getOkButtonDestination()) %> <%= link(text.getEditButtonLabel(), text.getEditButtonDestination()) %></p>
</body></html>
