<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.webapp.e2e.data.IASDMSLoginPageData" %><%--
  The sign-on to the application servers whose trace is fetched (webapp/e2e/trace/iasdmsloginpage,
  IASBasicAuthController): for each its address, realm, user and password (or none: its trace is
  left out); OK fetches the traces (iasdmsCredsData). --%><%
  IASDMSLoginPageData login = (IASDMSLoginPageData)request.getAttribute("iasdmsCredsData");
  int servers = Integer.parseInt(login.getNumberOfIASInst());
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(login.getHeader()) %></title></head>
<body>
<h1><%= html(login.getHeader()) %></h1>
<% if (login.getErrorMessage() != null) { %><div id="error"><%= html(login.getErrorMessage()) %></div><% } %>
<form name="loginForm" method="post" action="<%= html(login.getFormDest()) %>">
<input type="hidden" name="ecid" value="<%= html(login.getECID()) %>"><input type="hidden" name="txnName" value="<%= html(login.getTxnName()) %>">
<input type="hidden" name="numDMSLoginReq" value="<%= servers %>"><input type="hidden" name="event" value="ok">
<% for (int i = 0; i < servers; i++) { %>
<p><%= html(login.getBaseUrl(i)) %><input type="hidden" name="<%= IASDMSLoginPageData.getBaseUrlParamName(i) %>" value="<%= html(login.getBaseUrl(i)) %>">
 Realm <input name="<%= IASDMSLoginPageData.getRealmParamName(i) %>" value="<%= html(login.getRealm(i)) %>">
 User <input name="<%= IASDMSLoginPageData.getUsernameParamName(i) %>" value="<%= html(login.getUserName(i)) %>">
 Password <input type="password" name="<%= IASDMSLoginPageData.getPasswordParamName(i) %>" value="">
 <label><input type="checkbox" name="<%= IASDMSLoginPageData.getNoCredsAvailParamName(i) %>" value="noCredsAvail"> No credentials</label></p>
<% } %>
<input type="submit" value="OK"> <%= link("Cancel", login.getCanelBtnDest()) %>
</form>
</body></html>
