/*
 * A wizard page for turning on a recovery area, with its location and size, and for turning on
 * archive mode. onCreatePage builds the controls. initializePage fills them from the host's
 * InitParamAttributes. The item, action, spin and focus handlers then write edits straight back
 * into the same DBParameter objects. validate checks the entries, writes the final values and
 * marks every later page for re-initialisation. Every field is created in onCreatePage, so that
 * method must run before initializePage or any handler.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Serves as its own item, action and spin-button listener. Each handler picks a control by
 * comparing the event source with these fields, so any new control needs its own branch in the
 * matching handler.
 */
public class DatabaseRecoveryAreaPage extends DBCAWizardPageExt
implements ItemListener, ActionListener, SpinButtonListener
{

	/**
	 * Loaded once per instance and passed to setImage in the constructor.
	 */
	private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/recovery_area.gif");

	private LWCheckbox m_recoveryAreaChkBox;
	private LWButton m_customizeArchiveButton;
	private LWCheckbox m_enableArchiveChkBox;
	private LWCheckbox m_amChkBox;
	private LWCheckbox m_pmChkBox;

	private LWButton m_recoveryFileBrowseButton;
	private LWButton m_variablesButton;
	private LWTextField m_dbRecoveryFileDestEdit;
	/**
	 * Spinner for the size; a current value of -1 makes onRecoveryAreaChanged exclude the size
	 * parameter instead of storing a number.
	 */
	private SpinnerEditBox m_dbRecoveryFileSizeEdit;
	/**
	 * Unit list whose selected item is matched by its text, not its index, when the size
	 * parameter's unit is set.
	 */
	private LWChoice m_dbRecoveryFileSizeUnitChoice;
	private LWLabel m_recoveryAreaLabel;
	private LWLabel m_dbRecoveryAreaSizeLabel;
	private LWLabel m_startTimeLabel;

	private ConstrainedMultiLineLabel m_recoveryAreaDesc;

	/**
	 * Shared by all instances; the unit labels added in onCreatePage and the ones compared in
	 * onRecoveryAreaChanged both come from these same message keys, so the keys must stay in step.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

	/**
	 * Default constructor
	 * Sets up the Page Title
	 */

	public DatabaseRecoveryAreaPage()
	{
		super();

		setImage(IMAGE);

		ResourceBundle rbundle =
			UIResource.getUIResource().getResource();

		// Only the title and image are set here; the controls are not built until onCreatePage.
		setLabel(rbundle.getString("DATABASE_RECOVERY_AREA_TITLE"));
	}
	
	/**
	 * @see DBCAWizardPageExt#onCreatePage()
	 * 
	 */
	protected void onCreatePage() 
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		// Every control is added to this panel through one GridBagLayout and one reused
		// constraints object.
		EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setHelpTopic("dbcarecovery_config");
		contentPanel.setLayout(gbl);

		// Build the Description 
		ConstrainedMultiLineLabel dbCreateFileDestDesc = new ConstrainedMultiLineLabel(
				WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_PAGE_DESC"));
		Layout.AddComponent (dbCreateFileDestDesc, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

		// Use Recovery file dest 
		m_recoveryAreaChkBox = 
			new LWCheckbox(rbundle.getString("RECOVERY_AREA_OPTION"));
		// Toggling this fires itemStateChanged, which greys the area controls and includes or
		// excludes both recovery parameters at once.
		m_recoveryAreaChkBox.addItemListener (this);
		Layout.AddComponent (m_recoveryAreaChkBox, contentPanel, 
				gbl, gbc, 0, 18, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
		

		m_recoveryAreaDesc = new ConstrainedMultiLineLabel(
				WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_AREA_DESC"));
		// Kept in a field so enableDisableRecoveryAreaPanel can grey it together with the location
		// and size controls.
		Layout.AddComponent (m_recoveryAreaDesc, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
		
		// Recovery File Location
		m_recoveryAreaLabel = new LWLabel(rbundle.getString("RECOVERY_AREA"));
		Layout.AddComponent (m_recoveryAreaLabel, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

		m_dbRecoveryFileDestEdit = new LWTextField();
		m_recoveryAreaLabel.setLabelFor(m_dbRecoveryFileDestEdit);
		Layout.AddComponent (m_dbRecoveryFileDestEdit, contentPanel, 
				gbl, gbc, 2, 17, -1, -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

		m_recoveryFileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
		m_recoveryFileBrowseButton.addActionListener (this);
		m_recoveryFileBrowseButton.setLeftmost(true);
		m_recoveryFileBrowseButton.setRightmost(true);

		Layout.AddComponent (m_recoveryFileBrowseButton, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

		// Recovery File Size
		m_dbRecoveryAreaSizeLabel = new LWLabel(rbundle.getString("RECOVERY_AREA_SIZE"));
		Layout.AddComponent (m_dbRecoveryAreaSizeLabel, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

		m_dbRecoveryFileSizeEdit = new SpinnerEditBox();
		m_dbRecoveryAreaSizeLabel.setLabelFor(m_dbRecoveryFileSizeEdit.getEditBox());

		// Each spin writes the new size into the parameter immediately, rather than waiting for
		// validate.
		m_dbRecoveryFileSizeEdit.getSpinButton().addSpinButtonListener(this);
		Layout.AddComponent (m_dbRecoveryFileSizeEdit, contentPanel, 
				gbl, gbc, 2, 17, -1, -1, 1, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

		m_dbRecoveryFileSizeUnitChoice = new LWChoice();
		// The add order fixes the indices: 0 for key 3002, 1 for 3003 and 2 for 3004.
		// initializePage relies on this when it calls select(0) or select(2).
		m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
		m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
		m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
		m_dbRecoveryFileSizeUnitChoice.addItemListener(this);

		Layout.AddComponent (m_dbRecoveryFileSizeUnitChoice, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

//		Archive mode
		m_enableArchiveChkBox = new LWCheckbox(rbundle.getString("ENABLE_ARCHIVE_MODE"));
		m_enableArchiveChkBox.addItemListener (this);

		Layout.AddComponent (m_enableArchiveChkBox, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

		// Enabled only while archive mode is on, both in initializePage and when the archive
		// checkbox changes.
		m_customizeArchiveButton = new LWButton(rbundle.getString("EDIT_ARCHIVE_PARAMETERS"));
		m_customizeArchiveButton.addActionListener (this);
		m_customizeArchiveButton.setLeftmost(true);
		m_customizeArchiveButton.setRightmost(true);

		Layout.AddComponent (m_customizeArchiveButton, contentPanel, 
				gbl, gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

		Layout.AddComponent (new LWLabel(""), contentPanel, 
				gbl, gbc, 1, 18, -1, -1, GridBagConstraints.NONE, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

//		Variables button
		m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
		m_variablesButton.addActionListener(this);
		m_variablesButton.setLeftmost(true);
		m_variablesButton.setRightmost(true);
		Layout.AddComponent(m_variablesButton,contentPanel,gbl,gbc,0,14,
				-1,-1,GridBagConstraints.NONE,1,0.0,0.0,new Insets(0, 0, 0, 0));
		
	}

	protected void initializePage()
	{

		// Copies the current parameter state into the controls; it writes nothing back except the
		// size rescaling below.
		Host host = getHost();

		// Recovery Area
		InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		host.getCommonAttributes();

		DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
		// The location text is set only when the parameter is included; otherwise the field keeps
		// whatever text it already holds.
		if (param.isInclude())
		{
			m_dbRecoveryFileDestEdit.setText(param.getStringValue());
			m_recoveryAreaChkBox.setState(true);
		}
		else
		{
			m_recoveryAreaChkBox.setState(false);
		}
		enableDisableRecoveryAreaPanel(param.isInclude());

		param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");		
		if (param.isInclude())
		{
			// Sizes in units 2 and -1 are rescaled to unit 4, the unit of the third size entry;
			// unit 1 is shown under its own entry. The
			// parameter itself is rewritten, so a later visit finds unit 4 and does not divide
			// again. Integer division truncates: 2048000 in unit 2 becomes 2000, and 3000000
			// becomes 2929.
			if (param.getUnit() == DBParameter.UNIT_KB)
			{
				param.setValue(param.getLongValue()/1024);
				param.setUnit(DBParameter.UNIT_MB);
			}
			else if (param.getUnit() == DBParameter.UNIT_NONE)
			{
				param.setValue(param.getLongValue()/1024/1024);
				param.setUnit(DBParameter.UNIT_MB);
			}
			// Index 2 is the entry for message 3004, which onRecoveryAreaChanged maps to unit 4.
			// This matches the rescaling above. Index 0 maps to unit 1.
			if (param.getUnit() == DBParameter.UNIT_BYTES)
			{
				m_dbRecoveryFileSizeUnitChoice.select(0);
			}
			else
			{
				m_dbRecoveryFileSizeUnitChoice.select(2);
			}
			// After the rescaling this shows the integer value in the unit just selected, e.g.
			// 2000 beside the third entry.
			m_dbRecoveryFileSizeEdit.setCurrent(param.getIntValue());		
		}
		else
		{
			// An excluded size shows as "0", which validate rejects if the area is later switched
			// on, so the user must enter a size.
			m_dbRecoveryFileSizeEdit.getEditBox().setText("0");
		}

		// The checkbox and the customize button both follow the stored archive mode, so the button
		// starts disabled when archive mode is off.
		m_enableArchiveChkBox.setState(initParamAttrib.hasArchiveMode());
		m_customizeArchiveButton.setEnabled(initParamAttrib.hasArchiveMode());
	}

	private void enableDisableRecoveryAreaPanel(boolean enable)
	{
		// The recovery checkbox itself is left enabled so the user can switch the area back on.
		m_recoveryAreaDesc.setEnabled(enable);
		m_recoveryAreaLabel.setEnabled(enable);
		m_dbRecoveryFileDestEdit.setEnabled(enable);
		m_recoveryFileBrowseButton.setEnabled(enable);
		m_dbRecoveryAreaSizeLabel.setEnabled(enable);
		m_dbRecoveryFileSizeEdit.setEnabled(enable);
		m_dbRecoveryFileSizeUnitChoice.setEnabled(enable);
	}

	private void enableDisableArchivePanel(boolean enable)
	{
		m_customizeArchiveButton.setEnabled(enable);
	}

	public void itemStateChanged(ItemEvent event)
	{
		// Looked up on each event, so changes land in whatever attributes object the host
		// currently holds.
		InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
		if (event.getSource() == m_recoveryAreaChkBox)
		{
			enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());
			DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
			// Only this branch sets the two recovery parameters' inclusion back to true; a size of
			// -1 elsewhere only clears it.
			param.setInclude(m_recoveryAreaChkBox.getState());

			param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
			param.setInclude(m_recoveryAreaChkBox.getState());
		}

		else if (event.getSource() == m_enableArchiveChkBox)
		{
			enableDisableArchivePanel(m_enableArchiveChkBox.getState());
			// Archive mode is stored at once; validate later sets it again from the checkbox.
			initParamAttrib.setArchiveMode(m_enableArchiveChkBox.getState());
		}
		else if (event.getSource() == m_dbRecoveryFileSizeUnitChoice) 
		{
			// Changing the unit rewrites both value and unit from the spinner, so the number is
			// reinterpreted rather than converted.
			onRecoveryAreaChanged();
		}

	}

	public void actionPerformed(ActionEvent event) {

		if (event.getSource() == m_variablesButton)
		{
			// The dialog comes from a lookup on the host and its list is refreshed before each
			// showing.
			VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
			variablesDialog.setVariablesList();
			variablesDialog.show();
		}
		else if (event.getSource() == m_recoveryFileBrowseButton)
		{
			// The location parameter changes only when a location was actually chosen; a cancelled
			// dialog leaves it unchanged.
			if (invokeFileDialog(m_dbRecoveryFileDestEdit))
			{
				onRecoveryFileChanged();
			}
		}
		else if (event.getSource() == m_customizeArchiveButton)
		{
			// Opened with the host and true; its edits are not read back by this page.
			MultiplexOMFLocationsDialog multiDialog = new MultiplexOMFLocationsDialog(getHost(), true);
			multiDialog.show();
		}
	}

	public void spinButtonSpinning(SpinButtonEvent event)
	{
		// Only spins from the size spinner are handled; other spin sources are ignored.
		if (event.getSource() == m_dbRecoveryFileSizeEdit.getSpinButton())
		{
			onRecoveryAreaChanged();
		}
	}

	public void focusGained(FocusEvent event)
	{
	}

	/*
     check to see if the value of a text field has been
     changed by the user.
	 */
	public void focusLost(FocusEvent event)
	{
		// Leaving the location field stores its raw text; leaving the size box stores the
		// spinner's current value and unit.
		if (event.getComponent() == m_dbRecoveryFileDestEdit)
		{
			onRecoveryFileChanged();
		}

		else if (event.getComponent() == m_dbRecoveryFileSizeEdit.getEditBox())
		{
			onRecoveryAreaChanged();
		}
	}

	/**
	 * Handle the EWT framework invocation of the file dialog
	 * 
	 * @param textField The UI component to place the result in
	 */
	private boolean invokeFileDialog(LWTextField textField) {

		String dest = null;

		UIHost host = (UIHost)getHost();
		// ASM storage picks a disk group from a list; any other storage type browses the file
		// system.
		if (host.getStorageType() == StepContext.ASM_STORAGE)
		{
			AvailableDGDialog avlDG = new AvailableDGDialog(host);
			avlDG.show();
			// A null selection leaves dest null, so the method returns false and the field is
			// untouched.
			dest = avlDG.getSelectedDiskGroup();
		}

		else
		{
			DirectoryDialog dialog = new DirectoryDialog(host.getTopLevelFrame());
			dialog.setCenterOver(host.getTopLevelFrame());
			dialog.setCreateAllowed(true);
			
			// Drives are set only on Windows and only when listing the volumes succeeded;
			// otherwise the dialog's own defaults apply.
			DirectoryDrive[] volumes = getW32Drives();
			if (volumes != null)
			{
				dialog.setDrives(volumes);
			}
			Trace.out("after setDrives");

			String initPath = textField.getText();

			// An empty or blank field starts browsing from the Oracle base instead.
			if (initPath == null || initPath.trim().length() == 0)
			{
				initPath =  host.getCommonAttributes().getOracleBase();
			}
			
			try 
			{
				// If variable replacement fails, the exception is traced and the unexpanded path
				// is used.
				initPath = host.getCommonAttributes().replaceVariables(initPath);
			}
			catch (Exception e)
			{
				Trace.out(e);
			}

			File dir = new File(initPath);
			// A start path that is not an existing directory falls back to the file system root,
			// e.g. a location that has not been created yet.
			if (!dir.isDirectory())
			{
				dir = new File(File.separator);
			}

			Trace.out("Before runDialog");
			// Returns the chosen directory, or null when the dialog yields none.
			dir = dialog.runDialog(dir);

			if (dir != null && !dir.equals(""))
			{
				dest = dir.toString();
			}
		}

		// Only a non-null destination is written into the field and reported as a change.
		if (dest != null) 
		{
			textField.setText(dest);
			return true;
		}
		else
		{
			return false;
		}
	}

	private void onRecoveryAreaChanged()
	{
		InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();

		DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
		// A spinner value of -1 drops the size parameter, and the unit list is then ignored.
		if (m_dbRecoveryFileSizeEdit.getCurrent() == -1)
		{
			param.setInclude(false);
		}
		else
		{
			param.setValue(m_dbRecoveryFileSizeEdit.getCurrent());
			// If the selected text matches none of the three messages, only the value changes and
			// the previous unit stays.
			if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
			{
				param.setUnit(DBParameter.UNIT_BYTES);
			}
			else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
			{
				param.setUnit(DBParameter.UNIT_KB);
			}
			else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
			{
				param.setUnit(DBParameter.UNIT_MB);
			}
		}
	}

	private void onRecoveryFileChanged()
	{
		InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();

		DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
		// Stores the raw field text with no trimming or checks; emptiness is caught later by
		// validate.
		param.setValue(m_dbRecoveryFileDestEdit.getText());
	}

	public DirectoryDrive[] getW32Drives()
	{
		OsUtils osUtil = OsUtilsBase.getOsUtils();
		// Returns null on other platforms, and also when getting the volume list throws.
		if (OsUtilsBase.isWindows())
		{
			try
			{
				String[] volumeList = osUtil.getVolumeList();
				DirectoryDrive[] drives = new DirectoryDrive[volumeList.length];

				for (int i=0; i<volumeList.length; i++)
				{
					// Each volume name becomes a drive with an empty second argument.
					drives[i] = new DirectoryDrive(volumeList[i], "");
				}

				return drives;
			}
			catch (Exception e)
			{
				Trace.out("Error in obtaining Volume List");
				Trace.out(e);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Validate the page.
	 * 
	 * @return true if OK, false otherwise
	 */
	public boolean validate()
	{
		boolean bArchiveSet;
		// Cast to UIHost for the message handler and the cluster check.
		UIHost host = (UIHost)getHost();
		InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
		DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
		DBParameter recoverySizeParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
		
		ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
		ResourceBundle ubundle = UIResource.getUIResource().getResource();
		String[] value = new String[1];
		
		// With the area on, location and size are checked in order; the first failure shows one
		// message and stops.
		if (m_recoveryAreaChkBox.getState())
		{
			// Recovery File Dest
			if (m_dbRecoveryFileDestEdit.getText() == null ||
					m_dbRecoveryFileDestEdit.getText().equals(""))
			{
				// Invalid Location
				value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
				// The message names the location field through the INVALID_VALUE pattern.
				host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), value), 2);
				return false;
			}

			// Recovery File Size 
			if (m_dbRecoveryFileSizeEdit.getEditBox().getText() == null ||
					m_dbRecoveryFileSizeEdit.getEditBox().getText().equals("") ||
					new Long(m_dbRecoveryFileSizeEdit.getEditBox().getText()) < 1)
			{
				// Invalid Size
				value[0] = ubundle.getString("DB_RECOVERY_FILE_SIZE_LABEL");
				// The size text must parse as a number of at least 1, so both the "0" placeholder
				// and a blank box fail here.
				host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), value), 2);
				return false;
			}

			// In a cluster, a location not starting with "+" is checked as shared across the
			// nodes; any exception from that check is shown and fails validation.
			if (host.isOPS())
			{
				try
				{
					String dir = host.getCommonAttributes().replaceVariables(m_dbRecoveryFileDestEdit.getText());
					if (!dir.startsWith("+"))
					{
						String[] folders = {dir};

						boolean shared = ClusterUtils.isShared(folders,
								host.getCommonAttributes().getOPSAttributes().getNodeNames());
						Trace.out("bShared=" + shared);
					}
				}
				catch (Exception e)
				{
					Trace.out(e);
					host.getMessageHandler().showMessage(e.getMessage(), 2);
					return false;
				}
			}

			// Set it in the initparamsAttributes object
			recoveryParam.setValue(m_dbRecoveryFileDestEdit.getText());
			// Writes the spinner value and unit into the size parameter, the same path the spinner
			// and unit list use.
			onRecoveryAreaChanged();
		}
		else
		{
			// Check for AUTOMATIC BACKUP
			if (host.getCommonAttributes().isEMConfigSelected() &&
					host.getCommonAttributes().isAutomaticBackupSelected())
			{
				int result;
				// Reached only when the area is off while enterprise manager configuration and
				// automatic backup are both selected.
				result = host.getMessageHandler().showMessage(
						rbundle.getString("DISABLE_BACKUP_QUESTION") + " " + rbundle.getString("DISABLE_BACKUP_QUESTION2"), 1,
						3, 5);
				// A result of 5 keeps the user on this page with nothing changed.
				if (result == 5)
				{
					return false;
				}
				// Going on without a recovery area turns automatic backup off.
				host.getCommonAttributes().setAutomaticBackupSelected(false);
			}
			// Drop the recovery area from the init parameters
			recoveryParam.setInclude(false);
			// Both recovery parameters and archive mode are cleared before the checkbox state is
			// applied below.
			recoverySizeParam.setInclude(false);
			initParamAttrib.setArchiveMode(false);
		}

		// The final archive mode always comes from the checkbox, whichever branch ran above.
		initParamAttrib.setArchiveMode(m_enableArchiveChkBox.getState());
		if (m_enableArchiveChkBox.getState() && !m_recoveryAreaChkBox.getState()) // There's no recovery area set, but archive mode is checked
		{
			bArchiveSet = false; // Assume no log archive dest set
			// Check for Archive dests.
			for (int i=0; i<initParamAttrib.m_nTotalArchiveDests; i++)
			{
				// Checks destinations 0 up to m_nTotalArchiveDests minus 1; one counts when it
				// exists, is included and is not commented out.
				DBParameter param = initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(i));
				if (param!=null && param.isInclude() && !param.isCommented())
				{
					bArchiveSet = true;
					break;
				}
			}

			if (!bArchiveSet) // Neither a recovery area nor an archive destination is set
			{
				// Archive mode with no recovery area and no usable archive destination is refused.
				host.getMessageHandler().showMessage(rbundle.getString("NO_ARCHIVE_DEST_SET"), 2);
				return false;
			}
		}

		WizardExt wizard = getWizard();
		int pageCnt = wizard.getPageCount();
		// Every page after this one is flagged to re-initialise, so they pick up the changed
		// parameters when shown.
		for (int i=wizard.getCurrentPageIndex()+1; i < pageCnt; i++)
		{
			((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
		}

		// The page passes only after all checks hold and the parameters have been written.
		return true;
	}

}
