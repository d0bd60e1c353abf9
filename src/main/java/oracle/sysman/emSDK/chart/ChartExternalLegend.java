/*
 * Builds a legend for a chart as nested UI beans, from a list of ChartLegendEntry objects. Each
 * public getLegend overload returns null when the entry list is null or empty, and uses the
 * default color table unless one is given. The horizontal and vertical forms call the tabular
 * builder with one row or one column. That builder lays out an optional label row and then rows of
 * color chip, spacer and label cells. It wraps the result in a one-row banded TableBean inside a
 * row and table layout.
 */
package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

// ----------------------------------------------------------------------
/**
 *     Create data/tabular legends for charts.
**/
// ----------------------------------------------------------------------
public class ChartExternalLegend
{
    /**
     * Also sets the spacer height after each chip, whatever chipSize is passed in.
     */
    private static int DEFAULT_CHIP_SIZE = 12;        // width and height of the colored chips

    // ----------------------------------------------------------------------
    /**
     *     Creates a tabular legend with the given number of columns.
     */
    // ----------------------------------------------------------------------
    public static TableLayoutBean getLegend(String legendLabel, ArrayList columns, int legendCols, boolean pdaDisplay)
    {
        return getLegend(legendLabel, columns, legendCols, pdaDisplay, ChartColorTable.getDefault());
    }

    public static TableLayoutBean getLegend(String legendLabel, ArrayList columns, int legendCols, boolean pdaDisplay, ChartColorTable colors )
    {
        // Callers must handle the null result for a missing or empty entry list, because no table
        // is built.
        if (columns == null || columns.size()==0) return null;

        return getTabularLegend(DEFAULT_CHIP_SIZE, legendLabel, columns, legendCols, pdaDisplay, colors );
    }

    // ----------------------------------------------------------------------
    /**
     *     Creates a horizontal or vertical tabular legend.
     */
    // ----------------------------------------------------------------------
    public static TableLayoutBean getLegend(String legendLabel, ArrayList columns, boolean horizontal)
    {
        return getLegend(legendLabel, columns, horizontal, ChartColorTable.getDefault());

    }


    public static TableLayoutBean getLegend(String legendLabel, ArrayList columns, boolean horizontal, ChartColorTable colors )
    {
        if (columns == null || columns.size()==0) return null;

        // A horizontal legend has one row holding every entry; a vertical legend has one column.
        if (horizontal)
            return getHorizontalLegend(DEFAULT_CHIP_SIZE, legendLabel, columns, colors );
        else
            return getVerticalLegend(DEFAULT_CHIP_SIZE, legendLabel, columns, colors );
    }

    // ----------------------------------------------------------------------
    /**
     *     Create legend (table of thumbnail and labels for chart).
     *     OUTPUT IS NOT CACHED.
     *     The legendLabel parameter, if non-null, is shown in a row
     *     above the legend entries.
     */
    // ----------------------------------------------------------------------
    protected static TableLayoutBean getTabularLegend(
                    int chipSize, 
                    String legendLabel, 
                    ArrayList columns, 
                    int legendCols,
                    boolean pdaDisplay,
                    ChartColorTable colors)
    {
        
        TableBean legendTable = null;
        SpacerBean spacer = null;
        
        
        TableLayoutBean table = new TableLayoutBean();
        
        
        
        // On a PDA display both the plain and the link text use the same smaller style class, so
        // linked labels look no different from plain ones.
        String oraLinkText="OraLinkText";
        String oraText = "OraFieldText";
        
        if (pdaDisplay) {
            oraLinkText = "OraCopyright";
            oraText = "OraCopyright";
        }

       
        RowLayoutBean row = null;
            
            
            
        // Display label
        if (legendLabel != null)
        {
            row = new RowLayoutBean();
            row.setVAlign("middle");

            spacer = new SpacerBean();
            spacer.setWidth(5);

            row.addIndexedChild(spacer);
            
            StyledTextBean label = new StyledTextBean();
            label.setText(legendLabel);
            label.setStyleClass(oraText);
            row.addIndexedChild(label);
            
            spacer = new SpacerBean();
            spacer.setWidth(5);

            row.addIndexedChild(spacer);
            
            table.addIndexedChild(row);
        }



        // The row count is rounded up so that every entry gets a cell. For example, 5 entries in 2
        // columns give 2.5, which becomes 3 rows.
        double dLegendRows = ((double)columns.size()) / legendCols;
        dLegendRows = Math.ceil(dLegendRows);
        int legendRows = (int) dLegendRows;

        int collOffset = 0;

        // Entries are laid out column by column
        for (int ir = 0; ir < legendRows; ir++)
        {
            row = new RowLayoutBean();
            row.setVAlign("middle");

            spacer = new SpacerBean();
            spacer.setWidth(5);

            row.addIndexedChild(spacer);

            // collOffset counts the entries placed so far, so the loop stops taking cells once
            // every entry is in the table.
            for (int ic = 0; ic < legendCols && collOffset < columns.size(); ic++)
            {
                // Entries fill the table column by column. With 5 entries and 3 rows, row 0 takes
                // entries 0 and 3, row 1 takes 1 and 4, and row 2 takes 2. Index 5 is past the end
                // and is skipped.
                int cellIndex =  ir + ic*legendRows;
                if (cellIndex < columns.size())
                {
                    ChartLegendEntry col = 
                        (ChartLegendEntry)columns.get( cellIndex );
            
                    ImageBean chip = new ImageBean();
                
                    // The chip comes from the entry's Color first, then from its own chip source.
                    // Failing both, the table color for the entry's position in the list is used,
                    // not the position of its cell.
                    if (col.getColor() != null)
                    {
                        chip.setSource(colors.getColorChip(col.getColor()));
                    }
                    else if(col.getColorChip() != null)
                    {
                        chip.setSource(col.getColorChip());
                    }
                    else
                    {
                        chip.setSource(colors.getColorChip(colors.peek(cellIndex))); 
                    }
                    chip.setWidth(chipSize);
                    chip.setHeight(chipSize);
                
                    row.addIndexedChild(chip);

                    spacer = new SpacerBean();
                    spacer.setWidth(3);
                    // The height of 16 (12 + 4) makes each entry row a little taller than the
                    // chip.
                    spacer.setHeight( DEFAULT_CHIP_SIZE + 4 );

                    row.addIndexedChild(spacer);
                
                    StyledTextBean text = new StyledTextBean();
                    // An entry with a destination is drawn in the link text style; without one it
                    // uses the plain style.
                    if (col.getDestination() == null)
                        text.setStyleClass(oraText);
                    else
                        text.setStyleClass(oraLinkText);
                    text.setText(col.getLabel());
                    text.setShortDesc(col.getShortDesc());
                    text.setDestination(col.getDestination());

                    row.addIndexedChild(text);

                    // The same spacer instance added after the chip is added again after the label
                    // text.
                    row.addIndexedChild(spacer);

                    collOffset++;
                }
            }

            spacer = new SpacerBean();
            spacer.setWidth(5);

            row.addIndexedChild(spacer);
        

            table.addIndexedChild(row);
        }


        // The table has a single data row whose "legend" value is the layout built above. That
        // layout is also added as the table's child, so the legend sits in the table's only
        // column.
        GenDataObjectList legendData = new GenDataObjectList(true);
        DictionaryData oneRow = new DictionaryData();

        oneRow.put("legend", table  );

        legendData.addItem(oneRow);

        legendTable = new TableBean("legendTable", legendData);
        legendTable.setTableFormat(TableStyle.getColumnBandingFormat());
        legendTable.setWidth("100%");
        legendTable.addIndexedChild(table);
    
        // Light banding is applied to that single column.
        DictionaryData column = new DictionaryData();
        column.put("bandingShade", "light");
        GenDataObjectList columnFormats = new GenDataObjectList(false);
        columnFormats.addItem(column);
    
        legendTable.setColumnFormats(columnFormats);
    
        // Sandwich the legend in a row/table box so that it is enclosed.
        RowLayoutBean rowLayout = new RowLayoutBean();
        rowLayout.addIndexedChild(legendTable);
        TableLayoutBean tableLayout = new TableLayoutBean();
        tableLayout.addIndexedChild( rowLayout );
        return tableLayout;
    }

    // ----------------------------------------------------------------------
    /**
     *     Legend with all entries in a single row.
     */
    // ----------------------------------------------------------------------
    protected static TableLayoutBean getHorizontalLegend(int chipSize, String legendLabel, ArrayList columns, ChartColorTable colors)
    {
        return getTabularLegend(chipSize, legendLabel, columns, columns.size(), false, colors);
    }

    // ----------------------------------------------------------------------
    /**
     *     Legend with all entries in a single column.
     */
    // ----------------------------------------------------------------------
    protected static TableLayoutBean getVerticalLegend(int chipSize, String legendLabel, ArrayList columns, ChartColorTable colors)
    {
        return getTabularLegend(chipSize, legendLabel, columns, 1, false, colors);
    }
}
