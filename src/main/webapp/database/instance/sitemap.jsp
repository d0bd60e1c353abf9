<%@ page contentType="text/html;charset=UTF-8" %><%--
  A database's home page (console/database/instance/sitemap?target=...&type=oracle_database, HomePageHandler;
  the Databases folder, the management system's repository links): the target home page's view. --%><jsp:include page="/target/homepage.jsp"/>
