/*
 * Shows configuration tools in a four-column grid (selection checkbox, name, status, type), where
 * every column reads the same per-row tool object from the data source. Rows whose status cell
 * holds no OiifbConfigToolInfo are shaded light gray, painted with an extra state bit and refused
 * input. The selection checkbox accepts input only for tools that are not pending, in progress or
 * succeeded and are not recommended. Painters turn status and type codes into localized text
 * through resource keys. The data-source constructor installs all painters and handlers and shades
 * rows once, using the rows present at that moment.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfoPerSession;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifmConfigToolsGrid extends Grid
{

    /**
     * Column count and column indexes; each painter and handler below is bound to one of these
     * indexes.
     */
    public static final int NUM_COLUMNS = 4;
    public static final int PREF_ROWS = 3;
    public static final int TOOL_SELECTION_COL = 0;
    public static final int TOOL_NAME_COL = 1;
    public static final int TOOL_STATUS_COL = 2;
    public static final int TOOL_TYPE_COL = 3;

    // Resource keys indexed by tool status and tool type.
    private static String[] s_statusStr = { "S_PENDING", "S_INPROGRESS", "S_WAITING", "S_SUCCEEDED", "S_FAILED", "S_CANCELED", "S_SKIPPED" };
    private static String[] s_typeStr = { "S_TOOLTYPE_RECOMMENDED", "S_TOOLTYPE_OPTIONAL" };

    /**
     * Holds per-row appearances; set on the grid so the gray rows from handleGridAppearance take
     * effect.
     */
    private ComplexAppearanceManager m_cAppMgr;

    /**
     * Creates only the appearance manager and installs none of the column painters, handlers or
     * row shading that the data-source constructor sets up.
     */
    public OiifmConfigToolsGrid()
    {
        m_cAppMgr = new ComplexAppearanceManager();
    }

    /**
     * Constructor for OiifmConfigToolsGrid
     */
    public OiifmConfigToolsGrid(TwoDDataSource dataSource)
    {
        super(dataSource);

        m_cAppMgr = new ComplexAppearanceManager();

        // Default painter for all cells and editing.
        setDefaultPainter(new TextPainter( ));
        // Column painters override the default TextPainter for their column only.
        setColumnPainter(TOOL_SELECTION_COL, new OiifmCheckBoxPainter( this ));
        // Wraps the boolean checkbox handler so that clicks on disabled rows are routed to a no-op
        // handler.
        setColumnCellInputHandler( TOOL_SELECTION_COL, new OiifmToolSelectionInputHandler( this, BooleanInputHandler.getCellInputHandler() ));
        setColumnPainter( TOOL_NAME_COL,  new OiifmToolNamePainter( this ));
        setColumnPainter( TOOL_STATUS_COL,  new OiifmToolStatusPainter( this ));
        setColumnPainter( TOOL_TYPE_COL,  new OiifmToolTypePainter( this ));
        // Every column without its own handler ignores input, so only the checkbox column is
        // editable.
        setDefaultInputHandler(NullInputHandler.getCellInputHandler());

        setVerticalSeparatorsVisible(false);

        setPreferredRowsOnScreen(PREF_ROWS);

        setAppearanceManager( m_cAppMgr );

        // Must run after setAppearanceManager, because it edits the manager the grid now uses.
        handleGridAppearance();
    }

    /**
     * Scans each row once and gives rows without tool info a light gray background; rows added to
     * the data source later are not revisited here.
     */
    private void handleGridAppearance()
    {
        TwoDDataSource dataSource = getDataSource();
        int rows = dataSource.getRowCount();

        for(int i =0 ; i< rows; i++)
        {
            if(null == getToolInfo(i))
            {
                Appearance appr = m_cAppMgr.getRowAppearance( i );
                appr.setBackground( Color.lightGray );
                m_cAppMgr.setRowAppearance( i, appr );
            }
        }
    }

    /**
     * At most one bit is added: a row with no tool info gets 4 even though isCellEnabled also
     * reports it disabled. For example, a pending tool in column 0 gets 1, while its name column
     * gets no bit because it stays enabled.
     */
    protected int getCellPaintState( int baseState, int column, int row) {
            // rows without tool info get state bit 4, disabled cells state bit 1
            if (null == getToolInfo(row)) {
                baseState |= 4;
            } else if (!isCellEnabled(column, row)) {
                baseState |= 1;
            }
            return baseState;
    }

    /**
     * checks if the cell is enabled.
     * returns false for all the columns of rows without tool info;
     * in the TOOL_SELECTION_COL it also disables the checkbox when the
     * status of the tool is 0, 1 or 3, or when the tool type is 0
     * (recommended).
     */
    boolean isCellEnabled(int column, int row) {
        // Columns other than the checkbox column stay enabled whenever tool info exists.
        boolean bEnabled = true;

        OiifbConfigToolInfo toolInfo = getToolInfo( row );
        if (null == toolInfo)   {
            bEnabled = false;
         } else {
            if (column == TOOL_SELECTION_COL)
            {
                int nStatus = toolInfo.getToolStatus();

                // A tool that is queued, running or already succeeded cannot be selected or
                // cleared; a failed, canceled or skipped tool can, unless it is recommended.
                if ((nStatus == OiifbConfigToolInfo.PENDING) ||
                    (nStatus == OiifbConfigToolInfo.IN_PROGRESS) ||
                    (nStatus == OiifbConfigToolInfo.SUCCEEDED))
                {
                    bEnabled = false;
                } else if (toolInfo.getToolType() == OiifbConfigToolInfo.TYPE_RECOMMENDED)
                  {
                        bEnabled = false;
                }
            }
        }

        return bEnabled;
    }

    /**
     * Returns -1 when the row has no tool info, so callers can tell such rows from real status
     * codes.
     */
    public int getToolStatus( int toolIndex )
    {
        int nStatus = -1;

        if(null != getToolInfo( toolIndex ))
            nStatus = getToolInfo( toolIndex ).getToolStatus();

        return nStatus;
    }

    private OiifbConfigToolInfo getToolInfo( int toolIndex )
    {
        OiifbConfigToolInfo toolInfo = null;
        // Always reads the status column, whatever column the caller is asking about, so a whole
        // row is judged by that one cell; any other object type there yields null.
        if (getDataSource().getData(TOOL_STATUS_COL, toolIndex) instanceof OiifbConfigToolInfo) {
            toolInfo =  (OiifbConfigToolInfo) getDataSource().getData( TOOL_STATUS_COL, toolIndex);
        }
        return toolInfo;
    }

    /**
     * Painter for the tool status text.
     */
    private static class OiifmToolStatusPainter extends TextPainter{

        private final OiifmConfigToolsGrid outer;

        private OiifmToolStatusPainter(final OiifmConfigToolsGrid outer)
        {
            this.outer = outer;
        }

        /**
         * Maps the status code to localized text through s_statusStr; a cell without tool info
         * paints an empty string.
         */
        protected String getStringData(PaintContext context)
        {
            String sStatus = "";
            Object data = getData(context);
            if (data instanceof OiifbConfigToolInfo) {
                int nStatus = ((OiifbConfigToolInfo) data).getToolStatus();

                sStatus = OiixResourceBundle.getString(s_statusStr[nStatus]);
            }
            return sStatus;
        }

        protected int paintText(PaintContext context, Graphics g,
                       FontMetrics metrics, String text, int x,
                       int y, int availableWidth,
                                float alignmentX, int mnemonicIndex)
        {
            // The saved color is restored after painting so that the red used for failed tools
            // does not carry over into later cells.
            Color currentColor = g.getColor();

            Object data = getData(context);
            if (data instanceof OiifbConfigToolInfo) {
                int nStatus = ((OiifbConfigToolInfo) data).getToolStatus();
                // failed tools are painted in red
                if (nStatus == OiifbConfigToolInfo.FAILED)
                                {
                                   g.setColor(Color.red);
                                }
            }

            int iRet = super.paintText(context, g, metrics, text, x, y, availableWidth, alignmentX, mnemonicIndex);

            g.setColor(currentColor);
            return iRet;
        }

    }

    /**
     * Painter for the tool type text.
     */
    private static class OiifmToolTypePainter extends TextPainter{

        private final OiifmConfigToolsGrid outer;

        private OiifmToolTypePainter(final OiifmConfigToolsGrid outer)
        {
            this.outer = outer;
        }

        /**
         * Looks up the type code in s_typeStr; index 0 is the recommended key and index 1 the
         * optional key.
         */
        protected String getStringData(PaintContext context)
        {
            String sType = "";
            Object data = getData(context);
            if (data instanceof OiifbConfigToolInfo) {
                int nType = ((OiifbConfigToolInfo) data).getToolType();
                sType = OiixResourceBundle.getString(s_typeStr[nType]);
            }
            return sType;
        }
    }

    /**
     * Painter for the tool name text.
     */
    private static class OiifmToolNamePainter extends TextPainter{

        private final OiifmConfigToolsGrid outer;

        private OiifmToolNamePainter(final OiifmConfigToolsGrid outer)
        {
            this.outer = outer;
        }

        /**
         * A per-session object is checked last, so when it matches, its top-level component name
         * replaces the external name.
         */
        protected String getStringData(PaintContext context)
        {
            String sName = "";
            Object data = getData(context);
            if (data instanceof OiifbConfigToolInfo) {
                sName = ((OiifbConfigToolInfo) data).getExternalName();
            }
            if (data instanceof OiifbConfigToolInfoPerSession) {
                sName = ((OiifbConfigToolInfoPerSession) data).getTopLevelCompExtName();
            }
            return sName;
        }
    }

    /**
        * An input handler intended for specifying the selection state
        * of cells in a grid. This class provides enablement support.
        * Cells are enabled unless there is no tool info, a recommended tool,
        * or the cell is disabled
        */
    private static class OiifmToolSelectionInputHandler extends ProxyInputHandler
    {
        private final OiifmConfigToolsGrid outer;

        /**
        * Constructor
        * @param defaultInputHandler the default input handler
        */
        public OiifmToolSelectionInputHandler(final OiifmConfigToolsGrid outer,
                                              CellInputHandler defaultInputHandler)
        {
            super(defaultInputHandler);
            this.outer = outer;
        }

        /**
         * Chosen per cell on each request, so a change in tool status is picked up without
         * rebuilding the handler.
         */
        public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
        {
            if (!outer.isCellEnabled(column, row)) {
                return NullInputHandler.getCellInputHandler();
            } else {
                return super.getCellInputHandler (grid, column, row);
            }
        }
    }

    /**
     * Painter for the checkbox column in the config tools grid.
     */
    private static class OiifmCheckBoxPainter extends AbstractPainter {

      private final OiifmConfigToolsGrid outer;

      private CheckPainter checkBoxPainter;

      public OiifmCheckBoxPainter(final OiifmConfigToolsGrid outer)
      {
          this.outer = outer;
          // Delegates real checkbox drawing to the shared CheckPainter instance.
          checkBoxPainter = (CheckPainter)
                            oracle.ewt.grid.CheckPainter.getPainter( );
      }

      public Dimension getMinimumSize(PaintContext context)
      {
          return checkBoxPainter.getMinimumSize(context);
      }

      public void paint(PaintContext context, Graphics g,
                        int x, int y,
                        int width, int height)
      {
            Object data = getData(context);

          // A null cell is painted blank by a new TextPainter, a Boolean as a checkbox, and any
          // other data type is not painted at all.
          if (null == data) {
              TextPainter blankPainter = new TextPainter();
              blankPainter.paint(context, g, x, y, width, height);
          } else if (data instanceof Boolean) {
              checkBoxPainter.paint(context, g, x, y, width, height);
          }
      }
  }

}
