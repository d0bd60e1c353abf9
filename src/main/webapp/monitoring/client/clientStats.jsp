<%@ page contentType="text/html;charset=UTF-8" %><%--
  Client statistics (console/monitoring/client/clientStats, JSPController): the table of its statType
  ("clientBean": subnets or domains, a group's clients, or a client's properties). --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  BaseTable clients = (BaseTable) request.getAttribute("clientBean"); %>
<%= table("clients", clients) %>
</body></html>
