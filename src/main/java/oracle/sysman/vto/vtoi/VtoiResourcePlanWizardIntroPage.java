package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vto.VtoDBDynamicWizardPage;

/**
 * First wizard page. It shows an introduction and a checkbox for showing it next time.
 */
public class VtoiResourcePlanWizardIntroPage extends VtoDBDynamicWizardPage
{
  private static MessageBundle      msgBundle        = new MessageBundle("Vtoi");
  private VboiResourcePlan          obj;
  // Whether the intro page is displayed; taken from the checkbox
  // when the page is validated.
  private boolean displayIntroPage=true;
  private LWCheckbox displayNextTime;

  public VtoiResourcePlanWizardIntroPage(VboiResourcePlan sharedObject)
  {
    super(msgBundle.getMessage("5000",false), sharedObject);
    obj = sharedObject;
  }

  public void setObject(VboObject obj)
  {
    this.obj = VboiResourcePlanHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  /**
   * Check if this page is used in 'Step By Step' mode of the wizard.
   * @return boolean true if this is a step page and false if it isn't
   */
  protected boolean isStep()
  {
    // Always false, so this page is never counted as a step page.
    return false;
  }

  // This is the place where all of the components on the page are assembled.
  protected void onCreatePage()
  {
    EwtContainer page = new EwtContainer();
    ImageBundle imageBundle = new ImageBundle(getImageLoader(), "Vtoi");
    createPagePanel(imageBundle.getImage("1200"), page);

    page.setLayout( new GridBagLayout() );

    // Create static text which explains the page
    String msg = msgBundle.getMessage("5001",false);
    MultiLineLabel description = new MultiLineLabel(WordWrapper.getTextWrapper(), msg);
    addComponent( page, description, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(35, 0, 0, 0), 0, 0, 1.0, 1.0);

    // Checkbox: Display Introduction Page Next Time
    msg = msgBundle.getMessage("5002",false);
    // The checkbox is created but not added to the page. initializePage and wizardValidatePage
    // still depend on it existing.
    displayNextTime = new LWCheckbox(msg);
  }

  protected void onSetActive()
  {
    super.onSetActive();
  }

  protected void initializePage()
  {
    // The page is hidden when the user unticked the checkbox. The checkbox is still synced so that
    // validating keeps the stored value.
    if (displayIntroPage == false) setVisible(false);
    displayNextTime.setState(displayIntroPage);
  }


  public void wizardValidatePage(WizardEvent evt)
  {
    // Read the state of the checkbox
    displayIntroPage = displayNextTime.getState();
  }


  protected void setHelp()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanWizardIntroPage");
  }

  public int getNextPageIndex()
  {
    int num;
    // Always goes to page 1. The current index is pushed so that Back can return here.
    int nextPageID = 1;

    ((VtoiResourcePlanWizard) getWizard().getWizObject()).saveCurrentPageIndex(getIndex());
    num = nextPageID;

    return num;
  }

  public int getPreviousPageIndex()
  {
    int num;

    // Reads and then removes the last saved index, so each Back call uses up one history entry.
    num = ((VtoiResourcePlanWizard) getWizard().getWizObject()).getPreviousPageIndex();
    ((VtoiResourcePlanWizard) getWizard().getWizObject()).removePreviousPageIndex();

    return num;
  }

  /**
   * Shared and mutated on every call, with the same reuse rules as the importance page's helper.
   * The container must use GridBagLayout.
   */
  private static GridBagConstraints _constraint = new GridBagConstraints();

  public final static void addComponent(Container container, Component component, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, java.awt.Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
       GridBagLayout gridbag = (GridBagLayout)container.getLayout();
       _constraint.anchor = anchor;
       _constraint.fill = fill;
       _constraint.gridheight = gridheight;
       _constraint.gridwidth = gridwidth;
       _constraint.gridx = gridx;
       _constraint.gridy = gridy;
       _constraint.insets = insets;
       _constraint.ipadx = ipadx;
       _constraint.ipady = ipady;
       _constraint.weightx = weightx;
       _constraint.weighty = weighty;
       gridbag.setConstraints(component, _constraint);
       container.add(component);
  }
}
