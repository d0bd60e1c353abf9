/*
 * Fills in URL ownership for one target using two connections. doMining opens a thin JDBC
 * connection to a separate repository. getURLs reads the target's URLs through the session given
 * to the constructor, and getOwnershipInfo asks the configured repository procedure for each URL's
 * owner. setOwner then writes the answer back through that session. The list and update calls are
 * prepared on the session and reused, while the lookup call lives on the repository connection and
 * is dropped when doMining closes it.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleDriver;

public class OwnerRepository 
{
  Connection     m_sess        = null;

  String         m_user        = null;
  String         m_pword       = null;
  String         m_host        = null;
  String         m_port        = null;
  String         m_sid         = null;

  String         m_targetName  = null;
  String         m_targetType  = null;
  String         m_packageName = null;
  String         m_procedureName = null;
  String         m_defaultEmail = null;

  private final String GET_URLS = "begin mgmt_csmownerreports.get_urls_by_website(?,?,?); end;";
  private final String UPDATE_OWNERS = "begin mgmt_csmownerreports.update_owner(?,?,?,?,?,?,?); end;";

  OracleCallableStatement psGetOwnershipInfo = null;

  OracleCallableStatement psUpdateOwners = null;

  OracleCallableStatement psGetUrls      = null;

  /**
   * Reads settings by position: 0 user, 1 password, 2 host, 3 port, 4 SID, 5 target name, 6 target
   * type, 7 package, 8 procedure, 9 default owner email; fewer than ten entries throws
   * IndexOutOfBoundsException.
   */
  public OwnerRepository(Connection sess, ArrayList repData)
  {
    m_sess          = sess;
    m_user          = (String) repData.get(0);
    m_pword         = (String) repData.get(1);
    m_host          = (String) repData.get(2);
    m_port          = (String) repData.get(3);
    m_sid           = (String) repData.get(4);
    m_targetName    = (String) repData.get(5);
    m_targetType    = (String) repData.get(6);
    m_packageName   = (String) repData.get(7);
    m_procedureName = (String) repData.get(8);
    m_defaultEmail  = (String) repData.get(9);
  }

  public void doMining()
  {
    Connection repConn = null;

    try
    {
      DriverManager.registerDriver(new OracleDriver());

      String conn = new StringBuffer("jdbc:oracle:thin:@").append(m_host).append(":").append(m_port).append(":").append(m_sid).toString();

      repConn = DriverManager.getConnection (conn, m_user, m_pword);

      //get list of urls
      getURLs(repConn);

      // Commits whatever updates remain after the last full batch of 200; an SQLException before
      // this line skips the commit and is not reported to the caller.
      m_sess.commit();
    }
    catch(SQLException se){}
    finally
    {
      // The lookup statement belongs to repConn, so it is dropped with it.
      psGetOwnershipInfo = null;
      try
      {
        if (repConn != null)
          repConn.close();
      }
      catch(SQLException e){}
    }
  }

  private void getURLs(Connection repConn)
  {
    ResultSet rs = null;
    String url = null;
    new ArrayList();

    try
    {
      // Prepared once per instance on the session and reused, with old bindings cleared.
      if(psGetUrls == null)
      {
        psGetUrls = (OracleCallableStatement) m_sess.prepareCall(GET_URLS);
      }
      else
        psGetUrls.clearParameters();

      psGetUrls.setString(1,m_targetName);
      psGetUrls.setString(2,m_targetType);
      // The cursor comes back in parameter 3 and the URL is read from its third column.
      psGetUrls.registerOutParameter(3, OracleTypes.CURSOR);
      psGetUrls.executeQuery();

      rs = psGetUrls.getCursor(3);
      rs.setFetchSize(100);

      int i=1;

      // Lookup and update errors are caught per URL, so only a cursor or commit error stops the
      // loop early.
      while(rs != null && rs.next())
      {
        url = rs.getString(3);
        getOwnershipInfo(repConn,url);
        // i counts URLs from 1: with 450 URLs, commits follow the 200th and 400th, and doMining
        // commits the last 50.
        if((i%200) == 0)
          m_sess.commit(); //every 200 urls commit to CSM target
        i++;
      }
    }
    catch(SQLException se){}
    finally
    {
      try
      {
        if (rs != null)
        {
          rs.close();
          rs = null;
        }
      }
      catch(SQLException e){}
    }
  }

  private void getOwnershipInfo(Connection repConn, String urlFilename)
  {
    // Rebuilt from the configured package and procedure on each call, yet only prepared when no
    // lookup statement exists.
    String GET_URL_OWNER = new StringBuffer("begin ? := ").append(m_packageName).append(".").append(m_procedureName).append("(?,?,?,?,?,?); end;").toString();

    int urlSucc=0;

    // These values are used when the lookup throws or returns anything but 1: the default email as
    // owner, with empty product, component and product owner.
    String repOwner=m_defaultEmail;
    String product="";
    String component="";
    String prodOwner="";

    try
    {
      if(psGetOwnershipInfo == null)
        psGetOwnershipInfo = (OracleCallableStatement) repConn.prepareCall(GET_URL_OWNER);
      else
        psGetOwnershipInfo.clearParameters();

      psGetOwnershipInfo.registerOutParameter(1,Types.INTEGER); //SUCCESS
      psGetOwnershipInfo.setString(2,m_targetName); //SITENAME
      psGetOwnershipInfo.setString(3,urlFilename);  //URLFILENAME
      psGetOwnershipInfo.registerOutParameter(4,Types.VARCHAR); //OWNER
      psGetOwnershipInfo.registerOutParameter(5,Types.VARCHAR); //PRODUCT
      psGetOwnershipInfo.registerOutParameter(6,Types.VARCHAR); //COMPONENT
      psGetOwnershipInfo.registerOutParameter(7,Types.VARCHAR); //PROD_OWNER
      psGetOwnershipInfo.execute();

      urlSucc = psGetOwnershipInfo.getInt(1);

      if(urlSucc == 1)
      {
        repOwner = psGetOwnershipInfo.getString(4);
        product = psGetOwnershipInfo.getString(5);
        component = psGetOwnershipInfo.getString(6);
        prodOwner = psGetOwnershipInfo.getString(7);
      }
    }
    catch(SQLException se){}

    // Runs even after a failed lookup, so each URL read gets an update call.
    setOwner(repOwner,product,prodOwner,component,urlFilename);
  }

  /**
   * The update stays uncommitted until getURLs or doMining commits the session.
   */
  private void setOwner(String repOwner, String product, String prodOwner, String component, String urlFilename)
  {
    try
    {
      if(psUpdateOwners == null)
        psUpdateOwners = (OracleCallableStatement) m_sess.prepareCall(UPDATE_OWNERS);
      else
        psUpdateOwners.clearParameters();

      psUpdateOwners.setString(1,repOwner);
      psUpdateOwners.setString(2,m_targetName);
      psUpdateOwners.setString(3,m_targetType);
      psUpdateOwners.setString(4,urlFilename);
      psUpdateOwners.setString(5,product);
      psUpdateOwners.setString(6,prodOwner);
      psUpdateOwners.setString(7,component);
      psUpdateOwners.executeQuery();
    }
    catch(SQLException se){}
  }

  /**
   * Closes whichever statements still exist; a close failure skips the ones after it.
   */
  public void finalize()
  {
    m_user = null;
    m_pword = null;
    m_host = null;
    m_port = null;
    m_sid = null;
    m_targetName = null;
    m_targetType = null;
    m_packageName = null;
    m_procedureName = null;
    m_defaultEmail = null;

    try
    {
      if(psGetUrls != null)
      {
        psGetUrls.close();
        psGetUrls = null;
      }
      if(psGetOwnershipInfo != null)
      {
        psGetOwnershipInfo.close();
        psGetOwnershipInfo = null;
      }
      if(psUpdateOwners != null)
      {
        psUpdateOwners.close();
        psUpdateOwners = null;
      }
    }
    catch(SQLException e){}
  }
}
