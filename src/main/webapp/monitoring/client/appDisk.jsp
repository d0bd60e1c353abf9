<%@ page contentType="text/html;charset=UTF-8" %><%--
  The clients' disk space (console/monitoring/client/appDisk, JSPController, "hwBean" HWAnalysisBean): the
  chosen application's clients by total, free, free (%) and used (%) disk space. --%><%@ include file="/WEB-INF/jspf/client.jspf" %><%
  HWAnalysisBean hw = (HWAnalysisBean) request.getAttribute("hwBean");
  ResourceBundle rb = hw.getBundle(); %>
<% if ("true".equals(hw.getShowApplicationPage())) { %><%= applications(hw) %><% } %>
<%= chart("totalDisk", rb.getString("DISK_SPACE_DIST"), hw.getTotalDiskDistDataSource()) %>
<%= chart("freeDisk", rb.getString("FREE_DISK_SPACE_DIST"), hw.getFreeDiskDistDataSource()) %>
<%= chart("pctFreeDisk", rb.getString("PCT_FREE_DISK_SPACE_DIST"), hw.getPctFreeDiskDistDataSource()) %>
<%= chart("pctUsedDisk", rb.getString("PCT_USED_DISK_SPACE_DIST"), hw.getPctUsedDiskDistDataSource()) %>
</body></html>
