/*
 * Wizard page that asks whether to back up the database before upgrading and, if so, where to put
 * the backup. onCreatePage builds the controls and registers this page as the listener for both
 * radio buttons and the browse button. initializePage then fills in the default directory and
 * disables the directory controls, so it must run after onCreatePage has created them.
 * itemStateChanged switches those controls on and off as the radio selection changes, and
 * actionPerformed lets the user pick a directory, using getW32Drives for the drive list on
 * Windows. doNext records the choice on the manager's Database and refuses to advance on a blank
 * path or when there is not enough space.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * The page implements both listener interfaces itself, so one instance handles events from all
 * three controls it registers on, and each handler works out which control fired by comparing the
 * event source with the fields.
 */
public class BackupPage extends DBMAWizardPageExt implements ItemListener, ActionListener
{
  /**
   * Banner image, passed to setImage in the constructor.
   */
  private final Image   IMAGE                   =
      ImageUtils.getImageResource(getClass(), "images/database_backup.gif");

  /**
   * Both radio buttons share one LWCheckboxGroup created in onCreatePage, so selecting one clears
   * the other. Both stay null until onCreatePage runs, as do the text field and the button.
   */
  private LWCheckbox    m_backupChoiceNoRadio;   // For making a check box for
                                                  // the choice -
                                                  // NO to Backup
  private LWCheckbox    m_backupChoiceYesRadio;  // For making a check box for
                                                  // the choice -
                                                  // YES to Backup

  private LWTextField   m_backupDirectory;       // The field to enter the name
                                                  // of the destination
                                                  // directory
  private LWButton      m_backupBrowseButton;    // The browse button for
                                                  // selecting the directory

  private ResourceBundle rbundle;

  /**
   * Only sets the banner and the title. The controls are built later in onCreatePage, so every
   * control field is still null after construction.
   */
  public BackupPage()
  {
    super();
    // Kept in a field because actionPerformed needs the dialog title and message strings.
    rbundle = UIResource.getUIResource().getResource();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("BACKUP_PAGE_TITLE"));
  }

  /**
   * Gives the drives present in a win32 system.
   * 
   * @returns the drives present in the system, or null when not on Windows
   *          or when the volume list cannot be obtained.
   */
  public DirectoryDrive[] getW32Drives()
  {
    OsUtils osUtil = OsUtilsBase.getOsUtils();

    if (OsUtilsBase.isWindows())
    {
      try
      {
        // Each volume name becomes a DirectoryDrive with an empty second argument, keeping the
        // same order. For example, a two-entry volume list gives a two-element array.
        String[] volumeList = osUtil.getVolumeList();
        DirectoryDrive[] drives = new DirectoryDrive[volumeList.length];

        for (int i = 0; i < volumeList.length; i++)
          drives[i] = new DirectoryDrive(volumeList[i], "");

        return drives;
      }
      catch (Exception e)
      {
        // Any exception is logged and turned into null. If getVolumeList returns null, reading its
        // length throws and also ends up here.
        Trace.out("Error in obtaining Volume List");
        Trace.out(e);
        return null;
      }
    }
    else
    {
      return null;
    }
  }

  /**
   * Listener ActionListener interface. This Page has only one action
   * associated with it.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();

    // In onCreatePage only the browse button is given this listener, and this check keeps any
    // other source from opening the dialog.
    if (source == m_backupBrowseButton)
    {
      DirectoryDialog dialog = new DirectoryDialog(getUICompManager().m_topFrame,
          rbundle.getString("BACKUP_PAGE_TITLE"));

      dialog.setMessage(rbundle.getString("BACKUP_DIALOG_MSG"));
      dialog.setCenterOver(getUICompManager().m_topFrame);
      // Lets the user create a new directory from inside the dialog, so the backup path does not
      // have to exist beforehand.
      dialog.setCreateAllowed(true);
      DirectoryDrive[] volumes = getW32Drives();
      // When the result is null (not on Windows, or listing the volumes failed), setDrives is
      // skipped and the dialog keeps its own drive list.
      if (volumes != null)
      {
        dialog.setDrives(volumes);
      }
      // The dialog starts from the typed path. An empty entry, a file path or a name that is not
      // an existing directory falls back to File.separator, which on Unix is the file-system root
      // "/".
      File dir = new File(m_backupDirectory.getText());
      if (!dir.isDirectory())
      {
        dir = new File(File.separator);
      }

      // A null result leaves the text field unchanged.
      dir = dialog.runDialog(dir);

      if (dir != null && !dir.equals(""))
      {
        m_backupDirectory.setText(dir.toString());
      } // end if dir returned is not null or empty
    } // end if the event is generated on the browse button
  } // end of actionPerformed

  /**
   * The backup choice radio buttons enable or disable the backup directory
   * field and its browse button.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();

    // The yes choice enables the directory field and the browse button, and the no choice disables
    // them, so their enabled state follows the selected radio button.
    if (source == m_backupChoiceYesRadio)
    {
      m_backupDirectory.setEnabled(true);
      m_backupBrowseButton.setEnabled(true);
    }

    if (source == m_backupChoiceNoRadio)
    {
      m_backupDirectory.setEnabled(false);
      m_backupBrowseButton.setEnabled(false);
    }
  }

  /**
   * Fills in the default backup directory and disables the directory
   * controls until a backup is chosen.
   */

  protected void initializePage()
  {
    // Replaces whatever is in the field with the manager's default each time the page is
    // initialized. The controls start disabled to match the no choice, which onCreatePage selects
    // by default.
    m_backupDirectory.setText(getUICompManager().getDefaultBackupDir());
    m_backupDirectory.setEnabled(false);
    m_backupBrowseButton.setEnabled(false);
  }

  /**
   * Components are added in display order into one GridBagLayout. Every component except the text
   * field is given GridBagConstraints.REMAINDER, which ends its row, so the browse button is the
   * only one that shares a row with another component.
   */
  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    setHelpTopic("choosing_a_database_backup_procedure");
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc1 = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), rbundle.getString("BACKUP_PARA1"));
    Layout.AddComponent(pageDesc1, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    // Empty label that only adds spacing between the description and the question.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.WEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    LWLabel backupLabel = new LWLabel(rbundle.getString("BACKUP_PARA2"));
    Layout.AddComponent(backupLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    LWCheckboxGroup backupOperationGroup = new LWCheckboxGroup();
    // Created selected (third argument true), so a new page defaults to no backup. This matches
    // the disabled directory controls set by initializePage.
    m_backupChoiceNoRadio = new LWCheckbox(rbundle.getString("BACKUP_CHOICE1"),
        backupOperationGroup, true);
    Layout.AddComponent(m_backupChoiceNoRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    // The listener is added after the box is created selected, so that initial state does not
    // trigger itemStateChanged.
    m_backupChoiceNoRadio.addItemListener(this);

    m_backupChoiceYesRadio = new LWCheckbox(rbundle.getString("BACKUP_CHOICE2"),
        backupOperationGroup, false);

    Layout.AddComponent(m_backupChoiceYesRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    m_backupChoiceYesRadio.addItemListener(this);

    ConstrainedMultiLineLabel pageDesc2 = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), rbundle.getString("BACKUP_PARA3"));
    Layout.AddComponent(pageDesc2, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 30, 0, 0));

    LWLabel backupLocationLabel = new LWLabel(rbundle.getString("BACKUP_DIRECTORY_LABEL"));
    Layout.AddComponent(backupLocationLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.WEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 30, 0, 0));

    m_backupDirectory = new LWTextField();
    backupLocationLabel.setLabelFor(m_backupDirectory);
    Layout.AddComponent(m_backupDirectory, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        1, 1, 1.0, 0.0, new Insets(0, 30, 0, 0));

    m_backupBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    m_backupBrowseButton.setLeftmost(true);
    m_backupBrowseButton.setRightmost(true);
    m_backupBrowseButton.addActionListener(this);
    Layout.AddComponent(m_backupBrowseButton, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.WEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 10, 0, 0));
    // Trailing empty label. It is the only component given a nonzero second weight, so it takes up
    // the leftover vertical space and keeps the controls above it at the top.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.WEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 10, 0, 0));

  }

  /**
   * Individual page does the validation it requires by over-ridding this
   * method
   * 
   * @return boolean true if wants to go on to next page, false otherwise
   */
  public boolean doNext()
  {
    // The choice is stored on the manager's Database, and a null backup location is how the
    // no-backup choice is recorded.
    Database database = getUICompManager().getDatabase();
    ResourceBundle m_errBundle = BackendResource.getBackendResource().getMessageResource();

    // Check for the backup
    if (m_backupChoiceYesRadio.getState())
    {
      // A blank or whitespace-only path such as "   " shows an error and keeps the user on the
      // page. Otherwise the untrimmed text is stored.
      if (m_backupDirectory.getText() == null || m_backupDirectory.getText().trim().equals(""))
      {
        getUICompManager().getMessageHandler().showMessage(
            m_errBundle.getString("BACKUPDIR_NOT_CREATED"));
        return false;
      }
      // The location is set before hasSpaceForBackup runs, so it stays on the Database even when
      // that check fails and the page is not left.
      database.setBackupLocation(m_backupDirectory.getText());
      if (!getUICompManager().hasSpaceForBackup())
      {
        return false;
      }
    }
    else
    // User does not want to take a backup.
    {
      // No backup location is needed to be set.
      database.setBackupLocation(null);
    }

    return true;
  } // end of doNext

}
