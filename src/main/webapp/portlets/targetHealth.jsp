<%@ include file="begin.jspf" %><%-- The portlet Target Summary: the chosen metrics of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    TargetHealthRender render = new TargetHealthRender((TargetHealthCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %><%@ include file="end.jspf" %>
