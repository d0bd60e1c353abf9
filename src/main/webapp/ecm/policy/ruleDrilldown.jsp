<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.policy.RuleDrilldownBean,oracle.cabo.ui.ServletRenderingContext" %><%--
  The violations of a rule on a target (console/ecm/policy, pageName /ecm/policy/ruleDrilldown, event
  ruleDrilldown with target, type, rule [, location, ignored]): ruleDrilldownBean's rule and violation rows;
  a row's Ignore check box is kept by Apply (RuleDrilldownBean.updateViolationIgnoreState). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% RuleDrilldownBean bean = (RuleDrilldownBean) request.getAttribute("ruleDrilldownBean"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getTitle()) %></title></head>
<body>
<h1><%= html(bean.getRuleName()) %></h1>
<table id="rule">
<tr><th>Target</th><td><%= html(bean.getTargetName()) %></td></tr>
<tr><th>Oracle Home</th><td><%= html(request.getAttribute("location")) %></td></tr>
<tr><th>Priority</th><td><%= bean.getPriority() %></td></tr>
<tr><th>Description</th><td><%= html(bean.getDescription()) %></td></tr>
<tr><th>Impact</th><td><%= html(bean.getImpactOfProblem()) %></td></tr>
<tr><th>Recommendation</th><td><%= html(bean.getRecommendation()) %></td></tr>
<tr><th>Violations</th><td id="violationCount"><%= html(bean.getViolationCount()) %></td></tr>
<tr><th>Last Evaluation</th><td><%= html(bean.getLastEvaluation()) %></td></tr>
<tr><th>Non-Compliant Since</th><td><%= html(bean.getNonCompliantSince()) %></td></tr>
</table>
<form name="ruleDrilldownForm" method="post" action="policy">
<input type="hidden" name="pageName" value="/ecm/policy/ruleDrilldown">
<% bean.getTableBean().render(new ServletRenderingContext(pageContext)); %>
<button type="submit" name="event" value="revert">Revert</button>
<button type="submit" name="event" value="apply">Apply</button>
</form>
<p><a href="<%= html(request.getAttribute("libraryDest")) %>">Policy Library</a>
<a href="<%= html(request.getAttribute("violationsDest")) %>">Manage Policy Violations</a></p>
</body></html>
