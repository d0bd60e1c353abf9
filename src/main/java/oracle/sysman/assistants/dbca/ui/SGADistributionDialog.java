/*
 * Shows a modal, read-only summary of memory figures taken from a MemParams: SGA, PGA, a fixed
 * process size of 40 and their total. The constructor sizes the dialog and lets onCreate lay out
 * one three-column row per figure (caption, value, unit), plus a separator line and a Close
 * button. It then centers the dialog on the parent and binds Escape to Close. Callers show it with
 * showDialog, and the Close button disposes it.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.LinePainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class SGADistributionDialog extends BufferedDialogExt  implements ActionListener
{
	/**
	 * Shared by all instances; only message "3004" is read from it, as the unit label placed after
	 * every value.
	 */
	private static MessageBundle m_msgBundle = 
		new MessageBundle("Vtog");

	private LWButton m_closeButton;

	public SGADistributionDialog(Frame parent, MemParams params)
	{		
		super(parent, true);
		this.setSize(350, 200);
		onCreate(params);
		WindowUtils.centerWindow(this, parent);		

		// Needs m_closeButton, so it must follow onCreate.
		addEscapeListener(this, m_closeButton);
        MnemonicUtils.processMnemonic(this);
	}

	/**
	 *	Add escape listener to close the "this" dialog.
	 *	@param dialog The dialog associated with the escape listener
	 *	@param button the button which is called when escape is pressed.
	 */
	protected void addEscapeListener(BufferedDialog dialog, PushButton button)
	{
		if(dialog==null || button==null)
		{
			return;
		}
	
		dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
	}
	 

	/**
	 * The rows are laid out on the grid in order, and the label that ends each row with REMAINDER
	 * makes the next label start a new row.
	 */
	private void onCreate(MemParams params)
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setLayout(gbl);

		this.setTitle(rbundle.getString("SGA_DIST_DLG_TITLE"));

		LWLabel sgaLabel = new LWLabel(rbundle.getString("SGA"));
		Layout.AddComponent(sgaLabel, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));		


		long sga = 0;

		// A value of -1 marks an unset size and shows as 0. Any other value is divided by 1048576
		// with truncation, so 268435456 becomes 256 and 1572864 becomes 1.
		if(params.sga!=-1)
		{
			sga = params.sga/1048576L;
		}

		LWLabel sgaText = new LWLabel(Long.toString(sga), 2);
		Layout.AddComponent(sgaText, this, gbl, gbc, 
									 GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));

		LWLabel sgaUnit = new LWLabel(m_msgBundle.getMessage("3004",false));
		// REMAINDER ends the grid row, so each caption, value and unit triple forms one line.
		Layout.AddComponent(sgaUnit, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 1.0, 0, new Insets(10, 10, 0, 0));

		LWLabel pgaLabel = new LWLabel(rbundle.getString("PGA"));
		Layout.AddComponent(pgaLabel, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));		

		long pga = 0;
		if(params.pga!=-1)
		{
			pga = params.pga/1048576L;
		}

		LWLabel pgaText = new LWLabel(Long.toString(pga), 2);
		Layout.AddComponent(pgaText, this, gbl, gbc, 
									 GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));

		LWLabel pgaUnit = new LWLabel(m_msgBundle.getMessage("3004",false));
		Layout.AddComponent(pgaUnit, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 1.0, 0, new Insets(10, 10, 0, 0));		
		

		LWLabel processLabel = new LWLabel(rbundle.getString("ORACLE_PROCESS_SIZE"));
		Layout.AddComponent(processLabel, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));		

		//Fixed Oracle process size, shown in MB
		LWLabel processText = new LWLabel(Integer.toString(40), 2);
		Layout.AddComponent(processText, this, gbl, gbc, 
									 GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));

		LWLabel processUnit = new LWLabel(m_msgBundle.getMessage("3004",false));
		Layout.AddComponent(processUnit, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 1.0, 0, new Insets(10, 10, 0, 0));		

		EwtComponent line = new EwtComponent();
		line.setFill(new LinePainter(true, true));

		// The separator spans the whole row, between the three figures and the total.
		Layout.AddComponent(line, this, gbl, gbc, 
									 GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 1.0, 0, new Insets(10, 10, 0, 10));

		LWLabel totalMemoryLabel = new LWLabel(rbundle.getString("TOTAL_MEM"));
		Layout.AddComponent(totalMemoryLabel, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));		

		
		// Adds the same fixed 40 shown in the process row; for example SGA 256 and PGA 32 give
		// 328.
		long totalMemory = sga + pga +40;

		LWLabel totalMemoryText = new LWLabel(Long.toString(totalMemory), 2);
		Layout.AddComponent(totalMemoryText, this, gbl, gbc, 
									 GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 
									 1, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));

		LWLabel totalMemoryUnit = new LWLabel(m_msgBundle.getMessage("3004",false));
		Layout.AddComponent(totalMemoryUnit, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 0.0, 0, new Insets(10, 10, 0, 0));

		m_closeButton = new LWButton(rbundle.getString("CLOSE_BUTTON"));
		m_closeButton.addActionListener(this);
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.add(m_closeButton);

		// Anchored SOUTH, so the Close button sits below all the rows.
		Layout.AddComponent(buttonBar, this, gbl, gbc, 
									 GridBagConstraints.NONE, GridBagConstraints.SOUTH, -1, -1, 
									 GridBagConstraints.REMAINDER, 1, 
									 1.0, 0, new Insets(20, 10, 10, 0));

	}

	public void showDialog()
	{
		// The dialog is modal, so this call blocks until the dialog is closed.
		this.setVisible(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource()==m_closeButton)
		{
			// Disposes the dialog rather than only hiding it, which releases its native window
			// resources.
			this.dispose();
		}
	}

}
