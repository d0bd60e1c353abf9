<%@ page contentType="text/html;charset=UTF-8" %><%--
  The clients' overview (console/monitoring/client/appOverview, JSPController, "hwBean" HWAnalysisBean): the
  chosen application's (or a group's, from the Network tab) clients by CPU clock speed and memory, their
  browsers and operating systems. --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  HWAnalysisBean hw = (HWAnalysisBean) request.getAttribute("hwBean");
  ResourceBundle rb = hw.getBundle(); %>
<% if ("true".equals(hw.getShowApplicationPage())) { %><%= applications(hw) %><% } %>
<%= chart("cpu", rb.getString("CPU_DIST"), hw.getCPUDistDataSource()) %>
<%= chart("memory", rb.getString("MEMORY_DIST"), hw.getMemoryDistDataSource()) %>
<%= chart("browsers", rb.getString("BROWSER_USAGE"), hw.getBrowserUseDataSource()) %>
<%= chart("operatingSystems", rb.getString("OPERATING_SYSTEMS_USAGE"), hw.getOSUseDataSource()) %>
</body></html>
