<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.BeaconRemove" %><%--
  A beacon that is not removed (monitoring/beacon/beaconRemove, BeaconController: one that defines
  targets' availability; one that does not goes on to admin/rep/emdConfig/targetDelete): why
  (defaultBean), the targets (each its name, type and link, when the user may see them all); OK
  goes back. --%><%
  BeaconRemove rm = (BeaconRemove)request.getAttribute("defaultBean");
  DataObjectList rows = (DataObjectList)rm.getTableData().selectValue(null, "tableKey");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(rm.getTargetName()) %></title></head>
<body>
<h1><%= html(rm.getTargetName()) %></h1>
<div id="error"><img src="<%= html(rm.getWarnImg()) %>" alt=""> <%= html(rm.getErrMsg()) %></div>
<% if ("true".equals(rm.getShowTgts())) { %><table id="targets" border="1"><tr><th><%= html(rm.getString("TARGET")) %></th><th><%= html(rm.getString("TYPE")) %></th></tr>
<% for (int i = 0; i < rows.getLength(); i++) { DataObject row = rows.getItem(i); %><tr><td><%= link(row.selectValue(null, "BeaconTargetName"), row.selectValue(null, "BeaconTargetLink")) %></td><td><%= html(row.selectValue(null, "BeaconTargetType")) %></td></tr>
<% } %></table><% } %>
<p><%= link(rm.getString("OK"), rm.getOkBtnDest()) %></p>
</body></html>
