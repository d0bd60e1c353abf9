<%@ include file="begin.jspf" %><%-- The portlet Top URLs of the chosen websites (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    WebsiteTop25Render render = new WebsiteTop25Render((WebsiteTop25Customization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %><%@ include file="end.jspf" %>
