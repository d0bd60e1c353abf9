<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The confirmation of a transaction's removal (monitoring/website/txn/txnRemoveConfirmation,
  TxnWizardController): the warning (confirmation), Yes (event remove of transactionGuid) or No. --%><%
  String target = request.getParameter("target"), type = request.getParameter("type");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("title")) %></title></head>
<body>
<p id="confirmation"><%= html(request.getAttribute("confirmation")) %></p>
<form id="remove" method="post" action="<%= html(request.getAttribute("destination")) %>">
<input type="hidden" name="target" value="<%= html(target) %>"><input type="hidden" name="type" value="<%= html(type) %>">
<input type="hidden" name="transactionGuid" value="<%= html(request.getAttribute("transactionGuid")) %>">
<button name="event" value="remove">Yes</button> <button name="event" value="doLoad">No</button>
</form>
</body></html>
