package oracle.sysman.assistants.dbca.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.OSMConfigurationPage;
import oracle.sysman.assistants.dbca.ui.osm.OSMCreatePage;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.ha.HAVirtualIPPage;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Configuration Assistant's main wizard. This wizard will process the flow of user interactions with DBCA.
 * 
 * @see WizardPageExt
 * @see WizardExt
 **/
public class DBCAWizard extends WizardObject
{

  // Flag used to indicate whether the Finish button is clicked.
  private boolean m_bFinishClicked = false;

  // Pointer to the host.
  private UIHost m_host;

  // flag to indicate an explicit OUI cancel
  private boolean m_bCanceled = false;

  // A flag to show or hide network options page
  private boolean m_disableNetworkPage = false;

  /******************************************************************************************************************
   * 
   * Page Names for creating single-instance database (non-OPS)
   * 
   *******************************************************************************************************************/
  private static final String WELCOME_PAGE = "WelcomePage";

  private static final String DATABASE_OPERATIONS_PAGE = "DatabaseOperationsPage";

  private static final String TEMPLATES_PAGE = "TemplatesPage";

  private static final String DATABASE_NAME_PAGE = "DatabaseNamePage";

  private static final String NETWORK_CONF_PAGE = "NetworkConfPage";

  static final String DATABASE_OPTIONS_PAGE = "DatabaseOptionPage";

  private static final String DATABASE_CONNECTION_PAGE = "DatabaseConnectionPage";

  private static final String INIT_PARAMETERS_PAGE = "InitParametersPage";

  private static final String STORAGE_PAGE = "StoragePage";

  private static final String CLONE_DATAFILE_INFO_PAGE = "CloneDatafileInfoPage";

  private static final String CREATION_OPTION_PAGE = "CreationOptionPage";

  private static final String TEMPLATE_OPERATIONS_PAGE = "TemplateMgmtPage";

  private static final String TEMPLATE_PROPERTIES_PAGE = "TemplatePropsPage";

  private static final String TEMPLATE_SOURCE_DB_PAGE = "TemplateSourceDBPage";

  private static final String OFA_OPTION_PAGE = "OFAOptionPage";

  private static final String DATABASES_PAGE = "DatabasesPage";

  static final String DATABASE_CFGOPTIONS_PAGE = "DatabaseCfgOptionPage";

  static final String DATABASE_CFGCREDENTIALS_PAGE = "DBConfigCredentialsPage";

  private static final String STORAGE_OPTIONS_PAGE = "StorageOptionsPage";

  private static final String OSM_CONFIGURATION_PAGE = "OSMConfigurationPage";

  private static final String OSM_CREATION_PAGE = "OSMCreationPage";

  private static final String SERVICE_CREDENTIALS_PAGE = "ServiceCredentialsPage";

  private static final String MANAGEMENT_OPTIONS_PAGE = "ManagementOptionsPage";

  // The Database Area Page in OMF configuration
  private static final String DATABASE_AREA_PAGE = "DatabaseAreaPage";

  // The Database Recovery area page in OMF configuration.
  private static final String DATABASE_RECOVERY_AREA_PAGE = "DatabaseRecoveryAreaPage";

  /**
   * This is the list of pages to be displayed when creating a database from a template.
   **/

  // The array can be varied, depending on the choice by the user for OMF configuration.
  public static final String[] FROM_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE, TEMPLATES_PAGE,
      DATABASE_AREA_PAGE, DATABASE_RECOVERY_AREA_PAGE, DATABASE_OPTIONS_PAGE, INIT_PARAMETERS_PAGE,
      STORAGE_PAGE };

  public static final String[] FROM_TEMPLATE_CLONE_PAGES = { DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, INIT_PARAMETERS_PAGE, STORAGE_PAGE };

  public static final String[] FROM_TEMPLATE_NORMAL_PAGES = { DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, DATABASE_OPTIONS_PAGE, INIT_PARAMETERS_PAGE, STORAGE_PAGE };

  /**
   * This is the list of pages to be displayed when creating a template from a database.
   **/
  public static final String[] FROM_DB_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE,
      TEMPLATE_SOURCE_DB_PAGE, OFA_OPTION_PAGE };

  /**
   * This is the list of pages to be displayed when the user wants to delete a template.
   **/
  public static final String[] TEMPLATE_DELETE_PAGES = { TEMPLATES_PAGE };

  /**
   * This is the list of pages to be displayed when cloning an database..
   **/
  public static final String[] CLONE_DB_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE,
      TEMPLATE_SOURCE_DB_PAGE, OFA_OPTION_PAGE };

  /**
   * This is the list of pages to be displayed when creating a database.
   **/
  public static String[] CLONE_DB_CREATION_PAGES = { DATABASE_NAME_PAGE, MANAGEMENT_OPTIONS_PAGE,
      SERVICE_CREDENTIALS_PAGE, NETWORK_CONF_PAGE, STORAGE_OPTIONS_PAGE, DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, CLONE_DATAFILE_INFO_PAGE, DATABASE_OPTIONS_PAGE,
      INIT_PARAMETERS_PAGE, STORAGE_PAGE, CREATION_OPTION_PAGE };

  /**
   * This is the list of pages to be displayed when creating a database from datafile backup set.
   **/
  public static final String[] CLONE_DATAFILE_INFO_PAGES = { CLONE_DATAFILE_INFO_PAGE };

  /**
   * This is the list of pages to be displayed when creating a database.
   **/
  public static String[] DB_CREATION_PAGES = { DATABASE_NAME_PAGE, MANAGEMENT_OPTIONS_PAGE,
      SERVICE_CREDENTIALS_PAGE, NETWORK_CONF_PAGE, STORAGE_OPTIONS_PAGE, DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, DATABASE_OPTIONS_PAGE, INIT_PARAMETERS_PAGE, STORAGE_PAGE,
      CREATION_OPTION_PAGE };

  /**
   * This is the list of network configuration pages.
   **/
  public static final String[] NETWORK_CONF_PAGES = { NETWORK_CONF_PAGE };

  /**
   * This is the list of pages to be displayed when managing templates.
   **/
  public static final String[] TEMPLATE_MGMT_PAGES = { TEMPLATE_OPERATIONS_PAGE,
      TEMPLATE_PROPERTIES_PAGE, TEMPLATE_SOURCE_DB_PAGE, OFA_OPTION_PAGE, TEMPLATES_PAGE, DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, DATABASE_OPTIONS_PAGE, INIT_PARAMETERS_PAGE, STORAGE_PAGE };

  /**
   * This is the list of pages to be displayed when creating a database.
   **/
  public static String[] CREATE_PAGES = { TEMPLATES_PAGE, DATABASE_NAME_PAGE,
      MANAGEMENT_OPTIONS_PAGE, SERVICE_CREDENTIALS_PAGE, NETWORK_CONF_PAGE,
      STORAGE_OPTIONS_PAGE, OSM_CREATION_PAGE, OSM_CONFIGURATION_PAGE, DATABASE_AREA_PAGE,
      DATABASE_RECOVERY_AREA_PAGE, CLONE_DATAFILE_INFO_PAGE, DATABASE_OPTIONS_PAGE,
      INIT_PARAMETERS_PAGE, STORAGE_PAGE, CREATION_OPTION_PAGE };

  /**
   * This is the list of pages to be displayed when deleting a database.
   **/
  public static final String[] DELETE_PAGES = { DATABASES_PAGE, NETWORK_CONF_PAGE };

  /**
   * This is the list of pages to be displayed when configuring a database features
   **/
  public static final String[] CONFIG_PAGES = { DATABASES_PAGE, MANAGEMENT_OPTIONS_PAGE,
      NETWORK_CONF_PAGE, DATABASE_CFGOPTIONS_PAGE, DATABASE_CFGCREDENTIALS_PAGE,
      DATABASE_CONNECTION_PAGE };

  /**
   * This is the list of pages to be enabled when non-default option is chosen
   **/
  public static final String[] NON_DEFAULT_CONFIG_PAGES = { MANAGEMENT_OPTIONS_PAGE,
      DATABASE_CFGCREDENTIALS_PAGE };

  /**
   * This field is taken from the host and decides whether the single-instance or cluster page set
   * is built.
   */
  private CommonAttributes m_commonAttributes = null;

  /******************************************************************************************************************
   * 
   * Page Names for creating OPS database
   * 
   *******************************************************************************************************************/

  private static final String WELCOME_OPSNONOPS_PAGE = "WelcomePageOPSNONOPS";

  private static final String NODE_LIST_PAGE = "OPSNodeListPage";

  private static final String DATABASE_OPERATIONS_OPS_PAGE = "DatabaseOperationsOPSPage";

  private static final String INSTANCE_PAGE = "InstanceMgmtPage";

  private static final String OPS_INSTANCE_ADD_PAGE = "OPSInstanceAddPage";

  private static final String DATABASE_LIST_PAGE = "DatabaseListPage";

  protected static final String OPS_INSTANCE_LIST_PAGE = "OPSInstanceListPage";

  private static final String OPS_INSTANCE_STORAGE_PAGE = "OPSInstanceStoragePage";

  private static final String OPS_NODE_LIST_PAGE = "OPSNodeListPage";

  public static final String HA_CONFIG_SERVICES_PAGE = "HAConfigServicesPage";

  public static final String HA_VIPADDRS_PAGE = "HAVirtualIPPage";

  /**
   * This array is not final and the constructor may null its network page entry, so its contents
   * depend on the environment.
   */
  public static String[] CREATE_OPS_PAGES = { OPS_NODE_LIST_PAGE, TEMPLATES_PAGE,
      DATABASE_NAME_PAGE, MANAGEMENT_OPTIONS_PAGE, SERVICE_CREDENTIALS_PAGE, HA_VIPADDRS_PAGE,
      NETWORK_CONF_PAGE, STORAGE_OPTIONS_PAGE, OSM_CREATION_PAGE, OSM_CONFIGURATION_PAGE,
      DATABASE_AREA_PAGE, DATABASE_RECOVERY_AREA_PAGE, CLONE_DATAFILE_INFO_PAGE,
      DATABASE_OPTIONS_PAGE, HA_CONFIG_SERVICES_PAGE, INIT_PARAMETERS_PAGE, STORAGE_PAGE,
      CREATION_OPTION_PAGE };

  public static final String[] INSTANCE_MGMT_PAGES = { INSTANCE_PAGE, DATABASE_LIST_PAGE,
      OPS_INSTANCE_LIST_PAGE, OPS_INSTANCE_ADD_PAGE, HA_VIPADDRS_PAGE, NETWORK_CONF_PAGE,
      HA_CONFIG_SERVICES_PAGE, OPS_INSTANCE_STORAGE_PAGE };

  public static final String[] HA_SERVICES_CONFIG_PAGES = { DATABASE_LIST_PAGE,
      HA_CONFIG_SERVICES_PAGE };
  public static final String[] INSTANCE_ADDITION_PAGES = { OPS_INSTANCE_ADD_PAGE,
      OPS_INSTANCE_STORAGE_PAGE };

  public static final String[] INSTANCE_OPERATIONS_PAGES = { DATABASE_LIST_PAGE,
      OPS_INSTANCE_LIST_PAGE, OPS_INSTANCE_ADD_PAGE, OPS_INSTANCE_STORAGE_PAGE };

  public static final String[] OPS_PAGES = { INSTANCE_PAGE, DATABASE_OPERATIONS_OPS_PAGE,
      OPS_NODE_LIST_PAGE, OPS_INSTANCE_ADD_PAGE, OPS_INSTANCE_STORAGE_PAGE, OPS_INSTANCE_LIST_PAGE,
      DATABASE_LIST_PAGE };

  /**
   * These literals must stay equal to the matching page-name constants, because pages are looked
   * up by name.
   */
  public static final String[] NON_OPS_PAGES = { "DatabaseOperationsPage" };

  public static final String[] START_OPS_PAGE = { "WelcomePageOPSNONOPS" };

  /**
   * Pages to exclude when the custom UI is used; the options pages are
   * excluded in their respective page lists.
   */

  public static final String[] CUSTOM_CREATE_EXCLUDE_PAGES = { "WelcomePage",
      "DatabaseOperationsPage" };

  public static final String[] DELETE_OPS_PAGES = { DATABASE_LIST_PAGE, NETWORK_CONF_PAGE };

  /**
   * These literals must stay equal to the cluster welcome, cluster operations and node list page
   * names.
   */
  public static final String[] OPS_CUSTOM_CREATE_EXCLUDE_PAGES = { "WelcomePageOPSNONOPS",
      "DatabaseOperationsOPSPage", "OPSNodeListPage" };

  public static final String[] CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES = { "WelcomePageOPSNONOPS",
      "DatabaseOperationsOPSPage", "InstanceMgmtPage" };

  public static final String[] VIP_PAGES = { HA_VIPADDRS_PAGE };

  public static final String[] HA_CONFIG_SERVICES_PAGES = { HA_CONFIG_SERVICES_PAGE };

  public static final String[] OSM_PAGES = { OSM_CREATION_PAGE, OSM_CONFIGURATION_PAGE };

  public static final String[] OSM_PAGES_OPS = { OPS_NODE_LIST_PAGE, OSM_CREATION_PAGE,
      OSM_CONFIGURATION_PAGE };

  public static final String[] OSM_EXISTING_PAGES = { OSM_CONFIGURATION_PAGE };

  public static final String[] OSM_NEW_PAGES = { OSM_CREATION_PAGE };

  public static final String[] OMF_PAGES = { DATABASE_AREA_PAGE };

  public static final String[] EM_PAGES = { MANAGEMENT_OPTIONS_PAGE };

  public static final String[] CFG_CRED_PAGES = { DATABASE_CFGCREDENTIALS_PAGE };

  /**
   * This is the list of pages to be enabled when non-default option is chosen
   **/
  public static final String[] NON_DEFAULT_CREATE_PAGES = { OSM_CREATION_PAGE,
      OSM_CONFIGURATION_PAGE, CLONE_DATAFILE_INFO_PAGE };

  /**
   * We will load different pages in the wizard based on the operation mode.
   **/
  protected DBCAWizard(UIHost host)
  {
    super();

    // Keep the handle -- this is where we will store the parameters
    // entered by users.
    m_host = host;

    // Store some of them in commonAttributes as well.
    m_commonAttributes = ((Host) m_host).getCommonAttributes();

    // set icon image for the main window
    Image icon = ImageUtils.getImageResource(this.getClass(), "images/dbca_application_icon.gif");
    // The icon is loaded relative to this class, so the image path is resolved from this package.
    this.getFrame().setIconImage(icon);

    String[] listeners = m_host.getListenersToUpdate();
    // The network page is dropped only when at most one listener needs updating and no directory
    // service is installed. The flag set below also hides the page when getPageAt or getPageAtOPS
    // builds it.
    if (listeners.length <= 1 && !m_host.isDirServiceInstalled())
    {
      m_disableNetworkPage = true;

      /**
       * Remove the network configuration page from every page list that can hold it.
       */
      for (int i = 0; i < NETWORK_CONF_PAGES.length; i++)
      {
        // These page lists are static, so nulling entries changes them for every wizard in the
        // process, not just this instance. Final arrays are modified too, because final fixes only
        // the reference and not the contents. Array lengths stay the same and the removed slots
        // hold null.
        removePageFromList(NETWORK_CONF_PAGES[i], CLONE_DB_CREATION_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], DB_CREATION_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], CREATE_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], CREATE_OPS_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], DELETE_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], DELETE_OPS_PAGES);
        removePageFromList(NETWORK_CONF_PAGES[i], INSTANCE_MGMT_PAGES);
      }
    }

  }

  /**
   * Add Pages to DBCA UI
   */
  public void addPages()
  {
    super.addPages();

    // With the custom UI, the welcome and operations pages are disabled after the framework has
    // added every page.
    if (m_host.isCustomUI())
    {

      if (m_host.isOPS())
      {
        // When mode bit 4096 is set, the add-instance exclude list is used. Otherwise the cluster
        // create exclude list is used.
        if (getHost().isModeSet(Host.ADD_INSTANCE_MODE))
        {
          disablePages(CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES);
        }
        else
        {
          disablePages(OPS_CUSTOM_CREATE_EXCLUDE_PAGES);
        }
      }
      else
      {
        disablePages(CUSTOM_CREATE_EXCLUDE_PAGES);
      }

    }

  }

  public String getDisplayName()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // DBCA_TITLE must exist in the UI resource bundle. ResourceBundle.getString throws
    // MissingResourceException when a key is absent.
    return rbundle.getString("DBCA_TITLE");
  }

  /**
   * return the max num of pages in the wizard based on whether it's a RAC installation.
   * 
   * @return
   */
  public int getNumPages()
  {

    if (m_commonAttributes.isOPS())
    {

      return getNumPagesOPS();
    }
    else
    {
      // This count must equal the number of cases in getPageAt, which are 0 to 24. A larger count
      // reaches the default branch and returns null. A smaller count means the last pages are
      // never built.
      return 25;

    }

  }

  public int getNumPagesOPS()
  {
    // This count must equal the number of cases in getPageAtOPS, which are 0 to 33. The same null
    // and missing-page rules apply as for the single-instance count.
    return 34;

  }

  /**
   * If it's a non-OPS, then will go through the following list of pages one by one and add them to
   * the Wizard.
   */
  public WizardPageExt getPageAt(int i)
  {

    if (m_commonAttributes.isOPS()) // OPS Mode
    {
      return getPageAtOPS(i);
    }

    // non-OPS Mode

    synchronized (this)
    {

      switch (i)
      {
        /******************************************************************
         * The following pages will be added everytime there is a new invocation of this wizard
         ******************************************************************/
        case 0:
        {

          WizardPageExt wizPage = new WelcomePage();
          put(WELCOME_PAGE, wizPage);
          return wizPage;
        }
        case 1:
        {
          WizardPageExt wizPage = new DatabaseOperationsPage();
          put(DATABASE_OPERATIONS_PAGE, wizPage);
          return wizPage;
        }
          /******************************************************************
           * The following pages will be invoked only when the wizard is launched implicitly Use the
           * restartWizard method to repeatedly invoke DBCA for non-OPS database.
           ******************************************************************/
        case 2:
        {
          WizardPageExt wizPage = new TemplateMgmtPage();
          put(TEMPLATE_OPERATIONS_PAGE, wizPage);
          return wizPage;
        }
        case 3:
        {
          WizardPageExt wizPage = new TemplatesPage();
          put(TEMPLATES_PAGE, wizPage);
          return wizPage;
        }
        case 4:
        {
          WizardPageExt wizPage = new TemplateSourceDBPage();
          put(TEMPLATE_SOURCE_DB_PAGE, wizPage);
          return wizPage;
        }
        case 5:
        {
          WizardPageExt wizPage = new TemplatePropsPage();
          put(TEMPLATE_PROPERTIES_PAGE, wizPage);
          return wizPage;
        }
        case 6:
        {
          WizardPageExt wizPage = new OFAOptionPage();
          put(OFA_OPTION_PAGE, wizPage);
          return wizPage;
        }
        case 7:
        {
          WizardPageExt wizPage = new DatabaseNamePage();
          put(DATABASE_NAME_PAGE, wizPage);
          return wizPage;
        }
        case 8:
        {
          WizardPageExt wizPage = new DatabasesPage();
          put(DATABASES_PAGE, wizPage);
          return wizPage;
        }
        case 9:
        {
          WizardPageExt wizPage = new ManagementOptionsPage();
          put(MANAGEMENT_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 10:
        {
          WizardPageExt wizPage = new ServiceCredentialsPage();
          put(SERVICE_CREDENTIALS_PAGE, wizPage);
          return wizPage;
        }
        case 11:
        {
          // The network page is still built and stored even when it is disabled. It is only
          // hidden, so a lookup by NETWORK_CONF_PAGE still finds a page.
          WizardPageExt wizPage = new NetworkConfPage();          
          // Hide the network options page when it has been disabled
          if (m_disableNetworkPage)
          {
            wizPage.setVisible(false);
          }

          put(NETWORK_CONF_PAGE, wizPage);
          return wizPage;
        }
        case 12:
        {
          WizardPageExt wizPage = new StorageOptionsPage();
          put(STORAGE_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 13:
        {
          WizardPageExt wizPage = new OSMCreatePage();
          put(OSM_CREATION_PAGE, wizPage);
          return wizPage;
        }
        case 14:
        {
          WizardPageExt wizPage = new OSMConfigurationPage();
          put(OSM_CONFIGURATION_PAGE, wizPage);
          return wizPage;
        }
        case 15:
        {
          WizardPageExt wizPage = new CloneDatafileInfoPage();
          put(CLONE_DATAFILE_INFO_PAGE, wizPage);
          return wizPage;
        }
        case 16:
        {
          WizardPageExt wizPage = new DatabaseAreaPage();
          put(DATABASE_AREA_PAGE, wizPage);
          return wizPage;
        }
        case 17:
        {
          WizardPageExt wizPage = new DatabaseRecoveryAreaPage();
          put(DATABASE_RECOVERY_AREA_PAGE, wizPage);
          return wizPage;
        }
        case 18:
        {
          WizardPageExt wizPage = new DatabaseOptionPage();
          put(DATABASE_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 19:
        {
          // This is the same class as case 18, built with the flag set. It is stored under
          // DATABASE_CFGOPTIONS_PAGE so the configuration flow gets its own instance.
          WizardPageExt wizPage = new DatabaseOptionPage(true);
          put(DATABASE_CFGOPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 20:
        {
          WizardPageExt wizPage = new DBConfigCredentialsPage();
          put(DATABASE_CFGCREDENTIALS_PAGE, wizPage);
          return wizPage;
        }
        case 21:
        {
          WizardPageExt wizPage = new InitParametersPage();
          put(INIT_PARAMETERS_PAGE, wizPage);
          return wizPage;
        }
        case 22:
        {
          WizardPageExt wizPage = new DatabaseConnectionPage();
          put(DATABASE_CONNECTION_PAGE, wizPage);
          return wizPage;
        }
        case 23:
        {
          WizardPageExt wizPage = new StoragePage();
          put(STORAGE_PAGE, wizPage);
          return wizPage;
        }
        case 24:
        {
          WizardPageExt wizPage = new CreationOptionPage();
          put(CREATION_OPTION_PAGE, wizPage);
          return wizPage;
        }
        default:
        {
          break;
        }
      } // switch

      return null;
    }

  }

  /**
   * Add OPS Pages here
   */
  public WizardPageExt getPageAtOPS(int i)
  {

    synchronized (this)
    {
      // Each case builds a new page and stores it under its name, replacing any earlier page with
      // that name. The stored name must match the constants used in the page lists, or lookups by
      // name fail.
      switch (i)
      {
        /******************************************************************
         * The following pages will be added everytime there is a new invocation of this wizard
         ******************************************************************/
        case 0:
        {
          WizardPageExt wizPage = new WelcomeOPSNONOPSPage(m_commonAttributes);
          put(WELCOME_OPSNONOPS_PAGE, wizPage);
          return wizPage;
        }
        case 1:
        {
          WizardPageExt wizPage = new DatabaseOperationsOPSPage();
          put(DATABASE_OPERATIONS_OPS_PAGE, wizPage);
          return wizPage;
        }
        case 2:
        {
          WizardPageExt wizPage = new OPSNodeListPage();
          // NODE_LIST_PAGE and OPS_NODE_LIST_PAGE are both "OPSNodeListPage", so the page stored
          // here is the one OSM_PAGES_OPS and CREATE_OPS_PAGES refer to.
          put(NODE_LIST_PAGE, wizPage);
          return wizPage;
        }
        case 3:
        {
          // In cluster mode the single-instance operations page sits at index 3. restartWizard in
          // non-cluster mode uses index 1 instead, and finds it by name either way.
          WizardPageExt wizPage = new DatabaseOperationsPage();
          put(DATABASE_OPERATIONS_PAGE, wizPage);
          return wizPage;
        }
          /******************************************************************
           * The following pages will be invoked only when the wizard is launched implicitly Use the
           * restartWizard method to repeatedly invoke DBCA for non-OPS database.
           ******************************************************************/
        case 4:
        {
          WizardPageExt wizPage = new TemplateMgmtPage();
          put(TEMPLATE_OPERATIONS_PAGE, wizPage);
          return wizPage;
        }
        case 5:
        {
          WizardPageExt wizPage = new TemplatesPage();
          put(TEMPLATES_PAGE, wizPage);
          return wizPage;
        }
        case 6:
        {
          WizardPageExt wizPage = new TemplateSourceDBPage();
          put(TEMPLATE_SOURCE_DB_PAGE, wizPage);
          return wizPage;
        }
        case 7:
        {
          WizardPageExt wizPage = new TemplatePropsPage();
          put(TEMPLATE_PROPERTIES_PAGE, wizPage);
          return wizPage;
        }
        case 8:
        {
          WizardPageExt wizPage = new OFAOptionPage();
          put(OFA_OPTION_PAGE, wizPage);
          return wizPage;
        }
        case 9:
        {
          WizardPageExt wizPage = new DatabaseNamePage();
          put(DATABASE_NAME_PAGE, wizPage);
          return wizPage;
        }
        case 10:
        {
          WizardPageExt wizPage = new DatabasesPage();
          put(DATABASES_PAGE, wizPage);
          return wizPage;
        }
        case 11:
        {
          WizardPageExt wizPage = new ManagementOptionsPage();
          put(MANAGEMENT_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 12:
        {
          WizardPageExt wizPage = new ServiceCredentialsPage();
          put(SERVICE_CREDENTIALS_PAGE, wizPage);
          return wizPage;
        }
        case 13:
        {
          WizardPageExt wizPage = new InstanceMgmtPage();
          put(INSTANCE_PAGE, wizPage);
          return wizPage;
        }
        case 14:
        {
          WizardPageExt wizPage = new DatabaseListPage();
          put(DATABASE_LIST_PAGE, wizPage);
          return wizPage;
        }
        case 15:
        {
          WizardPageExt wizPage = new OPSInstanceListPage();
          put(OPS_INSTANCE_LIST_PAGE, wizPage);
          return wizPage;
        }
        case 16:
        {
          WizardPageExt wizPage = new OPSInstanceAddPage();
          put(OPS_INSTANCE_ADD_PAGE, wizPage);
          return wizPage;
        }
        case 17:
        {
          WizardPageExt wizPage = new HAVirtualIPPage(m_host);
          put(HA_VIPADDRS_PAGE, wizPage);
          return wizPage;
        }
        case 18:
        {
          WizardPageExt wizPage = new NetworkConfPage();
          if (m_disableNetworkPage)
          {
            wizPage.setVisible(false);
          }
          put(NETWORK_CONF_PAGE, wizPage);
          return wizPage;
        }
        case 19:
        {
          WizardPageExt wizPage = new StorageOptionsPage();
          put(STORAGE_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 20:
        {
          WizardPageExt wizPage = new OSMCreatePage();
          put(OSM_CREATION_PAGE, wizPage);
          return wizPage;
        }
        case 21:
        {
          WizardPageExt wizPage = new OSMConfigurationPage();
          put(OSM_CONFIGURATION_PAGE, wizPage);
          return wizPage;
        }
        case 22:
        {
          WizardPageExt wizPage = new DatabaseAreaPage();
          put(DATABASE_AREA_PAGE, wizPage);
          return wizPage;
        }
        case 23:
        {
          WizardPageExt wizPage = new DatabaseRecoveryAreaPage();
          put(DATABASE_RECOVERY_AREA_PAGE, wizPage);
          return wizPage;
        }
        case 24:
        {
          WizardPageExt wizPage = new CloneDatafileInfoPage();
          put(CLONE_DATAFILE_INFO_PAGE, wizPage);
          return wizPage;
        }
        case 25:
        {
          WizardPageExt wizPage = new DatabaseOptionPage();
          put(DATABASE_OPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 26:
        {
          WizardPageExt wizPage = new DatabaseOptionPage(true);
          put(DATABASE_CFGOPTIONS_PAGE, wizPage);
          return wizPage;
        }
        case 27:
        {
          WizardPageExt wizPage = new DBConfigCredentialsPage();
          put(DATABASE_CFGCREDENTIALS_PAGE, wizPage);
          return wizPage;
        }
        case 28:
        {
          WizardPageExt wizPage = new HAConfigServicesPage(m_host);
          put(HA_CONFIG_SERVICES_PAGE, wizPage);
          return wizPage;
        }
        case 29:
        {
          WizardPageExt wizPage = new InitParametersPage();
          put(INIT_PARAMETERS_PAGE, wizPage);
          return wizPage;
        }
        case 30:
        {
          WizardPageExt wizPage = new DatabaseConnectionPage();
          put(DATABASE_CONNECTION_PAGE, wizPage);
          return wizPage;
        }
        case 31:
        {
          WizardPageExt wizPage = new StoragePage();
          put(STORAGE_PAGE, wizPage);
          return wizPage;
        }
        case 32:
        {
          WizardPageExt wizPage = new CreationOptionPage();
          put(CREATION_OPTION_PAGE, wizPage);
          return wizPage;
        }
        case 33:
        {
          WizardPageExt wizPage = new OPSInstanceStoragePage();
          put(OPS_INSTANCE_STORAGE_PAGE, wizPage);
          return wizPage;
        }
        default:
        {
          break;
        }
      }

    }

    return null;
  }

  /** Change the default size of the wizard */
  public Dimension getPreferredPageSize()
  {
    // This fixed page size applies to both the single-instance and cluster page sets.
    return new Dimension(720, 480);
  }

  /******************************************************************************************************************
   * Callback executed by the wizard; always succeeds.
   * 
   ******************************************************************************************************************/
  public boolean execute()
  {
    // This callback always returns true. The real work happens in onFinish.
    return true;
  }

  /******************************************************************************************************************
   * Callback executed when Cancel button is clicked
   * 
   ******************************************************************************************************************/
  public boolean onCancel()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // The last argument and the compared result are both 5. When that value comes back, the cancel
    // is abandoned.
    int result = m_host
        .getMessageHandler().showMessage(rbundle.getString("CANCEL_MESSAGE"), // Message
                1, // TYPE
                3, 5); // BUTTON

    if (result == 5)
    {
      // Returning false keeps the wizard running and leaves the exit status unchanged.
      return false;
    }

    m_bCanceled = true;
    // This status is stored on the host. cleanup later passes the host's exit status to
    // System.exit.
    m_host.setExitStatus(-1);
    return true;
  }

  /******************************************************************************************************************
   * Callback executed when Finish button is clicked.
   * 
   ******************************************************************************************************************/
  public boolean onFinish()
  {
    Trace.out("m_bFinishClicked: " + m_bFinishClicked);

    // A second Finish click while the first one is still being handled is ignored. The flag is
    // cleared inside the task, both when validation fails and after it finishes.
    if (m_bFinishClicked) // Finish button has been clicked once already
      return false;

    m_bFinishClicked = true;

    TaskScheduler scheduler = new TaskScheduler();

    // The finish work runs as a task with delay 0 on a new scheduler, not inside this callback.
    // Validation, the summary and progress therefore happen after onFinish has already returned.
    scheduler.schedule(new Task()
    {
      public void runTask(TaskEvent e)
      {
        // If validation fails, the flag is cleared so the user can correct the input and click
        // Finish again.
        if (!m_host.validate())
        {
          m_bFinishClicked = false;
          return;
        }

        // The init file is updated when mode bit 256 is set, and this happens before any summary
        // or progress step.
        if (m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
        {
          updateInitFile();
        }

        // When mode bit 8192 or 65536 is set, the summary is skipped and progress starts at once.
        // Otherwise progress runs only if showSummary returns true.
        if (m_host.isModeSet(Host.DELETE_DATABASE_MODE) || m_host.isModeSet(Host.ASM_DG_CONFIG_MODE))
        {
          m_host.doProgressOnly();
        }
        else
        {
          if (m_host.showSummary())
          {
            m_host.doProgressOnly();
          }

        }

        m_bFinishClicked = false;
      }
    }, 0);

    // The wizard must always stay open here. It ends through cleanup or restartWizard, never
    // through the framework's finish handling.
    return false; // Don't let the outer world finish this wizard.

  }

  /******************************************************************************************************************
   *
   * Clean up things which were created for the wizard invocation and exit with the host's exit status.
   * 
   ******************************************************************************************************************/
  public void cleanup()
  {
    // Host cleanup must run before System.exit, because exit ends the JVM and nothing after it
    // runs.
    m_host.cleanup();

    System.exit(m_host.getExitStatus());
  }

  /******************************************************************************************************************
   * Return UIHost object which is used to be passed around Wizard pages and to represent the Host.
   * 
   ******************************************************************************************************************/
  public Host getHost()
  {
    return m_host;
  }

  /******************************************************************************************************************
   * Remove a specific page from a given page list by setting its value to null.
   ******************************************************************************************************************/
  public void removePageFromList(String pageName, String[] pageList)
  {
    Trace.out("DBCAWizard->removePageFromList: The page to be removed = " + pageName);

    for (int i = 0; i < pageList.length; i++)
    {
      // A slot cleared by an earlier call is null, so it is checked before equals is called.
      if (pageList[i] != null && pageList[i].equals(pageName))
      {
        // The slot is set to null instead of shrinking the array, because the caller's reference
        // cannot be replaced. Code that walks these lists must skip null entries. Every matching
        // entry is cleared, so duplicates are removed as well. Calling this again with the same
        // name changes nothing.
        pageList[i] = null;
      }
    }
  }

  /******************************************************************************************************************
   * Update init file
   * 
   ******************************************************************************************************************/
  private void updateInitFile()
  {
    boolean bBouceDB = false;
    boolean mustBounce = false;

    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    // A restart is requested when the MTS setting differs from its old value. It is also requested
    // when no SPFILE is used and at least one parameter was changed, since those changes cannot be
    // applied in place. For example, a switch from MTS off to MTS on sets both flags.
    if ((initParamAttrib.getOldMTSStatus() != initParamAttrib.isMTSConfigured())
        || (!initParamAttrib.useSPFile() && initParamAttrib.getNumOfConfigureDBParams() > 0))
    {

      bBouceDB = true;
    }

    // mustBounce only decides whether the dialog appears and which mode it opens in. The value
    // passed to setBounceDatabase below comes from bBouceDB alone.
    mustBounce = (m_host.isMustBounce() || initParamAttrib.getOldMTSStatus() != initParamAttrib
        .isMTSConfigured()) ? true : false;

    if (bBouceDB || mustBounce)
    {
      FileLocatorDialog fileLocDlg = new FileLocatorDialog(m_host, mustBounce);
      fileLocDlg.setVisible(true);
      // Cancelling the dialog clears the restart request, even when mustBounce was true.
      if (fileLocDlg.isCancelled())
        bBouceDB = false;
    }

    m_host.setBounceDatabase(bBouceDB);

  }

  /******************************************************************************************************************
   * Resets the DBCA wizard to the database operations page
   ******************************************************************************************************************/
  public void restartWizard()
  {
    // Clearing the flag lets Finish run again in the next pass through the wizard.
    m_bFinishClicked = false;

    if (m_commonAttributes.isOPS())
    {
      // This cast expects the page stored by getPageAtOPS under this name, so the page must
      // already have been built.
      DatabaseOperationsOPSPage dbOperationsOPSPage = (DatabaseOperationsOPSPage) get(DATABASE_OPERATIONS_OPS_PAGE);
      WizardExt opsWizard = dbOperationsOPSPage.getWizard();
      int opsPageCount = opsWizard.getPageCount();
      // The wizard is marked as having to finish before it is moved back to the operations page.
      opsWizard.setMustFinish(true);

      Trace
          .out("DBCAWizard->restartWizard: pageCount for OPS = " + opsPageCount);

      // The operations page is reinitialized before the wizard navigates to it, so it shows fresh
      // state rather than the state of the previous run.
      dbOperationsOPSPage.reinitialize();

      // After gotoPage the current index is the operations page. Every page after it is marked to
      // be initialized again on its next visit.
      this.gotoPage(dbOperationsOPSPage, false);

      // Indicate the visited pages beyond DatabaseOperationOPSPage require their
      // initialization.
      for (int i = opsWizard.getCurrentPageIndex() + 1; i < opsPageCount; i++)
      {
        ((WizardPageExt) (opsWizard.getPageAt(i))).setInitNeeded();
      }
    }

    // For non-OPS scenarios, restart wizard at 'Operations' page
    else
    {
      // This cast expects the page stored under DATABASE_OPERATIONS_PAGE, so the page must already
      // have been built.
      DatabaseOperationsPage dbOperationsPage = (DatabaseOperationsPage) get(DATABASE_OPERATIONS_PAGE);
      WizardExt wizard = dbOperationsPage.getWizard();
      int pageCount = wizard.getPageCount();
      wizard.setMustFinish(true);

      dbOperationsPage.reinitialize();

      // After gotoPage the current index is the operations page, and every later page is marked
      // for initialization again.
      this.gotoPage(dbOperationsPage, false);

      // Indicate the visited pages beyond DatabaseOperationPage require their
      // initialization.
      for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
      {
        ((WizardPageExt) (wizard.getPageAt(i))).setInitNeeded();
      }
    }
  }
}
