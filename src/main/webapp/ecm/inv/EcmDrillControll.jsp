<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  The inventory's drill-down (console/ecm/inv/EcmDrillControll, EcmDrillController, from the Deployments page's
  counts): the targets, installations or interim patches of a product (EcmInv, in the form invForm). --%><%
  UINode inv = (UINode) request.getAttribute("EcmInv");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Deployments</title></head>
<body>
<form name="invForm" method="post" action="EcmDrillControll">
<% if (inv != null) inv.render(new ServletRenderingContext(pageContext)); %>
</form>
<p><a href="../../functions">Deployments</a></p>
</body></html>
