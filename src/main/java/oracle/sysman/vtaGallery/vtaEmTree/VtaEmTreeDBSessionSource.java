package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * Common interface for TreeDataSource objects associated with 
 * nodes in an OEM Client application that need to interact with 
 * SQL connections.
 */
public interface VtaEmTreeDBSessionSource
{
  /**
   * Implemented by data sources whose nodes run SQL, so the tree can push a new or null session to
   * them.
   */
  public VdbIDLSession getSession();
  public void setSession(VdbIDLSession session);
}
