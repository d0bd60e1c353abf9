/*
 * Adds a target name and target type to a credential record and converts it into the
 * MGMT_TARGET_CRED_RECORD database object; bindArray binds an array of them as
 * MGMT_TARGET_CRED_ARRAY.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

//A record for a target with its TargetType and CredType
public class TargetCredRecord extends CredRecord
{
    public String m_targetName;
    public String m_targetType;

    public TargetCredRecord(String a_targetName, String a_targetType, String a_Username, String a_Set, CredRowRecord[] a_CredRows)
    {
        super(a_Username, a_Set, a_CredRows);
        m_targetName = a_targetName;
        m_targetType = a_targetType;
    }

    static String getType()
    {
        final String TYPE_NAME = "MGMT_TARGET_CRED_RECORD";
        return TYPE_NAME;
    }

    static String getArrayType()
    {
        final String TYPE_NAME = "MGMT_TARGET_CRED_ARRAY";
        return TYPE_NAME;
    }

    STRUCT toSTRUCT(Connection a_con) throws SQLException
    {
        // Positional attributes: target name, target type, then the nested base record from
        // CredRecord.toSTRUCT, matching the database type's attribute order.
        Object[] attrs = new Object[3];
        attrs[0] = m_targetName;
        attrs[1] = m_targetType;
        attrs[2] = super.toSTRUCT(a_con);

        return JDBCUtil.getStruct(a_con, getType(), attrs);
    }

    static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, TargetCredRecord[] rows) throws SQLException
    {
        // Delegates to the shared helper with the target array type name, so all rows go to
        // parameter pos as one array.
        CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
    }
}
