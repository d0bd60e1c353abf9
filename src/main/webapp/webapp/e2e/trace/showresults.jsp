<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.e2e.data.ShowResultsData" %><%--
  A transaction's playback (webapp/e2e/trace/showresults, TxnWizardController's pbEvent and pbTraceEvent;
  showResults): the player (a host program) reads the transaction's steps at its GetURL followed by
  txnId=TxnID, plays them and posts its pages' times to its PostURL (pbPostData). --%><%
  ShowResultsData show = (ShowResultsData)request.getAttribute("showResults");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>End-to-End Tracing</title></head>
<body>
<%= bean("showResults", show, request, application) %>
</body></html>
