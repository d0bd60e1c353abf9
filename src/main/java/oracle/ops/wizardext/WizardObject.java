/*
 * Abstract base that a concrete wizard extends. It owns the WizardExt that displays it and a
 * name-to-page registry, and it supplies the pages, the display name and the default hooks that
 * WizardExt calls. A subclass implements the three abstract methods and registers pages with put
 * if they are to be enabled or disabled by name. Then it calls launch.
 */
package oracle.ops.wizardext;

import java.awt.Dimension;
import java.util.Hashtable;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.wizard.WizardFrame;
import oracle.ops.mgmt.trace.Trace;

public abstract class WizardObject {
  // ** Attributes
  protected WizardExt m_wizard;
  protected Hashtable m_wizPages;

  // ** Constructor
  public                WizardObject() {

    // The WizardExt is created here, so it already exists when the subclass constructor runs and
    // can be reached through getWizard or getFrame.
    m_wizard   = new WizardExt(this);
    m_wizPages = new Hashtable();
  }
  // ----------------------------------------------------
  // ** Public Methods

  public WizardFrame getFrame() {

    return m_wizard.getFrame();
  }
  // ----------------------------------------------------
  // ** Public Abstract Methods
  public abstract String getDisplayName();
  public abstract int getNumPages();
  public abstract WizardPageExt getPageAt(int index);
  // ----------------------------------------------------
  // ** Public Methods
  public void put(String name, WizardPageExt page) {
    // Hashtable rejects null names and null pages; a repeated name replaces the earlier page.
    m_wizPages.put(name, page);
  }
  public WizardPageExt get(String name) {
    return (WizardPageExt)m_wizPages.get(name);
  }
  // ----------------------------------------------------
  // ** Utility Methods
  // ----------------------------------------------------
  public void cleanup(){};
  public boolean onCancel(){
    // Returning true lets WizardExt close; an override that returns false keeps the wizard open.
    return true;
  }
  public boolean onFinish() {
    return true;
  }
  public boolean arePagesResizable() {
    return false;
  }
  public Dimension getPreferredPageSize() {
    // WizardExt.getPreferredSize returns this size.
    return new Dimension(600, 400);
  }
  public Dimension getMinimumPageSize() {
    return new Dimension(0,0);
  }
  public Dimension getMaximumPageSize() {
    return new Dimension(0,0);
  }
  public void launch() {
    Trace.out("Launching .. " + getNumPages());
    // With no pages nothing is built or shown.
    if (getNumPages() > 0) {
      m_wizard.createWizard();
      m_wizard.getFrame().show();
    }
  }
  // ----------------------------------------------------
  // ** HelpProvider Methods
  // ----------------------------------------------------
  public void setHelpProvider(HelpProvider help) {
    m_wizard.setHelpProvider(help);
  }
  public HelpProvider getHelpProvider() {
    return m_wizard.getHelpProvider();
  }
  // ----------------------------------------------------
  // ** Called to setup wizardpages after all the pages have been added
  // ----------------------------------------------------
  public boolean onAllPagesAdded() {
    return false;
  }
  /*
   * Returns the wizard object
   */
  public WizardExt getWizard() {
    return m_wizard;
  }
  /*
   * Empty hooks for handling user supplied suspend/resume/cancel
   */
  public void suspendExecution()  {}
  public void cancelExecution()   {}
  public synchronized void resumeExecution() {}
}
