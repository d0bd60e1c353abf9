// A stand-in for the desktop widget toolkit's TableRowSelectAdapter (a row select listener that does nothing), written from its callers here.
package oracle.ewt.table;

public abstract class TableRowSelectAdapter implements TableRowSelectListener
{
  public void rowSelecting(TableEvent e)
  {
  }

  public void rowSelected(TableEvent e)
  {
  }

  public void rowDeselecting(TableEvent e)
  {
  }

  public void rowDeselected(TableEvent e)
  {
  }
}
