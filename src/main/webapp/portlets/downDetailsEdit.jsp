<%@ include file="begin.jspf" %><%-- The portlet Downtime Details of the chosen group's members (customization page). --%><%
    BaseCustBean bean = new DownDetailsCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
