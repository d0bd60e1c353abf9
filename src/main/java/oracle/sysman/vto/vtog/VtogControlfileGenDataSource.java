/*
 * Adapts a control file's list of images into table data for a grid. populate copies the images
 * from a VbogControlfile into a shared VbogControlfileImagesList and tells listeners which rows
 * left and which arrived. getData maps each row to one image and each column to one of its fields,
 * turning the status field into one of two icons. Two listener managers, one for two-dimensional
 * and one for one-dimensional listeners, get the same add and remove notifications, and each is
 * created on its first registration. populate must run before getData, since rows are read from
 * the list it sets.
 */
package oracle.sysman.vto.vtog;

import java.awt.Image;
import java.util.Enumeration;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtogControlfileGenDataSource implements TwoDDataSource, OneDDataSource
{
	//instance vars
	private VbogControlfile obj = null;
	/**
	 * Shared list supplied by the caller of populate; row i of the table is the image at index i,
	 * and getRowCount reports 0 while this is null.
	 */
	protected VbogControlfileImagesList images = null;
	private ListenerManager twoDManager;
	private ListenerManager oneDManager;
	/**
	 * Two status icons loaded once per instance: index 0 for an image whose status is VALID, index
	 * 1 for any other status.
	 */
	private Image[] statusImages;

	//constants
	public static final int STATUS = 0;
	public static final int NAME = 1;
	public static final int FILEPATH = 2;
	public static final int DISKGROUP = 3;
	public static final int TEMPLATE = 4;
	public static final int ALIAS = 5;

	/**
	 * Only the first three columns (STATUS, NAME, FILEPATH) are reported unless a subclass changes
	 * this; DISKGROUP, TEMPLATE and ALIAS stay readable through getData but are not counted at 3.
	 */
	protected int numColumns = 3;

	//msg bundle
	private static ImageBundle m_imgBundle = new ImageBundle("Vtx");
	protected static MessageBundle msgBundle = new MessageBundle("Vtog");

	public VtogControlfileGenDataSource()
	{
		createImageArray();
	}

	/**
	 * images is replaced before getRowCount is called, so the removal event covers the size of vi
	 * as passed in, not the size of the list held before; vi is then emptied and refilled.
	 */
	void populate(VbogControlfile vc, VbogControlfileImagesList vi)
	{
		obj = vc;
		images = vi;

		// delete the old images
		int start = 0;
		int end = this.getRowCount();
		removeRows(start, end);
		images.removeAllImages();

		// If getControlfileImages throws, the list stays empty after the clear above, no
		// ROWS_ADDED event is sent, and the exception is only traced and printed.
		try
		{
			// enumerate all images returned.
			VbogControlfileImage ifs[] = vc.getControlfileImages();
			int len = ifs.length;

			for(short i=0; i<len; i++)
			{
				images.addImage(ifs[i]);
			}

			// One event covers all new rows, e.g. three images give a ROWS_ADDED event with start
			// 0 and count 3; an empty result sends nothing because addRows returns on a zero
			// count.
			addRows(0, getRowCount());

		}
		catch(VboInsufficientInitException e)	
		{
			VxxtTRACE.out("Exception: VtogControlfileGenDataSource.populate(): " + e.getMessage());
			e.printStackTrace();
        }

	}

	protected void createImageArray()
	{
		statusImages = new Image[2];

		statusImages[0] = m_imgBundle.getImage("1000");
		statusImages[1] = m_imgBundle.getImage("1001");
	}

	public VbogControlfileImagesList getImages()
	{
		return images;
	}

	/****************************************************************
	 * TwoDDataSource Implementation
	 ****************************************************************/

	/**
	 * addDataSourceListener
	 * 
	 */
	public final void addDataSourceListener(TwoDDataSourceListener a_listener)
	{
		if (twoDManager == null)
		{
			twoDManager = new ListenerManager();
		}
		twoDManager.addListener(a_listener);
	}

	/**
	 * removeDataSourceListener
	 * 
	 */
	public final void removeDataSourceListener(TwoDDataSourceListener a_listener)
	{
		if (twoDManager != null)
		{
			twoDManager.removeListener(a_listener);
		}
	}

	public int getColumnCount()
	{
		return numColumns;
	}

	public int getRowCount()
	{
		if(images == null)
		{
			return 0;
		}

		return images.size();
	}

	/**
	 * The row is looked up before the switch, so every column reads the same image; the STATUS
	 * case compares ignoring case, so "valid" also gets icon 0, and a column index outside the six
	 * constants leaves ret null.
	 */
	public Object getData(int columnIdx, int rowIdx)
	{
		Object ret = null;

		// get the controlfile
		VbogControlfileImage ifs =  images.imageAtIndex(rowIdx);

		switch(columnIdx)
		{
			case STATUS:
				if(ifs.status.equalsIgnoreCase("VALID"))
				{
					return statusImages[0];

				}
				else
				{
					return statusImages[1];

				}

			case NAME:
				ret = ifs.name;
				break;

			case FILEPATH:
				ret = ifs.filepath;
				break;

			case DISKGROUP:
				ret = ifs.diskgroup;
				break;

			case TEMPLATE:
				ret = ifs.template;
				break;

			case ALIAS:
				ret = ifs.alias;
				break;
		}

		return ret;
	}

	/**
	 * setData
	 */
	public void setData(int columnIdx, int rowIdx, Object data)
	{
	}

	/**
	 * addRows
	 */
	public final void addRows(int p_start, int p_count)
	{
		// A zero count sends nothing to either listener set; otherwise two-D listeners get
		// ROWS_ADDED and one-D listeners get ITEMS_ADDED with the same start and count.
		if (p_count == 0)
			return;

		if (twoDManager != null)
		{
			Enumeration listeners = twoDManager.getListeners();
			if (listeners != null)
			{
				TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_ADDED,
						p_start, p_count);
				while (listeners.hasMoreElements())
				{
					((TwoDDataSourceListener) listeners.nextElement()).rowsAdded(event);
				}
			}
		}
		if (oneDManager != null)
		{
			Enumeration listeners = oneDManager.getListeners();
			if (listeners != null)
			{
				OneDDataSourceEvent event = new OneDDataSourceEvent(this,
						OneDDataSourceEvent.ITEMS_ADDED, p_start, p_count);
				while (listeners.hasMoreElements())
				{
					((OneDDataSourceListener) listeners.nextElement()).itemsAdded(event);
				}
			}
		}
	}

	/**
	 * removeRows
	 */
	public final void removeRows(int p_start, int p_count)
	{
		// Mirror of addRows for removals, sending ROWS_REMOVED and ITEMS_REMOVED with the same
		// start and count.
		if (p_count == 0)
			return;

		if (twoDManager != null)
		{
			Enumeration listeners = twoDManager.getListeners();
			if (listeners != null)
			{
				TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
						TwoDDataSourceEvent.ROWS_REMOVED, p_start, p_count);
				while (listeners.hasMoreElements())
				{
					((TwoDDataSourceListener) listeners.nextElement()).rowsRemoved(event);
				}
			}
		}
		if (oneDManager != null)
		{
			Enumeration listeners = oneDManager.getListeners();
			if (listeners != null)
			{
				OneDDataSourceEvent event = new OneDDataSourceEvent(this,
						OneDDataSourceEvent.ITEMS_REMOVED, p_start, p_count);
				while (listeners.hasMoreElements())
				{
					((OneDDataSourceListener) listeners.nextElement()).itemsRemoved(event);
				}
			}
		}
	}

	/**
	 * invalidateCell
	 */
	public final void invalidateCell(int p_row, int p_col)
	{
		// Only two-D listeners are told; the event spans one row and one column starting at p_row
		// and p_col.
		Enumeration listeners = twoDManager.getListeners();
		if (listeners == null) return;

		TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
				TwoDDataSourceEvent.INVALIDATE_CELLS, p_row, 1, p_col, 1);
		while (listeners.hasMoreElements())
		{
			((TwoDDataSourceListener) listeners.nextElement()).invalidateCells(event);
		}
	}

	/**
	 * invalidateRows
	 */
	public final void invalidateRows(int p_firstRow, int p_rows)
	{
		if (p_rows == 0)
			return;

		Enumeration listeners = twoDManager.getListeners();
		if (listeners == null) return;

		TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
				TwoDDataSourceEvent.INVALIDATE_ROWS, p_firstRow, p_rows);
		while (listeners.hasMoreElements())
		{
			((TwoDDataSourceListener) listeners.nextElement()).invalidateRows(event);
		}
	}

	/****************************************************************
	 * OneDDataSource Implementation
	 ****************************************************************/

	/**
	 * addDataSourceListener
	 */
	public final void addDataSourceListener(OneDDataSourceListener a_listener)
	{
		if (oneDManager == null)
		{
			oneDManager = new ListenerManager();
		}
		oneDManager.addListener(a_listener);
	}

	/**
	 * removeDataSourceListener
	 */
	public final void removeDataSourceListener(OneDDataSourceListener a_listener)
	{
		if (oneDManager != null)
		{
			oneDManager.removeListener(a_listener);
		}
	}

	/**
	 * getItemCount
	 */
	public int getItemCount()
	{
		// Item count mirrors row count so a one-D view sees one item per image, though
		// getData(int) below yields null for every item.
		return getRowCount();
	}

	/**
	 * getData (OneDDataSource)
	 */
	public Object getData(int offset)
	{
		return null;
	}

	/** 
	 * setData (OneDDataSource)
	 */
	public void setData(int offset, Object item)
	{
	}

	/** 
	 * helper functions
	 */
	protected String[] getColumnHeaderStrings()
	{
		// The first header is blank because the STATUS column shows an icon; the two messages head
		// NAME and FILEPATH, matching numColumns of 3.
		return new String[] { "", msgBundle.getMessage("3033", false), 
			msgBundle.getMessage("3080", false)};
	}

	protected void debug(String str)
	{
		return;
	}
}
