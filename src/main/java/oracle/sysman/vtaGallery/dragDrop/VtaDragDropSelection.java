/*
 * Holds one dragged or dropped item: a wrapped Selection plus a label, a screen position and a
 * display class name set by callers. Type, ID and target session are read through the wrapped
 * selection and come back null when none is wrapped.
 */
package oracle.sysman.vtaGallery.dragDrop;

import java.awt.Point;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.vdb.VdbIDLSession;

public class VtaDragDropSelection 
{
   private String              m_label;
   /**
    * Stays null until setPosition is called.
    */
   private Point               m_pos = null;
   private String              m_displayClassName = null;
   private Selection           m_selection = null;

// CONSTRUCTOR
   public VtaDragDropSelection (Selection s, String label) 
   {
      m_selection = s;
      m_label     = label;
   }

   public Selection getSelection ()
   {
      return(m_selection);
   }

   public void setLabel (String label)
   {
      m_label = label;
   }

   public String getLabel ()
   {
      return(m_label);
   }

   public void setPosition (Point p)
   {
      m_pos = p;
   }

   public Point getPosition ()
   {
      return(m_pos);
   }

   public void setDisplayClassName (String name)
   {
      m_displayClassName = name;
   }

   public String getDisplayClassName ()
   {
      return(m_displayClassName);
   }
   
   public String getType()
   {
      String type = null;
      if (m_selection != null) 
      {
         type = m_selection.getType();
      }
      return type;
   }

   public String getID()
   {
      String id = null;
      if (m_selection != null) 
      {
         id = m_selection.getID();
      }
      return id;
   }

   /**
    * Null unless the wrapped selection is an EMSelection, since only that kind exposes a target
    * session here.
    */
   public VdbIDLSession getTargetSession()
   {
      VdbIDLSession vis = null;
      if (m_selection != null && m_selection instanceof EMSelection)
      {
         vis = ((EMSelection)m_selection).getTargetSession();
      }
      return vis;
   }
}
