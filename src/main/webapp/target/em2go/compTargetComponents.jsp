<%@ page contentType="text/html;charset=UTF-8" import="java.util.*" %><%--
  A group.s members in the mobile console (console/target/em2go/compTargetComponents, HomePageHandlerEm2go):
  the target home page's view and the group's members (compositeMemberDetails). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><jsp:include page="/target/homepage.jsp"/><%
  Map details = (Map) request.getAttribute("compositeMemberDetails");
  List rows = details == null ? null : (List) details.get("compositeMemberTableData"); %>
<table id="members">
<% for (int i = 0; rows != null && i < rows.size(); i++) { Map r = (Map) rows.get(i); %>
<tr><td><a href="<%= html(r.get("targetDest")) %>"><%= html(r.get("targetName")) %></a></td><td><%= html(r.get("availShortDesc")) %></td>
<td><%= html(r.get("typeName")) %></td></tr>
<% } %>
</table>
