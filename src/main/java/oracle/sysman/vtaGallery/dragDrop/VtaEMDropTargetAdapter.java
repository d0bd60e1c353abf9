/*
 * Sends each drop-target question first to an optional secondary listener, and then to a list of
 * pluggable EM listeners. A query returns true at once if the secondary listener allows the drop.
 * Otherwise it unwraps the selections to EMSelection and returns true as soon as any EM listener
 * agrees. A drop lets both sides act, and the EM listeners share one context filled from the
 * resource provider. The constructor may register one listener loaded by reflection.
 */
package oracle.sysman.vtaGallery.dragDrop;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.registry.PaletteApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtaEMDropTargetAdapter implements VtaDropTargetListener
{
     /**
      * Created on the first add and set back to null by removeAllTargetListeners; null and empty
      * both mean no EM listeners.
      */
     private Vector                 listenerManager = null;
     /**
      * Replaced by a new context on each drop or cleanUp that reaches a listener.
      */
     private VtaEMDropTargetContext m_context = null;
     private VtaEMDnDResourceProvider m_provider = null;
     
     /**
      * Asked before the EM listeners in every query and drop; may be null.
      */
     private VtaDropTargetListener  m_otherListener = null;

     public VtaEMDropTargetAdapter(VtaEMDnDResourceProvider provider)
     {
        m_provider = provider;

        Object objDrag = null;
        final String CM = "oracle_sysman_cm_changeMgr";
        // The listener class is loaded only when the named palette application is installed.
        // Lookup, instantiation or access failures are traced and leave the adapter without that
        // listener, rather than throwing.
        try {
            if( PaletteApplication.isApplicationInstalled(CM))  {
                Class    cls = Class.forName("oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetListener");
                Class cmCls = Class.forName("oracle.sysman.vtt.vttz.VttzCmDragDropObject");
                // Checks that the loaded class implements VtaEMDropTargetListener before the cast,
                // so a mismatched class is logged instead of raising ClassCastException.
                if(cls.isAssignableFrom(cmCls)){
                    VtaEMDropTargetListener drag = (VtaEMDropTargetListener)cmCls.newInstance();
                    this.addDropTargetListener(drag);
                    VxxtTRACE.out("Oracle Change Manager drag&drop support has been added.");
                }else{
                    VxxtTRACE.out("OCM drag&drop class doesn't implement the right interface.");
                }
            }else{
                VxxtTRACE.out("Oracle Change Manager is not installed.");
            }
        } catch (ClassNotFoundException e) {
            VxxtTRACE.out("Can't find class. Oracle Change Manager drag&drop support not enabled.");
            VxxtTRACE.stackTrace(e);
        } catch (InstantiationException e) {
            VxxtTRACE.out("Can't instantiate class. Oracle Change Manager drag&drop support not enabled.");
            VxxtTRACE.stackTrace(e);
        } catch (IllegalAccessException e) {
            VxxtTRACE.out("Can't access class. Oracle Change Manager drag&drop support not enabled.");
            VxxtTRACE.stackTrace(e);
        }

     }

     public void setOtherListener(VtaDropTargetListener otherListener)
     {
        m_otherListener = otherListener;
     }

     public boolean hasListeners()
     {
        boolean ret = false;
        if (listenerManager != null) {
           ret = (listenerManager.size() > 0);
        }
        return ret;
     }

     public void addDropTargetListener(VtaEMDropTargetListener listener)
     {
        if (listenerManager == null) {
           listenerManager = new Vector();
        }
        // Duplicates are not rejected, so a listener added twice is asked twice.
        listenerManager.addElement(listener);
     }

     public void removeDropTargetListener(VtaEMDropTargetListener listener)
     {
        if (listenerManager != null) {
          listenerManager.removeElement(listener);
        }
     }
     
     public void removeAllTargetListeners() {
        if (listenerManager != null) {
            listenerManager.removeAllElements();
        }
        listenerManager = null;
     }

     public boolean isDropAllowed (String targetName, VtaDragDropSelection s)
     {
        boolean isAllowed = false;
        // A true answer from the secondary listener wins outright; a false answer still lets the
        // EM listeners decide.
        if (m_otherListener!=null) {
           isAllowed = m_otherListener.isDropAllowed(targetName, s);
           if (isAllowed) {
              return isAllowed;
           }
        }
        EMSelection em = null;
        // A non-EM source skips the EM listeners, so the result stays false.
        if (s.getSelection() instanceof EMSelection) {
           em = (EMSelection)s.getSelection();
        }
        
        if (listenerManager != null && em != null)
        {
           Enumeration e = this.listenerManager.elements();
           while (e.hasMoreElements())
           {
              VtaEMDropTargetListener el = (VtaEMDropTargetListener) e.nextElement();
              if (el.isDropAllowed(targetName, em))
              {
                 isAllowed = true;
                 break;
              }
           }
        }
        return isAllowed;
     }
     
     public boolean isDropAllowed (VtaDragDropSelection s, VtaDragDropSelection t)
     {
        boolean isAllowed = false;
        if (m_otherListener!=null) {
           isAllowed = m_otherListener.isDropAllowed(s, t);
           if (isAllowed) {
              return isAllowed;
           }
        }

        EMSelection emSource = null;
        EMSelection emTarget = null;
        if (s.getSelection() instanceof EMSelection) {
           emSource = (EMSelection)s.getSelection();
        }
        if (t.getSelection() instanceof EMSelection) {
           emTarget = (EMSelection)t.getSelection();
        }
        
        // Both ends must be EMSelections; if either is not, the result stays false.
        if (listenerManager != null && emSource != null && emTarget != null)
        {
           Enumeration e = listenerManager.elements();
           while (e.hasMoreElements())
           {
              VtaEMDropTargetListener el = (VtaEMDropTargetListener) e.nextElement();
              if (el.isDropAllowed(emSource, emTarget))
              {
                 isAllowed = true;
                 break;
              }
           }
        }
        return isAllowed;
     }
     
     public boolean drop (VtaDragDropSelection s, VtaDragDropSelection t)
     {
        boolean success = false;
        // The secondary listener's result seeds success, but the EM listeners are still offered
        // the drop afterwards.
        if (m_otherListener!=null && m_otherListener.isDropAllowed(s, t)) {
           success = m_otherListener.drop(s, t);
        }

        EMSelection emSource = null;
        EMSelection emTarget = null;
        if (s.getSelection() instanceof EMSelection) {
           emSource = (EMSelection)s.getSelection();
        }
        if (t.getSelection() instanceof EMSelection) {
           emTarget = (EMSelection)t.getSelection();
        }
        
        if (listenerManager != null && emSource != null && emTarget != null)
        {
           Enumeration e = listenerManager.elements();
           // The context is built only when at least one listener exists, so an empty list makes
           // no provider calls.
           if (e.hasMoreElements())
           {
              m_context = new VtaEMDropTargetContext();
              updateContext (m_provider, m_context);
              // Unlike the queries, this loop does not stop at a success: each listener that
              // allows the drop performs it. Example: the first listener succeeds, the second
              // refuses, and the third allows but returns false; success is still true.
              while (e.hasMoreElements()) 
              {
                 VtaEMDropTargetListener el = (VtaEMDropTargetListener) e.nextElement();
                 if (el.isDropAllowed(emSource, emTarget)) 
                 {
                    if (el.drop(emSource, emTarget, m_context)) 
                    {
                       success = true;
                    }
                 }
              }
              cleanUpContext (m_provider, m_context);
           }              
        }
        return success;
     }

     /**
      * Gives every registered EM listener a freshly filled context to release resources with; does
      * nothing when none is registered.
      */
     public void cleanUp()
     {
        if (listenerManager != null)
        {
           Enumeration e = listenerManager.elements();
           if (e.hasMoreElements())
           {
              m_context = new VtaEMDropTargetContext();
              updateContext (m_provider, m_context);
              while (e.hasMoreElements()) 
              {
                 VtaEMDropTargetListener el = (VtaEMDropTargetListener) e.nextElement();
                 el.cleanUp(m_context);
              }
              cleanUpContext (m_provider, m_context);
           }
        }
     }

     /**
      * Fills the frame and credential only when both arguments are non-null; otherwise the context
      * keeps its nulls.
      */
     private void updateContext (VtaEMDnDResourceProvider provider, VtaEMDropTargetContext context) 
     {
        if (provider != null && context != null) 
        {
           context.setFrame(m_provider.getFrame());
           context.setCredential(m_provider.getCredential());
        }
     }

     private void cleanUpContext (VtaEMDnDResourceProvider provider, VtaEMDropTargetContext context) 
     {
     }

}
