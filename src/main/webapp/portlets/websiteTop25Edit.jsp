<%@ include file="begin.jspf" %><%-- The portlet Top URLs of the chosen websites (customization page). --%><%
    BaseCustBean bean = new WebsiteTop25CustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
