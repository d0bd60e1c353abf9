package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.oii.oiif.oiifw.OiifwSummaryWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The summary page: what the install does (its settings, languages, space, and the products it
 * installs, upgrades or finds installed), as its chain element sums it up; Install, not Next, goes on.
 */
public class OiifpSummaryPanel extends OiifpWizPanel
{
   public OiifpSummaryPanel()
   {
      super(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_SUMMARY"));
   }

   public void createPanelElements()
   {
      // The text is trimmed so no blank lines show at its ends; m_wcde must be an
      // OiifwSummaryWCDE, or the cast fails.
      LWTextArea text = new LWTextArea(((OiifwSummaryWCDE) m_wcde).getSummaryInformation().trim(), 20, 70);
      text.setEditable(false);
      dlgPanel.setLayout(new BorderLayout());
      dlgPanel.add(new ScrollBox(text, 0, 0), BorderLayout.CENTER);
      // Install, not Next, moves on from this page.
      getWizDialog().setNavButtonState(OiifwWizDialog.NEXT, false);
      getWizDialog().setNavButtonState(OiifwWizDialog.INSTALL, true);
   }
}
