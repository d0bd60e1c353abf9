<%@ include file="begin.jspf" %><%-- The portlet Metric Details: the chosen metric of the chosen targets (show page). --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    MetricTimeSeriesRender render = new MetricTimeSeriesRender((MetricTimeSeriesCustomization) cust, application, session, request);
    render.generateTable();
%><%= table(cust.getPortletTitle(), render.getTable(), render.getTableBlockSize()) %><%@ include file="end.jspf" %>
