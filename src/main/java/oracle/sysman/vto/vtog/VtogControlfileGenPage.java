/*
 * Builds a property page that lists a control file's images in a spread table and, for databases
 * at version 8.0 or later, a group box of database details. onCreatePage lays out the widgets, and
 * createTable loads the images once through the data source. initializePage reloads them, fills
 * the detail labels and reports init failures in alert dialogs. _obj, _ds and the shared _images
 * list tie these steps together, so onCreatePage has to run before initializePage, which uses the
 * data source and labels it creates. The page listens to resizes of itself and of the table to
 * keep the file path column fitted.
 */
package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class is the General property page for control file objects.
 * It shows a table of control file info and some database info on one page.
*/
public class VtogControlfileGenPage extends VtoDBPropertyPage implements ComponentListener
{
	//msg bundle
	protected static MessageBundle m_msgBundle = new MessageBundle("Vtog");
	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

	//image bundle
	private ImageBundle m_imgBundle;

	// GUI items
	protected LWLabel _controlfileImagesLabel;
	protected SpreadTable  _imagesSpreadTable;
	protected VtogControlfileGenDataSource _ds;

	private LWLabel _dbidLabel;
	private LWLabel _dbid;
	private LWLabel _typeLabel;
	private LWLabel _type;
	private LWLabel _datecreatedLabel;
	private LWLabel _datecreated;
	private LWLabel _seqnumLabel;
	private LWLabel _seqnum;
	private LWLabel _changenumLabel;
	private LWLabel _changenum;
	private LWLabel _lastbackuptimeLabel;
	private LWLabel _lastbackuptime;

	// instance vars
	protected VbogControlfile _obj;
	/**
	 * Created empty in the constructor and handed to the data source on each populate, which
	 * clears and refills it, so this list and the table rows stay in step.
	 */
	protected VbogControlfileImagesList _images;

	/**
	 * VtogControlfileGenPage
	 */
	public VtogControlfileGenPage(VbogControlfile a_obj)
	{
		// The page title comes from message 3008 of the Vtog bundle.
		super(m_msgBundle.getMessage("3008", false));
		_obj = a_obj;
		_images = new VbogControlfileImagesList();
	}

	private ImageBundle getImgBundle()
	{
		// Created on the first call with the page's image loader and reused after that.
		if (m_imgBundle == null)
			m_imgBundle = new ImageBundle(getImageLoader(), "Vtog");

		return m_imgBundle;
	}

	/**
	 * setObject
	 */
	public void setObject(VboObject a_obj)
	{
		// narrow converts the generic object into a VbogControlfile; the image list is not
		// reloaded here but on the next initializePage.
		_obj = VbogControlfileHelper.narrow(a_obj);
	}

	/**
	 * onSetActive
	 */
	public void onSetActive()
	{
		// In ASM mode the help target is set on the property sheet before the base class activates
		// the page; outside ASM mode initializePage sets it on the page instead.
		if(isASMMode())
		{
			getPS().setHelpBook("master");
			getPS().setHelpTopic("vtzTablespace_Property_Sheet_General_Page");
		}
		super.onSetActive();
	}

	protected VboObject getObject()
	{
		return (VboObject)_obj;
	}

	protected void onCreatePage()
	{
		SharedGBL gbl = new SharedGBL();

		// this layout
		this.setLayout(gbl);
		// The page hears its own resizes, so componentResized can refit column 2.
		this.addComponentListener(this);

		String tmpStr = m_msgBundle.getMessage("3088", false);

		// control file images label
		_controlfileImagesLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			this, _controlfileImagesLabel,
			10, 2, 1, 0, -1, -1, new Insets(5, 0, 0, 0), 0, 0, 1.0, 0.0, null);	     

		// spread table
		_imagesSpreadTable = createTable();
		SharedGBL.addComponent(this,
			new TableScrollBox((Component)_imagesSpreadTable, 0, 0),
			10, 1, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 15, 1.0, 1.0, null
		);

		// add the container only if the DB supports this
		boolean displayDbid = false;

		// An SQL or lost-connection error leaves displayDbid false, so the database group and its
		// six value labels are never built.
		try
		{
			// proceed if the DB version is 8.0 or later
			if(_obj.compareDBVersionTo("8.0") >= 0)
				displayDbid = true;
		}
		catch(VdbSQLException e)
		{
			VxxtTRACE.out("VtogControlfileGenPage.onCreatePage: VdbSQLException : " + e.reason);
		}
		catch(VdbLostConnectionException e)
		{
			VxxtTRACE.out("VtogControlfileGenPage.onCreatePage: VdbLostConnectionException : " + e.reason);
		}

		// in 8.0 DB ?
		if(displayDbid)
		{

		// a container for Database Information
		EwtContainer _controlcontainer = new EwtContainer();
		// The container and the page share the same layout instance.
		_controlcontainer.setLayout(gbl);
		SharedGBL.addComponent(
			this, _controlcontainer,
			18, 2, 1, 0, -1, -1,
			new Insets(10, 0, 0, 0),
			0, 0, 1.0, 1.0, null
		);

		_controlcontainer.setBorderPainter(UIManager.createGroupBoxPainter(
			m_msgBundle.getMessage("3089", false)));

		// --------- add dbid_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3090", false);
		_dbidLabel = new LWLabel(tmpStr);
		// Each detail row pairs a caption label with an empty value label that initializePage
		// fills; later rows pass _dbidLabel or _dbid as the last argument, naming the first row's
		// components.
		SharedGBL.addComponent(
			_controlcontainer, _dbidLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, null
		);

		// --------- add dbid for controlfile  ---------
		_dbid = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _dbid,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, null
		);

		// --------- add type_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3091", false);
		_typeLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			_controlcontainer, _typeLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, _dbidLabel
		);

		// --------- add type for controlfile  ---------
		_type = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _type,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, _dbid
		);

		// --------- add datecreated_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3092", false);
		_datecreatedLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			_controlcontainer, _datecreatedLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, _dbidLabel
		);

		// --------- add datecreated for controlfile  ---------
		_datecreated = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _datecreated,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, _dbid
		);

		// --------- add seqnum_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3093", false);
		_seqnumLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			_controlcontainer, _seqnumLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, _dbidLabel
		);

		// --------- add seqnum for controlfile  ---------
		_seqnum = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _seqnum,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, _dbid
		);

		// --------- add changenum_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3094", false);
		_changenumLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			_controlcontainer, _changenumLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, _dbidLabel
		);

		// --------- add changenum for controlfile  ---------
		_changenum = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _changenum,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, _dbid
		);

		// --------- add lastbackuptime_lbl for controlfile  ---------
		tmpStr = m_msgBundle.getMessage("3095", false);
		_lastbackuptimeLabel = new LWLabel(tmpStr);
		SharedGBL.addComponent(
			_controlcontainer, _lastbackuptimeLabel,
			18, 0, 1, 1, -1, -1,
			new Insets(5, 10, 0, 15),
			0, 0, 0.0, 0.0, _dbidLabel
		);

		// --------- add lastbackuptime for controlfile  ---------
		_lastbackuptime = new LWLabel();
		SharedGBL.addComponent(
			_controlcontainer, _lastbackuptime,
			10, 0, 1, 0, -1, -1,
			new Insets(5, 0, 0, 0),
			0, 0, 1.0, 0.0, _dbid
		);

		}
	}

	protected VtogControlfileGenDataSource getDataSource()
	{
		return new VtogControlfileGenDataSource();
	}

	protected SpreadTable createTable()
	{
		// getDataSource can be overridden, so a subclass can supply a data source with other
		// columns; the init and populate that follow swallow every exception, so the table is
		// still built even with no rows.
		_ds = getDataSource();

		// populates the datasource
		try { _obj.init(1); _ds.populate(_obj, _images); }
		catch(Exception e) {}

		String[] var = _ds.getColumnHeaderStrings();
		// Header row built from the data source's header strings, one per shown column.
		ArrayOneDDataSource rowDataSource = new ArrayOneDDataSource(var);

		SpreadTable dsView = new SpreadTable(
				_ds,
				rowDataSource,
				_ds);

		setGenericSpreadTableProperties(dsView);
		
		// need component listening to set the default column width
		dsView.addComponentListener(this);
		dsView.getGrid().setPreferredColumnsOnScreen(1);

 		Grid grid = dsView.getGrid();
		// Status cells hold Image objects from getData, so that column gets an image painter in
		// place of text.
		grid.setColumnPainter(VtogControlfileGenDataSource.STATUS,
				new FixedAlignmentPainter(new ImagePainter(null, 0)));

		// add tooltip client
		 grid.setToolTipValue(VtogControlfileGridToolTipClient.getToolTipClient());
		 grid.setGridSelection(new VtxSingleRowSelection());

		 // Widths are STATUS 20, NAME 150 and FILEPATH 120; the 120 matches the minimum that
		 // componentResized keeps for column 2.
		 dsView.setColumnWidth(VtogControlfileGenDataSource.STATUS,20); 
		 dsView.setColumnWidth(VtogControlfileGenDataSource.NAME,			 150); 
		 dsView.setColumnWidth(VtogControlfileGenDataSource.FILEPATH,		 120); 

		// extra column widths only when OMF is off and OSM mode is on
		if((_obj.isOMFMode() == false) && (_obj.isOSMMode()))
		{
			// Widths for DISKGROUP, TEMPLATE and ALIAS are set only with OMF off and OSM on; they
			// show only if the data source reports more than three columns.
			dsView.setColumnWidth(VtogControlfileGenDataSource.DISKGROUP,	 150); 
			dsView.setColumnWidth(VtogControlfileGenDataSource.TEMPLATE,		 150); 
			dsView.setColumnWidth(VtogControlfileGenDataSource.ALIAS,			 120);
		}

		return (dsView);
	}

	protected void initializePage()
	{
		try
		{
			// Runs init(1) and populate again, so the images replace the rows loaded in
			// createTable.
			_obj.init(1);
			_ds.populate(_obj, _images);

			// fill the container only if the DB supports this
			boolean displayDbid = false;
			// Repeats the version check from onCreatePage, so the value labels are written only
			// when that method built them.
			try
			{
				// proceed if the DB version is 8.0 or later
				if(_obj.compareDBVersionTo("8.0") >= 0)
					displayDbid = true;
			}
			catch(VdbSQLException e)
			{
				VxxtTRACE.out("VtogControlfileGenPage.onCreatePage: VdbSQLException : " + e.reason);
			}
			catch(VdbLostConnectionException e)
			{
				VxxtTRACE.out("VtogControlfileGenPage.onCreatePage: VdbLostConnectionException : " + e.reason);
			}
			// in 8.0 DB ?
			if(displayDbid)
			{
					// set it to the page
					_dbid.setText(_obj.getDBID());
					_type.setText(_obj.getType());
					_datecreated.setText(_obj.getDateCreated());
					_seqnum.setText(_obj.getSeqNum());
					_changenum.setText(_obj.getChangeNum());
					_lastbackuptime.setText(_obj.getLastBackupTime());
			}

		}
		catch(VboInitFailureException e)
		{
    		// An alert appears only for a non-empty reason; otherwise the failure is only traced.
    		VxxtTRACE.out("VtogControlfileGenPage.initializePage: VboInitFailureException: " + e.reason, 15);
			if (e.reason != null && !(e.reason.equals("")))
    	    {
    	        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
    	        (new ExceptionAlert(frame, e, e.reason, 0, 1)).runAlert();
    	    }
		}
		catch(VboInsufficientInitException e)
		{
    		VxxtTRACE.out("VtogControlfileGenPage.initializePage: VboInsufficientInitException" + e.necessaryInit, 15);

			BufferedFrame frame = VtxWindowsUtil.getFrame(this);
			String exstring=null;

    		// necessaryInit fills message 2013 of the Vto bundle, e.g. a value of 2 becomes the
    		// single argument Integer 2, while zero or less gives no alert.
    		if(e.necessaryInit > 0)
			{
				Object[] messageArgs = new Object [1];
				messageArgs[0] = new Integer(e.necessaryInit);
				exstring = m_vtoMsgBundle.getMessage("2013", true, messageArgs);

	    		(new ExceptionAlert(frame, e, exstring, 0, 1)).runAlert();
			}
		}

		// The help target is set here only outside ASM mode; onSetActive handles ASM mode.
		if(!isASMMode())
		{
			setHelpBook("master");
			setHelpTopic("VtogControlfileGenPage");
		}

		setInitialFocus();

		// Auto-resize is turned on after the rows are loaded.
		VtxSTableUtil.enableAutoResize(_imagesSpreadTable);
	}

	/**
	 * setInitialFocus
	 */
	public void setInitialFocus()
	{
	}

	public void componentResized(ComponentEvent e)
	{
		// Runs for resizes of both the page and the table, since onCreatePage and createTable each
		// register this page; column 2 is FILEPATH, kept at least 120 wide.
		resizeColumnToFitTable(_imagesSpreadTable, 2 /* column */, 120 /* min col width */);
	}

	public void componentMoved(ComponentEvent e) {}

	public void componentShown(ComponentEvent e)
	{
		// setInitialFocus is empty in this class, so showing the page moves focus only in a
		// subclass that overrides it.
		setInitialFocus();
	}

	public void componentHidden(ComponentEvent e) {}
}
