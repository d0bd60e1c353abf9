package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfoPerSession;
import oracle.sysman.oii.oiif.oiifm.OiifmConfigToolsGrid;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The configuration tools of a session in a grid (a row for each top-level component, then its
 * tools: selected, name, status, type) and the details of their runs below it, as a page of the
 * installer's wizard.
 */
public class OiifpConfigTablePanel extends OiifpWizPanel
{
   /** The details of the tools' runs: their commands and output. */
   public static class DetailsTextArea extends LWTextArea
   {
      public DetailsTextArea()
      {
         // 8 rows by 60 columns, read-only and word-wrapped.
         super(8, 60);
         setEditable(false);
         setTextWrapper(WordWrapper.getTextWrapper());
      }
   }

   private final Vector m_tools = new Vector();
   private final ArrayTwoDDataSource m_data;
   private final OiifmConfigToolsGrid m_grid;
   private final DetailsTextArea m_details = new DetailsTextArea();

   /** A panel of the tools of those top-level components (OiifbConfigToolInfoPerSession). */
   public OiifpConfigTablePanel(Vector perSessions)
   {
      super(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CONFIG_TOOLS"));
      dlgPanel.setLayout(new BorderLayout(5, 5));
      // One row for each component plus one for each of its tools: two components with 3 and 1
      // tools make 6 rows.
      int rows = 0;
      for (int i = 0; i < perSessions.size(); i++)
         rows += 1 + ((OiifbConfigToolInfoPerSession) perSessions.elementAt(i)).getTools().size();
      m_data = new ArrayTwoDDataSource(OiifmConfigToolsGrid.NUM_COLUMNS, rows);
      int row = 0;
      for (int i = 0; i < perSessions.size(); i++)
      {
         OiifbConfigToolInfoPerSession s = (OiifbConfigToolInfoPerSession) perSessions.elementAt(i);
         // A component's row fills only the name and status cells; its selection and type cells
         // stay unset.
         m_data.setData(OiifmConfigToolsGrid.TOOL_NAME_COL, row, s);
         m_data.setData(OiifmConfigToolsGrid.TOOL_STATUS_COL, row++, s);
         for (int j = 0; j < s.getTools().size(); j++)
         {
            OiifbConfigToolInfo t = (OiifbConfigToolInfo) s.getTools().elementAt(j);
            // m_tools lists the tools in grid order without the component rows, so getToolInfo(i)
            // is the i-th tool row.
            m_tools.addElement(t);
            // Every tool starts checked.
            m_data.setData(OiifmConfigToolsGrid.TOOL_SELECTION_COL, row, Boolean.TRUE);
            m_data.setData(OiifmConfigToolsGrid.TOOL_NAME_COL, row, t);
            m_data.setData(OiifmConfigToolsGrid.TOOL_STATUS_COL, row, t);
            m_data.setData(OiifmConfigToolsGrid.TOOL_TYPE_COL, row++, t);
         }
      }
      m_grid = new OiifmConfigToolsGrid(m_data);
      dlgPanel.add(m_grid, BorderLayout.CENTER);
      dlgPanel.add(m_details, BorderLayout.SOUTH);
   }

   public int getToolCount()
   {
      return m_tools.size();
   }

   /** The tool at that place in the list, or null. */
   public OiifbConfigToolInfo getToolInfo(int index)
   {
      return index < 0 || index >= m_tools.size() ? null : (OiifbConfigToolInfo) m_tools.elementAt(index);
   }

   /** The tools that are checked in the grid. */
   public Vector getSelectedTools()
   {
      Vector v = new Vector();
      // A row counts when its status cell holds a tool and its selection cell is TRUE; component
      // rows have no TRUE selection cell, so they never count.
      for (int row = 0; row < m_data.getRowCount(); row++)
         if (m_data.getData(OiifmConfigToolsGrid.TOOL_STATUS_COL, row) instanceof OiifbConfigToolInfo
             && Boolean.TRUE.equals(m_data.getData(OiifmConfigToolsGrid.TOOL_SELECTION_COL, row)))
            v.addElement(m_data.getData(OiifmConfigToolsGrid.TOOL_STATUS_COL, row));
      return v;
   }

   public DetailsTextArea getDetailsArea()
   {
      return m_details;
   }

   /**
    * Sets the status of the tool (plug-in, home, aggregate, action, step and micro step; the
    * top-level component is not compared); a message and the details go to the details area.
    */
   public void setStatus(String toolName, String oraHome, String topLevelName, String aggrName, String actionID,
                         String stepIdx, String microStepIdx, int status, String msg, String details)
   {
      // Every tool that matches gets the status, not just the first.
      for (int i = 0; i < m_tools.size(); i++)
      {
         OiifbConfigToolInfo t = (OiifbConfigToolInfo) m_tools.elementAt(i);
         if (t.matches(toolName, oraHome, aggrName, actionID, stepIdx, microStepIdx))
            t.setToolStatus(status);
      }
      // A message is appended even when empty; details only when non-empty.
      if (msg != null)
         m_details.append(msg);
      if (details != null && details.length() > 0)
         m_details.append(details);
      m_grid.repaint();
   }
}
