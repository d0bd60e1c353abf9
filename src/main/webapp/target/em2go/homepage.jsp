<%@ page contentType="text/html;charset=UTF-8" %><%--
  A target's home page in the mobile console (console/target/em2go/homepage, HomePageHandlerEm2go; the
  mobile pages' links to listeners and the types without a home page of their own): the target home
  page's view. --%><jsp:include page="/target/homepage.jsp"/>
