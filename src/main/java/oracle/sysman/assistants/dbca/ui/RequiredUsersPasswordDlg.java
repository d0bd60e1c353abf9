/*
 * Collects a password for each database user in a given list through a modal dialog, checks the
 * passwords against the database, and stores them in the host's common attributes. The constructor
 * filters the list into m_usersToPswd, then onCreatePage builds one label and password field per
 * user and records each field in m_EditFieldToUsers. textValueChanged keeps m_usersToPswd in step
 * with what is typed, so validateUsers reads passwords from that table rather than from the
 * fields. OK runs validateUsers, which hides the dialog only when no check sets its error flag;
 * Cancel hides it and sets the flag returned by isCancelled.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

class RequiredUsersPasswordDlg extends BufferedDialogExt implements ActionListener, TextListener
{

	private LWButton m_okButton;
	private LWButton m_cancelButton;
	/**
	 * Maps each user name to the password typed so far; entries start as empty strings and are
	 * overwritten by textValueChanged.
	 */
	private Hashtable m_usersToPswd;
	/**
	 * Maps each password field back to its user name, so a text event can be routed to the right
	 * entry of m_usersToPswd.
	 */
	private Hashtable m_EditFieldToUsers;	
	/**
	 * Set only by the Cancel button; it stays false when the dialog closes after validateUsers
	 * succeeds.
	 */
	private boolean m_bCancelled;
	private Host m_host;
	
	public RequiredUsersPasswordDlg(Host host, String [] users)
	{
		super(((UIHost)host).getTopLevelFrame(), true);
		m_host = host;		
		m_usersToPswd = new Hashtable();
		
		// With an empty array the constructor returns here, before the title, the controls, the
		// buttons or the Escape binding are set up.
		if(users.length==0)
		{
			return;
		}
		
		for(int i=0; i < users.length; i++)
		{
			// SYS is left out, and so gets no password field, when the host reports the user as in
			// the OraDBA group for the current SID. A name repeated in the array yields one entry,
			// since Hashtable keys are unique.
			if(users[i].equals("SYS") && m_host.isUserInOraDBAGroup(m_host.getCommonAttributes().getSID()))
				continue;

			m_usersToPswd.put(users[i], "");
		}
        
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setTitle(rbundle.getString("REQD_USERS_PSWD_DLG_TITLE"));
        
     
		// Must run before addEscapeListener, which needs m_cancelButton to exist.
		onCreatePage();

		m_bCancelled = false;
		
     	addEscapeListener(this, m_cancelButton);
        MnemonicUtils.processMnemonic(this);
	}

	/**
	*	Add escape listener to close the "this" dialog.
	*	@param dialog The dialog associated with the escape listener
	*	@param button the button which is called when escape is pressed.
	*/
	protected void addEscapeListener(BufferedDialog dialog, PushButton button)
	{
		// Escape is mapped to the given button through ButtonKeyListener; a null dialog or button
		// leaves the key unbound.
		if(dialog==null || button==null)
			return;
 
 		dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
	}

    private void onCreatePage()
    {
		ResourceBundle rbundle = UIResource.getUIResource().getResource();		
	
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        ConstrainedMultiLineLabel descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("REQD_USERS_PSWD_DLG_DESC"));

        Layout.AddComponent((java.awt.Component)descLabel, this, gbl, gbc, 
                                             GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
			    					         GridBagConstraints.REMAINDER, 1, 
			    					         1.0, 0, new Insets(10, 10, 0, 10));

		m_EditFieldToUsers = new Hashtable();
		// Rows follow the Hashtable's key order, which need not match the order of the array
		// passed to the constructor.
		Enumeration users = m_usersToPswd.keys();
		while(users.hasMoreElements())
		{			
			String user = (String)users.nextElement();

			LWLabel userLabel = new LWLabel(new StringBuffer().append(user).append(":").toString());
			Layout.AddComponent((java.awt.Component)userLabel, this, gbl, gbc, 
                                             GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
			    					         1, 1, 
			    					         0.0, 0, new Insets(10, 10, 0, 0));


			LWPasswordField userPswdEdit = new LWPasswordField();
			userLabel.setLabelFor(userPswdEdit);
			m_EditFieldToUsers.put(userPswdEdit, user);

			// Each edit then reaches textValueChanged, which copies the field's text into
			// m_usersToPswd.
			userPswdEdit.addTextListener(this);
			Layout.AddComponent((java.awt.Component)userPswdEdit, this, gbl, gbc, 
                                             GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
			    					         GridBagConstraints.REMAINDER, 1, 
			    					         1.0, 0, new Insets(10, 10, 0, 10));
		
		}

		LWComponent buttonsPanel = new LWComponent();
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));		
		m_okButton.setLeftmost(true);
		m_okButton.addActionListener(this);
		buttonsPanel.add(m_okButton);

		m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));		
		m_cancelButton.setRightmost(true);
		m_cancelButton.addActionListener(this);
		buttonsPanel.add(m_cancelButton);

		Layout.AddComponent((java.awt.Component)buttonsPanel, this, gbl, gbc, 
                                             GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, -1, -1, 
			    					         GridBagConstraints.REMAINDER, 1, 
			    					         0, 1, new Insets(10, 20, 0, 0));		
         
				                      
   		// The size is fixed however many users are listed, and the dialog is centered on its
   		// parent afterwards.
   		this.setSize(420, 250);
		WindowUtils.centerWindow(this, this.getParent());

    }

	/**
	 * Works in three passes over m_usersToPswd: a blank check, a database check, then storing the
	 * passwords, and each later pass runs only while bError is still false. The buttons that
	 * actionPerformed disabled are enabled again at the end whatever the outcome.
	 */
	public void validateUsers()
	{		
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		boolean bError = false;
		CommonAttributes comnAtr = m_host.getCommonAttributes();	
		Enumeration users = m_usersToPswd.keys();
		
		while(users.hasMoreElements())
		{			
			String user = (String)users.nextElement();
			String pswd = (String)m_usersToPswd.get(user);
			// A password of only spaces counts as blank; the first blank one shows a message and
			// ends the loop.
			if(pswd.trim().equals(""))
			{
				//--	Must fill in all password.		
				ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
				m_host.getMessageHandler().showMessage(backResBundle.getString("NOT_ALL_RQWD_PSWD_GIVEN"));
				bError = true;
				break;
			}
		}				
	
		if(!bError)
		{
			//We have all passwords for the users. Validate the users against the database.
			StepSQLInterface sqlInterface = null;
			String user=null;
			String pswd=null;			
			
			try
			{
				sqlInterface = m_host.createStepSQLInterface();
				// If no SQL interface is created, the database check is skipped and bError stays
				// false, so the passwords are still saved.
				if(sqlInterface!=null)
				{
					users = m_usersToPswd.keys();
					while(users.hasMoreElements())
					{
						
						user = (String)users.nextElement();
						pswd = (String)m_usersToPswd.get(user);	

						//Connect as SYSDBA to check whether the user exists.
						sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

						// Single quotes in the name are doubled, so O'NEIL becomes 'O''NEIL'
						// inside the literal.
						String userCount[] = sqlInterface.executeQuery(new StringBuffer().append("select username from dba_users where username = '").append(user.replace("'", "''")).append("'").toString());

						// Only a user matched by exactly one row gets a login attempt; a user with
						// no row is passed over without an error.
						if(userCount!=null && userCount.length==1)			
						{							
							//For the special case of SYS user, always login as sysdba
							if(user.equals("SYS"))
							{								
								sqlInterface.connect(user, pswd, "SYSDBA");								
							}
							else
							{								
								sqlInterface.connect(user, pswd);								
							}
						}
					}

					
					sqlInterface.executeSql("exit");

				}	
			}
			catch(IOException e)
			{
				// An I/O failure reports that verification could not be done but leaves bError
				// false, so the passwords are saved and the dialog closes.
				String values[] = new String[1];
				values[0] = e.toString();		
				ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
				m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_VERIFY"), values));				
			}
			catch(SQLFatalErrorException e)
			{
				bError = true;
				String values[] = new String[1];
				// user still holds the name from the iteration that threw, so the message names
				// that user.
				values[0] = user;	
				ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
				m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INVALID_PASSWORD"), values));				
			}
			catch(InterruptedException e)
			{
				bError = true;
			}
			finally
			{
				// done() runs whatever the outcome; an IOException from it is ignored so that it
				// cannot replace the result already reached.
				if(sqlInterface!=null)
				{
					try
					{
						sqlInterface.done();
					}
					catch(IOException ioex)
					{
					}
				}
			}
		}
	
		if(!bError)
		{
			//Save all the user's passwords in the commonattributes
			users = m_usersToPswd.keys();
			while(users.hasMoreElements())
			{
				String user = (String)users.nextElement();
				String pswd = (String)m_usersToPswd.get(user);
				// Passwords reach CommonAttributes only when no earlier pass set bError, so a
				// failed attempt leaves the stored values unchanged.
				comnAtr.setPassword(user, pswd);
			}
		}


		if(!bError)
		{
			this.setVisible(false);	
		}

		// The buttons are enabled again even when the dialog stays open after an error, so the
		// user can correct a password and press OK again.
		m_cancelButton.setEnabled(true);
		m_okButton.setEnabled(true);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

    public void actionPerformed(ActionEvent event)
    {
		if(event.getSource()==m_okButton)
		{
			// Both buttons stay disabled until validateUsers finishes and enables them again.
			m_cancelButton.setEnabled(false);
			m_okButton.setEnabled(false);

			validateUsers();
		}
		else if(event.getSource()==m_cancelButton)
		{
			this.setVisible(false);
			m_bCancelled = true;
		}
    }
	
	public boolean isCancelled()
	{
		return m_bCancelled;
	}

	/**
	 * Searches the fields for the event's source and stores that field's current text under its
	 * mapped user; an event from any other source changes nothing.
	 */
	public void textValueChanged(TextEvent event)
	{
		Enumeration editFields = m_EditFieldToUsers.keys();
		while(editFields.hasMoreElements())
		{
			LWPasswordField editField = (LWPasswordField)editFields.nextElement();
			if(event.getSource()==editField)
			{
				String user = (String)m_EditFieldToUsers.get(editField);
				m_usersToPswd.put(user, editField.getText());
				return;
			}
		}
	}

/**
 * Builds a UIHost from the command-line arguments, shows the dialog modally, then prints what
 * CommonAttributes holds for each requested name once the dialog closes.
 */
public static void main(String args[])
	{

		CommandLineArguments cmdArgs = new CommandLineArguments(args);

		//Substitute the UIHost by the appropriate http host or local host.
		UIHost host = new UIHost("e:\\oracle\\ora81", cmdArgs);
		String users[] = new String[3];
		users[0] ="CTXSYS";
		users[1] ="WKSYS";
		users[2] ="";

		RequiredUsersPasswordDlg dlg = new RequiredUsersPasswordDlg(host, users);
		
		// On this modal dialog setVisible(true) blocks until a successful OK or Cancel hides it.
		dlg.setVisible(true);

		
		for(int i=0; i < users.length; i++)
		{
			System.out.println(new StringBuffer().append("password for user = ").append(users[i]).append(" is password =").append(host.getCommonAttributes().getPassword(users[i])).toString());
		}

		
	}
}
