<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.beacon.data.TargetBeaconsManage" %><%--
  A web application's beacons chosen (monitoring/beacon/targetBeaconsManage, BeaconController): the
  beacons available and its own (defaultBean) in a shuttle; OK sends its own as the form's
  tgtBeacons:trailing:items (names, each ended by ';') to targetBeaconsConfirmation (event addRm). --%><%
  TargetBeaconsManage bcns = (TargetBeaconsManage)request.getAttribute("defaultBean");
  StringBuilder items = new StringBuilder();
  for (Object b : bcns.getTargetBeacons())
    items.append(b).append(';');
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bcns.getShuttleHeader()) %></title>
<script>function shuttleMove(f,a,b){var s=f.elements['tgtBeacons'+a],t=f.elements['tgtBeacons'+b];
for(var i=0;i<s.options.length;)if(s.options[i].selected)t.appendChild(s.options[i]);else i++;
var v='';for(var j=0;j<f.elements['tgtBeacons:trailing'].options.length;j++)v+=f.elements['tgtBeacons:trailing'].options[j].value+';';
f.elements['tgtBeacons:trailing:items'].value=v;}</script></head>
<body>
<h1><%= html(bcns.getShuttleHeader()) %>: <%= html(bcns.getTargetName()) %></h1>
<form name="tgtBeaconsForm" method="post" action="<%= html(bcns.getFormDestStr()) %>"><table><tr>
<td><%= html(bcns.getShuttleLeadingHeader()) %><br><select name="tgtBeacons:leading" multiple size="8" id="leading"><% for (Object b : bcns.getAllBeacons()) { %><option><%= html(b) %></option><% } %></select></td>
<td><button type="button" onclick="shuttleMove(this.form,':leading',':trailing')">&gt;</button><br><button type="button" onclick="shuttleMove(this.form,':trailing',':leading')">&lt;</button></td>
<td><%= html(bcns.getShuttleTrailingHeader()) %><br><select name="tgtBeacons:trailing" multiple size="8" id="trailing"><% for (Object b : bcns.getTargetBeacons()) { %><option><%= html(b) %></option><% } %></select></td>
</tr></table>
<input type="hidden" name="tgtBeacons:trailing:items" value="<%= html(items) %>">
<input type="submit" value="<%= html(bcns.getOkBtnStr()) %>"> <%= link(bcns.getCancelBtnStr(), bcns.getCancelBtnDestStr()) %>
</form>
</body></html>
