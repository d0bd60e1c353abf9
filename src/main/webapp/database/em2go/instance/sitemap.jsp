<%@ page contentType="text/html;charset=UTF-8" %><%--
  A database's home page in the mobile console (console/database/em2go/instance/sitemap,
  HomePageHandlerEm2go; the mobile pages' links to databases): the target home page's view. --%><jsp:include page="/target/homepage.jsp"/>
