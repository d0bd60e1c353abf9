<%@ page contentType="text/html;charset=UTF-8" import="java.util.*,oracle.sysman.eml.jobs.TableDataSource" %><%--
  Jobs (console/jobs/jobsTable, JobsController with JobsListBean): the runs of the user's jobs
  (MGMT_JOB_UI_RUNS.OPEN_JOBRUNS, the request's "tableDataSource", its rows' status buckets, each linking
  to the run's details of that status, jobs/runDetails), the job's link (the run's details), the selected
  run's details and its deletion (confirmDelete, then the confirmation ecm/ecmConfirm), the job's Edit
  (editJob), Suspend (confirmSuspendRun, confirmed), Resume (doResumeRun), the run's Retry (confirmRetry,
  confirmed); Create
  (createNew) of the job type chosen ("creatableJobList") opens its create page; the last action
  ("action", "jobName", "jobDest"). The Library (ctxType=ctxLibrary, shown when the job system's advanced
  pages are on: "em.jobs.ui.showLibrarySubtab"): the jobs saved to it (MGMT_JOB_UI.get_library_data); its
  Submit (confirmSubmitLibJob) asks the new job's name (jobs/jobsConfirm), its Delete the job's. --%><%!
  static String html(Object v)
  {
    return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
  static final String[][] STATUS = { { "jobStatusBucketScheduled", "Scheduled", "statusScheduledLinkDest" },
    { "jobStatusBucketRunning", "Running", "statusRunningLinkDest" }, { "jobStatusBucketSuspended", "Suspended", "statusSuspendedLinkDest" },
    { "jobStatusBucketProblem", "Problems", "statusProblemLinkDest" }, { "jobStatusBucketCompleted", "Succeeded", "statusCompletedLinkDest" },
    { "jobStatusBucketOther", "Other", "statusOtherLinkDest" } };
%><%
  TableDataSource table = (TableDataSource) request.getAttribute("tableDataSource");
  List rows = table == null ? new ArrayList() : table.getTableData();
  Hashtable errors = (Hashtable) request.getAttribute("errors");
  List types = (List) request.getAttribute("creatableJobList");
  Object path = request.getAttribute("javax.servlet.forward.path_info");
  boolean library = "ctxLibrary".equals(request.getParameter("ctxType")) || path != null && path.toString().contains("ctxType=ctxLibrary");
%><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><%= html(request.getAttribute("_emSDK_PageTitle")) %></title></head>
<body>
<h1><%= html(request.getAttribute("header")) %></h1>
<% if (errors != null) for (Iterator i = errors.values().iterator(); i.hasNext();) { %><p class="error"><%= html(i.next()) %></p><% } %>
<% if (request.getAttribute("action") != null) { %><p id="action"><%= html(request.getAttribute("action")) %>
<a href="<%= html(request.getAttribute("jobDest")) %>"><%= html(request.getAttribute("jobName")) %></a></p><% } %>
<% if (Boolean.TRUE.equals(application.getAttribute("em.jobs.ui.showLibrarySubtab"))) { %><p><a href="<%= request.getContextPath() %>/console/jobs/jobsTable$ctxType=ctxActive">Active</a>
<a href="<%= request.getContextPath() %>/console/jobs/jobsTable$ctxType=ctxLibrary">Library</a></p><% } %>
<form name="jobsForm" method="post" action="<%= html(request.getContextPath() + "/console/jobs/jobsTable" + (library ? "$ctxType=ctxLibrary" : "")) %>">
<table id="jobsTable" border="1">
<tr><th>Select</th><th>Name</th><th>Status</th><th>Scheduled</th><th>Targets</th><th>Type</th><th>Owner</th></tr>
<% for (int r = 0; r < rows.size(); r++) { Map row = (Map) rows.get(r); %>
<tr><td><input type="radio" name="jobsTable:selected" value="<%= r %>"<%= r == 0 ? " checked" : "" %>>
<input type="hidden" name="jobsTable:execId:<%= r %>" value="<%= html(row.get("execId")) %>">
<input type="hidden" name="jobsTable:jobId:<%= r %>" value="<%= html(row.get("jobId")) %>"></td>
<td><a href="<%= html(row.get("jobDest")) %>"><%= html(row.get("jobName")) %></a></td>
<td><% for (String[] s : STATUS) if (row.get(s[0]) != null) { %><a title="<%= s[1] %>" href="<%= html(row.get(s[2])) %>"><%= html(row.get(s[0])) %></a> <% } %></td>
<td><%= html(row.get("schedDate")) %></td><td><%= html(row.get(library ? "jobTargets" : "targetInfo")) %></td>
<td><%= html(row.get("jobNLSType")) %></td><td><%= html(row.get("jobOwner")) %></td></tr>
<% } %>
<input type="hidden" name="jobsTable:length" value="<%= rows.size() %>">
</table>
<select name="newJobChoice"><% for (int t = 0; types != null && t < types.size(); t++) { oracle.cabo.ui.data.DataObject type = (oracle.cabo.ui.data.DataObject) types.get(t); %>
<option value="<%= html(type.selectValue(null, "value")) %>"><%= html(type.selectValue(null, "text")) %></option><% } %></select>
<button type="submit" name="event" value="createNew">Create</button>
<% if (library) { %><button type="submit" name="event" value="confirmSubmitLibJob">Submit</button><% } else { %>
<button type="submit" name="event" value="viewDetailsRun">View Run</button>
<button type="submit" name="event" value="editJob">Edit</button>
<button type="submit" name="event" value="confirmSuspendRun">Suspend</button>
<button type="submit" name="event" value="doResumeRun">Resume</button>
<button type="submit" name="event" value="confirmRetry">Retry</button><% } %>
<button type="submit" name="event" value="confirmDelete">Delete</button>
</form>
<p>Status: <% String[][] buckets = { { "-990", "Active" }, { "-1", "Scheduled" }, { "-2", "Running" },
  { "-6", "Suspended" }, { "-4", "Problems" }, { "-5", "Succeeded" }, { "-999", "All" } };
  for (String[] b : buckets) { %><a href="<%= html(request.getContextPath() + "/console/jobs/jobsTable$filterStatus=" + b[0]) %>"><%= b[0].equals(request.getAttribute("filterStatus")) ? "<b>" + b[1] + "</b>" : b[1] %></a> <% } %></p>
<p><a href="<%= request.getContextPath() %>/console/home">Home</a></p>
</body></html>
