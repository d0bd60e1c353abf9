/*
 * Keeps the list of open property sheets for one frame and, when an event adapter is set,
 * registers each listed sheet as an admin-object listener. Sheets in dialog mode 2 enter only
 * through addPropertySheet. Lookup and dismissAll skip them, and cleanup keeps them. Other sheets
 * are opened modeless by show, reused when a sheet for the same base object is open, and pruned
 * lazily once their object becomes null. removePropertySheet changes only the list, not the
 * adapter registration.
 */
package oracle.sysman.vto;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtoPSManager
{    
  private BufferedFrame               m_frame;                // Frame that owns property sheets
  private ImageLoader                 m_container;            // Image container for manager
  private Vector                      m_psList     = new Vector();   // List of property sheets
  /**
   * May stay null; every use is guarded, so the manager works without an adapter.
   */
  private VtoAdminObjectEventAdapter  m_vtoEventAdapter = null;  
  
  public VtoPSManager(BufferedFrame frame, ImageLoader container)
  {
    m_frame     = frame;
    m_container = container; 
  }
  
  public void setVtoAdminObjectEventAdapter(VtoAdminObjectEventAdapter eventAdapter)
  {
    m_vtoEventAdapter = eventAdapter;
  }

  /**
   * Sheets in any other mode are ignored here without error.
   */
  public void addPropertySheet(VtoPropertySheet ps)
  {
    // Only sheets in dialog mode 2 are added here.
    if (ps.getDialogMode() == 2)
    {
      m_psList.addElement(ps);
      if ((m_vtoEventAdapter != null))
        m_vtoEventAdapter.addVtoAdminObjectListener(ps);    
    }
  }
  
  public void removePropertySheet(VtoPropertySheet ps)
  {
    m_psList.removeElement(ps);
  }
  
  /**
   * The index advances only when an entry is kept, because removeElementAt shifts later entries
   * down. For example, in [A with null object, B], removing A at index 0 leaves B at index 0 for
   * the next check.
   */
  private void _cleanup()
  {
    int i = 0;
    while (i < m_psList.size())
    {
      VtoPropertySheet ps = (VtoPropertySheet)m_psList.elementAt(i);
      
      if ((ps.getDialogMode() == 2) ||
          (ps.getObject() != null))
        i++;
      else  
      {
        m_psList.removeElementAt(i);
        if ((m_vtoEventAdapter != null))       
          m_vtoEventAdapter.removeVtoAdminObjectListener(ps);          
      }  
    }  
  }      
                            
  /**
   * Lookup also prunes and unregisters sheets whose object is gone. An object still being created
   * never matches, so show always opens a fresh sheet for it.
   */
  private VtoPropertySheet _findExistingPS(VtoObject object)
  {
    if (object == null)
      return null;
      
    int i = 0;
    while (i < m_psList.size())
    {
      VtoPropertySheet ps = (VtoPropertySheet)m_psList.elementAt(i);
      
      if (ps.getDialogMode() == 2)
      {
        i++;
        continue;
      }  
             
      VtoObject psobject = ps.getObject();
      if (psobject == null)
      {
        m_psList.removeElementAt(i);
        if ((m_vtoEventAdapter != null))
          m_vtoEventAdapter.removeVtoAdminObjectListener(ps);      
      }      
      else if (!object.isCreating() &&
               object.sameBaseObject(psobject))
        return ps;
      else
        i++;        
    }
    return null;
  }
                              
  public void show(VtoObject object)
  {
    // VtoObjectPropertyHandler handles VtoPropertySheetDismissed error
    // but if you're not going through one of those, then you need to
    // catch it.
    try
    {
      if (object == null)
        return;
        
      VtoPropertySheet ps = _findExistingPS(object);
      if (ps != null)
        ps.toFront();
      else
      {
        // The object supplies its own sheet; it is shown modeless over m_frame and then tracked so
        // later calls can find it.
        ps = object.getPropertySheet(m_container);
        ps.createModeless(object, m_frame);
        m_psList.addElement(ps);
        if ((m_vtoEventAdapter != null))
    	  m_vtoEventAdapter.addVtoAdminObjectListener(ps);        
      }
    }
    catch (RuntimeException e)
    {
      String emsg = e.getMessage();
      if (emsg != null && emsg.equals("PropertySheetDismissed"))
        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, m_frame);
      else
        throw e;
    }
  }
  
  /**
   * Returns true when object is null or no sheet is open for it. Otherwise it returns the sheet's
   * own answer, and the sheet leaves the list only when it agrees to close.
   */
  public boolean dismiss(VtoObject object)
  {
    if (object != null)
    {
      VtoPropertySheet ps = _findExistingPS(object);
      if (ps != null)
      {
        boolean b = ps.dismissPropertySheet();
        if (b)
        {
          m_psList.removeElement(ps);
          if (m_vtoEventAdapter != null)
            m_vtoEventAdapter.removeVtoAdminObjectListener(ps);          
        }
        return b;
      }      
    }  
    
    return true;
  }     
  
  /**
   * Stops at the first refusal because b turns false. For example, with [X in mode 2, Y refuses,
   * Z], X is skipped, Y stays listed, Z is never asked, and the result is false.
   */
  public boolean dismissAll()
  {
    boolean b = true;
    int i=0;
    while (b && i < m_psList.size())
    {
      VtoPropertySheet ps = (VtoPropertySheet)m_psList.elementAt(i);
      
      if (ps.getDialogMode() == 2)
      {
        i++;
        continue;
      }  
      
      boolean bb = ps.dismissPropertySheet();
      if (bb)
      {
        m_psList.removeElementAt(i);
        if (m_vtoEventAdapter != null)
          m_vtoEventAdapter.removeVtoAdminObjectListener(ps);        
      }
      else
        i++;
        
      b &= bb;
    }
    return b;
  }
  
 /**
  * VtoPSManager.elements: 
  * returns an enumeration of the managed property sheets.
  * 
  */
  public Enumeration elements() 
  {
    // Clean up vector before returning enumeration
    _cleanup();
    return m_psList.elements();
  }  

  public BufferedFrame getFrame()
  {
    return m_frame;
  }
  
 /**
  * VtoPSManager.getInstance: Returns the VtoPSManager of the ClientRuntime.
  * 
  */
  public final static VtoPSManager getInstance(ClientRuntime client)
  {
    // Yields null when client is null; otherwise the manager is looked up as the runtime resource
    // under this key.
    VtoPSManager ret = null;
    if (client != null)
      ret = (VtoPSManager)client.getResource("VTO_PS_MGR_RSC");
    return ret;  
  }          
}
