<%@ page contentType="text/html;charset=UTF-8" import="oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.mntr.target.TargetSelectionData" %><%--
  Copying thresholds, the targets to choose (Copy Thresholds' Add,
  console/monitoring/targetSelection?target&type&copyMode&event=doLoad, MetricThresholdsController): the
  targets of the type the user may operate (TargetSelectionData, mgmt_user.get_targets), the current
  one and those already chosen left out; Go searches their names; Select ticks the ones to take (copyTo)
  or picks one (copyFrom), ten a page (the ranges lead to the others, their ticks kept); Cancel goes back without them. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% TargetSelectionData selection = (TargetSelectionData) request.getAttribute("defaultBean");
   boolean copyTo = "copyTo".equals(selection.getCopyMode());
   DataObject data = selection.getTableData();
   Object rows = data == null ? null : data.selectValue(null, "tableDataKey");
   int n = rows instanceof DataObjectList ? ((DataObjectList) rows).getLength() : 0;
   String self = (String) request.getAttribute("javax.servlet.forward.request_uri"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("pageHeader")) %></title></head>
<body>
<h1><%= html(request.getAttribute("pageHeader")) %></h1>
<form id="targets" method="post" action="<%= html(self) %>">
<input type="hidden" name="target" value="<%= html(selection.getTargetName()) %>">
<input type="hidden" name="type" value="<%= html(selection.getTargetType()) %>">
<input type="hidden" name="copyMode" value="<%= html(selection.getCopyMode()) %>">
<% if (!copyTo) { %><input type="hidden" name="selectCopyOption" value="<%= html(selection.getCopyOption()) %>"><% } %>
<p><label>Search <input type="text" name="searchTargets" value="<%= html(selection.getSearchString()) %>"></label>
<button name="event" value="search">Go</button></p>
<input type="hidden" name="availableTargetsTable:length" value="<%= n %>">
<table id="availableTargets"><tr><th>Select</th><th>Name</th></tr>
<% for (int i = 0; i < n; i++) { DataObject row = ((DataObjectList) rows).getItem(i); %>
<tr><td><input type="<%= copyTo ? "checkbox" : "radio" %>" name="availableTargetsTable:selected<%= copyTo ? ":" + i : "" %>" value="<%= i %>"<%= "true".equals(row.selectValue(null, "selected")) ? " checked" : "" %>></td>
<td><%= html(row.selectValue(null, "targetName")) %><input type="hidden" name="availableTargetsTable:targetName:<%= i %>" value="<%= html(row.selectValue(null, "targetName")) %>"></td></tr>
<% } %></table>
<% long max = n == 0 ? 0 : selection.getMaxValue(), value = n == 0 ? 1 : selection.getValue(), block = 10;
   if (max > block) { %><p id="navigation"><% for (long from = 1; from <= max; from += block) {
     String label = from + "-" + Math.min(from + block - 1, max);
     if (from == value) { %><b><%= label %></b> <% } else { %><button name="event" value="goto" formaction="<%= html(self) %>?value=<%= from %>"><%= label %></button> <% } } %></p><% } %>
<p><button name="event" value="cancel">Cancel</button> <button name="event" value="Add">Select</button></p>
</form>
</body></html>
