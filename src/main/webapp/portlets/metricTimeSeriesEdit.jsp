<%@ include file="begin.jspf" %><%-- The portlet Metric Details: the chosen metric of the chosen targets (customization page). --%><%
    BaseCustBean bean = new MetricTimeSeriesCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
