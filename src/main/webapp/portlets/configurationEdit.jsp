<%@ include file="begin.jspf" %><%-- The portlet Configuration Information of the chosen hosts (customization page). --%><%
    BaseCustBean bean = new ConfigurationCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
