/*
 * Pool of integer chart symbols handed out in insertion order: get() claims the first entry not
 * yet in use, marks it used and returns it, or returns null once every entry is taken. The default
 * table holds five values four times each, so twenty get() calls succeed before null comes back.
 */
package oracle.sysman.emSDK.chart;

import java.util.Vector;

public class ChartSymbolTable
{
	private Vector m_symbols = new Vector();

	public ChartSymbolTable()
	{
	}

	public void add(int symbol)
	{
		m_symbols.addElement(new ChartSymbol(symbol));
	}
	
	public ChartSymbol get()
	{
		ChartSymbol chtSymbol;
		for (int i = 0; i < m_symbols.size(); i++)
		{
			chtSymbol = (ChartSymbol) m_symbols.elementAt(i);
			if (!chtSymbol.used)
			{
				chtSymbol.used = true;
				return chtSymbol;
			}
		}
		return null;
	}

	public void release(int symbol)
	{
		ChartSymbol chtSymbol;
		for (int i = 0; i < m_symbols.size(); i++)
		{
			chtSymbol = (ChartSymbol) m_symbols.elementAt(i);
			// Matches by value rather than by entry, so releasing 3 in the default table frees all
			// four of its entries at once.
			if (chtSymbol.symbol == symbol)
			{
				chtSymbol.used = false;
			}
		}
	}
	
	public static ChartSymbolTable getDefault()
	{
		ChartSymbolTable defaultTable = new ChartSymbolTable();
		defaultTable.add(3);
		defaultTable.add(1);
		defaultTable.add(5);
		defaultTable.add(2);
		defaultTable.add(6);
		
		defaultTable.add(3);
		defaultTable.add(1);
		defaultTable.add(5);
		defaultTable.add(2);
		defaultTable.add(6);

		defaultTable.add(3);
		defaultTable.add(1);
		defaultTable.add(5);
		defaultTable.add(2);
		defaultTable.add(6);

		defaultTable.add(3);
		defaultTable.add(1);
		defaultTable.add(5);
		defaultTable.add(2);
		defaultTable.add(6);
		
		return defaultTable;
	}
}
