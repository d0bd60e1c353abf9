<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  An HTTP request from a beacon to a URL (monitoring/beacon/beaconPingHttp, BeaconController):
  the beacon's agent's answer (defaultBean), or its error (errTable, its keys errTitle and errMsg). --%><%
  Object ping = request.getAttribute("defaultBean");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Beacon</title></head>
<body>
<% Map err = (Map)request.getAttribute("errTable"); %>
<%= err == null || err.isEmpty() ? "" : "<div id=\"error\"><b>" + html(err.get(request.getAttribute("errTitle"))) + "</b> "
    + html(err.get(request.getAttribute("errMsg"))) + "</div>" %>
<%= bean("beaconPingHttp", ping, request, application) %>
</body></html>
