/*
 * A wizard page offers two checkboxes, joined in one LWCheckboxGroup, that choose between keeping
 * the current file destinations and converting them to OFA. onCreatePage builds the page layout
 * and creates both boxes, and initializePage then sets them from the host's OFA-in-template flag.
 * Because initializePage uses the fields that onCreatePage assigns, calling it first would throw a
 * NullPointerException. Each state change on either box writes the choice back to the host through
 * setOFAInTemplate, which keeps the host flag in step with the page.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;

/**
 * Wizard page choosing whether file destinations are converted to OFA.
 */
public class OFAOptionPage extends DBCAWizardPageExt
  implements ItemListener
{

  /**
   * Loaded relative to this class through getClass() and handed to setImage in the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(
                                                                 getClass(),
                                                                 "images/template_idenfication.gif");

  /**
   * Reflects the host's OFA flag; while it is checked, itemStateChanged sets the flag to true.
   */
  private LWCheckbox m_ofaDestChkbox;

  /**
   * Created checked, so it is the default choice before initializePage runs; while it is checked,
   * itemStateChanged sets the host flag to false.
   */
  private LWCheckbox m_sameDestChkbox;

  /**
   * Constructor for the OFAOptionPage object
   */
  public OFAOptionPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("FILE_DESTINATIONS_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // The layout is set on this panel before any component is added to it, and every later
    // Layout.AddComponent call shares the same gbl and gbc.
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("dbcadb_locations");
    contentPanel.setLayout(gbl);

    // Page Description
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(
                                                                               WordWrapper.getTextWrapper(),
                                                                               rbundle.getString("FILE_DESTINATIONS_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // Establish Group for File destination items
    LWCheckboxGroup fileDestChoiceChbg = new LWCheckboxGroup();

    // Nothing needs to be done
    m_sameDestChkbox = new LWCheckbox(rbundle
                                                    .getString("DO_NOT_CONVERT_FILE_DESTINATIONS"),
                                      fileDestChoiceChbg, true);
    // Both boxes register this page as their listener, so a click on either one reaches
    // itemStateChanged.
    m_sameDestChkbox.addItemListener(this);
    Layout.AddComponent(m_sameDestChkbox, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));

    ConstrainedMultiLineLabel sameDestDesc = new ConstrainedMultiLineLabel(
                                                                                   WordWrapper.getTextWrapper(),
                                                                                   rbundle.getString("DO_NOT_CONVERT_FILE_DESTINATIONS_DESC"));
    Layout.AddComponent(sameDestDesc, contentPanel, gbl, gbc, 1,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 20, 0, 0));

    // Allow OFA conversion
    m_ofaDestChkbox = new LWCheckbox(rbundle
                                                 .getString("CONVERT_TO_OFA_FILE_DESTINATIONS"),
                                     fileDestChoiceChbg, false);
    m_ofaDestChkbox.addItemListener(this);
    Layout.AddComponent(m_ofaDestChkbox, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, 
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    ConstrainedMultiLineLabel ofaDestDesc = new ConstrainedMultiLineLabel(
                                                                                  WordWrapper.getTextWrapper(),
                                                                                  rbundle.getString("OFA_FILE_DESTINATIONS_DESC"));
    Layout.AddComponent(ofaDestDesc, contentPanel, gbl, gbc, 1,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 20, 0, 0));

    // Add a component that will grab additional space
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * Syncs the boxes from the host rather than keeping the defaults from onCreatePage, so the page
   * shows the template's existing choice.
   */
  protected void initializePage()
  {
    // Initialize the checkbox option
    boolean bOFA = getHost().isOFAInTemplateEnabed();
    m_ofaDestChkbox.setState(bOFA);
    // The two states are always complementary: for example, a false flag leaves the
    // same-destination box checked and the OFA box cleared.
    m_sameDestChkbox.setState(!bOFA);

  }

  // javadoc inherited
  public void itemStateChanged(ItemEvent event)
  {
    // Events from any other source are ignored.
    if (event.getSource() == m_ofaDestChkbox
      || event.getSource() == m_sameDestChkbox)
    {
      // Reads the boxes' current states instead of the event's own selected or deselected value,
      // so the result depends only on which box is checked. If neither box is checked, the host
      // flag is left unchanged.
      if (m_ofaDestChkbox.getState())
        getHost().setOFAInTemplate(true);
      else if (m_sameDestChkbox.getState())
        getHost().setOFAInTemplate(false);
    }
  }
}
