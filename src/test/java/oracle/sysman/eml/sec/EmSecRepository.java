package oracle.sysman.eml.sec;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The repository's security package for the tests, on the data stand-in's engine (H2): the install
 * password table EM_IPW_INFO, the agent keys, and EM_SEC.SET_IPW, GET_IPW_INFO, SET_AGENT_KEY and
 * setEMUserContext as the engine's aliases of these methods.
 */
public class EmSecRepository
{
    public static void create(Connection c) throws SQLException
    {
        Statement s = c.createStatement();
        s.execute("CREATE TABLE EM_IPW_INFO (PWD_IDX VARCHAR(64) PRIMARY KEY, PWD VARCHAR(64), DESC_STR VARCHAR(256),"
                  + " PWD_TYPE VARCHAR(32), EXPIRE_DATE DATE)");
        s.execute("CREATE TABLE EM_AGENT_KEYS (HOST VARCHAR(256), PORT VARCHAR(16), AGENT_KEY VARCHAR(256))");
        s.execute("CREATE TABLE EM_CA (CA_KEY BLOB, CA_PWD VARCHAR(64), CA_CERT BLOB)");
        s.execute("CREATE SCHEMA EM_SEC");
        String me = EmSecRepository.class.getName();
        s.execute("CREATE ALIAS EM_SEC.SET_IPW FOR '" + me + ".setIpw'");
        s.execute("CREATE ALIAS EM_SEC.GET_IPW_INFO FOR '" + me + ".getIpwInfo'");
        s.execute("CREATE ALIAS EM_SEC.SET_AGENT_KEY FOR '" + me + ".setAgentKey'");
        s.execute("CREATE ALIAS EM_SEC.SET_CA FOR '" + me + ".setCa'");
        s.execute("CREATE ALIAS EM_SEC.GET_CA FOR '" + me + ".getCa'");
        s.execute("CREATE ALIAS SETEMUSERCONTEXT FOR '" + me + ".setEMUserContext'");
        s.close();
    }

    public static void setIpw(Connection c, String idx, String pwd, String desc, String type, Date expire)
        throws SQLException
    {
        PreparedStatement del = c.prepareStatement("DELETE FROM EM_IPW_INFO WHERE PWD_IDX = ?");
        del.setString(1, idx);
        del.execute();
        del.close();
        PreparedStatement ps = c.prepareStatement("INSERT INTO EM_IPW_INFO VALUES (?, ?, ?, ?, ?)");
        ps.setString(1, idx);
        ps.setString(2, pwd);
        ps.setString(3, desc);
        ps.setString(4, type);
        ps.setDate(5, expire);
        ps.execute();
        ps.close();
    }

    public static ResultSet getIpwInfo(Connection c) throws SQLException
    {
        return c.createStatement().executeQuery(
            "SELECT PWD_IDX, PWD, DESC_STR, PWD_TYPE, EXPIRE_DATE FROM EM_IPW_INFO ORDER BY PWD_IDX");
    }

    public static void setAgentKey(Connection c, String host, String port, String key) throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("INSERT INTO EM_AGENT_KEYS VALUES (?, ?, ?)");
        ps.setString(1, host);
        ps.setString(2, port);
        ps.setString(3, key);
        ps.execute();
        ps.close();
    }

    public static void setCa(Connection c, byte[] key, String pwd, byte[] cert) throws SQLException
    {
        c.createStatement().execute("DELETE FROM EM_CA");
        PreparedStatement ps = c.prepareStatement("INSERT INTO EM_CA VALUES (?, ?, ?)");
        ps.setBytes(1, key);
        ps.setString(2, pwd);
        ps.setBytes(3, cert);
        ps.execute();
        ps.close();
    }

    /** The CA's key, password and certificate (the OUT parameters, as the call's columns). */
    public static ResultSet getCa(Connection c, Blob key, String pwd, Blob cert) throws SQLException
    {
        return c.createStatement().executeQuery("SELECT CA_KEY, CA_PWD, CA_CERT FROM EM_CA");
    }

    public static void setEMUserContext(String user, int mode)
    {
    }

    /** The rows of a query as "a|b|c" lines. */
    public static String rows(Connection c, String sql) throws SQLException
    {
        StringBuilder out = new StringBuilder();
        ResultSet rs = c.createStatement().executeQuery(sql);
        while (rs.next())
        {
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                out.append(i > 1 ? "|" : "").append(rs.getString(i));
            out.append('\n');
        }
        rs.close();
        return out.toString();
    }
}
