<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.WebappAdminLinksBean" %><%--
  A web application's administration (webapp/webappAdministration): its links (adminLinks). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %><%
  WebappAdminLinksBean admin = (WebappAdminLinksBean)request.getAttribute("adminLinks");
%>
<%= links("adminLinks", admin.getAdminLinks().getRelatedLinks(), "name", "link") %>
</body></html>
