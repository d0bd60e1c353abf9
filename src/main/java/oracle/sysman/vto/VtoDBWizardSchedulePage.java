/*
 * Abstract wizard page that shows an intro label above an EMSchedulePanel and keeps that panel in
 * step with a VboDBJobObject's schedule token. onCreatePage builds the widgets, initializePage
 * loads the object's stored token into the panel, and wizardValidatePage writes the panel's token
 * back to the object. Subclasses supply the image and intro text and can react to an optional
 * multiple-database checkbox through the selectedMultipleDBCheckbox hook. onCreatePage has to run
 * before onSetActive, or before initializePage and wizardValidatePage with a non-null object,
 * because those use the schedule panel it creates. Job-object errors are traced, and some are also
 * shown in an alert, rather than passed on to the caller.
 */
package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMSchedulePanel;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBJobObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VtoDBWizardSchedulePage extends VtoDBDynamicWizardPage implements ItemListener {

  /**
   * Shared by every instance; it supplies the checkbox label and the alert text for insufficient
   * initialisation.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vto");
  private EMSchedulePanel m_schedPanel = null;
  private java.awt.GridBagLayout gridbag = new java.awt.GridBagLayout();
  private VboDBJobObject _obj;
  private LWCheckbox m_multipleDBChkbox = null;
  /**
   * Only the three-argument constructor can set this to false; then no checkbox is created and
   * isMultipleDBSelected always returns false.
   */
  private boolean m_showMultipleDBOption = true;

  public VtoDBWizardSchedulePage(String contentTitle, VboDBJobObject obj) {
    super(contentTitle, obj);
    _obj = obj;
  }

  public VtoDBWizardSchedulePage(String contentTitle, VboDBJobObject obj, boolean showMultipleDBOption) {
    super(contentTitle, obj);
    _obj = obj;
    m_showMultipleDBOption = showMultipleDBOption;
  }

  abstract public Image getImage();
  abstract protected String getIntroText();

  /**
   * Narrows a generic object to the job type; the new object is used by later initializePage and
   * wizardValidatePage calls, but the panel is not reloaded here.
   */
  public void setObject(VboObject obj) {
    _obj = VboDBJobObjectHelper.narrow(obj);
  }

  protected VboObject getObject() {
    return _obj;
  }

  public void onSetActive() {
    super.onSetActive();
    // Runs on every activation, so m_schedPanel must already exist from onCreatePage.
    MnemonicUtils.processMnemonic(m_schedPanel);
  }

  protected void onCreatePage() {
    EwtContainer panel = this.createTitledPanel();
    Image image = getImage();
    this.createPagePanel(image, panel);
    EwtContainer upperPanel = new EwtContainer();
    upperPanel.setLayout(gridbag);
    panel.add(upperPanel, "Center");
    LWLabel label = new LWLabel(getIntroText());
    // One constraints object is reused: REMAINDER width puts each component on its own row, and
    // with weighty 0 the label keeps its natural height.
    GridBagConstraints c = new GridBagConstraints();
    // North component
    c.anchor     = GridBagConstraints.NORTHWEST;
    c.fill       = GridBagConstraints.HORIZONTAL;
    c.gridheight = 1;
    c.gridwidth  = GridBagConstraints.REMAINDER;
    c.gridx      = GridBagConstraints.RELATIVE;
    c.gridy      = GridBagConstraints.RELATIVE;
    c.insets     = new Insets(4,0,4,0);
    c.ipadx      = 0;
    c.ipady      = 0;
    c.weightx    = 1.0;
    c.weighty    = 0.0;

    this.gridbag.setConstraints(label,c);
    upperPanel.add(label);

    // Only fill and weighty change, so the panel keeps the label's anchor, insets and full row
    // width but takes all spare vertical space; setConstraints keeps its own copy, so changing c
    // afterwards does not affect the label.
    m_schedPanel = new EMSchedulePanel(true);
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 1;
    this.gridbag.setConstraints(m_schedPanel,c);
    upperPanel.add(m_schedPanel);

    if(m_showMultipleDBOption) {
      m_multipleDBChkbox = new LWCheckbox(m_msgBundle.getMessage("4100", false), null, false);
      // Placed in the titled panel's South area, outside the gridbag rows.
      panel.add(m_multipleDBChkbox, "South");
      m_multipleDBChkbox.addItemListener(this);
    }
    // The hook is called once with false so subclasses start from the unchecked state, even when
    // no checkbox is shown.
    selectedMultipleDBCheckbox(false);
  }

  private void _addComponent(Container cont, Component comp,
                             int anchor, int fill,
                             int gridheight, int gridwidth, int gridx, int gridy,
                             Insets insets, int ipadx, int ipady,
                             double weightx, double weighty) {
    // The container must already use a GridBagLayout, otherwise this cast throws
    // ClassCastException.
    GridBagLayout gbl = (GridBagLayout)cont.getLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor     = anchor;
    gbc.fill       = fill;
    gbc.gridheight = gridheight;
    gbc.gridwidth  = gridwidth;
    gbc.gridx      = gridx;
    gbc.gridy      = gridy;
    gbc.insets     = insets;
    gbc.ipadx      = ipadx;
    gbc.ipady      = ipady;
    gbc.weightx    = weightx;
    gbc.weighty    = weighty;
    gbl.setConstraints(comp,gbc);
    cont.add(comp);
  }

  protected void initializePage() {
    // With no job object there is no stored schedule to load, so the panel keeps its own.
    if (_obj == null) {
      return;
    }
    try {
      // The object is initialised to level 1 before its token is read; failures here go to the
      // catch blocks below.
      _obj.init(1);
      String schedToken = _obj.getScheduleToken();
			// An empty token means nothing is stored, so the panel keeps the schedule it already
			// shows.
			if(schedToken.length() != 0) {
		    m_schedPanel.setScheduleToken(schedToken);
			}
    }
    catch (VboInitFailureException e) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.initializePage: VboInitFailureException: " + e.reason, 15);
      // The alert appears only when a non-empty reason is given; otherwise the failure is only
      // traced.
      if (e.reason != null && !e.reason.equals("")) {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this.getContent());
        ExceptionAlert alt = new ExceptionAlert(frame, e, e.reason, 0, 1);
        alt.runAlert();
      }
    }
    catch (VboInsufficientInitException e) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.initializePage: InsufficientInitException" + e.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this.getContent());
      // The required initialisation count is passed as the argument of message 2013; a count of
      // zero or less gives no alert.
      if (e.necessaryInit > 0) {
        Object[] args = new Object[1];
        args[0] = new java.lang.Integer(e.necessaryInit);
        String msg = m_msgBundle.getMessage("2013", true, args);
        ExceptionAlert alert = new ExceptionAlert(frame, e, msg, 0, 1);
        alert.runAlert();
      }
    }
    catch (InternalException e) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.InternalException: " + e.getMessage());
      VxxtTRACE.stackTrace();
    }
    catch (BadParameterException e) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.BadParameterException: " + e.getMessage());
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * Returns false whenever the checkbox was not created.
   */
  public boolean isMultipleDBSelected() {
    boolean state = false;
    if(m_multipleDBChkbox != null) {
      state = m_multipleDBChkbox.getState();
    }

    return state;
  }

  /**
   * Copies the panel's current token into the job object; any error is alerted or traced here and
   * never leaves this method.
   */
  public void wizardValidatePage(WizardEvent e) {
    if (_obj == null) {
      return;
    }
    try {
      String schedToken = m_schedPanel.getScheduleToken();
      _obj.setScheduleToken(schedToken);
    }
    catch (VboInsufficientInitException ex) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.wizardValidatePage: InsufficientInitException" + ex.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this.getContent());
      if (ex.necessaryInit > 0) {
        Object[] args = new Object[1];
        args[0] = new java.lang.Integer(ex.necessaryInit);
        String msg = m_msgBundle.getMessage("2013", true, args);
        ExceptionAlert alert = new ExceptionAlert(frame, ex, msg, 0, 1);
        alert.runAlert();
      }
    }
    catch (BadParameterException ex) {
      VxxtTRACE.out("VtoDBWizardSchedulePage.BadParameterException: " + ex.getMessage());
      VxxtTRACE.stackTrace(ex);
    }
  }

  private void _debug(String x) {
    VxxtTRACE.out(x);
  }

  public void itemStateChanged(ItemEvent e) {
    // Only events from this page's own checkbox reach the hook, which receives the checkbox's new
    // state.
    if(e.getSource() == m_multipleDBChkbox) {
      selectedMultipleDBCheckbox(m_multipleDBChkbox.getState());
    }
  }

  // Hook for subclasses, called when the multiple-database checkbox changes.
  protected void selectedMultipleDBCheckbox(boolean isChecked) {
  }
}
