<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.policy.LibraryBean,oracle.cabo.ui.ServletRenderingContext" %><%--
  The policy library (console/ecm/policy, pageName /ecm/policy/library, PolicyController): libraryBean's
  rules; a rule's Disable check box is kept by Apply (LibraryBean.updateDisableState), Revert reads them
  again. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% LibraryBean bean = (LibraryBean) request.getAttribute("libraryBean"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getTitle()) %></title></head>
<body>
<h1><%= html(bean.getTitle()) %></h1>
<% if (request.getAttribute("errors") != null) { %><p id="errors"><%= html(request.getAttribute("errors")) %></p><% } %>
<form name="libraryForm" method="post" action="policy">
<input type="hidden" name="pageName" value="/ecm/policy/library">
<% bean.getTableBean().render(new ServletRenderingContext(pageContext)); %>
<button type="submit" name="event" value="revert">Revert</button>
<button type="submit" name="event" value="apply">Apply</button>
</form>
<p><a href="<%= html(request.getAttribute("violationsDest")) %>">Manage Policy Violations</a></p>
</body></html>
