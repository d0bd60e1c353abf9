/*
 * Supplies grid tooltips for the tablespace datafile table through one shared instance. Status
 * cells show a message chosen by the item's status code, and used-space cells show the used
 * fraction as a percentage parsed from the data source's "used / total / YES|NO" text.
 * shouldDisplay filters these, never showing tips for the placeholder last row.
 */
package oracle.sysman.vto.vtog;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

public class VtogTablespaceGridToolTipClient extends GridToolTipClient
{
  protected VtogTablespaceGridToolTipClient() {}

//--------------------------------------------------------------------------
// METHOD:  getToolTipClient
//--------------------------------------------------------------------------
  public static ToolTipClient getToolTipClient() 
  { 
    return _sToolTipClient; 
  }

//--------------------------------------------------------------------------
// METHOD:  getCellToolTipValue
//--------------------------------------------------------------------------
  protected Object getCellToolTipValue(Grid grid, int i, int j) 
  {

      // Assumes the grid's data source is a VtogTablespaceGenDataSource; i is the column and j the
      // row, matching getData(column, row).
      VtogTablespaceGenDataSource vds = (VtogTablespaceGenDataSource)grid.getDataSource(); 
      Object value = vds.getData(i,j);

      if ( i == VtogTablespaceGenDataSource.STATUS )
      {
          VbogDatafileItem item = (VbogDatafileItem) vds.getDatafiles().elementAt(j);
          // Status codes index statusToolTips the same way they index the data source's status
          // images.
          Object obj = statusToolTips[item.status];
          return obj;
      }

      if ( i == VtogTablespaceGenDataSource.USED && value != null )
      {
          // for percentage 
          StringTokenizer st = new StringTokenizer( value.toString(), "/", false);
          String use;
          String firstSize;
          String autoextend="";

          use = st.nextToken();
          firstSize = st.nextToken();
          if ( st.hasMoreTokens() ) 
              autoextend = st.nextToken();
          
          // Example: "5.0 / 10.0 / YES" gives 0.5, then 50, shown as "50" followed by messages
          // 3120 and 3121.
          double percentage = Double.valueOf(use).doubleValue() / 
                              Double.valueOf(firstSize).doubleValue();
          // Values above the total are capped, so the tip never exceeds 100.
          if ( percentage > 1.0 ) percentage = 1.0;
          percentage *= 100.0;

          // Up to two decimals, e.g. 33.333 is formatted as "33.33".
          DecimalFormat df = new DecimalFormat ("###0.##"); 
          String tooltiptext;
          // The extra message is added only when the third token contains 'Y', i.e. "YES".
          if ( autoextend.indexOf('Y') >= 0 )
            tooltiptext = new String(df.format(percentage)+m_msgBundle.getMessage("3120", false)+ m_msgBundle.getMessage("3121", false)); 
          else
            tooltiptext = new String(df.format(percentage)+m_msgBundle.getMessage("3120", false)); 

          return tooltiptext;

      }
      
      return super.getCellToolTipValue( grid, i, j );
  }


//--------------------------------------------------------------------------
// METHOD:  shouldDisplay
//--------------------------------------------------------------------------
  protected boolean shouldDisplay(Grid grid, int i, int j) 
  {
      Object tip = getCellToolTipValue(grid, i, j);
      // Any non-string tip, including null, is never shown.
      if ( !( tip instanceof String ) )
        return false;

      // not the new thing
      int row = grid.getDataSource().getRowCount() - 1;
      // The last row is skipped because in editable mode it is the blank placeholder.
      if ( j == row ) 
          return false;
      
      if ( i == VtogTablespaceGenDataSource.STATUS || i == VtogTablespaceGenDataSource.USED )
          return true;
      
      return super.shouldDisplay(grid, i, j );
  }

  /**
   * Created before m_msgBundle is initialized, which is fine since the constructor does not touch
   * the bundle.
   */
  private static ToolTipClient _sToolTipClient = new VtogTablespaceGridToolTipClient();
  /**
   * Static Message Bundle.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  /**
   * String array to display tool tip text.
   */
  private static final String[] statusToolTips = 
    { 
      m_msgBundle.getMessage("3083", false), 
      m_msgBundle.getMessage("3084", false), 
      m_msgBundle.getMessage("3085", false), 
    };

}
