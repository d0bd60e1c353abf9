/*
 * Runs a multi-page EWT wizard for a WizardObject, which supplies the pages, the display name, the
 * page size and the cancel and finish verdicts. WizardObject.launch calls createWizard to add the
 * pages, then shows the frame made in the constructor. On each page selection the listener builds
 * the page once, initializes it when flagged, and retitles the frame with a step count over
 * enabled, visible pages. Forward, back, cancel and finish first ask the page or the wizard
 * object, and go to the base Wizard only on approval.
 */
package oracle.ops.wizardext;

import java.awt.Dimension;

import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardFrame;
import oracle.ewt.wizard.WizardListener;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.resource.PrkwMsgID;

public class WizardExt extends Wizard implements WizardListener {
  // ** Attributes
  private WizardFrame m_frame;
  private WizardObject m_wizardObject;
  /**
   * The facility name matches PrkwMsgID.NLS_FACILITY, so the step caption comes from the Prkw
   * bundles.
   */
  private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Prkw");
  // ** Constructor
  public WizardExt(WizardObject object) {
    m_wizardObject = object;
    m_frame = new WizardFrame(this);
    setCanApply(false);
    setHelpAvailable(true);
    setMustFinish(true);
    // Listening to itself routes page selection into wizardSelectionChanged below.
    addWizardListener(this);
  }
  // --------------------------------------------------
  // ** Public Methods
  // --------------------------------------------------
  public void createWizard() {
    Trace.out("CreateWizard called.");
    addPages();
  }
  public WizardFrame getFrame() {
    Trace.out("Returning .. : " + m_frame);
    return m_frame;
  }
  public WizardObject getWizardObject() {
    return m_wizardObject;
  }
  public Dimension getPreferredSize() {
    return m_wizardObject.getPreferredPageSize();
  }
  // --------------------------------------------------
  // ** Protected Methods
  // --------------------------------------------------
  protected void addPages() {
    // getNumPages is read again on each pass. Pages are added in index order, and that order also
    // sets the step numbers in getPageNumbers.
    for (int i = 0; i < m_wizardObject.getNumPages(); i++) {
      WizardPageExt page = m_wizardObject.getPageAt(i);
      addPage(page);
    }
  }
  // --------------------------------------------------
  // ** Event Listeners
  // --------------------------------------------------
  public void wizardSelectionChanged (WizardEvent event) {

    WizardPageExt page = (WizardPageExt)event.getPage();
    if (page == null)
      return;

    boolean validateControls = false;
    // createPage must run before onSetActive so that initializePage works on the components
    // onCreatePage added.
    if (page.firstTime()) {
      page.createPage();
      validateControls = true;
    }
    page.onSetActive();

    setTitle(page);

    if (validateControls) {
      // This is the content component's AWT validate, which lays out the newly added components;
      // it is not the page's boolean validate.
      page.getContent().validate();
    }
  }
  public void wizardApplyState(WizardEvent event) {}
  public void wizardCanceled(WizardEvent event) {}
  public void wizardFinished(WizardEvent event) {}
  // --------------------------------------------------
  // ** Navigation methods
  // --------------------------------------------------
  protected void nextPage() {
    doNext();
  }
  protected void doNext() {
    // The current page's doNext can veto the move; false keeps the user on the page.
    WizardPageExt page = (WizardPageExt)getPageAt(getCurrentPageIndex());
    if (page.doNext())
      super.doNext();
  }
  protected void previousPage() {
    doPrevious();
  }
  protected void doPrevious() {
    // Going back is blocked when the inherited validateSelectedPage fails.
    if (validateSelectedPage())
      super.doPrevious();
  }
  public void gotoPage(WizardPageExt page, boolean doValidation) {
    Trace.out("Goto Page: " + page);
    selectPage(page, doValidation);
  }
  public void gotoNextPage(WizardPageExt currentPage, boolean doValidation) {
    WizardPageExt page = (WizardPageExt)getNextPage(currentPage);
    if (page != null)
      gotoPage(page, doValidation);
  }
  public void gotoPreviousPage(WizardPageExt currentPage, boolean doValidation) {
    WizardPageExt page = (WizardPageExt)getPreviousPage(currentPage);
    if (page != null)
      gotoPage(page, doValidation);
  }
  // --------------------------------------------------
  // ** Cancel/Finish Methods
  // --------------------------------------------------
  protected void doCancel() {
    if (m_wizardObject.onCancel()) {
      cleanup();
      super.doCancel();
    }
  }
  protected void doFinish() {
    if (m_wizardObject.onFinish()) {
      // Finishing closes through the base class's cancel path and then runs cleanup; a false
      // onFinish keeps the wizard open.
      super.doCancel();
      cleanup();
    }
  }
  // --------------------------------------------------
  // ** Helper Methods
  // --------------------------------------------------
  protected void cleanup() {
    m_wizardObject.cleanup();
    // The wizard object's cleanup runs while the pages are still attached; only then are the pages
    // removed and the frame disposed.
    removeAllPages();
    if (m_frame != null)
      m_frame.dispose();
  }
  private void setTitle(WizardPageExt page) {
    String pageTitle = page.getLabel();
    String title;
    // Pages that are disabled or hidden are not steps, so their title is the page label alone.
    if (!page.isStep())
      title = pageTitle;
    else {
      String wizardTitle = m_wizardObject.getDisplayName();
      String pageNofM    = getPageNofM(page);
      // Example: display name Setup, second of three steps, label Options, base bundle: 'Setup,
      // Step 2 of 3 : Options'.
      title = wizardTitle + ", " + pageNofM + " : " + pageTitle;
    }

    m_frame.setTitle(title);
  }
  private String getPageNofM(WizardPageExt currentPage) {

    int[] pageNumbers = getPageNumbers(currentPage);
    Object args[] = new Object[2];
    args[0] = new Integer(pageNumbers[0]);
    args[1] = new Integer(pageNumbers[1]);
    return m_msgBundle.getMessage (PrkwMsgID.STEPN_OF_M, false, args);
  }
  private int[] getPageNumbers(WizardPageExt currentPage) {

    int pageNumbers[] = new int[2];
    int count    = 0;
    int maxPages = getPageCount();

    WizardPageExt page = null;
    int i = 0;
    // Counts step pages in order. [0] is the running count when the current page is reached and
    // [1] is the total. Pages A (step), B (hidden), C (step) with current page C give [2, 2]. A
    // page that is not in the wizard leaves [0] at 0.
    for (i = 0; i < maxPages; i++) {

      page = (WizardPageExt)getPageAt(i);
      if (page.isStep())
        count++;
      if (page == currentPage)
        pageNumbers[0] = count;
    }
    pageNumbers[1] = count;
    return pageNumbers;
  }
  // --------------------------------------------------
  // ** Page Enable/Disable methods
  // --------------------------------------------------
  public void enablePages(String pageNames[]) {

    for (int i = 0; i < pageNames.length; i++) {
      // Names come from WizardObject.put, and unknown names are skipped. Enabling a page changes
      // isStep and so the step numbers in later titles.
      WizardPageExt page = m_wizardObject.get(pageNames[i]);
      if (page != null)
        page.setEnabled(true);
    }
  }
  public void disablePages(String pageNames[]) {

    for (int i = 0; i < pageNames.length; i++) {
      WizardPageExt page = m_wizardObject.get(pageNames[i]);
      if (page != null)
        page.setEnabled(false);
    }
  }
}
