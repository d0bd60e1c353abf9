<%@ page contentType="text/html;charset=UTF-8" %><%--
  Search for clients (console/monitoring/client/search, JSPController, "searchBean" SearchBean): by client
  node and OS user (the beginning of a name, * any text); the clients found ("clientBean",
  IpTable), each leading to its overview. --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  SearchBean search = (SearchBean) request.getAttribute("searchBean");
  ResourceBundle rb = search.getBundle(); %>
<h2><%= html(rb.getString("SEARCH_CRITERIA_HEADER")) %></h2>
<form method="post" action="<%= html(search.getCurrentPageDestination()) %>"><input type="hidden" name="event" value="goSearch"/>
<input type="hidden" name="application" value="<%= html(search.getApplication()) %>"/>
<%= html(rb.getString("CLIENT_NODE_NAME")) %> <input name="searchClientNode" value="<%= html(search.getSearchClientNode()) %>"/>
<%= html(rb.getString("OS_USERID")) %> <input name="searchOsUserid" value="<%= html(search.getSearchOsUserid()) %>"/>
<input type="submit" value="<%= html(rb.getString("SEARCH")) %>"/></form>
<% if ("true".equals(search.getShowResults())) { %><h2><%= html(rb.getString("SEARCH_RESULTS_HEADER")) %></h2>
<%= table("clients", (BaseTable) request.getAttribute("clientBean")) %><% } %>
</body></html>
