package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * A bug is identified by its id alone; both compareKey and the description use it.
 */
public class BaseBug implements ComparatorInterface
{
  protected String m_bugId = null;

  // pointer to oneoff fix
  private BaseOneOffPatch m_oneOff = null;

  // pointer to component
  private BaseInventoryComponent m_component = null;

  public BaseBug(BaseOneOffPatch patch, String bugId, 
                 BaseInventoryComponent component)
  {
    // The component may be null; the patch and the id may not.
    if(patch == null || bugId == null)
      throw new IllegalArgumentException("Internal Error: tried to create a bug without id or corresponding patch.");
    m_oneOff = patch;
    m_bugId = bugId;
    m_component = component;
  }

  public String getBugId()
  {
    return m_bugId;
  }

  public BaseInventoryComponent getBaseComponent()
  {
    return m_component;
  }

  /*
   * @see oracle.sysman.comm.ecm.trk.ComparatorInterface#compareKey(int)
   */
  public String compareKey(int mode)
  {
    return m_bugId;
  }

  /*
   * @see oracle.sysman.comm.ecm.trk.ComparatorInterface#shortObjectDescription
   */
  public String shortObjectDescription()
  {
    StringBuffer result = new StringBuffer("Bug: ");
    result.append("bug Id: <" + m_bugId + ">; ");
    result.append("patch: <" + (m_oneOff == null ? "" : m_oneOff.shortObjectDescription() ) + ">; ");
    result.append("component: <" + (m_component == null ? "" : m_component.shortObjectDescription() ) + ">; ");
    return result.toString();
  }

  public ArrayList objectDescriptionLists()
  {
    // Has no sub-object lists to describe.
    return null; 
  }
  
}
