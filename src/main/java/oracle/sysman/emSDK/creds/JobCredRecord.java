/*
 * Adds a target name, target type and optional container location to a credential record and
 * converts it into the MGMT_JOB_CRED_RECORD database object. bindArray binds an array of these
 * records to a callable statement as MGMT_JOB_CRED_ARRAY.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

//A record for a specific cred type.
public class JobCredRecord extends CredRecord
{
  public String m_targetName   = null;
  public String m_targetType   = null;
  /**
   * Stays null unless the six-argument constructor is used, and is then sent as a null attribute.
   */
  public String m_containerLocation = null;

  public JobCredRecord(String a_targetName, String a_targetType, String a_Username, String a_Set, CredRowRecord[] a_CredRows)
  {
     super(a_Username, a_Set, a_CredRows);
     m_targetName = a_targetName;
     m_targetType = a_targetType;
   }

   public JobCredRecord(String a_targetName, String a_targetType,String a_containerLocation, String a_Username, String a_Set, CredRowRecord[] a_CredRows)
   {
      // Chains to the five-argument constructor so the base record and target fields are set
      // before the container location.
      this(a_targetName, a_targetType, a_Username, a_Set, a_CredRows);
      m_containerLocation = a_containerLocation;
    }


   static String getType()
    {
        final String TYPE_NAME = "MGMT_JOB_CRED_RECORD";
        return TYPE_NAME;
    }

    static String getArrayType()
    {
        final String TYPE_NAME = "MGMT_JOB_CRED_ARRAY";
        return TYPE_NAME;
    }

    STRUCT toSTRUCT(Connection a_con) throws SQLException
    {
        // Four positional attributes: target name, target type, container location, then the
        // nested base record; the order must match the database type.
        Object[] attrs = new Object[4];
      attrs[0] = m_targetName;
      attrs[1] = m_targetType;
          attrs[2] = m_containerLocation;
          attrs[3] = super.toSTRUCT(a_con);

        return JDBCUtil.getStruct(a_con, getType(), attrs);
    }

      /**
       * Public, unlike bindArray in the other record classes shown here, so callers outside the
       * package can bind job credentials.
       */
      public static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, JobCredRecord[] rows) throws SQLException
    {
        CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
    }
}
