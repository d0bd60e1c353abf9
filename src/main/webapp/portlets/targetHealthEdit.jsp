<%@ include file="begin.jspf" %><%-- The portlet Target Summary: the chosen metrics of the chosen targets (customization page). --%><%
    BaseCustBean bean = new TargetHealthCustBean(application, session, request, pageContext);
%><%@ include file="customize.jspf" %>
