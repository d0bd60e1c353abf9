<%@ include file="begin.jspf" %><%-- The portlet Outstanding Alerts of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    AlertsRender render = new AlertsRender((AlertsCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %>
<% if (render.getShowLegend()) { %><%= render.getAlertSeverityLegendTable() %><% } %><%@ include file="end.jspf" %>
