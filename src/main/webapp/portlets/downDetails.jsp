<%@ include file="begin.jspf" %><%-- The portlet Downtime Details of the chosen group's members (show
  page): each member's down intervals in the chosen timeframe. --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    DownDetailsRender render = new DownDetailsRender((DownDetailsCustomization) cust, application, session, request);
%><% if (cust.getPortletTitle() != null) { %><h3><%= html(cust.getPortletTitle()) %></h3><% } %>
<% for (Object o : render.getTargetVector()) {
     oracle.sysman.emportlets.beans.util.dataSource.TargetAvailData member = (oracle.sysman.emportlets.beans.util.dataSource.TargetAvailData) o;
     java.util.Vector intervals = member.getDownIntervals();
     render.generateTable(intervals == null ? new java.util.Vector() : intervals); %>
<h4><%= html(member.getDisplayName()) %></h4><%= table(null, render.getTable(), render.getTableBlockSize()) %><% } %><%@ include file="end.jspf" %>
