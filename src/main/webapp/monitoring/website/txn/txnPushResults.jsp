<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  The result of a transaction's change at its beacons (monitoring/website/txn/txnPushResults,
  TxnWizardController): each beacon's answer (txnPushResults), the way back (defaultBean). --%><%
  TxnDBEMDPushObj push = (TxnDBEMDPushObj)request.getAttribute("txnPushResults");
  TxnPushResults results = (TxnPushResults)request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(results == null ? "" : results.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(results == null ? "" : results.getHeaderAndTitle()) %></h1>
<%= push == null || push.getTxnBcnResultsData() == null ? html(results == null ? "" : results.getNoCollPushText())
    : table("pushResults", push.getTxnBcnResultsData()) %>
<p><%= results == null ? "" : link(results.getOkButtonLabel(), results.getOkButtonDestination()) %></p>
</body></html>
