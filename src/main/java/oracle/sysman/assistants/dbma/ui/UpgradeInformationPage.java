/*
 * Shows the upgrade information page: the database SID (or, when no SID was given, the ASM
 * instance names) and the Oracle home read from the common attributes, plus a SYSDBA username and
 * password panel. initializePage checks whether OS authentication works for that home and SID, and
 * hides the credential panel if it does. doNext checks the typed credentials when they are needed,
 * then opens a WaitDialog that runs doProcessing. doProcessing stores the credentials, selects the
 * database and gathers its information, or checks that an ASM-only upgrade is feasible, and
 * records the outcome in m_goNextPage. doNext then reads that flag and enables or disables later
 * wizard pages. onCreatePage must run before initializePage, because initializePage uses the SID,
 * the home and the panel that onCreatePage sets.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Implements WaitDialogProcess so that the WaitDialog built in doNext can call doProcessing while
 * the dialog is shown.
 */
public class UpgradeInformationPage extends DBMAWizardPageExt implements WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),"images/welcome.gif");

  private LWTextField      m_sysUserName;
  private LWPasswordField  m_sysPassword;

  private String     m_oracleHome;
  private String     m_oracleSid;
  private EwtComponent       m_sysDbaPanel;
  /**
   * Set by initializePage; when true, the credential panel is hidden and both doNext and
   * doProcessing skip the username and password.
   */
  private boolean    m_osAuthentication;
  /**
   * Outcome of the last doProcessing run, which doNext reads after the wait dialog; doProcessing
   * leaves it false unless every check passes.
   */
  private boolean    m_goNextPage;
  private ResourceBundle m_rbundle;
  private ResourceBundle m_errBundle;
  /**
   * Kept as a field so doProcessing can change the dialog text while it runs, for example while it
   * asks for the local instance name.
   */
  private WaitDialog m_wdlg;

  public UpgradeInformationPage()
  {
    setImage(IMAGE);

    // The UI bundle supplies labels and messages; the backend bundle supplies the error texts that
    // doNext shows for bad credentials.
    m_rbundle         = UIResource.getUIResource().getResource();
    m_errBundle       = BackendResource.getBackendResource().getMessageResource();
    setLabel(m_rbundle.getString("UPGRADE_INFORMATION_TITLE"));
  }

  public boolean canShowMeFirst() { return true; }

  public void onCreatePage()
  {
    ConstrainedMultiLineLabel pageDesc;
    
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    setHelpTopic("what_is_oracle_data_migration_assistant");

    GridBagLayout  gbl = new GridBagLayout();
    GridBagConstraints   gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    String welcomeMessage = m_rbundle.getString("WELCOME_FROM_OUI_MESSAGE");

    pageDesc   = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), welcomeMessage);
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    String[]  msgs = new String[1];

    // The SID read here is kept in m_oracleSid for initializePage and doProcessing; the label
    // built from it is replaced below when the SID is null or blank.
    m_oracleSid = ((CompManager)getUICompManager()).getCommonAttributes().getSID();
    msgs[0]     = m_oracleSid;
    String  instanceLabel = MessageFormat.format(m_rbundle.getString("DATABASE_SID_PASSED"),msgs);

    // No database SID given: show the ASM instance(s) instead
    if ( null == m_oracleSid || m_oracleSid.trim().equals("") )
    {
      // Without a cluster, the single ASM instance's SID is used; in a cluster, every ASM instance
      // name is joined with ", ", e.g. {"+ASM1", "+ASM2"} gives "+ASM1, +ASM2".
      if (!((CompManager)getUICompManager()).getCommonAttributes().isOPS())
      {
        m_oracleSid = getUICompManager().getASMInstance().getSID();
      }
      else
      {
        String[] asmInstNames = ((ASMInstanceRAC)getUICompManager().getASMInstance()).getInstanceNames();
        StringBuffer names_a  = new StringBuffer();

        int i;

        // Appends each name but the last with a separator, then the last one alone, so no trailing
        // comma is left.
        for (i = 0; i < asmInstNames.length - 1; i++)
        {
          names_a.append(asmInstNames[i] + ", ");
        }

        names_a.append(asmInstNames[i]);

        // From here on m_oracleSid holds the ASM SID or the joined list in place of a database
        // SID.
        m_oracleSid = names_a.toString();
      }

      msgs[0]            = m_oracleSid;
      instanceLabel      = MessageFormat.format(m_rbundle.getString("ASM_SID_PASSED"),msgs);
    }

    //Database instance name
    LWLabel  databaseNameLabel = new LWLabel(instanceLabel);
    Layout.AddComponent(databaseNameLabel, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    //ORACLE HOME OF THE DATABASE.
    m_oracleHome = ((CompManager)getUICompManager()).getCommonAttributes().getOracleHome();
    msgs[0] = m_oracleHome;
    LWLabel  databaseHomeLabel = new LWLabel(MessageFormat.format(m_rbundle.getString("DATABASE_HOME_PASSED"),msgs));
    Layout.AddComponent(databaseHomeLabel, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));


    // The detail text differs for a cluster database and for a single-instance one.
    if (((CompManager)getUICompManager()).getCommonAttributes().isOPS())
    {
      pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), m_rbundle.getString("WELCOME_MESSAGE_HA_DETAIL_1"));
    }
    else
    {
      pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), m_rbundle.getString("WELCOME_MESSAGE_DETAIL_1"));
    }
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 0, 0, 0));

    //SYSDBA panel for username/password
    m_sysDbaPanel = new EwtComponent();
    GridBagLayout  sgl = new GridBagLayout();
    GridBagConstraints   sgc = new GridBagConstraints();
    m_sysDbaPanel.setLayout(sgl);
    
    ConstrainedMultiLineLabel sysDbaPara     = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), m_rbundle.getString("SYSDBA_PARA"));
    Layout.AddComponent(sysDbaPara, m_sysDbaPanel, sgl, sgc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    LWLabel userNameLabel = new LWLabel(m_rbundle.getString("SYSDBA_USERNAME"));
    Layout.AddComponent(userNameLabel, m_sysDbaPanel, sgl, sgc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

    // The username field starts as "sys"; the password field starts empty.
    m_sysUserName = new LWTextField("sys");
    userNameLabel.setLabelFor(m_sysUserName);
    Layout.AddComponent(m_sysUserName, m_sysDbaPanel, sgl, sgc,  GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    LWLabel passwordDescLabel = new LWLabel(m_rbundle.getString("SYSDBA_PASSWORD"));
    Layout.AddComponent(passwordDescLabel, m_sysDbaPanel, sgl, sgc,  GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

    m_sysPassword = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_sysPassword);
    Layout.AddComponent(m_sysPassword, m_sysDbaPanel, sgl, sgc,  GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    // The credential widgets sit in one panel so that initializePage can show or hide them all
    // with a single call.
    Layout.AddComponent(m_sysDbaPanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 10, 0, 10));
  }

  /**
   * Returns true only when doProcessing succeeded; on success it also sets which later wizard
   * pages are shown, based on the selected mode and the database found.
   */
  public boolean doNext()
  {
    // Checked in this order, each showing its own message and keeping the page: blank username,
    // the name INTERNAL in any case, blank password. Values are trimmed, so text of spaces alone
    // counts as blank.
    if ( ! m_osAuthentication )
    {
      if ( m_sysUserName.getText() == null || m_sysUserName.getText().trim().equals("") )
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_USERNAME"));
        return false;
      }
      if ( m_sysUserName.getText().trim().equalsIgnoreCase("INTERNAL") )
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("INTERNAL_NOT_SUPPORTED"));
        return false;
      }
      if ( m_sysPassword.getText() == null || m_sysPassword.getText().trim().equals("") )
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_PASSWORD"));
        return false;
      }
    }

    String waitMessage = (new StringBuffer()).append("\n\n").append(m_rbundle.getString("DB_INFO_MSG")).toString();

    m_wdlg = new WaitDialog(getUICompManager().m_topFrame, m_rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
    // doProcessing runs as this dialog's process and sets m_goNextPage, which is read right after
    // this call.
    m_wdlg.waitForProcessing();

    if (m_goNextPage)
    {
      if (getUICompManager().isModeSet(CompManager.DB_UPGRADE_MODE))
      {
        Database   database = getUICompManager().getDatabase();
        WizardExt  wizard   = getWizard();
        // Setup the OPS pages to display if this is an OPS database and
        // the pages to hide if it is not.
        getUICompManager().getWizardObject().enableDisableDBSpecificPages();

        // Every page after this one is flagged to initialize again, so that each is rebuilt for
        // the database just selected.
        int pageCnt = wizard.getPageCount();

        // All following pages need to be initialized again
        for(int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
        {
          WizardPageExt pgext = (WizardPageExt)wizard.getPageAt(i);
          pgext.setInitNeeded();
        }

        // For a cluster database: the spfile pages are skipped when a non-blank spfile is already
        // in use, the VIP pages unless IPs must come from the user, and the 10g pages when the
        // database is already on 10g. For a database that is not in a cluster, all RAC pages are
        // disabled.
        if (database.isOPS())
        {
          Trace.out("checking if database use CFS");
          getUICompManager().getClusterUtils();
          InitParamAttributes initAtr = getUICompManager().getInitParamAttributes();
          String spFile = initAtr.getSPFile();
          // The database already uses an spfile, so skip the spfile pages
          if ( initAtr.useSPFile() && spFile != null && spFile.trim().length() > 0)
          {
             wizard.disablePages(DBMAWizard.SPFILE_PAGES);
          }

          // if you are not in allocate ip mode then disable vip pages
          if (!getUICompManager().isIPsReqdFromUser())
          {
            wizard.disablePages(DBMAWizard.VIP_PAGES);
          }

          if (database.isDBon10g())
          {
            wizard.disablePages(DBMAWizard.RAC_ALREADY_ON_10G_PAGES);
          }
        }
        else
        {
          wizard.disablePages(DBMAWizard.RAC_PAGES);
        }
      }
      else
      {
        // In ASM upgrade mode, neither the database-upgrade pages nor the RAC pages apply.
        Trace.out("Disable all the DB Upgrade Pages");
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
        getWizard().disablePages(DBMAWizard.RAC_PAGES);
      }
    }

    return m_goNextPage;
  }

  /**
   * The flag starts false and is set true only on the last line, so every early return reports
   * failure to doNext.
   */
  public void doProcessing()
  {
    m_goNextPage = false;
    CompManager      compMgr = getUICompManager();
    CommonAttributes commAttr = compMgr.getCommonAttributes();

    if ( !m_osAuthentication )
    {
      // The username is stored upper-cased in a static field that other code can read, e.g. "sys"
      // becomes "SYS", and the password is stored under that name.
      CommonAttributes.SYSDBA_USER_NAME = m_sysUserName.getText().toUpperCase();
      commAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword.getText());
    }

    if (compMgr.isModeSet(CompManager.DB_UPGRADE_MODE))
    {
      if (!compMgr.setSelectedDatabase(m_oracleHome, m_oracleSid))
      {
        return;
      }

      // If the database information can't be gathered, a database that is not in a cluster stops
      // here. A cluster database gets one retry, but only when the HA manager asks for a local
      // SID.
      if (!compMgr.obtainDatabaseInformation())
      {
        if (!compMgr.getCommonAttributes().isOPS())
        {
          return;
        }
        else
        {
          HACompManager haCompMgr      = compMgr.getHACompManager();
          String        localSid       = null;

          if (haCompMgr == null || haCompMgr.isLocalSidRequired() == false)
          {
            return; 
          }
          else
          {
            // The dialog shows a prompt while the local instance name is requested, then its
            // earlier text is put back.
            String getDbMessage = m_wdlg.getMessage();
            m_wdlg.setMessage(m_rbundle.getString("USER_INPUT_MESSAGE"));
            localSid = DatabasesPage.getLocalInstanceName(compMgr,m_oracleSid);
            Trace.out("Local instance name : " + localSid);
            m_wdlg.setMessage(getDbMessage);
            
            if (localSid == null || localSid.length() == 0) 
            {
              return; 
            }
            else
            {
              // The typed SID is kept as the database name and mapped to the local instance. The
              // common SID becomes the local instance name, and the flag is cleared so the user is
              // not asked again. The information is then gathered a second time.
              haCompMgr.setLocalSid(m_oracleSid, localSid);
              haCompMgr.setLocalSidRequired(false);
              compMgr.getInitParamAttributes().setDBName( m_oracleSid );
              compMgr.getCommonAttributes().setSID( localSid );
              if (!compMgr.obtainDatabaseInformation()) 
              {
                return; 
              }
            }
          }
        }
      }
    }
    else
    {
      // ASM-only mode: the dialog text changes and only the feasibility check decides the result.
      m_wdlg.setMessage(m_rbundle.getString("ASM_INFO_MSG"));
      if (!compMgr.asmOnlyUpgradeFeasible())
      {
        return; 
      }
    }
    
    m_goNextPage = true;
  }

  /**
   * Picks the SQL engine and, in ASM mode, replaces the home and SID from onCreatePage with the
   * ASM instance's own values. It then tests OS authentication and shows or hides the credential
   * panel.
   */
  protected void initializePage()
  {
    boolean bCheck = true;

    if ( bCheck )
    {
      SQLEngine sqlEngine = null;

      try
      {
        if (!getUICompManager().isModeSet(CompManager.DB_UPGRADE_MODE))
        {
          sqlEngine     = getUICompManager().getASMInstance().getSQLEngine();
          m_oracleHome  = getUICompManager().getASMInstance().getASMOracleHome();
          m_oracleSid   = getUICompManager().getASMInstance().getSID();
        }
        else
        {
          sqlEngine = Database.getSQLEngine(m_oracleHome, m_oracleSid);
        }
      }
      catch(IOException e) {}


      m_osAuthentication = Database.isOSAuthentication(m_oracleHome, m_oracleSid, sqlEngine);
      Trace.out("OS Auth available for OH:="+m_oracleHome+" for OracleSID:="+m_oracleSid);

      // if Windows we also do the OS Authentication Check on the New Oracle Home
      if( m_osAuthentication && OsUtilsBase.isWindows() )
      {
        m_osAuthentication = Database.isOSAuthentication(getUICompManager().getNewOracleHome(), m_oracleSid, sqlEngine);
        Trace.out("OS Auth available for OH:="+getUICompManager().getNewOracleHome()+" for OracleSID :="+m_oracleSid);
      }
    }
    else
    {
      m_osAuthentication = false;
    }

    if (m_osAuthentication)
    {
      m_sysDbaPanel.setVisible(false);
    }
    else
    {
      m_sysDbaPanel.setVisible(true);
    }

    // The wizard is validated so that its layout updates after the panel's visibility changes.
    getWizard().validate();
  }

  protected boolean isStep()
  {
    return false;
  }
}
