<%@ include file="/WEB-INF/jspf/webapp.jspf" %><%@ page import="oracle.sysman.eml.chronos.data.TxnDataDisplay" %><%--
  A transaction's or beacon's data (monitoring/website/txnDataDisplay, TxnController): the other axis,
  the metric column and the period chosen, value and date filters (defaultBean); the chart of the
  values, the current and the average values. --%><%!
  /** A choice of the rows (display text, value), the selected value chosen. */
  static String choice(String name, Object[] rows, String selected)
  {
    StringBuilder b = new StringBuilder("<select name=\"" + name + "\">");
    for (int i = 0; rows != null && i < rows.length; i++)
    {
      String[] r = (String[])rows[i];
      b.append("<option value=\"").append(html(r[1])).append('"').append(r[1].equals(selected) ? " selected" : "").append('>')
       .append(html(r[0])).append("</option>");
    }
    return b.append("</select>").toString();
  }
%><%
  TxnDataDisplay txn = (TxnDataDisplay)request.getAttribute("defaultBean");
  boolean bcn = txn.isBcnStatic();
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(txn.getHeader()) %></title></head>
<body>
<h1><%= html(txn.getHeader()) %></h1>
<%= "true".equals(txn.getError()) ? "<p id=\"error\">" + html(txn.getBcnString("INTERNAL_ERR")) + "</p>" : "" %>
<form name="txnData" method="get" action="<%= html(txn.getFormDestination()) %>">
<input type="hidden" name="target" value="<%= html(txn.getTargetName()) %>"><input type="hidden" name="type" value="<%= html(txn.getTargetType()) %>">
<input type="hidden" name="metNm" value="<%= html(txn.getMetricName()) %>"><input type="hidden" name="staticAxis" value="<%= html(txn.getStaticAxis()) %>">
<input type="hidden" name="<%= bcn ? "bcnId" : "txnId" %>" value="<%= html(bcn ? txn.getBcnSelectedId() : txn.getTxnSelectedId()) %>">
<%= html(bcn ? txn.getTxnDropDownMsgStr() : txn.getBcnDropDownMsgStr()) %> <%= bcn ? choice("txnId", txn.getTxnTable(), txn.getTxnSelectedId()) : choice("bcnId", txn.getBcnTable(), txn.getBcnSelectedId()) %>
<%= html(txn.getMetColDropDownMsgStr()) %> <%= choice("metCol", txn.getMetricColTable(), txn.getMetricColSelected()) %>
<%= html(txn.getPeriodDropDownMsgStr()) %> <%= choice("period", txn.getPeriodTable(), txn.getPeriodSelected()) %>
<%= html(txn.getMinFilterStr()) %> <input name="minFilter" value="<%= html(txn.getMinFilter()) %>">
<%= html(txn.getMaxFilterStr()) %> <input name="maxFilter" value="<%= html(txn.getMaxFilter()) %>">
<%= html(txn.getMinDateStr()) %> <input name="minDateFilter" value="<%= html(txn.getMinDate()) %>">
<%= html(txn.getMaxDateStr()) %> <input name="maxDateFilter" value="<%= html(txn.getMaxDate()) %>"> <%= html(txn.getDateFormatTip()) %>
<input type="submit" value="<%= html(txn.getGoButtonStr()) %>"></form>
<%
  // the chart's points (time, the other axis' name, value) as the chart takes them: name, time, value
  Vector points = new Vector();
  for (Object o : txn.getChartData() == null ? new Vector() : txn.getChartData())
  {
    Object[] p = (Object[])o;
    points.add(new Object[] { p[1], p[0], p[2] });
  }
%><%= chart("txnChart", points.isEmpty() ? null : new oracle.sysman.emSDK.chart.SimpleChartDataSource(points), txn.getChartHeader(), request, application) %>
<h2><%= html(txn.getCurTableHeaderStr()) %></h2>
<%= table("current", txn.getTxnCurDataTbl()) %>
<h2><%= html(txn.getAvgTableHeaderStr()) %></h2>
<%= table("average", txn.getTxnAvgDataTbl()) %>
</body></html>
