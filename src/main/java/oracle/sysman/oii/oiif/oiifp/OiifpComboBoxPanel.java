package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * A combo box of a page with an optional label before it: the items, whether the user may type a
 * value, its font and tooltip, the item selected at first and the box's width.
 */
public class OiifpComboBoxPanel extends LWContainer
{
   private final ComboBox m_combo;

   public OiifpComboBoxPanel(List items, String label, boolean bEditable, Font font, String toolTip, int selIndex,
                             int width)
   {
      super(new BorderLayout(5, 0));
      m_combo = new ComboBox(bEditable);
      if (font != null)
         m_combo.setFont(font);
      if (toolTip != null)
         m_combo.setToolTipText(toolTip);
      // setItems selects item 0 when there are items; selIndex then overrides that when it is in
      // range.
      setItems(items);
      if (selIndex >= 0 && selIndex < m_combo.getItemCount())
         m_combo.select(selIndex);
      // A width of 0 or less keeps the box's own preferred width; only the width is fixed, the
      // height stays the box's.
      if (width > 0)
         m_combo.setPreferredSize(new Dimension(width, m_combo.getPreferredSize().height));
      // A null or empty label adds no label at all.
      if (label != null && label.length() > 0)
         add(new LWLabel(label), BorderLayout.WEST);
      add(m_combo, BorderLayout.CENTER);
   }

   /** The combo box itself (for the label that names it). */
   public ComboBox getComboBoxPanel()
   {
      return m_combo;
   }

   /** The item chosen, or the text typed in an editable box. */
   public String getSelectedItem()
   {
      return m_combo.getSelectedItem();
   }

   /** Puts these items (Strings) in place of the old ones and selects the first. */
   public void setItems(List items)
   {
      // items must hold only Strings, or toArray throws ArrayStoreException.
      m_combo.setItems((String[]) items.toArray(new String[items.size()]));
      if (m_combo.getItemCount() > 0)
         m_combo.select(0);
   }
}
