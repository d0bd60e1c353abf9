<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.BeaconInteractive" %><%--
  A URL or IP transaction tried from its page before it is saved (monitoring/beacon/beaconInteractive,
  BeaconController; the transaction page's Test Response or Test Route): the beacon's agent's answer
  (defaultBean: its results), or its error (errTable, its keys errTitle and errMsg); OK back to the page. --%><%
  BeaconInteractive test = (BeaconInteractive)request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(test.getHeader()) %></title></head>
<body>
<h1><%= html(test.getHeader()) %></h1>
<% Map err = (Map)request.getAttribute("errTable"); %>
<%= err == null || err.isEmpty() ? "" : "<div id=\"error\"><b>" + html(err.get(request.getAttribute("errTitle"))) + "</b> "
    + html(err.get(request.getAttribute("errMsg"))) + "</div>" %>
<h2><%= html(test.getResultHeader()) %></h2>
<%= table("result", test.getResultTbl()) %>
<form name="okForm" method="post" action="<%= html(test.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(test.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(test.getTargetType()) %>">
<input type="hidden" name="mode" value="<%= html(test.getMode()) %>"><input type="hidden" name="transactionType" value="<%= html(test.getTransactionType()) %>">
<input type="hidden" name="objId" value="<%= html(test.getObjectID()) %>"><input type="hidden" name="transactionGuid" value="<%= html(test.getTransactionGUID()) %>">
<input type="hidden" name="event" value="<%= html(test.getOkEvent()) %>"><input type="submit" value="<%= html(test.getOkButtonLabel()) %>">
</form>
</body></html>
