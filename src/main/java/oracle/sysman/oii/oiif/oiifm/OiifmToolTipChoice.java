package oracle.sysman.oii.oiif.oiifm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A drop-down whose items each have a tooltip (shown for the selected item); items can be
 * selected by their tooltip.
 */
public class OiifmToolTipChoice extends LWChoice
{
   private final Vector m_toolTips = new Vector();

   public OiifmToolTipChoice()
   {
      addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent e)
         {
            int i = getSelectedIndex();
            // The tooltip follows the selection; with nothing selected it is cleared.
            setToolTipText(i < 0 ? null : getToolTip(i));
         }
      });
   }

   /** Adds an item shown as item, with its tooltip. */
   public void add(String item, String toolTip)
   {
      // m_toolTips holds one tooltip at each item's index, so both lists must grow together.
      m_toolTips.addElement(toolTip);
      addItem(item);
   }

   public String getToolTip(int index)
   {
      // An index out of range, -1 included, gives null.
      return index < 0 || index >= m_toolTips.size() ? null : (String) m_toolTips.elementAt(index);
   }

   /** Selects the first item with that tooltip. */
   public void selectToolTip(String toolTip)
   {
      // When tooltips repeat, the first match wins; when none matches, the selection stays.
      int i = m_toolTips.indexOf(toolTip);
      if (i >= 0)
         select(i);
   }

   public void removeAll()
   {
      // Both lists are cleared so tooltips stay aligned with items.
      m_toolTips.removeAllElements();
      super.removeAll();
   }
}
