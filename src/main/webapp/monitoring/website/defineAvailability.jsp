<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TargetBeacons,oracle.sysman.eml.chronos.data.*,oracle.cabo.ui.*" %><%--
  What defines a web application's availability (monitoring/website/defineAvailability, TxnController):
  its beacons, each used or not (targetBeacons), and a transaction (txnListBean); Apply (event apply),
  Cancel (defaultBean). --%><%
  WebsiteAvailability avail = (WebsiteAvailability)request.getAttribute("defaultBean");
  TargetBeacons beacons = (TargetBeacons)request.getAttribute("targetBeacons");
  ManageTransactions txns = (ManageTransactions)request.getAttribute("txnListBean");
  TableUIDataSource table = beacons.getTgtBcnTbl();
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(avail.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(avail.getHeaderAndTitle()) %></h1>
<%= errors(request.getAttribute("errTable")) %>
<p><%= html(avail.getInformativeText()) %></p>
<form name="availabilityForm" method="post" action="<%= html(avail.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(beacons.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(beacons.getTargetType()) %>">
<input type="hidden" name="event" value="apply"><input type="hidden" name="availabilityTable:length" value="<%= table.getRowCount() %>">
<h2><%= html(avail.getAvailBeaconsHeader()) %></h2>
<%= table("availabilityTable", table) %>
<% for (int r = 0; r < table.getRowCount(); r++) {
     if (!(table.getDataAt(r, 1) instanceof BaseMutableUINode))
       continue;
     BaseMutableUINode box = (BaseMutableUINode)table.getDataAt(r, 1); %>
<label><input type="checkbox" name="availabilityTable:checkBox<%= r %>:<%= r %>" value="on"<%= Boolean.TRUE.equals(box.getAttributeValue(UIConstants.CHECKED_ATTR)) ? " checked" : "" %><%= Boolean.TRUE.equals(box.getAttributeValue(UIConstants.DISABLED_ATTR)) ? " disabled" : "" %>><%= html(table.getDataAt(r, 2)) %></label>
<input type="hidden" name="availabilityTable:TblForm:<%= r %>" value="<%= html(table.getDataAt(r, 0)) %>">
<% } %>
<h2><%= html(avail.getAvailTxnListHeader()) %></h2>
<%= txns == null ? "" : formTable("TransactionTable", txns.getTransactionList()) %>
<p><input type="submit" value="<%= html(avail.getApplyButtonLabel()) %>"> <%= link(avail.getCancelButtonLabel(), avail.getCancelButtonDestination()) %></p>
</form>
</body></html>
