/*
 * Property page that lists the locks held by one database session in an 11-column table.
 * onCreatePage builds the table around a single empty placeholder row. initializePage initializes
 * the session object and then replaces the table's data with rows from getEMDataSource. That
 * method runs the lock query and calls getSessionInfo, which sets m_waitObj. It then collects
 * object ids into m_objArray, and getObjectInfo resolves those ids into m_objTable so that name,
 * owner and type can be filled in. These helpers pass their results through shared fields, so they
 * must run in that order.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vbo.vboi.VboiSessionHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiSessionLocksPage extends VtoDBPropertyPage {
	// Inst variables

	private VboiSession m_obj;
	private static MessageBundle m_msgBundle = MessageBundle
			.getMessageBundle("Vto");
	private ImageBundle m_imgBundle;
	private VtoiSession m_vtoObj;
	private GridBagLayout gridbag;
	private GridBagConstraints c;
	/**
	 * Package-visible table widget built in onCreatePage; initializePage uses it, so onCreatePage
	 * must have run first.
	 */
	EMMultiColumnWidget m_mcw;

	private VdbIDLSession m_session;
	/**
	 * Rebuilt on every getColumnHeaders call; getMCW and initializePage read this field directly
	 * instead of calling the method.
	 */
	private String[] m_columnHeaders;
	/**
	 * Distinct object ids, as strings, collected from the lock rows and joined into the IN list of
	 * getObjectInfo.
	 */
	private Vector m_objArray;
	/**
	 * Row-wait object number of the session, set by getSessionInfo; a value above 0 makes TX rows
	 * use it in place of their own id1.
	 */
	private int m_waitObj;
	/**
	 * Maps an object id string to a {name, owner, type} array; filled by getObjectInfo.
	 */
	private Hashtable m_objTable;

	// constructor for the session locks property page

	public VtoiSessionLocksPage(VboiSession obj, VdbIDLSession session) {
		super(m_msgBundle.getMessage("5068", false));
		m_obj = obj;
		m_session = session;
	}

	/**
	 * Created on first use and reused afterwards.
	 */
	private ImageBundle getImgBundle() {
		if (m_imgBundle == null)
			m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");

		return m_imgBundle;
	}

	// The following Methods are implemented to over ride the base class methods

	public void setObject(VboObject obj) {
		m_obj = VboiSessionHelper.narrow(obj);
	}

	protected VboObject getObject() {
		return (VboObject) m_obj;
	}

	// This method is over-ride to implement local behavior of onCreate

	protected void onCreatePage() {
		if (m_obj.isCreating()) {
		}

		gridbag = new GridBagLayout();
		c = new GridBagConstraints();

		setLayout(gridbag);

		// Construct a default array of strings, just so we have a row and col
		// count to key off of.
		String[][] gridStrs = new String[1][11];

		// getColumnHeaders runs while the argument is built, so m_columnHeaders is already set
		// when getMCW reads it.
		m_mcw = getMCW(new EMDataSource(this.getColumnHeaders(), gridStrs));
		// Columns are re-fitted on every resize, not only after data loads.
		m_mcw.getTable().addComponentListener(new ComponentAdapter() {

			public void componentResized(ComponentEvent evt) {
				// resize all column headers to the max column size
				VtxSTableUtil.autoResizeAllColumns(m_mcw.getTable(), true);
			}
		});

		// Anchors top-left (18), fills both ways (1), spans the remaining rows and columns (0) at
		// relative position (-1), and takes all extra space (weights 1.0).
		addComponent(this, m_mcw, 18, 1, 0, 0, -1, -1, new Insets(5, 0, 0, 0),
				0, 0, 1.0, 1.0);
	}

	// This method is overridden

	protected void initializePage() {
		boolean asmMode = false;
		asmMode = isASMMode();

		try {
			// If init throws, the data query is skipped and the table keeps its current rows; only
			// a trace line is written.
			m_obj.init(1);

			EMDataSource src = new EMDataSource(this.getColumnHeaders(),
					getEMDataSource(String.valueOf(m_obj.getSessionID())));
			// The header source is built from m_columnHeaders, which the getColumnHeaders call
			// just above has refreshed.
			m_mcw.setDataSources(src, new ArrayOneDDataSource(m_columnHeaders),
					null, true);
			VtxSTableUtil.autoResizeAllColumns(m_mcw.getTable(), true);
		} catch (VboInsufficientInitException e) {
			VxxtTRACE.out("VboInsufficientInitException is thrown!");
		} catch (VboInitFailureException vife) {
			VxxtTRACE
					.out("VboInitFailureException from initializePage"
							+ vife.reason);
		}

		setHelpBook("master");
		setHelpTopic("VtoiSessionLocksPage");
	}

	// Methods for EMMultiColumnWidget
	private String[][] getEMDataSource(String sid) {
		// Returns the lock rows for one session, or null if a query reports a lost connection or
		// an SQL error. Column 0 is overwritten with the session's user, each row contributes one
		// object id, and one second query looks the ids up so that name, owner and type can fill
		// columns 5, 7 and 8.
		try {

			VdbSQLItem si = new VdbSQLItem("GetObjectInfo", this.getSQLforMCW());
			VdbParamList pL = new VdbParamList();
			pL.addItem(sid);
			String sql = si.doSubs(pL);
			String[][] vals = m_session.executeQuery(sql);
			// Must run before the row loop because it sets m_waitObj, which decides how TX rows
			// are handled; if no session row comes back, both slots stay null and column 0 becomes
			// null.
			String[] sessionInfo = getSessionInfo(sid);
			if (sessionInfo != null) {

				// Rebuilt on each call so that ids from an earlier session never reach the IN
				// list.
				m_objArray = new Vector();
				for (int i = 0; i < vals.length; i++) {

					vals[i][0] = sessionInfo[0]; // Username
					// Example: with m_waitObj 5120, a TX row gets the row-wait location in column
					// 6 and contributes "5120", while a non-TX row contributes its id1 from column
					// 9; the contains checks keep each id once.
					if (vals[i][2].equals("TX") && m_waitObj > 0) {
						vals[i][6] = sessionInfo[1]; // Qblock row file
						if (!m_objArray.contains(String.valueOf(m_waitObj)))
							m_objArray.addElement(String.valueOf(m_waitObj));
					} else {
						if (!m_objArray.contains(vals[i][9]))
							m_objArray.addElement(vals[i][9]);
					}

				}
				// do a second query to look up name, owner and type of the
				// collected objects
				m_objTable = new Hashtable();
				m_objTable.clear();
				// Reads m_objArray and fills m_objTable, so it must come after the first loop has
				// collected every id.
				this.getObjectInfo();
				String[] obj = new String[3];
				for (int i = 0; i < vals.length; i++) {

					// The second pass mirrors the first: TX rows look up m_waitObj, other rows
					// their id1, and rows whose id was not found keep the blank placeholders from
					// the query.
					if (vals[i][2].equals("TX")) {
						if (m_waitObj > 0
								&& m_objTable.containsKey(String
										.valueOf(m_waitObj))) {

							obj = (String[]) m_objTable.get(String
									.valueOf(m_waitObj));
							vals[i][5] = obj[0];
							vals[i][7] = obj[1];
							vals[i][8] = obj[2];

						}
					} else {
						if (m_objTable.containsKey(vals[i][9])) {

							obj = (String[]) m_objTable.get(vals[i][9]);
							vals[i][5] = obj[0];
							vals[i][7] = obj[1];
							vals[i][8] = obj[2];
						}
					}
				}

			}
			return vals;
		} catch (VdbLostConnectionException vlce) {
			VxxtTRACE.out("VdbLostConnectionException is thrown in "
					+ "getDataSource()");
		} catch (VdbSQLException vse) {
			VxxtTRACE.out("VdbSQLException is thrown in " + "getDataSource()");
		}
		return null;
	}

	/**
	 * Builds a new 11-entry header array on each call and stores it in m_columnHeaders as well as
	 * returning it.
	 */
	protected String[] getColumnHeaders() {

		m_columnHeaders = new String[11];

		m_columnHeaders[0] = m_msgBundle.getMessage("5069", false);
		m_columnHeaders[1] = m_msgBundle.getMessage("5070", false);
		m_columnHeaders[2] = m_msgBundle.getMessage("5071", false);
		m_columnHeaders[3] = m_msgBundle.getMessage("5072", false);
		m_columnHeaders[4] = m_msgBundle.getMessage("5073", false);
		m_columnHeaders[5] = m_msgBundle.getMessage("5074", false);
		m_columnHeaders[6] = m_msgBundle.getMessage("5075", false);
		m_columnHeaders[7] = m_msgBundle.getMessage("5076", false);
		m_columnHeaders[8] = m_msgBundle.getMessage("5077", false);
		m_columnHeaders[9] = m_msgBundle.getMessage("5078", false);
		m_columnHeaders[10] = m_msgBundle.getMessage("5079", false);

		return m_columnHeaders;
	}

	/**
	 * Enables multi-row selection, a preferred view of 10 rows by 6 columns, and visible grid
	 * lines; the header source comes from m_columnHeaders, which must already be set.
	 */
	public EMMultiColumnWidget getMCW(EMDataSource dataSrc) {

		EMMultiColumnWidget mcw = new EMMultiColumnWidget(dataSrc,
				new ArrayOneDDataSource(m_columnHeaders), null, this);

		mcw.getGrid().setGridSelection(new MultipleRowSelection());

		mcw.getGrid().setPreferredRowsOnScreen(10);
		mcw.getGrid().setPreferredColumnsOnScreen(6);

		SpreadTable t = mcw.getTable();
		t.getGrid().setHorizontalSeparatorsVisible(true);
		t.getGrid().setVerticalSeparatorsVisible(true);

		// resize all column headers to the max column size
		VtxSTableUtil.autoResizeAllColumns(t, true);

		return mcw;
	}

	/**
	 * Returns 11 columns in header order: a 'BACKGROUND' placeholder for the user, sid, lock type,
	 * held and requested modes as names, four blanks later filled with object name, row-wait
	 * location, owner and type, then id1 and id2.
	 */
	private String getSQLforMCW() {
		return "SELECT "
				+ "'BACKGROUND', "
				+ "l.sid, "
				+ "l.type, "
				+ "decode(l.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?'), "
				+ "decode( l.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?'), "
				+ "' ', ' ', ' ', ' ', l.id1, l.id2 "
				+ "from v$lock l where l.sid = %s";

	}

	// Utility Methods

	private void addComponent(Container container, Component component,
			int anchor, int fill, int gridheight, int gridwidth, int gridx,
			int gridy, Insets insets, int ipadx, int ipady, double weightx,
			double weighty) {
		// Overwrites every field of the shared constraints c; GridBagLayout.setConstraints stores
		// a copy, so a later call does not alter earlier components.
		c.anchor = anchor;
		c.fill = fill;
		c.gridheight = gridheight;
		c.gridwidth = gridwidth;
		c.gridx = gridx;
		c.gridy = gridy;
		c.insets = insets;
		c.ipadx = ipadx;
		c.ipady = ipady;
		c.weightx = weightx;
		c.weighty = weighty;

		gridbag.setConstraints(component, c);
		container.add(component);
	}

	/**
	 * Uses the sys dictionary tables when the session has the extra privileges and dba_objects
	 * otherwise; both queries return name, owner, type and id in that order.
	 */
	private void getObjectInfo() throws VdbLostConnectionException,
			VdbSQLException {

		String[][] objects = null;
		String sql = "";
		if (m_session.hasAdditionalDbappsPrivs()) {
			sql = " select o.name, u.name,  "
					+ "decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, "
					+ "'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, 'PROCEDURE', 8, 'FUNCTION', 9, "
					+ "'PACKAGE', 11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', "
					+ "14, 'TYPE BODY', 19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 22, "
					+ "'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', 28, 'JAVA SOURCE', 29, 'JAVA CLASS', "
					+ "30, 'JAVA RESOURCE', 32, 'INDEXTYPE', 33, 'OPERATOR', 34, 'TABLE SUBPARTITION', "
					+ "35, 'INDEX SUBPARTITION', 39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', "
					+ "43, 'DIMENSION', 44, 'CONTEXT', 47, 'RESOURCE PLAN', 48, 'CONSUMER GROUP', 51, "
					+ "'SUBSCRIPTION', 52, 'LOCATION', "
					+ "'UNDEFINED') \"Type\", o.obj# from sys.obj$ o, sys.user$ u where o.obj#  in (";
		} else {
			sql = "select object_name, owner, object_type, object_id from dba_objects where object_id in (";
		}

		// With no collected ids, no query runs and m_objTable stays empty. Example: ids "5120" and
		// "77" produce "in (5120,77".
		if (m_objArray != null && m_objArray.size() > 0) {
			sql = sql + (String) m_objArray.elementAt(0);
			for (int i = 1; i < m_objArray.size(); i++)
				sql = sql + "," + (String) m_objArray.elementAt(i);
			// Only the dictionary form needs the owner join to sys.user$.
			if (m_session.hasAdditionalDbappsPrivs())
				sql = sql + ") and o.owner# = u.user#";
			else
				sql = sql + ")";

			objects = m_session.executeQuery(sql);
		}

		for (int i = 0; objects != null && i < objects.length; i++) {
			// Keyed by the id in column 3; the value holds the first three columns.
			String[] vals = { objects[i][0], objects[i][1], objects[i][2] };
			if (m_objTable != null)
				m_objTable.put(objects[i][3], vals);
		}
	}

	/**
	 * Returns {user or background process name, row-wait location as block.row.file}, and fills
	 * the second slot only when the row-wait object number is above 0. It also sets m_waitObj,
	 * which keeps its old value when no row comes back.
	 */
	private String[] getSessionInfo(String sid)
			throws VdbLostConnectionException, VdbSQLException {

		String[] vals = new String[2];
		// The outer joins to v$bgprocess let a session without a username show its background
		// process name instead.
		String sql = "select NVL(s.username, b.name), s.row_wait_obj#, s.row_wait_block#||'.' "
				+ "||s.row_wait_row#||'.'||s.row_wait_file# from v$session s , "
				+ "v$bgprocess b,  v$process p where b.paddr (+)= s.paddr and p.addr(+) = s.paddr "
				+ "and s.sid=" + sid;
		String[][] vals1 = m_session.executeQuery(sql);
		if (vals1 != null && vals1.length > 0) {
			// Reads only the first row; a non-numeric
			// value throws NumberFormatException.
			m_waitObj = new Integer((vals1[0][1])).intValue();
			vals[0] = vals1[0][0]; // username or background
			if (m_waitObj > 0) {
				vals[1] = vals1[0][2]; // Q block row and files
			}
		}
		return vals;
	}

}
