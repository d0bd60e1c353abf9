<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.WebappAllTransactions" %><%--
  A web application's transaction performance (webapp/webappTransPerf): the availability
  transaction (repTxnPerfBean), every transaction by beacon or every beacon by transaction
  (allTransactions, pivot by the form to webappRedirect), the end users' performance links. --%><%@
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
<%= data(request.getAttribute("endUserLinksData") == null ? null : ((oracle.sysman.eml.chronos.data.GenericUIData)request.getAttribute("endUserLinksData")).getUrlMetricsLink()) %>
</body></html>
