<%@ include file="page.jspf" %>
