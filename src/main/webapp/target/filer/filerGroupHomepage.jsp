<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.target.filer.FilerGroupHomePageModel" %><%--
  A filer group's home page (console/target/filer/filerGroupHomepage?target=...&type=netapp_filer_group,
  FilerGroupHomePageHandler, FilerIntegration): a target home page, with the group's filer capacities
  (the viewModel's, emd_mntr_filer.getFilerGroupCapacity). --%><%
  Object model = request.getAttribute("viewModel"); %><jsp:include page="/target/homepage.jsp"/><%
  if (model instanceof FilerGroupHomePageModel) { FilerGroupHomePageModel filers = (FilerGroupHomePageModel) model; %>
<table id="capacity">
<tr><td>Volume Capacity Total</td><td><%= filers.getVolumeCapacityTotal() %></td></tr>
<tr><td>Volume Capacity Used</td><td><%= filers.getVolumeUsedTotal() %></td></tr>
<tr><td>Qtree Capacity Limit</td><td><%= filers.getQtreeCapacityLimit() %></td></tr>
<tr><td>Qtree Capacity Used</td><td><%= filers.getQtreeCapacityUsed() %></td></tr>
</table>
<% } %>
