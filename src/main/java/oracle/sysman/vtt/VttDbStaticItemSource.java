/*
 * Static tree item source that carries a database session, set by the constructor or setSession;
 * the no-argument constructor leaves it null.
 */
package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDBSessionSource;

public abstract class VttDbStaticItemSource extends StaticItemSource 
implements VtaEmTreeDBSessionSource
{

  
  private VdbIDLSession     m_session;

  public VttDbStaticItemSource(DataDrivenTree tree, VdbIDLSession s)
  {
    super(tree);
    m_session = s;
  }

  public VttDbStaticItemSource()
  {
    super();
  }
  
  public void setSession(VdbIDLSession s)
  {
       m_session = s;
  }

  public VdbIDLSession getSession()
  {
       return m_session;
  }

    /**
     * Returns 0 before m_items exists instead of failing.
     */
    public int getCurrentItemCount()
    {
	if (m_items == null)
            return 0;
        else
            return m_items.size();
    }
  
}
