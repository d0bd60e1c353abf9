package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.BorderFactory;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;

/**
 * A page of the installer's wizard: its title above the page's own panel (dlgPanel). The wizard
 * chain element that shows the page (m_wcde) is set before the page builds its elements
 * (createPanelElements); the page's fields are exchanged with the session's variables through its
 * get/set methods (see OiifbWizChainDlgElem), and validateInput says whether the wizard may go on.
 */
public class OiifpWizPanel extends LWContainer
{
   /** The cursors shown while the page works and after (java.awt.Cursor types). */
   protected final int waitCursor = Cursor.WAIT_CURSOR;
   protected final int defCursor = Cursor.DEFAULT_CURSOR;

   protected LWContainer dlgPanel;
   protected OiifbWizChainDlgElem m_wcde;
   protected PushButton m_languageButton;
   protected PushButton m_aboutButton;

   private final LWLabel m_titleLabel;

   public OiifpWizPanel(String title)
   {
      // Leaves a 10-pixel gap between the title and the page's panel.
      super(new BorderLayout(0, 10));
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      m_titleLabel = new LWLabel(title);
      m_titleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
      add(m_titleLabel, BorderLayout.NORTH);
      dlgPanel = new LWContainer();
      add(dlgPanel, BorderLayout.CENTER);
   }

   public void setTitleLabel(String title)
   {
      m_titleLabel.setText(title);
   }


   /** The chain element that shows the page. */
   public void setWCDE(OiifbWizChainDlgElem wcde)
   {
      m_wcde = wcde;
   }

   /** Builds the page's elements once its chain element is set; a page built in its constructor has none to add. */
   public void createPanelElements()
   {
   }

   /** Whether the values on the page let the wizard go on (the page tells the user why not). */
   public boolean validateInput()
   {
      return true;
   }

   /** The wizard the page is shown in. */
   public OiifwWizDialog getWizDialog()
   {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      // Null under any other interface manager, so callers that use the result need the graphic
      // wizard.
      return m instanceof OiifmGraphicInterfaceManager ? ((OiifmGraphicInterfaceManager) m).getWizardDialog() : null;
   }

   /** Selects the item in the box; an item it does not hold is added first. */
   protected void comboSelect(ComboBox combo, String item)
   {
      // A null item leaves the selection as it is.
      if (item == null)
         return;
      boolean found = false;
      // Stops at the first item equal to the given one.
      for (int i = 0; i < combo.getItemCount() && !found; i++)
         found = item.equals(combo.getItem(i));
      // A missing item is put at the top only in a non-editable box; an editable box is handed the
      // item through select alone.
      if (!found && !combo.isEditable())
         combo.insert(item, 0);
      combo.select(item);
   }

   protected void comboSelect(ComboBox combo, int index)
   {
      // An index out of range leaves the selection as it is.
      if (index >= 0 && index < combo.getItemCount())
         combo.select(index);
   }

   /** Enables or disables the page's buttons (while the wizard works, or in a view-only wizard). */
   public void updateEnabledComponentsStatus(boolean bEnabled)
   {
      // Only some pages make these buttons, so either may be null.
      if (m_languageButton != null)
         m_languageButton.setEnabled(bEnabled);
      if (m_aboutButton != null)
         m_aboutButton.setEnabled(bEnabled);
   }

   /** Releases what the page holds when the wizard is done with it. */
   public void dispose()
   {
   }
}
