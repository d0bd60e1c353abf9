/*
 * Adds a target type to a credential record and turns it into the MGMT_ENTERPRISE_CRED_RECORD
 * database object; bindArray binds a whole array of them as one MGMT_ENTERPRISE_CRED_ARRAY
 * parameter.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

//A record for a specific cred type.
public class EnterpriseCredRecord extends CredRecord
{
    public String m_targetType;

    public EnterpriseCredRecord(String a_TargetType, String a_Username, String a_Set, CredRowRecord[] a_CredRows)
    {
        super(a_Username, a_Set, a_CredRows);
        m_targetType = a_TargetType;
    }

    static String getType()
    {
        final String TYPE_NAME = "MGMT_ENTERPRISE_CRED_RECORD";
        return TYPE_NAME;
    }

    static String getArrayType()
    {
        final String TYPE_NAME = "MGMT_ENTERPRISE_CRED_ARRAY";
        return TYPE_NAME;
    }

    STRUCT toSTRUCT(Connection a_con) throws SQLException
    {
        // Attributes are positional and must follow the database type: target type first, then the
        // nested base record built by CredRecord.toSTRUCT.
        Object[] attrs = new Object[2];
        attrs[0] = m_targetType;
        attrs[1] = super.toSTRUCT(a_con);

        return JDBCUtil.getStruct(a_con, getType(), attrs);
    }

    static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, EnterpriseCredRecord[] rows) throws SQLException
    {
        // The shared CredRecord helper does the binding; only the array type name differs per
        // record class.
        CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
    }
}
