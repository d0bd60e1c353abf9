package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * The first page of the wizard on a cluster: whether to work on a cluster (Real Application
 * Clusters) database or on a single-instance one. The choice sets the host and its attributes to
 * cluster or not and enables the matching operations page (cluster or single-instance).
 */
public class WelcomeOPSNONOPSPage extends DBCAWizardPageExt
{
  /**
   * The image is loaded for each page instance, from a path relative to this class.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/welcome.gif");

  private CommonAttributes m_commonAttributes;
  private LWCheckbox m_opsRadio;
  private LWCheckbox m_nonOPSRadio;

  public WelcomeOPSNONOPSPage(CommonAttributes commonAttributes)
  {
    m_commonAttributes = commonAttributes;
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("WELCOME_OPS_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    setHelpTopic("what_is_dbca_rac");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("WELCOME_OPS_PAGE_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    LWCheckboxGroup group = new LWCheckboxGroup();
    // Cluster is selected when the page is built; initializePage then sets the real choice before
    // the page is shown.
    m_opsRadio = new LWCheckbox(rbundle.getString("OPS_RADIO"), group, true);
    Layout.AddComponent(m_opsRadio, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
    m_nonOPSRadio = new LWCheckbox(rbundle.getString("NON_OPS_RADIO"), group, false);
    Layout.AddComponent(m_nonOPSRadio, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

    // This empty label takes all spare space (weights 1.0, 1.0), which keeps the description and
    // choices at the top left.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /** Shows the current choice (cluster unless the single-instance one was made before). */
  protected void initializePage()
  {
    Host host = getHost();
    // The host's setting wins; the page's attributes are read only when there is no host.
    boolean ops = (host != null) ? host.isOPS() : m_commonAttributes.isOPS();
    m_opsRadio.setState(ops);
    m_nonOPSRadio.setState(!ops);
  }

  /**
   * Sets host and attributes to the database type chosen and enables its operations page: the
   * cluster one, or the single-instance one with the cluster pages off.
   */
  public boolean doNext()
  {
    boolean ops = m_opsRadio.getState();
    Trace.out("WelcomeOPSNONOPSPage: cluster database chosen = " + ops);
    Host host = getHost();
    if (host != null)
    {
      host.setOPS(ops);
      // When the host holds its own attributes object, it is set as well, so the host, its
      // attributes and the page's attributes all agree.
      if (host.getCommonAttributes() != m_commonAttributes)
        host.getCommonAttributes().setOPS(ops);
    }
    m_commonAttributes.setOPS(ops);

    if (ops)
    {
      // Disabling comes before enabling, so a page listed in both groups ends up enabled.
      getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);
      getWizard().enablePages(DBCAWizard.OPS_PAGES);
    }
    else
    {
      // Every cluster-only group is turned off before the single-instance pages are turned on.
      getWizard().disablePages(DBCAWizard.OPS_PAGES);
      getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
      getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
      getWizard().disablePages(DBCAWizard.VIP_PAGES);
      getWizard().disablePages(DBCAWizard.HA_CONFIG_SERVICES_PAGES);
      getWizard().enablePages(DBCAWizard.NON_OPS_PAGES);
    }
    // Always true: this page never keeps the user from going on.
    return true;
  }

  protected boolean isStep()
  {
    // Not counted among the numbered steps of the wizard.
    return false;
  }
}
