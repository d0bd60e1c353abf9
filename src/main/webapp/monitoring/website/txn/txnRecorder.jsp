<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.TxnRecorderData" %><%--
  The transaction recorder (monitoring/website/txn/txnRecorder, TxnWizardController; the wizard's Record): the
  recorder is a host program, the page hands it its parameters (txnRecorderData: its code base, object, session,
  where it reads the transaction and where it posts the steps it records, to txnRecord). --%><%
  TxnRecorderData rec = (TxnRecorderData)request.getAttribute("txnRecorderData");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(rec.getRecorderTitle()) %></title></head>
<body>
<h1><%= html(rec.getRecorderTitle()) %></h1>
<dl id="recorder"><dt>Transaction</dt><dd><%= html(rec.getTxnName()) %></dd><dt>Code base</dt><dd><%= html(rec.getCodeBase()) %></dd>
<dt>Object</dt><dd><%= html(rec.getRecorderObjID()) %></dd><dt>Session</dt><dd><%= html(rec.getSessionID()) %></dd>
<dt>Play mode</dt><dd><%= html(rec.getPlayMode()) %></dd><dt>GetURL</dt><dd><%= html(rec.getGetURL()) %></dd>
<dt>PostURL</dt><dd><%= html(rec.getPostURL()) %></dd></dl>
</body></html>
