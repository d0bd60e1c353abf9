package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Gives a tooltip per column, taken from an array indexed by column; columns with no entry fall
 * back to the base client.
 */
public class GridTip extends GridToolTipClient
{
	private Object[] m_tip = null;

	/**
	 * Converts a string array of MessageBundle keys to their associated
	 * tool tips and uses them as tips.
	 */
	public GridTip(String bundleName, String[] keys)
	{
		MessageBundle bundle	= MessageBundle.getMessageBundle(bundleName);
		// A null key leaves a null entry, so that column uses the default tooltip.
		m_tip 					= new String[keys.length];

		for (int i = 0; i < keys.length; i++)
		{
			if (keys[i] != null)
			{
				m_tip[i] = bundle.getMessage(keys[i], false);
			}
		}
	}


	/**
	 * Assume contents of the array are already translated tips
	 */
	public GridTip(Object[] strArray)
	{
		m_tip = strArray;
	}


	private Object getTip(int index)
	{
		Object bRet = null;

		// Indexes past the end give null, and so fall back to the default tip. A negative index is
		// not guarded.
		if ((m_tip != null) && (index < m_tip.length))
		{
			bRet = m_tip[index];
		}

		return bRet;
	}


	protected Object getCellToolTipValue(Grid grid, int tableCol, int tableRow)
	{
		Object value = getTip(tableCol);

		return (value != null) ?
			   value :
			   super.getCellToolTipValue( grid, tableCol, tableRow);
	}


	protected boolean shouldDisplay(Grid grid, int tableCol, int tableRow)
	{
		boolean bRet = (getTip(tableCol) != null);

		// Any non-null tip forces display; otherwise the base class decides.
		return (bRet != false) ? bRet : super.shouldDisplay( grid, tableCol, tableRow );
	}
}
