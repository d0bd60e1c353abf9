/*
 * Reads and writes security records in a repository database over JDBC. It counts and lists
 * EM_IPW_INFO rows, deletes one row by PWD_IDX, stores a host/port key and an IPW record through
 * EM_SEC stored procedures, and tests a login. Methods taking isServlet use the
 * ConnectionService's private connection when it is true; otherwise they load the Oracle driver
 * and connect with the given connect string and credentials. Each method opens its own connection
 * and statement and hands them to JDBCUtil in finally, so calls share no connection state.
 */
package oracle.sysman.eml.sec;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SecRepOperation implements SecConstants
{

  /**
   * Returns true when EM_IPW_INFO holds at least one row. It returns false when the table is empty
   * or when no connection or statement was obtained. Any SQL or connection error is rethrown
   * rather than reported as false.
   */
  public boolean isIpwInstalled(boolean isServlet, String connectStr, String userName,
                                String pwd, ConnectionService connSrv)
    throws Exception {

    boolean bRes     = false;

    OracleConnection  conn = null;
    Statement         stmt = null;
    ResultSet         rSet = null;

    try {      

      /*
       *  in servlet, we have to use private connection
       */
      if(isServlet) {
        conn = (OracleConnection)connSrv.getPrivateConnection();
      }else {
        // Loading the driver class registers it with JDBC's DriverManager before a direct
        // connection is requested.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        conn = (OracleConnection)ConnectionHelper.getConnection(
                                                connectStr, userName, pwd);
      }

      if(conn != null) {
        stmt = conn.createStatement();

        if(stmt != null) {                   
                  
          rSet = stmt.executeQuery("select count(*) from EM_IPW_INFO");
          if(rSet != null) {
            // A count(*) query yields exactly one row, so a single next() positions on the count.
            rSet.next();
            int nRow = rSet.getInt(1);

            rSet.close();

            /*
             * installed as soon as at least one ipw row exists
             */
            if(nRow >= 1) {  
              bRes = true;
            }else {
              bRes = false;
            }
          }
        }
      }
    }
    catch(Exception e) {
      bRes = false;
      throw e;
    }
    finally {
      JDBCUtil.close(rSet);
      JDBCUtil.close(conn, stmt);
    }

    return bRes;
  }                 


  /**
   * Calls EM_SEC.GET_IPW_INFO, which returns a ref cursor, and copies each cursor row into an
   * inner list of five entries: columns 1 to 4 as strings, then column 5 as a java.sql.Date. The
   * result is an empty list when no connection or statement was obtained or the cursor has no
   * rows. Errors propagate.
   */
  public ArrayList getIpwRows(boolean isServlet, String connectStr, String userName,
                              String pwd, ConnectionService connSrv)
    throws Exception {

    ArrayList alIpwRow = new ArrayList();
    
    OracleConnection      conn = null;
    OracleCallableStatement  stmt = null;
    ResultSet             rSet    = null;
       
    try {      

      /*
       *  in servlet, we have to use private connection
       */
      if(isServlet) {
        conn = (OracleConnection)connSrv.getPrivateConnection();
      }else {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        conn = (OracleConnection)ConnectionHelper.getConnection(
                                                connectStr, userName, pwd);
      }

      if(conn != null) {

        stmt = (OracleCallableStatement )(conn.prepareCall(
                                    "BEGIN EM_SEC.GET_IPW_INFO(?); END;"));

        if(stmt != null) {
          stmt.clearParameters();

          // The only bind position is an OUT ref cursor. It must be registered before execute so
          // that getCursor(1) can read it.
          stmt.registerOutParameter(1, OracleTypes.CURSOR);

          stmt.execute();

          rSet = (ResultSet)stmt.getCursor(1);

          while(rSet != null && rSet.next()) {
            ArrayList alOneRow = new ArrayList();
            // i runs from 1 through 4, so the fifth column is read separately as a date.
            for(int i = 1; i < 5; i++) {
              alOneRow.add(rSet.getString(i));
            }
            alOneRow.add(rSet.getDate(5));

            alIpwRow.add(alOneRow);
          }
          
        }

      }

    }
    catch(Exception e) {
      throw e;
    }
    finally {
      JDBCUtil.close(rSet);
      JDBCUtil.close(conn, stmt);
    }

    return alIpwRow;
  }

  /*
   * remove an row specified by PWD_IDX
   */
  public boolean removeIpwRow(String szPwdIdx, boolean isServlet, String connectStr, 
                              String userName, String pwd, ConnectionService connSrv) 
  {

    // Every exception, including a connection failure, is caught and becomes false. True only
    // means the delete executed, whether or not a row with that PWD_IDX existed.
    boolean bRet = false;

    OracleConnection  conn = null;
    PreparedStatement pstmt = null;
    
    try {      
   
      /*
       *  in servlet, we have to use private connection
       */
      if(isServlet) {
        conn = (OracleConnection)connSrv.getPrivateConnection();
      }else {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        conn = (OracleConnection)ConnectionHelper.getConnection(
                                                connectStr, userName, pwd);
      }

      if(conn != null) {

        pstmt = conn.prepareStatement(
                        "delete from EM_IPW_INFO where pwd_idx = ?");

        if(pstmt != null) {
          pstmt.setString(1, szPwdIdx);

          pstmt.execute();
          bRet = true;
        }


      }

    }
    catch(Exception e) {
      bRet = false;
    }
    finally {
      JDBCUtil.close(conn, pstmt);
    }
    
    return bRet;
  }
  
  /*
   *  store agent password
   */     
  public String storeAgentKey(String szHost, String szPort, String szKey,
                                    ConnectionService connSrv) {
    // Success gives "OK". Otherwise the result is this prefix, with the exception message appended
    // when one was thrown. A null argument, connection or statement leaves the bare prefix and
    // writes nothing.
    String szRes = "Repository Storage Error:";
    if(connSrv != null && szHost != null && szPort != null && szKey != null) {

      OracleConnection      conn = null;
      OracleCallableStatement  stmt = null;
      
      try {
        String szSQL = "BEGIN EM_SEC.SET_AGENT_KEY(?,?,?); END;";
        conn = (OracleConnection)connSrv.getPrivateConnection();
              
        if(conn != null) {
          stmt = (OracleCallableStatement) conn.prepareCall(szSQL);

          if(stmt != null) {
            stmt.clearParameters();
                    
            /*
             *  set input parameters
             */
            stmt.setString(1, szHost);
            stmt.setString(2, szPort);
            stmt.setString(3, szKey);
                    
            stmt.execute();
            szRes = "OK";
          }
        }
      }
      catch(Exception e) {
        szRes += e.getMessage();
        e.printStackTrace();
      }
      finally {
        JDBCUtil.close(conn, stmt);
      }
    }
    return szRes;
  }

  /**
   * Stores one IPW record through EM_SEC.SET_IPW inside an explicit transaction on a direct
   * connection. Indices 0 to 3 of szIpwInfo fill the first four parameters, so it needs at least
   * four elements, and ipwExpire fills the fifth. A null szIpwInfo skips the call but still
   * commits. Failures are rethrown, so the caller sees an exception instead of false.
   */
  public boolean ipwWrite(String connectStr, String userName, String pwd,
                         String[] szIpwInfo, Date ipwExpire)
    throws Exception {
            
    boolean ret = true;
    Class.forName("oracle.jdbc.driver.OracleDriver");
    Connection conn = null;
    CallableStatement cs = null;
    OracleCallableStatement  stmt = null;
            
    try 
     { 
      conn = (OracleConnection)ConnectionHelper.getConnection(
                                                    connectStr, userName, pwd);
      
      /*
       *  make SetIpw in transaction
       */
      conn.setAutoCommit(false);

      stmt = (OracleCallableStatement)(
                    conn.prepareCall("BEGIN EM_SEC.SET_IPW(?,?,?,?,?); END;"));
      if(stmt != null && szIpwInfo != null) {

        stmt.clearParameters();

        stmt.setString(1, szIpwInfo[0]);
        stmt.setString(2, szIpwInfo[1]);
        stmt.setString(3, szIpwInfo[2]);
        stmt.setString(4, szIpwInfo[3]);
        stmt.setDate(5, ipwExpire);

        stmt.execute();
      }

      /*
       * commit
       */
      conn.commit();
             
     }catch(Exception e)
     {
      ret = false;
      throw e;
     }finally
     { 
      JDBCUtil.close(conn, stmt);                 
     }
            
    return ret;        
  }       

  /*
   * returns 0 if the password is accepted, 1 if it is wrong,
   * 2 if it could not be checked
   */
  public int checkSysmanPwd(String connectStr, String userName,
                            String sysmanPwd) throws Exception {
    int ret = 2;
    Connection conn = null;

    Class.forName("oracle.jdbc.driver.OracleDriver");
    try {
      // Only a SQLException is mapped to a code. Any other exception from getConnection
      // propagates, as does a failure to load the driver above.
      conn = (OracleConnection)ConnectionHelper.getConnection(connectStr, userName, sysmanPwd);
    }catch(SQLException ex) {
      System.out.println(ex.toString());
      int errcode = ex.getErrorCode();
      // ORA-01017: invalid username/password
      if(errcode == 1017) {
        ret = 1;
      }else {
        ret = 2;
      }
      // Returning here still runs finally, but conn is null on this path, so the code stays 1 or
      // 2.
      return ret;
    }finally {
      try {
        if(conn != null) {
          conn.close();
          // Getting here means the login opened a connection and closed it, so the result becomes
          // 0. If close throws, the exception is ignored and the result stays 2.
          ret = 0;
        }
      }catch(SQLException ignore) {
      }
    }

    return ret;
  }


}
