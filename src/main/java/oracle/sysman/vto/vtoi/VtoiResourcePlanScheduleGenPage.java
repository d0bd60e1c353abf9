/*
 * A property page for editing a resource plan schedule: a table of timed jobs that each name a
 * plan, a choice to activate or deactivate the schedule, and a read-only field showing the plan
 * that is active now. onCreatePage builds the layout and the table, and initializePage then loads
 * obj, fills the table's data source from it, sets the checkboxes and queries the active plan;
 * initializePage needs the table that onCreatePage creates. Table edits, time and plan changes,
 * toolbar add and delete, and checkbox changes are each passed into obj through changeJob, addJob,
 * removeJob or enable, and then mark the page modified. For a database user other than SYS
 * (compared ignoring case), an info panel is added and the management controls are disabled.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.DateInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.header.Header;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedule;
import oracle.sysman.vbo.vboi.VboiResourcePlanScheduleHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxDateInputHandler;
import oracle.sysman.vtx.VtxMultipleRowSelection;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiResourcePlanScheduleGenPage extends VtoDBPropertyPage implements
	FocusListener, TableEditListener, ActionListener,
	GridRowSelectListener, ItemListener, ComponentListener,
	ToolBarActionListener, PropertyChangeListener
{

	// --------------------------------------------------
	// Variable defintions
	// --------------------------------------------------

	private static MessageBundle msgBundle = new MessageBundle("Vtoi") ;
	private GridBagConstraints c ;
	private GridBagLayout gridbag ;
	private VxxnImage m_imgBundle = null ;
	private ImageBundle m_vtxImgBundle = null ;
	private ImageCanvas image = null ;
	/**
	 * Set from obj when the page is created.
	 */
	private boolean isCreating = true ;

	private SpreadTable scheduleTable = null ;
	/**
	 * One-shot flag: componentResized widens the plan column only until this becomes true.
	 */
	private boolean columnWidthResized ;
	private LWTextField directivesTextField = null ;
	/**
	 * Plan names for the plan column's choice list, fetched once and then reused.
	 */
	private String[] resourcePlanList = null ;
	/**
	 * Plan name given to each row made by the add button; nothing in this class assigns it again.
	 */
	private String defaultPlan = "" ;
	/**
	 * Job number for the next added row; it counts down, so new jobs get -1, -2, -3 in turn.
	 */
	private int serialNumber = -1 ;
	private LWTextField resourcePlanField ;
	private LWCheckboxGroup activationCheckboxGroup ;
	private LWCheckbox activateCheckbox ;
	private LWCheckbox deactivateCheckbox ;
	private LWChoice resourcePlanChoice ;
	/**
	 * Edit control of the time column; its "date" property changes are handled in propertyChange.
	 */
	private DateEditor dateControl ;
	private String userName = null ;
	private ToolBar toolbar ;
	private ToolBarButton addButton ;
	private ToolBarButton deleteButton ;
	/**
	 * Supplies the "GetActivePlan" statement used by setActivePlanField.
	 */
	private VtoiResourceSQLList sqlList ;

	private VboiResourcePlanSchedule obj ;


	// --------------------------------------------------
	// Methods Defintions
	// --------------------------------------------------

	public VtoiResourcePlanScheduleGenPage(VboiResourcePlanSchedule obj)
	{
		super( msgBundle.getMessage("3005", false) ) ;
		this.obj = obj ;
		this.sqlList = new VtoiResourceSQLList() ;
		this.setReinitOnApply(true) ;

	}


	/**
	 * Creates the image bundle on first use and keeps it, so getImageLoader is only called then.
	 */
	private VxxnImage getImgBundle()
	{
		if ( m_imgBundle == null )
		{
			m_imgBundle = new VxxnImage(getImageLoader(), "Vtoi") ;
		}
		return m_imgBundle ;
	}


	private ImageBundle getVtxImgBundle()
	{
		if ( m_vtxImgBundle == null )
		{
			m_vtxImgBundle = new ImageBundle(getImageLoader(), "Vtx") ;
		}
		return m_vtxImgBundle ;
	}


	public void setObject(VboObject object)
	{
		// Narrows the generic object to the schedule type that every other method uses.
		obj = VboiResourcePlanScheduleHelper.narrow(object) ;
	}


	protected VboObject getObject()
	{
		return obj ;
	}


	protected String[] getResourcePlanList()
	{
		// Reads the plan names, sorted and without duplicates, and puts the data source's no-plan
		// entry first. For example, two plans give an array of length 3: the no-plan entry, then
		// the two names. If the query fails before the array is built, the exceptions are only
		// traced and an empty array is returned, with no no-plan entry.
		String sql = "SELECT DISTINCT plan FROM sys.dba_rsrc_plans ORDER BY 1" ;
		String[] strList = null ;
		try
		{
			VdbStringResultSet resultSet =
			new VdbStringResultSet( obj.executeQuery(sql) ) ;
			int numRows = resultSet.getNumRows() ;
			strList = new String[ numRows + 1 ] ;
			strList[0] = VtoiScheduleDataSource.noPlanDisplay ;
			for ( int i = 0 ; i < numRows ; i++ )
			{
				strList[i + 1] = resultSet.getItem(i, 0) ;
			}
		}
		catch (VdbLostConnectionException e)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.getResourcePlanList: "
						  + e.getMessage()) ;
			e.printStackTrace() ;
		}
		catch (VdbSQLException e)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.getResourcePlanList: "
						  + e.getMessage()) ;
			e.printStackTrace() ;
		}
		if ( strList == null )
		{
			strList = new String[0] ;
		}
		return strList ;
	}


	protected SpreadTable createScheduleTable()
	{
		// The data source also serves as the row header source, so each row's header follows that
		// row's job.
		VtoiScheduleDataSource sds = new VtoiScheduleDataSource() ;
		String[] columnNames = sds.getColumnHeaderStrings() ;
		ArrayOneDDataSource columnHeaderDataSource =
		new ArrayOneDDataSource(columnNames) ;
		SpreadTable st = new VtxSpreadTable(sds,
											columnHeaderDataSource,
											sds    // rowHeaderDataSource
											) ;
		this.setGenericSpreadTableProperties(st) ;

		// Set properties of the schedule table here
		st.setDefaultColumnWidth(160) ;
		Grid gr = st.getGrid() ;
		gr.setPreferredColumnsOnScreen(1) ;
		gr.setPreferredRowsOnScreen(6) ;
		gr.addRowSelectListener(this) ;

		// Set Time column handlers/painters
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a") ;
		DateInputHandler dateHandler = new VtxDateInputHandler(formatter) ;

		// The editor is fetched once and listened to; propertyChange writes whatever date it
		// reports into the focused cell.
		this.dateControl =
		(DateEditor)dateHandler.getEditControl(gr, 0, 0) ;
		this.dateControl.addPropertyChangeListener(this) ;
		gr.setColumnCellInputHandler(0, dateHandler) ;
		FormatPainter formatPainter = new FormatPainter(formatter) ;
		gr.setColumnPainter(0, formatPainter) ;

		// Set Resource Plan column handlers/painters
		ChoiceInputHandler planChoiceHandler = new ChoiceInputHandler() ;
		gr.setColumnCellInputHandler(1, planChoiceHandler) ;
		// The plan list is queried only the first time the table is built.
		if ( this.resourcePlanList == null )
		{
			this.resourcePlanList = getResourcePlanList() ;
		}

		planChoiceHandler.setItems(this.resourcePlanList) ;
		// Item events from this choice reach itemStateChanged, which commits the plan edit.
		this.resourcePlanChoice =
		(LWChoice)planChoiceHandler.getEditControl(st.getGrid(), 1, 0) ;
		this.resourcePlanChoice.addItemListener(this) ;

		st.addComponentListener(this) ;
		st.addEditListener(this) ;

		// Allow selection of multiple rows
		VtxMultipleRowSelection sel = new VtxMultipleRowSelection() ;
		// The same selection object is given to the popup handler below, so both work on the same
		// selected rows.
		st.getGrid().setGridSelection(sel) ;

		// Set row header painter and popup menu handler
		ImagePainter imagePainter =
		new ImagePainter(this.getImgBundle().getImage("1004")) ;
		Header rh = st.getRowHeader() ;
		rh.setDefaultPainter(imagePainter) ;

		VtoiScheduleTablePopupMenuHandler vpmh =
		new VtoiScheduleTablePopupMenuHandler(sel, this) ;

		rh.setItemInputHandler(vpmh) ;

		return st ;
	}


	protected EwtContainer createInfoPanel()
	{
		EwtContainer infoContainer = new EwtContainer() ;
		infoContainer.setLayout(new GridBagLayout()) ;

		Image img = this.getImgBundle().getImage("1008") ;
		ImageCanvas helpIcon = new ImageCanvas(img) ;
		addComponent(infoContainer, helpIcon,
					 GridBagConstraints.WEST, GridBagConstraints.NONE,
					 1, 1,        // gridheight/width
					 -1, -1,    // gridx/y
					 new Insets(0, 5, 0, 0),
					 0, 0,        // padx/y
					 0.0, 0.0) ;    // weightx/y

		String msg = msgBundle.getMessage("4093", false) ;
		LWLabel explain = new LWLabel(msg) ;
		// Gridheight and gridwidth are 0, which is GridBagConstraints.REMAINDER, so the label ends
		// the row; the gridx/gridy of -1 (RELATIVE) places it just after the icon.
		addComponent(infoContainer, explain,
					 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					 0, 0,        // gridheigth/width
					 -1, -1,    // gridx/y
					 new Insets(0, 5, 0, 0),
					 0, 0,        // padx/y
					 1.0, 0.0) ;    // weightx/y

		return infoContainer ;
	}


	protected void onCreatePage()
	{
		// Initialise state variables
		isCreating = obj.isCreating() ;
		columnWidthResized = false ;

		// Create GridBagLayout and set as layout manager
		// for this container
		gridbag = new GridBagLayout() ;
		c = new GridBagConstraints() ;
		setLayout(gridbag) ;

		// Add image to corner of parent container
		image = new ImageCanvas( getImgBundle().getImage("1013") ) ;
		// The corner image is one cell wide, so every later row of this page starts in the column
		// after it.
		addComponent(this, image,
					 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					 1, 1,        // gridheigth/width
					 -1, -1,    // gridx/y
					 new Insets(0, 3, 0, 5),
					 0, 0,        // padx/y
					 0.0, 0.0) ;    // weightx/y

		// Container to contain items which are disabled for non-SYS users
		EwtContainer managerContainer = new EwtContainer() ;
		managerContainer.setLayout(new GridBagLayout()) ;

		// Add Active Plan label
		String activePlanStr = msgBundle.getMessage("4094", false) ;
		LWLabel planLabel = new LWLabel(activePlanStr) ;
		addComponent(this, planLabel,
					 GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					 1, 1,        // gridheight/width
					 -1, -1,    // gridx/y
					 new Insets(7, 5, 0, 5),
					 0, 0,        // padx/y
					 0.0, 0.0) ;    // weightx/y

		// Add Active Plan text field
		this.resourcePlanField = new LWTextField() ;
		AccessibleUtils.setLabeledBy(this.resourcePlanField, planLabel) ;
		// Gridwidth 0 (REMAINDER) ends the row after the label, and weightx 1.0 lets the field
		// take the spare width.
		addComponent(this, this.resourcePlanField,
					 GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					 1, 0,        // gridheight/width
					 -1, -1,    // gridx/y
					 new Insets(5, 0, 0, 5),
					 0, 0,        // padx/y
					 1.0, 0.0) ;    // weightx/y

		// Add Information panel for non-SYS users
		this.userName = obj.getDBUsername() ;
		// Throws a NullPointerException if obj reports no user name.
		if ( ! this.userName.equalsIgnoreCase("SYS") )
		{
			addComponent(this, this.createInfoPanel(),
						 GridBagConstraints.NORTH,
						 GridBagConstraints.BOTH,
						 1, 0,        // gridheight/width
						 -1, -1,    // gridx/y
						 new Insets(0, 35, 0, 5),
						 0, 0,        // padx/y
						 1.0, 0.0) ;    // weightx/y
		}

		// Add Schedule label
		String scheduleStr = msgBundle.getMessage("4095", false) ;
		LWLabel scheduleLabel = new LWLabel(scheduleStr) ;
		addComponent(this, scheduleLabel,
					 GridBagConstraints.NORTH, GridBagConstraints.BOTH,
					 1, 0,        // gridheight/width
					 -1, -1,    // gridx/y
					 new Insets(5, 5, 0, 5),
					 0, 0,        // padx/y
					 1.0, 0.0) ;    // weightx/y

		// Add Schedule SpreadTable
		this.scheduleTable = createScheduleTable() ;
		// Weighty 0.7 gives the table most of the extra height; the toolbar below has 0.
		addComponent(managerContainer, new ScrollBox(this.scheduleTable, 0, 0),
					 GridBagConstraints.NORTH, GridBagConstraints.BOTH,
					 1, 0,        // gridheight/width
					 -1, -1,    // gridx/y
					 new Insets(0, 5, 0, 5),
					 0, 0,        // padx/y
					 1.0, 0.7) ;    // weightx/y

		// Add Toolbar
		// --------------------------------------------------

		toolbar = new ToolBar() ;
		toolbar.setBorderPainter(null) ;
		toolbar.addToolBarActionListener(this) ;

		// Add Button
		Image addImage = getVtxImgBundle().getImage("1042") ;
		ImageStrip addIS = new ImageStrip(addImage, 17) ;
		addButton = new ToolBarButton(0, addIS) ;
		String addStr = msgBundle.getMessage("4096", false) ;
		addButton.setHelpText(addStr) ;
		toolbar.addItem(addButton) ;


		// Delete Button
		Image deleteImage = getVtxImgBundle().getImage("1041") ;
		ImageStrip deleteIS = new ImageStrip(deleteImage, 17) ;
		deleteButton =
		new ToolBarButton(0, deleteIS) ;
		// Delete starts disabled; a row selection or a cell edit turns it on.
		deleteButton.setEnabled(false) ;
		String deleteStr = msgBundle.getMessage("4097", false) ;
		deleteButton.setHelpText(deleteStr) ;
		toolbar.addItem(deleteButton) ;

		toolbar.setHorizontal(true) ;

		addComponent(managerContainer, toolbar,
					 GridBagConstraints.NORTH, GridBagConstraints.BOTH,
					 1, 0,        // gridh/w
					 -1, -1,    // gridx/y
					 new Insets(0, 5, 0, 5),
					 0, 0,        // padx/y
					 1.0, 0.0) ;    // weight x/y

		// Create Container with FlowLayout and set it as
		// layout manager
		EwtContainer startupMngrContainer = new EwtContainer() ;
		startupMngrContainer.setLayout(new FlowLayout()) ;

		String statusLabel = msgBundle.getMessage("4098", false) ;
		LWLabel activateLabel = new LWLabel(statusLabel) ;
		startupMngrContainer.add(activateLabel) ;

		// Add Activate checkbox to startupMngrContainer
		this.activationCheckboxGroup = new LWCheckboxGroup() ;
		String activateStr = msgBundle.getMessage("4099", false) ;
		// Activate starts checked; initializePage later selects the box that matches
		// obj.isEnabled().
		this.activateCheckbox = new LWCheckbox(activateStr, true,
										 this.activationCheckboxGroup) ;
		AccessibleUtils.setLabeledBy(this.activateCheckbox, activateLabel) ;

		this.activateCheckbox.addItemListener(this) ;
		startupMngrContainer.add(this.activateCheckbox) ;

		// Add Deactivate checkbox to startupMngrContainer
		String deactivateStr = msgBundle.getMessage("4100", false) ;
		this.deactivateCheckbox = new LWCheckbox(deactivateStr, false,
												 this.activationCheckboxGroup) ;
		AccessibleUtils.setLabeledBy(this.deactivateCheckbox, activateLabel) ;
		this.deactivateCheckbox.addItemListener(this) ;
		startupMngrContainer.add(this.deactivateCheckbox) ;

		// Add managerContainer and startupMngrContainer to GroupBox
		// and add to this page
		this.addComponent(this,
						  new GroupBoxContainer(startupMngrContainer,
												managerContainer),
						  GridBagConstraints.NORTH, GridBagConstraints.BOTH,
						  1, 0,        // gridheight/width
						  -1, -1,    // gridx/y
						  new Insets(0, 5, 5, 5),
						  0, 0,        // padx/y
						  1.0, 1.0) ;    // weightx/y

		// If user not SYS then disable
		if ( ! this.userName.equalsIgnoreCase("SYS") )
		{
			// Disable management controls
			scheduleTable.setEnabled(false) ;
			activateCheckbox.setEnabled(false) ;
			deactivateCheckbox.setEnabled(false) ;
			addButton.setEnabled(false) ;
			deleteButton.setEnabled(false) ;
		}
	}


	/**
	 * Builds a new GridBagConstraints on each call. The container must already use a
	 * GridBagLayout, or the cast throws ClassCastException. Note that gridheight comes before
	 * gridwidth in the arguments.
	 */
	private void addComponent(Container container, Component component,
							  int anchor,
							  int fill,
							  int gridheight, int gridwidth, int gridx,
							  int gridy, Insets insets,
							  int ipadx, int ipady,
							  double weightx, double weighty)
	{
		GridBagLayout gbl = (GridBagLayout)container.getLayout() ;
		GridBagConstraints gbc = new GridBagConstraints() ;
		gbc.anchor = anchor ;
		gbc.fill = fill ;
		gbc.gridheight = gridheight ;
		gbc.gridwidth = gridwidth ;
		gbc.gridx = gridx ;
		gbc.gridy = gridy ;
		gbc.insets = insets ;
		gbc.ipadx = ipadx ;
		gbc.ipady = ipady ;
		gbc.weightx = weightx ;
		gbc.weighty = weighty ;

		gbl.setConstraints(component, gbc) ;
		container.add(component) ;
	}


	protected void setActivePlanField()
	{
		// Shows the first column of the first row the query returns, or an empty string when there
		// are no rows, and makes the field read-only. If the query fails, only a stack trace is
		// printed, the field keeps its earlier text, and it is not made read-only.
		try
		{
			String sqlStr = this.sqlList.getSQLItem("GetActivePlan")
			.getStatement() ;
			VdbStringResultSet srs =
			new VdbStringResultSet(obj.executeQuery(sqlStr)) ;
			String activePlanName = "" ;
			if ( srs.getNumRows() > 0 )
			{
				activePlanName = srs.getItem(0, 0) ;
			}
			resourcePlanField.setText(activePlanName) ;
			resourcePlanField.setEditable(false) ;
		}
		catch (VdbLostConnectionException e)
		{
			e.printStackTrace() ;
		}
		catch (VdbSQLException e)
		{
			e.printStackTrace() ;
		}

	}


	protected void initializePage()
	{
		VtoiScheduleDataSource sds =
		(VtoiScheduleDataSource)scheduleTable.getGrid().getDataSource() ;
		obj.isCreating() ;
		try
		{
			// Both init levels must succeed before the table is filled. If either throws, populate
			// and the checkbox update are skipped, but the active plan is still queried.
			obj.init(1) ;
			obj.init(2) ;
			sds.populate(obj) ;
			// Selecting a box here can fire itemStateChanged, which calls obj.enable with the same
			// state.
			activationCheckboxGroup.setSelectedCheckbox(obj.isEnabled() ?
														activateCheckbox :
														deactivateCheckbox) ;
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.initializePage: "
						  + e.getMessage()) ;
			e.printStackTrace() ;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.initializePage: "
						  + e.getMessage()) ;
			e.printStackTrace() ;
		}

		setActivePlanField() ;

		this.setHelpBook("master") ;
		this.setHelpTopic("VtoiResourcePlanScheduleGenPage") ;
	}


	public void focusGained(FocusEvent e)
	{
	}


	public void focusLost(FocusEvent e)
	{
	}


	private void onChangedResourcePlan()
	{
		// Commits the pending choice so the grid's data holds the new plan before the page is
		// marked modified.
		scheduleTable.getGrid().commitCellEdit() ;
		setModified(true, true) ;
	}


	public void propertyChange(PropertyChangeEvent pe)
	{
		// Reacts only to "date" changes from the time column's editor; all other property events
		// are ignored.
		if ( pe.getSource() == this.dateControl
		&& pe.getPropertyName().equalsIgnoreCase("date") )
		{
			Date newDate = this.dateControl.getDate() ;
			// The written value goes to the focused cell, so this relies on the edited cell having
			// focus.
			Cell cell = scheduleTable.getGrid().getFocusCell() ;
			VtoiScheduleDataSource sds =
			(VtoiScheduleDataSource)scheduleTable.getGrid().getDataSource() ;
			sds.setData(cell.column, cell.row, newDate) ;
			// Passes the updated job back to obj; if obj is not initialised enough, the error is
			// traced but the page is still marked modified.
			VboiResourcePlanJob job = sds.getJobAt(cell.row) ;
			try
			{
				this.obj.changeJob(job) ;
			}
			catch (VboInsufficientInitException e)
			{
				VxxtTRACE.out("Exception: "
							  + "VtoiResourcePlanScheduleGenPage.propertyChange: "
							  + e.getMessage()) ;
				e.printStackTrace() ;
			}
			setModified(true, true) ;
		}
	}


	public void itemStateChanged(ItemEvent e)
	{
		// All three sources share one handler, and a VboInsufficientInitException from enable is
		// traced rather than thrown.
		Object source = e.getSource() ;

		try
		{
			// These checkbox branches do not test the state change, so any item event from a
			// checkbox calls enable with that checkbox's value.
			if ( source == activateCheckbox )
			{
				obj.enable(true) ;
				setModified(true, true) ;
			}
			else if ( source == deactivateCheckbox )
			{
				obj.enable(false) ;
				setModified(true, true) ;
			}
			else if ( source == resourcePlanChoice
					  && e.getStateChange() == ItemEvent.SELECTED )
			{
				onChangedResourcePlan() ;
			}
		}
		catch (VboInsufficientInitException exp)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.itemStateChanged: "
						  + exp.getMessage()) ;
			exp.printStackTrace() ;
		}
	}


	public void actionPerformed(ActionEvent e)
	{
		e.getSource() ;
	}


	public void cellEditing(TableEvent e)
	{
		// Clears the row selection while a cell is being edited and enables Delete; with nothing
		// selected, delete removes the focused cell's row instead.
		scheduleTable.getGrid().getGridSelection().deselectAll() ;
		deleteButton.setEnabled(true) ;
	}


	public void cellEdited(TableEvent e)
	{
		// Turns Delete off when the edit ends.
		deleteButton.setEnabled(false) ;
		int actionRow = e.getRow() ;
		VtoiScheduleDataSource sds =
		(VtoiScheduleDataSource)scheduleTable.getGrid().getDataSource() ;
		// An edit reported past the last row has no job behind it, so it returns without touching
		// obj or marking the page modified.
		if ( actionRow >= sds.getRowCount() )
		{
			return ;
		}

		VboiResourcePlanJob job = sds.getJobAt(actionRow) ;
		try
		{
			obj.changeJob(job) ;
		}
		catch (VboInsufficientInitException e1)
		{
			VxxtTRACE.out("Exception: "
						  + "VtoiResourcePlanScheduleGenPage.cellEdited: "
						  + e1.getMessage()) ;
			e1.printStackTrace() ;
		}
		setModified(true, true) ;
	}


	public void onPressedAddButton()
	{
		// The row is added to the data source before obj gets the job, so if addJob fails the row
		// stays in the table while the page is still marked modified. The new job's when is 9 * 60
		// = 540.
		VtoiScheduleDataSource sds =
		(VtoiScheduleDataSource)scheduleTable.getGrid().getDataSource() ;
		VboiResourcePlanJob newJob = new VboiResourcePlanJob() ;
		newJob.jobNumber = serialNumber-- ;
		newJob.when = 9 * 60 ;
		newJob.planName = defaultPlan ;
		sds.addRow(newJob) ;
		try
		{
			obj.addJob(newJob) ;
		}
		catch (VboInsufficientInitException e)
		{
			e.printStackTrace() ;
		}
		setModified(true, true) ;
	}


	public void onPressedDeleteButton()
	{
		VtoiScheduleDataSource sds =
		(VtoiScheduleDataSource)scheduleTable.getGrid().getDataSource() ;

		// Uses the row header's selection, which is the row selection made through the headers.
		int[] selection =
		scheduleTable.getRowHeader().getHeaderSelection().getSelectedItems() ;


		try
		{
			if ( selection != null && selection.length > 0 )
			{
				// Runs from the last selected index to the first, so removing a row does not shift
				// the rows still to be removed when the indices are in ascending order. For {1, 3}
				// it removes 3 and then 1; going forward would remove 1 first, move old row 3 to
				// index 2, and then remove the wrong row.
				for ( int i = selection.length - 1 ; i >= 0 ; i-- )
				{
					VboiResourcePlanJob job = sds.getJobAt(selection[i]) ;
					obj.removeJob(job) ;
					sds.removeRow(selection[i]) ;
				}
				setModified(true, true) ;
			}
			else
			{
				// With no rows selected, the focused cell's row is removed; the page is marked
				// modified even when there is no focused cell.
				Cell cell = scheduleTable.getGrid().getFocusCell() ;
				if ( cell != null )
				{
					VboiResourcePlanJob job = sds.getJobAt(cell.row) ;
					obj.removeJob(job) ;
					sds.removeRow(cell.row) ;
				}
				setModified(true, true) ;
			}
		}
		catch (VboInsufficientInitException e)
		{
			e.printStackTrace() ;
		}
		// Always runs after a delete attempt, so a new selection or cell edit is needed before
		// deleting again.
		deleteButton.setEnabled(false) ;
	}


	public void toolBarItemActionPerformed(ToolBarEvent e)
	{
		// Item identity picks the action; any other toolbar item is ignored.
		if ( e.getItem() == addButton )
			onPressedAddButton() ;
		else if ( e.getItem() == deleteButton )
			onPressedDeleteButton() ;
	}


	public void rowDeselected(GridEvent e)
	{
		// Delete is enabled only while a row is selected.
		deleteButton.setEnabled(false) ;
	}


	public void rowDeselecting(GridEvent e)
	{
	}


	public void rowSelected(GridEvent e)
	{
		deleteButton.setEnabled(true) ;
	}


	public void rowSelecting(GridEvent e)
	{
	}


	public void componentResized(ComponentEvent e)
	{
		// Resize events can come before onCreatePage has built the table.
		if ( scheduleTable == null )
			return ;

		if ( ! columnWidthResized )
		{
			// Gives column 1 the space column 0 leaves, minus 2. For example, an inner width of
			// 500 gives 500 - 160 - 2 = 338. If the result is not positive, as before the grid has
			// its size, the flag stays false and the next resize tries again.
			int newWidth = scheduleTable.getGrid().getInnerSize().width
						   - scheduleTable.getDefaultColumnWidth() - 2 ;
			if ( newWidth > 0 )
			{
				scheduleTable.setColumnWidth(1, newWidth) ;
				columnWidthResized = true ;
			}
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
}
