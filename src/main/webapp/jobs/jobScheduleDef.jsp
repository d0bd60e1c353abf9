<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.sysman.emSDK.sch.ScheduleBean" %><%--
  Create Job, Schedule (console/jobs/jobScheduleDef, CreateController): when the job runs, the
  request's "scheduleBean" (its fields posted back as the bean's properties: now or later, the start
  date, hour, minute and time zone, one time only or repeating every interval, until when); the tabs
  General (saveScheduleInfo, jobs/jobCreateDef) and Access (onAccessSubtab); Submit; Cancel. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static String options(String[] values, String selected)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; values != null && i < values.length; i++)
      s.append("<option value=\"").append(html(values[i])).append('"').append(values[i].equals(selected) ? " selected" : "")
       .append('>').append(html(values[i])).append("</option>");
    return s.toString();
  }
  static String checked(boolean on)
  {
    return on ? " checked" : "";
  }
%><%
  ScheduleBean sch = (ScheduleBean) request.getAttribute("scheduleBean");
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  String[] keep = { "jobType", "action", "jobId", "execId", "jobName", "returnDest", "canEdit", "ctxType" };
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("header")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<form name="scheduleForm" method="post" action="<%= html(request.getAttribute("javax.servlet.forward.request_uri")) %>">
<% for (String k : keep) if (request.getParameter(k) != null) { %><input type="hidden" name="<%= k %>" value="<%= html(request.getParameter(k)) %>">
<% } %>
<button type="submit" name="event" value="saveScheduleInfo">General</button> <b>Schedule</b>
<button type="submit" name="event" value="onAccessSubtab">Access</button>
<% if (sch != null) { %>
<p><label><input type="radio" name="scheduleTypeSB" value="now"<%= checked("now".equals(sch.getScheduleTypeSB())) %>>Immediately</label>
<label><input type="radio" name="scheduleTypeSB" value="later"<%= checked("later".equals(sch.getScheduleTypeSB())) %>>Later</label></p>
<p>Time Zone <select name="startTimeZoneSB"><%= options(sch.getTimeZonesSB(), sch.getStartTimeZoneSB()) %></select></p>
<p>Start Date <input type="text" name="startDateSB" value="<%= html(sch.getStartDateSB()) %>">
Time <select name="startHourSB"><%= options(sch.getHoursSB(), sch.getStartHourSB()) %></select>
<select name="startMinuteSB"><%= options(sch.getMinutesSB(), sch.getStartMinuteSB()) %></select>
<select name="startAmPmSB"><option value="AM_VALUE"<%= "AM_VALUE".equals(sch.getStartAmPmSB()) ? " selected" : "" %>>AM</option><option value="PM_VALUE"<%= "PM_VALUE".equals(sch.getStartAmPmSB()) ? " selected" : "" %>>PM</option></select></p>
<p><label><input type="radio" name="repeatTypeSB" value="oneTimeOnly"<%= checked("oneTimeOnly".equals(sch.getRepeatTypeSB())) %>>One Time Only</label>
<label><input type="radio" name="repeatTypeSB" value="interval"<%= checked("interval".equals(sch.getRepeatTypeSB())) %>>Repeating</label>
every <input type="text" name="repeatCountSB" value="<%= sch.getRepeatCountSB() %>">
<select name="repeatIntervalSB"><%= options(sch.getIntervalsSB(), sch.getRepeatIntervalSB()) %></select></p>
<p><label><input type="radio" name="repeatUntilTypeSB" value="indefinite"<%= checked("indefinite".equals(sch.getRepeatUntilTypeSB())) %>>Indefinitely</label>
<label><input type="radio" name="repeatUntilTypeSB" value="custom"<%= checked("custom".equals(sch.getRepeatUntilTypeSB())) %>>Until</label>
<input type="text" name="endDateSB" value="<%= html(sch.getEndDateSB()) %>">
<select name="endHourSB"><%= options(sch.getHoursSB(), sch.getEndHourSB()) %></select>
<select name="endMinuteSB"><%= options(sch.getMinutesSB(), sch.getEndMinuteSB()) %></select>
<select name="endAmPmSB"><option value="AM_VALUE"<%= "AM_VALUE".equals(sch.getEndAmPmSB()) ? " selected" : "" %>>AM</option><option value="PM_VALUE"<%= "PM_VALUE".equals(sch.getEndAmPmSB()) ? " selected" : "" %>>PM</option></select></p>
<% } %>
<button type="submit" name="event" value="cancel"><%= html(request.getAttribute("cancelText")) %></button>
<% if (!Boolean.FALSE.equals(request.getAttribute("showSubmit"))) { %><button type="submit" name="event" value="submit">Submit</button><% } %>
</form>
</body></html>
