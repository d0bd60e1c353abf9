<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.*" %><%--
  Create a transaction, step 4 of 5 (monitoring/website/txn/txnDefaultColl): how often its beacons run it,
  its response thresholds and failure text (txnWizDefCollectionData); Next (value 5). --%><%
  TxnWizardNavData nav = (TxnWizardNavData)request.getAttribute("txnWizNavData");
  CollectionUIData coll = (CollectionUIData)request.getAttribute("txnWizDefCollectionData");
  if (coll == null)
    coll = new CollectionUIData();
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(nav == null ? "" : nav.getTitle()) %></title></head>
<body>
<h1><%= html(nav == null ? "" : nav.getHeader()) %></h1>
<%= errors(request.getAttribute("errors")) %>
<form id="wizard" method="post" action="<%= request.getContextPath() %>/console/monitoring/website/txn/txnDefaultColl">
<input type="hidden" name="target" value="<%= html(request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= html(request.getParameter("type")) %>">
<input type="hidden" name="edit" value="<%= nav == null ? "false" : nav.getIsEditStr() %>">
<p>Interval (minutes) <input name="txnDefInterval" value="<%= html(coll.getInterval() == null ? "5" : coll.getInterval()) %>"></p>
<p>Average response warning <input name="txnAvgDefWarnThreshold" value="<%= html(coll.getAvgWarnThreshold()) %>">
critical <input name="txnAvgDefCritThreshold" value="<%= html(coll.getAvgCritThreshold()) %>"></p>
<p>Slowest page warning <input name="txnMaxDefWarnThreshold" value="<%= html(coll.getMaxWarnThreshold()) %>">
critical <input name="txnMaxDefCritThreshold" value="<%= html(coll.getMaxCritThreshold()) %>"></p>
<p>Failure text <input name="txnFailureString" value="<%= html(coll.getFailureString()) %>"></p>
<input type="hidden" name="source" value="txnWizNav"><input type="hidden" name="value" value="5">
<button name="event" value="goto">Next</button> <button name="event" value="doReturn">Cancel</button>
</form>
</body></html>
