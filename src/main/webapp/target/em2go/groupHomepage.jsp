<%@ page contentType="text/html;charset=UTF-8" import="java.util.*" %><%--
  A group's home page in the mobile console (console/target/em2go/groupHomepage, HomePageHandlerEm2go):
  the target home page's view, the group's members (compositeMemberDetails) and their types, each
  leading to its members' summary metrics (target/em2go/compTargetSummaryUI). --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% request.setAttribute("homePageContinued", Boolean.TRUE); %><jsp:include page="/target/homepage.jsp"/><%
  Map details = (Map) request.getAttribute("compositeMemberDetails");
  List rows = details == null ? null : (List) details.get("compositeMemberTableData"); %>
<table id="members">
<% for (int i = 0; rows != null && i < rows.size(); i++) { Map r = (Map) rows.get(i); %>
<tr><td><a href="<%= html(r.get("targetDest")) %>"><%= html(r.get("targetName")) %></a></td><td><%= html(r.get("availShortDesc")) %></td>
<td><%= html(r.get("typeName")) %></td></tr>
<% } %>
</table>
<ul id="memberTypes">
<% for (String col : new String[] { "compositeMemberCol1Data", "compositeMemberCol2Data", "compositeMemberCol3Data" })
     for (Object o : details == null || details.get(col) == null ? Collections.emptyList() : (List) details.get(col)) {
       Map t = (Map) o; %><li><a href="<%= html(t.get("typeSummaryDest")) %>"><%= html(t.get("typeName")) %></a>: <%= html(t.get("numValue")) %></li>
<% } %></ul>
</body></html>
