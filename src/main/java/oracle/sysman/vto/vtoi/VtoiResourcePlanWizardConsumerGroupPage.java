/*
 * Wizard page for defining consumer groups, with all creation, activation, initialization and
 * validation work delegated to a VtoiResourcePlanWizardConsumerGroupPanel built with this page's
 * plan, server, session and shared groups vector. Moving forward goes to the fixed index 3 after
 * saving the current index on the wizard. Moving back pops the last saved index.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoDBDynamicWizardPage;

public class VtoiResourcePlanWizardConsumerGroupPage extends VtoDBDynamicWizardPage
{
  // Data fields
  private static MessageBundle  m_msgBundle = new MessageBundle("Vtoi");

  private VboiResourcePlan obj;

  /**
   * Created on demand in either onCreatePage or initializePage, whichever the wizard calls first,
   * so both orders end up with one panel.
   */
  private VtoiResourcePlanWizardConsumerGroupPanel m_panel;
  private VboDBServer server;
  private VdbIDLSession session;
  private Vector groups;

  // Constructors

  public VtoiResourcePlanWizardConsumerGroupPage(VboiResourcePlan obj, VboDBServer server, VdbIDLSession session, Vector groups)
  {
    super(m_msgBundle.getMessage("5007", false), obj);
    this.obj = obj;
    this.server = server;
    this.session = session;
    this.groups = groups;
  }

  // Methods

  public void setObject(VboObject obj)
  {
    this.obj = VboiResourcePlanHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  protected void onCreatePage()
  {
    if (m_panel == null)
      m_panel = new VtoiResourcePlanWizardConsumerGroupPanel
        (obj, false, false, true, getImageLoader(), server, session, groups);

    // Create the main panel
    EwtContainer pagePanel = new EwtContainer();
    pagePanel.setLayout(new BorderLayout());

    // Create page
    m_panel.onCreatePage(this, (EwtContainer)getContent(), pagePanel);
  }

  protected void onSetActive()
  {
    super.onSetActive();
    // onSetActive and wizardValidatePage use the panel without a null check, so they rely on one
    // of the creating methods having run first.
    m_panel.onSetActive();
  }

  protected void initializePage()
  {
    if (m_panel == null)
      m_panel = new VtoiResourcePlanWizardConsumerGroupPanel
        (obj, false, false, true, getImageLoader(), server, session, groups);

    m_panel.initializePage();
  }

  public void wizardValidatePage(WizardEvent x)
  {
    m_panel.validatePage(x);
  }

  protected void setHelp()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanWizardConsumerGroupPage");
  }

  public int getNextPageIndex()
  {
    int cur = getIndex();
    // The current index is saved before leaving so that a later Back press from the next page
    // returns here.
    int next = 3;

    ((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(cur);

    return next;
  }

  public int getPreviousPageIndex() 
  {
    // The last saved index is popped, so repeated Back presses walk the saved pages in reverse
    // order.
    int next = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
    ((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
    return next;
  }
}
