package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This class represents a page in the DBCA wizard dialog.  It
 * prompts the user for a global database name and SID.
 */
public class DatabaseNamePage extends DBCAWizardPageExt
  implements TextListener {
  private final Image       IMAGE = ImageUtils.getImageResource(getClass(),"images/database_identification.gif");

  private DatabaseOption[]  m_options;
  private LWCheckbox[]      m_optionCheckBoxes;

  // name of the database
  private LWTextField         m_nameEdit;
  private LWTextField         m_sidEdit;
  private LWTextField         m_userEdit;
  private LWPasswordField     m_userPassword;
  private boolean             suggestSID = true; // if true takes global db name
                                // to suggest the sid
  private boolean             focusSID = false;
  private String              m_oldGDBName;


  /**
   * Creates a <code>DatabaseNamePage</code> object.
   */
  public DatabaseNamePage() {
    setImage(IMAGE);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DB_NAME_PAGE_TITLE"));
  }

  /**
   * Initializes the page's user interface.
   */
  protected void onCreatePage() {
    ResourceBundle  rbundle   = UIResource.getUIResource().getResource();

    EwtComponent     contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout    gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    LWLabel        dbNameLabel;
    LWLabel        sidLabel;
    ConstrainedMultiLineLabel        sidDescLabel;

    setHelpTopic("db_name");

    contentPanel.setLayout(gbl);

    //  Help text
    ConstrainedMultiLineLabel dbNameDesLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                             rbundle.getString("GDB_NAME_DESC"));

    Layout.AddComponent(dbNameDesLabel,
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(20, 0, 0, 0));
    // Database Name
    dbNameLabel = new LWLabel(rbundle.getString("GDB_NAME_LABEL"));

    Layout.AddComponent(dbNameLabel, contentPanel,
                        gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        -1, -1, 1, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));
    Layout.AddComponent(m_nameEdit = new LWTextField(),
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));
    dbNameLabel.setLabelFor(m_nameEdit);
    m_nameEdit.addTextListener(this);
    // SID
        Host host = getHost();
        String sid_label ;
        String sid_desc_label ;

        if(host.isOPS())
         {
          sid_label = rbundle.getString("OPS_SID_LABEL");
          }
          else
          {
          sid_label = rbundle.getString("SID_LABEL");
          }
    sidLabel = new LWLabel(sid_label);


        if(host.isOPS())
         {
          sid_desc_label = rbundle.getString("OPS_SID_DESC");
          }
          else
          {
          sid_desc_label = rbundle.getString("SID_DESC");
          }

  sidDescLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                             sid_desc_label);

    Layout.AddComponent(sidDescLabel,
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));

    Layout.AddComponent(sidLabel, contentPanel,
                        gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        -1, -1, 1, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));

    // the SID field is wider on Windows
    if (OsUtilsBase.isWindows())
    {
      m_sidEdit = new LWTextField(64);
    }
    else
    {
      m_sidEdit = new LWTextField(14);
    }

    sidLabel.setLabelFor(m_sidEdit);
    Layout.AddComponent(m_sidEdit, contentPanel,
                        gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));
    m_sidEdit.addTextListener(this);

    // Filler
    Layout.AddComponent(new LWLabel(""), contentPanel,
                        gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0,
                        new Insets(0, 0, 0, 0));


  }

  /**
   * initializes the page's user interface with database properties
   */
  protected void initializePage() {
      Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    // If Windows or OPS Unix...
    if (OsUtilsBase.isWindows())
    {
      // The SID length limit depends on platform and cluster mode: 61 or 64 on Windows, 8 for a
      // cluster database on Unix, 12 for a single instance on Unix. It must be set before
      // textValueChanged trims suggestions against it.
      if (host.isOPS())
        m_sidEdit.setMaximumChars(61);
      else
        m_sidEdit.setMaximumChars(64);
    }
    else if (host.isOPS())      // for OPS on Unix...
        m_sidEdit.setMaximumChars(8);
    else    // for Single-Instance DB on Unix...
        m_sidEdit.setMaximumChars(12);
    // Setting the SID after the name matters: setting the name fires textValueChanged, which may
    // replace the SID with one derived from the name while suggestSID is still true.
    focusSID = false;
    m_nameEdit.setText(comnAttr.getGlobalDBUniqueName());
    m_sidEdit.setText(comnAttr.getSID());
    focusSID = true;
    comnAttr.getOsServiceUserName();
    comnAttr.getOsServicePassword();
    // Cleared so that the first validate after this page is shown treats the configuration as new
    // rather than renamed.
    m_oldGDBName = null;

    setInitialFocus(m_nameEdit);
  }

  /**
   * While the user types in the name of the database, the sid is populated
   * Please note that both fields have TextEvents associated with them as the page
   * using this class is IWB enabled
   * @param e TextEvent associated with the component
   */
   public void textValueChanged(TextEvent e) {
    String gdbName = "";
    String dbName = "";
    int len, index;
    String sid ;
    Object source = e.getSource();

    if (source == m_nameEdit) {

      // Re-reads both fields on every keystroke, trimmed; only the part of the global name before
      // the first dot feeds the SID, so "orcl.example.com" suggests "orcl".
      gdbName = m_nameEdit.getText().trim();
      sid = m_sidEdit.getText().trim();
      index = gdbName.indexOf(".");

      if (index > -1)
        dbName = gdbName.substring(0, index);
      else
        dbName = gdbName;

      if (suggestSID) {
        StringBuffer suggSID = new StringBuffer();
        len = dbName.length();

        // Cuts the database name to the field's character limit before filtering, so with a limit
        // of 12 on Unix a 20-character name keeps its first 12 characters; a name exactly at the
        // limit is also cut to the limit, which leaves it unchanged.
        if (len + 1 > m_sidEdit.getMaximumChars())
          sid = dbName.substring(0, m_sidEdit.getMaximumChars());
        else
          sid = dbName;

        // Keeps only letters and digits, so "my_db-1" becomes "mydb1"; the result can be shorter
        // than the limit and may be empty.
        for ( int i = 0; i < sid.length(); i++)
          if (Character.isLetterOrDigit(sid.charAt(i)))
            suggSID.append(sid.charAt(i));

        sid = suggSID.toString();
        // Setting the SID text fires textValueChanged with the SID field as source, which is
        // ignored here unless focusSID is true.
        focusSID = false;
        m_sidEdit.setText(sid);
        focusSID = true;
      }
    }
    else {
      // Once the user edits the SID directly, suggestSID goes false and typing in the name field
      // no longer overwrites the SID; focusSID is false while this class sets the SID itself.
      if (focusSID && source == m_sidEdit) {
        gdbName = m_nameEdit.getText().trim();
        sid = m_sidEdit.getText().trim();

        index = gdbName.indexOf(".");

        if (index > -1)
          dbName = gdbName.substring(0,index);
        else
          dbName = gdbName;

        suggestSID = false;
      }
    }
  }

  /**
   * Stores the entered SID, and for cluster databases also the SID prefix.
   * */
   private void onSidChanged() {
        Host host = getHost();
    CommonAttributes commonAttr = host.getCommonAttributes();
    // For cluster databases the same text is stored both as SID and as SID prefix.
    String sidPrefix = m_sidEdit.getText();
    commonAttr.setSID(sidPrefix);

    if(commonAttr.isOPS())
       commonAttr.getOPSAttributes().setSidPrefix(sidPrefix);
  }

  /**
   * Customized behavior when attempting to traverse to previous page.
   *
   * @return <code>false</code> if checking the user's privileges failed,
   *         <code>true</code> otherwise
   */
   public boolean doPrevious() {

    Host host = getHost();

    // Re-enable the VIP pages if the user is privileged
    if (host.isOPS() && host.isDBCreationMode() && Boolean.getBoolean("ASSISTANTS.PRIV_MODE")) {
      try {
        if(host.getClusterUtils().isPrivilegedUser())
          getWizard().enablePages(DBCAWizard.VIP_PAGES);
      }
      catch (UtilException e) {
        host.getMessageHandler().showMessage(e.getMessage());
        Trace.out(e);
        // A failed privilege check keeps the user on this page.
        return false;
      }
    }

    return true;
  }

  /**
   * Validate the database name information provided by the user.
   */
   public boolean validate() {
    boolean         bStatus;
    UIHost          host     = (UIHost)getHost();
    CommonAttributes comnAttr;
    CommonOPSAttributes opsAttr;

    // Validate will modify settings in the host and set sid prefix also
     VtxWindowsUtil.setCursor(3, host.getTopLevelFrame());

    // Order matters: onNameChanged records the previous unique name in m_oldGDBName before storing
    // the new one, and onSidChanged must store the SID before the verifier runs.
    onNameChanged();
    onSidChanged();

    Verifier verifier = host.getVerifier();
    bStatus = verifier.validate(3L);
    VtxWindowsUtil.setCursor(0,host.getTopLevelFrame());

    comnAttr = getHost().getCommonAttributes();
    opsAttr  = comnAttr.getOPSAttributes();
    if(bStatus && comnAttr.isOPS())
    {
          Trace.out("DatabaseNamePage->validate: calling createOPSConfiguration");

          // When an earlier name was recorded, the cluster configuration was built under it, so
          // the old name is put back briefly, that configuration destroyed, and the new name
          // restored before a fresh one is created.
          if (m_oldGDBName != null && m_oldGDBName.trim().length() > 0)
          {
               // There was already a database associated with this wizard but now the
               // user has decided to take another db name. We need to destroy the old configuration
               String newGDBName = comnAttr.getGlobalDBUniqueName();
               Trace.out("m_oldGDBName = " + m_oldGDBName + " newGDBName = " + newGDBName);
               comnAttr.setGDBName(m_oldGDBName);
               host.destroyOPSConfiguration();
               comnAttr.setGDBName(newGDBName);
          }

          Trace.out("DatabaseNamePage: m_oldGDBName="+m_oldGDBName);
          Trace.out("DatabaseNamePage: newGDBName="+comnAttr.getGlobalDBUniqueName());
          // Rebuilds the cluster configuration when the node list changed, there was no earlier
          // name, no instance names exist yet, or the unique name differs from before; otherwise
          // the existing configuration is kept.
          if(opsAttr.isNodeListChanged() || m_oldGDBName==null || opsAttr.getInstanceNames() == null || opsAttr.getInstanceNames().length == 0
            || !m_oldGDBName.equals(comnAttr.getGlobalDBUniqueName()))
          {
            // Now this HAConfigServicesPage needs to re-initialize the services
            // values as instance_names may have changed
            ((HAConfigServicesPage)(getWizard().getWizardObject().get("HAConfigServicesPage"))).setInitNeeded();

            // Instance names come from this call, so the services page is marked for
            // re-initialisation first and duplicate cluster parameters are removed only after it.
            host.createOPSConfiguration();

            // Now once instance_prefix is decided we remove duplicate ops parameter entries
            host.getInitParamAttributes()
            .removeDuplicateOPSParams(comnAttr.getOPSAttributes().getInstanceNames(),
                                        comnAttr.getSID(), comnAttr.getDBUniqueName());

            // Reset the flag as the new node list or db name has been set
            opsAttr.setNodeListChanged(false);
          }


        // Decide whether the VIPs page is needed
        if(host.isOPS() && host.isDBCreationMode())
        {
            // In privileged mode the VIP pages are shown only when the host needs addresses from
            // the user; if the privilege check fails they are disabled and validation still
            // succeeds.
            if (Boolean.getBoolean("ASSISTANTS.PRIV_MODE"))
            {
              try {
                if(host.getClusterUtils().isPrivilegedUser())
                {
                  if(!host.isIPsReqdFromUser())
                    getWizard().disablePages(DBCAWizard.VIP_PAGES);
                  else
                    getWizard().enablePages(DBCAWizard.VIP_PAGES);
                }
              }
              catch (UtilException e) {
                host.getMessageHandler().showMessage(e.getMessage());
                getWizard().disablePages(DBCAWizard.VIP_PAGES);
              }
            }
            else
            {
              // Otherwise the VIPs are checked directly; failure makes validation fail, success
              // hides the VIP pages.
              if(!host.validateVIPs(UIResource.getUIResource().getResource().getString("DB_CREATE_OPERATION")))
                bStatus = false;
              else // VIP manipulation done, so disable VIPs page
                getWizard().disablePages(DBCAWizard.VIP_PAGES);
            }
          }


    }

    // Only a failed single-instance validation forces the wizard to finish; cluster failures let
    // the user go back.
    if (!bStatus && !comnAttr.isOPS()) getWizard().setMustFinish(true);

   return bStatus;
  }
/**
 * Based on the global database name, the corresponding values are stored in the host
 * */
  private void  onNameChanged() {

     Host host = getHost();
    CommonAttributes commonAttr = host.getCommonAttributes();
    m_oldGDBName = commonAttr.getGlobalDBUniqueName();
    Trace.out("m_oldGDBName = " + m_oldGDBName);
    commonAttr.setGDBName(m_nameEdit.getText());

    // Update the template name based upon the changed db name
    host.setTemplateName(commonAttr.getDBUniqueName());

    // While the SID is still being suggested, it is stored again here; validate stores it
    // afterwards in any case.
    if (suggestSID) {
      onSidChanged();
    }
  }

}
