<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.*" %><%--
  A beacon's performance (monitoring/beacon/beaconPerfPage, BeaconHomepageHandler): its URL and
  host transactions' current values and alerts, each value a link to its data
  (beaconMetricTables, monitoring/website/txnDataDisplay); the interactive tests (defaultBean). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  BeaconMetricTables tables = (BeaconMetricTables)request.getAttribute("beaconMetricTables");
  BeaconHPPerfData perf = (BeaconHPPerfData)request.getAttribute("defaultBean");
%>
<p><%= html(tables.getBcnSyncStatusTitle()) %>: <span id="sync"><%= html(tables.getBcnSyncStatus()) %></span></p>
<h2>URL</h2>
<%= table("BeaconHTTPTable", tables.getTgtBcnHTTPRspTbl()) %>
<h2>Host</h2>
<%= table("BeaconPingTable", tables.getTgtBcnPingTbl()) %>
<form id="interactive" method="post" action="<%= html(perf.getBeaconHmPgName()) %>">
<input type="hidden" name="target" value="<%= html(model.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(model.getTargetType()) %>">
<select name="interactive_values"><% DataObjectList choices = perf.getInteractiveChoices();
  for (int i = 0; i < choices.getLength(); i++) { %><option value="<%= html(choices.getItem(i).selectValue(null, "value")) %>"><%= html(choices.getItem(i).selectValue(null, "text")) %></option><% } %></select>
<%= html(perf.getHostURLLabel()) %> <input name="user_input"> <button name="event" value="interactive_event">Go</button></form>
</body></html>
