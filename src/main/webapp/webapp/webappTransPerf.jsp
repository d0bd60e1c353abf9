<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.WebappAllTransactions" %><%--
  A web application's transaction performance (webapp/webappTransPerf): the availability
  transaction (repTxnPerfBean), every transaction by beacon or every beacon by transaction
  (allTransactions, pivot by the form to webappRedirect), the end users' performance links and the choice of their pages,
  domains, regions, visitors or web servers (drillMetric, to websiteRedirect: userPerfBy, userPerfWebserver). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  WebappAllTransactions all = (WebappAllTransactions)request.getAttribute("allTransactions");
%>
<p><a href="<%= html(request.getAttribute("manageTransactionsLink")) %>">Manage Transactions</a>
 <a href="<%= html(request.getAttribute("defineAvailabilityLink")) %>">Define Availability</a></p>
<form id="pivot" method="post" action="<%= html(all.getFormDest()) %>">
<select name="pivot"><option value="txn"<%= all.isTransactionPivot() ? " selected" : "" %>>Transactions</option>
<option value="bcn"<%= all.isTransactionPivot() ? "" : " selected" %>>Beacons</option></select>
<input type="submit" value="Go"></form>
<%= html(all.getErrorMessage()) %>
<%= data(all.getColumnHeaderData()) %>
<div id="allTransactions"><%= data(all.isTransactionPivot() ? all.getTransactionTreeData() : all.getBeaconTreeData()) %></div>
<% oracle.sysman.eml.chronos.data.GenericUIData endUser = (oracle.sysman.eml.chronos.data.GenericUIData)request.getAttribute("endUserLinksData");
   if (endUser != null) { %><%= data(endUser.getUrlMetricsLink()) %>
<form name="drillMetric" method="post" action="<%= html(endUser.getFormDest()) %>">
<input type="hidden" name="target" value="<%= html(endUser.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(endUser.getTargetType()) %>">
<select name="drillMetricDropDown"><option value="byUrl"><%= html(endUser.getUrlMetricsText()) %></option>
<option value="byDom"><%= html(endUser.getDomainMetricsText()) %></option><option value="byReg"><%= html(endUser.getRegionMetricsText()) %></option>
<option value="byIp"><%= html(endUser.getIpMetricsText()) %></option><option value="webserverMet"><%= html(endUser.getWebserverMetricsText()) %></option></select>
<input type="submit" value="<%= html(endUser.getGoBtnStr()) %>"></form><% } %>
</body></html>
