/*
 * Wizard page that collects passwords for the database administrative accounts, either as one
 * shared password typed twice or as per-user passwords in a three-column table with masked cells.
 * onCreatePage builds the controls; initializePage, which needs those controls to exist, fills or
 * refreshes the user table from getUsers and resets the page to shared mode. validate checks the
 * active mode's entries and writes each accepted password into the host's common attributes. The
 * two checkboxes share one group, and itemStateChanged enables the controls that belong to the
 * selected mode. The component and column resize callbacks re-lay out the table with the
 * user-column width.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class ServiceCredentialsPage extends DBCAWizardPageExt implements TextListener,
																	 ItemListener,
																	 ComponentListener,
																	 TableResizeListener,
																	 HeaderItemInputHandler
{
	// Column widths
	protected static short DB_USER_COL_WIDTH = 150;
	/**
	 * The password and confirm columns get the same width of 150 as the user column; the
	 * user-column width is also what both resize callbacks pass to Layout.resizeSpreadTable.
	 */
	protected static short PASSWORD_COL_WIDTH = 150;
	protected static short CONFIRM_PASS_COL_WIDTH = 150;

	

	// UI Elements
	private SpreadTable m_usersTable;
	/**
	 * Datasource behind the table, created together with it in createSpreadTable; initializePage
	 * refreshes it, and validate reads user names and per-user passwords from it by row.
	 */
	private CredentialsDatasource m_ds;
	/**
	 * Loaded relative to this class via ImageUtils and set as the page image by the constructor.
	 */
	private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/db_credentials.gif");
	private LWPasswordField m_password;
	private LWPasswordField m_confirmPassword;
	/**
	 * Applied only to the two shared-password fields in onCreatePage; the table cells are not
	 * given this limit here.
	 */
	private static int PASSWORD_MAX_CHAR=30;
	private LWCheckbox m_sameChkBox;
	private LWCheckbox m_diffChkBox;
	private LWLabel m_passwordLabel;
	private LWLabel m_confirmLabel;
	private TableScrollBox m_usersTableScrollBox;

		
	/**
	 * The constructor for this wizard page.
	 * 
	 */
	public ServiceCredentialsPage()
	{
		setImage(IMAGE);
		
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		setLabel(rbundle.getString("DATABASE_CREDENTIAL_GROUP"));
	}
	
	
	/**
	 * Creates all the UI elements on this wizard page. 
	 * 
	 */
	protected void onCreatePage()
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();

		EwtComponent contentPanel = (EwtComponent)this.getInteractiveArea();

		GridBagLayout gbl = new GridBagLayout();

		GridBagConstraints gbc = new GridBagConstraints();

		setHelpTopic("dbcacredentials");


		contentPanel.setLayout(gbl);

      String LabelText = rbundle.getString("SECURITY_INFO");
      ConstrainedMultiLineLabel userInfoLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                              LabelText);

		Layout.AddComponent(userInfoLabel,
						contentPanel,
						gbl,
						gbc,
						1,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,1.0,0.0,new Insets(0,0,0,0));


		// add same password check box
		LWCheckboxGroup cbg = new LWCheckboxGroup();
		
		// Both checkboxes join cbg, so they act as a radio pair, and validate can test
		// m_sameChkBox alone to pick its mode.
		String sameLabel = rbundle.getString("SAME_PASSWORDS");

		// Shared-password mode starts selected because the third argument is true; the
		// different-passwords box is created with false.
		m_sameChkBox = new LWCheckbox(sameLabel,cbg, true);

		m_sameChkBox.addItemListener(this);

		Layout.AddComponent(m_sameChkBox,
						contentPanel,
						gbl,
						gbc,
						0,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,0.0,0.0,new Insets(10,10,0,0));

		// Labels use left inset 20 while the checkboxes use 10 (Insets is top, left, bottom,
		// right), so each field sits indented under its option.
		m_passwordLabel = new LWLabel(ubundle.getString("OS_PASSWORD_LABEL"));

		Layout.AddComponent(m_passwordLabel,
						contentPanel,
						gbl,
						gbc,
						0,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						-1,
						1,0.0,0.0,new Insets(5,20,0,0));

		// add password
		m_password = new LWPasswordField();

		m_password.addTextListener(this);

		m_password.setMaximumChars(PASSWORD_MAX_CHAR);

		m_passwordLabel.setLabelFor(m_password);

		Layout.AddComponent(m_password,
						contentPanel,
						gbl,
						gbc,
						2,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,1.0,0.0,new Insets(5,10,0,0));

		// add password confirmation
		m_confirmLabel = new  LWLabel(ubundle.getString("CONFIRM_PASSWORD"));

		Layout.AddComponent(m_confirmLabel,
						contentPanel,
						gbl,
						gbc,
						0,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						-1,
						1,0.0,0.0,new Insets(5,20,0,0));

		m_confirmPassword = new LWPasswordField();

		m_confirmPassword.addTextListener(this);

		m_confirmPassword.setMaximumChars(PASSWORD_MAX_CHAR);

		m_confirmLabel.setLabelFor(m_confirmPassword);

		Layout.AddComponent(m_confirmPassword,
						contentPanel,
						gbl,
						gbc,
						2,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,1.0,0.0,new Insets(5,10,0,0));


		// add different password check box


		m_diffChkBox = new LWCheckbox(rbundle.getString("DIFFERENT_PASSWORDS"), cbg, false);
		m_diffChkBox.addItemListener(this);

		Layout.AddComponent(m_diffChkBox,
						contentPanel,
						gbl,
						gbc,
						0,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,0.0,0.0,new Insets(10,10,0,0));

		m_usersTableScrollBox = new TableScrollBox();
		m_usersTableScrollBox.setHDisplayPolicy(0);
		m_usersTableScrollBox.setVDisplayPolicy(0);

		Layout.AddComponent(m_usersTableScrollBox,
						contentPanel,
						gbl,
						gbc,
						1,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,1.0,1.0, new Insets(5,20,0,0));

		Layout.AddComponent(new LWLabel(""),
						contentPanel,
						gbl,
						gbc,
						1,
						GridBagConstraints.NORTHWEST,
						-1,
						-1,
						GridBagConstraints.NONE,
						1,1.0,1.0, new Insets(0,0,0,0));
	}
	
	/**
	 * The users whose passwords the page asks for: SYS and SYSTEM; with EM configured also DBSNMP,
	 * and SYSMAN unless in central mode.
	 */
	protected String[] getUsers()
	{
		Host host = getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
		Vector userVector = new Vector();
		userVector.addElement("SYS");
		userVector.addElement("SYSTEM");
		if (comnAttr.isEMConfigSelected())
		{
			userVector.addElement(CommonAttributes.DBSNMP_USER_NAME);
			if (!comnAttr.isEMCentralMode())
				userVector.addElement(CommonAttributes.SYSMAN_USER_NAME);
		}

		// Copies the vector into an array of exactly its size, in the order added: SYS, SYSTEM,
		// then DBSNMP, then SYSMAN. For example, EM configured in central mode yields three names.
		String[] users = new String[userVector.size()];
		userVector.copyInto(users);
		return users;
	}

	/**
	 * Initializes the elements on this wizard page
	 * 
	 */
	protected void initializePage()
	{

		String[] users = getUsers();

		// The table is built only on the first call and is added to m_usersTableScrollBox, which
		// only onCreatePage creates, so onCreatePage must run before this method.
		if (m_usersTable == null)
		{
			m_usersTable = createSpreadTable(users);
			m_usersTableScrollBox.add(m_usersTable);
		}
		else
		{
			// On later calls the existing datasource is refreshed instead. Rows are removed using
			// the count read before setUsers and re-added using the count read after it, so a user
			// list that grows or shrinks with the EM settings is reflected in the table.
			m_ds.removeRows(0,m_ds.getRowCount());
			m_ds.setUsers(users);
			m_ds.addRows(0, m_ds.getRowCount());
		}

		// clear any selection in the table
        m_usersTable.getGrid().getGridSelection().deselectAll();



		boolean bSame = true;

		if (bSame)
		{
			m_sameChkBox.setState(true);

			// Focus starts in the shared password field, and the table is disabled so the per-user
			// cells can't be edited while shared mode is active.
			setInitialFocus(m_password);

			//disable table underneath
			m_usersTable.setEnabled(false);
		}
		else
		{
			m_diffChkBox.setState(true);

			m_usersTable.setEnabled(true);
		}

		// The four shared-password controls follow the state of the same-passwords box, just as
		// itemStateChanged sets them on later clicks.
		m_password.setEnabled(m_sameChkBox.getState());
		m_passwordLabel.setEnabled(m_sameChkBox.getState());
		m_confirmPassword.setEnabled(m_sameChkBox.getState());
		m_confirmLabel.setEnabled(m_sameChkBox.getState());

		// Both fields are emptied on every initialization, so the shared password has to be typed
		// again whenever the page is initialized.
		m_password.setText("");
		m_confirmPassword.setText("");

	}
	
	/**
	 * Validates the input on this wizard page. It returns true if input is validated
	 * and false if input validation fails.
	 * 
	 */
	public boolean validate()
	{
		// Error texts come from the backend message bundle, unlike the page labels, which come
		// from the UI and util bundles.
		ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();

		String mesg = null;

		Host host = getHost();

		if (m_sameChkBox.getState())
		{
			// both fields must be non-empty
			if(
				(
				(m_password.getText() != null)
				&& (m_password.getText().length() != 0)
				)
				&&
				(
				(m_confirmPassword.getText() != null)
				&& (m_confirmPassword.getText().length() != 0)
				)
			  )
			{
				// Reached only when both fields have a nonzero untrimmed length; the two texts
				// must be exactly equal.
				if (!m_password.getText().equals(m_confirmPassword.getText()))
				{
					mesg = backResBundle.getString("SAME_PWD_MATCH_ERROR");

					// select all and set focus of confirm password field
					m_confirmPassword.requestFocus();

					m_confirmPassword.selectAll();
				}
				else
				{
					// Every user row in the datasource receives the same password in the host's
					// common attributes; nothing is written when the two entries differ.
					for (int i = 0; i < m_ds.getRowCount(); i++)
					{
						String user = (String)m_ds.getData(CredentialsDatasource.DB_USER,i);
						host.getCommonAttributes().setPassword(user,m_password.getText());
					}

				}
			}
			else
			{
				// When either shared field is empty, this message is shown as it stands and focus
				// moves to the first password field.
				mesg = backResBundle.getString("PWD_INVALID_ERROR");

				m_password.requestFocus();
			}


			// Any message fails validation so the wizard stays on the page; otherwise control
			// falls through to return true.
			if (mesg != null)
			{
				host.getMessageHandler().showMessage(mesg);

				return false;
			}
		}

		else
		{

			// Rows are checked in order and the loop stops at the first bad row; passwords of the
			// rows before it have already been written to the common attributes.
			for (int i = 0; i < m_ds.getRowCount(); i++)
			{
				// A one-element array, so MessageFormat substitutes the row's user name for
				// argument 0 of the error text.
				String[] values = new String[1];
				values[0] = (String)m_ds.getData(CredentialsDatasource.DB_USER,i);
				String password = m_ds.getPassword(values[0]);
				String confirmPassword = m_ds.getConfirmPassword(values[0]);

				// The blank check trims, so "   " is rejected, while the equality test below
				// compares untrimmed strings, so "abc " and "abc" count as a mismatch.
				if ( (password == null)
					|| (password.trim().length() == 0)
					|| (confirmPassword == null)
					|| (confirmPassword.trim().length() == 0) )
				{
					mesg = MessageFormat.format(backResBundle.getString("PWD_INVALID_ERROR"), (Object[]) values);
				}
				else if (!password.equals(confirmPassword))
				{
					mesg = MessageFormat.format(backResBundle.getString("PWD_MATCH_ERROR"), (Object[]) values);
				}
				else
				{
					host.getCommonAttributes().setPassword(values[0],password);
				}

				if (mesg != null)
				{
					host.getMessageHandler().showMessage(mesg);

					// Focus moves to the confirm-password cell of the failing row i, for both the
					// blank and the mismatch cases.
					m_usersTable.getGrid().requestFocus(CredentialsDatasource.CONFIRM_PASS,i,null);

					return false;
				}
			}
		}

		return true;

	}
	
	/**
	 * The event handler for the selection of a same / different password
	 * 
	 */
	public void itemStateChanged(ItemEvent event)
	{
		// Each box drives only its own controls: the same-passwords box toggles the shared fields
		// and their labels, and the different-passwords box toggles the table.
		if (event.getSource() == m_sameChkBox)
		{
			m_password.setEnabled(m_sameChkBox.getState());

			m_passwordLabel.setEnabled(m_sameChkBox.getState());

			m_confirmPassword.setEnabled(m_sameChkBox.getState());

			m_confirmLabel.setEnabled(m_sameChkBox.getState());
		}
		else if (event.getSource() == m_diffChkBox)
		{
			m_usersTable.setEnabled(m_diffChkBox.getState());
		}
	}
	
	private SpreadTable createSpreadTable(String[] users)
	{

		// Storing the datasource in m_ds here is what lets initializePage and validate reach the
		// rows later.
		m_ds = new CredentialsDatasource(users);

		SpreadTable table = new SpreadTable(m_ds,m_ds,null);

		Layout.setGenericSpreadTableProperties(table);

		// set column widths
		table.setColumnWidth(CredentialsDatasource.DB_USER,DB_USER_COL_WIDTH);
		table.setColumnWidth(CredentialsDatasource.PASSWORD,PASSWORD_COL_WIDTH);
		table.setColumnWidth(CredentialsDatasource.CONFIRM_PASS,CONFIRM_PASS_COL_WIDTH);


		Grid grid = table.getGrid();

		// mask characters for password
		TextFieldInputHandler textField = TextFieldInputHandler.createTextFieldInputHandler();

		// Password cells echo '*' for each character typed; a fresh handler is created for the
		// confirm column, so the two columns don't share one handler or its text field.
		textField.getLWTextField().setDisplayStringFilter(new CharEchoFilter('*'));

		grid.setColumnCellInputHandler(CredentialsDatasource.PASSWORD,textField);

		// mask characters for password
		textField = TextFieldInputHandler.createTextFieldInputHandler();

		textField.getLWTextField().setDisplayStringFilter(new CharEchoFilter('*'));

		grid.setColumnCellInputHandler(CredentialsDatasource.CONFIRM_PASS,textField);



		// disable cell selection
		grid.setGridSelection(NullGridSelection.getGridSelection());

		// register component listener
		table.addComponentListener(this);

		// register resize listener for performing any
		// custom resizing of columns and or rows such as fixed-width columns
		table.addResizeListener(this);

		// handle mouse input on the column header
      Header colHeader = table.getColumnHeader();

      colHeader.setItemInputHandler(this);

		return table;
	}












	////////////////////////////////////////////////////////////
	// Implementation of the TextListener Interface.

	public void textValueChanged(TextEvent event)
	{


	}


	////////////////////////////////////////////////////////////
	// Implementation of the ComponentListener Interface.

	public void componentResized(ComponentEvent e)
	{
		if (e.getComponent() == m_usersTable)
		{
			// Only resizes of the users table are acted on; events from other components are
			// ignored.
			Layout.resizeSpreadTable(m_usersTable,DB_USER_COL_WIDTH);
		}
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	//////////////////////////////////////////////////////////////
	// oracle.ewt.header.HeaderItemInputHandler implementation below.

	public void mouseClicked(MouseEvent e,
	                         Header header,
	                         int itemIndex)
	{
	}

	public void mousePressed(MouseEvent e,
	                         Header header,
	                         int itemIndex)
	{
	}

	public void mouseDragged(MouseEvent e,
	                         Header header,
	                         int itemIndex)
	{
	}

	public void mouseReleased(MouseEvent e,
	                          Header header,
	                          int itemIndex)
	{
	}

	public void mouseEntered(MouseEvent e,
	                         Header header,
	                         int itemIndex)
	{
	}


	public void mouseExited(MouseEvent e,
	                        Header header,
	                        int itemIndex)
	{
	}

	public void mouseMoved(MouseEvent e,
	                       Header header,
	                       int itemIndex)
	{
	}

	//////////////////////////////////////////////////////////////
	// oracle.ewt.table.TableResizeListener implementation below.

	public void columnResizing(TableEvent e)
	{
	}

	public void columnResized(TableEvent e)
	{
	   // After any column resize, the table layout is recomputed with the same user-column width
	   // as on a component resize.
	   Layout.resizeSpreadTable(m_usersTable, DB_USER_COL_WIDTH);
	}

	public void rowResizing(TableEvent e)
	{
	}

	public void rowResized(TableEvent e)
	{
	}

}
