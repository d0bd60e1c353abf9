package oracle.sysman.vtaGallery.radioButtonGrid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.painter.Painter;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;

/**
 * RadioInputHandler.java
 * This class extends the CellInputHandler and handles the user interaction as far as the
 * radio buttons are concerned.
 */
public class RadioInputHandler extends CellInputHandler
	implements TableColSelectListener, HeaderItemInputHandler
{
	/**
	 * Holds the radio column indices as Integer objects, each at most once; addColumn skips
	 * duplicates.
	 */
	private Vector m_v = new Vector();
	private Grid m_grid;
	private MultiColumnWidget m_table;
	private ImageLoader m_ImageLoader;
	private Painter m_painter;
	/**
	 * Assigned but not read anywhere in this class.
	 */
	private short m_iNoneColIdx = 1;
	private short m_iEnabledColIdx = 0;

	public RadioInputHandler(MultiColumnWidget table, ImageLoader imgLoader, short iEnableColIdx)
	{
		m_table = table;
		m_grid = m_table.getTable().getGrid();
		m_ImageLoader = imgLoader;
		m_iEnabledColIdx = iEnableColIdx;
		// Only painters built with the same enabled-column index agree with the input handler
		// about which rows are enabled.
		m_painter = new RadioPainter(m_grid, m_ImageLoader, iEnableColIdx);
	}

	// Don't forget to use these methods, otherwise your painter
	// will not be set or unset.
	public void addColumns(final int[] acol)
	{
		for (int i = 0; i < acol.length; i++)
		{
			addColumn(acol[i]);
		}
	}

	public void removeColumns(final int[] acol)
	{
		for (int i = 0; i < acol.length; i++)
		{
			removeColumn(acol[i]);
		}
	}

	// *****************************************
	//     Mouse and Key event handlers
	// *****************************************
	public void mouseClicked(MouseEvent me, Grid grid, int col, int row)
	{
		if (!m_grid.isEnabled())
			return;
		super.mouseClicked(me, grid, col, row);
		// The enabled column must hold a Boolean for every row; a null or non-Boolean value throws
		// here. A disabled row still gets the superclass handling but no selection change.
		if (!((Boolean) m_grid.getDataSource().getData(m_iEnabledColIdx, row)).booleanValue())
			return;
		setSelectedCell(col, row);
	}

	public void keyTyped(KeyEvent ke, Grid grid, int col, int row)
	{
		if (!m_grid.isEnabled())
			return;
		// Tab keys do not change the selection
		if(ke.getKeyChar() == '\t')
			return;
		super.keyTyped(ke, grid, col, row);
		if (!((Boolean) m_grid.getDataSource().getData(m_iEnabledColIdx, row)).booleanValue())
			return;
		setSelectedCell(col, row);
	}

	// *****************************************
	//     TableColSelectListener implementation
	// *****************************************
	public void columnDeselected(TableEvent evt)
	{
	}

	public void columnDeselecting(TableEvent evt)
	{
	}

	public void columnSelected(TableEvent evt)
	{
		m_grid.repaint();
	}

	public void columnSelecting(TableEvent evt)
	{
	}

	// *****************************************
	//     HeaderItemInputHandler implementation
	// *****************************************
	public void mouseClicked(MouseEvent me, Header head, int At)
	{
	}

	public void mousePressed(MouseEvent me, Header head, int At)
	{
		// I just have to do this because the MultiColumnWidget InputHandler goes before mine
		// so I have to guarantee that selection is done aftewr so that this
		// handler will paint the buttons one in front of the above handler.
		m_table.mousePressed(me, head, At);
		m_grid.repaint();
	}

	public void mouseDragged(MouseEvent me, Header head, int At)
	{
	}

	public void mouseReleased(MouseEvent me, Header head, int At)
	{
	}

	public void mouseEntered(MouseEvent me, Header head, int At)
	{
	}

	public void mouseExited(MouseEvent me, Header head, int At)
	{
	}

	public void mouseMoved(MouseEvent me, Header head, int At)
	{
	}

	// *****************************************
	//     Cell Painter set and get
	// *****************************************
	/**
	 * Getter method to the cell painter
	 */
	public Painter getPainter()
	{
		return m_painter;
	}

	/**
	 * Setter method to set the cell painter
	 * @param p	the painter to be used.
	 */
	public synchronized void setPainter(Painter p)
	{
		m_painter = p;
		// Applies the new painter to every registered column; columns added later also pick up
		// m_painter in addColumn.
		Enumeration enumerations = m_v.elements();
		Integer coli = null;
		int i = 0;
		while (enumerations.hasMoreElements())
		{
			coli = (Integer)(enumerations.nextElement());
			m_grid.setColumnPainter(coli.intValue(), m_painter);
			i++;
		}
	}

	/**
	 * Method to return the column index of the radio button selected in row 'row'
	 * @param row  the row the user wants to find the selected entry for.
	 */
	public synchronized int getSelectedCell(int row)
	{
		// Scans columns in the order they were added and returns the first true one, or -1 when
		// none is set; a null cell value throws.
		TwoDDataSource tds = m_grid.getDataSource();
		Enumeration enumerations = m_v.elements();
		Boolean boolobj;
		Integer coli = null;
		int i = 0;
		while (enumerations.hasMoreElements())
		{
			coli = (Integer)(enumerations.nextElement());
			boolobj = (Boolean)tds.getData(coli.intValue(), row);
			if (boolobj.booleanValue() == true)
				return coli.intValue();
			i++;
		}
		return -1;
	}

	/**
	 * Method to set/unset the cell specified as true
	 * @param cellToSet - the cell to set as 'true'
	 * @param row - the row in which we want to set the entry
	 */
	public synchronized void setSelectedCell(int cellToSet, int row)
	{
		// Columns not registered with this handler are ignored, so clicks there change nothing.
		if (findElement(cellToSet) == -1)
			return; // not me.

		// Send a cancelable event before selecting:
		if (m_grid.fireCancelableCellEvent(cellToSet, row, 2001))
			return;

		Enumeration enumerations = m_v.elements();
		int i;
		Integer coli = null;
		while (enumerations.hasMoreElements())
		{
			i = ((Integer)(enumerations.nextElement())).intValue();
			// Writes true into the chosen column and false into every other registered column of
			// the row, keeping at most one selected per row.
			m_grid.getDataSource().setData(i, row, new Boolean(i == cellToSet));
		}

		// Send an event after selecting:
		m_grid.fireCellEvent(cellToSet, row, 2002);
	}

	// Auxiliary methods
	private synchronized int findElement(int coli)
	{
		Enumeration enumerations = m_v.elements();
		Integer i;
		int index = 0;
		while (enumerations.hasMoreElements())
		{
			i = ((Integer)(enumerations.nextElement()));
			if (i.intValue() == coli)
				return index;
			index++;
		}
		return -1;
	}

	private synchronized void addColumn(int coli)
	{
		// Registering a column twice is a no-op, so the painter and handler are set only once.
		if (findElement(coli) != -1)
			return;
		m_v.addElement(new Integer(coli));
		m_grid.setColumnPainter(coli, m_painter);
		m_grid.setColumnCellInputHandler(coli, this);
	}

	private synchronized void removeColumn(int coli)
	{
		int ii = findElement(coli);

		if (ii == -1)
			return;
		m_v.removeElementAt(ii);
		// Passing null clears the column's painter and handler, returning it to the grid's
		// defaults.
		m_grid.setColumnPainter(coli, null);
		m_grid.setColumnCellInputHandler(coli, null);
	}
}
