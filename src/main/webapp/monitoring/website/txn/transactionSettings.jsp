<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.TransactionSettings" %><%--
  A transaction's collection at each beacon (monitoring/website/txn/transactionSettings,
  TxnWizardController): the interval and the average and maximum response time's thresholds
  (seconds) of each beacon (defaultBean), the values shown (old...) beside them; Apply (event apply)
  saves them and takes them to the beacons; what was refused (errTable, its keys errTitle and errMsg). --%><%
  TransactionSettings set = (TransactionSettings)request.getAttribute("defaultBean");
  Map err = (Map)request.getAttribute("errTable");
%><%!
  static String input(String name, String value, boolean hidden)
  {
    return "<input type=\"" + (hidden ? "hidden" : "text") + "\" name=\"" + html(name) + "\" value=\"" + html(value) + "\">";
  }
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(set.getHeaderAndTitle()) %></title></head>
<body>
<h1><%= html(set.getHeaderAndTitle()) %></h1>
<%= err == null || err.isEmpty() ? "" : "<div id=\"error\"><b>" + html(err.get("errTitle")) + "</b> " + html(err.get("errMsg")) + "</div>" %>
<p><%= html(set.getInformativeText()) %></p>
<form name="settingsForm" method="post" action="<%= html(set.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(set.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(set.getTargetType()) %>">
<input type="hidden" name="transactionGuid" value="<%= html(set.getTransactionGUID()) %>"><input type="hidden" name="transactionName" value="<%= html(set.getTransactionName()) %>">
<input type="hidden" name="numberOfBeacons" value="<%= set.getNumberOfBeacons() %>"><input type="hidden" name="event" value="apply">
<% if (set.getNumberOfBeacons() == 0) { %><p><%= html(set.getNoDataText()) %></p><% } %>
<% for (int i = 0; i < set.getNumberOfBeacons(); i++) { %>
<h2><%= html(set.getBeaconDisplayName(i)) %></h2>
<%= input(set.getBeaconGUIDPropertyName(i), set.getBeaconGUID(i), true) %><%= input(set.getBeaconNamePropertyName(i), set.getBeaconName(i), true) %>
<%= input(set.getOldIntervalFieldName(i), set.getOldInterval(i), true) %>
<%= input("oldAverageResponseTimeWarningThreshold" + i, set.getOldAverageResponseTimeWarningThreshold(i), true) %><%= input("oldAverageResponseTimeCriticalThreshold" + i, set.getOldAverageResponseTimeCriticalThreshold(i), true) %>
<%= input("oldMaximumResponseTimeWarningThreshold" + i, set.getOldMaximumResponseTimeWarningThreshold(i), true) %><%= input("oldMaximumResponseTimeCriticalThreshold" + i, set.getOldMaximumResponseTimeCriticalThreshold(i), true) %>
<label>Interval <%= input(set.getIntervalFieldName(i), set.getInterval(i), false) %></label>
<% oracle.sysman.emSDK.data.TableUIDataSourceImpl t = set.getSettingsTable(i); String[] names = t.getColumnNames(); %>
<table border="1"><tr><th><%= html(names[0]) %></th><th><%= html(names[1]) %></th><th><%= html(names[2]) %></th></tr>
<tr><td><%= html(t.getDataAt(0, 0)) %></td><td><%= input("settingsTable:averageResponseTimeWarningThreshold" + i + ":0", set.getAverageResponseTimeWarningThreshold(i), false) %></td><td><%= input("settingsTable:averageResponseTimeCriticalThreshold" + i + ":0", set.getAverageResponseTimeCriticalThreshold(i), false) %></td></tr>
<tr><td><%= html(t.getDataAt(1, 0)) %></td><td><%= input("settingsTable:maximumResponseTimeWarningThreshold" + i + ":1", set.getMaximumResponseTimeWarningThreshold(i), false) %></td><td><%= input("settingsTable:maximumResponseTimeCriticalThreshold" + i + ":1", set.getMaximumResponseTimeCriticalThreshold(i), false) %></td></tr>
</table>
<% } %>
<input type="submit" value="<%= html(set.getApplyButtonLabel()) %>"> <%= link(set.getCancelButtonLabel(), set.getCancelButtonDestination()) %>
</form>
</body></html>
