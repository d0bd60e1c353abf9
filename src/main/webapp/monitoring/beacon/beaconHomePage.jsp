<%@ page contentType="text/html;charset=UTF-8" %><%--
  A beacon's page (monitoring/beacon/beaconHomePage, BeaconHomePageController: the target's page):
  the beacon's home page of the same target. --%><%
  String uri = (String)request.getAttribute("javax.servlet.forward.request_uri");
  String query = (String)request.getAttribute("javax.servlet.forward.query_string");
  response.sendRedirect(uri.replace("/monitoring/beacon/beaconHomePage", "/monitoring/beacon/beaconHomePg")
                        + (query == null ? "" : "?" + query));
%>
