-- The job system: jobs, their targets and parameters, executions and steps, in the plainest
-- working form for the engine (see repository.sql, which runs this script). The job engine's
-- procedures (MGMT_JOB_ENGINE) are the ones the management service's job dispatcher, its workers and
-- the agents' job receiver call; the agents' status goes to EM_PING; MGMT_JOBS submits, stops and
-- deletes jobs, MGMT_JOB_UI serves the console's pages. Step and execution statuses: 1 scheduled,
-- 2 executing, 3 aborted, 4 failed, 5 completed, 8 stopped. Times of executions and steps are UTC
-- (MGMT_GLOBAL.SYSDATE_UTC), a run's scheduled time is in its schedule's time zone.

CREATE TABLE IF NOT EXISTS mgmt_job (job_id RAW(16) PRIMARY KEY, job_name VARCHAR2(64), job_owner VARCHAR2(256),
  job_description VARCHAR2(4000), job_type VARCHAR2(32), is_library NUMBER(1) DEFAULT 0);
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS target_type VARCHAR2(64);
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS system_job NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS nested NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS expired NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS job_status NUMBER(2) DEFAULT 0;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS submission_timestamp DATE DEFAULT CURRENT_TIMESTAMP;
ALTER TABLE mgmt_job ADD COLUMN IF NOT EXISTS schedule_id RAW(16);
-- A job's schedule (MGMT_JOB_SCHEDULE_RECORD): frequency (1 once, 2 every interval minutes, 3 daily,
-- 4 weekly, 5 monthly, 6 yearly), start and end, the hour and minute, the days and months, the time zone.
-- INTERVAL is the engine's keyword: the code's queries of the column need it a name in the engine's options.
CREATE TABLE IF NOT EXISTS mgmt_job_schedule (schedule_id RAW(16) PRIMARY KEY, frequency_code NUMBER, start_time DATE,
  end_time DATE, execution_hours NUMBER, execution_minutes NUMBER, "INTERVAL" NUMBER, months INTEGER ARRAY, days INTEGER ARRAY,
  timezone_info NUMBER, timezone_target_index NUMBER, timezone_offset NUMBER, timezone_region VARCHAR2(64));
-- The job types (built in: OSCommand, a command run on each target's host) and how the console
-- shows them: their parameters and pages (uri_use 7 and 8: create, create like).
CREATE TABLE IF NOT EXISTS mgmt_job_type_info (job_type VARCHAR2(32) PRIMARY KEY, version VARCHAR2(8),
  agent_bound NUMBER(1) DEFAULT 1, single_target NUMBER(1) DEFAULT 0);
ALTER TABLE mgmt_job_type_info ADD COLUMN IF NOT EXISTS default_target_type VARCHAR2(64);
ALTER TABLE mgmt_job_type_info ADD COLUMN IF NOT EXISTS restartable NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job_type_info ADD COLUMN IF NOT EXISTS editable NUMBER(1) DEFAULT 0;
ALTER TABLE mgmt_job_type_info ADD COLUMN IF NOT EXISTS suspendable NUMBER(1) DEFAULT 0;
CREATE TABLE IF NOT EXISTS mgmt_job_type_display_info (job_type VARCHAR2(32) PRIMARY KEY, show_param NUMBER(1) DEFAULT 1,
  nls_bundle VARCHAR2(256));
CREATE TABLE IF NOT EXISTS mgmt_job_type_display_param (job_type VARCHAR2(32), param_name VARCHAR2(64), param_order NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_job_type_uri_info (job_type VARCHAR2(32), uri_use NUMBER(2), uri VARCHAR2(256),
  is_jsp NUMBER(1) DEFAULT 0, class VARCHAR2(256));
-- A job type's steps (its execution plan) and their parameters: a value's %name% stands for the
-- execution's parameter of that name, %job_target_names%[1] and %job_target_types%[1] for its target;
-- a parameter whose value names a parameter the execution lacks is left out. A step's command runs as
-- the class of its name in the job engine's commands package (remoteOp: commands.RemoteOp).
CREATE TABLE IF NOT EXISTS mgmt_job_execplan (job_type VARCHAR2(32), step_name VARCHAR2(64), step_type NUMBER(2) DEFAULT 1,
  command_name VARCHAR2(64), PRIMARY KEY (job_type, step_name));
CREATE TABLE IF NOT EXISTS mgmt_job_step_params (job_type VARCHAR2(32), step_name VARCHAR2(64), param_name VARCHAR2(64),
  is_scalar NUMBER(1) DEFAULT 1, encrypted NUMBER(1) DEFAULT 0, scalar_value VARCHAR2(4000), vector_value VARCHAR2(4000) ARRAY,
  PRIMARY KEY (job_type, step_name, param_name));
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound, restartable, editable, suspendable) KEY (job_type)
  VALUES ('OSCommand', '1.0', 1, 1, 1, 1);
MERGE INTO mgmt_job_execplan (job_type, step_name, step_type, command_name) KEY (job_type, step_name)
  VALUES ('OSCommand', 'Command', 1, 'remoteOp');
MERGE INTO mgmt_job_step_params (job_type, step_name, param_name, encrypted, scalar_value) KEY (job_type, step_name, param_name)
  VALUES ('OSCommand', 'Command', 'remoteCommand', 0, '%command%'), ('OSCommand', 'Command', 'args', 0, '%args%'),
  ('OSCommand', 'Command', 'input', 0, '%os_script%'), ('OSCommand', 'Command', 'targetName', 0, '%job_target_names%[1]'),
  ('OSCommand', 'Command', 'targetType', 0, '%job_target_types%[1]'), ('OSCommand', 'Command', 'username', 0, '%username%'),
  ('OSCommand', 'Command', 'password', 1, '%password%'), ('OSCommand', 'Command', 'executeSynchronous', 0, 'true'),
  ('OSCommand', 'Command', 'successStatus', 0, '0');
-- A job's targets and parameters (execution id 0000000000000000), and each execution's.
CREATE TABLE IF NOT EXISTS mgmt_job_target (job_id RAW(16), execution_id RAW(16), target_guid RAW(16),
  target_name VARCHAR2(256), target_type VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_job_parameter (job_id RAW(16), execution_id RAW(16), parameter_name VARCHAR2(64),
  parameter_type NUMBER(1), scalar_value VARCHAR2(4000), vector_value VARCHAR2(4000) ARRAY, encrypted NUMBER(1) DEFAULT 0);
-- The credentials given for a job (MGMT_JOB_CRED_RECORD): of a target, or of all its targets (target guid
-- 00000000000000000000000000000000, which the console compares as text); MGMT_CREDENTIALS2 holds their values.
CREATE TABLE IF NOT EXISTS mgmt_job_credentials (job_id RAW(16), target_guid VARCHAR2(32), container_location VARCHAR2(1024),
  user_name VARCHAR2(256), credential_set_name VARCHAR2(64), credential_guid RAW(16));
CREATE TABLE IF NOT EXISTS mgmt_job_exec_summary (execution_id RAW(16) PRIMARY KEY, job_id RAW(16),
  target_list_index NUMBER, scheduled_time DATE DEFAULT CURRENT_TIMESTAMP, start_time DATE, end_time DATE, status NUMBER DEFAULT 1);
ALTER TABLE mgmt_job_exec_summary ADD COLUMN IF NOT EXISTS timezone_region VARCHAR2(64);
ALTER TABLE mgmt_job_exec_summary ADD COLUMN IF NOT EXISTS source_execution_id RAW(16);
CREATE SEQUENCE IF NOT EXISTS mgmt_job_step_id_seq;
-- The steps of an execution: the command (its class) the worker runs, on an agent when agent bound;
-- their output and error text (MGMT_JOB_OUTPUT).
CREATE TABLE IF NOT EXISTS mgmt_job_history (step_id NUMBER PRIMARY KEY, job_id RAW(16), execution_id RAW(16),
  step_name VARCHAR2(64), step_type NUMBER(2) DEFAULT 1, first_step NUMBER(1) DEFAULT 0, command_name VARCHAR2(64),
  command_type NUMBER(2) DEFAULT 1, command_class VARCHAR2(256), agent_bound NUMBER(1) DEFAULT 1,
  target_name VARCHAR2(256), target_type VARCHAR2(64), step_status NUMBER(2) DEFAULT 1, error_code NUMBER,
  dispatcher_id NUMBER, emd_url VARCHAR2(1024), scheduled_time DATE DEFAULT CURRENT_TIMESTAMP, start_time DATE,
  end_time DATE, timezone_region VARCHAR2(64), output_id RAW(16), error_id RAW(16), iterate_param VARCHAR2(64),
  iterate_param_index NUMBER);
CREATE TABLE IF NOT EXISTS mgmt_job_step_targets (step_id NUMBER, target_name VARCHAR2(256), target_type VARCHAR2(64));
CREATE TABLE IF NOT EXISTS mgmt_job_output (output_id RAW(16) PRIMARY KEY, output CLOB);
-- The command blocks an agent sent for a step (the job receiver's MGMT_JOB_ENGINE.apply_command_block):
-- their status, text (an output) and error; a step's log lists them.
CREATE TABLE IF NOT EXISTS mgmt_job_step_command_log (step_id NUMBER, command_block_id VARCHAR2(64),
  command_block_status NUMBER(2), command_block_text_id RAW(16), command_block_error VARCHAR2(4000));
-- The agents' status as the management service found it (their heartbeats, the console services'; a
-- failed ping confirmed).
CREATE TABLE IF NOT EXISTS mgmt_emd_ping (emd_url VARCHAR2(1024) PRIMARY KEY, status NUMBER DEFAULT 1,
  last_heartbeat_ts DATE DEFAULT CURRENT_TIMESTAMP, heartbeat_time VARCHAR2(64), emd_uptime VARCHAR2(64),
  recorder_url VARCHAR2(1024));
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS error_code NUMBER;
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS error_message VARCHAR2(4000);
ALTER TABLE mgmt_emd_ping ADD COLUMN IF NOT EXISTS last_updated DATE DEFAULT CURRENT_TIMESTAMP;

CREATE SCHEMA IF NOT EXISTS mgmt_global;
-- SYSDATE_UTC(): the time now in UTC.
CREATE ALIAS IF NOT EXISTS mgmt_global.sysdate_utc AS $$
java.sql.Timestamp sysdateUtc()
{
    return java.sql.Timestamp.valueOf(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC));
}
$$;

CREATE SCHEMA IF NOT EXISTS mgmt_job_engine;
-- GET_SCHEDULED_STEPS(count, command type, steps OUT, dispatcher): takes up to count steps of the
-- command type that are due, marks them executing for the dispatcher and hands them out: each step
-- (job id, execution id, name, type, first step, command, command type, class, step id, iterate
-- parameter, its index, parameters (name, 1 scalar | 0 vector, value, values), agent bound), its
-- parameters those of its job type's step with the execution's values put in.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.get_scheduled_steps AS $$
java.sql.ResultSet getScheduledSteps(java.sql.Connection c, int count, int commandType, String steps, long dispatcher)
    throws java.sql.SQLException
{
    java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT step_id, job_id, execution_id, step_name, step_type, first_step, "
            + "command_name, command_type, command_class, agent_bound FROM mgmt_job_history WHERE step_status = 1 AND command_type = ? "
            + "AND scheduled_time <= CURRENT_TIMESTAMP AND dispatcher_id IS NULL ORDER BY step_id FETCH FIRST ? ROWS ONLY FOR UPDATE");
        p.setInt(1, commandType);
        p.setInt(2, count);
        java.sql.ResultSet r = p.executeQuery();
        java.sql.PreparedStatement params = c.prepareStatement("SELECT sp.param_name, sp.is_scalar, sp.scalar_value, sp.vector_value "
            + "FROM mgmt_job_step_params sp JOIN mgmt_job j ON j.job_type = sp.job_type WHERE j.job_id = ? AND sp.step_name = ?");
        java.sql.PreparedStatement values = c.prepareStatement("SELECT parameter_name, scalar_value FROM mgmt_job_parameter "
            + "WHERE execution_id = ? UNION ALL SELECT 'job_target_names', target_name FROM mgmt_job_target WHERE execution_id = ? "
            + "UNION ALL SELECT 'job_target_types', target_type FROM mgmt_job_target WHERE execution_id = ?");
        java.sql.PreparedStatement mark = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 2, dispatcher_id = ?, "
            + "start_time = mgmt_global.sysdate_utc() WHERE step_id = ?");
        java.sql.PreparedStatement run = c.prepareStatement("UPDATE mgmt_job_exec_summary SET status = 2, start_time = "
            + "COALESCE(start_time, mgmt_global.sysdate_utc()) WHERE execution_id = ?");
        java.util.regex.Pattern ref = java.util.regex.Pattern.compile("%(\\w+)%(\\[1\\])?");
        while (r.next())
        {
            java.util.Map<String, String> given = new java.util.HashMap<String, String>();
            for (int i = 1; i <= 3; i++)
                values.setBytes(i, r.getBytes(3));
            java.sql.ResultSet v = values.executeQuery();
            while (v.next())
                given.putIfAbsent(v.getString(1), v.getString(2));
            java.util.List<Object[]> stepParams = new java.util.ArrayList<Object[]>();
            params.setBytes(1, r.getBytes(2));
            params.setString(2, r.getString(4));
            v = params.executeQuery();
            while (v.next())
            {
                java.sql.Array vector = v.getArray(4);
                String value = v.getString(3);
                StringBuffer text = new StringBuffer();
                java.util.regex.Matcher m = ref.matcher(value == null ? "" : value);
                boolean lacking = false;
                while (m.find())
                {
                    String name = m.group(1);
                    lacking |= given.get(name) == null;
                    m.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(String.valueOf(given.get(name))));
                }
                m.appendTail(text);
                if (!lacking)
                    stepParams.add(new Object[] { v.getString(1), new java.math.BigDecimal(v.getInt(2)), value == null ? null : text.toString(),
                        vector == null ? null : java.util.Arrays.asList((Object[])vector.getArray()) });
            }
            list.add(new Object[] { r.getBytes(2), r.getBytes(3), r.getString(4), new java.math.BigDecimal(r.getInt(5)),
                new java.math.BigDecimal(r.getInt(6)), r.getString(7), new java.math.BigDecimal(r.getInt(8)), r.getString(9),
                new java.math.BigDecimal(r.getInt(1)), null, java.math.BigDecimal.ZERO, stepParams,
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
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 1, dispatcher_id = NULL "
        + "WHERE step_id = ? AND step_status = 2");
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
-- step, failed or aborted when one of them is (suspended while steps of it are).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.update_step_status AS $$
void updateStepStatus(java.sql.Connection c, int step, int status, int errorCode) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = ?, error_code = ?, "
        + "end_time = CASE WHEN ? > 2 THEN mgmt_global.sysdate_utc() END WHERE step_id = ?");
    p.setInt(1, status);
    p.setInt(2, errorCode);
    p.setInt(3, status);
    p.setInt(4, step);
    p.execute();
    p = c.prepareStatement("UPDATE mgmt_job_exec_summary e SET status = (SELECT CASE WHEN MAX(CASE WHEN h.step_status IN (1, 2) "
        + "THEN 1 ELSE 0 END) = 1 THEN 2 WHEN MAX(CASE WHEN h.step_status IN (6, 10) THEN h.step_status ELSE 0 END) > 0 "
        + "THEN MAX(CASE WHEN h.step_status IN (6, 10) THEN h.step_status ELSE 0 END) WHEN MAX(CASE WHEN h.step_status = 3 THEN 1 "
        + "ELSE 0 END) = 1 THEN 3 WHEN MAX(CASE WHEN h.step_status = 4 THEN 1 ELSE 0 END) = 1 THEN 4 ELSE 5 END FROM mgmt_job_history h "
        + "WHERE h.execution_id = e.execution_id), end_time = CASE WHEN NOT EXISTS (SELECT 1 FROM mgmt_job_history h "
        + "WHERE h.execution_id = e.execution_id AND h.step_status IN (1, 2, 6, 10)) THEN mgmt_global.sysdate_utc() END "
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
-- WRITE_STEP_OUTPUT(step, output), WRITE_STEP_ERROR_MESSAGE(step, message): text added to the step's
-- output, its error text (each a MGMT_JOB_OUTPUT row).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.write_step_output AS $$
void writeStepOutput(java.sql.Connection c, int step, String output) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET output_id = COALESCE(output_id, ?) WHERE step_id = ?");
    p.setBytes(1, java.nio.ByteBuffer.allocate(16).putLong(java.util.UUID.randomUUID().getMostSignificantBits())
        .putLong(java.util.UUID.randomUUID().getLeastSignificantBits()).array());
    p.setInt(2, step);
    p.execute();
    p = c.prepareStatement("MERGE INTO mgmt_job_output o USING (SELECT output_id FROM mgmt_job_history WHERE step_id = ?) s "
        + "ON (o.output_id = s.output_id) WHEN MATCHED THEN UPDATE SET output = COALESCE(o.output, '') || ? "
        + "WHEN NOT MATCHED THEN INSERT (output_id, output) VALUES (s.output_id, ?)");
    p.setInt(1, step);
    p.setString(2, output);
    p.setString(3, output);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.write_step_error_message AS $$
void writeStepErrorMessage(java.sql.Connection c, int step, String message) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET error_id = COALESCE(error_id, ?) WHERE step_id = ?");
    p.setBytes(1, java.nio.ByteBuffer.allocate(16).putLong(java.util.UUID.randomUUID().getMostSignificantBits())
        .putLong(java.util.UUID.randomUUID().getLeastSignificantBits()).array());
    p.setInt(2, step);
    p.execute();
    p = c.prepareStatement("MERGE INTO mgmt_job_output o USING (SELECT error_id FROM mgmt_job_history WHERE step_id = ?) s "
        + "ON (o.output_id = s.error_id) WHEN MATCHED THEN UPDATE SET output = ? "
        + "WHEN NOT MATCHED THEN INSERT (output_id, output) VALUES (s.error_id, ?)");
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
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 1, dispatcher_id = NULL, "
        + "emd_url = ? WHERE step_id = ?");
    p.setString(1, emdUrl);
    p.setInt(2, step);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.handle_startup_notification AS $$
void handleStartupNotification(java.sql.Connection c, String emdUrl) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 1, dispatcher_id = NULL "
        + "WHERE step_status = 2 AND emd_url = ?");
    p.setString(1, emdUrl);
    p.execute();
}
$$;

-- GET_OUTPUT(step, create 1|0, operation sequence, no wait 1|0), GET_ERROR_MESSAGE(the same): the step's
-- output (error text), its MGMT_JOB_OUTPUT row made when create is 1 (else null when it has none), locked
-- for the caller, who writes it through the driver's CLOB (a locator: the session's @LOB_LOCATOR holds the
-- statement that stores its text and the row's key, see the driver stand-in's CLOB). One output a step,
-- whatever the sequence. STEP_TEXT(error 1|0, step, create): the two's work.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.step_text AS $$
java.sql.Clob stepText(java.sql.Connection c, int error, int step, int create) throws java.sql.SQLException
{
    String column = error == 1 ? "error_id" : "output_id";
    if (create == 1)
    {
        java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_history SET " + column + " = COALESCE(" + column
            + ", HEXTORAW(?)) WHERE step_id = ?");
        p.setString(1, java.util.UUID.randomUUID().toString().replace("-", ""));
        p.setInt(2, step);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_job_output (output_id, output) SELECT " + column + ", '' FROM mgmt_job_history h "
            + "WHERE step_id = ? AND NOT EXISTS (SELECT 1 FROM mgmt_job_output o WHERE o.output_id = h." + column + ")");
        p.setInt(1, step);
        p.execute();
    }
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(o.output_id), o.output FROM mgmt_job_output o JOIN mgmt_job_history h "
        + "ON o.output_id = h." + column + " WHERE h.step_id = ? FOR UPDATE");
    p.setInt(1, step);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        return null;
    p = c.prepareStatement("SELECT SET(@LOB_LOCATOR, ARRAY['UPDATE mgmt_job_output SET output = ? WHERE output_id = HEXTORAW(?)', ?])");
    p.setString(1, r.getString(1));
    p.execute();
    return r.getClob(2) != null ? r.getClob(2) : c.createClob();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.get_output AS $$
java.sql.Clob getOutput(java.sql.Connection c, int step, int create, int opSeq, int noWait) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT mgmt_job_engine.step_text(0, ?, ?)");
    p.setInt(1, step);
    p.setInt(2, create);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getClob(1) : null;
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.get_error_message AS $$
java.sql.Clob getErrorMessage(java.sql.Connection c, int step, int create, int opSeq, int noWait) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT mgmt_job_engine.step_text(1, ?, ?)");
    p.setInt(1, step);
    p.setInt(2, create);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getClob(1) : null;
}
$$;
-- APPLY_COMMAND_BLOCK(step, block, operation): a command block an agent sent for the step, kept in its
-- command log (the operation's number its id, applied: 5, its text an output).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.apply_command_block AS $$
void applyCommandBlock(java.sql.Connection c, int step, String block, int operation) throws java.sql.SQLException
{
    byte[] id = java.nio.ByteBuffer.allocate(16).putLong(java.util.UUID.randomUUID().getMostSignificantBits())
        .putLong(java.util.UUID.randomUUID().getLeastSignificantBits()).array();
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_job_output (output_id, output) VALUES (?, ?)");
    p.setBytes(1, id);
    p.setString(2, block);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_job_step_command_log (step_id, command_block_id, command_block_status, "
        + "command_block_text_id) SELECT step_id, ?, 5, ? FROM mgmt_job_history WHERE step_id = ?");
    p.setString(1, String.valueOf(operation));
    p.setBytes(2, id);
    p.setInt(3, step);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20403: step " + step + " does not exist", "72000", 20403);
}
$$;
-- UPDATE_BULK_STEP_STATUS(steps, statuses, error codes, asynchronous 1|0, agents): the ends of steps that
-- the workers could not store (the dispatcher's incomplete steps): each as UPDATE_STEP_STATUS, an
-- asynchronous one left running on its agent, whose notice ends it.
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.update_bulk_step_status AS $$
void updateBulkStepStatus(java.sql.Connection c, java.sql.Array steps, java.sql.Array statuses, java.sql.Array errorCodes,
    java.sql.Array async, java.sql.Array emdUrls) throws java.sql.SQLException
{
    Object[] step = (Object[])steps.getArray(), status = (Object[])statuses.getArray(), error = (Object[])errorCodes.getArray(),
        asyncOp = (Object[])async.getArray(), url = emdUrls == null ? new Object[step.length] : (Object[])emdUrls.getArray();
    java.sql.PreparedStatement running = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 2, emd_url = ? WHERE step_id = ?");
    java.sql.PreparedStatement ended = c.prepareStatement("CALL mgmt_job_engine.update_step_status(?, ?, ?)");
    for (int i = 0; i < step.length; i++)
    {
        int id = ((Number)step[i]).intValue();
        if (((Number)asyncOp[i]).intValue() == 1)
        {
            running.setObject(1, url[i]);
            running.setInt(2, id);
            running.execute();
            continue;
        }
        ended.setInt(1, id);
        ended.setInt(2, ((Number)status[i]).intValue());
        ended.setInt(3, ((Number)error[i]).intValue());
        ended.execute();
    }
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

-- MGMT_JOB_UI_EXECS.OPEN_JOB_EXECUTIONS(name, owner, type, target name, target type, target category,
-- time frame, status, system jobs 1/0, show all, executions: CURSOR): the executions of the jobs (not
-- the library's) that match the filters (SQL patterns; a status bucket as OPEN_JOBRUNS'; the time frame,
-- category and show all are taken and not applied, as there), one a row,
-- with their target (the first of the execution's) and its count (an execution retried left out): the jobs
-- table's executions view, the mobile console's jobs table (jobs/em2go/jobsTable).
CREATE SCHEMA IF NOT EXISTS mgmt_job_ui_execs;
CREATE ALIAS IF NOT EXISTS mgmt_job_ui_execs.open_job_executions AS $$
java.sql.ResultSet openJobExecutions(java.sql.Connection c, String name, String owner, String type, String targetName,
    String targetType, int category, int timeframe, int status, int systemJobs, int showAll) throws java.sql.SQLException
{
    String bucket = "CASE WHEN e.status = 1 THEN -1 WHEN e.status = 2 THEN -2 WHEN e.status = 5 THEN -5 WHEN e.status IN (3, 4) "
        + "THEN -4 ELSE -6 END";
    String target = "FROM mgmt_job_target t WHERE t.execution_id = e.execution_id";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(j.job_id) job_id, RAWTOHEX(e.execution_id) execution_id, "
        + "j.job_name, j.job_owner, j.job_type, e.scheduled_time, NVL((SELECT s.frequency_code FROM mgmt_job_schedule s "
        + "WHERE s.schedule_id = j.schedule_id), 0) frequency_code, 2 timezone_info, NVL(e.timezone_region, (SELECT SETTING_VALUE "
        + "FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'TIME ZONE')) timezone_region, "
        + "(SELECT MIN(t.target_name) " + target + ") target_name, (SELECT MIN(t.target_type) " + target + ") target_type, "
        + "(SELECT RAWTOHEX(MIN(t.target_guid)) " + target + ") target_guid, (SELECT COUNT(*) " + target + ") target_count, "
        + "e.status FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id WHERE j.is_library = 0 AND e.status <> 16 "
        + "AND UPPER(j.job_name) LIKE ? AND j.job_owner LIKE ? AND j.job_type LIKE ? "
        + "AND (? = '%' AND ? = '%' OR EXISTS (SELECT 1 " + target + " AND t.target_name LIKE ? AND t.target_type LIKE ?)) "
        + "AND (? IN (0, -999) OR ? = -990 AND " + bucket + " <> -5 OR " + bucket + " = ?) "
        + "AND (? = 1 AND NVL(j.system_job, 0) > 0 OR ? = 0 AND NVL(j.system_job, 0) = 0) "
        + "AND (j.job_owner = MGMT_USER.GET_CURRENT_EM_USER() OR MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), 'SUPER_USER') = 1) "
        + "ORDER BY e.scheduled_time DESC, j.job_name");
    String[] patterns = { name, owner, type, targetName, targetType, targetName, targetType };
    for (int i = 0; i < patterns.length; i++)
        p.setString(i + 1, patterns[i] == null ? "%" : patterns[i]);
    p.setInt(8, status);
    p.setInt(9, status);
    p.setInt(10, status);
    p.setInt(11, systemJobs);
    p.setInt(12, systemJobs);
    return p.executeQuery();
}
$$;

CREATE SCHEMA IF NOT EXISTS mgmt_job_ui_runs;
-- OPEN_JOBRUNS(name, owner, type, job id, target name, target type, target guid, target category,
-- time frame, status, show all, runs: CURSOR): the runs of the jobs (not the library's, nor system jobs such as
-- threshold changes, which the jobs table lists apart: showSystemJobs) that match the
-- filters (SQL patterns; a status bucket: -1 scheduled, -2 running, -6 suspended, -5 succeeded,
-- -4 problems, -990 all but succeeded, 0 or -999 all), with each run's count of executions in its
-- status bucket (an execution retried left out).
CREATE ALIAS IF NOT EXISTS mgmt_job_ui_runs.open_jobruns AS $$
java.sql.ResultSet openJobruns(java.sql.Connection c, String name, String owner, String type, String jobId, String targetName,
    String targetType, String targetGuid, int category, int timeframe, int status, int showAll) throws java.sql.SQLException
{
    String bucket = "CASE WHEN e.status = 1 THEN -1 WHEN e.status = 2 THEN -2 WHEN e.status = 5 THEN -5 WHEN e.status IN (3, 4) "
        + "THEN -4 ELSE -6 END";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(j.job_id) job_id, j.job_name, j.job_owner, j.job_type, "
        + "e.scheduled_time, 0 frequency_code, (SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS "
        + "WHERE SETTING_NAME = 'TIME ZONE') timezone_region, 2 timezone_info, "
        + "(SELECT MIN(t.target_name) FROM mgmt_job_target t WHERE t.job_id = j.job_id AND t.execution_id = X'0000000000000000') target_name, "
        + "(SELECT MIN(t.target_type) FROM mgmt_job_target t WHERE t.job_id = j.job_id AND t.execution_id = X'0000000000000000') target_type, NULL type_display_name, "
        + "(SELECT COUNT(*) FROM mgmt_job_target t WHERE t.job_id = j.job_id AND t.execution_id = X'0000000000000000') target_count, " + bucket + " status_bucket, "
        + "COUNT(*) status_count, RAWTOHEX(MIN(e.execution_id)) execution_id "
        + "FROM mgmt_job j JOIN mgmt_job_exec_summary e ON e.job_id = j.job_id WHERE j.is_library = 0 AND j.system_job = 0 "
        + "AND e.status <> 16 "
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

-- DECRYPT_SCALAR(encrypted, value): a parameter's value (kept as given: the database's encryption of
-- values is not rebuilt).
CREATE ALIAS IF NOT EXISTS mgmt_job_engine.decrypt_scalar AS $$
String decryptScalar(Integer encrypted, String value)
{
    return value;
}
$$;

CREATE SCHEMA IF NOT EXISTS mgmt_jobs;
-- SUBMIT_JOB(name, description, type, targets ((name, type) ...), parameters ((name, 1 scalar | 0
-- vector, value, values) ...), schedule IN OUT, job id OUT, execution id OUT, -, library 0|1,
-- override credentials, target type): the current user's job; its schedule (MGMT_JOB_SCHEDULE_RECORD:
-- frequency, start, end, hour, minute, interval, months, days, time zone kind, target index, offset,
-- region; no start: now). A job (not the library's) gets its executions at the schedule's start, one
-- for each target (one for all of them when its type is single target), each with its targets, its
-- parameters and, in the parameters the job's credential_columns name, the credentials of its
-- credential_set_name: those the call gives (MGMT_JOB_CRED_RECORDs: target name and type, none for all
-- targets, container, (user, set, ((column, value) ...)); kept with the job in MGMT_JOB_CREDENTIALS), a
-- column's value in the parameter of its name, else the user's preferred credentials of the target (in
-- the order of the set's columns, the key one first), and the steps of the type's plan. ORA-20402 when
-- the name is empty, 20401 when the user has a job of that name, 20400 for an unknown type, 20406 for
-- an unknown target.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.submit_job AS $$
java.sql.ResultSet submitJob(java.sql.Connection c, String name, String description, String type, String[][] targets,
    String[][] params, String[] schedule, String jobIdOut, String execIdOut, String none, Integer isLibrary, java.sql.Array creds,
    String targetType) throws java.sql.SQLException
{
    String jobId = null, firstExec = null;
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        String user = mgmtUser(c);
        int library = isLibrary == null ? 0 : isLibrary;
        if (name == null || name.trim().isEmpty())
            throw new java.sql.SQLException("ORA-20402: the job name is missing", "72000", 20402);
        java.sql.PreparedStatement p = c.prepareStatement("SELECT single_target FROM mgmt_job_type_info WHERE job_type = ?");
        p.setString(1, type);
        java.sql.ResultSet r = p.executeQuery();
        if (!r.next())
            throw new java.sql.SQLException("ORA-20400: job type " + type + " does not exist", "72000", 20400);
        boolean singleTarget = r.getInt(1) == 1;
        p = c.prepareStatement("SELECT 1 FROM mgmt_job WHERE job_name = ? AND job_owner = ? AND is_library = ?");
        p.setString(1, name);
        p.setString(2, user);
        p.setInt(3, library);
        if (p.executeQuery().next())
            throw new java.sql.SQLException("ORA-20401: job " + name + " already exists", "72000", 20401);
        String[] s = schedule == null ? new String[12] : schedule;
        r = c.createStatement().executeQuery("SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'TIME ZONE'");
        String region = s[11] != null && !s[11].isEmpty() ? s[11] : r.next() ? r.getString(1) : null;
        java.sql.Timestamp start = s[1] == null || s[1].isEmpty() ? new java.sql.Timestamp(System.currentTimeMillis())
            : java.sql.Timestamp.valueOf(s[1]);
        String scheduleId = guid();
        p = c.prepareStatement("INSERT INTO mgmt_job_schedule (schedule_id, frequency_code, start_time, end_time, execution_hours, "
            + "execution_minutes, \"INTERVAL\", months, days, timezone_info, timezone_target_index, timezone_offset, timezone_region) "
            + "VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        p.setString(1, scheduleId);
        p.setInt(2, s[0] == null ? 1 : new java.math.BigDecimal(s[0]).intValue());
        p.setTimestamp(3, start);
        p.setTimestamp(4, s[2] == null || s[2].isEmpty() ? null : java.sql.Timestamp.valueOf(s[2]));
        for (int i = 3; i <= 5; i++)
            p.setObject(i + 2, s[i] == null || s[i].isEmpty() ? null : new java.math.BigDecimal(s[i]));
        for (int i = 6; i <= 7; i++)
            p.setObject(i + 2, s[i] == null || s[i].isEmpty() ? null
                : java.util.Arrays.stream(s[i].split(",")).map(v -> Integer.valueOf(v.trim())).toArray(Integer[]::new));
        for (int i = 8; i <= 10; i++)
            p.setObject(i + 2, s[i] == null || s[i].isEmpty() ? null : new java.math.BigDecimal(s[i]));
        p.setString(13, region);
        p.execute();
        jobId = guid();
        p = c.prepareStatement("INSERT INTO mgmt_job (job_id, job_name, job_owner, job_description, job_type, is_library, target_type, "
            + "schedule_id, timezone_region) VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, ?, HEXTORAW(?), ?)");
        p.setString(1, jobId);
        p.setString(2, name);
        p.setString(3, user);
        p.setString(4, description);
        p.setString(5, type);
        p.setInt(6, library);
        p.setString(7, targetType);
        p.setString(8, scheduleId);
        p.setString(9, region);
        p.execute();
        p = c.prepareStatement("INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name, guid) VALUES (?, ?, 'FULL_JOB', HEXTORAW(?))");
        p.setString(1, user);
        p.setString(2, user);
        p.setString(3, jobId);
        p.execute();
        java.util.List<String[]> all = new java.util.ArrayList<String[]>();
        java.sql.PreparedStatement guidOf = c.prepareStatement("SELECT RAWTOHEX(target_guid) FROM mgmt_targets "
            + "WHERE target_name = ? AND target_type = ?");
        for (String[] t : targets == null ? new String[0][] : targets)
        {
            guidOf.setString(1, t[0]);
            guidOf.setString(2, t[1]);
            r = guidOf.executeQuery();
            if (!r.next())
                throw new java.sql.SQLException("ORA-20406: target " + t[0] + " (" + t[1] + ") does not exist", "72000", 20406);
            all.add(new String[] { r.getString(1), t[0], t[1] });
        }
        String zero = "0000000000000000";
        addTargets(c, jobId, zero, all);
        for (Object o : creds == null ? new Object[0] : a(creds))
        {
            Object[] record = a(o), cred = a(record[3]);
            String credGuid = guid();
            p = c.prepareStatement("INSERT INTO mgmt_job_credentials (job_id, target_guid, container_location, user_name, "
                + "credential_set_name, credential_guid) VALUES (HEXTORAW(?), COALESCE((SELECT RAWTOHEX(target_guid) FROM mgmt_targets "
                + "WHERE target_name = ? AND target_type = ?), '00000000000000000000000000000000'), ?, ?, ?, HEXTORAW(?))");
            String[] v = { jobId, s(record[0]), s(record[1]), s(record[2]), s(cred[0]), s(cred[1]), credGuid };
            for (int i = 0; i < v.length; i++)
                p.setString(i + 1, v[i]);
            p.execute();
            p = c.prepareStatement("INSERT INTO mgmt_credentials2 (credential_guid, credential_set_column, credential_value) "
                + "VALUES (HEXTORAW(?), ?, ?)");
            for (Object row : a(cred[2]))
            {
                p.setString(1, credGuid);
                p.setString(2, s(a(row)[0]));
                p.setString(3, s(a(row)[1]));
                p.execute();
            }
        }
        java.util.Map<String, String> scalar = new java.util.HashMap<String, String>();
        p = c.prepareStatement("INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, "
            + "vector_value) VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?)");
        for (String[] v : params == null ? new String[0][] : params)
        {
            int kind = v[1] == null ? 1 : new java.math.BigDecimal(v[1]).intValue();
            p.setString(1, jobId);
            p.setString(2, zero);
            p.setString(3, v[0]);
            p.setInt(4, kind);
            p.setString(5, v[2]);
            p.setObject(6, kind == 0 && v[3] != null ? v[3].split(",") : null);
            p.execute();
            scalar.put(v[0], kind == 0 ? v[3] : v[2]);
        }
        if (library == 0)
        {
            java.util.List<java.util.List<String[]>> execs = new java.util.ArrayList<java.util.List<String[]>>();
            if (singleTarget || all.isEmpty())
                execs.add(all);
            else
                for (String[] t : all)
                    execs.add(java.util.Collections.singletonList(t));
            for (java.util.List<String[]> execTargets : execs)
            {
                String execId = guid();
                firstExec = firstExec == null ? execId : firstExec;
                p = c.prepareStatement("INSERT INTO mgmt_job_exec_summary (execution_id, job_id, scheduled_time, status, timezone_region) "
                    + "VALUES (HEXTORAW(?), HEXTORAW(?), ?, 1, ?)");
                p.setString(1, execId);
                p.setString(2, jobId);
                p.setTimestamp(3, start);
                p.setString(4, region);
                p.execute();
                addTargets(c, jobId, execId, execTargets);
                p = c.prepareStatement("INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, "
                    + "vector_value, encrypted) SELECT job_id, HEXTORAW(?), parameter_name, parameter_type, scalar_value, vector_value, "
                    + "encrypted FROM mgmt_job_parameter WHERE job_id = HEXTORAW(?) AND execution_id = HEXTORAW(?)");
                p.setString(1, execId);
                p.setString(2, jobId);
                p.setString(3, zero);
                p.execute();
                String[] target = execTargets.isEmpty() ? new String[3] : execTargets.get(0);
                if (scalar.get("credential_set_name") != null && scalar.get("credential_columns") != null && target[1] != null)
                {
                    String[] names = scalar.get("credential_columns").split(",");
                    java.util.List<String> values = given(c, jobId, target[0], scalar.get("credential_set_name"), names);
                    if (values.isEmpty())
                        values = credentials(c, user, target[1], target[2], scalar.get("credential_set_name"));
                    p = c.prepareStatement("INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, "
                        + "scalar_value, encrypted) VALUES (HEXTORAW(?), HEXTORAW(?), ?, 1, ?, 1)");
                    for (int i = 0; i < names.length && i < values.size(); i++)
                    {
                        p.setString(1, jobId);
                        p.setString(2, execId);
                        p.setString(3, names[i].trim());
                        p.setString(4, values.get(i));
                        p.execute();
                    }
                }
                p = c.prepareStatement("INSERT INTO mgmt_job_history (step_id, job_id, execution_id, step_name, step_type, first_step, "
                    + "command_name, command_class, agent_bound, target_name, target_type, scheduled_time, timezone_region) "
                    + "SELECT NEXT VALUE FOR mgmt_job_step_id_seq, HEXTORAW(?), HEXTORAW(?), e.step_name, e.step_type, "
                    + "CASE WHEN e.step_name = (SELECT MIN(f.step_name) FROM mgmt_job_execplan f WHERE f.job_type = e.job_type) THEN 1 "
                    + "ELSE 0 END, e.command_name, 'oracle.sysman.emdrep.jobs.commands.' || UPPER(SUBSTR(e.command_name, 1, 1)) "
                    + "|| SUBSTR(e.command_name, 2), i.agent_bound, ?, ?, ?, ? FROM mgmt_job_execplan e JOIN mgmt_job_type_info i "
                    + "ON i.job_type = e.job_type WHERE e.job_type = ? AND e.step_type = 1 ORDER BY e.step_name");
                p.setString(1, jobId);
                p.setString(2, execId);
                p.setString(3, target[1]);
                p.setString(4, target[2]);
                p.setTimestamp(5, start);
                p.setString(6, region);
                p.setString(7, type);
                p.execute();
            }
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR) name, CAST(? AS VARCHAR) description, "
        + "CAST(? AS VARCHAR) job_type, CAST(NULL AS VARCHAR) targets, CAST(NULL AS VARCHAR) params, CAST(NULL AS VARCHAR) schedule, "
        + "CAST(? AS VARCHAR) job_id, CAST(? AS VARCHAR) execution_id");
    row.setString(1, name);
    row.setString(2, description);
    row.setString(3, type);
    row.setString(4, jobId);
    row.setString(5, firstExec);
    return row.executeQuery();
}

private static String mgmtUser(java.sql.Connection c) throws java.sql.SQLException
{
    java.sql.ResultSet r = c.createStatement().executeQuery("SELECT MGMT_USER.GET_CURRENT_EM_USER()");
    return r.next() ? r.getString(1) : null;
}

private static String guid()
{
    return java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
}

private static void addTargets(java.sql.Connection c, String jobId, String execId, java.util.List<String[]> targets) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, "
        + "target_type) VALUES (HEXTORAW(?), HEXTORAW(?), HEXTORAW(?), ?, ?)");
    for (String[] t : targets)
    {
        p.setString(1, jobId);
        p.setString(2, execId);
        p.setString(3, t[0]);
        p.setString(4, t[1]);
        p.setString(5, t[2]);
        p.execute();
    }
}

// the engine takes an object as an array of its attributes, each scalar put in as many arrays as the
// deepest attribute beside it has
private static Object[] a(Object o) throws java.sql.SQLException
{
    return o instanceof java.sql.Array ? (Object[])((java.sql.Array)o).getArray() : (Object[])o;
}

private static String s(Object o) throws java.sql.SQLException
{
    while (o != null && !(o instanceof String))
        o = a(o)[0];
    return (String)o;
}

// the values the job's credentials give the columns (those of the target over those of all targets), none without them
private static java.util.List<String> given(java.sql.Connection c, String jobId, String targetGuid, String set, String[] names)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT c.credential_set_column, c.credential_value FROM mgmt_job_credentials j "
        + "JOIN mgmt_credentials2 c ON c.credential_guid = j.credential_guid WHERE j.job_id = HEXTORAW(?) AND j.credential_set_name = ? "
        + "AND j.target_guid IN (?, '00000000000000000000000000000000') ORDER BY j.target_guid = ?");
    p.setString(1, jobId);
    p.setString(2, set);
    p.setString(3, targetGuid);
    p.setString(4, targetGuid);
    java.util.Map<String, String> values = new java.util.HashMap<String, String>();
    for (java.sql.ResultSet r = p.executeQuery(); r.next();)
        values.put(r.getString(1), r.getString(2));
    java.util.List<String> list = new java.util.ArrayList<String>();
    for (String n : values.isEmpty() ? new String[0] : names)
        list.add(values.get(n.trim()));
    return list;
}

private static java.util.List<String> credentials(java.sql.Connection c, String user, String name, String type, String set) throws java.sql.SQLException
{
    java.util.List<String> values = new java.util.ArrayList<String>();
    for (String owner : new String[] { "tc.target_guid = t.target_guid", "tc.target_type = t.target_type" })
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT c.credential_value FROM mgmt_targets t JOIN "
            + (owner.startsWith("tc.target_guid") ? "mgmt_target_credentials" : "mgmt_enterprise_credentials") + " tc ON " + owner
            + " JOIN mgmt_credentials2 c ON c.credential_guid = tc.credential_guid JOIN mgmt_credential_sets s ON s.target_type = "
            + "t.target_type AND s.set_name = tc.credential_set_name JOIN mgmt_credential_set_columns sc ON sc.target_type = "
            + "s.target_type AND sc.set_name = s.set_name AND sc.set_column_name = c.credential_set_column LEFT JOIN "
            + "mgmt_credential_type_columns k ON k.target_type = s.target_type AND k.type_name = s.credential_type_name AND "
            + "k.type_column_name = sc.type_column_name WHERE t.target_name = ? AND t.target_type = ? AND tc.user_name = ? "
            + "AND tc.credential_set_name = ? ORDER BY k.key DESC, sc.set_column_name");
        p.setString(1, name);
        p.setString(2, type);
        p.setString(3, user);
        p.setString(4, set);
        java.sql.ResultSet r = p.executeQuery();
        while (r.next())
            values.add(r.getString(1));
        if (!values.isEmpty())
            break;
    }
    return values;
}
$$;
-- CREATE_LIBRARY_JOB(name, description, type, targets, parameters, schedule IN OUT, job id OUT, credentials,
-- target type): the job kept in the library (SUBMIT_JOB of a library job: no executions).
CREATE ALIAS IF NOT EXISTS mgmt_jobs.create_library_job AS $$
java.sql.ResultSet createLibraryJob(java.sql.Connection c, String name, String description, String type, String[][] targets,
    String[][] params, String[] schedule, String jobIdOut, java.sql.Array creds, String targetType) throws java.sql.SQLException
{
    String jobId = null;
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement call = c.prepareStatement("SELECT job_id FROM mgmt_jobs.submit_job(?, ?, ?, ?, ?, ?, NULL, NULL, "
            + "NULL, 1, ?, ?)");
        call.setString(1, name);
        call.setString(2, description);
        call.setString(3, type);
        call.setObject(4, targets);
        call.setObject(5, params);
        call.setObject(6, schedule);
        call.setObject(7, creds);
        call.setString(8, targetType);
        java.sql.ResultSet r = call.executeQuery();
        jobId = r.next() ? r.getString(1) : null;
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(? AS VARCHAR) job_id, CAST(NULL AS VARCHAR), "
        + "CAST(NULL AS VARCHAR)");
    row.setString(1, jobId);
    return row.executeQuery();
}
$$;
-- SUBMIT_JOB_FROM_LIBRARY(library job's name, owner, new name, description, targets, parameters, replace
-- targets, replace parameters, schedule, job id OUT, execution id OUT, ..., credentials): submits (SUBMIT_JOB)
-- a job of the library job's type, description (unless one is given), targets, parameters and credentials
-- (those given where they replace them; credentials given replace them), under the new name. ORA-20233
-- when it has no targets, ORA-01403 when the library has no such job.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.submit_job_from_library AS $$
java.sql.ResultSet submitJobFromLibrary(java.sql.Connection c, String libName, String libOwner, String name, String description,
    String[][] targets, String[][] params, Boolean replaceTargets, Boolean replaceParams, String[] schedule, String jobIdOut,
    String execIdOut, Integer none, java.sql.Array creds) throws java.sql.SQLException
{
    String jobId = null, execId = null;
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(job_id), job_type, job_description, target_type "
            + "FROM mgmt_job WHERE job_name = ? AND job_owner = ? AND is_library = 1");
        p.setString(1, libName);
        p.setString(2, libOwner);
        java.sql.ResultSet r = p.executeQuery();
        if (!r.next())
            throw new java.sql.SQLException("ORA-01403: no data found", "02000", 1403);
        String libId = r.getString(1), type = r.getString(2), targetType = r.getString(4);
        description = description != null ? description : r.getString(3);
        if (!Boolean.TRUE.equals(replaceTargets))
        {
            java.util.List<String[]> list = new java.util.ArrayList<String[]>();
            p = c.prepareStatement("SELECT target_name, target_type FROM mgmt_job_target WHERE job_id = HEXTORAW(?) "
                + "AND execution_id = X'0000000000000000' ORDER BY _ROWID_");
            p.setString(1, libId);
            for (r = p.executeQuery(); r.next();)
                list.add(new String[] { r.getString(1), r.getString(2) });
            targets = list.toArray(new String[0][]);
        }
        if (targets == null || targets.length == 0)
            throw new java.sql.SQLException("ORA-20233: library job " + libName + " has no targets", "72000", 20233);
        if (!Boolean.TRUE.equals(replaceParams))
        {
            java.util.List<String[]> list = new java.util.ArrayList<String[]>();
            p = c.prepareStatement("SELECT parameter_name, parameter_type, scalar_value, vector_value FROM mgmt_job_parameter "
                + "WHERE job_id = HEXTORAW(?) AND execution_id = X'0000000000000000' ORDER BY _ROWID_");
            p.setString(1, libId);
            for (r = p.executeQuery(); r.next();)
            {
                java.sql.Array vector = r.getArray(4);
                list.add(new String[] { r.getString(1), r.getString(2), r.getString(3), vector == null ? null
                    : String.join(",", java.util.Arrays.stream((Object[]) vector.getArray()).map(String::valueOf).toArray(String[]::new)) });
            }
            params = list.toArray(new String[0][]);
        }
        java.sql.PreparedStatement call = c.prepareStatement("SELECT job_id, execution_id FROM mgmt_jobs.submit_job(?, ?, ?, ?, ?, ?, "
            + "NULL, NULL, NULL, 0, ?, ?)");
        call.setString(1, name);
        call.setString(2, description);
        call.setString(3, type);
        call.setObject(4, targets);
        call.setObject(5, params);
        call.setObject(6, schedule);
        call.setObject(7, creds != null ? creds : stored(c, libId));
        call.setString(8, targetType);
        r = call.executeQuery();
        if (r.next())
        {
            jobId = r.getString(1);
            execId = r.getString(2);
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR), "
        + "CAST(NULL AS VARCHAR), CAST(? AS VARCHAR) job_id, CAST(? AS VARCHAR) execution_id, CAST(NULL AS VARCHAR), CAST(NULL AS VARCHAR)");
    row.setString(1, jobId);
    row.setString(2, execId);
    return row.executeQuery();
}

// the job's credentials as the call gives them (none: null)
private static Object[] stored(java.sql.Connection c, String jobId) throws java.sql.SQLException
{
    java.util.List<Object> records = new java.util.ArrayList<Object>();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, j.container_location, j.user_name, "
        + "j.credential_set_name, (SELECT ARRAY_AGG(ARRAY[v.credential_set_column, v.credential_value]) FROM mgmt_credentials2 v "
        + "WHERE v.credential_guid = j.credential_guid) FROM mgmt_job_credentials j LEFT JOIN mgmt_targets t ON RAWTOHEX(t.target_guid) "
        + "= j.target_guid WHERE j.job_id = HEXTORAW(?)");
    p.setString(1, jobId);
    for (java.sql.ResultSet r = p.executeQuery(); r.next();)
        records.add(new Object[] { r.getString(1), r.getString(2), r.getString(3), new Object[] { r.getString(4), r.getString(5),
            r.getArray(6).getArray() } });
    return records.isEmpty() ? null : records.toArray();
}
$$;
-- STOP_EXECUTION(execution id), STOP_ALL_EXECUTIONS(name, owner): the execution (every execution of
-- the job) that has not ended, and its steps not ended, are stopped.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.stop_execution AS $$
void stopExecution(java.sql.Connection c, String execId) throws java.sql.SQLException
{
    for (String sql : new String[] { "UPDATE mgmt_job_history SET step_status = 8, end_time = mgmt_global.sysdate_utc() "
        + "WHERE execution_id = HEXTORAW(?) AND step_status IN (1, 2)", "UPDATE mgmt_job_exec_summary SET status = 8, "
        + "end_time = mgmt_global.sysdate_utc() WHERE execution_id = HEXTORAW(?) AND status NOT IN (3, 4, 5, 8)" })
    {
        java.sql.PreparedStatement p = c.prepareStatement(sql);
        p.setString(1, execId);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.stop_all_executions AS $$
void stopAllExecutions(java.sql.Connection c, String name, String owner) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(e.execution_id) FROM mgmt_job_exec_summary e JOIN mgmt_job j "
        + "ON j.job_id = e.job_id WHERE j.job_name = ? AND j.job_owner = ? AND j.is_library = 0");
    p.setString(1, name);
    p.setString(2, owner);
    java.sql.ResultSet r = p.executeQuery();
    java.sql.PreparedStatement stop = c.prepareStatement("CALL mgmt_jobs.stop_execution(?)");
    while (r.next())
    {
        stop.setString(1, r.getString(1));
        stop.execute();
    }
}
$$;
-- DELETE_JOB_RUN(name, owner, scheduled time), DELETE_JOB_EXECUTION(execution id): the executions of
-- the run (the execution), with their steps, outputs, targets and parameters; a job left with no
-- execution goes with them. ORA-20414 while one of them is scheduled or running.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.delete_job_run AS $$
void deleteJobRun(java.sql.Connection c, String name, String owner, java.sql.Timestamp scheduled) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(e.execution_id) FROM mgmt_job_exec_summary e JOIN mgmt_job j "
        + "ON j.job_id = e.job_id WHERE j.job_name = ? AND j.job_owner = ? AND j.is_library = 0 AND e.scheduled_time = ?");
    p.setString(1, name);
    p.setString(2, owner);
    p.setTimestamp(3, scheduled);
    java.sql.ResultSet r = p.executeQuery();
    java.sql.PreparedStatement delete = c.prepareStatement("CALL mgmt_jobs.delete_job_execution(?)");
    while (r.next())
    {
        delete.setString(1, r.getString(1));
        delete.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.delete_job_execution AS $$
void deleteJobExecution(java.sql.Connection c, String execId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(job_id), status FROM mgmt_job_exec_summary "
        + "WHERE execution_id = HEXTORAW(?)");
    p.setString(1, execId);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        throw new java.sql.SQLException("ORA-20415: execution " + execId + " does not exist", "72000", 20415);
    if (r.getInt(2) == 1 || r.getInt(2) == 2)
        throw new java.sql.SQLException("ORA-20414: execution " + execId + " is active", "72000", 20414);
    String jobId = r.getString(1);
    for (String sql : new String[] { "DELETE FROM mgmt_job_output WHERE output_id IN (SELECT output_id FROM mgmt_job_history "
        + "WHERE execution_id = HEXTORAW(?)) OR output_id IN (SELECT error_id FROM mgmt_job_history WHERE execution_id = HEXTORAW(?))",
        "DELETE FROM mgmt_job_step_targets WHERE step_id IN (SELECT step_id FROM mgmt_job_history WHERE execution_id = HEXTORAW(?))",
        "DELETE FROM mgmt_job_history WHERE execution_id = HEXTORAW(?)", "DELETE FROM mgmt_job_target WHERE execution_id = HEXTORAW(?)",
        "DELETE FROM mgmt_job_parameter WHERE execution_id = HEXTORAW(?)",
        "DELETE FROM mgmt_job_exec_summary WHERE execution_id = HEXTORAW(?)" })
    {
        p = c.prepareStatement(sql);
        for (int i = 1; i <= p.getParameterMetaData().getParameterCount(); i++)
            p.setString(i, execId);
        p.execute();
    }
    p = c.prepareStatement("SELECT 1 FROM mgmt_job_exec_summary WHERE job_id = HEXTORAW(?)");
    p.setString(1, jobId);
    if (p.executeQuery().next())
        return;
    for (String sql : new String[] { "DELETE FROM mgmt_job_target WHERE job_id = HEXTORAW(?)",
        "DELETE FROM mgmt_job_parameter WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_credentials2 WHERE credential_guid IN "
        + "(SELECT credential_guid FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?))",
        "DELETE FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_priv_grants WHERE guid = HEXTORAW(?) "
        + "AND priv_name IN ('VIEW_JOB', 'FULL_JOB')", "DELETE FROM mgmt_job_schedule WHERE schedule_id = "
        + "(SELECT schedule_id FROM mgmt_job WHERE job_id = HEXTORAW(?) AND is_library = 0)",
        "DELETE FROM mgmt_job WHERE job_id = HEXTORAW(?) AND is_library = 0" })
    {
        p = c.prepareStatement(sql);
        p.setString(1, jobId);
        p.execute();
    }
}
$$;

-- DELETE_JOB(job id, commit) | (name, commit, library 1|0) | (name, owner, commit, library): the job (a
-- library job) with all its executions, their steps and outputs, its targets, parameters, credentials,
-- grants and schedule (the console stops its executions first); the name's form is the current user's job. The
-- forms are told apart by their number of arguments (the callers name them: p_job_id, p_job_name,
-- p_job_owner, p_commit, p_is_library); ORA-20404 when there is no such job.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.delete_job AS $$
void deleteJob(java.sql.Connection c, String... args) throws java.sql.SQLException
{
    java.sql.PreparedStatement p;
    if (args.length == 2)
    {
        p = c.prepareStatement("SELECT RAWTOHEX(job_id) FROM mgmt_job WHERE job_id = HEXTORAW(?)");
        p.setString(1, args[0]);
    }
    else
    {
        p = c.prepareStatement("SELECT RAWTOHEX(job_id) FROM mgmt_job WHERE job_name = ? AND job_owner = "
            + "COALESCE(?, MGMT_USER.GET_CURRENT_EM_USER()) AND is_library = ?");
        p.setString(1, args[0]);
        p.setString(2, args.length == 4 ? args[1] : null);
        p.setInt(3, "1".equals(args[args.length - 1]) || "TRUE".equalsIgnoreCase(args[args.length - 1]) ? 1 : 0);
    }
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        throw new java.sql.SQLException("ORA-20404: job " + args[0] + " does not exist", "72000", 20404);
    String jobId = r.getString(1);
    String steps = "SELECT step_id FROM mgmt_job_history WHERE job_id = HEXTORAW(?)";
    for (String sql : new String[] { "DELETE FROM mgmt_job_output WHERE output_id IN (SELECT output_id FROM mgmt_job_history "
        + "WHERE job_id = HEXTORAW(?)) OR output_id IN (SELECT error_id FROM mgmt_job_history WHERE job_id = HEXTORAW(?)) OR "
        + "output_id IN (SELECT command_block_text_id FROM mgmt_job_step_command_log WHERE step_id IN (" + steps + "))",
        "DELETE FROM mgmt_job_step_command_log WHERE step_id IN (" + steps + ")",
        "DELETE FROM mgmt_job_step_targets WHERE step_id IN (" + steps + ")", "DELETE FROM mgmt_job_history WHERE job_id = HEXTORAW(?)",
        "DELETE FROM mgmt_job_exec_summary WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_job_target WHERE job_id = HEXTORAW(?)",
        "DELETE FROM mgmt_job_parameter WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_credentials2 WHERE credential_guid IN "
        + "(SELECT credential_guid FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?))",
        "DELETE FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_priv_grants WHERE guid = HEXTORAW(?) "
        + "AND priv_name IN ('VIEW_JOB', 'FULL_JOB')", "DELETE FROM mgmt_job_schedule WHERE schedule_id = "
        + "(SELECT schedule_id FROM mgmt_job WHERE job_id = HEXTORAW(?))", "DELETE FROM mgmt_job WHERE job_id = HEXTORAW(?)" })
    {
        p = c.prepareStatement(sql);
        for (int i = 1; i <= p.getParameterMetaData().getParameterCount(); i++)
            p.setString(i, jobId);
        p.execute();
    }
}
$$;
-- SUSPEND_JOB(name, owner), RESUME_JOB(name, owner): the job suspended (MGMT_JOB.job_status 1), with its
-- executions that have not ended, or resumed with them. SUSPEND_JOB_EXECUTION(execution id) | (step, whole
-- execution 1|0, timeout), SUSPEND_JOB_EXECUTION_ON_EVENT(execution id, event, (name, value) ..., timeout),
-- RESUME_JOB_EXECUTION(execution id): one execution (of a step: the step's, or the step alone). A
-- suspended execution (6 by the user, 10 on an event) keeps its steps not yet run (the same status)
-- from the dispatcher; resumed, they are due again and it is scheduled, or running when one of its
-- steps has run. The timeouts (an automatic resume) and the events' values are taken and not kept.
-- ORA-20420 for an execution that has ended, ORA-20422 when its job is suspended, ORA-20404 for no job.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.suspend_job AS $$
void suspendJob(java.sql.Connection c, String name, String owner) throws java.sql.SQLException
{
    jobSuspended(c, name, owner, 1);
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(e.execution_id) FROM mgmt_job_exec_summary e JOIN mgmt_job j "
        + "ON j.job_id = e.job_id WHERE j.job_name = ? AND j.job_owner = ? AND j.is_library = 0 AND e.status IN (1, 2)");
    p.setString(1, name);
    p.setString(2, owner);
    java.sql.ResultSet r = p.executeQuery();
    java.sql.PreparedStatement suspend = c.prepareStatement("CALL mgmt_jobs.suspend_job_execution_on_event(?, NULL, NULL, 0)");
    while (r.next())
    {
        suspend.setString(1, r.getString(1));
        suspend.execute();
    }
}

static void jobSuspended(java.sql.Connection c, String name, String owner, int suspended) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job SET job_status = ? WHERE job_name = ? AND job_owner = ? "
        + "AND is_library = 0");
    p.setInt(1, suspended);
    p.setString(2, name);
    p.setString(3, owner);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20404: job " + name + " does not exist", "72000", 20404);
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.suspend_job_execution_on_event AS $$
void suspendJobExecutionOnEvent(java.sql.Connection c, String execId, String event, java.sql.Array values, Integer timeout)
    throws java.sql.SQLException
{
    int status = event == null ? 6 : 10;
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_exec_summary SET status = ? WHERE execution_id = HEXTORAW(?) "
        + "AND status IN (1, 2, 6, 10)");
    p.setInt(1, status);
    p.setString(2, execId);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20420: execution " + execId + " has ended", "72000", 20420);
    p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = ? WHERE execution_id = HEXTORAW(?) AND step_status = 1");
    p.setInt(1, status);
    p.setString(2, execId);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.suspend_job_execution AS $$
void suspendJobExecution(java.sql.Connection c, String... args) throws java.sql.SQLException
{
    java.sql.PreparedStatement p;
    if (args.length == 3 && !("1".equals(args[1]) || "TRUE".equalsIgnoreCase(args[1])))
    {
        p = c.prepareStatement("UPDATE mgmt_job_history SET step_status = 6 WHERE step_id = ?");
        p.setInt(1, Integer.parseInt(args[0]));
        p.execute();
        return;
    }
    String execId = args[0];
    if (args.length == 3)
    {
        p = c.prepareStatement("SELECT RAWTOHEX(execution_id) FROM mgmt_job_history WHERE step_id = ?");
        p.setInt(1, Integer.parseInt(args[0]));
        java.sql.ResultSet r = p.executeQuery();
        execId = r.next() ? r.getString(1) : null;
    }
    p = c.prepareStatement("CALL mgmt_jobs.suspend_job_execution_on_event(?, NULL, NULL, 0)");
    p.setString(1, execId);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.resume_job_execution AS $$
void resumeJobExecution(java.sql.Connection c, String execId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT j.job_status FROM mgmt_job j JOIN mgmt_job_exec_summary e "
        + "ON e.job_id = j.job_id WHERE e.execution_id = HEXTORAW(?)");
    p.setString(1, execId);
    java.sql.ResultSet r = p.executeQuery();
    if (r.next() && r.getInt(1) == 1)
        throw new java.sql.SQLException("ORA-20422: the job of execution " + execId + " is suspended", "72000", 20422);
    for (String sql : new String[] { "UPDATE mgmt_job_history SET step_status = 1, dispatcher_id = NULL WHERE execution_id = "
        + "HEXTORAW(?) AND step_status IN (6, 10)", "UPDATE mgmt_job_exec_summary e SET status = CASE WHEN EXISTS (SELECT 1 "
        + "FROM mgmt_job_history h WHERE h.execution_id = e.execution_id AND h.step_status NOT IN (1, 6, 10)) THEN 2 ELSE 1 END "
        + "WHERE execution_id = HEXTORAW(?) AND status IN (6, 10)" })
    {
        p = c.prepareStatement(sql);
        p.setString(1, execId);
        p.execute();
    }
}
$$;
CREATE ALIAS IF NOT EXISTS mgmt_jobs.resume_job AS $$
void resumeJob(java.sql.Connection c, String name, String owner) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job SET job_status = 0 WHERE job_name = ? AND job_owner = ? "
        + "AND is_library = 0");
    p.setString(1, name);
    p.setString(2, owner);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20404: job " + name + " does not exist", "72000", 20404);
    p = c.prepareStatement("SELECT RAWTOHEX(e.execution_id) FROM mgmt_job_exec_summary e JOIN mgmt_job j ON j.job_id = e.job_id "
        + "WHERE j.job_name = ? AND j.job_owner = ? AND j.is_library = 0 AND e.status IN (6, 10)");
    p.setString(1, name);
    p.setString(2, owner);
    java.sql.ResultSet r = p.executeQuery();
    java.sql.PreparedStatement resume = c.prepareStatement("CALL mgmt_jobs.resume_job_execution(?)");
    while (r.next())
    {
        resume.setString(1, r.getString(1));
        resume.execute();
    }
}
$$;
-- RESTART_JOB_EXECUTION(execution id): an execution that failed, was aborted or stopped runs again (Retry):
-- a new execution of the same run (its scheduled time) with its targets and parameters, whose steps are due
-- now (those that completed are kept as completed); the one retried is marked so (16), and the jobs' lists
-- leave it out. The new execution's id;
-- ORA-20425 for an execution that has not failed.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.restart_job_execution AS $$
String restartJobExecution(java.sql.Connection c, String execId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("UPDATE mgmt_job_exec_summary SET status = 16 WHERE execution_id = HEXTORAW(?) "
        + "AND status IN (3, 4, 8)");
    p.setString(1, execId);
    if (p.executeUpdate() == 0)
        throw new java.sql.SQLException("ORA-20425: execution " + execId + " cannot be retried", "72000", 20425);
    String newId = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
    for (String sql : new String[] { "INSERT INTO mgmt_job_exec_summary (execution_id, job_id, target_list_index, scheduled_time, "
        + "status, timezone_region, source_execution_id) SELECT HEXTORAW(?), job_id, target_list_index, scheduled_time, 1, "
        + "timezone_region, execution_id FROM mgmt_job_exec_summary WHERE execution_id = HEXTORAW(?)",
        "INSERT INTO mgmt_job_target (job_id, execution_id, target_guid, target_name, target_type) SELECT job_id, HEXTORAW(?), "
        + "target_guid, target_name, target_type FROM mgmt_job_target WHERE execution_id = HEXTORAW(?)",
        "INSERT INTO mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value, encrypted) "
        + "SELECT job_id, HEXTORAW(?), parameter_name, parameter_type, scalar_value, vector_value, encrypted FROM mgmt_job_parameter "
        + "WHERE execution_id = HEXTORAW(?) ORDER BY _ROWID_",
        "INSERT INTO mgmt_job_history (step_id, job_id, execution_id, step_name, step_type, first_step, command_name, command_class, "
        + "agent_bound, target_name, target_type, timezone_region, step_status, start_time, end_time) SELECT NEXT VALUE FOR "
        + "mgmt_job_step_id_seq, job_id, HEXTORAW(?), step_name, step_type, first_step, command_name, command_class, agent_bound, "
        + "target_name, target_type, timezone_region, CASE WHEN step_status = 5 THEN 5 ELSE 1 END, CASE WHEN step_status = 5 "
        + "THEN start_time END, CASE WHEN step_status = 5 THEN end_time END FROM mgmt_job_history WHERE execution_id = HEXTORAW(?) "
        + "ORDER BY step_id" })
    {
        p = c.prepareStatement(sql);
        p.setString(1, newId);
        p.setString(2, execId);
        p.execute();
    }
    return newId;
}
$$;
-- EDIT_JOB(name, owner, library 1|0, description, parameters, targets, schedule, credentials): the job's
-- description, and its parameters, targets and schedule where given (null: kept), its credentials those
-- given (none: the user's preferred ones), kept with its parameters when these are null; a job's
-- executions not yet started are made again from them (as SUBMIT_JOB makes them). ORA-20424 when the job
-- has none left (it has run: nothing to edit), ORA-20404 when there is no such job.
CREATE ALIAS IF NOT EXISTS mgmt_jobs.edit_job AS $$
void editJob(java.sql.Connection c, String name, String owner, int library, String description, String[][] params,
    String[][] targets, String[] schedule, java.sql.Array creds) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(j.job_id), j.job_type, j.job_description, j.target_type, "
        + "s.frequency_code, s.start_time, s.end_time, s.execution_hours, s.execution_minutes, s.\"INTERVAL\", s.timezone_region, "
        + "RAWTOHEX(j.schedule_id) FROM mgmt_job j LEFT JOIN mgmt_job_schedule s ON s.schedule_id = j.schedule_id "
        + "WHERE j.job_name = ? AND j.job_owner = ? AND j.is_library = ?");
    p.setString(1, name);
    p.setString(2, owner);
    p.setInt(3, library);
    java.sql.ResultSet r = p.executeQuery();
    if (!r.next())
        throw new java.sql.SQLException("ORA-20404: job " + name + " does not exist", "72000", 20404);
    String jobId = r.getString(1), oldSchedule = r.getString(12);
    Object given = creds != null || params != null ? creds : stored(c, jobId);
    if (schedule == null)
        schedule = new String[] { r.getString(5), r.getString(6), r.getString(7), r.getString(8), r.getString(9), r.getString(10),
            null, null, null, null, null, r.getString(11) };
    description = description != null ? description : r.getString(3);
    String type = r.getString(2), targetType = r.getString(4);
    String pending = "SELECT e.execution_id FROM mgmt_job_exec_summary e WHERE e.job_id = HEXTORAW(?) AND e.status IN (1, 6, 10) "
        + "AND NOT EXISTS (SELECT 1 FROM mgmt_job_history h WHERE h.execution_id = e.execution_id AND h.step_status NOT IN (1, 6, 10))";
    p = c.prepareStatement(pending);
    p.setString(1, jobId);
    if (library == 0 && !p.executeQuery().next())
        throw new java.sql.SQLException("ORA-20424: job " + name + " has expired", "72000", 20424);
    if (targets == null)
    {
        java.util.List<String[]> list = new java.util.ArrayList<String[]>();
        p = c.prepareStatement("SELECT target_name, target_type FROM mgmt_job_target WHERE job_id = HEXTORAW(?) "
            + "AND execution_id = X'0000000000000000' ORDER BY _ROWID_");
        p.setString(1, jobId);
        for (r = p.executeQuery(); r.next();)
            list.add(new String[] { r.getString(1), r.getString(2) });
        targets = list.toArray(new String[0][]);
    }
    if (params == null)
    {
        java.util.List<String[]> list = new java.util.ArrayList<String[]>();
        p = c.prepareStatement("SELECT parameter_name, parameter_type, scalar_value, vector_value FROM mgmt_job_parameter "
            + "WHERE job_id = HEXTORAW(?) AND execution_id = X'0000000000000000' ORDER BY _ROWID_");
        p.setString(1, jobId);
        for (r = p.executeQuery(); r.next();)
        {
            java.sql.Array vector = r.getArray(4);
            list.add(new String[] { r.getString(1), r.getString(2), r.getString(3), vector == null ? null
                : String.join(",", java.util.Arrays.stream((Object[]) vector.getArray()).map(String::valueOf).toArray(String[]::new)) });
        }
        params = list.toArray(new String[0][]);
    }
    // the new values as a job of their own (SUBMIT_JOB), whose executions and rows then go to this job
    String edited = "EDIT$" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    p = c.prepareStatement("SELECT job_id FROM mgmt_jobs.submit_job(?, ?, ?, ?, ?, ?, NULL, NULL, NULL, ?, ?, ?)");
    p.setString(1, edited);
    p.setString(2, description);
    p.setString(3, type);
    p.setObject(4, targets);
    p.setObject(5, params);
    p.setObject(6, schedule);
    p.setInt(7, library);
    p.setObject(8, given);
    p.setString(9, targetType);
    r = p.executeQuery();
    r.next();
    String newId = r.getString(1);
    String steps = "SELECT h.step_id FROM mgmt_job_history h WHERE h.execution_id IN (" + pending + ")";
    for (String sql : new String[] { "DELETE FROM mgmt_job_step_targets WHERE step_id IN (" + steps + ")",
        "DELETE FROM mgmt_job_history WHERE execution_id IN (" + pending + ")",
        "DELETE FROM mgmt_job_target WHERE execution_id IN (" + pending + ") OR job_id = HEXTORAW(?) AND execution_id = X'0000000000000000'",
        "DELETE FROM mgmt_job_parameter WHERE execution_id IN (" + pending + ") OR job_id = HEXTORAW(?) AND execution_id = X'0000000000000000'",
        "DELETE FROM mgmt_job_exec_summary WHERE execution_id IN (" + pending + ")", "DELETE FROM mgmt_credentials2 WHERE credential_guid "
        + "IN (SELECT credential_guid FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?))",
        "DELETE FROM mgmt_job_credentials WHERE job_id = HEXTORAW(?)" })
    {
        p = c.prepareStatement(sql);
        for (int i = 1; i <= p.getParameterMetaData().getParameterCount(); i++)
            p.setString(i, jobId);
        p.execute();
    }
    for (String table : new String[] { "mgmt_job_target", "mgmt_job_parameter", "mgmt_job_exec_summary", "mgmt_job_history",
        "mgmt_job_credentials" })
    {
        p = c.prepareStatement("UPDATE " + table + " SET job_id = HEXTORAW(?) WHERE job_id = HEXTORAW(?)");
        p.setString(1, jobId);
        p.setString(2, newId);
        p.execute();
    }
    for (String sql : new String[] { "DELETE FROM mgmt_job_schedule WHERE schedule_id = HEXTORAW(?)",
        "UPDATE mgmt_job SET job_description = ?, schedule_id = (SELECT schedule_id FROM mgmt_job WHERE job_id = HEXTORAW(?)) "
        + "WHERE job_id = HEXTORAW(?)", "DELETE FROM mgmt_priv_grants WHERE guid = HEXTORAW(?)", "DELETE FROM mgmt_job WHERE job_id = HEXTORAW(?)" })
    {
        p = c.prepareStatement(sql);
        if (sql.startsWith("UPDATE"))
        {
            p.setString(1, description);
            p.setString(2, newId);
            p.setString(3, jobId);
        }
        else
            p.setString(1, sql.contains("schedule_id") ? oldSchedule : newId);
        p.execute();
    }
}

// the job's credentials as the call gives them (none: null)
private static Object[] stored(java.sql.Connection c, String jobId) throws java.sql.SQLException
{
    java.util.List<Object> records = new java.util.ArrayList<Object>();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT t.target_name, t.target_type, j.container_location, j.user_name, "
        + "j.credential_set_name, (SELECT ARRAY_AGG(ARRAY[v.credential_set_column, v.credential_value]) FROM mgmt_credentials2 v "
        + "WHERE v.credential_guid = j.credential_guid) FROM mgmt_job_credentials j LEFT JOIN mgmt_targets t ON RAWTOHEX(t.target_guid) "
        + "= j.target_guid WHERE j.job_id = HEXTORAW(?)");
    p.setString(1, jobId);
    for (java.sql.ResultSet r = p.executeQuery(); r.next();)
        records.add(new Object[] { r.getString(1), r.getString(2), r.getString(3), new Object[] { r.getString(4), r.getString(5),
            r.getArray(6).getArray() } });
    return records.isEmpty() ? null : records.toArray();
}
$$;
-- RMANScript, a database's backup: its script (rman_script) given to the home's RMAN on the target's
-- host, run by the agent as the host user, connected to the database as its user.
MERGE INTO mgmt_job_type_info (job_type, version, agent_bound) KEY (job_type) VALUES ('RMANScript', '1.0', 1);
MERGE INTO mgmt_job_execplan (job_type, step_name, step_type, command_name) KEY (job_type, step_name)
  VALUES ('RMANScript', 'RMAN', 1, 'remoteOp');
MERGE INTO mgmt_job_step_params (job_type, step_name, param_name, encrypted, scalar_value) KEY (job_type, step_name, param_name)
  VALUES ('RMANScript', 'RMAN', 'remoteCommand', 0, 'rman'),
  ('RMANScript', 'RMAN', 'args', 1, 'target %db_username%/%db_password%@%connect_string%'),
  ('RMANScript', 'RMAN', 'input', 0, '%rman_script%'), ('RMANScript', 'RMAN', 'targetName', 0, '%job_target_names%[1]'),
  ('RMANScript', 'RMAN', 'targetType', 0, '%job_target_types%[1]'), ('RMANScript', 'RMAN', 'username', 0, '%username%'),
  ('RMANScript', 'RMAN', 'password', 1, '%password%'), ('RMANScript', 'RMAN', 'executeSynchronous', 0, 'true'),
  ('RMANScript', 'RMAN', 'successStatus', 0, '0');
-- MGMT_REC.SUBMIT_OUT_OF_BOX_BACKUP(host user, host password, database user, password, role, connect
-- descriptor, db_unique_name, target name, target type, job name, description, hour, minute, YES when the
-- database is in NOARCHIVELOG mode): the database's daily backup at hour:minute, the repository owner's
-- job (MGMT_JOBS.SUBMIT_JOB of an RMANScript): the whole database, shut down and mounted when it
-- keeps no archived logs, else open with its archived logs.
CREATE SCHEMA IF NOT EXISTS mgmt_rec;
CREATE ALIAS IF NOT EXISTS mgmt_rec.submit_out_of_box_backup AS $$
void submitOutOfBoxBackup(java.sql.Connection c, String hostUser, String hostPassword, String dbUser, String dbPassword,
    String role, String connect, String dbUniqueName, String target, String targetType, String jobName, String description,
    Integer hour, Integer minute, String noArchiveLog) throws java.sql.SQLException
{
    java.time.LocalDateTime start = java.time.LocalDate.now().atTime(hour, minute);
    if (start.isBefore(java.time.LocalDateTime.now()))
        start = start.plusDays(1);
    String script = "YES".equalsIgnoreCase(noArchiveLog)
        ? "shutdown immediate;\nstartup mount;\nbackup database;\nalter database open;" : "backup database plus archivelog;";
    c.createStatement().execute("SET @EM_USER = 'SYSMAN'");
    java.sql.PreparedStatement p = c.prepareStatement("CALL mgmt_jobs.submit_job(?, ?, 'RMANScript', ?, ?, ?, NULL, NULL, NULL, 0, NULL, ?)");
    p.setString(1, jobName);
    p.setString(2, description);
    p.setObject(3, new String[][] { { target, targetType } });
    p.setObject(4, new String[][] { { "username", "1", hostUser, null }, { "password", "1", hostPassword, null },
        { "db_username", "1", dbUser, null }, { "db_password", "1", dbPassword, null }, { "db_role", "1", role, null },
        { "connect_string", "1", connect, null }, { "rman_script", "1", script, null } });
    p.setObject(5, new String[] { "3", java.sql.Timestamp.valueOf(start).toString(), null, String.valueOf(hour), String.valueOf(minute),
        null, null, null, null, null, null, null });
    p.setString(6, targetType);
    p.execute();
}
$$;
-- MODIFY_JOB_GRANTS(job id, -, (administrator or role, VIEW_JOB | FULL_JOB | '' to remove) ...): who may
-- see or run the job besides its owner (the Access tab of a job's pages).
CREATE ALIAS IF NOT EXISTS mgmt_user.modify_job_grants AS $$
void modifyJobGrants(java.sql.Connection c, String jobId, String system, String[][] grants) throws java.sql.SQLException
{
    java.sql.PreparedStatement del = c.prepareStatement("DELETE FROM mgmt_priv_grants WHERE grantee = ? AND guid = HEXTORAW(?) "
        + "AND priv_name IN ('VIEW_JOB', 'FULL_JOB')");
    java.sql.PreparedStatement ins = c.prepareStatement("INSERT INTO mgmt_priv_grants (grantee, grantor, priv_name, guid) "
        + "VALUES (?, MGMT_USER.GET_CURRENT_EM_USER(), ?, HEXTORAW(?))");
    for (String[] g : grants == null ? new String[0][] : grants)
    {
        if ("OWNER_JOB".equals(g[1]))
            continue;
        del.setString(1, g[0]);
        del.setString(2, jobId);
        del.execute();
        if (g[1] == null || g[1].isEmpty())
            continue;
        ins.setString(1, g[0]);
        ins.setString(2, g[1]);
        ins.setString(3, jobId);
        ins.execute();
    }
}
$$;

-- GET_JOB_GRANTS(job id, owner OUT, CURSOR): the job's owner and who may see or run it (the Access page):
-- name, VIEW_JOB | FULL_JOB, SUPER (a super administrator) | ADMIN | ROLE.
CREATE ALIAS IF NOT EXISTS mgmt_user.get_job_grants AS $$
java.sql.ResultSet getJobGrants(java.sql.Connection c, String jobId, String ownerOut, String grants) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), (SELECT job_owner FROM mgmt_job WHERE job_id = "
        + "HEXTORAW(?)), CAST(? AS JAVA_OBJECT)");
    p.setString(1, jobId);
    p.setString(2, jobId);
    p.setObject(3, new Object[] { "SELECT g.grantee, g.priv_name, CASE WHEN EXISTS (SELECT 1 FROM mgmt_roles r WHERE r.role_name = "
        + "g.grantee) THEN 'ROLE' WHEN MGMT_USER.HAS_PRIV(g.grantee, 'SUPER_USER') = 1 THEN 'SUPER' ELSE 'ADMIN' END FROM "
        + "mgmt_priv_grants g WHERE g.guid = HEXTORAW(?) AND g.priv_name IN ('VIEW_JOB', 'FULL_JOB') ORDER BY g.grantee", jobId },
        java.sql.Types.JAVA_OBJECT);
    return p.executeQuery();
}
$$;
CREATE SCHEMA IF NOT EXISTS mgmt_job_ui;
-- GET_LIBRARY_DATA(job type, name, owner (SQL patterns, the name in upper case), CURSOR): the library's jobs
-- that match (the user's, a super administrator's: everyone's): id, type, name, owner, target count and type.
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_library_data AS $$
java.sql.ResultSet getLibraryData(java.sql.Connection c, String type, String name, String owner) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(j.job_id) job_id, j.job_type, j.job_name, j.job_owner, "
        + "(SELECT CAST(COUNT(*) AS VARCHAR) FROM mgmt_job_target t WHERE t.job_id = j.job_id AND t.execution_id = X'0000000000000000') "
        + "target_count, j.target_type FROM mgmt_job j WHERE j.is_library = 1 AND j.job_type LIKE ? AND UPPER(j.job_name) LIKE ? "
        + "AND j.job_owner LIKE ? AND (j.job_owner = MGMT_USER.GET_CURRENT_EM_USER() OR MGMT_USER.HAS_PRIV("
        + "MGMT_USER.GET_CURRENT_EM_USER(), 'SUPER_USER') = 1) ORDER BY j.job_name");
    p.setString(1, type == null ? "%" : type);
    p.setString(2, name == null ? "%" : name);
    p.setString(3, owner == null ? "%" : owner);
    return p.executeQuery();
}
$$;
-- GET_STATUS_ROLLUP_COUNTS(target name, type, members 1|0, -, days, CURSOR): the executions of the jobs on
-- the target (on its members: MGMT_FLAT_TARGET_MEMBERSHIPS) scheduled within the last days or later, by
-- status bucket (as OPEN_JOBRUNS'): status, status_count (a group's home page).
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_status_rollup_counts AS $$
java.sql.ResultSet getStatusRollupCounts(java.sql.Connection c, String name, String type, int members, int none, int days)
    throws java.sql.SQLException
{
    String bucket = "CASE WHEN e.status = 1 THEN -1 WHEN e.status = 2 THEN -2 WHEN e.status = 5 THEN -5 WHEN e.status IN (3, 4) "
        + "THEN -4 ELSE -6 END";
    java.sql.PreparedStatement p = c.prepareStatement("SELECT " + bucket + " status, COUNT(*) status_count FROM mgmt_job_exec_summary e "
        + "JOIN mgmt_job j ON j.job_id = e.job_id WHERE j.is_library = 0 AND j.system_job = 0 AND e.status <> 16 "
        + "AND e.scheduled_time >= DATEADD('DAY', -?, CURRENT_TIMESTAMP) AND EXISTS (SELECT 1 FROM mgmt_job_target t WHERE "
        + "t.execution_id = e.execution_id AND (? = 0 AND t.target_name = ? AND t.target_type = ? OR ? = 1 AND EXISTS (SELECT 1 FROM "
        + "mgmt_flat_target_memberships m WHERE m.composite_target_name = ? AND m.composite_target_type = ? AND "
        + "m.member_target_name = t.target_name AND m.member_target_type = t.target_type))) GROUP BY " + bucket);
    p.setInt(1, days);
    p.setInt(2, members);
    p.setString(3, name);
    p.setString(4, type);
    p.setInt(5, members);
    p.setString(6, name);
    p.setString(7, type);
    return p.executeQuery();
}
$$;
-- GET_DISPLAY_URI(job type, use): the type's page of that use (7 create, 8 create like ...).
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_display_uri AS $$
String getDisplayUri(java.sql.Connection c, String type, Integer use) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT uri FROM mgmt_job_type_uri_info WHERE job_type = ? AND uri_use = ?");
    p.setString(1, type);
    p.setObject(2, use);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getString(1) : null;
}
$$;
-- GET_STEP_TARGETS_STR(step): the names of the targets the step works on, separated by commas.
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_step_targets_str AS $$
String getStepTargetsStr(java.sql.Connection c, Integer step) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT LISTAGG(target_name, ',') WITHIN GROUP (ORDER BY target_name) FROM "
        + "(SELECT target_name FROM mgmt_job_step_targets WHERE step_id = ? UNION SELECT target_name FROM mgmt_job_history "
        + "WHERE step_id = ? AND target_name IS NOT NULL)");
    p.setObject(1, step);
    p.setObject(2, step);
    java.sql.ResultSet r = p.executeQuery();
    return r.next() ? r.getString(1) : null;
}
$$;
-- GET_VISIBLE_PARAMS(job id, execution id, CURSOR): the execution's parameters (name, encrypted, type,
-- value, values, large value), in the order the job was given them (the ids come as the console binds
-- them: hexadecimal text).
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_visible_params AS $$
java.sql.ResultSet getVisibleParams(java.sql.Connection c, String jobId, String execId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT parameter_name, encrypted, parameter_type, scalar_value, "
        + "CAST(vector_value AS VARCHAR ARRAY) vector_value, CAST(NULL AS VARCHAR) large_value FROM mgmt_job_parameter "
        + "WHERE job_id = HEXTORAW(?) AND execution_id = HEXTORAW(?) ORDER BY _ROWID_");
    p.setString(1, jobId);
    p.setString(2, execId);
    return p.executeQuery();
}
$$;
-- GET_TARGETS_PREFCREDS_NOT_SET(targets IN OUT, target type, credential set): those of the targets
-- (of the type, when given) for which the current user has no preferred credentials of the set, of
-- the target or of its type.
CREATE ALIAS IF NOT EXISTS mgmt_job_ui.get_targets_prefcreds_not_set AS $$
java.sql.ResultSet getTargetsPrefcredsNotSet(java.sql.Connection c, String[][] targets, String type, String set)
    throws java.sql.SQLException
{
    java.util.List<Object[]> lacking = new java.util.ArrayList<Object[]>();
    if (!c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
    {
        java.sql.PreparedStatement p = c.prepareStatement("SELECT 1 FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? "
            + "AND (EXISTS (SELECT 1 FROM mgmt_target_credentials tc WHERE tc.target_guid = t.target_guid AND tc.user_name = "
            + "MGMT_USER.GET_CURRENT_EM_USER() AND tc.credential_set_name = ?) OR EXISTS (SELECT 1 FROM mgmt_enterprise_credentials "
            + "ec WHERE ec.target_type = t.target_type AND ec.user_name = MGMT_USER.GET_CURRENT_EM_USER() AND ec.credential_set_name = ?))");
        for (String[] t : targets == null ? new String[0][] : targets)
        {
            if (type != null && !type.equals(t[1]))
                continue;
            p.setString(1, t[0]);
            p.setString(2, t[1]);
            p.setString(3, set);
            p.setString(4, set);
            if (!p.executeQuery().next())
                lacking.add(new Object[] { t[0], t[1] });
        }
    }
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS JAVA_OBJECT), CAST(? AS VARCHAR), CAST(? AS VARCHAR)");
    row.setObject(1, lacking, java.sql.Types.JAVA_OBJECT);
    row.setString(2, type);
    row.setString(3, set);
    return row.executeQuery();
}
$$;

-- The target search that a job's Add Targets opens (target/targetSelection): the types of the targets
-- the user may reach (GET_TYPES_IN_TARGET_SELECTION(privilege, types, composite types, member types of
-- the groups the user may reach (mgmt_target_memberships): CURSORs)), the targets of a type, name and host
-- (SQL patterns, names in upper case) with their availability (GET_TARGETS_BY_HOST_WITH_PRIV), those of the
-- guids chosen (GET_TARGETS_INFO).
CREATE DOMAIN IF NOT EXISTS MGMT_USER_GUID_ARRAY AS VARBINARY(16) ARRAY;
CREATE ALIAS IF NOT EXISTS emd_mntr.get_types_in_target_selection AS $$
java.sql.ResultSet getTypesInTargetSelection(java.sql.Connection c, String priv, String types, String composites, String members)
    throws java.sql.SQLException
{
    String reached = " FROM mgmt_targets t WHERE MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, t.target_guid) = 1";
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS JAVA_OBJECT), CAST(? AS JAVA_OBJECT), "
        + "CAST(? AS JAVA_OBJECT)");
    row.setString(1, priv);
    row.setObject(2, new Object[] { "SELECT DISTINCT t.target_type" + reached, priv }, java.sql.Types.JAVA_OBJECT);
    row.setObject(3, new Object[] { "SELECT DISTINCT t.target_type composite_target_type" + reached
        + " AND t.target_type IN ('composite', 'host_group', 'oracle_database_group')", priv }, java.sql.Types.JAVA_OBJECT);
    row.setObject(4, new Object[] { "SELECT DISTINCT m.member_target_type FROM mgmt_target_memberships m WHERE "
        + "MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, m.composite_target_guid) = 1", priv }, java.sql.Types.JAVA_OBJECT);
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr.get_targets_by_host_with_priv AS $$
java.sql.ResultSet getTargetsByHostWithPriv(java.sql.Connection c, String priv, String type, String name, String host)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid) target_guid, t.target_name, t.target_type, "
        + "t.host_name, COALESCE(a.current_status, 2) cur_status FROM mgmt_targets t LEFT JOIN mgmt_current_availability a "
        + "ON a.target_guid = t.target_guid WHERE t.target_type LIKE ? AND UPPER(t.target_name) LIKE ? "
        + "AND UPPER(COALESCE(t.host_name, ' ')) LIKE ? AND MGMT_USER.HAS_PRIV(MGMT_USER.GET_CURRENT_EM_USER(), ?, t.target_guid) = 1 "
        + "ORDER BY t.target_name");
    p.setString(1, type);
    p.setString(2, name);
    p.setString(3, host);
    p.setString(4, priv);
    return p.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_mntr.get_targets_info AS $$
java.sql.ResultSet getTargetsInfo(java.sql.Connection c, java.sql.Array guids) throws java.sql.SQLException
{
    StringBuilder in = new StringBuilder("NULL");
    Object[] list = guids == null ? new Object[0] : (Object[])guids.getArray();
    for (int i = 0; i < list.length; i++)
        in.append(", ?");
    java.sql.PreparedStatement p = c.prepareStatement("SELECT RAWTOHEX(t.target_guid) target_guid, t.target_name, t.target_type, "
        + "t.last_load_time load_timestamp, 0 timezone_delta, COALESCE(t.display_name, t.target_name) display_name, "
        + "t.type_display_name, NULL service_type, t.host_name, t.emd_url, t.last_load_time, CASE WHEN t.target_type IN "
        + "('composite', 'host_group', 'oracle_database_group') THEN 1 ELSE 0 END is_group, t.broken_str, t.broken_reason, "
        + "NULL last_rt_load_time FROM mgmt_targets t WHERE t.target_guid IN (" + in + ") ORDER BY t.target_name");
    for (int i = 0; i < list.length; i++)
        p.setBytes(i + 1, (byte[])list[i]);
    return p.executeQuery();
}
$$;
