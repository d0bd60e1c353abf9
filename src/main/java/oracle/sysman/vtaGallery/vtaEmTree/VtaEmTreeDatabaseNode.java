package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;

import org.omg.CORBA.SystemException;

/**
 * Database node whose label shows the service, user and role of its current session.
 */
public class VtaEmTreeDatabaseNode extends VtaEmTreeSQLParentNode
{
  private VdbIDLSession m_session;
  private String  m_service;
  private String  m_username;
  private String  m_role;
  
  public VtaEmTreeDatabaseNode(TreeDataSource dataSource, TreeProxy proxy,
                                  String targetName, VdbIDLSession session)
  {
    super(dataSource, proxy, targetName, session);

    // Don't show the + sign if the DB node is empty.
    setExpandEmptyNode(false);
  }
  
  /**
   * The ID is the target name, which collapseDB compares against the disconnected target.
   */
  public String getID() 
  {
    return getTargetName();
  }
  
  public String getLabel()
  {
    VdbIDLSession session = getSession();
    if (session == null)
    {
      m_session = null;
      return super.getLabel();
    }

    // Get the connection information, if it has not already been gotten.
    if (m_session != session)
    {
      try
      {
        m_service  = session.getService();
        if ( (m_service == null) || m_service.equals("") )
          m_service = m_msgBundle.getMessage("3006", false);
        
        m_username = session.getUsername();
        m_role     = session.getRole();
      }
      catch(SystemException se)
      {
        // For example, if the session has been dropped.
        setSession(null);
        return null;
      }
    }
    
    // Update the session we used for getting the connection data.
    m_session = session;

    // Normal role is left out: "orcl - scott", otherwise "orcl - scott AS SYSDBA".
    if (m_role == null || m_role.equalsIgnoreCase("Normal"))
      return (m_service + " - " + m_username);
    else
      return (m_service + " - " + 
                                  m_username + " AS " + m_role);
  }
}
