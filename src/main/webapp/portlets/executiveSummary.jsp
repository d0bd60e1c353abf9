<%@ include file="begin.jspf" %><%-- The portlet Executive Summary: a high level view of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    ExecutiveSummaryRender render = new ExecutiveSummaryRender((ExecutiveSummaryCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %>
<% if (render.getShowLegend()) { %><%= new LegendRender(request).getCurrentStatusLegend() %><% } %><%@ include file="end.jspf" %>
