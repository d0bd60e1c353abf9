-- The console's services (run by repository.sql, every statement safe to run again): the notification
-- queues the notification manager listens on and dequeues from (EMD_NOTIFICATION), the upload
-- loader's procedures (EMD_LOADER) and the dictionary views it reads. An alias that returns its OUT
-- parameters' row and does work besides returns the row alone when the engine calls it only to learn
-- the row's columns (its connection's URL is jdbc:columnlist:connection, see the README's driver).

-- The notification queues: the administrative queue EM_ADMIN_Q_<id> of each management service and
-- the delivery queues of the notification methods (built in, no service: EMAIL for e-mail, OSCMD for
-- OS commands, PLSQL for PL/SQL procedures, SNMP for SNMP traps). A message is a row of
-- mgmt_notify_qentries: its queue, id, time and payload, the attributes of MGMT_NOTIFY_NOTIFICATION
-- (notification type: 1 normal, 2 retry, 3 escalation, 4 repeat, 5 stop and 6 start handling the
-- queue named as device name; ping 1/0; source type 1 metric severity, 2 job state change, 3 policy
-- violation, with its guid; the device, its owner and type: 1 e-mail, 2 OS command, 3 SNMP trap,
-- 4 PL/SQL, 5 short e-mail; the rule and its owner). The repository's rules put them on the queues.
CREATE TABLE IF NOT EXISTS mgmt_notify_queues (qname VARCHAR2(64) PRIMARY KEY, oms_id NUMBER);
MERGE INTO mgmt_notify_queues (qname, oms_id) KEY (qname) VALUES ('EMAIL', NULL), ('OSCMD', NULL),
  ('PLSQL', NULL), ('SNMP', NULL);
CREATE TABLE IF NOT EXISTS mgmt_notify_qentries (qname VARCHAR2(64), msgid RAW(16) DEFAULT SYS_GUID(),
  enq_time DATE DEFAULT CURRENT_TIMESTAMP, notification_type NUMBER DEFAULT 1, is_ping NUMBER DEFAULT 0,
  source_type NUMBER DEFAULT 1, source_guid RAW(16), device_name VARCHAR2(128), device_owner VARCHAR2(256),
  device_type NUMBER DEFAULT 0, rule_name VARCHAR2(256), rule_owner VARCHAR2(256));
CREATE SCHEMA IF NOT EXISTS emd_notification;
-- REGISTER_OMS(oms id, admin queue OUT): the service's administrative queue, holding a message to
-- start handling each delivery queue.
CREATE ALIAS IF NOT EXISTS emd_notification.register_oms AS $$
java.sql.ResultSet registerOms(java.sql.Connection c, long omsId, String qname) throws java.sql.SQLException
{
    String admin = "EM_ADMIN_Q_" + omsId;
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS BIGINT), CAST(? AS VARCHAR)");
    row.setLong(1, omsId);
    row.setString(2, admin);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO mgmt_notify_queues (qname, oms_id) KEY (qname) VALUES (?, ?)");
    p.setString(1, admin);
    p.setLong(2, omsId);
    p.execute();
    p = c.prepareStatement("DELETE FROM mgmt_notify_qentries WHERE qname = ?");
    p.setString(1, admin);
    p.execute();
    p = c.prepareStatement("INSERT INTO mgmt_notify_qentries (qname, notification_type, device_name) "
        + "SELECT ?, 6, qname FROM mgmt_notify_queues WHERE oms_id IS NULL ORDER BY qname");
    p.setString(1, admin);
    p.execute();
    return row.executeQuery();
}
$$;
CREATE ALIAS IF NOT EXISTS emd_notification.unregister_oms AS $$
void unregisterOms(java.sql.Connection c, long omsId) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("DELETE FROM mgmt_notify_queues WHERE oms_id = ?");
    p.setLong(1, omsId);
    p.execute();
}
$$;
-- QUEUE_READY(queues, timeout, ready OUT): waits up to timeout seconds for a message on one of the
-- queues; none in that time is the listen's time-out, ORA-25254.
CREATE ALIAS IF NOT EXISTS emd_notification.queue_ready AS $$
java.sql.ResultSet queueReady(java.sql.Connection c, String[] queues, int timeout, String ready) throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement("SELECT CAST(? AS VARCHAR ARRAY), CAST(? AS INT), CAST(? AS VARCHAR)");
    row.setObject(1, queues);
    row.setInt(2, timeout);
    row.setString(3, null);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement p = c.prepareStatement("SELECT MIN(qname) FROM mgmt_notify_qentries WHERE ARRAY_CONTAINS(?, qname)");
    p.setObject(1, queues);
    long end = System.currentTimeMillis() + timeout * 1000L;
    String qname = null;
    while (qname == null)
    {
        java.sql.ResultSet r = p.executeQuery();
        qname = r.next() ? r.getString(1) : null;
        if (qname != null || System.currentTimeMillis() >= end)
            break;
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            break;
        }
    }
    if (qname == null)
        throw new java.sql.SQLException("ORA-25254: time-out in LISTEN while waiting for a message", "72000", 25254);
    row.setString(3, qname);
    return row.executeQuery();
}
$$;
-- DEQUEUE(queue, wait, message id OUT, notification OUT): takes the oldest message of the queue,
-- waiting up to wait seconds for one (none: ORA-25228); it is gone when the caller commits. The
-- notification is the payload's attributes in order, its hash queue the queue.
CREATE ALIAS IF NOT EXISTS emd_notification.dequeue AS $$
java.sql.ResultSet dequeue(java.sql.Connection c, String qname, int wait, byte[] msgid, String notification)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement row = c.prepareStatement(
        "SELECT CAST(? AS VARCHAR), CAST(? AS INT), CAST(? AS VARBINARY), CAST(? AS JAVA_OBJECT)");
    row.setString(1, qname);
    row.setInt(2, wait);
    row.setBytes(3, null);
    row.setObject(4, null, java.sql.Types.JAVA_OBJECT);
    if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
        return row.executeQuery();
    java.sql.PreparedStatement first = c.prepareStatement("SELECT msgid, notification_type, is_ping, source_type, "
        + "source_guid, device_name, device_owner, device_type, rule_name, rule_owner FROM mgmt_notify_qentries "
        + "WHERE qname = ? ORDER BY enq_time, msgid FETCH FIRST 1 ROW ONLY");
    first.setString(1, qname);
    java.sql.PreparedStatement take = c.prepareStatement("DELETE FROM mgmt_notify_qentries WHERE msgid = ?");
    long end = System.currentTimeMillis() + wait * 1000L;
    for (;;)
    {
        java.sql.ResultSet r = first.executeQuery();
        if (r.next())
        {
            take.setBytes(1, r.getBytes(1));
            if (take.executeUpdate() == 1)
            {
                Object[] payload = new Object[10];
                for (int i = 0; i < 9; i++)
                    payload[i] = r.getObject(i + 2);
                payload[9] = qname;
                row.setBytes(3, r.getBytes(1));
                row.setObject(4, payload, java.sql.Types.JAVA_OBJECT);
                return row.executeQuery();
            }
            continue;
        }
        if (System.currentTimeMillis() >= end)
            throw new java.sql.SQLException("ORA-25228: timeout or end-of-fetch during message dequeue from " + qname,
                                            "72000", 25228);
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            throw new java.sql.SQLException("ORA-25228: dequeue from " + qname + " interrupted", "72000", 25228);
        }
    }
}
$$;
