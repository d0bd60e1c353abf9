<%@ page contentType="text/html;charset=UTF-8" %><%--
  A database group's home page in the mobile console (console/database/em2go/group?target=...&type=oracle_database_group,
  HomePageHandlerEm2go as for the other groups): the mobile group home page's view. --%><jsp:include page="/target/em2go/groupHomepage.jsp"/>
