<%@ include file="begin.jspf" %><%-- The portlet Group Availability Timeline of the chosen group (customization page). --%><%
    BaseCustBean bean = new AvailTimelineCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
