/*
 * Static helpers for building wizard panels, with spacing constants; the private constructor keeps
 * the class from being instantiated. The two AddComponent overloads copy their arguments into a
 * caller-supplied GridBagConstraints, register it for the component and add the component to the
 * container. The SpreadTable helpers set fixed display options and fit one column to the table:
 * resizeSpreadTable finds the rightmost visible column and passes it to resizeColumnToFitTable,
 * which widens or narrows it so the visible columns fill the grid's inner width.
 */
package oracle.ops.wizardext;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.table.SpreadTable;

/**
 * General Layout class - contains useful constants and methods.
 */

public class Layout
{
   public final static int HALF_CONTROL_SPACE   = 5;
   public final static int CONTROL_SPACE        = 10;
   public final static int LEFT_PADDING         = 10;
   public final static int RIGHT_PADDING        = 10;
   public final static int LEFT_GB_PADDING      = 26;
   public final static int TOP_GB_PADDING       = 5;

   /** 
    * Private constructor, don't allow instantiation of one or more
    * objects.
    */
   private Layout()
   {
   }

   /**
    * Sets the GridBag constraints of the component and adds it
    * to the container.
    */
   public static void AddComponent(Component     src,
                                   Container     dest,
                                   GridBagLayout gridbag,
                                   GridBagConstraints constraints,
                                   int           fill,
                                   int           anchor,
                                   int           x,
                                   int           y,
                                   int           width,
                                   int           height,
                                   double        weightx,
                                   double        weighty,
                                   Insets        insets)
   {

      // Every field used is overwritten except ipadx and ipady, which keep what the passed object
      // already holds, for instance from an earlier call to the padded overload.
      constraints.fill       = fill;
      constraints.anchor     = anchor;
      constraints.gridx      = x;
      constraints.gridy      = y;
      constraints.gridwidth  = width;
      constraints.gridheight = height;
      constraints.weightx    = weightx;
      constraints.weighty    = weighty;
      constraints.insets     = insets;

      // GridBagLayout stores a copy of the constraints, so one constraints object can be reused
      // for each component added.
      gridbag.setConstraints(src, constraints);
      dest.add(src);
   }

   /**
    * Sets the GridBag constraints of the component, including the
    * internal padding, and adds it to the container.
    */
   public static void AddComponent(Component     src,
                                   Container     dest,
                                   GridBagLayout gridbag,
                                   GridBagConstraints constraints,
                                   int           fill,
                                   int           anchor,
                                   int           x,
                                   int           y,
                                   int           width,
                                   int           height,
                                   double        weightx,
                                   double        weighty,
                                   int           ipadx,
                                   int           ipady,
                                   Insets        insets)
   {

      constraints.fill       = fill;
      constraints.anchor     = anchor;
      constraints.gridx      = x;
      constraints.gridy      = y;
      constraints.gridwidth  = width;
      constraints.gridheight = height;
      constraints.weightx    = weightx;
      constraints.weighty    = weighty;
      // Internal padding adds to the component's minimum size on each axis.
      constraints.ipadx      = ipadx;
      constraints.ipady      = ipady;
      constraints.insets     = insets;

      gridbag.setConstraints(src, constraints);
      dest.add(src);
   }

   /**
    *	Sets the generic SpreadTable properties
    */
    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        short rowHeight = 17;
        short columnWidth = 80;

        table.setDefaultColumnWidth(columnWidth);
        table.setRowHeaderWidth(rowHeight);
        
		table.setVerticalSeparatorsVisible(true);
        table.setHorizontalSeparatorsVisible(true);
        

		Header rowHeader = table.getRowHeader();
		// Headers may be absent, so each is configured only when present; the grid below is used
		// without a check.
		if (rowHeader != null)
		{
		    rowHeader.setCanMoveItems(false);
            rowHeader.setCanResizeItems(false);
		}
		
		Header columnHeader = table.getColumnHeader();
		if (columnHeader != null)
		{
	        columnHeader.setCanMoveItems(false);
		    columnHeader.setHeaderSelection(NullItemSelection.getHeaderSelection());
        }
        
		Grid grid = table.getGrid();

		grid.setDrawFocusCellHighlite(false);

        grid.setPreferredColumnsOnScreen(1);
        grid.setPreferredRowsOnScreen(1);
    }
	
	/**
	 * The method to resize the last visible column in the
	 * spread table.
	 */
	public static void resizeSpreadTable(SpreadTable table,
	                                     int         lstColPrfdSize)
	{
        Grid grid = table.getGrid();
		
		// If no column is visible, index 0 is passed on and resizeColumnToFitTable returns without
		// change, because column 0 then fails its visibility check.
		int lstColVisiIndex = 0;
	    int numCols = grid.getColumnCount();
		// Scanning from the right stops at the first visible column, so hidden trailing columns
		// are skipped.
		for (int i = numCols - 1; i >= 0; i--)
		{
		    if (grid.isColumnVisible(i))
			{
			    lstColVisiIndex = i;
				break;
			}
		}
		
		resizeColumnToFitTable(table, lstColVisiIndex, 
		            		   lstColPrfdSize);	
	}

    /**
	 * The method to resize the input column so that it fits
	 * the spread table visible area
	 */
    public static void resizeColumnToFitTable(SpreadTable table,
	                                          int         columnIdx,
	                                          int         colPrfdSize)
	{
        Grid grid = table.getGrid();
		
		int numCols = grid.getColumnCount();
		
		// Out-of-range or hidden columns are left alone.
		if ((columnIdx < 0) ||
		    (columnIdx >= numCols) || 
		    (!grid.isColumnVisible(columnIdx)))
			return;
		
		// For example, an inner width of 400 with 3 visible columns gives a target of 394 pixels.
		int numVisiCols = grid.getVisibleColumnCount();
		// The available width, less two pixels per visible column

		int newTotalWidth = grid.getInnerSize().width - (numVisiCols * 2);
			
		int oldTotalWidth = 0;
		int oldColWidth = 0;
		// Only visible columns count toward the old total; hidden ones keep their widths.
		for (int i = 0; i < numCols; i++)
		{
		    if (grid.isColumnVisible(i))
			{
			    oldTotalWidth += grid.getColumnWidth(i);
				if (i == columnIdx)
				    oldColWidth = grid.getColumnWidth(i);
			}
		}
		
		if (newTotalWidth != oldTotalWidth)
		{
		    if (newTotalWidth > oldTotalWidth)
			{
			    // Growing has no upper bound: visible widths 100, 100 and 150 against a target of
			    // 394 set the chosen 150 column to 394 - 350 + 150 = 194, so the sum matches
			    // exactly.
			    table.setColumnWidth(columnIdx, (newTotalWidth -
				                              oldTotalWidth + oldColWidth));	
			}
			else
			{
			    // Shrinking stops at colPrfdSize: a target of 294 against 350 gives 94, and with a
			    // preferred size of 120 the column is set to 120, leaving the visible total at
			    // 320, above the target.
			    int newColWidth = (newTotalWidth - oldTotalWidth + oldColWidth);
				if (newColWidth > colPrfdSize)
			        table.setColumnWidth(columnIdx, (newTotalWidth -
				                              oldTotalWidth + oldColWidth));
								  	 			  
				else
				    table.setColumnWidth(columnIdx, colPrfdSize);
			}
		}
	}
 }
