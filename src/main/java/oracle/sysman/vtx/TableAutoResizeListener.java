package oracle.sysman.vtx;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.table.SpreadTable;

/**
 * Resizes a table column to fit its contents when the divider at the
 * column's right edge in the column header is double-clicked.
 */
class TableAutoResizeListener extends MouseAdapter
{
  /**
   * Table whose columns are resized. The listener registers itself on that table's column header.
   */
  private SpreadTable _table;

  public TableAutoResizeListener(SpreadTable table)
  {
    _table = table;
    _table.getColumnHeader().addMouseListener(this);
  }

  public void mouseClicked(MouseEvent event)
  {
    if (event.getClickCount() == 2 &&
        !event.isShiftDown() && !event.isControlDown())
    {
      Header header = (Header)event.getSource();
      int autoSizeCol = -1;

      int x = event.getX();
      int y = event.getY();
      int col = header.getItemAt(x, y);
      // A click past the last item checks the last visible column. Otherwise it checks the visible
      // column to the left of the clicked item, whose right edge is that item's left divider.
      if (col == -1)
      {
        col = header.getItemCount();
        autoSizeCol = header.getPreviousVisibleItem(col);
      }
      else
      {
        autoSizeCol = header.getPreviousVisibleItem(col);
      }

      if (autoSizeCol == -1)
        return;

      // Distance of the click from the right edge of the column
      int tempVal = Math.abs(header.convertOuterToCanvas(x,y).x - header.getItemPosition(autoSizeCol) - header.getItemSize(autoSizeCol));

      // Only a click within 4 pixels of that right edge resizes the column.
      if (tempVal < 5)
        VtxSTableUtil.autoResizeColumn(_table, autoSizeCol);
    }
  }
}
