<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%--
  The correlation of a URL's or component's performance with the components' metrics
  (webapp/webappCorrelatePerf, WebappCorrelationPageHandler): the item (correlateId), the metrics to choose
  (correlatePageData: the category choice and its categories' check boxes, posted back with the event
  correlate), the chart (correlateChartData), its summary (correlateSummaryData) and the chosen metrics'
  charts (the page data's correlateMetricData). --%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("urlDisplayString")) %></title></head>
<body>
<%= refresh(request) %>
<h1 id="url"><%= html(request.getAttribute("urlDisplayString")) %></h1>
<p id="correlateId"><%= html(request.getAttribute("correlateId")) %></p>
<% oracle.sysman.eml.webapp.data.WebappCorrelatePageData choices
     = (oracle.sysman.eml.webapp.data.WebappCorrelatePageData) request.getAttribute("correlatePageData");
   if (choices != null) { %><p id="selectTip"><%= html(choices.getSelectTip()) %></p><% }
   Object self = request.getAttribute("javax.servlet.forward.request_uri"), query = request.getAttribute("javax.servlet.forward.query_string");
   if (choices != null && choices.getCorrelateCategoriesList() != null) { %>
<form name="correlateForm" method="post" action="<%= html(self + (query == null ? "" : "?" + query)) %>">
<input type="hidden" name="event" value="correlate">
<select name="catType"><% for (int i = 0; i < choices.getCategoryChoiceData().getLength(); i++) { oracle.cabo.ui.data.DataObject c = choices.getCategoryChoiceData().getItem(i); %>
<option value="<%= html(c.selectValue(null, "valueKey")) %>"<%= i == choices.getCatTypeIndex() ? " selected" : "" %>><%= html(c.selectValue(null, "textKey")) %></option><% } %></select>
<% choices.getCorrelateCategoriesList().render(new oracle.cabo.ui.ServletRenderingContext(pageContext)); %>
<input type="submit" value="Correlate"></form><% } %>
<%= bean("correlateChartData", request.getAttribute("correlateChartData"), request, application) %>
<% List summary = (List) request.getAttribute("correlateSummaryData");
   if (summary != null) { %><h2 id="correlateSummaryTitle"><%= html(request.getAttribute("correlateSummaryTitle")) %></h2>
<table id="correlateSummaryData" border="1"><% for (Object row : summary) { %>
<tr><td><%= html(((String[]) row)[0]) %></td><td><%= html(((String[]) row)[1]) %></td></tr><% } %></table><% }
   for (int i = 0; choices != null && choices.getCorrelateMetricData() != null && i < choices.getCorrelateMetricData().size(); i++) {
     oracle.sysman.eml.webapp.data.WebappCorrelateMetricData metric
       = (oracle.sysman.eml.webapp.data.WebappCorrelateMetricData) choices.getCorrelateMetricData().get(i); %>
<%= bean("correlateMetric" + metric.getMetric().getId(), metric.getChartData(), request, application) %><% } %>
</body></html>
