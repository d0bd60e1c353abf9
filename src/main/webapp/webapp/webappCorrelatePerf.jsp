<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The correlation of a URL's or component's performance with the components' metrics
  (webapp/webappCorrelatePerf, WebappCorrelationPageHandler): the item (correlateId), the metrics to choose
  (correlatePageData: the category choice and its categories' check boxes, posted back with the event
  correlate), the chart (correlateChartData) and its summary (correlateSummaryData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<%= bean("correlateId", request.getAttribute("correlateId"), request, application) %>
<%= bean("correlatePageData", request.getAttribute("correlatePageData"), request, application) %>
<% oracle.sysman.eml.webapp.data.WebappCorrelatePageData choices
     = (oracle.sysman.eml.webapp.data.WebappCorrelatePageData) request.getAttribute("correlatePageData");
   Object self = request.getAttribute("javax.servlet.forward.request_uri"), query = request.getAttribute("javax.servlet.forward.query_string");
   if (choices != null && choices.getCorrelateCategoriesList() != null) { %>
<form name="correlateForm" method="post" action="<%= html(self + (query == null ? "" : "?" + query)) %>">
<input type="hidden" name="event" value="correlate">
<select name="catType"><% for (int i = 0; i < choices.getCategoryChoiceData().getLength(); i++) { oracle.cabo.ui.data.DataObject c = choices.getCategoryChoiceData().getItem(i); %>
<option value="<%= html(c.selectValue(null, "valueKey")) %>"<%= i == choices.getCatTypeIndex() ? " selected" : "" %>><%= html(c.selectValue(null, "textKey")) %></option><% } %></select>
<% choices.getCorrelateCategoriesList().render(new oracle.cabo.ui.ServletRenderingContext(pageContext)); %>
<input type="submit" value="Correlate"></form><% } %>
<%= bean("correlateChartData", request.getAttribute("correlateChartData"), request, application) %>
<%= bean("correlateSummaryTitle", request.getAttribute("correlateSummaryTitle"), request, application) %>
<%= bean("correlateSummaryData", request.getAttribute("correlateSummaryData"), request, application) %>
</body></html>
