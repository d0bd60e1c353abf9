/*
 * Builds an HTML table row by row: cells and properties go into a current row, which endRow
 * appends to the table before starting a new one.
 */
package oracle.sysman.emdrep.dbjava.csm;

import oracle.sysman.emportlets.beans.util.html.table.Table;
import oracle.sysman.emportlets.beans.util.html.table.TableCell;
import oracle.sysman.emportlets.beans.util.html.table.TableRow;

public class TableGenerator 
{
  public Table m_table = null;
  public TableRow m_tableRow = null;

  public TableGenerator()
  {
    m_table = new Table();
    m_tableRow = new TableRow();
  }

  public String getTableText()
  {
    return m_table.toString();
  }

  public Table getTable()
  {
    return m_table;
  }

  /**
   * Discards the current row without adding it to the table.
   */
  public void newRow()
  {
    m_tableRow = new TableRow();
  }

  /**
   * Rows become part of the table only here or through addRow; cells added after the last endRow
   * are not rendered.
   */
  public void endRow()
  {
    addRow(m_tableRow);
    m_tableRow = new TableRow();
  }

  public void addRow(TableRow tr)
  {
    m_table.addRow(tr);
  }

  public void addCell(TableCell tc)
  {
    m_tableRow.addCell(tc);
  }

  public void addCell(String tc)
  {
    m_tableRow.addCell(new TableCell(tc));
  }

  public void addHeaderCell(String tc)
  {
    TableCell tcc = new TableCell(tc);
    tcc.setType(1); //header cell
    m_tableRow.addCell(tcc);
  }

  public void setRowProperty(String p, String v)
  {
    m_tableRow.setProperty(p,v);
  }
}
