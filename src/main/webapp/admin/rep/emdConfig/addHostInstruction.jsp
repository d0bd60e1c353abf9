<%@ page contentType="text/html;charset=UTF-8" import="java.util.ResourceBundle,oracle.sysman.emSDK.util.jdk.NLSUtil" %><%--
  Add of a host (admin/rep/emdConfig/addHostInstruction, TargetConfigController: the targets page's Add
  of the type Host, HostTargetConfigHandler): a host is not added from the console, its agent brings it
  once installed on it (EmdConfigMsg's ADD_HOST_DESC, ADD_HOST_DESC1); OK returns to the targets. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg.class.getName(), request); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Information</title></head>
<body>
<h1>Information</h1>
<p id="message"><%= html(rb.getString("ADD_HOST_DESC")) %></p>
<p><%= html(rb.getString("ADD_HOST_DESC1")) %></p>
<a href="<%= html(request.getContextPath() + "/console/targets") %>">OK</a>
</body></html>
