-- The repository's security package EM_SEC (run by repository.sql): the install passwords of the
-- agents (EM_IPW_INFO), the agents' keys and the certificate authority, and the aliases the
-- security tools, the genwallet servlet and the receivers call.
CREATE TABLE IF NOT EXISTS em_ipw_info (pwd_idx VARCHAR2(64) PRIMARY KEY, pwd VARCHAR2(64), desc_str VARCHAR2(256),
  pwd_type VARCHAR2(32), expire_date DATE);
CREATE TABLE IF NOT EXISTS em_agent_keys (host VARCHAR2(256), port VARCHAR2(16), agent_key VARCHAR2(256),
  PRIMARY KEY (host, port));
CREATE TABLE IF NOT EXISTS em_ca (ca_key BLOB, ca_pwd VARCHAR2(64), ca_cert BLOB);
CREATE SCHEMA IF NOT EXISTS em_sec;
-- SET_IPW(index, password, description, type, expiry): stores (or replaces) an install password.
CREATE ALIAS IF NOT EXISTS em_sec.set_ipw AS $$
void setIpw(java.sql.Connection c, String idx, String pwd, String desc, String type, java.sql.Date expire)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO em_ipw_info (pwd_idx, pwd, desc_str, pwd_type, "
        + "expire_date) KEY (pwd_idx) VALUES (?, ?, ?, ?, ?)");
    p.setString(1, idx);
    p.setString(2, pwd);
    p.setString(3, desc);
    p.setString(4, type);
    p.setDate(5, expire);
    p.execute();
}
$$;
-- GET_IPW_INFO(CURSOR): the install passwords.
CREATE ALIAS IF NOT EXISTS em_sec.get_ipw_info AS $$
java.sql.ResultSet getIpwInfo(java.sql.Connection c) throws java.sql.SQLException
{
    return c.createStatement().executeQuery(
        "SELECT pwd_idx, pwd, desc_str, pwd_type, expire_date FROM em_ipw_info ORDER BY pwd_idx");
}
$$;
-- SET_AGENT_KEY(host, port, key) and GET_AGENT_KEY(host, port, key OUT): the key of the agent at
-- host:port.
CREATE ALIAS IF NOT EXISTS em_sec.set_agent_key AS $$
void setAgentKey(java.sql.Connection c, String host, String port, String key) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("MERGE INTO em_agent_keys (host, port, agent_key) KEY (host, port) VALUES (?, ?, ?)");
    p.setString(1, host);
    p.setString(2, port);
    p.setString(3, key);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS em_sec.get_agent_key AS $$
java.sql.ResultSet getAgentKey(java.sql.Connection c, String host, String port, String key) throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), CAST(? AS VARCHAR), "
        + "(SELECT agent_key FROM em_agent_keys WHERE host = ? AND port = ?)");
    p.setString(1, host);
    p.setString(2, port);
    p.setString(3, host);
    p.setString(4, port);
    return p.executeQuery();
}
$$;
-- SET_CA(key, password, certificate) and GET_CA(key OUT, password OUT, certificate OUT): the
-- certificate authority of the management service.
CREATE ALIAS IF NOT EXISTS em_sec.set_ca AS $$
void setCa(java.sql.Connection c, byte[] key, String pwd, byte[] cert) throws java.sql.SQLException
{
    c.createStatement().execute("DELETE FROM em_ca");
    java.sql.PreparedStatement p = c.prepareStatement("INSERT INTO em_ca (ca_key, ca_pwd, ca_cert) VALUES (?, ?, ?)");
    p.setBytes(1, key);
    p.setString(2, pwd);
    p.setBytes(3, cert);
    p.execute();
}
$$;
CREATE ALIAS IF NOT EXISTS em_sec.get_ca AS $$
java.sql.ResultSet getCa(java.sql.Connection c, java.sql.Blob key, String pwd, java.sql.Blob cert) throws java.sql.SQLException
{
    return c.createStatement().executeQuery("SELECT ca_key, ca_pwd, ca_cert FROM em_ca");
}
$$;
-- GET_IPW(index, password OUT, description OUT, type OUT, expiry OUT): an install password.
CREATE ALIAS IF NOT EXISTS em_sec.get_ipw AS $$
java.sql.ResultSet getIpw(java.sql.Connection c, String idx, String pwd, String desc, String type, java.sql.Date expire)
    throws java.sql.SQLException
{
    java.sql.PreparedStatement p = c.prepareStatement("SELECT CAST(? AS VARCHAR), MAX(pwd), MAX(desc_str), MAX(pwd_type), "
        + "MAX(expire_date) FROM em_ipw_info WHERE pwd_idx = ?");
    p.setString(1, idx);
    p.setString(2, idx);
    return p.executeQuery();
}
$$;
