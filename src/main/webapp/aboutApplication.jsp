<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.app.AboutApplication,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.ServletRenderingContext" %><%--
  About (console/aboutApplication, AboutApplicationController; the About link of each desktop page),
  desktop and mobile (the mobile console's logo, oraclelogo): the product and its version, the access
  mode (not in the enterprise mode: rendered false), the supported databases and application servers
  (aboutApplication's lists), the copyright, the product on the vendor's network and the warning. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /** The label and the values of the key of each item of the list, when the label is set. */
  static String versions(Object label, DataObjectList list, String key)
  {
    if (label == null)
      return "";
    StringBuilder s = new StringBuilder("<h2>" + html(label) + "</h2><ul>");
    for (int i = 0; i < list.getLength(); i++)
      s.append("<li>").append(html(list.getItem(i).selectValue(null, key))).append("</li>");
    return s.append("</ul>").toString();
  }
%><% AboutApplication about = (AboutApplication) request.getAttribute("aboutApplication"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<% if (request.getAttribute("oraclelogo") != null) { %><img src="<%= html(request.getAttribute("oraclelogo")) %>" alt="Oracle"><% } %>
<h1><%= html(request.getAttribute("productLabel")) %></h1>
<p id="version"><%= html(request.getAttribute("productVersionText")) %></p>
<% if (!Boolean.FALSE.equals(request.getAttribute("rendered"))) { %>
<p id="accessMode"><%= html(request.getAttribute("accessLabel")) %>: <%= html(about.AccessibilityMode(new ServletRenderingContext(pageContext))) %></p><% } %>
<%= versions(request.getAttribute("dbLabel"), about.getSupportedDBList(), "dbVersionText") %>
<%= versions(request.getAttribute("iasLabel"), about.getSupportedIASList(), "iasVersionText") %>
<p id="copyright"><%= html(request.getAttribute("copyrightText")) %></p>
<p><a href="<%= html(request.getAttribute("otnUrlText")) %>"><%= html(request.getAttribute("otnText")) %></a></p>
<p id="warning"><%= html(request.getAttribute("warningText")) %></p>
</body></html>
