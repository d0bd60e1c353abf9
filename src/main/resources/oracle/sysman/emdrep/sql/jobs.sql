-- The job system (issue 21): jobs, their targets and parameters, executions and steps, in the plainest
-- working form for the engine (see repository.sql, which runs this script). The job engine's
-- procedures (MGMT_JOB_ENGINE) are the ones the management service's job dispatcher, its workers and
-- the agents' job receiver call; the agents' status goes to EM_PING. Step and execution statuses:
-- 1 scheduled, 2 executing, 3 aborted, 4 failed, 5 completed.

CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16) PRIMARY KEY, job_name VARCHAR2(64), job_owner VARCHAR2(256),
  job_description VARCHAR2(4000), job_type VARCHAR2(32), is_library NUMBER(1) DEFAULT 0);
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS target_type VARCHAR2(64);
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS system_job NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS nested NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS expired NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS job_status NUMBER(2) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS submission_timestamp DATE DEFAULT CURRENT_TIMESTAMP;
-- The job types (built in: OSCommand, a command run on each target's host) and how the console
-- shows them: their parameters and pages (uri_use 7 and 8: create, create like).
CREATE TABLE IF NOT EXISTS mgmt_job_type_info (job_type VARCHAR2(32) PRIMARY KEY, version VARCHAR2(8),
  agent_bound NUMBER(1) DEFAULT 1, single_target NUMBER(1) DEFAULT 0);
CREATE TABLE IF NOT EXISTS mgmt_job_type_display_info (job_type VARCHAR2(32) PRIMARY KEY, show_param NUMBER(1) DEFAULT 1,
  nls_bundle VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_job_type_display_param (job_type VARCHAR2(32), param_name VARCHAR2(64), param_order NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_job_type_uri_info (job_type VARCHAR2(32), uri_use NUMBER(2), uri VARCHAR2(256),
  is_jsp NUMBER(1) DEFAULT 0, class VARCHAR2(256));
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('OSCommand', '1.0', 1);
CREATE TABLE IF NOT EXISTS mgmt_job_target (job_id RAW(16), execution_id RAW(16), target_guid RAW(16),
  target_name VARCHAR2(256), target_type VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_job_parameter (job_id RAW(16), execution_id RAW(16), parameter_name VARCHAR2(64),
  parameter_type NUMBER(1), scalar_value VARCHAR2(4000), vector_value VARCHAR2(4000) ARRAY, encrypted NUMBER(1) DEFAULT 0);
CREATE TABLE IF NOT EXISTS mgmt_job_exec_summary (execution_id RAW(16) PRIMARY KEY, job_id RAW(16),
  target_list_index NUMBER, scheduled_time DATE DEFAULT CURRENT_TIMESTAMP, start_time DATE, end_time DATE, status NUMBER DEFAULT 1);
CREATE SEQUENCE IF NOT EXISTS mgmt_job_step_id_seq;
-- The steps of an execution: the command (its class) the worker runs, on an agent when agent bound.
CREATE TABLE IF NOT EXISTS mgmt_job_history (step_id NUMBER PRIMARY KEY, job_id RAW(16), execution_id RAW(16),
  step_name VARCHAR2(64), step_type NUMBER(2) DEFAULT 0, first_step NUMBER(1) DEFAULT 0, command_name VARCHAR2(64),
  command_type NUMBER(2) DEFAULT 1, command_class VARCHAR2(256), agent_bound NUMBER(1) DEFAULT 1,
  target_name VARCHAR2(256), target_type VARCHAR2(64), status NUMBER(2) DEFAULT 1, error_code NUMBER,
  dispatcher_id NUMBER, emd_url VARCHAR2(1024), scheduled_time DATE DEFAULT CURRENT_TIMESTAMP, start_time DATE,
  end_time DATE);
CREATE TABLE IF NOT EXISTS mgmt_job_step_params (step_id NUMBER, parameter_name VARCHAR2(64), parameter_type NUMBER(1),
  scalar_value VARCHAR2(4000), vector_value VARCHAR2(4000) ARRAY);
CREATE TABLE IF NOT EXISTS mgmt_job_step_targets (step_id NUMBER, target_name VARCHAR2(256), target_type VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_job_output (step_id NUMBER PRIMARY KEY, output CLOB, error_message VARCHAR2(4000));
-- The agents' status as the management service found it (their heartbeats, the console services'; a
-- failed ping confirmed).
CREATE TABLE IF NOT EXISTS mgmt_emd_ping (emd_url VARCHAR2(1024) PRIMARY KEY, status NUMBER DEFAULT 1,
  last_heartbeat_ts DATE DEFAULT CURRENT_TIMESTAMP, heartbeat_time VARCHAR2(64), emd_uptime VARCHAR2(64),
  recorder_url VARCHAR2(1024));
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS error_code NUMBER;
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS error_message VARCHAR2(4000);
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS last_updated DATE DEFAULT CURRENT_TIMESTAMP;

CREATE SCHEMA IF NOT EXISTS mgmt_job_engine;
-- GET_SCHEDULED_STEPS(count, command type, steps OUT, dispatcher): takes up to count steps of the
-- command type that are due, marks them executing for the dispatcher and hands them out: each step
-- (job id, execution id, name, type, first step, command, command type, class, step id, iterate
-- parameter, its index, parameters (name, 1 scalar | 0 vector, value, values), agent bound).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.get_scheduled_steps AS $$
java.sql.ResultSet getScheduledSteps(java.sql.Connection c, int count, int commandType, String steps, long dispatcher)
    throws java.sql.SQLException
{
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT step_id, job_id, execution_id, step_name, step_type, first_step, "
            + "command_name, command_type, command_class, agent_bound FROM mgmt_job_history WHERE status = 1 AND command_type = ? "
            + "AND scheduled_time <= CURRENT_TIMESTAMP AND dispatcher_id IS NULL ORDER BY step_id FETCH FIRST ? ROWS ONLY FOR UPDATE");
        p.setInt(1, commandType);
        p.setInt(2, count);
        java.sql.ResultSet r = p.executeQuery();
        java.sql.PreparedStatement params = c.prepareStatement("SELECT parameter_name, parameter_type, scalar_value, vector_value "
            + "FROM mgmt_job_step_params WHERE step_id = ?");
        java.sql.PreparedStatement mark = c.prepareStatement("UPDATE mgmt_job_history SET status = 2, dispatcher_id = ?, "
            + "start_time = CURRENT_TIMESTAMP WHERE step_id = ?");
        java.sql.PreparedStatement run = c.prepareStatement("UPDATE mgmt_job_exec_summary SET status = 2, start_time = "
            + "COALESCE(start_time, CURRENT_TIMESTAMP) WHERE execution_id = ?");
        while (r.next())
        {
            java.util.List<Object[]> values = new java.util.ArrayList<Object[]>();
            params.setInt(1, r.getInt(1));
            java.sql.ResultSet v = params.executeQuery();
            while (v.next())
            {
                java.sql.Array vector = v.getArray(4);
                values.add(new Object[] { v.getString(1), new java.math.BigDecimal(v.getInt(2)), v.getString(3),
                    vector == null ? null : java.util.Arrays.asList((Object[])vector.getArray()) });
            }
            list.add(new Object[] { r.getBytes(2), r.getBytes(3), r.getString(4), new java.math.BigDecimal(r.getInt(5)),
                new java.math.BigDecimal(r.getInt(6)), r.getString(7), new java.math.BigDecimal(r.getInt(8)), r.getString(9),
                new java.math.BigDecimal(r.getInt(1)), null, java.math.BigDecimal.ZERO, values,
                new java.math.BigDecimal(r.getInt(10)) });
            mark.setLong(1, dispatcher);
            mark.setInt(2, r.getInt(1));
            mark.execute();
            run.setBytes(1, r.getBytes(3));
            run.execute();
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS INT), CAST(? AS INT), CAST(? AS JAVA_OBJECT), CAST(? AS BIGINT)");
    row.setInt(1, count);
    row.setInt(2, commandType);
    row.setObject(3, list, java.sql.Types.JAVA_OBJECT);
    row.setLong(4, dispatcher);
    return row.executeQuery();
}
$$;
-- UPDATE_UNSCHEDULED_STEPS(step ids): steps a dispatcher took but could not run are due again.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.update_unscheduled_steps AS $$
void updateUnscheduledSteps(java.sql.Connection c, Integer[] steps) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET status = 1, dispatcher_id = NULL "
        + "WHERE step_id = ? AND status = 2");
    for (Integer step : steps)
    {
        p.setInt(1, step);
        p.execute();
    }
}
$$;
-- EXECUTE_PARAM_SOURCES(step, first step, parameter sources only): the step's parameters are its
-- own (no parameter sources): 2, go on running it.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.execute_param_sources AS $$
int executeParamSources(java.sql.Connection c, int step, int firstStep, int sourcesOnly)
{
    return 2;
}
$$;
-- UPDATE_STEP_STATUS(step, status, error code): the step's end; its execution ends with its last
-- step, failed or aborted when one of them is.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.update_step_status AS $$
void updateStepStatus(java.sql.Connection c, int step, int status, int errorCode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET status = ?, error_code = ?, "
        + "end_time = CASE WHEN ? > 2 THEN CURRENT_TIMESTAMP END WHERE step_id = ?");
    p.setInt(1, status);
    p.setInt(2, errorCode);
    p.setInt(3, status);
    p.setInt(4, step);
    p.execute();
    p = c.prepareStatement("UPDATE mgmt_job_exec_summary e SET status = (SELECT CASE WHEN MAX(CASE WHEN h.status IN (1, 2) THEN 1 "
        + "ELSE 0 END) = 1 THEN 2 WHEN MAX(CASE WHEN h.status = 3 THEN 1 ELSE 0 END) = 1 THEN 3 WHEN MAX(CASE WHEN h.status = 4 "
        + "THEN 1 ELSE 0 END) = 1 THEN 4 ELSE 5 END FROM mgmt_job_history h WHERE h.execution_id = e.execution_id), "
        + "end_time = CASE WHEN NOT EXISTS (SELECT 1 FROM mgmt_job_history h WHERE h.execution_id = e.execution_id "
        + "AND h.status IN (1, 2)) THEN CURRENT_TIMESTAMP END "
        + "WHERE execution_id = (SELECT execution_id FROM mgmt_job_history WHERE step_id = ?)");
    p.setInt(1, step);
    p.execute();
}
$$;
-- UPDATE_ASYNC_OP_STATUS(step, exit status, sequence): the agent's end of an asynchronous step.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.update_async_op_status AS $$
void updateAsyncOpStatus(java.sql.Connection c, int step, int exitStatus, int sequence) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_job_engine.update_step_status(?, ?, ?)");
    p.setInt(1, step);
    p.setInt(2, exitStatus == 0 ? 5 : 4);
    p.setInt(3, exitStatus);
    p.execute();
}
$$;
-- WRITE_STEP_OUTPUT(step, output), WRITE_STEP_ERROR_MESSAGE(step, message).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.write_step_output AS $$
void writeStepOutput(java.sql.Connection c, int step, String output) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_job_output o USING (SELECT CAST(? AS INT) step_id) s "
        + "ON (o.step_id = s.step_id) WHEN MATCHED THEN UPDATE SET output = COALESCE(o.output, '') || ? "
        + "WHEN NOT MATCHED THEN INSERT (step_id, output) VALUES (s.step_id, ?)");
    p.setInt(1, step);
    p.setString(2, output);
    p.setString(3, output);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.write_step_error_message AS $$
void writeStepErrorMessage(java.sql.Connection c, int step, String message) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_job_output o USING (SELECT CAST(? AS INT) step_id) s "
        + "ON (o.step_id = s.step_id) WHEN MATCHED THEN UPDATE SET error_message = ? "
        + "WHEN NOT MATCHED THEN INSERT (step_id, error_message) VALUES (s.step_id, ?)");
    p.setInt(1, step);
    p.setString(2, message);
    p.setString(3, message);
    p.execute();
}
$$;
-- SET_STEP_TARGETS(step, ((name, type) ...)): the targets a step works on.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.set_step_targets AS $$
void setStepTargets(java.sql.Connection c, int step, java.sql.Array targets) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_job_step_targets WHERE step_id = ?");
    p.setInt(1, step);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_job_step_targets (step_id, target_name, target_type) VALUES (?, ?, ?)");
    for (Object t : (Object[])targets.getArray())
    {
        Object[] a = t instanceof java.sql.Array ? (Object[])((java.sql.Array)t).getArray() : (Object[])t;
        p.setInt(1, step);
        p.setObject(2, a[0] instanceof java.sql.Array ? ((Object[])((java.sql.Array)a[0]).getArray())[0] : a[0]);
        p.setObject(3, a[1] instanceof java.sql.Array ? ((Object[])((java.sql.Array)a[1]).getArray())[0] : a[1]);
        p.execute();
    }
}
$$;
-- GET_EMD_URL(target name, type, name OUT, type OUT): the URL of the target's agent.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.get_emd_url AS $$
java.sql.ResultSet getEmdUrl(java.sql.Connection c, String name, String type, String outName, String outType)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT (SELECT emd_url FROM mgmt_targets WHERE target_name = ? "
        + "AND target_type = ?) emd_url, CAST(? AS VARCHAR) name_in, CAST(? AS VARCHAR) type_in, CAST(? AS VARCHAR) target_name, "
        + "CAST(? AS VARCHAR) target_type");
    p.setString(1, name);
    p.setString(2, type);
    p.setString(3, name);
    p.setString(4, type);
    p.setString(5, name);
    p.setString(6, type);
    return p.executeQuery();
}
$$;
-- RESET_DISPATCHER_ID(step, agent): a step handed back to be run again; HANDLE_STARTUP_NOTIFICATION
-- (agent): the agent started again, so the steps that were running on it are run again.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.reset_dispatcher_id AS $$
void resetDispatcherId(java.sql.Connection c, int step, String emdUrl) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET status = 1, dispatcher_id = NULL, "
        + "emd_url = ? WHERE step_id = ?");
    p.setString(1, emdUrl);
    p.setInt(2, step);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.handle_startup_notification AS $$
void handleStartupNotification(java.sql.Connection c, String emdUrl) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET status = 1, dispatcher_id = NULL "
        + "WHERE status = 2 AND emd_url = ?");
    p.setString(1, emdUrl);
    p.execute();
}
$$;

CREATE SCHEMA IF NOT EXISTS em_ping;
-- EM_PING.UPDATE_EMD_STATUS(agent, status, error code, message): the agent's status after a ping.
CREATE ALIAS IF NOT EXISTS em_ping.update_emd_status AS $$
void updateEmdStatus(java.sql.Connection c, String emdUrl, int status, int errorCode, String message) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_emd_ping (emd_url, status, error_code, error_message, "
        + "last_updated) KEY (emd_url) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)");
    p.setString(1, emdUrl);
    p.setInt(2, status);
    p.setInt(3, errorCode);
    p.setString(4, message);
    p.execute();
}
$$;

CREATE SCHEMA IF NOT EXISTS mgmt_job_ui_runs;
-- OPEN_JOBRUNS(name, owner, type, job id, target name, target type, target guid, target category,
-- time frame, status, show all, runs: CURSOR): the runs of the jobs (not the library's) that match the
-- filters (SQL patterns; a status bucket: -1 scheduled, -2 running, -6 suspended, -5 succeeded,
-- -4 problems, -990 all but succeeded, 0 or -999 all), with each run's count of executions in its
-- status bucket.
CREATE ALIAS IF NOT EXISTS mgmt_job_ui_runs.open_jobruns AS $$
java.sql.ResultSet openJobruns(java.sql.Connection c, String name, String owner, String type, String jobId, String targetName,
    String targetType, String targetGuid, int category, int timeframe, int status, int showAll) throws java.sql.SQLException
{
    String bucket = "CASE WHEN e.status = 1 THEN -1 WHEN e.status = 2 THEN -2 WHEN e.status = 5 THEN -5 WHEN e.status IN (3, 4) "
        + "THEN -4 ELSE -6 END";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(j.job_id) job_id, j.job_name, j.job_owner, j.job_type, "
        + "e.scheduled_time, 0 frequency_code, (SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS "
        + "WHERE SETTING_NAME = 'TIME ZONE') timezone_region, 2 timezone_info, "
        + "(SELECT MIN(t.target_name) FROM mgmt_job_target t WHERE t.job_id = j.job_id) target_name, "
        + "(SELECT MIN(t.target_type) FROM mgmt_job_target t WHERE t.job_id = j.job_id) target_type, NULL type_display_name, "
        + "(SELECT COUNT(*) FROM mgmt_job_target t WHERE t.job_id = j.job_id) target_count, " + bucket + " status_bucket, "
        + "COUNT(*) status_count, RAWTOHEX(MIN(e.execution_id)) execution_id "
        + "FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id WHERE j.is_library = 0 "
        + "AND UPPER(j.job_name) LIKE ? AND j.job_owner LIKE ? AND j.job_type LIKE ? AND (? IS NULL OR RAWTOHEX(j.job_id) = ?) "
        + "AND (? IN (0, -999) OR ? = -990 AND " + bucket + " <> -5 OR " + bucket + " = ?) AND (j.job_owner = MGMT_USER.GET_CURRENT_EM_USER() "
        + "OR MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'SUPER_USER') = 1) "
        + "GROUP BY j.job_id, j.job_name, j.job_owner, j.job_type, e.scheduled_time, " + bucket
        + " ORDER BY e.scheduled_time DESC, j.job_name");
    p.setString(1, name == null ? "%" : name);
    p.setString(2, owner == null ? "%" : owner);
    p.setString(3, type == null ? "%" : type);
    p.setString(4, jobId);
    p.setString(5, jobId);
    p.setInt(6, status);
    p.setInt(7, status);
    p.setInt(8, status);
    return p.executeQuery();
}
$$;
