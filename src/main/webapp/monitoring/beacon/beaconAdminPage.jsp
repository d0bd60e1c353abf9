<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.BeaconMetricTables" %><%--
  A beacon's administration (monitoring/beacon/beaconAdminPage, BeaconHomepageHandler): its URL
  and host (IP) transactions (beaconMetricTables), each selected to edit, remove or test; Add. --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  BeaconMetricTables tables = (BeaconMetricTables)request.getAttribute("beaconMetricTables");
  String[][] forms = { { "BeaconHTTPTable", tables.getURLTableFormDestination(), "editURL", "event_inter_http_ping" },
                       { "BeaconPingTable", tables.getIPTableFormDestination(), "editIP", "event_inter_ping" } };
  for (String[] f : forms) {
%>
<form name="<%= f[0] %>" method="post" action="<%= html(f[1]) %>">
<input type="hidden" name="target" value="<%= html(model.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(model.getTargetType()) %>">
<%= formTable(f[0], f[0].equals("BeaconHTTPTable") ? tables.getTgtBcnHTTPRspTbl() : tables.getTgtBcnPingTbl()) %>
<button name="event" value="<%= f[2] %>"><%= html(tables.getEditBtnStr()) %></button>
<button name="event" value="deleteConfirmation"><%= html(tables.getDeleteBtnStr()) %></button>
<button name="event" value="<%= f[3] %>"><%= html(tables.getHitNowBtnStr()) %></button>
<%= link(tables.getAddBtnStr(), f[0].equals("BeaconHTTPTable") ? tables.getAddURLButtonDestination() : tables.getAddIPButtonDestination()) %>
</form>
<% } %>
</body></html>
