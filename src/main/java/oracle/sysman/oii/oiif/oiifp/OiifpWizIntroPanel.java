package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The installer's welcome page: what the installer guides the user through (the installation of
 * products, or in a language add-on session the addition of languages) and the About button; there
 * is no page to go back to.
 */
public class OiifpWizIntroPanel extends OiifpWizPanel implements ActionListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   public OiifpWizIntroPanel()
   {
      super(OiixResourceBundle.getString(RES, "S_WELCOME"));
   }

   public void createPanelElements()
   {
      dlgPanel.setLayout(new BorderLayout(0, 10));
      // A language add-on session is described as adding languages (OIIFP1002) instead of
      // installing products.
      String desc = OiixResourceBundle.getString(RES, OiicPullSession.isLangAddonMode() ? "OIIFP1002" : "S_INSTALLER_DESC");
      dlgPanel.add(new MultiLineLabel(WordWrapper.getTextWrapper(), desc), BorderLayout.NORTH);
      m_aboutButton = new PushButton(OiixResourceBundle.getString(RES, "S_ABOUT_BUTTON"));
      m_aboutButton.addActionListener(this);
      LWContainer buttons = new LWContainer(new BorderLayout());
      buttons.add(m_aboutButton, BorderLayout.WEST);
      dlgPanel.add(buttons, BorderLayout.SOUTH);
      // The welcome page has no page before it, so Back is disabled.
      getWizDialog().setNavButtonState(OiifwWizDialog.BACK, false);
   }

   public void actionPerformed(ActionEvent e)
   {
      // The About button shows only the name and version, without the Java details.
      getWizDialog().onAbout(false);
   }
}
