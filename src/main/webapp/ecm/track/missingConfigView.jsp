<%@ page contentType="text/html;charset=UTF-8" import="oracle.sysman.eml.ecm.track.MissingConfigBean" %><%--
  The details of a row of the configuration collection status (console/ecm/track/missingConfig,
  event viewDetail): missingConfigBean's host, problem type, time and full message. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
%><% MissingConfigBean bean = (MissingConfigBean) request.getAttribute("missingConfigBean"); %><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(bean.getViewTitle()) %></title></head>
<body>
<h1><%= html(bean.getViewHeader()) %></h1>
<table id="details">
<tr><th><%= html(bean.getString("LBL_NAME")) %></th><td><%= html(bean.getNameDetail()) %></td></tr>
<tr><th><%= html(bean.getString("LBL_PROBLEM_TYPE")) %></th><td><%= html(bean.getProblemTypeDetail()) %></td></tr>
<tr><th><%= html(bean.getString("LBL_TIME")) %></th><td><%= html(bean.getTimeDetail()) %></td></tr>
<tr><th><%= html(bean.getString("LBL_MESSAGE")) %></th><td><%= html(bean.getMessageDetail()) %></td></tr>
</table>
<p><a href="missingConfig">OK</a></p>
</body></html>
