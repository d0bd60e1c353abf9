/*
 * Builds the welcome page of the database creation wizard. The constructor sets the page's image
 * and its title from the UI resource bundle. onCreatePage later fills the interactive area, in a
 * GridBagLayout, with the word-wrapped description text followed by an empty label. The page
 * reports itself as not a step, and initializePage does nothing.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;

/**
 * The first page of the single-instance wizard: what the assistant does. It is not a numbered
 * step.
 */
public class WelcomePage extends DBCAWizardPageExt
{
  /**
   * An instance field, so it is loaded before the constructor body runs and setImage receives the
   * image.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/welcome.gif");

  public WelcomePage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("WELCOME_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    // The help topic is set when the content is built, not in the constructor.
    setHelpTopic("what_is_dbca");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("WELCOME_PAGE_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  protected void initializePage()
  {
  }

  protected boolean isStep()
  {
    return false;
  }
}
