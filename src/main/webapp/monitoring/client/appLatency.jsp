<%@ page contentType="text/html;charset=UTF-8" %><%--
  The clients' network (console/monitoring/client/appLatency, JSPController): the chosen application's
  clients by subnet or domain ("clientBean", SubnetTable: Group by, Go; a group leads to its overview),
  or a group's clients (statType IpStatType, IpTable), and their latency and throughput ("hwBean"). --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  HWAnalysisBean hw = (HWAnalysisBean) request.getAttribute("hwBean");
  BaseTable clients = (BaseTable) request.getAttribute("clientBean");
  ResourceBundle rb = hw.getBundle();
  String[] names = clients.getGroupTypeChoices(), values = clients.getGroupTypeValues(); %>
<% if ("true".equals(hw.getShowApplicationPage())) { %><%= applications(hw) %>
<form method="post" action="<%= html(clients.getCurrentPageDestination()) %>"><input type="hidden" name="event" value="goGroupType"/>
<%= html(rb.getString("GROUP_BY")) %> <select name="groupTypeChoice"><% for (int i = 0; i < values.length; i++) { %>
<option value="<%= values[i] %>"<%= values[i].equals(clients.getGroupType()) ? " selected" : "" %>><%= html(names[i]) %></option><% } %>
</select><input type="submit" value="Go"/></form><% } %>
<%= table("clients", clients) %>
<%= chart("latency", rb.getString("COL_NET_LATENCY"), hw.getNetLatencyDistDataSource()) %>
<%= chart("throughput", rb.getString("COL_NET_THROUGHPUT"), hw.getNetThroughputDistDataSource()) %>
</body></html>
