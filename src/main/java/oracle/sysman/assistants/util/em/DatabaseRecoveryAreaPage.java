/*
 * Builds a wizard page where the user picks the recovery area location and its size in megabytes.
 * onCreatePage lays out a description, the location field with a browse button and the size
 * spinner, and it must run first because it creates the fields the other methods use.
 * initializePage fills those fields from the context's db_recovery_file_dest and
 * db_recovery_file_dest_size parameters. actionPerformed opens a directory chooser at the nearest
 * existing folder. validate checks both values, expands variables, creates a missing folder and
 * writes both parameters back into the shared context.
 */
package oracle.sysman.assistants.util.em;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Frame;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The recovery page of the assistants working on an existing database: the flash recovery area
 * (db_recovery_file_dest) and its size in MB (db_recovery_file_dest_size), which the daily backup
 * of the management console needs. The location may name variables ({ORACLE_BASE}); a folder that
 * doesn't exist is created when the page is left.
 */
public class DatabaseRecoveryAreaPage extends WizardPageExt implements ActionListener
{
  /** The default size of the area: 2 GB. */
  public static final int DEFAULT_SIZE_MB = 2048;

  /**
   * Loaded once per page instance from a resource beside this class, then set as the page image in
   * the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/recovery_area.gif");

  /**
   * Shared with the other pages: it supplies the parameters read and written here, the variable
   * expansion and the message handler.
   */
  private StepContext m_context;
  private LWTextField m_locationEdit;
  private LWButton m_browseButton;
  private SpinnerEditBox m_sizeEdit;

  public DatabaseRecoveryAreaPage(StepContext context)
  {
    m_context = context;
    setImage(IMAGE);
    setLabel(UtilResource.getUtilResource().getStringResource().getString("DATABASE_RECOVERY_AREA_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("recovery_config");
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(
      WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_PAGE_DESC"));
    Layout.AddComponent(desc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    LWLabel locationLabel = new LWLabel(rbundle.getString("RECOVERY_AREA"));
    Layout.AddComponent(locationLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(10, 10, 0, 0));
    m_locationEdit = new LWTextField();
    // Ties the label to the field it names.
    locationLabel.setLabelFor(m_locationEdit);
    Layout.AddComponent(m_locationEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 1.0, 0, new Insets(10, 10, 0, 0));
    m_browseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    // The page itself handles the click, and actionPerformed ignores any other source.
    m_browseButton.addActionListener(this);
    Layout.AddComponent(m_browseButton, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 5, 0, 0));

    LWLabel sizeLabel = new LWLabel(rbundle.getString("RECOVERY_AREA_SIZE"));
    Layout.AddComponent(sizeLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(10, 10, 0, 0));
    m_sizeEdit = new SpinnerEditBox(1, Integer.MAX_VALUE, 256);
    m_sizeEdit.getEditBox().setColumns(8);
    sizeLabel.setLabelFor(m_sizeEdit.getEditBox());
    Layout.AddComponent(m_sizeEdit, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0, 0));

    // An empty label filling both ways, added last, takes up the spare space below the rows.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * Shows the area of the parameters, else {ORACLE_BASE}/flash_recovery_area of 2 GB.
   */
  protected void initializePage()
  {
    InitParamAttributes params = m_context.getInitParamAttributes();
    DBParameter dest = params.getDBParameter("db_recovery_file_dest");
    // A parameter that exists but is not included counts as unset, as does a blank value; both
    // fall back to the default below.
    String location = (dest != null && dest.isInclude()) ? dest.getStringValue() : null;
    // The default keeps the ORACLE_BASE variable in marker form, so it is shown unexpanded and
    // only resolved by resolve and validate.
    if (location == null || location.trim().length() == 0)
      location = CommonAttributes.getVariableWithMarkers(CommonAttributes.ORACLE_BASE_VAR)
                 + CommonAttributes.FILE_SEPARATOR + "flash_recovery_area";
    m_locationEdit.setText(location);

    DBParameter size = params.getDBParameter("db_recovery_file_dest_size");
    // A missing or excluded size gives 0, which selects the default.
    long mb = (size != null && size.isInclude()) ? size.getValueInMB() : 0;
    // Only 1 to Integer.MAX_VALUE - 1 is kept, so the cast never truncates: 4096 shows 4096, while
    // 0 shows 2048.
    m_sizeEdit.setCurrent((int) ((mb > 0 && mb < Integer.MAX_VALUE) ? mb : DEFAULT_SIZE_MB));
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() != m_browseButton)
      return;
    // The dialog takes a Frame owner; this is null when no Frame encloses the page, and then
    // centring is skipped.
    Frame frame = frameOf((Component) getInteractiveArea());
    DirectoryDialog dialog = new DirectoryDialog(frame);
    if (frame != null)
      dialog.setCenterOver(frame);
    // Lets the user make a new folder from inside the dialog.
    dialog.setCreateAllowed(true);
    // The typed text is expanded and then walked up to its nearest existing ancestor, e.g. a
    // missing /u01/app/flash_recovery_area opens at /u01/app. With no existing ancestor the dialog
    // starts at the file-system root.
    File start = new File(resolve(m_locationEdit.getText()));
    while (start != null && !start.isDirectory())
      start = start.getParentFile();
    if (start == null)
      start = new File(File.separator);
    File dir = dialog.runDialog(start);
    // On a null result the field keeps its text.
    if (dir != null)
      m_locationEdit.setText(dir.toString());
  }

  private static Frame frameOf(Component c)
  {
    // Climbs the parent chain, giving null when no Frame encloses the component.
    while (c != null && !(c instanceof Frame))
      c = c.getParent();
    return (Frame) c;
  }

  private String resolve(String text)
  {
    try
    {
      // Any expansion failure is logged, and the trimmed raw text is used instead, so browsing
      // still opens somewhere.
      return m_context.getCommonAttributes().replaceVariables(text.trim());
    }
    catch (Exception e)
    {
      Trace.out(e);
      return text.trim();
    }
  }

  /**
   * Location and size must be given; a folder (not a disk group) that doesn't exist is created.
   * Both go to the initialization parameters.
   */
  public boolean validate()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    String location = m_locationEdit.getText().trim();
    if (location.length() == 0)
    {
      m_context.getMessageHandler().showMessage(MessageFormat.format(
        msgs.getString("INVALID_VALUE"), new Object[] { rbundle.getString("RECOVERY_AREA") }));
      m_locationEdit.requestFocus();
      return false;
    }
    int size;
    try
    {
      size = Integer.parseInt(m_sizeEdit.getEditBox().getText().trim());
    }
    catch (NumberFormatException e)
    {
      // Non-numeric text becomes -1, so the single check below reports it along with zero and
      // negative values.
      size = -1;
    }
    if (size < 1)
    {
      m_context.getMessageHandler().showMessage(MessageFormat.format(
        msgs.getString("INVALID_VALUE"), new Object[] { rbundle.getString("RECOVERY_AREA_SIZE") }));
      return false;
    }

    String folder;
    try
    {
      // Unlike resolve, a failure here stops the page, because the expanded path is what gets
      // stored.
      folder = m_context.getCommonAttributes().replaceVariables(location);
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_context.getMessageHandler().showMessage(MessageFormat.format(
        msgs.getString("INVALID_VALUE"), new Object[] { rbundle.getString("RECOVERY_AREA") }));
      m_locationEdit.requestFocus();
      return false;
    }
    // A value starting with '+' skips the file-system check entirely.
    if (!folder.startsWith("+"))
    {
      File dir = new File(folder);
      // mkdirs also creates missing parents; an existing folder never reaches it.
      if (!dir.isDirectory() && !dir.mkdirs())
      {
        m_context.getMessageHandler().showMessage(MessageFormat.format(
          msgs.getString("DIRECTORY_CREATE_ERROR"), new Object[] { folder }));
        return false;
      }
    }

    InitParamAttributes params = m_context.getInitParamAttributes();
    // Stores the expanded path, not the text with variables.
    params.addParameter("db_recovery_file_dest", folder);
    DBParameter sizeParam = params.addParameter("db_recovery_file_dest_size", "0");
    // The long arithmetic matters: 2048 MB is 2048 * 1024 * 1024 = 2147483648 bytes, one more than
    // Integer.MAX_VALUE.
    sizeParam.setValue((long) size * 1024L * 1024L, true);
    // The unit matches the byte value just stored.
    sizeParam.setUnit(DBParameter.UNIT_BYTES);
    return true;
  }
}
