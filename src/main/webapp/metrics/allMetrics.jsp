<%@ page contentType="text/html;charset=UTF-8" import="java.util.List,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.emSDK.nav.Link,oracle.sysman.eml.metrics.AllMetrics" %><%--
  All metrics of a target (console/metrics/allMetrics$target$type, MetricController): each metric
  with its thresholds and collection status, its columns linked to their details (AllMetrics, read
  by emd_mntr.get_all_metrics); the related links. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  static String nodes(DataObject node)
  {
    StringBuilder out = new StringBuilder();
    Object children = node.selectValue(null, "nodes");
    if (!(children instanceof DataObjectList) || ((DataObjectList) children).getLength() == 0)
      return "";
    out.append("<ul>");
    for (int i = 0; i < ((DataObjectList) children).getLength(); i++)
    {
      DataObject child = ((DataObjectList) children).getItem(i);
      Object dest = child.selectValue(null, "destination");
      out.append("<li>").append(dest == null ? "" : "<a href=\"" + html(dest) + "\">").append(html(child.selectValue(null, "text")))
         .append(dest == null ? "" : "</a>").append(" <span>").append(html(child.selectValue(null, "threshold")))
         .append("</span> <span>").append(html(child.selectValue(null, "status"))).append("</span>").append(nodes(child)).append("</li>");
    }
    return out.append("</ul>").toString();
  }
%><% AllMetrics all = (AllMetrics) request.getAttribute("allMetrics"); String node = all.getNodeValue(); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<p>Page refreshed <%= html(all.getTimestamp()) %></p>
<% if ("errNode".equals(node)) { %>
<p id="error"><%= html(all.getErrorMessage()) %></p>
<% } else { %>
<div id="metrics"><b><%= html(all.getTreeData().selectValue(null, "text")) %></b><%= nodes(all.getTreeData()) %></div>
<% } %>
<% List links = (List) request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks");
   if (links != null) { %><h2>Related Links</h2><%
     for (Object l : links) { %><p><a href="<%= html(((Link) l).getDestination()) %>"><%= html(((Link) l).getText()) %></a></p><% } } %>
</body></html>
