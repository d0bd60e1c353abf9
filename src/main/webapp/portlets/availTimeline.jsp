<%@ include file="begin.jspf" %><%-- The portlet Group Availability Timeline of the chosen group (show
  page): the group's and its members' availability in the chosen timeframe. --%><%
    BaseCustomization cust = (BaseCustomization) PortletRendererUtil.getEditData(pr);
    AvailTimelineRender render = new AvailTimelineRender((AvailTimelineCustomization) cust, application, session, request);
%><% if (cust.getPortletTitle() != null) { %><h3><%= html(cust.getPortletTitle()) %></h3><% } %>
<%= new oracle.sysman.emportlets.beans.util.converter.HTMLConverter().createTable(render.renderTable()) %>
<% if (render.getShowLegend()) { %><%= new LegendRender(request).getAvailabilityLegend() %><% } %><%@ include file="end.jspf" %>
