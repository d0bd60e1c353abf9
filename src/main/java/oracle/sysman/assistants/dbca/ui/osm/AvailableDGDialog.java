/*
 * Modal picker that lists disk groups through a DiskGroupsPanel and hands back the chosen one as
 * an ASM path. OK copies the panel's current selection into m_selection and hides the dialog;
 * Cancel hides it without touching m_selection; Help calls showHelp. Callers read
 * getSelectedDiskGroup once the dialog closes.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;

public class AvailableDGDialog extends BufferedDialogExt implements ActionListener
{
    protected LWButton m_dismissButton;
    protected LWButton m_helpButton;
    private   LWButton m_okButton;

    private DiskGroupsPanel m_diskGroupPanel;
    /**
     * Stays null until OK is pressed; a later Cancel keeps whatever an earlier OK stored.
     */
    private String          m_selection;
    public AvailableDGDialog(Host host)
    {
	super(((UIHost)host).getTopLevelFrame(),true);
	ResourceBundle rbundle = UIResource.getUIResource().getResource();
	setTitle(rbundle.getString("SELECT_FROM_DISKGROUPS"));
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	setLayout(gbl);


	/** Add the disk groups panel */
	m_diskGroupPanel = new DiskGroupsPanel(host,false,true);
	m_diskGroupPanel.setSize(650,200);
	Layout.AddComponent(m_diskGroupPanel,this,gbl,gbc,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,
			    -1,-1,0,1,1.0,1.0,new Insets(5,5,5,5));

	LWComponent   buttonsPanel  = new LWComponent();
	buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
	m_okButton.addActionListener( this);
        m_okButton.setLeftmost(true);
	buttonsPanel.add(m_okButton);

	m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
	m_dismissButton.addActionListener( this );
	buttonsPanel.add(m_dismissButton);

	m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
	m_helpButton.addActionListener( this );
        m_helpButton.setRightmost(true);
	buttonsPanel.add(m_helpButton);
	Layout.AddComponent(buttonsPanel,this,gbl,gbc,GridBagConstraints.NONE,GridBagConstraints.NORTH,
			    -1,-1,0,1,1.0,0.0,new Insets(10,0,0,0));
        m_diskGroupPanel.initialize();
	setSize(650,350);
	WindowUtils.centerWindow(this,getParent());

    }

    public void actionPerformed( ActionEvent event )
    {
	if( event.getSource() == m_okButton )
	{
            // Reads the selection at click time; changes made in the panel afterwards are not
            // picked up.
            m_selection = m_diskGroupPanel.getSelectedDiskGroup();
	    setVisible( false );
	}
	else if( event.getSource() == m_dismissButton )
	{
	    setVisible( false );
	}
	else if( event.getSource() == m_helpButton )
	{
	    showHelp();
	}
    }

    /**
     * Prefixes the name with "+": a selection of "DATA" returns "+DATA". A null, empty or blank
     * selection, including Cancel with no earlier OK, returns null.
     */
    public String getSelectedDiskGroup()
    {
        if (m_selection != null && !m_selection.trim().equals(""))
        {
            return "+" + m_selection;
        }
        else 
        {
            return null;
        }
    }
}
