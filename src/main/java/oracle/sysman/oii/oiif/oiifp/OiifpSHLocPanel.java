/*
 * Builds a titled group holding a prompt, a labelled editable combo box prefilled with the
 * session's staging area URLs, and a Browse button. The typed or chosen text, trimmed, is the
 * source location. validateInput rejects an empty location; otherwise it opens the stage's
 * inventory through OiiiSourceAccess, with a scratch directory from the
 * oracle.installer.scratchPath property or else java.io.tmpdir. It shows one error alert when
 * either check fails.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmTitlePanel;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The page of the source location: the path of the stage's products file (SourceLocation, the
 * session's FROM_LOCATION), typed, chosen among the session's staging areas, or browsed for; the
 * wizard goes on once the stage's products file can be read.
 */
public class OiifpSHLocPanel extends OiifpWizPanel implements ActionListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   /**
    * Created with the page rather than in createPanelElements, so setSourceLocation and
    * getSourceLocation work before the elements are built; the Browse button is not, hence the
    * null check when enabling.
    */
   private final ComboBox m_fromCombo = new ComboBox();
   private PushButton m_fromBrowse;

   public OiifpSHLocPanel()
   {
      super(OiixResourceBundle.getString(RES, "S_SH_LOC"));
   }

   public void createPanelElements()
   {
      // Editable so that a path outside the staging list can be typed; comboSelect then selects a
      // missing path without inserting it into the list.
      m_fromCombo.setEditable(true);
      Vector stgs = m_wcde.getVarOwner().getSession().getSourceConfigs().getStgAreaURLs();
      for (int i = 0; i < stgs.size(); i++)
         m_fromCombo.add((String) stgs.elementAt(i));
      LWLabel pathLabel = new LWLabel(OiixResourceBundle.getString(RES, "S_FROM_PATH_LABEL"));
      pathLabel.setLabelFor(m_fromCombo);
      m_fromBrowse = new PushButton(OiixResourceBundle.getString(RES, "S_FROM_BROWSE_BUTTON"));
      m_fromBrowse.addActionListener(this);
      LWContainer path = new LWContainer(new BorderLayout(5, 0));
      path.add(pathLabel, BorderLayout.WEST);
      path.add(m_fromCombo, BorderLayout.CENTER);
      path.add(m_fromBrowse, BorderLayout.EAST);
      LWContainer from = new LWContainer(new BorderLayout(0, 5));
      from.add(new MultiLineLabel(WordWrapper.getTextWrapper(), OiixResourceBundle.getString(RES, "S_FROM_PROMPT")), BorderLayout.NORTH);
      from.add(path, BorderLayout.CENTER);
      dlgPanel.setLayout(new BorderLayout());
      dlgPanel.add(new OiifmTitlePanel(new LWLabel(OiixResourceBundle.getString(RES, "S_FROM")), from), BorderLayout.NORTH);
   }

   public String getSourceLocation()
   {
      String s = m_fromCombo.getSelectedItem();
      // Trimming means a box holding only spaces yields an empty string, which validateInput
      // reports as empty rather than as unreadable.
      return s == null ? null : s.trim();
   }

   public void setSourceLocation(String from)
   {
      comboSelect(m_fromCombo, from);
   }

   public boolean validateInput()
   {
      String from = getSourceLocation();
      String err = from == null || from.length() == 0 ? "S_ERROR_EMPTY_FROMLOC" : null;
      try
      {
         if (err == null)
            new OiiiSourceAccess(from, System.getProperty("oracle.installer.scratchPath", System.getProperty("java.io.tmpdir")))
               .getStageInventory();
      }
      catch (IOException | IllegalStateException e)
      {
         // Both kinds of failure to read the stage give the same message; other exceptions are not
         // caught here.
         err = "S_ERROR_FROMLOC";
      }
      if (err != null)
         OiifmAlert.displayError(OiixResourceBundle.getString(RES, err));
      return err == null;
   }

   /** Browses for the products file (products.xml). */
   public void actionPerformed(ActionEvent e)
   {
      FileDialog dlg = new FileDialog(WindowUtils.parentFrame(this), OiixResourceBundle.getString(RES, "S_FROM"), FileDialog.LOAD);
      dlg.setFile("products.xml");
      String cur = getSourceLocation();
      if (cur != null && cur.length() > 0)
         dlg.setDirectory(new File(cur).isDirectory() ? cur : new File(cur).getParent());
      dlg.setVisible(true);
      // A cancelled dialog leaves the directory or the file null, so the box keeps its text.
      if (dlg.getDirectory() != null && dlg.getFile() != null)
         comboSelect(m_fromCombo, new File(dlg.getDirectory(), dlg.getFile()).getPath());
      dlg.dispose();
   }

   public void updateEnabledComponentsStatus(boolean bEnabled)
   {
      super.updateEnabledComponentsStatus(bEnabled);
      m_fromCombo.setEnabled(bEnabled);
      if (m_fromBrowse != null)
         m_fromBrowse.setEnabled(bEnabled);
   }
}
