<%@ include file="begin.jspf" %><%-- The portlet Configuration Information of the chosen hosts (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    ConfigurationRender render = new ConfigurationRender((ConfigurationCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %><%@ include file="end.jspf" %>
