/*
 * Base for a wizard page that builds its components once and re-initializes its values on demand,
 * driven by WizardExt on each selection. m_firstTime gates onCreatePage through createPage, and
 * m_initNeeded gates initializePage through onSetActive. The page listens to its own validation
 * events and cancels navigation when validate returns false, while doNext lets WizardExt refuse
 * forward moves.
 */
package oracle.ops.wizardext;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtComponent;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.wizard.ImageWizardPage;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

public abstract class WizardPageExt extends ImageWizardPage
  implements WizardValidateListener {

  // ** Attributes
  private boolean m_initNeeded = true;
  private boolean m_firstTime  = true;
  private boolean m_autoTitle  = false;

  // ** Constructor
  protected WizardPageExt() {
    // The content starts as an empty EwtComponent, which subclasses fill in onCreatePage.
    super (new EwtComponent(), null, null);
    addWizardValidateListener(this);
  }

  // --------------------------------------------------
  // ** Abstract Methods
  // --------------------------------------------------
  protected abstract void initializePage();
  protected abstract void onCreatePage();

  // --------------------------------------------------
  // ** Public Methods
  // --------------------------------------------------
  protected void onSetActive() {
    // Runs initializePage on the first activation and again after each setInitNeeded, so values
    // can be refreshed without rebuilding the components.
    if (isInitNeeded()) {
      initializePage();
      m_initNeeded = false;
    }
  }
  // Calls onCreatePage only the first time to add content to the wizard page
  public synchronized void createPage() {
    // The flag is cleared only after onCreatePage returns; if it throws, the next selection tries
    // again.
    if (m_firstTime) {
      onCreatePage();
      m_firstTime = false;
    }
  }
  public void setInitNeeded() {
    m_initNeeded = true;
  }
  public boolean isInitNeeded() {
    return m_initNeeded;
  }
  public boolean firstTime() {
    return m_firstTime;
  }
  public void isFirstTime(boolean firstTime) {
    // Setting this to true makes the next selection call onCreatePage again.
    m_firstTime = firstTime;
  }
  protected boolean isStep() {
    // Only enabled, visible pages count in WizardExt's step numbering and step titles.
    return isEnabled() && isVisible();
  }
  public boolean isAutoTitle() {
    return m_autoTitle;
  }
  public void setAutoTitle(boolean autoTitle) {
    m_autoTitle = autoTitle;
  }
  public WizardExt getWizard(){
    // The cast assumes the page's parent is a WizardExt.
    return (WizardExt)getParent();
  }

  // --------------------------------------------------
  // ** EventListener Methods
  // --------------------------------------------------
  public void wizardValidatePage(WizardEvent event) {
    // Cancelling the event is how a false validate blocks the move; subclasses override validate.
    if (!validate())
      ((Cancelable)event).cancel();
  }

  // --------------------------------------------------
  // ** Empty Validators
  // --------------------------------------------------
  public boolean validate() {
    return true;
  }
  public boolean doNext() {
    // WizardExt.doNext advances only when this returns true.
    return true;
  }
  // --------------------------------------------------
  // ** Help Methods
  // --------------------------------------------------
  public void setHelpTopic(String topic) {
    ((LWComponent)getContent()).setHelpTopic(topic);
  }

  // --------------------------------------------------
  // ** Utility Methods
  // --------------------------------------------------
  public void addComponent(Component src, Container dest, GridBagLayout gbl,
                           GridBagConstraints gbc,
                           int fill, int anchor, int x, int y, int w, int h,
                           double weightx, double weighty,Insets insets) {
    Layout.AddComponent(src, dest, gbl, gbc, fill, anchor, x, y, w, h,
                        weightx, weighty, insets);
  }
}
