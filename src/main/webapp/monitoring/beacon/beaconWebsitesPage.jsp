<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The web applications a beacon watches (monitoring/beacon/beaconWebsitesPage, BeaconHomepageHandler):
  each application and whether the beacon defines its availability (beaconWebsites). --%><%@
  include file="/WEB-INF/jspf/webappTabs.jspf" %>
<%= bean("beaconWebsites", request.getAttribute("beaconWebsites"), request, application) %>
</body></html>
