<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.TxnPerformanceDetails" %><%--
  A web application's home page (webapp/webappHomepage, WebappHomepageHandler): the target, its
  general metrics, the availability transaction by beacon (repTxnPerfBean), related links. --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  TxnPerformanceDetails txn = (TxnPerformanceDetails)request.getAttribute("repTxnPerfBean");
%>
<h2>General</h2>
<p id="status"><%= html(model.getStatusString()) %></p>
<%= links("generalMetrics", request.getAttribute("generalMetrics"), "name", "link") %>
<h2><%= html(txn.getTxnNameHeader()) %></h2>
<p><%= link(txn.getTxnName(), txn.getTxnViewDest()) %>: <%= html(txn.getTotRespTime()) %> <%= html(txn.getStatusDesc()) %></p>
<%= table("repTxn", txn.getRepTxnDataSource()) %>
<h2>Related Links</h2>
<%= links("relatedLinks", request.getAttribute("relatedLinks"), "name", "link") %>
</body></html>
