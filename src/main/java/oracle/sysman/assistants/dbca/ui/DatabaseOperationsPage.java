/*
 * A wizard page offering five mutually exclusive operations: create, configure, delete, template
 * management and ASM disk group configuration. Each choice sets the host's mode and enables the
 * wizard's page set for that operation, while the other sets are disabled. initializePage picks
 * the first selection, and reinitialize greys out choices that have no SIDs or templates to work
 * on. onSetActive moves the selection away from a choice that became disabled. setOperation is the
 * shared path for user clicks and for these programmatic changes. validate checks CSS and ASM
 * state, and only does so when the ASM choice is selected.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This class is the wizard page which enables the user to choose the
 * type of Database operation.
 */
public class DatabaseOperationsPage extends DBCAWizardPageExt implements ItemListener
{
  /**
   * Loaded relative to this class's package, once for each page instance, and set as the page
   * image in the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

  private LWCheckbox m_createRadio;
  private LWCheckbox m_configureRadio;
  private LWCheckbox m_deleteRadio;
  private LWCheckbox m_templateMgmtRadio;
  private LWCheckbox m_asmDGMgmtRadio;
  /**
   * The shared group makes the five checkboxes act as radio buttons. onSetActive reads the current
   * selection back from it.
   */
  private LWCheckboxGroup operationsGroup;

  /**
   * Constructor
   */
  public DatabaseOperationsPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    this.setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
    this.setImage(IMAGE);
  }

  /**
   * onCreate method - called when the page is created (set controls in their
   * proper place)
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // The interactive area is cast to EwtComponent so that a GridBagLayout can be set on it and
    // components placed with Layout.AddComponent.
    EwtComponent contentPanel = (EwtComponent)this.getInteractiveArea();

    // Assign a help topic to this page
    this.setHelpTopic("db_operations");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // The description gets the same placement arguments as each radio below. It differs only in
    // its weights (first weight 1.0) and its zero insets.
    ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(),
        rbundle.getString("DB_OPERATIONS_PAGE_DESC"));
    Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        1.0, 0.0,
        new Insets(0, 0, 0, 0));

    operationsGroup = new LWCheckboxGroup();

    // Every radio starts unselected. The default selection is made later, in initializePage,
    // depending on the host's mode.
    this.m_createRadio = new LWCheckbox(rbundle.getString("DB_CREATE_OPERATION"), operationsGroup, false);
    Layout.AddComponent(m_createRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        0.0, 0.0,
        new Insets(10, 20, 0, 0));
    // All five radios report to this page, so every click reaches setOperation through
    // itemStateChanged.
    this.m_createRadio.addItemListener(this);

    this.m_configureRadio = new LWCheckbox(rbundle.getString("DB_CONFIGURE_OPERATION"), operationsGroup, false);
    Layout.AddComponent(m_configureRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        0.0, 0.0,
        new Insets(10, 20, 0, 0));
    this.m_configureRadio.addItemListener(this);

    this.m_deleteRadio = new LWCheckbox(rbundle.getString("DB_DELETE_OPERATION"), operationsGroup, false);
    Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        0.0, 0.0,
        new Insets(10, 20, 0, 0));
    this.m_deleteRadio.addItemListener(this);

    this.m_templateMgmtRadio = new LWCheckbox(rbundle.getString("DB_TEMPLATE_MGMT_OPERATION"), operationsGroup, false);
    Layout.AddComponent(m_templateMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        0.0, 0.0,
        new Insets(10, 20, 0, 0));
    this.m_templateMgmtRadio.addItemListener(this);

    this.m_asmDGMgmtRadio = new LWCheckbox(rbundle.getString("ASM_DG_CONFIG_OPERATION"), operationsGroup, false);
    // This last radio is the only component given 1.0 as its second weight. The other radios pass
    // 0.0 there.
    Layout.AddComponent(m_asmDGMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
        0.0, 1.0,
        new Insets(10, 20, 0, 0));
    this.m_asmDGMgmtRadio.addItemListener(this);

  }

  /**
   * initializePage - make sure that all objects needed with this pages are
   * initialized
   */
  protected void initializePage()
  {
    // The page-set resets and the default selection run as one block under the page's monitor.
    // reinitialize runs after the lock is released.
    synchronized(this)
    {
      UIHost host = (UIHost)this.getHost();

      // By default the start operations, instance management, delete,
      // template management and configuration pages are hidden.

       this.getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
       this.getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
     this.getWizard().disablePages(DBCAWizard.DELETE_PAGES); 
       this.getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
       this.getWizard().disablePages(DBCAWizard.CONFIG_PAGES);

       // When the host already has ASM_DG_CONFIG_MODE set, that choice is preselected instead of
       // create.
       if (host.isModeSet(Host.ASM_DG_CONFIG_MODE))
       {
         m_asmDGMgmtRadio.setState(true);
         // CREATE_PAGES are not in the list above, so they must be disabled here. setOperation
         // then sets the mode and enables OSM_PAGES.
         getWizard().disablePages(DBCAWizard.CREATE_PAGES);
         setOperation(m_asmDGMgmtRadio);
       }
       else
       {
      // Create is the default. This makes the same mode and enableDisablePages calls that
      // setOperation makes for the create radio.
      this.m_createRadio.setState(true);
         host.setModes(Host.CREATION_MODE);
         this.getWizard().enableDisablePages(DBCAWizard.CREATE_PAGES,
                        DBCAWizard.NON_DEFAULT_CREATE_PAGES);
       }
    }
    // reinitialize may disable the create radio that was just selected, for example when no
    // templates exist. onSetActive then moves the selection to another enabled choice.
    this.reinitialize();
  }

    // Checks the CSS and ASM state when the ASM disk group operation is chosen
    public boolean validate()
    {
       // Only the ASM choice needs checks before leaving the page. Every other choice falls
       // through to return true.
       if (m_asmDGMgmtRadio.getState())
       {
           Host host = this.getHost();

           // A wait cursor is shown while validateASM runs. Each branch that shows a dialog resets
           // the cursor first, and it is reset once more before returning.
           VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,
                           ((UIHost) host).getTopLevelFrame());
           // The returned status code selects exactly one branch below. The three CSS failures and
           // any unlisted code make validation fail.
           ASMInstance  osmInstance = ASMInstance.getInstance(host);
           int retVal = osmInstance.validateASM();
          boolean       bRetVal = true;

           if (retVal == ASMInstance.CSS_NOT_PRESENT)
           {
              // For a missing CSS, the message fills {0} of CSS_NOT_PRESENT_ERROR with the Oracle
              // home's CSS add command.
              Trace.out("No CSS present.");
              String values[] = new String[1];
              values[0] = host.getCommonAttributes()
                              .getOracleHomeObject()
                              .getCSSAddCommand();
              VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                              ((UIHost) host).getTopLevelFrame());
              StringBuffer message = new StringBuffer(
                 MessageFormat.format(UtilResource.getUtilResource()
                                         .getMessageResource()
                                         .getString("CSS_NOT_PRESENT_ERROR"),
                                      values));
              // On Unix, ROOT_NOTE is appended after a single space. On other platforms the
              // message ends with the formatted error.
              if (OsUtilsBase.isUnix())
              {
                 message.append(" ");
                 message.append(UtilResource.getUtilResource()
                                            .getMessageResource()
                                            .getString("ROOT_NOTE"));
              }
              host.getMessageHandler()
                  .showMessage(message.toString(), 1);
              // Returning false keeps the wizard on this page.
              bRetVal = false;
           }
           else if (retVal == ASMInstance.CSS_DOWN)
           {
              // Same pattern as the missing-CSS case, but it uses CSS_DOWN_ERROR and the CSS reset
              // command.
              Trace.out("CSS Not Running");
              String values[] = new String[1];
              values[0] = host.getCommonAttributes()
                              .getOracleHomeObject()
                              .getCSSResetCommand();
              VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                                 ((UIHost) host).getTopLevelFrame());
              StringBuffer message =  new StringBuffer(
                    MessageFormat.format(UtilResource.getUtilResource()
                                            .getMessageResource()
                                            .getString("CSS_DOWN_ERROR"),
                                         values));
              if (OsUtilsBase.isUnix())
              {
                 message.append(" ");
                 message.append(UtilResource.getUtilResource()
                                            .getMessageResource()
                                            .getString("ROOT_NOTE"));
              }
              host.getMessageHandler()
                  .showMessage(message.toString(), 1);
              bRetVal = false;
           }
           else if (retVal == 4096)
           {
              // Status 4096 is handled like a stopped CSS but reports CSS_COMPATIBLE_ERROR. It
              // also uses the reset command as {0}.
              Trace.out("CSS Running but not compatible with 10.2 DB/ASM");
              String values[] = new String[1];
              values[0] = host.getCommonAttributes()
                              .getOracleHomeObject()
                              .getCSSResetCommand();
              VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                                        ((UIHost) host).getTopLevelFrame());
              StringBuffer message =  new StringBuffer(
                    MessageFormat.format(UtilResource.getUtilResource()
                                            .getMessageResource()
                                            .getString("CSS_COMPATIBLE_ERROR"),
                                         values));
              if (OsUtilsBase.isUnix())
              {
                 message.append(" ");
                 message.append(UtilResource.getUtilResource()
                       .getMessageResource()
                       .getString("ROOT_NOTE"));
              }
              host.getMessageHandler()
                  .showMessage(message.toString(), 1);
              bRetVal = false;
           }
           else if (retVal == ASMInstance.ASM_NOT_PRESENT)
           {
              // No dialog and no page change, so validation passes with the OSM page sets as they
              // are.
              Trace.out("No ASM present.");
           }
           else if (retVal == ASMInstance.ASM_RUNNING)
           {
              Trace.out("ASM is present and started.");

              // ASM is already running, so the new ASM pages are not needed
              getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
           }
           else if (retVal == ASMInstance.ASM_NOT_RUNNING)
           {

              // The cursor is reset before the dialog, so that the user is not left with a wait
              // cursor while answering.
              Trace.out("ASM present but not startable, querying user..");
              VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                                      ((UIHost) host).getTopLevelFrame());

              // If the dialog returns 4, OSM_PAGES are enabled and validation passes. Any other
              // answer keeps the user on this page.
              if (host.getMessageHandler().showMessage(BackendResource
                      .getBackendResource().getMessageResource()
                      .getString("OSM_NOT_RUNNING_DGCONFIG"),
                      0,
                      3,
                      4)
                      == 4)
                      getWizard().enablePages(DBCAWizard.OSM_PAGES);
                      else
                      bRetVal = false;
           }
          else
            bRetVal = false;

           // This resets the cursor for the branches that showed no dialog (ASM present, running,
           // or an unlisted code).
           VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                 ((UIHost) host).getTopLevelFrame());

           return bRetVal;
       }
       return true;
    }


  /**
   * itemStateChanged(ItemEvent e) - executed whenever a radio button
   * from the page is selected
   * @param e the ItemEvent object specifying the ItemEvent's source
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Forwarding only the source lets initializePage and onSetActive reuse setOperation by passing
    // a checkbox directly.
    Object source = e.getSource();

    this.setOperation(source);
  }

  /**
   * setOperation() - sets mode according to the radiobutton selection
   * @param source object which selection state has changed
   */
  private void setOperation(Object source)
  {
      // Each branch reads the checkbox's current state. Passing a checkbox that is now deselected
      // therefore disables its pages, which onSetActive relies on.
      if (source == this.m_createRadio)
    {
          if (this.m_createRadio.getState())
      {
              Host host = this.getHost();
              host.setModes(Host.CREATION_MODE);

              // Choosing create also disables the start-operations and instance-management pages,
              // which other branches leave alone.
              this.getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
        this.getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
              this.getWizard().enableDisablePages(DBCAWizard.CREATE_PAGES,
                                   DBCAWizard.NON_DEFAULT_CREATE_PAGES);
      }
      else
      {
              this.getWizard().disablePages(DBCAWizard.CREATE_PAGES);
          }
      }
    else if (source == this.m_configureRadio)
    {
      if (this.m_configureRadio.getState())
      {
              this.getHost().setModes(Host.CONFIG_DATABASE_MODE);

              this.getWizard().enableDisablePages(DBCAWizard.CONFIG_PAGES,
                                 DBCAWizard.NON_DEFAULT_CONFIG_PAGES);
          }
      else
      {
              this.getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
      }
    }
      
    else if (source == this.m_deleteRadio)
    {
          if (this.m_deleteRadio.getState())
      {
              this.getHost().setModes(Host.DELETE_DATABASE_MODE);

              this.getWizard().enablePages(DBCAWizard.DELETE_PAGES);
      }
      else
      {
              this.getWizard().disablePages(DBCAWizard.DELETE_PAGES);
      }
    }
      else if (source == this.m_templateMgmtRadio)
    {
          // Template management sets no host mode here. It only toggles its own page set.
          if (this.m_templateMgmtRadio.getState())
          {
              this.getWizard().enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
          }
          else
          {
              this.getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
          }
      }
      else if (source == this.m_asmDGMgmtRadio)
      {
          if (this.m_asmDGMgmtRadio.getState())
          {
              // This mode is the one initializePage tests to preselect this radio on later
              // initializations.
              this.getHost().setModes(Host.ASM_DG_CONFIG_MODE);
              this.getWizard().enablePages(DBCAWizard.OSM_PAGES);
          }
          else
          {
              this.getWizard().disablePages(DBCAWizard.OSM_PAGES);
          }
      }

      // This is set after every branch, including the deselection ones.
      this.getWizard().setMustFinish(true);

      WizardExt wizard = this.getWizard();
      int pageCount = wizard.getPageCount();

      // Every page after this one is flagged for re-initialization, so it is rebuilt for the new
      // mode. Example: if the current index is 0 and there are 10 pages, pages 1 through 9 are
      // flagged.
      for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
      {
          ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
      }

      Host host = this.getHost();
      // The registration flags, common attributes and loaded template are reset. Choices made
      // under the previous operation therefore do not carry over after any switch.
      host.setDSRegistered(false);
      host.setDSRegistration(false);
      host.getCommonAttributes().initialize();
      host.getTemplateManager().clearLoadedTemplate();
  }

  /**
   * reinitialize() - enables or disables the operations depending on
   * the existing instances and templates
   */
  public void reinitialize()
  {
    OsUtils util = OsUtilsBase.getOsUtils();
    // The SIDs found under the current Oracle home decide whether configure and delete are
    // offered.
    String[] sids = util.enumerateSIDs(this.getHost().getCommonAttributes().getOracleHome());

    // Without any SIDs under the Oracle home, there is no database to configure or delete; once
    // there are, these buttons are enabled again.
    if (sids.length == 0)
    {
      m_configureRadio.setEnabled(false);
      m_deleteRadio.setEnabled(false);
    }
    else
    {
      m_configureRadio.setEnabled(true);
      m_deleteRadio.setEnabled(true);
    }

    // With no templates, create is disabled. A warning naming the default template location is
    // shown each time this runs.
    if (this.getHost().getTemplateManager().getTemplates().size() == 0)
    {
      m_createRadio.setEnabled(false);
      //Display a message saying you need a template to continue.
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      String[] args =
      {this.getHost().getTemplateManager().getDefaultTemplateLocation()};
      this.getHost().getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("NO_TEMPLATES_WARNING"), args), 0);
    }
    else
    {
      m_createRadio.setEnabled(true);
    }
  }

  /**
   * onSetActive() - executed when this page is selected
   */
  public void onSetActive()
  {
    // The superclass runs first, before the selection is checked against the enabled state that
    // reinitialize set.
    super.onSetActive();

    // if the selected radio button is disabled then pick another
    LWCheckbox prevChk = this.operationsGroup.getSelectedCheckbox();
    // Fallback order is create, configure, delete, then template management. Template management
    // is never disabled in this class, so the last branch selects it unconditionally.
    if (!prevChk.isEnabled())
    {
      if (m_createRadio.isEnabled())
      {
        m_createRadio.setState(true);
        // The old choice is processed first. Its checkbox now reads deselected, so its pages are
        // disabled. Then the new choice enables its own pages. Example: configure was selected but
        // no SIDs remain, so CONFIG_PAGES are disabled and then the create pages are enabled.
        setOperation(prevChk);
        setOperation(m_createRadio);
      }
      else if (m_configureRadio.isEnabled())
      {
        m_configureRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_configureRadio);
      }
     
      else if (m_deleteRadio.isEnabled())
      {
        m_deleteRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_deleteRadio);
      }
      else
      {
        m_templateMgmtRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_templateMgmtRadio);
      }
    }
  }
}
