/*
 * Shows a dialog that collects a text parameter file path and a server parameter file path, then
 * runs a DDL statement through the session that creates one file from the other: in MODE_IMPORT it
 * creates the SPFILE from the PFILE, otherwise the PFILE from the SPFILE. run() builds the
 * components, registers this object as listener on the window and on the OK, Cancel and two Browse
 * buttons, and then shows the dialog. actionPerformed dispatches on the event source: Browse fills
 * the matching field from a file dialog, and OK closes only when the statement succeeds. Closing
 * the window takes the same path as Cancel.
 */
package oracle.sysman.vto.vtoi;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

import org.omg.CORBA.UserException;

public class VtoiIXPortSPFileCmd
	implements ActionListener, WindowListener
{
	/**
	 * Any mode value other than MODE_IMPORT is treated as export by every mode check below.
	 */
	public static final int MODE_IMPORT = 0;
	public static final int MODE_EXPORT = 1;

	private Frame _parent;
	private VdbIDLSession _session;
	private int _mode;
	private BufferedDialog _dlg;
	private PushButton _okButton;
	private PushButton _cancelButton;
	private HelpButton _helpButton;
	private LWTextField _pField;
	private LWTextField _spField;
	private PushButton _pBrowseButton;
	private PushButton _spBrowseButton;

	public VtoiIXPortSPFileCmd(Frame parent, VdbIDLSession session, int mode)
	{
		_parent = parent;
		_session = session;
		_mode = mode;
	}

	/**
	 * _createUI must run before _addListeners because the buttons are null until created, and pack
	 * must run before centering so the dialog size is known. Each call builds a new set of
	 * components.
	 */
	public void run()
	{
		_createUI();
		_addListeners();

		_dlg.pack();
		WindowUtils.centerWindow(_dlg, _parent);

		_pField.requestFocus();
		_dlg.setVisible(true);
	}

	/**
	 * Methods implemented for the WindowListener interface.
	 */

	public void windowOpened(WindowEvent evt)
	{
	}

	public void windowClosed(WindowEvent evt)
	{
		// NOP
	}

	public void windowIconified(WindowEvent evt)
	{
		// NOP
	}

	public void windowDeiconified(WindowEvent evt)
	{
		// NOP
	}

	public void windowActivated(WindowEvent evt)
	{
		// NOP
	}

	public void windowDeactivated(WindowEvent evt)
	{
		// NOP
	}

	/**
	 * A synthetic Cancel event is sent so that closing the window disposes the dialog without
	 * running any SQL.
	 */
	public void windowClosing(WindowEvent evt)
	{
		actionPerformed(
			new ActionEvent(_cancelButton,
			                ActionEvent.ACTION_PERFORMED,
			                "cancel"));
	}

	/**
	 * Methods implemented for the ActionListener interface.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// This stays false for Browse clicks and for a failed OK, so the dialog remains open for
		// another try.
		boolean closeDialog = false;

		if (evt.getSource() == _okButton)
		{
			closeDialog = _handleOk();
		}
		else if (evt.getSource() == _cancelButton)
		{
			closeDialog = true;
		}
		else if (evt.getSource() == _pBrowseButton)
		{
			_handleBrowse(_pField);
		}
		else if (evt.getSource() == _spBrowseButton)
		{
			_handleBrowse(_spField);
		}

		if (closeDialog)
			_close();
	}

	/**
	 * Private methods.
	 */
	private void _createUI()
	{
		oracle.sysman.emSDK.common.nls.MessageBundle bundle;
		String strMsg;

		bundle = MessageBundle.getMessageBundle("Vtoi");
		if (_mode == MODE_IMPORT)
			strMsg = bundle.getMessage("6030");
		else
			strMsg = bundle.getMessage("6031");
		_dlg = new BufferedDialog(_parent, strMsg, false);

		VtxGBPanel panel = new VtxGBPanel();
		_dlg.add("Center", panel);

		strMsg = bundle.getMessage("6032");
		VtxConstrainedMLLabel cmll =
			new VtxConstrainedMLLabel(
				WordWrapper.getTextWrapper(), strMsg);
		cmll.setMinimumPreferred(true);
		// The width argument is 0, the value of GridBagConstraints.REMAINDER, for items that close
		// a row, and 1 for the two text fields, so each field shares its row with its Browse
		// button.
		panel.add(
			cmll,
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0, 0.0,
			10, 10, 0, 10);

		strMsg = bundle.getMessage("6034");
		panel.add(
			new LWLabel(strMsg),
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0, 0.0,
			10, 10, 0, 10);

		_pField = new LWTextField();
		panel.add(
			_pField,
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			1,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0, 0.0,
			0, 10, 0, 0);

		strMsg = bundle.getMessage("6036");
		_pBrowseButton = new PushButton(strMsg);
		panel.add(
			_pBrowseButton,
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			0,
			1,
			GridBagConstraints.NONE,
			GridBagConstraints.WEST,
			0.0, 0.0,
			0, 10, 0, 10);

		strMsg = bundle.getMessage("6035");
		panel.add(
			new LWLabel(strMsg),
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0, 0.0,
			10, 10, 0, 10);

		// Only this last row gets a vertical weight of 1.0, so extra height collects here and the
		// NORTHWEST anchor keeps the field and button at its top.
		_spField = new LWTextField();
		panel.add(
			_spField,
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			1,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.NORTHWEST,
			1.0, 1.0,
			0, 10, 0, 0);

		strMsg = bundle.getMessage("6036");
		_spBrowseButton = new PushButton(strMsg);
		panel.add(
			_spBrowseButton,
			GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
			0,
			1,
			GridBagConstraints.NONE,
			GridBagConstraints.NORTHWEST,
			0.0, 1.0,
			0, 10, 0, 10);

		VtxButtonPanel buttonPanel = new VtxButtonPanel();
		_dlg.add("South", buttonPanel);

		// The OK and Cancel labels come from the shared EmSDK bundle rather than the Vtoi bundle.
		bundle = MessageBundle.getMessageBundle("EmSDK");

		strMsg = bundle.getMessage("3002");
		_okButton = new PushButton(strMsg);
		_okButton.setLeftmost(true);
		buttonPanel.add(_okButton);

		strMsg = bundle.getMessage("3003");
		_cancelButton = new PushButton(strMsg);
		_cancelButton.setRightmost(true);
		// Cancel is the default button, so the default action never runs the DDL.
		_cancelButton.setDefault(true);
		buttonPanel.add(_cancelButton);

		_helpButton = new HelpButton();
		_helpButton.setLeftmost(true);
		_helpButton.setRightmost(true);
		_dlg.setHelpBook("master");
		if (_mode == MODE_IMPORT)
			_dlg.setHelpTopic("VtoiImportSPFileCmd");
		else
			_dlg.setHelpTopic("VtoiExportSPFileCmd");

		buttonPanel.add(_helpButton);
	}

	private void _addListeners()
	{
		_dlg.addWindowListener(this);
		_okButton.addActionListener(this);
		_cancelButton.addActionListener(this);
		_pBrowseButton.addActionListener(this);
		_spBrowseButton.addActionListener(this);
	}

	private void _close()
	{
		_dlg.setVisible(false);
		_dlg.dispose();
	}

	private boolean _handleOk()
	{
		boolean retValue = false;
		VdbSQLItem sql;
		String sqlTemplate;
		String[] substitutionParams;

		// The first %s names the file to create and the second names its source. The array below
		// is filled in that order: for an import with PFILE field "a.ora" and SPFILE field
		// "b.ora", the statement is CREATE SPFILE='b.ora' from PFILE='a.ora'.
		if (_mode == MODE_IMPORT)
			sqlTemplate = "CREATE SPFILE='%s' from PFILE='%s'";
		else
			sqlTemplate = "CREATE PFILE='%s' from SPFILE='%s'";
		sql = new VdbSQLItem("noname", sqlTemplate);
		substitutionParams = new String[2];
		if (_mode == MODE_IMPORT)
		{
			substitutionParams[0] = _spField.getText();
			substitutionParams[1] = _pField.getText();
		}
		else
		{
			substitutionParams[0] = _pField.getText();
			substitutionParams[1] = _spField.getText();
		}
		String strSQL =
			sql.doSubs(new VdbParamList(substitutionParams));

		// Both caught types are held as a UserException, so a single ExceptionAlert branch reports
		// either one. Other exceptions propagate out of actionPerformed.
		UserException exception = null;
		try
		{
			_session.executeDDL(strSQL);
		}
		catch (VdbSQLException sqle)
		{
			exception = sqle;
		}
		catch (VdbLostConnectionException lce)
		{
			exception = lce;
		}

		Alert alert;
		if (exception != null)
		{
			alert = new ExceptionAlert(_parent, exception);
		}
		else
		{
			// retValue becomes true only on this success path, which is the only way OK closes the
			// dialog.
			alert = new AppAlert(_parent, 2, 1);
			oracle.sysman.emSDK.common.nls.MessageBundle
				bundle = MessageBundle.getMessageBundle("Vtoi");
			String strMsg;

			if (_mode == MODE_IMPORT)
				strMsg = bundle.getMessage("6039");
			else
				strMsg = bundle.getMessage("6040");
			alert.setMessage(strMsg);
			retValue = true;
		}
		// The alert is shown for both outcomes and then released.
		alert.runAlert();
		alert.dispose();

		return retValue;
	}

	private void _handleBrowse(LWTextField returnField)
	{
		int fileDialogMode;
		oracle.sysman.emSDK.common.nls.MessageBundle
			bundle = MessageBundle.getMessageBundle("Vtoi");
		String title;
		if (returnField == _pField)
			title = bundle.getMessage("6037");
		else
			title = bundle.getMessage("6038");
		// The source file uses LOAD and the file to be created uses SAVE. On import the PFILE
		// field is the source, and on export the SPFILE field is the source.
		if (_mode == MODE_IMPORT)
		{
			if (returnField == _pField)
				fileDialogMode = FileDialog.LOAD;
			else
				fileDialogMode = FileDialog.SAVE;
		}
		else if (returnField == _spField)
		{
			fileDialogMode = FileDialog.LOAD;
		}
		else
		{
			fileDialogMode = FileDialog.SAVE;
		}
		FileDialog fileDialog =
			new FileDialog(
				_parent,
				title,
				fileDialogMode);

		// An AWT FileDialog is modal, so this blocks until the user picks a file or cancels.
		fileDialog.setVisible(true);

		String file = fileDialog.getFile();
		String dir = fileDialog.getDirectory();

		// getFile returns null on cancel, and in that case the field keeps its previous text.
		if (file != null && !file.equals(""))
			returnField.setText(dir + File.separator + file);
	}
}
