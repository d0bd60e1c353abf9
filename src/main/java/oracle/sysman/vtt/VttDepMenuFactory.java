/*
 * Menu factory offering one quick-edit right-click command for any type known to VxxTypeConstants.
 * The command is modal or not according to a constructor flag, and ASM mode yields no menu at all.
 */
package oracle.sysman.vtt;

import java.util.Vector;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttDepMenuFactory extends VttMenuFactory
{
  private boolean m_asmMode      = false;
  private boolean m_doModalEdits = false;
  
  public VttDepMenuFactory()
  {
  }

  public VttDepMenuFactory(boolean asmMode, boolean doModalEdits)
  {
    m_asmMode = asmMode;
    m_doModalEdits = doModalEdits;
  }
  
  public Vector getRMMenuCommandItems(String type, String id, Object context)
  {
    if (m_asmMode)
      return null;
      
    VdbIDLSession s = null;

    if (context instanceof VdbIDLSession)
      s = (VdbIDLSession)context;
    
    Vector m_v = new Vector();
    
    if (type == null)
      return m_v;

    
    // A null type or a type unknown to VxxTypeConstants yields an empty vector; an unknown type
    // also writes a trace line.
    if (VxxTypeConstants.typeNameToIndex(type) != -1)
    {
      if (m_doModalEdits)
        m_v.addElement(getRMCI_SYS_QUICK_EDIT_MODAL(type));
      else
        m_v.addElement(getRMCI_SYS_QUICK_EDIT(type));
    }
    else
      VxxtTRACE.out("unknown type in VttDepMenuFactory: " + type, 2);
    
    return m_v;
  }

  /**
   * Always returns null, so this factory adds no main-menu items.
   */
  public Vector getMenuCommandItems(String type, String id, Object context)
  {
    VdbIDLSession s = null;
    
    if (context instanceof VdbIDLSession)
      s = (VdbIDLSession)context;
    
    return null;
  }
  
  /**
   * Setting true makes getRMMenuCommandItems return null from then on.
   */
  public void setASMMode(boolean asmMode)
  {
    m_asmMode = asmMode;
  }
}
