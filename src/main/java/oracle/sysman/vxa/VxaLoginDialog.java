/*
 * Shows an AWT login frame that collects a username, a password and, in one mode, a host name, and
 * blocks the constructing thread until the user finishes. Each constructor builds the form through
 * setInitialLayout, setCommonFields and setSouthPanel, then packs and shows the frame and waits on
 * the static m_lock. A button click, Enter on a focused button or closing the window reaches close
 * or cancelPressed on the event thread. Those methods store the entered values (or empty strings
 * on cancel), dispose the frame and notify m_lock. The caller then reads the results through the
 * protected getters.
 */
package oracle.sysman.vxa;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxHost;

public class VxaLoginDialog extends Frame
                 implements ActionListener, WindowListener, KeyListener
{
	//*********************************************************************************************

	private TextField username;
	/**
	 * Masked password input, created in setCommonFields; close reads its text.
	 */
	private VxaTextField password;
	/**
	 * Created only when m_mode is true, so it stays null in the service-name form and in the
	 * username/password-only form.
	 */
	private VxaTextField hostName;
	
	/**
	 * One layout and one constraints object serve the whole p1 form. Each component gets a copy of
	 * constraints at setConstraints time, so gridwidth is changed before each add to choose a
	 * label cell (1) or the end of a row (REMAINDER).
	 */
	private GridBagLayout m_layout = new GridBagLayout();
	private GridBagConstraints constraints = new GridBagConstraints();
	 
	/**
	 * Results handed out by the getters; they stay null until close or cancelPressed runs.
	 */
	private String m_username = null;
	private String m_password = null;
	private String m_serviceName = null;
	private String m_hostName = null;
	/**
	 * True only through the boolean constructor with true; it decides whether a host name row is
	 * built and whether close reads it.
	 */
	private boolean m_mode = false;
	
	/**
	 * Shared by all dialogs; every title, label and button text is looked up here by message key.
	 */
	private static MessageBundle mb=new MessageBundle("Vxa",Locale.getDefault());
	
	private Panel p1 = new Panel();
	private Panel p2 = new Panel();

	/**
	 * Static, so every dialog instance waits on and notifies the same monitor, and a notify from
	 * one dialog wakes one waiting thread, whichever dialog that thread built.
	 */
	private static Object		m_lock							= new Object(); 
	

	private Button okButton = new Button(mb.getMessage("3029",false));
	private Button cancelButton = new Button(mb.getMessage("3030",false));

	private Panel dummyPanelNorth = new Panel();
	private Panel dummyPanelEast = new Panel();
	private Panel dummyPanelWest = new Panel();

	/**
	 * Scratch output of splitLabel. Each call overwrites all three slots, so labels must be built
	 * from it before the next call.
	 */
	private String[] m_text = new String[3];

//*********************************************************************************************

	/**
	 * To prompt for start up options when agent is running as a service
	 */
	public VxaLoginDialog(String serviceName)
	{
		// Lays out the intro text, the username and password rows, a read-only service name row
		// and a prompt text, then blocks until the dialog is dismissed. The build runs while
		// holding m_lock, and wait releases it so close or cancelPressed can take it and notify.
		synchronized (m_lock) 
		{
			setTitle(mb.getMessage("3012",false));
	
			setInitialLayout();
	
			/**
			  * Display the login message
			  */
	
			splitLabel(mb.getMessage("3016",false));
	
			// Three labels are always added, even when some texts are empty, so the intro always
			// takes three rows.
			Label loginMessage1 = new Label(m_text[0]);
			Label loginMessage2 = new Label(m_text[1]);
			Label loginMessage3 = new Label(m_text[2]);
	
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			m_layout.setConstraints(loginMessage1, constraints);
			p1.add(loginMessage1);
	
			m_layout.setConstraints(loginMessage2, constraints);
			p1.add(loginMessage2);

			m_layout.setConstraints(loginMessage3, constraints);
			p1.add(loginMessage3);
	
			/**
			  * Display the common fields
			  * Username , password
			  */
			setCommonFields(new Label(mb.getMessage("3013",false)));
	
			Label serviceNameLabel = new Label(mb.getMessage("3015",false));
		
			m_serviceName = serviceName;
			// The service name is shown as a plain label, so it cannot be edited.
			Label serviceNameField = new Label(m_serviceName);
	
			constraints.gridwidth = 1;
			m_layout.setConstraints(serviceNameLabel, constraints);
			p1.add(serviceNameLabel);
	
			// gridwidth is left at REMAINDER, so each prompt label below fills its own row.
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			m_layout.setConstraints(serviceNameField, constraints);
			p1.add(serviceNameField);
	
			/**
			  * Display the prompt message
			  */
	
			splitLabel(mb.getMessage("3017",false));
	
			Label promptMessage1 = new Label(m_text[0]);
			Label promptMessage2 = new Label(m_text[1]);
			Label promptMessage3 = new Label(m_text[2]);
			
			m_layout.setConstraints(promptMessage1, constraints);
			p1.add(promptMessage1);
			 
			m_layout.setConstraints(promptMessage2, constraints);
			p1.add(promptMessage2);
			
			m_layout.setConstraints(promptMessage3, constraints);
			p1.add(promptMessage3);
			/**
			  * Add the cancel and ok buttons to the frames
			  */
			setSouthPanel();
	
			pack();
			show();
	
			try
			{
				// Blocks until close or cancelPressed notifies. If the wait is interrupted, the
				// stack trace is printed and the constructor returns with the results still null.
				m_lock.wait();	
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

//*********************************************************************************************

	/**
	  * To prompt for start up options when agent is not running 
	  * as a service
	  *
	  * There are two modes of this constructor
	  *
	  * mode True : To prompt the user for a host name and
	  * 		 the username and password
	  *
	  * mode False: To prompt the user for the username and 
	  *		 password only
	  */	
	public VxaLoginDialog(boolean mode)
	{
		// Uses the same blocking pattern as the service constructor. Mode true adds an editable
		// host name row, and each mode takes its intro text from its own message key.
		synchronized (m_lock) 
		{
			m_mode = mode;
			
			setTitle(mb.getMessage("3018",false));
	
			setInitialLayout();
	
			/**
			  * Display the login message
			  */
			Label loginMessage1 =null;
			Label loginMessage2 =null;
			Label loginMessage3 =null;
			if(m_mode)
			{
				splitLabel(mb.getMessage("3028",false)); 

				 loginMessage1 = new Label(m_text[0]);
				 loginMessage2 = new Label(m_text[1]);
				 loginMessage3 = new Label(m_text[2]);
			}
			else
			{
				splitLabel(mb.getMessage("3027",false)); 						
				loginMessage1 = new Label(m_text[0]);
				loginMessage2 = new Label(m_text[1]);
				loginMessage3 = new Label(m_text[2]);			
			}
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			m_layout.setConstraints(loginMessage1, constraints);
			p1.add(loginMessage1);
			
			m_layout.setConstraints(loginMessage2, constraints);
			p1.add(loginMessage2);
			
			m_layout.setConstraints(loginMessage3, constraints);
			p1.add(loginMessage3);			

	
			/**
			  * Display the common fields
			  * Username , password
			  */
			setCommonFields(new Label(mb.getMessage("3026",false)));
		
			if(m_mode)
			{
				Label hostNameLabel = new Label(mb.getMessage("3019",false));

				// Prefilled with the local canonical host name from VxxHost, which the user may
				// change.
				hostName = new VxaTextField(VxxHost.GetCanonicalHostName(),this);
				constraints.gridwidth = 1;
				m_layout.setConstraints(hostNameLabel, constraints);
				p1.add(hostNameLabel);
		
				constraints.gridwidth = GridBagConstraints.REMAINDER;

				m_layout.setConstraints(hostName, constraints);
				p1.add(hostName);			
			}
	
			/**
			  * Add the cancel and ok buttons to the frames
			  */
			setSouthPanel();

	
			pack();
			show();
	
			try
			{
				m_lock.wait();	
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	//*********************************************************************************************
	
	private void splitLabel(String s)
	{
		// Splits s into m_text at its first and last newline: 'a\nb\nc' gives 'a', 'b' and 'c'.
		// 'a\nb\nc\nd' gives 'a', 'b\nc' and 'd', keeping the inner newline in the middle part.
		// Without a newline, the whole text goes to m_text[0] and the other two slots are empty.
		int firstIndex = s.indexOf("\n"); 
		int secondIndex = s.lastIndexOf("\n");
		if (firstIndex == -1 || secondIndex == -1)
		{
			m_text[0] = s;
			m_text[1] = "";
			m_text[2] = "";
			return ; 
		}
		else 
		{
			m_text[0] = s.substring(0,firstIndex);
			m_text[1] =	s.substring(firstIndex+1,secondIndex);		
			m_text[2] = s.substring(secondIndex+1,s.length());
		}
	}

	//*********************************************************************************************

	private void setInitialLayout()
	{
		// Puts the form panel p1 in the centre of the frame's border layout and registers this
		// object as window listener, so closing the window goes through windowClosing.
		setBackground(Color.lightGray);
		constraints.fill = GridBagConstraints.BOTH;
	
		p1.setLayout(m_layout);
		add("Center", p1);
		addWindowListener(this);

		// Empty panels in the north, east and west regions leave space around the form;
		// setSouthPanel fills the south region later.
		add("North", dummyPanelNorth);
		add("East", dummyPanelEast);
		add("West", dummyPanelWest);

	}

	//*********************************************************************************************

	private void setSouthPanel()
	{
		/**
		  * Add the OK and Cancel buttons
		  */
		okButton.addActionListener(this);
		// Key listeners let Enter on a focused button act like a click, through keyPressed.
		okButton.addKeyListener(this);

		cancelButton.addActionListener(this);
		cancelButton.addKeyListener(this);

		p2.add(okButton);
		p2.add(cancelButton);

		add("South", p2);
	}

	//*********************************************************************************************	

	private void setCommonFields(Label label)
	{
		// Builds the username and password rows, each a label cell with gridwidth 1 followed by a
		// field that ends the row. The label argument lets each constructor use its own username
		// caption. Both fields are 8 columns wide.
		username = new TextField(8);
		
		password = new VxaTextField(8,this);
		password.VxaSetEchoChar();

		Label passwordLabel = new Label(mb.getMessage("3014",false));

		constraints.gridwidth = 1;
		m_layout.setConstraints(label, constraints);
		p1.add(label);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		m_layout.setConstraints(username, constraints);
		p1.add(username);

		constraints.gridwidth = 1;
		m_layout.setConstraints(passwordLabel, constraints);
		p1.add(passwordLabel);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		m_layout.setConstraints(password, constraints);
		p1.add(password);

	}
	
	//*********************************************************************************************

	protected String getUsername()
	{
		// Valid once the constructor has returned; empty after cancel.
		return m_username;
	}
	//*********************************************************************************************
	
	protected String getPassword()
	{
		return m_password;
	}
	//*********************************************************************************************

	protected String getHostName()
	{
		// Null after OK or window close when the dialog was built without the host name row.
		return m_hostName;
	}	
	//*********************************************************************************************

	public void close()
	{
		// Runs on OK, on Enter over OK and on window close, so closing the window keeps the typed
		// values just as OK does. The texts are read before dispose, and notify is sent while
		// holding m_lock, so the waiting constructor wakes only after the fields are set.
		synchronized (m_lock) 
		{
			m_username = username.getText();
			m_password = password.getText();
			// hostName exists only in mode true; in the other forms it is null and is not read.
			if(m_mode)
				m_hostName = hostName.getText();
			super.dispose();
			m_lock.notify();
		}
	}
	//*********************************************************************************************

	//*********************************************************************************************
	//*********************************************************************************************

	public void actionPerformed(ActionEvent ev) 
	{
		// Dispatches by event source, since this one listener serves both buttons.
		if (ev.getSource() == okButton)
		{
			okPressed();
		}
		else if (ev.getSource() == cancelButton)
		{
			cancelPressed();
		}
	}

	//*********************************************************************************************

	public void windowOpened(WindowEvent ev)
	{
	}

	//*********************************************************************************************

 	public void windowClosing(WindowEvent ev)
	{
		close();
	}
	
	//*********************************************************************************************

	public void windowClosed(WindowEvent ev)
	{
	}

 	//*********************************************************************************************

	public void windowIconified(WindowEvent ev)
	{
	
	}

	//*********************************************************************************************

	public void windowDeiconified(WindowEvent ev)
	{
	}

	//*********************************************************************************************
	
	public void windowActivated(WindowEvent ev)
	{
	}

 	//*********************************************************************************************

 	public void windowDeactivated(WindowEvent ev)
	{
	}

	//*********************************************************************************************
	// Key Listener Interface 
	//*********************************************************************************************	
	public void keyTyped(KeyEvent e)
	{
	
	}

 	//*********************************************************************************************
	
   	public void keyPressed(KeyEvent e)
	{
		// Only Enter is handled, and only on the two buttons; other keys and sources are ignored.
		if (e.getSource() == okButton && e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			okPressed();
		}
		else if (e.getSource() == cancelButton && e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			cancelPressed();
		}
	}

 	//*********************************************************************************************
	
 	public void keyReleased(KeyEvent e)
	{
	
	}

	//*********************************************************************************************
	//*********************************************************************************************
	
	private void okPressed()
	{
		close();
	}

	//*********************************************************************************************

	private void cancelPressed()
	{
		// Sets every result, host name included, to an empty string instead of reading the fields,
		// so callers see the same values as for a form submitted blank.
		synchronized (m_lock) 
		{
			m_username = "";
			m_password = "";
			m_hostName = "";
			super.dispose();
			m_lock.notify();
		}
	}
	//*********************************************************************************************
}
