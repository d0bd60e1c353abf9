<%@ include file="begin.jspf" %><%-- The portlet Versions of the chosen targets (customization page). --%><%
    BaseCustBean bean = new VersionInfoCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
