<%@ include file="begin.jspf" %><%-- The portlet Target Summary: the chosen metrics of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    TargetHealthRender render = new TargetHealthRender((TargetHealthCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %>
<% if (render.getShowLegend()) { %><%= new LegendRender(request).getCurrentStatusLegend() + new LegendRender(request).getAlertSeverityLegend() %><% } %><%@ include file="end.jspf" %>
