<%@ include file="begin.jspf" %><%-- The portlet Outstanding Alerts of the chosen targets (customization page). --%><%
    BaseCustBean bean = new AlertsCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
