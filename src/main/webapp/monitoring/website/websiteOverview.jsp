<%@ page contentType="text/html;charset=UTF-8" %><%--
  A web application's overview (monitoring/website/websiteOverview, TxnController: the target's page
  and the Home tab of its pages): the web application's home page of the same target. --%><%
  String uri = (String)request.getAttribute("javax.servlet.forward.request_uri");
  String query = (String)request.getAttribute("javax.servlet.forward.query_string");
  response.sendRedirect(uri.replace("/monitoring/website/websiteOverview", "/webapp/webappHomepage")
                        + (query == null ? "" : "?" + query));
%>
