<%@ include file="/aboutApplication.jsp" %><%-- The mobile console's About (em2go/aboutApplication, Em2GoIntegration): the About page. --%>
