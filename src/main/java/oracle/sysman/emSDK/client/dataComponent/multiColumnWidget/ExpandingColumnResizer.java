/*
 * Keeps a list of expanding columns for a SpreadTable's grid, sorted by ascending weight, and
 * gives them the width the other visible columns leave free. resize() runs on every add or remove,
 * on component resize events and when called directly. It sizes the expanders in list order: each
 * gets its weighted share of the space still left, or its minimum if that is larger, so later
 * columns take up what earlier ones used. When a column is resized through the header, it is no
 * longer an expander.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import oracle.ewt.grid.Grid;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.table.SpreadTable;

/**
 * Distributes the free width of a SpreadTable's grid over a set of
 * expanding columns, according to their weights and minimum widths.
 **/
class ExpandingColumnResizer extends ComponentAdapter {

   public ExpandingColumnResizer(SpreadTable spreadTable) {
      m_spreadTable = spreadTable;
      m_spreadTable.getColumnHeader().addResizeListener(new HeaderResizeListener() {
         public void itemResizing(HeaderEvent headerEvent) {
         }
         public void itemResized(HeaderEvent headerEvent) {
            // Once the user sets a column's width by hand, it stops expanding, so the next resize
            // does not overwrite that width.
            removeExpander(headerEvent.getHeaderItem());
         }
      });
   }

   public ExpandingColumnResizer(SpreadTable spreadTable, int col) {
      this(spreadTable);
      addExpander(col);
   }
   public ExpandingColumnResizer(SpreadTable spreadTable, int[] cols) {
      this(spreadTable);
      addExpanders(cols, null, null);
   }
   public ExpandingColumnResizer(SpreadTable spreadTable, int[] cols, int[] mins, int[] weights) {
      this(spreadTable);
      addExpanders(cols, mins, weights);
   }
   /**
    * weight is sorted -- smallest one will be processed first
    **/
   private void addInfo(ResizeColumnInfo newInfo) {
      int i;
      // Finds the first entry whose weight is greater than or equal to the new one. Example:
      // weights [1,3] with a new weight of 3 puts the new entry at index 1, before the existing 3.
      for (i = 0; i < getInfoCount(); i++) {
         ResizeColumnInfo currInfo = getInfo(i);
         if (newInfo.getWeight() <= currInfo.getWeight())
            break;
      }
      m_columnInfo.insertElementAt(newInfo, i);
      // Every insertion resizes at once, so addExpanders lays out the grid once per column.
      resize();
   }
   private ResizeColumnInfo getInfo(int i) {
      return (ResizeColumnInfo)m_columnInfo.elementAt(i);
   }
   private void removeInfo(int i) {
      m_columnInfo.removeElementAt(i);
      resize();
   }
   private int getInfoCount() {
      return m_columnInfo.size();
   }
   public synchronized void addExpander(int col) {
      addInfo(new ResizeColumnInfo(col));
   }
   public synchronized void addExpander(int col, int min, int weight) {
      addInfo(new ResizeColumnInfo(col, min, weight));
   }
   public synchronized void addExpanders(int[] cols) {
      addExpanders(cols, null, null);
   }
   public synchronized void addExpanders(int[] cols, int[] mins, int[] weights) {
      for (int i = 0; i < cols.length; i++) {
         ResizeColumnInfo info = new ResizeColumnInfo(cols[i]);
         // A non-null mins or weights array must be at least as long as cols, or indexing it
         // throws.
         if (mins != null)
            info.setMin(mins[i]);
         if (weights != null)
            info.setWeight(weights[i]);

         addInfo(info);
      }
   }
   public synchronized void removeExpander(int col) {
      int i = columnToIndex(col);
      if (i >= 0)
         removeInfo(i);
   }
   private int columnToIndex(int col) {
      Grid grid = m_spreadTable.getGrid();

      for (int i = 0; i < getInfoCount(); i++) {
         // Compares resolved column numbers, so an expander stored as -1 matches the grid's last
         // column index.
         if (col == indexToColumn(i, grid))
            return i;
      }
      return -1;
   }
   // negative columns count from the end of the grid
   private int indexToColumn(int i, Grid grid) {
      int result = getInfo(i).getCol();
      // Example: -1 in a 5-column grid gives column 4.
      if (result < 0)
         result += grid.getColumnCount();

      return result;
   }
   private int getCurrentColumnSize(Grid grid) {
      int result = 0;
      for (int col = 0; col < grid.getColumnCount(); col ++)
         if (grid.isColumnVisible(col))
            result += grid.getColumnWidth(col);

      return result;
   }
   private int getResizeColumnSize(Grid grid) {
      int result = 0;
      for (int i = 0; i < getInfoCount(); i++) {
         int col = indexToColumn(i, grid);
         if (! grid.isColumnVisible(col))
            continue;

         result += grid.getColumnWidth(col);
      }

      return result;
   }
   private int getFixedColumnSize(Grid grid) {
      return getCurrentColumnSize(grid) - getResizeColumnSize(grid);
   }
   private int sumWeights(Grid grid) {
      int result = 0;
      for (int i = 0; i < getInfoCount(); i++) {
         if (grid.isColumnVisible(indexToColumn(i, grid)))
            result += getInfo(i).getWeight();
      }
      return result;
   }
   private void parselDistrib(Grid grid, int spaceLeft) {
      int weightLeft = sumWeights(grid);
      for (int i = 0; i < getInfoCount(); i++) {
         int col = indexToColumn(i, grid);
         if (! grid.isColumnVisible(col))
            continue;
         // Reached only when every remaining visible expander has weight zero.
         if (weightLeft == 0)
            throw new ArithmeticException("/0 ExpandingColumnResizer.java");
         ResizeColumnInfo info = getInfo(i);
         // Integer division against the weight still left means the last visible expander takes
         // all of the remaining space. Example: 300 free pixels, weights 1 and 2, minimums 150 and
         // 0. The first gets max(100,150)=150, which leaves 150 and weight 2, so the second gets
         // 150*2/2=150.
         int baseWidth = spaceLeft * info.getWeight() / weightLeft;
         int expWidth = info.getMin() - baseWidth;
         if (expWidth < 0)
            expWidth = 0;

         m_spreadTable.setColumnWidth(col, baseWidth + expWidth);
         spaceLeft -= baseWidth + expWidth;
         weightLeft -= info.getWeight();
      }
   }
   public void componentResized(ComponentEvent e) {
      resize();
   }
   public synchronized void resize() {
      Grid grid = m_spreadTable.getGrid();
      int spaceLeft = grid.getBounds().width; // this includes horizontal Separators
      int currentColumnSize = getCurrentColumnSize(grid);
      if (grid.getHorizontalSeparatorsVisible())
         spaceLeft -= grid.getColumnCount(); // -> adjusted for horizontal Separators

      // Returns early when the grid width less its separators already equals the visible column
      // total, which also stops setColumnWidth calls from triggering another round of resizing.
      if (spaceLeft == currentColumnSize)
         return;

      // Removes the width of the visible non-expanding columns, which leaves the space the
      // expanders share.
      spaceLeft -= currentColumnSize - getResizeColumnSize(grid);
      parselDistrib(grid, spaceLeft);

      m_spreadTable.repaint();
   }

   private SpreadTable m_spreadTable;
   /**
    * Holds ResizeColumnInfo entries in ascending weight order. Resizing walks them in this order,
    * which decides which column absorbs the minimums.
    */
   private Vector m_columnInfo = new Vector();
}
