<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.policy.RollupBean,oracle.cabo.ui.ServletRenderingContext" %><%--
  A target's policy violations (console/ecm/policy, pageName /ecm/policy/rollup, event rollup with target,
  type [, category, ignored]; the page without an event): rollupBean's violated rules. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% RollupBean bean = (RollupBean) request.getAttribute("rollupBean"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getTitle()) %></title></head>
<body>
<h1><%= html(bean.getTitle()) %></h1>
<p id="target"><%= html(bean.getTargetName()) %> <%= html(bean.getTargetType()) %></p>
<form name="rollupForm" method="post" action="policy">
<input type="hidden" name="pageName" value="/ecm/policy/rollup">
<% if (bean.getTargetName() != null) bean.getTableBean().render(new ServletRenderingContext(pageContext)); %>
</form>
<p>Page refreshed <%= html(bean.getRefreshedAt()) %></p>
<p><a href="<%= html(request.getAttribute("libraryDest")) %>">Policy Library</a>
<a href="<%= html(request.getAttribute("violationsDest")) %>">Manage Policy Violations</a></p>
</body></html>
