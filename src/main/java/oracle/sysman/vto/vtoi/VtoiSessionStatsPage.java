/*
 * Property page that lists every statistic of one database session in a three-column table of
 * name, value and category. onCreatePage sets up the grid layout and a table over a one-row
 * placeholder data source. initializePage, which needs the table and headers made there, fills the
 * SQL template's placeholders and gives the table a data source built on the resulting query. The
 * shared GridBagConstraints field is created in onCreatePage and reused by addComponent, so that
 * method must not run earlier.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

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
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//------------------------------------------------------------------------
//
// VtoiSessionStatsPage  - Properties page for Statistics section for Session

public class VtoiSessionStatsPage extends VtoDBPropertyPage
{
	private VboiSession m_obj;

	// Extracted from the messages file
	private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vto");
	private ImageBundle  m_imgBundle;
	private VtoiSession m_vtoObj;
	private GridBagLayout gridbag;
	private GridBagConstraints c;
	/**
	 * Created in onCreatePage; initializePage and the resize listener both use it.
	 */
	EMMultiColumnWidget m_mcw;
	private VdbIDLSession m_session;
	private EMDataSource m_dataSource;
	/**
	 * Set by getDataSource, which must run before getMCW and initializePage read it.
	 */
	private String [] m_columnHeaders;

	public VtoiSessionStatsPage(VboiSession obj , VdbIDLSession session)
	{
		super( m_msgBundle.getMessage( "10040", false ));

		// Get a local reference to the object.
		m_obj = obj;

		m_session = session;
	}

	/**
	 * Builds the image bundle on first use and returns the same one afterwards.
	 */
	private ImageBundle getImgBundle()
	{
		if (m_imgBundle == null) {
			m_imgBundle = new ImageBundle(getImageLoader(),"Vtoi");
		}
		return m_imgBundle;
	}

	/**
	 * Stores the object narrowed to a VboiSession through VboiSessionHelper.
	 */
	public void setObject( VboObject obj ){

		// Make sure we have a VboiSession
		m_obj = VboiSessionHelper.narrow(obj);
	}

	protected VboObject getObject(){

		return m_obj;
	}

	protected void onCreatePage(){

		m_obj.isCreating();
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();
		this.setLayout(gridbag);

		m_dataSource = getDataSource();
		m_mcw = getMCW(m_dataSource);
		// Refit the columns whenever the table is resized
		m_mcw.getTable().addComponentListener(new ComponentAdapter()
       		{
              		// Refits all columns each time the table changes size.
              		public void componentResized (ComponentEvent e)
              		{
                      		VtxSTableUtil.autoResizeAllColumns(m_mcw.getTable(), true);
              		}
       		});
		addComponent(this, m_mcw, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 0, 0, -1, -1,
                	     new Insets(5, 0, 0, 0), 0, 0, 1.0, 1.0);
	}

	protected void initializePage(){
	
		boolean multi = false;
		multi = isASMMode();

		try{

			m_obj.init(1);

			// The template has eleven %s slots filled in list order: ten category labels for the
			// decode of class codes, then the session ID for the sid test.
			VdbSQLItem sqlItem = new VdbSQLItem("GetObjectInfo", getSQLforMCW());

			VdbParamList paramList = new VdbParamList();
			MessageBundle msgBundle = MessageBundle.getMessageBundle("Vtoi");

			// Labels go in the same order as the sort dialog's category choice, paired with codes
			// 1, 2, 4, 8, 16, 32, 40, 64, 72 and 128, so the seventh label, 5493, goes with code
			// 40.
			paramList.addItem(msgBundle.getMessage("5465",false));
			paramList.addItem(msgBundle.getMessage("5466",false));
			paramList.addItem(msgBundle.getMessage("5467",false));
			paramList.addItem(msgBundle.getMessage("5468",false));
			paramList.addItem(msgBundle.getMessage("5469",false));
			paramList.addItem(msgBundle.getMessage("5470",false));
			paramList.addItem(msgBundle.getMessage("5493",false));
			paramList.addItem(msgBundle.getMessage("5471",false));
			paramList.addItem(msgBundle.getMessage("5472",false));
			paramList.addItem(msgBundle.getMessage("5473",false));
			paramList.addItem(String.valueOf(m_obj.getSessionID()));

			String sqlExec = sqlItem.doSubs(paramList);

			EMDataSource ds = new EMDataSource(sqlExec, m_session);
			// Swaps in the query-backed data source while keeping the same headers.
			m_mcw.setDataSources(ds, new ArrayOneDDataSource(m_columnHeaders), null, true);

			VtxSTableUtil.autoResizeAllColumns(m_mcw.getTable(), true);

		}

		catch (VboInsufficientInitException e)
		{
			// Error state
			// Msg: cannot display page
			VxxtTRACE.out("VboInsufficientInitException is thrown!" );
		}
		catch (VboInitFailureException e)
		{
			// Error state
			// Msg: cannot display page
			VxxtTRACE.out("VboInitFailureException from initializePage" + e.reason );
		}

		// The init exceptions above are only traced; the help topic is set either way.
		setHelpBook("master");
		setHelpTopic("VtoiSessionStatsPage");
	}
	protected EMDataSource getDataSource()
	{
                m_columnHeaders = new String[3];
                m_columnHeaders[0] = m_msgBundle.getMessage("10041", false);
                m_columnHeaders[1] = m_msgBundle.getMessage("10042", false);
                m_columnHeaders[2] = m_msgBundle.getMessage("10043", false);

                // A single empty row of three cells matches the three headers until initializePage
                // supplies real rows.
                String[][] data = new String[1][3];
                EMDataSource dataSource = new EMDataSource(m_columnHeaders, data);
		return dataSource;
	}
	public EMMultiColumnWidget getMCW( EMDataSource dataSource )
	{
                EMMultiColumnWidget mcw = new EMMultiColumnWidget(dataSource, new ArrayOneDDataSource(m_columnHeaders), null, this);
		mcw.getGrid().setGridSelection(new MultipleRowSelection());      
                mcw.getGrid().setPreferredRowsOnScreen(10);

                SpreadTable spreadTable = mcw.getTable();
                spreadTable.getGrid().setHorizontalSeparatorsVisible(true);
                spreadTable.getGrid().setVerticalSeparatorsVisible(true);	
		return mcw;
	}

	private String getSQLforMCW(){
		// Joins each session statistic value to its name and class through statistic#; decode
		// turns the class code into a label, and a code not listed yields null.
		String query = "SELECT t.name, s.value, decode(t.class, 1, '%s', 2, '%s', 4, '%s', 8, '%s', 16, '%s', 32, '%s', 40, '%s', "
				+ " 64, '%s',  72, '%s', 128, '%s') category FROM v$sesstat s, v$statname t "
				+ "WHERE s.statistic#=t.statistic# AND sid = %s order by t.name, category ";
		return query;
	}
	private void addComponent(Container container,
			     	       	  Component component,
			            	  int anchor, int fill,
			            	  int gridheight, int gridwidth,
			            	  int gridx, int gridy, Insets insets,
				    	  int ipadx, int ipady,
				            double weightx, double weighty)
	{
		// Every field of the shared constraints object is overwritten on each call;
		// GridBagLayout.setConstraints keeps its own copy, so later calls do not alter earlier
		// components.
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
}
