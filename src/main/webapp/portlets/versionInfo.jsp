<%@ include file="begin.jspf" %><%-- The portlet Versions of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    VersionInfoRender render = new VersionInfoRender((VersionInfoCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %><%@ include file="end.jspf" %>
