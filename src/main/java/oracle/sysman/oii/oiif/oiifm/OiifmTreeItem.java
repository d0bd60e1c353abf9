package oracle.sysman.oii.oiif.oiifm;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * An item of an installer tree: a label, an icon and the identifier of what it stands for, with
 * hooks for the mouse presses and keys aimed at it (mousePressed, processKeyEvent) that its kinds
 * act on.
 */
public class OiifmTreeItem extends DTreeSimpleParent
{
   private Image m_icon;
   private Object m_id;
   /**
    * Items start enabled; the flag is only kept here.
    */
   private boolean m_bEnabled = true;

   public OiifmTreeItem(String label, Image icon, Object id)
   {
      // The icon is kept in m_icon, not passed to the parent class.
      super(label, null);
      m_icon = icon;
      m_id = id;
   }

   public Object getID()
   {
      return m_id;
   }

   public Image getIcon()
   {
      return m_icon;
   }

   public void setIcon(Image icon)
   {
      m_icon = icon;
   }

   public boolean isEnabled()
   {
      return m_bEnabled;
   }

   public void setEnabled(boolean b)
   {
      m_bEnabled = b;
   }

   /** A mouse press on the item; the item itself does nothing with it. */
   public void mousePressed(MouseEvent event)
   {
   }

   /** A key aimed at the item; the item itself does nothing with it. */
   public void processKeyEvent(KeyEvent event)
   {
   }

   /**
    * After dispose, getIcon and getID return null.
    */
   public void dispose()
   {
      m_icon = null;
      m_id = null;
   }
}
