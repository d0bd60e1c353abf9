package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.PrintWriter;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmConstrainedMLLabel;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixSpawner;

public class OiifpEnvironmentTabPanel extends EwtContainer implements ActionListener,
                                                                      TableRowSelectListener,
                                                                      GridCellSelectListener
{
	private OiifpHomeSelectorGridDataSource m_HSDS;
	private SpreadTable m_oGrid;
	private PushButton m_btnUp, m_btnDown, m_apply;
	private int[] widthInfo = {40, 130, 182};
	private static final int SELECT = 0;
	private static final int HOMES = 1;
	private static final int PATH = 2;
	private static final boolean[] ENABLE_COLUMNS =
	{
		true, false
	};
	// GridSelection for single row selection
	private SingleRowSelection m_oRowSelection;
	// default CellInputHandler for checkbox column
	private CellInputHandler m_oSelectCellInputHandler;
	private static int SHIFT_UP = 0, SHIFT_DOWN = 1;
	private EwtContainer detailPanel;
	private LWTextArea pathDescTA;
	private TableScrollBox scrollPanel;
	private OneDDataSource cds;
	private Dimension gridSize;
	private final static int WIDTH = 450;
	private final static int HEIGHT = 480;
	private final static String S_PATH = "PATH";
	private OiiiInstallInventory inventory;
	private boolean bUnixPlat = false;

	/** 
    * The constructor which builds and populates environment panel components
    **/
	public OiifpEnvironmentTabPanel(OiiiInstallInventory inven)
	{
		inventory = inven;
		// init must run first: it creates m_HSDS, the grid, scrollPanel and the buttons that
		// initControls reads and lays out; reversing the order throws a NullPointerException.
		init();
		initControls();
	}

	/** This private method  initializes the display related controls contained in the environment panel **/
	private void initControls()
	{
		final EwtContainer gridPanel = new EwtContainer();
		ScrollBox scrolldesc;
		OiifpHomeSelectorGridDataSource hsds = null;
		EwtContainer txtPanel, txtBtnPanel;
		EwtContainer btnPanel, btnUDPanel;
		LWLabel lblPath;
		hsds = m_HSDS;
		String sInvLoc = OiifpHomeSelectorGridDataSource.getCentralInv();
		String sCentInv = "";
		if(sInvLoc != null)
		{
			sCentInv = OiixResourceBundle.getString("S_CENTRAL_INV_LABEL", new String[]
								{sInvLoc});
		}

		// The editable layout is built only when there is at least one home and a central
		// inventory location; otherwise the panel shows just an information label, and pathDescTA
		// stays null.
		if(m_HSDS.getRowCount() != 0 && sInvLoc != null)
		{
			final String prompt =
				sCentInv + OiixResourceBundle.getString("S_HOME_SELECTOR_GRID_LABEL");
			final OiifmConstrainedMLLabel label =
				new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(), prompt);
			label.setPreferredAspectRatio(0);
			final EwtContainer topGrid = new EwtContainer();
			topGrid.setLayout(new BorderLayout());
			topGrid.add(label, BorderLayout.NORTH);
			gridPanel.setLayout(new BorderLayout());
			m_oGrid.setScrollByColumn(true);
			m_oGrid.setScrollByRow(true);
			gridPanel.add("Center", scrollPanel);
			//Layout to divide panel into 2 top, bottom
			setLayout(new GridLayout(2, 1, 10, 0));
			final GridBagLayout gridbag = new GridBagLayout();
			final GridBagConstraints constraints = new GridBagConstraints();
			detailPanel = new EwtContainer();
			detailPanel.setLayout(gridbag);
			final FixedBorderPainter tenPixelMargin = new FixedBorderPainter(10, 10, 0, 10);
			topGrid.setBorderPainter(tenPixelMargin);
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weighty = 1.0;
			constraints.weightx = 1.0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.BOTH;
			gridbag.setConstraints(gridPanel, constraints);
			detailPanel.add(gridPanel);
			btnUDPanel = new EwtContainer();
			btnUDPanel.setLayout(new GridLayout(2, 1, 5, 5));
			btnUDPanel.add(m_btnUp);
			btnUDPanel.add(m_btnDown);
			constraints.gridx = 1;
			constraints.weighty = 1.0;
			constraints.weightx = 0.05;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			gridbag.setConstraints(btnUDPanel, constraints);
			detailPanel.add(btnUDPanel);
			topGrid.add(detailPanel, BorderLayout.CENTER);
			add(topGrid);
			btnPanel = new EwtContainer();
			btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
			// The text area shows the system PATH with environment references expanded; 5 rows by
			// 56 columns before wrapping.
			pathDescTA =
				new LWTextArea(OiipwWin32NativeCalls.expandEnvironmentStrings(m_HSDS.getSystemPath(
					                                                                  false)), 5, 56);
			pathDescTA.setTextWrapper(WordWrapper.getTextWrapper());
			pathDescTA.setEditable(false);
			pathDescTA.setFocusable(false);
			scrolldesc = new ScrollBox(pathDescTA, 0, 1);
			txtPanel = new EwtContainer();
			lblPath = new LWLabel(OiixResourceBundle.getString("S_ENV_PATH_LABEL"), 1);
			txtPanel.setLayout(new BorderLayout());
			txtPanel.add(lblPath, BorderLayout.NORTH);
			txtPanel.add(scrolldesc, BorderLayout.CENTER);
			btnPanel.add(m_apply);
			txtPanel.add(btnPanel, BorderLayout.SOUTH);
			txtBtnPanel = new EwtContainer();
			txtBtnPanel.setBorderPainter(tenPixelMargin);
			txtBtnPanel.setLayout(new BorderLayout());
			txtBtnPanel.add(txtPanel, BorderLayout.CENTER);
			add(txtBtnPanel);
			setBtnStates();
		}
		else
		{
			// if there are no homes, then there is nothing to edit;
			// instead create an information panel
			removeAll();
			String sLabel = OiixResourceBundle.getString("S_NO_HOMES_LABEL");
			setLayout(new FlowLayout(FlowLayout.LEFT));
			OiifmConstrainedMLLabel mlb =
				new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(), sCentInv + sLabel);
			add(mlb);

		}
	}

	/**
	 * Gets the dataSource attribute of the OiifpEnvironmentTabPanel object
	 *
	 * @return   The dataSource value
	 */
	public OiifpHomeSelectorGridDataSource getDataSource()
	{
		return m_HSDS;
	}

	/**
	 * Writes the contents of the data source to the given writer
	 *
	 * @param writer  the writer to save to
	 */
	public void saveAs(PrintWriter writer)
	{
		m_HSDS.saveAs(writer);
	}

	/** This private method initializes the relevant controls on environment panel **/
	private void init()
	{
		      // The column header source is built once and kept across calls.
		      if(cds == null)
			cds = initColumnHeaderDataSource();
		Image imageUp=null,imageDown=null;
		boolean bImageLoaded=true;
		OiifmImage imgBundle = new OiifmImage(this, "Oiir");
        imageUp = imgBundle.getImage("6000");
        if(imageUp!=null)
        m_btnUp=new PushButton(imageUp);
        else
        bImageLoaded=false;
        // The down image is only fetched when the up image loaded.
        if(bImageLoaded)
        {
        	imageDown = imgBundle.getImage("6001");
			if(imageDown!=null)
	        m_btnDown=new PushButton(imageDown);
			else
			bImageLoaded=false;	
        }
        // If either image is missing, both buttons are recreated from whatever images were
        // obtained, possibly null, so the pair is always built from the same load attempt.
        if(!bImageLoaded)
        {
        	m_btnUp=new PushButton(imageUp);
        	m_btnDown=new PushButton(imageDown);
        }
			
		m_apply = new PushButton(OiixResourceBundle.getString("S_APPLY_BTN"));
		m_apply.setSize(WIDTH, HEIGHT);
		m_HSDS = new OiifpHomeSelectorGridDataSource(this.inventory);
		// Columns are SELECT, HOMES and PATH; their indexes 0, 1 and 2 match widthInfo, the header
		// items and the input handlers below.
		m_oGrid = new SpreadTable(m_HSDS, cds, null);
		// checkbox painter for the select column
		m_oGrid.getGrid().setColumnPainter(0, CheckPainter.getPainter());
		Component cGrid = m_oGrid;
		scrollPanel = new TableScrollBox(cGrid, 0, 0);
		m_oGrid.setDefaultColumnWidth(100);
		m_oGrid.setHorizontalSeparatorsVisible(true);
		m_oGrid.setVerticalSeparatorsVisible(true);
		// Widths 40 + 130 + 182 = 352 pixels in total.
		m_oGrid.setColumnWidth(0, widthInfo[SELECT]);
		m_oGrid.setColumnWidth(1, widthInfo[HOMES]);
		m_oGrid.setColumnWidth(2, widthInfo[PATH]);
		Grid grid = m_oGrid.getGrid();
		// set the grid's row selection
		m_oRowSelection = new SingleRowSelection();
		m_oRowSelection.setParent(grid);
		grid.setGridSelection(m_oRowSelection);
		// set the cell input handler to be used for the checkbox column
		m_oSelectCellInputHandler = BooleanInputHandler.getCellInputHandler();
		grid.setColumnCellInputHandler(0, m_oSelectCellInputHandler);
		// set the CellNullInputHandler for the rest of the columns
		grid.setColumnCellInputHandler(1, NullInputHandler.getCellInputHandler());
		grid.setColumnCellInputHandler(2, NullInputHandler.getCellInputHandler());
		gridSize = m_oGrid.getSize();
		// With rows present the first row starts selected, so the up button begins disabled.
		if(m_oGrid.getGrid().getRowCount() > 0)
		{
			m_oGrid.getGrid().getFocusCell();
			m_oRowSelection.setRowSelected(0, true);
		}
		setListeners();
		setBtnStates();
	}

	/**
	 * This private method is for wiring of button
	 */
	private void setListeners()
	{
		m_oGrid.addRowSelectListener(this);
		m_oGrid.setEnabled(true);
		m_btnUp.addActionListener(this);
		m_btnDown.addActionListener(this);
		m_apply.addActionListener(this);
	}

	/**
	 * Builds the column header data source
	 *
	 * @return   the column header data source
	 */
	private OneDDataSource initColumnHeaderDataSource()
	{
		String[] items = new String[3];
		items[0] = OiixResourceBundle.getString("S_SELECT");
		items[1] = OiixResourceBundle.getString("S_HOME");
		items[2] = OiixResourceBundle.getString("S_PATH");
		return new ArrayOneDDataSource(items);
	}

	public void actionPerformed(ActionEvent evt)
	{
		if(evt.getSource() == m_apply)
		{
			// Apply is disabled while the path is set and the script runs, so a second press
			// cannot start another run; it is re-enabled afterwards.
			m_apply.setEnabled(false);
			// set the system path
			setPath();
			// run the configured script, if any
			executeScript();
			m_apply.setEnabled(true);
			// Apply does not change the selection, so button states are not recomputed.
			return;
		}
		if(evt.getSource() == m_btnUp)
			shiftHome(SHIFT_UP);
		if(evt.getSource() == m_btnDown)
			shiftHome(SHIFT_DOWN);
		setBtnStates();
	}

	/**
	 * This private method  is for set button states
	 */
	private void setBtnStates()
	{
		if(m_HSDS.getRowCount() == 0)
		{
			// if there is no row no button states are active
			m_btnUp.setEnabled(false);
			m_btnDown.setEnabled(false);
		}
		else
		{
			int[] nSelItems = m_oRowSelection.getSelectedRows();
			// A single row cannot move, so both buttons stay disabled when there is one row or no
			// selection.
			if(nSelItems != null && m_oGrid.getGrid().getRowCount() != 1)
			{
				m_btnUp.setEnabled(true);
				m_btnDown.setEnabled(true);
				// Only the first selected row counts; the selection is single-row.
				if(nSelItems[0] == 0)
				{
					// if the selection is the first row disable up
					m_btnUp.setEnabled(false);
				}
				else if(nSelItems[0] == m_oGrid.getGrid().getRowCount() - 1)
				{
					// if the selection is the last row disable down
					m_btnDown.setEnabled(false);
				}
			}
			else
			{
				m_btnUp.setEnabled(false);
				m_btnDown.setEnabled(false);
			}
		}
	}

	/**
	 * After the path is modified by the user this function will be called to execute
	 * A shell script
	 */
	private void executeScript()
	{
		String sScriptLoc = m_HSDS.getScriptLoc();
		// A null or empty location means no script is configured and nothing runs.
		if(sScriptLoc != null && sScriptLoc.length() > 0)
		{
			File f = new File(sScriptLoc);
			if(f.exists())
			{
				try
				{
					// run the script from its own directory
					String cwd = OiipgEnvironment.getCurrentWorkingDir();
					String sDir = f.getParent();
					OiipgEnvironment.changeDir(sDir);
					OiixSpawner spawner = new OiixSpawner();
					spawner.execute(sScriptLoc);
					OiipgEnvironment.changeDir(cwd);
				}
				catch(OiixSpawnException e)
				{
					String[] args =
					{
						sScriptLoc
					};
					// The error message is looked up in the runtime resource bundle, with the
					// script path as its argument.
					OiifmAlert.displayError(
						OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
						                             "OUI-5000", args));
				}
			}
		}
	}

	/** Sets the system path and shows the updated value */
	private void setPath()
	{
		// A failure to set PATH is only printed; the text area is still refreshed from the data
		// source.
		String path = m_HSDS.getPathToSet();
		try
		{
			OiipgEnvironment.setSystemEnvironment(S_PATH, path);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// show the updated path in the text area
		path = m_HSDS.getSystemPath(true);
		pathDescTA.removeAll();
		pathDescTA.setText(OiipwWin32NativeCalls.expandEnvironmentStrings(path));
	}

	/**
	 * Method to give current selected row information
	 *
	 * @return   The currentSelection value
	 */
	public int getCurrentSelection()
	{
		if(m_oRowSelection != null && m_oRowSelection.getSelectedRows() != null)
			return m_oRowSelection.getSelectedRows()[0];
		return 0;
	}

	/**
	 * Moves the selected home one row up or down
	 *
	 * @param direction  SHIFT_UP or SHIFT_DOWN
	 */
	private void shiftHome(int direction)
	{
		int[] nSelItems = m_oRowSelection.getSelectedRows();
		if(nSelItems != null)
		{
			// commit a pending edit of the select column before moving the row
			Cell cell = m_oGrid.getGrid().getFocusCell();
			Object data = null;
			if(cell.column == 0)
			{
				data = m_oSelectCellInputHandler.commitEdit(m_oGrid.getGrid(), cell.column, cell.row);
				m_HSDS.setData(cell.column, cell.row, data);
			}
			// The buttons are disabled at the grid edges, so callers are expected never to move
			// past the first or last row.
			int iSelectedRow = nSelItems[0];
			if(direction == SHIFT_DOWN)
			{
				m_HSDS.moveRowDown(nSelItems[0]);
				m_oRowSelection.setRowSelected(nSelItems[0], false);
				iSelectedRow = nSelItems[0] + 1;
				// Down selects the new row here and again below; up selects it only below.
				m_oRowSelection.setRowSelected(nSelItems[0] + 1, true);
			}
			else
			{
				m_HSDS.moveRowUp(nSelItems[0]);
				m_oRowSelection.setRowSelected(nSelItems[0], false);
				iSelectedRow = nSelItems[0] - 1;
			}
			m_oRowSelection.setRowSelected(iSelectedRow, true);
			// Keeps the moved row visible when it crosses the scrolled edge.
			m_oGrid.getGrid().scrollRowIntoView(iSelectedRow);
		}
	}

	public void cellDeselected(GridEvent e)
	{}
	public void cellDeselecting(GridEvent e)
	{}
	public void cellSelected(GridEvent evt)
	{
		setBtnStates();
	}
	public void cellSelecting(GridEvent e)
	{}
	public void rowSelected(TableEvent evt)
	{
		setBtnStates();
	}
	/**
	 * Button states are recomputed on every row selection event, including the selecting and
	 * deselecting phases, so they track the selection at each stage.
	 */
	public void rowSelecting(TableEvent evt)
	{
		setBtnStates();
	}
	public void rowDeselecting(TableEvent evt)
	{
		setBtnStates();
	}
	public void rowDeselected(TableEvent evt)
	{
		setBtnStates();
	}

	/**
	 * Reloads the homes into the grid
	 */
	public void refresh()
	{
		// now reload the model data
		m_HSDS.setHomes();
		// When reloading leaves no homes, the panel is rebuilt as the information label; when
		// homes appear after an empty start, the layout is not rebuilt here.
		if(m_HSDS.getRowCount() == 0)
			initControls();
		else
			setBtnStates();
	}

	/** disposes all the components*/
	public void dispose()
	{
		// After dispose the panel must not be used again; its fields are null and any later call
		// dereferencing them throws.
		m_oGrid = null;
		removeAll();
		m_HSDS = null;
	}

	public static void main(String s[])
	{
		Frame f = new Frame("Environment");
		// A null inventory is passed here, so this frame only works if the data source accepts
		// null.
		OiifpEnvironmentTabPanel grid = new OiifpEnvironmentTabPanel(null);
		f.setBounds(0, 0, 450, 418);
		f.add(grid);
		f.show();
	}
}
