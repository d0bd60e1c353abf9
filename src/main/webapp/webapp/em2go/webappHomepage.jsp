<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.TxnPerformanceDetails" %><%--
  A web application's home page in the mobile console (webapp/em2go/webappHomepage,
  WebappHomepageHandler): the target, its general metrics, the availability transaction by beacon
  (repTxnPerfBean). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  TxnPerformanceDetails txn = (TxnPerformanceDetails)request.getAttribute("repTxnPerfBean");
%>
<p id="status"><%= html(model.getStatusString()) %></p>
<%= links("generalMetrics", request.getAttribute("generalMetrics"), "name", "link") %>
<% if (txn != null) { %><h2><%= html(txn.getTxnNameHeader()) %></h2>
<p><%= link(txn.getTxnName(), txn.getTxnViewDest()) %>: <%= html(txn.getTotRespTime()) %> <%= html(txn.getStatusDesc()) %></p>
<%= table("repTxn", txn.getRepTxnDataSource()) %><% } %>
</body></html>
