/*
 * Shows the database sessions in a table that can be ranked by one statistic and cut to the top N
 * rows. onCreatePanel must run after construction; it builds the widget, which runs the first
 * query, before it builds the toolbar. getDataSource runs the proxy's session query, then
 * getStatTable looks up statistic numbers in v$statname and per-session values in v$sesstat and
 * merges them into the rows, which are cached in m_orgData. reCreateMCW rebuilds the table from
 * that cache, sorts on the column isCustom picks, and showTopSessions drops rows past the chosen
 * count before paintMCW restyles the grid. Sort and count changes reuse the cache, while the
 * refresh button and a confirmed kill re-query.
 */
package oracle.sysman.vtt.vtti;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.sql.Types;
import java.util.Hashtable;

import oracle.ewt.LookAndFeel;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vt.console.app.Refreshable;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vto.vtoi.VtoiSession;
import oracle.sysman.vto.vtoi.VtoiSessionSortStatDlg;
import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiSessionListPanel
extends LWContainer
implements ItemListener, ActionListener, ToolBarActionListener, TextListener, Refreshable
{
	// internationalization stuffs
	private static MessageBundle m_vtoiMsgBundle = MessageBundle.getMessageBundle("Vtoi");
   
	// statistic names
	public static final String CPU = m_vtoiMsgBundle.getMessage("5481", false); // nls_exception ignore
	/**
	 * Static initialisers run in textual order, so m_vtoiMsgBundle must stay declared above these
	 * labels; they serve both as the sort-choice items and as the values of m_sortType, compared
	 * with equals.
	 */
	public static final String MEMORY = m_vtoiMsgBundle.getMessage("5482", false); // nls_exception ignore
	public static final String IO = m_vtoiMsgBundle.getMessage("5483", false); // nls_exception ignore
	public static final String CUSTOM = m_vtoiMsgBundle.getMessage("5485", false); // nls_exception ignore
	/**
	 * Count of standard statistics (CPU, memory, IO, logical reads, parses) whose columns start at
	 * CPUIND; together with the leading columns it bounds the NUMERIC typing loops.
	 */
	static final int STATSNUM = 5;
	
	// statistic titles
	static String CPUTITLE = CPU;
	static String IOTITLE = IO + " - " + "Phys Reads";
	static String LOGIOTITLE = "Logical Reads";
	static String PARSETITLE = "Hard Parses";
	static String MEMORYTITLE = MEMORY + " - " + "PGA";

	/**
	 * The column layout follows from these: the session key sits at CUSTOMIND-1, the custom
	 * statistic at CUSTOMIND, and the five standard statistics run from CPUIND = CUSTOMIND+1
	 * onward.
	 */
	private int CUSTOMIND;  // 1 before 8.1, 2 from 8.1
	private int CPUIND; // 2 before 8.1, 3 from 8.1
	
	private VttiSessionsProxy m_proxy;    
	private VdbIDLSession m_session;   
	
	// global variables
	private EMMCWProperty m_property;
	private LWChoice m_sortCH;
	EMMultiColumnWidget m_mcw;
	private ComboBox m_showCB = null;
	private ToolBarButton m_refreshBtn;
	// buttons
	private LWButton m_customizeBtn;
	private LWButton m_editBtn;
	private LWButton m_disconnectBtn;
	
	/**
	 * Last successful query result with the statistics merged in; sort and row-count changes
	 * rebuild from it without re-querying.
	 */
	private String[][] m_orgData;
	private LWLabel m_locksCountLW;
	private ImageBundle m_VtxImg = null;
	private BufferedFrame m_frame;
	private boolean m_bDB81OrAbove = false;
	private boolean m_bDB80OrAbove = false;
	/**
	 * Row-count setting: the All label (message 5478) or, after reCreateMCW, a decimal number
	 * string.
	 */
	private String m_topNum;
	/**
	 * Number of rows in the last query result; showTopSessions trims from the end of this range.
	 */
	private int m_allRows;
	
	// default sort type
	private String m_sortType = CPU;
	/**
	 * v$statname name of the custom statistic; null until setStatName is called, and the alerts
	 * refuse CUSTOM while it is null.
	 */
	private String m_sortStatName = null;
	/**
	 * The widget's current data source; replaced by reCreateMCW and paintMCW and trimmed in place
	 * by showTopSessions.
	 */
	private DataSource m_ds;
	/**
	 * Table column of the active sort; isCustom reassigns it before every sort and paint.
	 */
	private int m_sortInd = CPUIND;
	
	// for sorting
	private String[][] m_allStats;
	private int m_sortStatCat = 0;
	/**
	 * Statistic numbers by slot, filled in getStatTable; slot 0 holds the custom statistic.
	 */
	private String[] m_statIndArray;

	/**
	 * Only records the proxy and session and fixes the column indices from the proxy's version
	 * flag; no widgets exist until onCreatePanel runs, and every handler below depends on them.
	 */
	public VttiSessionListPanel(VttiSessionsProxy proxy, VdbIDLSession sess)
	{
		m_proxy = proxy;
		m_session = sess;
		
		// 1. check db >= 8.1 or not?
		// 2. initialize column index 
		m_bDB81OrAbove = proxy.getDBVersion();
		CUSTOMIND = m_bDB81OrAbove ? 2 : 1;
		CPUIND = m_bDB81OrAbove ? 3 : 2;
	}

	public void onCreatePanel()
	{
		// A database at 8.1 or above also counts as 8.0; otherwise the session's version
		// comparison decides, and any failure there counts as older than 8.0, which makes
		// getStatTable ask for PARSE7STAT instead of PARSESTAT.
		if (m_bDB81OrAbove)
		{
			m_bDB80OrAbove = true;
		}
		else
		{
			try
			{
				m_bDB80OrAbove = (m_session.compareDatabaseProductVersionTo("8.0") >= 0);
			}
			catch (Exception e)
			{
				m_bDB80OrAbove = false;
			}
		}

		m_VtxImg = new ImageBundle("Vtx");
		m_property = m_proxy.getMCWProperty();
		// need to reset session
		if ( m_property != null)
			m_property.idlSession = m_session;
		// Six statistic-number slots: slot 0 for the custom statistic and slots 1 to 5 for the
		// standard ones; getStatTable fills them and they persist across queries.
		m_statIndArray = new String[6];

		// Built first, so its query runs while m_showCB and m_frame are still null: getDataSource
		// skips the row-count combo update, and showQueryError shows nothing for a failure here.
		createMCW();
		setLayout(new GridBagLayout());
		// gridwidth 0 is GridBagConstraints.REMAINDER and both weights are 1.0, so the table takes
		// a full row and all spare space; the bar added later gets the next row and stretches only
		// horizontally.
		addComponent(this, m_mcw, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 0,	0, 0), 0, 0, 1.0, 1.0);

		LWContainer northbar = new LWContainer();
		northbar.setLayout(new BorderLayout());

		Image refreshImage = m_VtxImg.getImage("1031");
		ImageStrip strip = new ImageStrip(refreshImage, 17);
		m_refreshBtn = new ToolBarButton(0, strip);
		m_refreshBtn.setHelpText(m_vtoiMsgBundle.getMessage("5474", false)); // nls_exception ignore

		LWContainer panelLCA = new LWContainer();

		ToolBar toolbar = new ToolBar();
		toolbar.setHorizontal(true);
		toolbar.setBorderPainter(null);
		toolbar.addToolBarActionListener(this);
		toolbar.addItem(m_refreshBtn);

		panelLCA.add(toolbar);
		LWLabel lblLCA = new LWLabel(m_vtoiMsgBundle.getMessage("5475", false)); // nls_exception ignore
		panelLCA.add(lblLCA);

		m_sortCH = new LWChoice();
		AccessibleUtils.setLabeledBy(m_sortCH, lblLCA);
		m_sortCH.add(CPU);
		m_sortCH.add(MEMORY);
		m_sortCH.add(IO);
		m_sortCH.add(CUSTOM);
		m_sortCH.addItemListener(this);
		panelLCA.add(m_sortCH);
		
		m_customizeBtn = new LWButton(m_vtoiMsgBundle.getMessage("5476", false)); // nls_exception ignore
		m_customizeBtn.setLeftmost(true);
		m_customizeBtn.setRightmost(true);
		m_customizeBtn.addActionListener(this);
		panelLCA.add(m_customizeBtn);

		LWLabel lbl = new LWLabel(m_vtoiMsgBundle.getMessage("5477", false)); // nls_exception ignore
		m_showCB = new ComboBox();
		AccessibleUtils.setLabeledBy(m_showCB, lbl);
		// The 5478 message is the label the code treats as All; m_allRows already holds a count
		// here because createMCW ran the first query above.
		m_topNum = m_vtoiMsgBundle.getMessage("5478", false); // nls_exception ignore

		// the row count is updated later
		m_showCB.add(m_topNum + " ( " + m_allRows + " )");
		m_showCB.add("10");
		m_showCB.addItemListener(this);
		m_showCB.addTextListener(this);
		
		panelLCA.add(lbl);
		panelLCA.add(m_showCB);
		northbar.add(panelLCA, BorderLayout.WEST);

		LWContainer panelRCC = new LWContainer();
		m_editBtn = new LWButton(m_vtoiMsgBundle.getMessage("5479", false)); // nls_exception ignore
		m_editBtn.setLeftmost(true);
		m_editBtn.setRightmost(true);
		m_editBtn.addActionListener(this);
		panelRCC.add(m_editBtn);

		m_disconnectBtn = new LWButton(m_vtoiMsgBundle.getMessage("5480", false)); // nls_exception ignore
		m_disconnectBtn.setLeftmost(true);
		m_disconnectBtn.setRightmost(true);
		m_disconnectBtn.addActionListener(this);
		panelRCC.add(m_disconnectBtn);

		HelpButton bttnHelp = new HelpButton();
		setHelpBook("master");
		setHelpTopic("VttiSessionListPanel");
		panelRCC.add(bttnHelp);

		northbar.add(panelRCC, BorderLayout.EAST);
		Color lightInt=  getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY);
		northbar.setBackground(lightInt);
		ScrollBox bar = new ScrollBox(northbar, 0, 2);
		addComponent(this, bar, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 1, -1, -1, new Insets(5, 0,	0, 0), 0, 0, 0.0, 0.0);

		// Edit and Disconnect stay off until setButtonStatus sees exactly one selected row.
		m_editBtn.setEnabled(false);
		m_disconnectBtn.setEnabled(false);
		
		SpreadTable st = m_mcw.getTable();
		if (m_property.getToolTipClient() != null)
		{
			st.getGrid().setToolTipValue(m_property.getToolTipClient());
		}

		st.addRowSelectListener(new VttiSessionListPanelClosure(this));
	
		setVisible(true);

		//create the BufferedFrame
		m_frame = VtxWindowsUtil.getFrame(this);
		if(m_frame==null)
			m_frame = new BufferedFrame();
	}

	/**
	 * Re-queries the database and rebuilds the table; it is the Refreshable entry point and is
	 * also called after a confirmed kill. The custom check matters because isCustom calls equals
	 * on getSortType's result, which is m_sortStatName in custom mode.
	 */
	public void refreshComponent()
	{
		// When 'Custom' sort is selected, and 
		// user do 'Refresh' without choosing
		// a statistic name, a warning message 
		// should be shown
		if (m_sortType.equals(CUSTOM) && (m_sortStatName == null))
		{
			// AppAlert displayed here
			AppAlert errorAlert = new AppAlert(
				m_frame,
				m_vtoiMsgBundle.getMessage("5486", false), // nls_exception ignore
				2,
				1);

			errorAlert.runAlert();
			return;
		}
		// A null result means the query failed and was already reported; m_orgData still holds the
		// previous rows.
		String[][] data = getDataSource();
		if (data == null)
		{
			// keep the current table when the query failed
			return;
		}
		reCreateMCW(data);
	}

	public EMMultiColumnWidget getMCW()
	{
		return m_mcw;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		// Dispatches by comparing the event source with each button by identity; other sources are
		// ignored.
		if (actionevent.getSource() == m_disconnectBtn)
		{
			onKill();
		}
		else if (actionevent.getSource() == m_editBtn)
		{
			onEdit();
		}
		else if (actionevent.getSource() == m_customizeBtn)
		{
			onCustomize();
		}
	}

	public void toolBarItemActionPerformed(ToolBarEvent toolbarevent)
	{
		if (toolbarevent.getItem() == m_refreshBtn)
		{
			refreshComponent();
		}
	}
	
	/**
		* This is here to handle the issue where one modifies the box,
		* that it does not regard as a revert.
		*/
	public void textValueChanged(TextEvent e)
	{
		if (e.getSource() == m_showCB)
		{
			// Each keystroke in the editable count field becomes the new m_topNum and rebuilds
			// from the cache; text that isn't a number makes reCreateMCW return early, leaving the
			// table as it was.
			m_topNum = m_showCB.getLWTextField().getText();
			reCreateMCW(m_orgData);
		}
	}
	
	public void itemStateChanged(ItemEvent itemevent) 
	{
		if (itemevent.getSource() == m_sortCH)
		{
			String stat = m_sortCH.getSelectedItem();
			
			// When 'Custom' sort is selected without
			// a statistic name, a warning message 
			// should be shown
			if (stat.equals(CUSTOM) && (m_sortStatName == null))
			{
				// AppAlert displayed here
				AppAlert errorAlert = new AppAlert(
					m_frame,
					m_vtoiMsgBundle.getMessage("5486", false), // nls_exception ignore
					2,
					1);

				errorAlert.runAlert();
				// Putting the choice back on m_sortType keeps the widget in step with the sort
				// that is still in force.
				m_sortCH.select(m_sortType);
				return;
			}
			
			// A repeated pick of the current type is ignored, so no rebuild happens.
			if (stat.equalsIgnoreCase(m_sortType))
			{
				return;
			}
			
			m_sortType = stat;
		}
		else if (itemevent.getSource() == m_showCB)
		{		
			// Only a selection from the list arrives here; typed text goes through
			// textValueChanged.
			String num = m_showCB.getSelectedItem();
			if (m_topNum.equals(num))
			{
				return;
			}
			m_topNum = num;
		}
		// rebuild the table from the cached data
		reCreateMCW(m_orgData);
	}

	/**
	 * Maps the current sort statistic to its table column, as a side effect on m_sortInd, and
	 * reports whether it is custom. With 8.1 or later (CPUIND 3), CPU goes to column 3, memory to
	 * 4, IO to 5, logical reads to 6 and parses to 7; anything else uses the custom column 2.
	 * getSortType yields only the CPU, memory or IO names or m_sortStatName, so the logical-read
	 * and parse branches match only a custom pick of those names.
	 */
	protected boolean isCustom()
	{
		boolean bCustom = false;
		if (getSortType().equals(VttiSessionsProxy.CPUSTAT))
		{
			m_sortInd = CPUIND;
		}
		else if (getSortType().equals(VttiSessionsProxy.MEMORYSTAT))
		{
			m_sortInd = CPUIND+1;
		}
		else if (getSortType().equals(VttiSessionsProxy.IOSTAT))
		{
			m_sortInd = CPUIND+2;
		}
		else if (getSortType().equals(VttiSessionsProxy.LOGIOSTAT))
		{
			m_sortInd = CPUIND+3;
		}
		else if (getSortType().equals(VttiSessionsProxy.PARSESTAT) || getSortType().equals(VttiSessionsProxy.PARSE7STAT))
		{
			m_sortInd = CPUIND+4;
		}
		else
		{
			bCustom = true;
			m_sortInd = CUSTOMIND;
		}
		return bCustom;
	}
	
	/**
	 * Turns the choice label in m_sortType into a v$statname name; for CUSTOM it returns
	 * m_sortStatName, which may be null.
	 */
	private String getSortType()
	{
		String statName = "";
		if (m_sortType.equals(CPU))
		{
			statName = VttiSessionsProxy.CPUSTAT;
		}
		else if (m_sortType.equals(MEMORY))
		{
			statName = VttiSessionsProxy.MEMORYSTAT;
		}
		else if (m_sortType.equals(IO))
		{
			statName = VttiSessionsProxy.IOSTAT;
		}
		else if (m_sortType.equals(CUSTOM))
		{
			statName = m_sortStatName;
		}
		return statName;
	}
	
	private void showTopSessions()
	{
		// Rows are about to change, so any earlier selection no longer applies and both
		// single-selection buttons go off.
		m_editBtn.setEnabled(false);
		m_disconnectBtn.setEnabled(false);
		
		// no change at all when "All (x)" is specified
		if (!m_topNum.equalsIgnoreCase(m_vtoiMsgBundle.getMessage("5478", false))) // nls_exception ignore
		{
			// reCreateMCW has already turned m_topNum into decimal. Rows are removed from the end
			// backwards so the indices still to remove stay valid: with 25 rows and a count of 10,
			// indices 24 down to 10 go and 0 to 9 remain; a count of 0 empties the table, and a
			// count at or above the row count removes nothing.
			int topNum = new Integer(m_topNum).intValue();
			if (topNum < m_allRows)
			{
				// if necessary, delete bottom items
				for (int i = m_allRows-1; i > topNum-1; i--)
				{
					m_ds.removeDataAt(i);
				}
			}
		}
		
		// Painting comes last, so the highlight, column visibility and column types apply to the
		// trimmed data source.
		paintMCW();
	}

	private void createMCW()
	{
		// create a datasource populated with the session data
		EMDataSource ds = new EMDataSource(
								m_property.getColumnHeaders(),
								getDataSource());
	
		// use the column headers retrieved from property file
		// to create MCW
		m_mcw = new EMMultiColumnWidget(ds, this);
		
		m_mcw.setProperty(m_property);
		
		// set the runtime
		ClientRuntime runTime = ClientRuntime.getDefault();
		m_mcw.setRuntime(runTime);

		// Several rows may be selected at once, but setButtonStatus enables Edit and Disconnect
		// only for exactly one.
		m_mcw.getGrid().setGridSelection(new MultipleRowSelection());
		
		m_mcw.getTable().addComponentListener(new VttiSessionListPanelClosure2(this));
			
		// paintMCW must run before the sort: it calls isCustom to set m_sortInd and copies the
		// widget's data source into m_ds, which is null until then, and sortDataForColumn only
		// sorts a Sortable m_ds.
		paintMCW();
		sortDataForColumn(m_sortInd, false);
	}
	
	
	private void reCreateMCW(String[][] mcwData)
	{
		// Normalizes m_topNum first: any text starting with the All label, such as "All ( 25 )",
		// collapses to the bare label, and anything else is parsed with Integer.decode and stored
		// back in decimal, so "0x0A" becomes "10". Text that doesn't parse aborts the whole
		// rebuild.
		try
		{
			// check if it's All(#)
			String all = m_vtoiMsgBundle.getMessage("5478", false); // nls_exception ignore
			if (m_topNum.startsWith(all))
			{
				m_topNum = all;
			}
			else
			{
				m_topNum = String.valueOf(Integer.decode(m_topNum));
			}
		}
		catch (NumberFormatException e)
		{
			return;
		}
		
		// In custom mode the chosen statistic's name becomes the header of the custom column;
		// isCustom also sets m_sortInd here for the sort below.
		if (isCustom() && m_sortStatName != null)
		{
			String[] customHeader = m_property.getColumnHeaders();
			customHeader[CUSTOMIND] = m_sortStatName;
			m_property.setColumnHeaders(customHeader);
		}
		
		m_ds = new DataSource(m_property.getColumnHeaders(), mcwData);
	
		m_mcw.setDataSources(				
				 m_ds,
     			 new ArrayOneDDataSource(m_property.getColumnHeaders()),
				 null,
				 true);
				 
		// The first CPUIND + STATSNUM columns are typed NUMERIC, then column 0 is set back to
		// VARCHAR on 8.1 or later. With CPUIND 3 that covers columns 0 to 7, with column 0 as
		// text; with CPUIND 2 it covers columns 0 to 6, all numeric.
		VtxCachedResultSet rset = m_ds.getCachedResultSet();
		if (rset != null)
		{
			for (int k = 0; k < (CPUIND + STATSNUM); k++)
			{
				rset.setColumnType(k, Types.NUMERIC);
			}
			if (m_bDB81OrAbove)
			{
				rset.setColumnType(0, Types.VARCHAR);
			}
		}
		m_ds.setCachedResultSet(rset);
		
		// Sorting comes before showTopSessions, so the rows kept by the count are the first ones
		// in sorted order.
		sortDataForColumn(m_sortInd, false);
		showTopSessions();
	}
	
	
	private String[][] getDataSource()
	{
		try
		{
			// A failing query throws before this assignment, so m_orgData keeps the previous rows.
			m_orgData = m_session.executeQuery(m_proxy.getSQLforMCW());

			m_allRows = m_orgData.length;
			if (m_showCB != null)
			{	
				// The combo is refilled with the All label plus the new row count and "10", then
				// the previous choice is reselected by its text; this block is skipped during
				// createMCW because the combo doesn't exist yet.
				m_showCB.setItems(new String[]{m_vtoiMsgBundle.getMessage("5478", false) + " ( " + m_allRows + " )", "10"}); // nls_exception ignore
		
				if (m_topNum.equalsIgnoreCase(m_vtoiMsgBundle.getMessage("5478", false))) // nls_exception ignore
				{
					m_showCB.select(0);
				}
				else
				{
							m_showCB.select(m_topNum);
				}
			}
	
			Hashtable ht = getStatTable();
			// Column CUSTOMIND-1 holds the key matched against the sids from v$sesstat. A matching
			// row has its six columns from CUSTOMIND on overwritten by the six statistic slots,
			// nulls included. With CUSTOMIND 2, column 1 is the key and slots 0 to 5 fill columns
			// 2 to 7, so slot 0 lands in the custom column and slots 1 to 5 in the columns
			// isCustom uses for CPU, memory, IO, logical reads and parses. Rows with no match keep
			// the query's values.
			for(int i = 0; i < m_allRows; i++)
			{
				if (ht.containsKey(m_orgData[i][CUSTOMIND-1]))
				{
					String[] tmp = (String[])ht.get(m_orgData[i][CUSTOMIND-1]);
					for (int j = 0; j < 6; j++)
					{
						m_orgData[i][CUSTOMIND+j] = tmp[j];
					}
				}
			}
			
	
			return m_orgData;
		}
		catch (VdbLostConnectionException ex)
		{
			VxxtTRACE.out("VdbLostConnectionException is thrown in getDataSource()");
			showQueryError(ex.reason);
		}
		catch (VdbSQLException e)
		{
			VxxtTRACE.out("VdbSQLException is thrown in getDataSource()");
			showQueryError(e.reason);
		}
		// On a lost connection or SQL error the caller gets null; the failure is traced and,
		// once the frame exists, shown to the user.
		return null;	
	}

	/**
	 * Does nothing while m_frame is null, as during the first query from createMCW; such a failure
	 * is then only traced.
	 */
	private void showQueryError(String reason)
	{
		if (m_frame != null)
		{
			AppAlert errorAlert = new AppAlert(m_frame, reason, 2, 1);
			errorAlert.runAlert();
		}
	}

	/**
	 * Builds a map from session sid to six statistic values in two steps. It first resolves
	 * statistic names to statistic numbers through v$statname and keeps them in m_statIndArray,
	 * then runs one v$sesstat query per filled slot. Query exceptions pass to getDataSource, which
	 * reports them.
	 */
	private Hashtable getStatTable() throws VdbLostConnectionException, VdbSQLException
	{
		if (m_orgData == null)
		{
			return null;
		}
		
		Hashtable allStats = new Hashtable();
		
		VdbSQLItem statNumItem = new VdbSQLItem("GetStatNum", "select statistic# from v$statname where name in ('%s', '%s', '%s','%s', '%s') order by name");
		VdbParamList statNumParams = new VdbParamList();
		
		// With no custom statistic, the five standard names are looked up, and the 8.0 check picks
		// the parse statistic. Results come back ordered by name, so VttiSessionsProxy.MapOrder
		// translates each row position into its slot.
		if (m_sortStatName == null)
		{
			statNumParams.addItem(VttiSessionsProxy.CPUSTAT);
			statNumParams.addItem(VttiSessionsProxy.MEMORYSTAT);
			statNumParams.addItem(VttiSessionsProxy.IOSTAT);
			statNumParams.addItem(VttiSessionsProxy.LOGIOSTAT);
			if (m_bDB80OrAbove)
			{
				statNumParams.addItem(VttiSessionsProxy.PARSESTAT);
			}
			else
			{
				statNumParams.addItem(VttiSessionsProxy.PARSE7STAT);
			}
		}
		else
		{
			// For a custom statistic only its name is looked up; the other four values fill the
			// template's remaining placeholders.
			statNumParams.addItem(m_sortStatName);
			statNumParams.addItem("");
			statNumParams.addItem("");
			statNumParams.addItem("");
			statNumParams.addItem("");
		}
		
		String statNumSQL = statNumItem.doSubs(statNumParams);
		String[][] statNumData = m_session.executeQuery(statNumSQL);
		
		if (m_sortStatName == null)
		{
			for (int i = 0; i < statNumData.length; i++)
			{
				m_statIndArray[VttiSessionsProxy.MapOrder[i]] = statNumData[i][0];
			}
		}
		else
		{
			// Only slot 0 is rewritten here, so slots 1 to 5 keep the numbers an earlier standard
			// lookup stored, and those statistics are still fetched. Assumes the lookup returned
			// at least one row.
			m_statIndArray[0] = statNumData[0][0];
		}
		
		VdbSQLItem statsItem = new VdbSQLItem("GetStatsInfo", "select sid, value from v$sesstat where statistic# ='%s'");
		VdbParamList statsParams = new VdbParamList();
		String[] tmpStats = new String[6];
		// Null slots are skipped. Each value is written into the sid's array at the slot's index,
		// and the array is created the first time a sid appears: if slot 1 gives sid 12 the value
		// 340 and slot 2 gives it 80, the entry becomes {null, 340, 80, null, null, null}.
		for (int i = 0; i < m_statIndArray.length; i++)
		{
			if (m_statIndArray[i] != null)
			{
				statsParams = new VdbParamList();
				statsParams.addItem(m_statIndArray[i]);
				String statsSQL = statsItem.doSubs(statsParams);
				String[][] statsData = m_session.executeQuery(statsSQL);
				for (int j = 0; j < statsData.length; j++)
				{
					if (allStats.containsKey(statsData[j][0]))
					{
						// used to sort following columns
						tmpStats = (String[])allStats.get(statsData[j][0]);
						tmpStats[i] = statsData[j][1];
					}
					else
					{
						tmpStats = new String[6];
						tmpStats[i] = statsData[j][1];
						allStats.put(statsData[j][0], tmpStats);
					}
				}
			}
		}
		
		return allStats;
	}
	
	private void paintMCW()
	{
		if (m_property.getColumnPainterList() != null)
		{
			int len = m_property.getColumnPainterNumElements();
			for (int i = 0; i < len; i++)
			{
				int colindex   = m_property.getColumnPainterColumnIndex(i);
				m_mcw.getTable().getGrid().setColumnPainter(colindex, 
					m_property.getColumnPainter(i));
			}
		}
		
		// The custom column is shown only in custom mode; isCustom also refreshes m_sortInd for
		// the highlight and the arrow below.
		m_mcw.getTable().setColumnVisible(CUSTOMIND, isCustom());

		// highlight the sort column
		m_mcw.getGrid().setAppearanceManager(new ComplexAppearanceManager());
		// A new appearance manager on each paint drops the previous highlight, so only the current
		// sort column keeps the light background.
		ComplexAppearanceManager appearanceManager = (ComplexAppearanceManager) m_mcw.getGrid().getAppearanceManager();	
		Appearance colAppearance = appearanceManager.getColumnAppearance(m_sortInd);
		colAppearance.setBackground(getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));
		appearanceManager.setColumnAppearance(m_sortInd, colAppearance);
		
		m_mcw.setSortOrder(false);
		m_mcw.showSortingArrow(m_sortInd);
		
		// set the JDBC types of all columns in the cached result set
		m_ds = m_mcw.getDataSource();
		VtxCachedResultSet rset = m_ds.getCachedResultSet();
		if (rset != null)
		{
			for (int k = 0; k < (CPUIND + STATSNUM); k++)
			{
				rset.setColumnType(k, Types.NUMERIC);
			}
			if (m_bDB81OrAbove)
			{
				rset.setColumnType(0, Types.VARCHAR);
			}
		}
		
		// make the table initially show all columns
		VtxSTableUtil.autoResizeAllColumns (m_mcw.getTable(), true);
	}
	
	/**
	 * Sorts the current data source in place by column col and passes sense through unchanged
	 * (every caller here passes false); a source that isn't Sortable, including a null m_ds, is
	 * left alone. The selection is cleared because row positions change, the view scrolls back to
	 * the first row, and the wait cursor covers the sort.
	 */
	private void sortDataForColumn(int col, boolean sense)
	{
		if (m_ds instanceof Sortable)
		{
			VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR),this);
			
			Sortable sortInterface = (Sortable) m_ds;
			sortInterface.sort(col, sense);
			m_mcw.getGrid().getGridSelection().deselectAll();
			m_mcw.getTable().setFirstRowOnScreen(0);
			
			VtxWindowsUtil.setCursor(Cursor.getDefaultCursor(),this);
		}
	}
	
	/**
	 * Enables Edit and Disconnect only when exactly one item is selected; no selection, several,
	 * or a null selection array turn both off.
	 */
	final void setButtonStatus()
	{
		ClientRuntime runTime = ClientRuntime.getDefault();

		// find out what are the selected items in the MCW
		EMSelection[] selItems = m_mcw.getSelectedItems();
		
		if (selItems != null && selItems.length == 1)
		{

			// single item selected
			m_editBtn.setEnabled(true);
			m_disconnectBtn.setEnabled(true);
				
		}// selItems.length == 1
		else
		{
			// do not enable buttons when multiple item selection happens
			m_editBtn.setEnabled(false);
			m_disconnectBtn.setEnabled(false);
		}
	}

	public void onKill()
	{
		VboDBServer dbServer = null;		// dbserver VBO
	
		ClientRuntime runtime = ClientRuntime.getDefault();
		dbServer = (VboDBServer) runtime.getResource("DB_OBJECT_FACTORY_RSC"); // nls_exception ignore
	
		EMSelection[] selectedItems = m_mcw.getSelectedItems();
	
		// Only the first selected item is used; an empty selection, a null entry or a folder node
		// ends the action without a message.
		if ((selectedItems == null) || (selectedItems.length < 1))
		{
			// no item selected, VTT may initialize to null
			return;
		}
	
		if (selectedItems[0] == null)
		{
			// nothing was selected
			return;
		}
	
		// only unique one can be selected
		if (selectedItems[0].isNodeTypeFolder() == true)
		{
			return;
		}
		
		// Pull out the VTO type, and store the state
		VtoiSession vtoiSession;
		VdbIDLSession thisIdlSession = null;
		boolean bCanKill = false;
		String name = "";

		// Try to get the targetSession
		int vxxType = selectedItems[0].getVxxType();
		thisIdlSession = selectedItems[0].getTargetSession();
		
		name = selectedItems[0].getID();	
		selectedItems[0].getVtoType();
		
		// Check if the selected item has 'Kill' capability
		bCanKill     = ((vxxType == 21) ? true: false);
		
		// if none selected, return.
		if ((!bCanKill))
		{
			return;
		}
	
		// Text from the first " - " onward is cut off and the rest trimmed, so "ABC - 7" becomes
		// "ABC"; a separator at position 0 is left in place.
		if (name.indexOf(" - ") > 0)		// nls_exception ignore
		{
			// if a separator exists, truncate the name
			int p = name.indexOf(" - ");	// nls_exception ignore
			name = name.substring(0, p).trim();
		}
		
		try
		{
			vtoiSession = new VtoiSession(name, thisIdlSession, 1, dbServer);
			// VtoiSession.onKill runs against m_frame, and only a true result calls
			// refreshComponent to re-query the list. A creation failure is traced at level 15, and
			// the list stays as it is.
			boolean confirm = vtoiSession.onKill(m_frame);
			if (confirm) refreshComponent();
		}
		catch (VtoCreationFailureException exp)
		{
			VxxtTRACE.out("VtoCreationFailureException: " + exp.getMessage(), 15);
		}
	}

	/**
	 * Applies the same selection, type-21 and name-trimming rules as onKill, then opens the
	 * session in the property-sheet manager from the runtime instead of killing it; a creation
	 * failure returns before the manager is used.
	 */
	protected void onEdit()
	{
		VtoiSession vtoiSession;
		VboDBServer dbServer = null;		// dbserver VBO
	
		ClientRuntime runTime = ClientRuntime.getDefault();
	
		dbServer = (VboDBServer) runTime.getResource("DB_OBJECT_FACTORY_RSC"); // nls_exception ignore
	
		EMSelection[] selectedItems = m_mcw.getSelectedItems();
		
		if ((selectedItems == null) || (selectedItems.length < 1))
		{
			// no item selected, VTT may initialize to null
			return;
		}
	
		if (selectedItems[0] == null)
		{
			// nothing was selected
			return;
		}
	
		// only unique one can be selected
		if (selectedItems[0].isNodeTypeFolder() == true)
		{
			return;
		}
		
		// Pull out the VTO type, and store the state
		VdbIDLSession thisIdlSession = null;
		boolean bCanEdit = false;
		String name = "";
		
		// Try to get the targetSession
		int vxxType = selectedItems[0].getVxxType();
		thisIdlSession = selectedItems[0].getTargetSession();
		name = selectedItems[0].getID();	
		selectedItems[0].getVtoType();
		
		// Check if the selected item has 'Edit' capability
		bCanEdit = ((vxxType == 21) ? true: false);
	
		// if none selected, return.
		if ((!bCanEdit))
		{
			return;
		}
		
		try 
		{
			if (name.indexOf(" - ") > 0)		// nls_exception ignore
			{
				// if a separator exists, truncate the name
				int p = name.indexOf(" - ");	// nls_exception ignore
				name = name.substring(0, p).trim();
			}
			vtoiSession = new VtoiSession(name, thisIdlSession, 1, dbServer);
		}
		catch(VtoCreationFailureException exp)
		{
			VxxtTRACE.out("VtoCreationFailureException: " + exp.getMessage(), 15);
			return;
		}
	
		VtoPSManager psMgr=(VtoPSManager) runTime.getResource("VTO_PS_MGR_RSC");	// nls_exception ignore
		psMgr.show(vtoiSession);
		
	}
	
	/**
	 * Opens the statistic-picking dialog without modality and passes it the frame, the session and
	 * this panel.
	 */
	protected void onCustomize()
	{
		VtoiSessionSortStatDlg statDlg = new VtoiSessionSortStatDlg(m_frame, m_session, this);
		statDlg.setModal(false);
		statDlg.show();
	}
	
	// getter/setters
	public void setStatCat(int v)
	{
		m_sortStatCat = v;
	}
	public int getStatCat()
	{
		return m_sortStatCat;
	}
	
	/**
	 * Switches to custom mode with the given statistic and moves the sort choice to match. It
	 * rebuilds neither the table nor the data: the statistic's values are first queried by the
	 * next getDataSource, for example through refreshComponent.
	 */
	public void setStatName(String v)
	{
		m_sortStatName = v;
		m_sortType = CUSTOM;
		m_sortCH.select(CUSTOM);
	}
	public String getStatName()
	{
		return m_sortStatName;
	}
	
	public String[][] getAllStats()
	{
		return m_allStats;
	}
	
	public void setAllStats(String[][] v)
	{
		m_allStats = v;
	}
	
	//add a component to a specific location in a container
	//by using GridBagConstraints
	private void addComponent(Container c, Component comp, int anchor, int fill,
	                         int gridheight, int gridwidth, int gridx, int gridy,
                             Insets insets,int ipadx,int ipady, double weightx,
                             double weighty)
    {
		// c must use a GridBagLayout, since its layout is cast without a check. In the calls
		// above, gridwidth 0 is GridBagConstraints.REMAINDER, and gridx and gridy of -1 are
		// RELATIVE.
		GridBagLayout gb = 		(GridBagLayout)c.getLayout();
		GridBagConstraints gbc =	new GridBagConstraints();

		gbc.anchor =			anchor;
		gbc.fill =				fill;
		gbc.gridheight =			gridheight;
		gbc.gridwidth =			gridwidth;
		gbc.gridx=				gridx;
		gbc.gridy=				gridy;
		gbc.insets =			insets;
		gbc.ipadx =				ipadx;
		gbc.ipady =				ipady;
		gbc.weightx=			weightx;
		gbc.weighty=			weighty;

		gb.setConstraints(comp,gbc);
		c.add(comp);
    }
  
}
