<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext" %><%--
  The Deployments page (console/functions, EcmInvController): the inventory table (EcmInv) in the form
  invForm, the critical patch advisories (EcmPatch) and the links the handler sets. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><%
  ServletRenderingContext rc = new ServletRenderingContext(pageContext);
  String[][] links = {
    { "importSnapshot", "Import Host Configuration" }, { "launchCompareInContext", "Compare Configurations" },
    { "launchMultiHostsComparisonWizard", "Compare Multiple Configurations" },
    { "launchUpdateInContext", "Refresh Host Configuration" },
    { "FUNC_PATCHING_APPLY", "Patch" }, { "FUNC_PATCHING_VIEW", "View Patch Cache" },
    { "FUNC_CLONING_HOME", "Clone Oracle Home" }, { "policyLibraryLink", "Policy Library" },
    { "managePolicyViolationsLink", "Manage Policy Violations" }, { "csaSearchLink", "Client Configurations" } };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Deployments</title></head>
<body>
<h1>Deployments</h1>
<form name="invForm" method="post" action="functions">
<% UINode inv = (UINode) request.getAttribute("EcmInv"); if (inv != null) inv.render(rc); %>
</form>
<h2>Critical Patch Advisories for Oracle Homes</h2>
<% UINode patch = (UINode) request.getAttribute("EcmPatch"); if (patch != null) patch.render(rc); %>
<h2>Configuration, Patching and Cloning</h2>
<ul>
<li><a href="ecm/search/searchConfiguration">Search Configurations</a></li>
<li><a href="ecm/track/missingConfig">Hosts Missing Configuration</a></li>
<% for (String[] l : links) { %><li><a href="<%= html(request.getAttribute(l[0])) %>"><%= l[1] %></a></li>
<% } %></ul>
<p><a href="home">Home</a> <a href="logoff?event=load">Logout</a></p>
</body></html>
