<%@ page contentType="text/html;charset=UTF-8" %><%--
  A database group's home page (console/database/group?target=...&type=oracle_database_group,
  GroupController as for the other groups): the group home page's view. --%><jsp:include page="/target/groupHomepage.jsp"/>
