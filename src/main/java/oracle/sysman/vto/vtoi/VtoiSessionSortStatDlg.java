/*
 * Lets the user pick a statistic to sort a session list by, first choosing a category and then a
 * statistic within it. The constructor takes the statistic rows cached on the list panel, or
 * queries them once and hands them back to the panel, then splits them into per-class buckets
 * before the choices are built, because the choice setup reads those buckets. Changing the
 * category swaps the statistic choice's data source. OK writes the chosen category index and
 * statistic name back to the list panel and refreshes it, while Cancel or closing the window only
 * disposes the dialog.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.vtti.VttiSessionListPanel;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtoiSessionSortStatDlg extends BufferedDialog
	implements ActionListener, WindowListener, ItemListener
{
	private static MessageBundle msgBundle =
	        MessageBundle.getMessageBundle("Vtoi");

	private LWChoice     m_categoryCH;
	private LWChoice     m_statisticCH;
	private PushButton   m_okButton;
	private PushButton   m_cancelButton;
	private String       m_categoryType;
	private String       m_statisticName;
	/**
	 * One vector of statistic names per class code in m_index, at the same position; an entry
	 * stays null while no row carried that code.
	 */
	private Vector[]     m_statsList;
	/**
	 * Rows of statistic name (column 0) and class code (column 1), shared with the list panel.
	 */
	private String[][]   m_allStats;
	/**
	 * Class codes whose position gives both the bucket in m_statsList and the matching entry in
	 * the category choice; a category index equal to the array length (10) means all statistics.
	 */
	int[] m_index = { 1,2,4,8,16,32,40,64,72,128};
	private VdbIDLSession m_session;
	private VttiSessionListPanel m_listPanel;

	public VtoiSessionSortStatDlg(BufferedFrame parent, VdbIDLSession session, VttiSessionListPanel listPanel)
	{
		super(parent, msgBundle.getMessage("5461", false), true);

		m_session = session;
		m_listPanel = listPanel;
		// Must be allocated before populateStats fills it and before initDialog reads it.
		m_statsList = new Vector[m_index.length];
		m_allStats = m_listPanel.getAllStats();
		populateStats();

		// Build the dialog contents
		initDialog();

		// Add the window listener for the window closing event
		addWindowListener(this);

		// Center the dialog on the parent window
		WindowUtils.centerWindow(this, parent);
	}

	public void initDialog()
	{
		// Create the master container
		LWContainer masterContainer = new LWContainer();
		masterContainer.setLayout(new GridBagLayout());

		// Add the description message to the first row
		String message = msgBundle.getMessage("5462", false);
		WordWrapper wrapper = (WordWrapper) WordWrapper.getTextWrapper();
		// Arguments run gridheight 1, gridwidth 0, gridx -1, gridy -1: a gridwidth of 0 is
		// GridBagConstraints.REMAINDER, so the message takes a whole row, and -1 places each
		// component relative to the one before it.
		addComponent(masterContainer, new VtxConstrainedMLLabel(wrapper, message), GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1,new Insets(10, 10, 10, 10), 0, 0, 1.0, 0.0);

		LWLabel l1 = new LWLabel(msgBundle.getMessage("5463", false));
		LWLabel l2 = new LWLabel(msgBundle.getMessage("5464", false));
		m_categoryCH = new LWChoice();
		m_categoryCH.add(msgBundle.getMessage("5465", false));
		m_categoryCH.add(msgBundle.getMessage("5466", false));
		m_categoryCH.add(msgBundle.getMessage("5467", false));
		m_categoryCH.add(msgBundle.getMessage("5468", false));
		m_categoryCH.add(msgBundle.getMessage("5469", false));
		m_categoryCH.add(msgBundle.getMessage("5470", false));
		m_categoryCH.add(msgBundle.getMessage("5493", false));
		m_categoryCH.add(msgBundle.getMessage("5471", false));
		m_categoryCH.add(msgBundle.getMessage("5472", false));
		m_categoryCH.add(msgBundle.getMessage("5473", false));
		m_categoryCH.add(msgBundle.getMessage("5492", false));
		m_categoryCH.addItemListener(this);
		// The category index stored on the list panel opens the dialog on the last choice; an
		// index with no bucket, other than m_index.length, leaves the statistic choice without a
		// data source.
		int cat = m_listPanel.getStatCat();
		m_categoryCH.select(cat);

		m_statisticCH = new LWChoice();
		if (cat < m_index.length && m_statsList[cat] != null)
		{
			StatOneDDataSource dataSource = new StatOneDDataSource(m_statsList[cat]);
			m_statisticCH.setDataSource(dataSource);
		}
		else if ( cat == m_index.length && m_allStats != null )
		{
			// The last category, one past the buckets, lists every statistic name in query order.
			Vector v = new Vector(m_allStats.length);
			for ( int i=0; i<m_allStats.length; i++) 
				v.addElement(m_allStats[i][0]);
			StatOneDDataSource dataSource = new StatOneDDataSource(v);
			m_statisticCH.setDataSource(dataSource);
		}
		
		// A stored statistic name is selected by its text; otherwise the first entry is selected.
		if ( m_listPanel.getStatName() != null )
			m_statisticCH.select(m_listPanel.getStatName());
		else m_statisticCH.select(0);

		// A gridwidth of 1 keeps each label on the same row as the choice after it, which ends the
		// row with width 0.
		addComponent(masterContainer, l1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 1, -1, -1, new Insets(10, 10, 10, 10), 0, 0, 0.0, 0.0);
		addComponent(masterContainer, m_categoryCH, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(10, 10, 10, 10), 0, 0, 1.0, 0.0);
		addComponent(masterContainer, l2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 1, -1, -1, new Insets(10, 10, 10, 10), 0, 0, 0.0, 0.0);
		addComponent(masterContainer, m_statisticCH, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(10, 10, 10, 10), 0, 0, 1.0, 0.0);
		// Add the 'OK' and 'Cancel' buttons to the last row
		VtxButtonPanel buttonPanel = new VtxButtonPanel();

		m_okButton = new LWButton(msgBundle.getMessage("3095", false));
		m_okButton.setLeftmost(true);
		buttonPanel.add(m_okButton);
		m_okButton.addActionListener(this);

		m_cancelButton = new LWButton(msgBundle.getMessage("3096", false));
		m_cancelButton.setRightmost(true);
		// Cancel, not OK, is the default button.
		m_cancelButton.setDefault(true);
		buttonPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(this);

		// Add the help button
		HelpButton buttonHelp = new HelpButton();

		setHelpBook("master");
		setHelpTopic("VtoiSessionSortStatDlg");
		buttonPanel.add(buttonHelp);

		this.setLayout(new BorderLayout());
		this.add("Center", masterContainer);
		this.add("South", buttonPanel);
		pack();
	}
	/**
	 * Only category changes act, and reselecting the current category text, compared without case,
	 * does nothing. m_categoryType starts null and equalsIgnoreCase(null) is false, so the first
	 * change goes through. If the chosen class has no bucket and is not the all-statistics entry,
	 * the statistic choice keeps its previous entries.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		int index = -1;
		if ( e.getSource() == m_categoryCH )
		{
			String cat = m_categoryCH.getSelectedItem();
			if ( cat.equalsIgnoreCase(m_categoryType) ) return; 
			m_categoryType = cat;
			index = m_categoryCH.getSelectedIndex();
			// The all-statistics entry is recognized by its message text; any other selected index
			// is used directly as a bucket position.
			if ( !( m_categoryCH.getSelectedItem().equals(msgBundle.getMessage("5492", false))) && m_statsList[index] != null )
			{
				StatOneDDataSource dataSource = new StatOneDDataSource(m_statsList[index]);
				m_statisticCH.setDataSource(dataSource);
			}
			else if ( m_categoryCH.getSelectedItem().equals(msgBundle.getMessage("5492", false)) && m_allStats != null )
			{
				Vector v = new Vector(m_allStats.length);
				for ( int i=0; i<m_allStats.length; i++) 
					v.addElement(m_allStats[i][0]);
				StatOneDDataSource dataSource = new StatOneDDataSource(v);
				m_statisticCH.setDataSource(dataSource);
			}
		}
	}
	/**
	 * Writes the selections onto the list panel before refreshing it, so the refresh sees the new
	 * values and the next dialog opens with them.
	 */
	void okButton_Clicked()
	{
		m_listPanel.setStatCat(m_categoryCH.getSelectedIndex());
		m_listPanel.setStatName(m_statisticCH.getSelectedItem());
		m_listPanel.refreshComponent();
		dispose();
	}
	/**
	 * Leaves the list panel unchanged.
	 */
	void cancelButton_Clicked()
	{
		dispose();
	}

	/**
	 * Receives a container and a component and its constraints and adds
	 * the component to the container.
	 */
	private void addComponent(  Container container,
								Component component,
								int anchor,
								int fill,
								int gridheight,
								int gridwidth,
								int gridx,
								int gridy,
								Insets insets,
								int ipadx,
								int ipady,
								double weightx,
								double weighty)
	{
		// Get the existing layout
		GridBagLayout gbl = (GridBagLayout) container.getLayout();

		// Create a new set of constraints
		GridBagConstraints gbc = new GridBagConstraints();

		// Set the appropriate constraints for the component
		gbc.anchor = anchor;
		// The container must already use a GridBagLayout, since its layout is cast to one; a fresh
		// constraints object is built on each call.
		gbc.fill = fill;
		gbc.gridheight = gridheight;
		gbc.gridwidth = gridwidth;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		gbc.weightx = weightx;
		gbc.weighty = weighty;

		// Pass the constraints back to the layout manager
		gbl.setConstraints(component, gbc);

		// Add the component to the specified container
		container.add(component);
	}

	public void windowOpened(WindowEvent e)
	{
	}

	/**
	 * Disposes the dialog when the close button is pressed.
	 */
	public void windowClosing(WindowEvent e)
	{
		// Closing the window behaves like Cancel.
		dispose();
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	/**
	 * Performed when the window is restored after being minimized.
	 */
	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}
	public void windowDeactivated(WindowEvent e)
	{
	}
	public void actionPerformed(ActionEvent e)
	{
		Object component = e.getSource();
		// The wait cursor stays up while the list panel refreshes, then the default cursor is
		// restored.
		if (component == m_okButton)
		{
			VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), this);
			okButton_Clicked();
			VtxWindowsUtil.setCursor(Cursor.getDefaultCursor(), this);
		}
		else if (component == m_cancelButton)
			cancelButton_Clicked();
	}

	/**
	 * Read-only view over a vector of statistic names for an LWChoice: getItemCount and getData
	 * read the vector, while setData and the listener methods do nothing, so later changes to the
	 * vector are never announced to the choice.
	 */
	class StatOneDDataSource implements OneDDataSource
	{
		private Vector m_data;
		public StatOneDDataSource(Vector data)
		{
			m_data = data;
		}

		public int getItemCount()
		{
			return m_data.size();
		}

		public Object getData(int position)
		{
			return m_data.elementAt(position);
		}

		public void setData(int position, Object data)
		{
		}

		public void addDataSourceListener(OneDDataSourceListener listener)
		{
		}

		public void removeDataSourceListener(OneDDataSourceListener listener)
		{
		}
	}
	/**
	 * Queries statistic rows only when the list panel had none cached, and then caches them on the
	 * panel. A lost connection or SQL error prints the reason and returns with every bucket still
	 * null and m_allStats null, so the all-statistics entry gets no list either. Rows come ordered
	 * by upper-cased name, and each bucket keeps that order.
	 */
	private void populateStats()
	{
		String query = "SELECT name, class from v$statname order by upper(name)";

		if (m_allStats == null)
			try
			{
				m_allStats = m_session.executeQuery(query);
				m_listPanel.setAllStats(m_allStats);
			}
			catch (VdbLostConnectionException s)
			{
				System.out.println(s.reason);
				return;
			}
			catch (VdbSQLException sql)
			{
				System.out.println(sql.reason);
				return;
			}
		int index = -1;	
		for (int i = 0; i < m_allStats.length; i++)
		{
			// The class column arrives as a string and is parsed as an integer. A class code not
			// in m_index gives -1 and is left out of the buckets.
			index = getIndex(new Integer(m_allStats[i][1]));
			// For example a row with class "8" goes to bucket 3, one with class "40" to bucket 6.
			if (index < 0)
				continue;
			if (m_statsList[index] == null)
				m_statsList[index] = new Vector();
			m_statsList[index].addElement(m_allStats[i][0]);
		}
	}
	/**
	 * Linear search returning the position of the first equal code in m_index, or -1; for example
	 * 16 gives 4 and 3 gives -1.
	 */
	private int getIndex(int category)
	{
          int index = -1;
          for ( int i =0; i<m_index.length; i++ )
          {
                if ( category == m_index[i] )
                {
                        index = i;
                        break;
                }
          }
          return index;
	}	
}
