/*
 * Builds an HTML table from rows of cells and renders it as markup, with table attributes taken
 * from the inherited property sheet. Rows arrive as TableRow objects or as arrays or Vectors of
 * strings, each string becoming a TableCell. A running size estimate presizes the output buffer,
 * and toString joins the opening tag, each row's markup and the closing tag.
 */
package oracle.sysman.emportlets.beans.util.html.table;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.emportlets.beans.util.html.HTMLPropertySheet;

/**
  Models an HTML table element
*/

public class Table extends HTMLPropertySheet
{
  /////////////////
  // Data members
  /////////////////

  protected int m_tableSize;
  /**
   * Holds TableRow objects in insertion order, and rows render in that order.
   */
  private ArrayList m_rows;

  private static final int ESTIMATED_ROW_CHARS = 50 * 2;

  //////////////////
  // Public methods
  //////////////////

  public Table()
  {
    m_rows = new ArrayList();
    // The estimate starts at 200 and grows by each added row's size; a row with cells "ab" and
    // "cde" adds 100 + 22 + 23 = 145, giving 345.
    m_tableSize = ESTIMATED_ROW_CHARS * 2;
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  private void add(TableRow tr)
  {
    m_rows.add(tr);
    // The row's size is read only now, so cells added to the row later do not raise the table's
    // estimate; the estimate only sets a buffer's starting capacity.
    m_tableSize += tr.getSize();
  }

  /**
   * The second argument is passed on as the cell type, not an alignment: 1 (TableCell.HEADERCELL)
   * makes TH cells and any other value makes TD cells.
   */
  public void addHeaderRow( Vector vCells, int cellAlignDefault )
  {
    addRow(vCells, cellAlignDefault);
  }

  public void addHeaderRow( String[] vCells, int cellAlignDefault )
  {
    addRow(vCells, cellAlignDefault);
  }


  public void addHeaderRow(TableRow tr)
  {
    addRow(tr);
  }


  public void addRow(TableRow tr)
  {
    add(tr);
  }

  /**
   * Cells made through this overload are TD cells, since type 0 is TEXTCELL.
   */
  public void addRow(Vector vCells)
  {
    addRow(vCells, 0);
  }

  public void addRow(Vector vCells, int cellAlignDefault)
  {
    TableRow tr = new TableRow();

    for (int i =  0; i < vCells.size(); i++)
      tr.addCell(new TableCell((String)vCells.elementAt(i), cellAlignDefault));

    addRow(tr);
  }

  public void addRow(String[] vCells)
  {
    addRow(vCells, 0);
  }

  public void addRow(String[] vCells, int cellAlignDefault)
  {
    TableRow tr = new TableRow();

    for (int i =  0; i < vCells.length; i++)
      tr.addCell(new TableCell(vCells[i], cellAlignDefault));

    add(tr);
  }

  public int getSize()
  {
    return m_tableSize;
  }


  // Loop the table rows and dump in HTML
  private String rowsString()
  {
    // Returns an empty string for an empty table.
    if (m_rows.size() == 0)
      return "";

    StringBuffer row = new StringBuffer(getSize());

    for (int i = 0; i < m_rows.size(); i++)
    {
      TableRow tr = (TableRow)m_rows.get(i);
      // Each row's markup already ends in a newline, so the extra one leaves a blank line between
      // rows.
      if (tr != null)
        row.append(new StringBuffer().append(tr.toString()).append("\n").toString());
    }

    return row.toString();
  }

  public String getOpenTable()
  {
    String strPropString = getPropString();
    StringBuffer buffer = new StringBuffer(TableTags.OPENBEGIN.length() + strPropString.length() + 5);

    buffer.append(TableTags.OPENBEGIN);
    buffer.append(" ");
    buffer.append(strPropString);
    buffer.append(">\n");

    return buffer.toString();
  }

  public String getCloseTable()
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(TableTags.END);
    buffer.append("\n");

    return buffer.toString();
  }

  /**
   * An empty table renders as "<TABLE >\n</TABLE>\n".
   */
  public String toString()
  {
    String strOpenTable = getOpenTable();
    String strRows = rowsString();
    String strCloseTable = getCloseTable();

    StringBuffer table = new StringBuffer(strOpenTable.length() +
                                          strRows.length() +
                                          strCloseTable.length());

    table.append(strOpenTable);
    table.append(strRows);
    table.append(strCloseTable);

    return table.toString();
  }
}
