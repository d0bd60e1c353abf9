<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A ping or traceroute from a beacon to a host (monitoring/beacon/beaconPing, BeaconController):
  the beacon's agent's answer (defaultBean), or its error (errTable, its keys errTitle and errMsg). --%><%
  Object ping = request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Beacon</title></head>
<body>
<% Map err = (Map)request.getAttribute("errTable"); %>
<%= err == null || err.isEmpty() ? "" : "<div id=\"error\"><b>" + html(err.get(request.getAttribute("errTitle"))) + "</b> "
    + html(err.get(request.getAttribute("errMsg"))) + "</div>" %>
<%= bean("beaconPing", ping, request, application) %>
</body></html>
