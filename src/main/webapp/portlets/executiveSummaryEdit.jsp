<%@ include file="begin.jspf" %><%-- The portlet Executive Summary: a high level view of the chosen targets (customization page). --%><%
    BaseCustBean bean = new ExecutiveSummaryCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
