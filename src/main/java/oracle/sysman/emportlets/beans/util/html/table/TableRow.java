/*
 * Models one table row that holds TableCell objects in insertion order and renders them between TR
 * tags, with row attributes from the inherited property sheet. Cells are added as objects or as
 * strings turned into cells. Each cell's size at the moment it is added feeds the row's running
 * estimate, which presizes the cell buffer and which Table reads when the row is added.
 */
package oracle.sysman.emportlets.beans.util.html.table;

import java.util.ArrayList;

import oracle.sysman.emportlets.beans.util.html.HTMLPropertySheet;

/**
  Models an HTML table row element
*/

public class TableRow extends HTMLPropertySheet
{
  /////////////////
  // Data members
  /////////////////

  protected int m_rowSize;
  private ArrayList m_cells;

  private static final int ESTIMATED_CELL_CHARS = 50;

  //////////////////
  // Public methods
  //////////////////

  public TableRow()
  {
    m_cells = new ArrayList();
    // Starts at 100, twice ESTIMATED_CELL_CHARS; adding cells "ab" and "cde" then adds 22 and 23,
    // giving 145.
    m_rowSize = ESTIMATED_CELL_CHARS * 2;
  }

  private void add(TableCell c)
  {
    m_cells.add(c);
    m_rowSize += c.getSize();
  }

  public void addCell(TableCell c)
  {
    add(c);
  }

  public void addCell(String c)
  {
    addCell(new TableCell(c));
  }

  public void addCell(String c, int type)
  {
    addCell(new TableCell(c, type));
  }

  public int getSize()
  {
    return m_rowSize;
  }

  private String cellsString()
  {
    // Returns an empty string for a row with no cells.
    if (m_cells.size() == 0)
      return "";

    StringBuffer row = new StringBuffer(getSize());

    for (int i = 0; i < m_cells.size(); i++)
    {
      TableCell tc = (TableCell)m_cells.get(i);
      // Cells are joined with no separator, since each cell's markup already ends in a newline.
      if (tc != null)
        row.append(tc.toString());
    }

    return row.toString();
  }

  public String getOpenRow()
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(TableTags.OPENBEGINROW);
    buffer.append(" ");
    buffer.append(getPropString());
    buffer.append(">\n");

    return buffer.toString();
  }

  public String getCloseRow()
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(TableTags.ENDROW);
    buffer.append("\n");

    return buffer.toString();
  }

  /**
   * A row without cells renders as "<TR >\n</TR>\n".
   */
  public String toString()
  {
    String strOpenRow = getOpenRow();
    String strCells = cellsString();
    String strCloseRow = getCloseRow();

    StringBuffer row = new StringBuffer(strOpenRow.length() +
                                        strCells.length() +
                                        strCloseRow.length());

    row.append(strOpenRow);
    row.append(strCells);
    row.append(strCloseRow);

    return row.toString();
  }
}
