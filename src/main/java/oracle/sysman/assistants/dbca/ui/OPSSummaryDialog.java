/*
 * Shows a modal dialog that lists what the assistant is about to do (summary mode) or shows
 * template details (template mode), and records whether the user confirmed. The constructor sets
 * the title from the mode, builds the widgets in createPage, and then starts a background thread
 * (run) that fetches the HTML summary from the host. Once fetched, run swaps the "loading"
 * placeholder in m_documentPanel for a browser panel. OK and Cancel set m_bStatus and dispose the
 * dialog, and Save copies the fetched HTML text to a file the user picks. Callers read getStatus
 * once the dialog has closed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vtx.VtxWindowsUtil;

//-----------------------------------------------------------------------------------------------
// OPSSummaryDialog provides confirmation
//-----------------------------------------------------------------------------------------------
public class OPSSummaryDialog extends BufferedDialogExt implements ActionListener, Runnable 
{
	/**
	 * Source of the parent frame, mode flags, summary operations, HTML summary, help provider and
	 * message handler.
	 */
	private UIHost				m_host;
	/**
	 * The default 300x200 size grows to 600x600 in createPage when an HTML summary exists;
	 * setVisible applies it.
	 */
	private int					m_height		= 200;
	private int					m_width			= 300;
	/**
	 * Stays false unless the OK button is pressed; Cancel sets it back to false.
	 */
	private boolean				m_bStatus		= false;
	private PushButton			m_save_button;
	private PushButton			m_ok_button;
	private PushButton			m_cancel_button;
	private PushButton			m_help_button;
	/**
	 * Localized strings for titles, labels and button captions.
	 */
	private ResourceBundle		m_rbundle		= UIResource.getUIResource().getResource();
	private	ConstrainedMultiLineLabel m_pageDesc;

	// mode for dialog
	private int                 m_displayMode;
	/**
	 * Summary mode adds the description and operation labels, labels the first button OK and shows
	 * a Cancel button.
	 */
	public final static int     SHOW_SUMMARY      = 0;
	/**
	 * Template mode uses the details title and a Dismiss button, and has no Cancel button in the
	 * bar.
	 */
	public final static int     SHOW_TEMPLATE     = 1; 

    // HTML Summary dialog
    private boolean             m_hasHtmlSummary;
    /**
     * Created on the loader thread only when the host returns non-null HTML, so it can still be
     * null when the dialog closes.
     */
    private IceBrowserComponent m_iceBrowser;
    /**
     * Holds the loading message until run replaces it with the browser panel.
     */
    private EwtComponent        m_documentPanel;
    /**
     * Filled in by run; Save writes nothing while it is still null.
     */
    private String              m_htmlSummary;
    /**
     * Viewport name passed to the browser component.
     */
    public static final String  DBCA_VIEWPORT                = "DBCA_VIEWPORT";
    

	/*
	 * Constructor for OPSSummaryDialog  
	 *
	 */
	public OPSSummaryDialog (UIHost host, int mode)
	{
		// The true argument makes the dialog modal over the host's top-level frame.
		super(host.getTopLevelFrame(), true); // modal
		m_host    = host;
        m_displayMode = mode;
        // Read before createPage because both createPage and run branch on it.
        m_hasHtmlSummary = m_host.hasHtmlSummary();

        // Any mode other than SHOW_TEMPLATE gets the summary title.
        if (mode == SHOW_TEMPLATE) {
            this.setTitle(m_rbundle.getString("OPS_DETAILS_TITLE"));
        }
        else {
            this.setTitle(m_rbundle.getString("OPS_SUMMARY_TITLE"));
        }
		// The page is built before the loader thread starts, so m_documentPanel is assigned
		// before run() reaches it.
		createPage();

        // Load the HTML summary in the background
        new Thread(this).start();

		// Must follow createPage, which creates m_cancel_button; Escape is tied to that button
		// even in template mode, where it is not placed in the bar.
		addEscapeListener(this,m_cancel_button);

		MnemonicUtils.processMnemonic(this);
	}

	/* 
	 * Implement escape key listening to button.
	 */
	protected void addEscapeListener(BufferedDialog dialog,PushButton btn)
	{
		// With a null dialog or button, no listener is added.
		if ((dialog != null) && (btn != null))
		{  
			//escape
			dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,btn));
		}
	}

	
	/*
	 * setVisible()
	 */
	public void setVisible(boolean b)
	{
		// A false argument is ignored here, so the dialog goes away through dispose in
		// actionPerformed.
		if (b)
		{  
			// The size is set at show time so that the 600x600 chosen in createPage takes effect.
			setSize(m_width, m_height);
			WindowUtils.centerWindow (this, m_host.getTopLevelFrame());
			super.setVisible(b);
		}
	}

	
	/* 
	 * Create panel 
	 */
	private void createPage()
	{
		BackendResource.getBackendResource().getStringResource();

		setLayout(new BorderLayout());

		// setup help
		setHelpProvider(m_host.getHelpProvider());
		// Help topic used when the Help button calls showHelp.
		setHelpTopic("summary");
		
		EwtComponent			contentPanel		= new EwtComponent();
		GridBagLayout			gbl					= new GridBagLayout();
		GridBagConstraints		gbc					= new GridBagConstraints();
		contentPanel.setLayout(gbl);

        // Template mode skips the description and the operation list.
        if (m_displayMode == SHOW_SUMMARY)
        {
            // Setup the description label for the dialog
            String descString = null;

            // The first mode that is set picks the text; if none of these modes is set, descString
            // stays null.
            if (m_host.isModeSet(Host.CREATION_MODE))
            {
                descString = m_rbundle.getString("OPS_SUMMARY_DESC");
            }

            // Add instance specific dialog
            else if (m_host.isModeSet(Host.ADD_INSTANCE_MODE))
            {
                descString = m_rbundle.getString("ADD_INSTANCE_SUMMARY_DESC");
            }

            // Delete instance specific dialog
            else if (m_host.isModeSet(Host.DELETE_INSTANCE_MODE))
            {
                descString = m_rbundle.getString("DELETE_INSTANCE_SUMMARY_DESC");
            }

            // Delete database specific dialog
            else if (m_host.isModeSet(Host.DELETE_DATABASE_MODE))
            {
                descString = m_rbundle.getString("DELETE_DATABASE_SUMMARY_DESC");
            }

            // Template management specific dialog
            else if (m_host.isModeSet(Host.TEMPLATE_GEN_MODE))
            {
                descString = m_rbundle.getString("SUMMARY_TEMPLATE_DESC");
            }
            
            ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), descString);
            Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTH, -1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,10));

            // Description of the operations to be performed
            String[] operations = m_host.getSummaryOperations();
            
            // One wrapped label per operation, indented 20 pixels on the left against 10 for the
            // description; an empty array adds none.
            for (int i = 0; i < operations.length; i++)
            {
                ConstrainedMultiLineLabel opearationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), operations[i]);
                Layout.AddComponent(opearationDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTH, -1, -1, 0, 1, 1.0, 0, new Insets(0,20,0,10));
            }
        }

        // Let the HTML summary reside in the middle
        if (m_hasHtmlSummary)
        {
            // A browser view needs more room than the plain label layout.
            m_height = 600;
            m_width  = 600;
            
            m_documentPanel = new EwtComponent();
            m_documentPanel.setLayout(new BorderLayout());
            // Placeholder text shown while the loader thread fetches the HTML.
            m_documentPanel.add(BorderLayout.CENTER, new LWLabel(m_rbundle.getString("TEMPLATE_LOAD_MSG"), 3));
            
            // The document panel takes the middle of the content area.
            Layout.AddComponent(m_documentPanel, contentPanel, gbl, gbc, 1, GridBagConstraints.CENTER, -1, -1, 0, 1, 1.0, 1.0, new Insets(0,10,10,10));
        }
        else
        {
            // Dummy components used to take up the space in the middle
            Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.CENTER, -1, -1, 0, 1, 1.0, 1.0, new Insets(0,0,0,0));
        }
                
		// Content goes in the center and the buttons go south.
		add("Center", contentPanel);

		// Create button panel
		EwtComponent			buttonPanel		= new EwtComponent();
		GridBagLayout			gbl1			= new GridBagLayout();
		GridBagConstraints		gbc1			= new GridBagConstraints();
		buttonPanel.setLayout(gbl1);
					
        // Save
        m_save_button       = new PushButton (m_rbundle.getString("SAVE_SUMMARY"));
        // The Save button always has a listener, but it only appears in the bar when an HTML
        // summary exists.
        m_save_button.addActionListener(this);

        ButtonBar saveBar = new ButtonBar();
        saveBar.add(m_save_button);

        if (m_hasHtmlSummary)
        {
            Layout.AddComponent(saveBar, buttonPanel, gbl1, gbc1, 0, GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 1.0, 0, new Insets(10,10,10,0));	
        }

		// Ok / Close
        if (m_displayMode == SHOW_SUMMARY)
		{
			// Summary mode asks for confirmation, so the button reads OK.
			m_ok_button			= new PushButton (m_rbundle.getString("OK_BUTTON"));
		}
		else
		{
			// Template mode only displays details, so the button reads Dismiss.
			m_ok_button			= new PushButton (m_rbundle.getString("DISMISS_BUTTON"));
		}
        
        // Cancel
		m_cancel_button		= new PushButton (m_rbundle.getString("CANCEL_BUTTON"));
        
        // Help
		m_help_button		= new PushButton (m_rbundle.getString("HELP_BUTTON"));
				        
		// Listen on button
		m_ok_button.addActionListener  (this);
		m_cancel_button.addActionListener (this);
		m_help_button.addActionListener (this);

		// layout the buttons using ButtonBar
        // OK & Cancel buttons
		ButtonBar okCancelBtnBar = new ButtonBar();
		okCancelBtnBar.add(m_ok_button);

        // Only summary mode offers a choice, so Cancel is added only there.
        if (m_displayMode == SHOW_SUMMARY)
        {    
        	okCancelBtnBar.add(m_cancel_button);
        }
        
        // Help button
        ButtonBar helpBtnBar = new ButtonBar();
        helpBtnBar.add(m_help_button);

        // Create the bottom button bar
        ButtonBar bottomBtnBar = new ButtonBar();
        // The OK/Cancel group comes first, followed by the Help group.
        bottomBtnBar.add(okCancelBtnBar);
        bottomBtnBar.add(helpBtnBar);
        
        // Add to button panel
        Layout.AddComponent(bottomBtnBar, buttonPanel, gbl1, gbc1, 0, GridBagConstraints.CENTER, -1, -1, 1, 1, 1.0, 0, new Insets(0,10,10,0));
		
		add("South",buttonPanel);
	}


	/*
	 * Get status code 
	 *
	 */
	public boolean getStatus ()
	{
		// True only after OK was pressed; the value is meaningful once the dialog is closed.
		return m_bStatus;
	}

	
	/* 
	 * handle events
	 */
	public void actionPerformed (ActionEvent event)
	{
        Object object = event.getSource();

        if (object == m_ok_button)
        {
            // Status is set before dispose so that a caller waiting on the modal dialog sees it.
            m_bStatus = true;
            dispose();

            // Dispose the browser
            if (m_iceBrowser != null)
            {
                // The browser exists only if the loader thread has already built it.
                m_iceBrowser.dispose();
            }
        }
        else if (object == m_cancel_button)
        {
            m_bStatus = false;
            dispose();

            // Dispose the browser
            if (m_iceBrowser != null)
            {
                m_iceBrowser.dispose();
            }
        }
        else if (event.getSource() == m_help_button)
        {
            showHelp();
        }
        else if (event.getSource() == m_save_button)
        {
            // A modal AWT save dialog; getFile returns null if the user cancels it.
            FileDialog fileDlg = new FileDialog(m_host.getTopLevelFrame(), m_save_button.getLabel(), FileDialog.SAVE);
            fileDlg.setVisible(true);

            // Write the content to the file specified
            String fileName = fileDlg.getFile();
            String dir = fileDlg.getDirectory();
            
            Trace.out("OPSSummaryDialog: dir = " + dir + ", fileName = " + fileName);
            
            // Nothing is written if the user cancelled or the HTML has not been loaded yet.
            if (fileName != null && m_htmlSummary != null)
            {
                Trace.out("OPSSummaryDialog: fileName is not null");
                Reader reader = null;
                BufferedWriter writer = null;
                
                try
                {
			        reader = new StringReader(m_htmlSummary);
                    // FileWriter replaces any existing file at the chosen path.
                    writer = new BufferedWriter(new FileWriter(dir + fileName));
                    
                    int len;
                    // Copies in 1024-character chunks; for example, 2500 characters are read as
                    // 1024, 1024 and 452, then read returns -1.
                    char [] buf = new char[1024];

                    while ((len = reader.read(buf, 0, buf.length)) != -1)
                    {
                        writer.write(buf, 0, len);
                    }
                    writer.flush();
                }
                
                catch (IOException ioe)
                {
                    // write errors are reported to the user
                    m_host.getMessageHandler().showMessage(ioe.getMessage());
                }
                finally
                {
                    // Each close is tried separately and its errors are swallowed, so a failing
                    // reader close does not skip the writer close.
                    if (reader != null)
                        try
                        {
                            reader.close();
                        }
                        catch (Exception e)
                        {
                        }
                    if (writer != null)
                        try
                        {
                            writer.close();
                        }
                        catch (Exception e)
                        {
                        }
                }
            }
        }
    }

    // HTML Summary dialog implementation
    public void run()
    {
        // Without an HTML summary the thread ends at once, and createPage added no placeholder.
        if (!m_hasHtmlSummary)
            return;
        
        // Wait cursor while the host builds the summary, which may take time.
        VtxWindowsUtil.setCursor (Cursor.WAIT_CURSOR, this);
        
        // The display mode tells the host whether to build a summary or template details.
        m_htmlSummary = m_host.getHtmlSummary(m_displayMode);
        
        // A null result leaves the loading message in place.
        if (m_htmlSummary != null)
        {
            m_iceBrowser = new IceBrowserComponent(DBCA_VIEWPORT);

            // The browser is filled off the event thread; only the change to the visible component
            // tree is queued to the event thread.
            m_iceBrowser.htmlAppend(m_htmlSummary);

            // Add the HTML page component into the dialog and remove the wait message label,
            // on the AWT event thread
            java.awt.EventQueue.invokeLater(new Runnable()
            {
                public void run()
                {
                    // Removes the loading label before adding the browser panel; validate then
                    // lays out the dialog again.
                    m_documentPanel.removeAll();
                    m_documentPanel.add(BorderLayout.CENTER, m_iceBrowser.getICEBrowserPanel());

                    validate();
                }
            });
        }
        
        // May run before the queued swap has happened.
        VtxWindowsUtil.setCursor (Cursor.DEFAULT_CURSOR, this);
    }

    //for testing only !!
    public static void main(String [] args)
    {
        // Standalone launcher; args[0] is passed as the host's first argument, so running with no
        // arguments throws ArrayIndexOutOfBoundsException.
        CommandLineArguments cmdArgs  = new CommandLineArguments(args);

        UIHost host = new InteractiveHost(args[0], cmdArgs);
        
        OPSSummaryDialog dlg = new OPSSummaryDialog(host, SHOW_SUMMARY);
        
        // Sizes, centers and shows the dialog in summary mode.
        dlg.setVisible (true);
    }
}
