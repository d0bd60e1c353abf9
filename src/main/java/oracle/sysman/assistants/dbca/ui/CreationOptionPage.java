/*
 * Builds the final wizard page with three checkboxes, each enabling its own fields: create the
 * database, save a template (name and description), and generate scripts (destination folder plus
 * Browse). initializePage copies the host's current modes and values into the controls, and
 * enableFields keeps each group of fields enabled only while its checkbox is ticked. validate is
 * where the choices reach the host. It runs every check that can fail before changing any mode,
 * and it puts the template name back if the user refuses to overwrite an existing template file.
 * The mode flags are written only once every check has passed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;

/**
 * The last page of the create flows: what Finish does. Any of: create the database (mode 1, or
 * 128 with a seed template), save the settings as a template (mode 4, with name and description),
 * generate the creation scripts (mode 2, into a destination folder). At least one is needed.
 */
public class CreationOptionPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
  /**
   * Loaded once per page instance and shown as the page's side image.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/creation_options.gif");

  /**
   * The states of these three boxes become the creation, template and script modes of the host in
   * validate.
   */
  private LWCheckbox m_createDBChkBox;
  private LWCheckbox m_saveTemplateChkBox;
  private LWCheckbox m_genScriptsChkBox;

  private LWLabel m_templateNameLabel;
  private LWTextField m_templateName;
  private LWLabel m_templateDescLabel;
  private LWTextField m_templateDesc;

  private LWLabel m_scriptsDestLabel;
  private LWTextField m_scriptsDest;
  private LWButton m_browseButton;

  public CreationOptionPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("CREATION_OPTION_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);
    setHelpTopic("dbcacreation_options");

    ConstrainedMultiLineLabel pageDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("CREATION_OPTION_PAGE_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // Ticked here only as a starting state; initializePage sets all three boxes from the host
    // before the page is shown.
    m_createDBChkBox = new LWCheckbox(rbundle.getString("CREATE_DATABASE"), true);
    m_createDBChkBox.addItemListener(this);
    Layout.AddComponent(m_createDBChkBox, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));

    // Save as template, with its name and description
    m_saveTemplateChkBox = new LWCheckbox(rbundle.getString("SAVE_AS_TEMPLATE"), false);
    m_saveTemplateChkBox.addItemListener(this);
    Layout.AddComponent(m_saveTemplateChkBox, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));

    m_templateNameLabel = new LWLabel(rbundle.getString("TEMPLATE_NAME"));
    Layout.AddComponent(m_templateNameLabel, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_templateName = new LWTextField();
    m_templateNameLabel.setLabelFor(m_templateName);
    Layout.AddComponent(m_templateName, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(5, 10, 0, 10));

    m_templateDescLabel = new LWLabel(rbundle.getString("TEMPLATE_DESC"));
    Layout.AddComponent(m_templateDescLabel, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_templateDesc = new LWTextField();
    m_templateDescLabel.setLabelFor(m_templateDesc);
    Layout.AddComponent(m_templateDesc, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(5, 10, 0, 10));

    // Generate scripts, into a folder
    m_genScriptsChkBox = new LWCheckbox(rbundle.getString("GENERATE_SCRIPTS"), false);
    m_genScriptsChkBox.addItemListener(this);
    Layout.AddComponent(m_genScriptsChkBox, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));

    m_scriptsDestLabel = new LWLabel(rbundle.getString("SCRIPTS_DESTINATION"));
    Layout.AddComponent(m_scriptsDestLabel, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_scriptsDest = new LWTextField();
    m_scriptsDestLabel.setLabelFor(m_scriptsDest);
    Layout.AddComponent(m_scriptsDest, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 1.0, 0.0,
                        new Insets(5, 10, 0, 0));
    m_browseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    m_browseButton.addActionListener(this);
    Layout.AddComponent(m_browseButton, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(5, 5, 0, 10));

    // takes the space left
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * Shows the host's choices: create (the default when nothing is chosen yet), template,
   * scripts, and their name, description and folder.
   */
  protected void initializePage()
  {
    Host host = getHost();
    boolean template = host.isModeSet(Host.TEMPLATE_GEN_MODE);
    boolean scripts = host.isModeSet(Host.SCRIPT_GEN_MODE);
    // A host with no mode chosen yet shows only create ticked. For example, a host with only the
    // template mode set shows create unticked and template ticked.
    boolean create = host.isDBCreationMode() || (!template && !scripts);
    m_createDBChkBox.setState(create);
    m_saveTemplateChkBox.setState(template);
    m_genScriptsChkBox.setState(scripts);

    String name = host.getTemplateName();
    // With no saved template name, the database unique name is offered instead; a null from either
    // source becomes an empty field.
    if (name == null || name.length() == 0)
      name = host.getCommonAttributes().getDBUniqueName();
    m_templateName.setText(name == null ? "" : name);
    m_templateDesc.setText(host.getTemplateDesc() == null ? "" : host.getTemplateDesc());
    m_scriptsDest.setText(host.getScriptsDestination());
    // Called after the states are set directly, so the dependent fields match them without relying
    // on an item event.
    enableFields();
  }

  private void enableFields()
  {
    boolean template = m_saveTemplateChkBox.getState();
    m_templateNameLabel.setEnabled(template);
    m_templateName.setEnabled(template);
    m_templateDescLabel.setEnabled(template);
    m_templateDesc.setEnabled(template);
    boolean scripts = m_genScriptsChkBox.getState();
    m_scriptsDestLabel.setEnabled(scripts);
    m_scriptsDest.setEnabled(scripts);
    m_browseButton.setEnabled(scripts);
  }

  public void itemStateChanged(ItemEvent event)
  {
    enableFields();
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() != m_browseButton)
      return;
    UIHost host = (UIHost) getHost();
    DirectoryDialog dialog = new DirectoryDialog(host.getTopLevelFrame());
    dialog.setCenterOver(host.getTopLevelFrame());
    dialog.setCreateAllowed(true);
    // Walks up from the typed path to its nearest existing folder. For /a/b/new where only /a
    // exists, the dialog opens at /a. An empty field gives a File with no parent, so it ends at
    // the file system root.
    File start = new File(m_scriptsDest.getText().trim());
    while (start != null && !start.isDirectory())
      start = start.getParentFile();
    if (start == null)
      start = new File(File.separator);
    File dir = dialog.runDialog(start);
    // A null result means the dialog was cancelled, so the field keeps its text.
    if (dir != null)
      m_scriptsDest.setText(dir.toString());
  }

  /**
   * At least one choice; a template needs a name (an existing file is replaced only when the user
   * agrees); scripts need a folder and a template without datafiles.
   */
  public boolean validate()
  {
    Host host = getHost();
    ResourceBundle msgs = BackendResource.getBackendResource().getMessageResource();
    boolean create = m_createDBChkBox.getState();
    boolean template = m_saveTemplateChkBox.getState();
    boolean scripts = m_genScriptsChkBox.getState();

    // With nothing ticked Finish would do nothing, so the page refuses to continue.
    if (!create && !template && !scripts)
    {
      host.getMessageHandler().showMessage(msgs.getString("SELECT_ATLEAST_OPTION_BEFORE_FINISH"));
      return false;
    }

    // If the current template cannot be read, the RuntimeException is traced and the template is
    // treated as not a seed.
    boolean seed = false;
    try
    {
      seed = host.getTemplateManager().getCurrentTemplate().isClone();
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
    }

    // The script checks come before any host change, so a failure here leaves the host untouched.
    if (scripts)
    {
      String dest = m_scriptsDest.getText().trim();
      if (dest.length() == 0)
      {
        host.getMessageHandler().showMessage(MessageFormat.format(
          msgs.getString("INVALID_VALUE"), new Object[] { msgs.getString("SCRIPTFILE_DEST") }));
        return false;
      }
      if (seed)
      {
        host.getMessageHandler().showMessage(MessageFormat.format(
          msgs.getString("GENERATE_SCRIPT_NOT_SUPPORTED"),
          new Object[] { host.getTemplateManager().getCurrentTemplate().getName() }));
        return false;
      }
    }

    // Remembered so the host can be put back if the user declines to replace an existing template
    // file.
    String oldName = host.getTemplateName();
    if (template)
    {
      String name = m_templateName.getText().trim();
      if (name.length() == 0)
      {
        host.getMessageHandler().showMessage(msgs.getString("TEMPLATENAME_REQUIRED_MESSAGE"));
        return false;
      }
      boolean wasTemplate = host.isModeSet(Host.TEMPLATE_GEN_MODE);
      host.setTemplateName(name);
      // The file name depends on the mode (a template of a seed template keeps its datafiles).
      host.setMode(Host.TEMPLATE_GEN_MODE, true);
      String file = host.getFullTemplateFileName();
      // The template mode is restored right away, so the host's modes change only in the final
      // writes below.
      host.setMode(Host.TEMPLATE_GEN_MODE, wasTemplate);
      if (file != null && new File(file).exists())
      {
        // When the answer is 5, the old name is restored and the page stays. Any other answer
        // keeps the new name and validation goes on.
        int res = host.getMessageHandler().showMessage(
          MessageFormat.format(msgs.getString("TEMPLATE_FILE_EXISTS"), new Object[] { file }),
          0, 3, 5);
        if (res == 5)
        {
          host.setTemplateName(oldName);
          return false;
        }
      }
      // The description is stored as typed, untrimmed and possibly empty.
      host.setTemplateDesc(m_templateDesc.getText());
    }

    host.setDBCreationMode(create);
    // Clearing both creation modes makes sure neither plain nor seed-based creation runs when
    // create is unticked.
    if (!create)
    {
      host.setMode(Host.CREATION_MODE, false);
      host.setMode(Host.CLONE_DB_CREATION_MODE, false);
    }
    // Written unconditionally, so unticking a box also clears a mode set on an earlier pass.
    host.setMode(Host.TEMPLATE_GEN_MODE, template);
    host.setMode(Host.SCRIPT_GEN_MODE, scripts);
    // The destination is stored only when scripts are generated; otherwise the host keeps its
    // previous value.
    if (scripts)
      host.setScriptsDestination(m_scriptsDest.getText().trim());
    return true;
  }
}
