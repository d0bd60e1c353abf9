package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;

/**
 * Holds the snapshot-identifying page properties and the repository session id for one request.
 */
public class SnapshotPageInfo 
{
  /**
   * Creates a SnapshotPageInfo object from the page object, the given
   * snapshot type and the session id of the current request.
   */
  public SnapshotPageInfo(Page page, OracleConnection conn, BajaContext context,
                          String snapshotType)
    throws SQLException, RepositoryOperationException
  {
    // Get all parameters from the page object
    m_targetName = page.getProperty("target");
    m_targetType  = page.getProperty("type");
    // A non-null imported filename marks the snapshot as coming from a file instead of the
    // repository.
    m_fileName = page. getProperty("importedFilename");
    m_snapGuid = page. getProperty("snapshotguid");
    
    if (m_fileName != null)
    {
        m_isFile = true;
    }
    
    // Set the snapshot type column value according to snapshot type
    m_snapshotType = snapshotType;
    // Get the session object
    HttpSession session = 
      context.getServletRequest().getSession(true);
    // Get the session id
    m_sessionId = TrackUtilities.getSessionId(conn, session);
  }
  
  /**
   * Returns target name
   */
  public String getTargetName()
  {
    return m_targetName;
  }
  
  /**
   * Returns target type 
   */
  public String getTargetType()
  {
    return m_targetType;
  }
  
  /**
   * Returns file name
   */
  public String getFileName()
  {
    return m_fileName;
  }
  
  /**
   * Returns session id
   */
  public RAW getSessionId()
  {
    return m_sessionId;
  }
  
  /**
   * Returns snapshot type
   */
  public String getSnapshotType()
  {
    return m_snapshotType;
  }
  
  /**
   * Returns isFile flag to indicate if the snapshot was imported
   * from a file or not
   */
  public boolean isFile() 
  {
      return m_isFile;
  }

  /**
   * Returns snapshot guid
   */
  public RAW getSnapshotGuid(OracleConnection conn)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    // Resolves the snapshot guid for both repository and imported file snapshots
    return PersistenceUtil.getRAWSnapshotGuid(conn,
                                              m_snapGuid,
                                              m_targetName,
                                              m_targetType,
                                              m_snapshotType, 
                                              m_fileName);
  }
  
  /**
   * Returns a hashmap with all the properties to be passed to the page
   * object while forming page URL or navigating from the page.
   */
  public HashMap getBasicPageProperties()
  {
    // Only non-null properties are copied, so navigation URLs leave out absent values rather than
    // carrying nulls.
    HashMap pageProps = new HashMap();

    if (m_targetName != null)
    {
        pageProps.put("target", m_targetName);
    }
    if (m_targetType != null)
    {
        pageProps.put("type", m_targetType);
    }
    if (m_fileName != null)
    {
        pageProps.put("importedFilename", m_fileName);
    }
    if (m_snapGuid != null)
    {
        pageProps.put("snapshotguid", m_snapGuid);
    }
        
    return pageProps;
  }

  /**
   * Page attributes of the snapshot being viewed.
   */
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_fileName = null;
  private RAW m_sessionId = null;
  private String m_snapshotType = null;
  private String m_snapGuid = null;
  private boolean m_isFile = false;
}
