<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  A beacon's home page (monitoring/beacon/beaconHomePg, BeaconHomepageHandler): the target, its general
  metrics (a row's button: Sync when the beacon is out of sync) and its proxy settings (defaultBean); the interactive tests (Network Response, Network Route,
  HTTP Response of a host or URL: beaconHomePage's interactive_event). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %>
<table id="generalMetrics">
<% List metrics = (List)request.getAttribute("generalMetrics");
   for (int i = 0; metrics != null && i < metrics.size(); i++) { Map m = (Map)metrics.get(i); %>
<tr><td><%= html(m.get("name")) %></td><td><%= link(m.get("value"), m.get("link")) %></td><td><%=
  Boolean.TRUE.equals(m.get("buttonVisible")) ? link(m.get("buttonLabel"), m.get("buttonLink")) : "" %></td></tr>
<% } %>
</table>
<%= bean("beaconHome", request.getAttribute("defaultBean"), request, application) %>
<form id="interactive" method="post" action="<%= request.getContextPath() %>/console/monitoring/beacon/beaconHomePage">
<input type="hidden" name="target" value="<%= html(model.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(model.getTargetType()) %>">
<select name="interactive_values"><option>Network Response</option><option>Network Route</option><option>HTTP Response</option></select>
<input name="user_input"> <button name="event" value="interactive_event">Go</button></form>
</body></html>
