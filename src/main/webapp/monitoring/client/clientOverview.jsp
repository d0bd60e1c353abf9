<%@ page contentType="text/html;charset=UTF-8" %><%--
  A client (console/monitoring/client/clientOverview, JSPController, "clientNodeBean" ClientNodeBean, from a
  client's node in a table of clients): its configuration as the client system analyzer collected it. --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  ClientNodeBean c = (ClientNodeBean) request.getAttribute("clientNodeBean");
  ResourceBundle rb = c.getBundle();
  String[][] sections = {
    { "GENERAL", "OS_USERID", c.getProperty_OS_USERID(), "CLIENT_DOMAIN", c.getProperty_CLIENT_DOMAIN(),
      "COLLECTION_TIMESTAMP", c.getProperty_CC_COLL_TIMESTAMP() },
    { "OPERATING_SYSTEM", "OPERATING_SYSTEM", c.getProperty_SW_OS_NAME(), "SW_OS_SERVICEPACK", c.getProperty_SW_OS_SERVICEPACK() },
    { "HARDWARE", "HW_VENDOR", c.getProperty_HW_VENDOR(), "HW_MODEL", c.getProperty_HW_MODEL(), "COL_CLOCK_SPEED",
      c.getProperty_HW_CLOCKSPEED_MHZ(), "HW_CPU_COUNT", c.getProperty_HW_CPU_COUNT(), "HW_BIOS_VERSION", c.getProperty_HW_BIOS_VERSION(),
      "COL_TOTAL_MEMORY", c.getProperty_HW_TOTAL_MEMORY(), "HW_AVAIL_MEMORY", c.getProperty_HW_AVAIL_MEMORY(), "HW_TOTAL_VIRTUAL",
      c.getProperty_HW_TOTAL_VIRTUAL(), "HW_AVAIL_VIRTUAL", c.getProperty_HW_AVAIL_VIRTUAL(), "HW_TOTAL_PAGEFILE", c.getProperty_HW_TOTAL_PAGEFILE() },
    { "DISK_SPACE", "HW_TOTAL_DISKSPACE", c.getProperty_HW_TOTAL_DISKSPACE(), "HW_AVAIL_DISKSPACE", c.getProperty_HW_AVAIL_DISKSPACE() },
    { "NETWORK", "COL_IP_ADDRESS", c.getProperty_NET_IPADDRESS(), "NET_IPADDRESS_EFFECTIVE", c.getProperty_NET_IPADDRESS_EFFECTIVE(),
      "SUBNET", c.getProperty_NET_SUBNET(), "NET_SUBNET_MASK", c.getProperty_NET_SUBNET_MASK(), "COL_NET_LATENCY", c.getProperty_NET_LATENCY(),
      "COL_NET_THROUGHPUT", c.getProperty_NET_MEASUREDRATE(), "NET_NICDESCRIPTION", c.getProperty_NET_NICDESCRIPTION(),
      "NET_ENABLE_DHCP", c.getProperty_NET_ENABLE_DHCP() },
    { "BROWSER", "BROWSER_TYPE", c.getProperty_SW_BROWSER_TYPE(), "BROWSER_VERSION", c.getProperty_SW_BROWSER_VERSION(),
      "BROWSER_PROXY_SERVER", c.getProperty_SW_BROWSER_PROXY_SERVER(), "BROWSER_PROXY_OVERRIDE", c.getProperty_SW_BROWSER_PROXY_OVERRIDE(),
      "BROWSER_JAVA_VENDOR", c.getProperty_SW_BROWSER_JAVA_VENDOR(), "BROWSER_JAVA_VERSION", c.getProperty_SW_BROWSER_JAVA_VERSION(),
      "BROWSER_CACHE_UPDATE", c.getProperty_SW_BROWSER_CACHE_UPDATE(), "BROWSER_AVAIL_CACHEDISK", c.getProperty_SW_BROWSER_AVAIL_CACHEDISK(),
      "BROWSER_HTTP_1_1", c.getProperty_SW_BROWSER_HTTP_1_1(), "BROWSER_JINI_INSTALLED", c.getProperty_SW_BROWSER_JINI_INSTALLED(),
      "BROWSER_JINI_VERSION", c.getProperty_SW_BROWSER_JINI_VERSION(), "BROWSER_JINI_AVAIL_CACHEDISK", c.getProperty_SW_BROWSER_JINI_AVAIL_CACHEDISK(),
      "BROWSER_JINI_PARAMETERS", c.getProperty_SW_BROWSER_JINI_PARAMETERS(), "BROWSER_JINI_PROXY_SETTINGS", c.getProperty_SW_BROWSER_JINI_PROXY_SETTINGS(),
      "BROWSER_JINI_USEBROWSERSETTINGS", c.getProperty_SW_BROWSER_JINI_USEBROWSERSETTINGS() } };
  for (String[] s : sections) { %>
<h2><%= html(rb.getString(s[0])) %></h2>
<table id="<%= s[0] %>"><% for (int i = 1; i + 1 < s.length; i += 2) { %>
<tr><th><%= html(rb.getString(s[i])) %></th><td><%= html(s[i + 1]) %></td></tr><% } %>
</table><% } %>
<%= chart("diskSpace", rb.getString("DISK_SPACE"), c.getDiskSpaceDataSource()) %>
</body></html>
