/*
 * Builds a property page that lists a resource plan's parallelism directives in an editable spread
 * table and writes text edits back to the plan. onCreatePage lays out a label, the scrolled table
 * and an empty wrapped message. createDirectivesTable leaves column 0 without an editor and gives
 * the other columns one shared text field. onSetActive initializes the plan and fills the data
 * source. After that, each text change or finished cell edit updates the data source, calls
 * alterDirective on that row's directive, and marks the page modified.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Vtoi page for editing the parallelism directives of a resource plan.
public class VtoiResourcePlanParallelismPage extends VtoDBPropertyPage
    implements FocusListener, TableEditListener, TextListener,
               ComponentListener
{
   private static MessageBundle msgBundle
      = new MessageBundle("Vtoi");

   private GridBagConstraints c;
   private GridBagLayout gridbag = null;
   private boolean m_keydown = false;

   private boolean isCreating = true;

   private ScrollBox queryScroll = null;
   private SpreadTable directivesTable = null;
   /**
    * Single text field behind every editable column; textValueChanged compares event sources
    * against it.
    */
   private LWTextField directivesTextField = null;
   /**
    * Set once column 0 has been widened; onCreatePage clears it so a rebuilt page resizes again.
    */
   private boolean columnWidthResized;
   private VtoiResourceSQLList sqlList;

   /**
    * Plan being edited; setObject replaces it, and every directive change is applied to it.
    */
   private VboiResourcePlan obj;

   public VtoiResourcePlanParallelismPage(VboiResourcePlan obj)
   {
      super(msgBundle.getMessage("4048", false));
      this.obj = obj;
      this.sqlList = new VtoiResourceSQLList();
   }

   public void setObject(VboObject obj)
   {
      this.obj = VboiResourcePlanHelper.narrow(obj);
   }

   protected VboObject getObject()
   {
      return this.obj;
   }

   // Creates the spread table for the plan's parallelism directives.
   protected SpreadTable createDirectivesTable()
   {
      // Created with no plan; onSetActive later passes the plan to populate.
      VtoiParallelismDataSource dataSource = new VtoiParallelismDataSource(null);
      SpreadTable directivesTable = new SpreadTable(dataSource, dataSource, null);
      setGenericSpreadTableProperties(directivesTable);
      directivesTable.getGrid().setPreferredColumnsOnScreen(2);
      directivesTable.getGrid().setPreferredRowsOnScreen(8);
      // The 200-pixel default is subtracted from the inner width in componentResized.
      directivesTable.setDefaultColumnWidth(200);

      //set up the proper cell render and editors for each column
      TextFieldInputHandler stringHandler = TextFieldInputHandler.createTextFieldInputHandler();
      directivesTextField = stringHandler.getLWTextField();
      directivesTextField.addTextListener(this);
      directivesTable.getGrid().setDefaultInputHandler(stringHandler);
      // Column 0 gets a handler with no editor, so its cells cannot be edited in place.
      directivesTable.getGrid().setColumnCellInputHandler(
         0,
         NullInputHandler.getCellInputHandler() 
      );
      // Register us for component and edit events.
      directivesTable.addComponentListener(this);
      directivesTable.addEditListener(this);
      return directivesTable;
   }

   // Sets up the dialog
   protected void onCreatePage()
   {
      isCreating = obj.isCreating();
      columnWidthResized = false;

      gridbag = new GridBagLayout();
      c = new GridBagConstraints();

      setLayout(gridbag);

      // Create the directives label and table.
      String msg = msgBundle.getMessage("4049", false);
      LWLabel directivesLabel = new LWLabel(msg);
      // Passes height 1 and width 0, which is GridBagConstraints.REMAINDER, so each component
      // takes a full row. The label's y weight of 0 keeps it at its preferred height.
      addComponent(this, directivesLabel, GridBagConstraints.NORTH,
                   GridBagConstraints.BOTH, 1, 0, GridBagConstraints.RELATIVE,
                   GridBagConstraints.RELATIVE,
                   new Insets(10, 10, 2, 10), 0, 0, 1, 0);
      this.directivesTable = createDirectivesTable();
      AccessibleUtils.setLabeledBy(directivesTable, directivesLabel);
      ScrollBox directivesScrollBox = new ScrollBox(directivesTable, 0, 0);
      // The table and the message label each have a y weight of .5 and share extra height equally.
      addComponent(this, directivesScrollBox, GridBagConstraints.NORTH,
                   GridBagConstraints.BOTH, 1, 0, GridBagConstraints.RELATIVE,
                   GridBagConstraints.RELATIVE, new Insets(5, 10, 5, 10), 0,
                   0, 1, .5);

      msg = "";
      VtxConstrainedMLLabel messageLabel = new VtxConstrainedMLLabel(msg);
      messageLabel.setMinimumPreferred(true);
      messageLabel.setTextWrapper(WordWrapper.getTextWrapper());
      addComponent(this, messageLabel, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.BOTH, 1, 0,
                   GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                   new Insets(10, 10, 0, 10), 0, 0, 1, .5);
   }

   // Sets up constraints for a given component and adds it to its
   // container.
   private void addComponent(Container container, Component component,
                             int anchor, int fill, int gridRowCount, int gridRowPos,
                             int gridColCount, int gridColPos, Insets ins, int iPadX,
                             int iPadY, double gridWeightX, double gridWeightY)
   {
      // The container must already use a GridBagLayout, or this cast throws.
      GridBagLayout gbl = (GridBagLayout)container.getLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      gbc.anchor = anchor;
      gbc.fill = fill;
      // gridRowCount becomes gridheight, gridRowPos becomes gridwidth, gridColCount becomes gridx,
      // and gridColPos becomes gridy.
      gbc.gridheight = gridRowCount;
      gbc.gridwidth = gridRowPos;
      gbc.gridx = gridColCount;
      gbc.gridy = gridColPos;
      gbc.insets=ins;
      gbc.ipadx = iPadX;
      gbc.ipady = iPadY;
      gbc.weightx = gridWeightX;
      gbc.weighty = gridWeightY;

      gbl.setConstraints(component,gbc);
      container.add(component);
   }


   protected void initializePage()
   {
      setHelpBook("master");
      setHelpTopic("VtoiResourcePlanParallelismPage");
   }

   // Override this method to set the state of the page.
   protected void onSetActive()
   {
      super.onSetActive();
      // Depends on onCreatePage having built the table, or directivesTable is still null.
      VtoiParallelismDataSource ds = (VtoiParallelismDataSource) 
         directivesTable.getGrid().getDataSource();
      
      try
      {
         // populate runs only if both init calls succeed; a VboInitFailureException is traced and
         // the table keeps its previous rows.
         obj.init(1);
         obj.init(2);
         ds.populate(obj);
      } catch (VboInitFailureException ifex)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanParallelismPage.onSetActive: " 
                       + ifex.getMessage());
         ifex.printStackTrace();
      }
   }

   // @override focusGained
   public void focusGained(FocusEvent event)
   { }

   // Marks the page as modified when focus leaves.
   public void focusLost(FocusEvent event)
   {
      // Any focus loss marks the page modified, even if nothing changed.
      setModified(true, true);
   }
   
   // @override TableEditListener cellEditing
   public void cellEditing(TableEvent event)
   { }

   // @override TableEditListener cellEdited
   public void cellEdited(TableEvent event)
   {
      int row = event.getRow();
      VtoiParallelismDataSource ds = (VtoiParallelismDataSource) 
         directivesTable.getGrid().getDataSource();
      // The edited row picks the directive to push into the plan.
      VboiResourcePlanDirective directive = ds.getDirectiveAt(row);

      try
      {
         obj.alterDirective(directive);
      } catch (VboInsufficientInitException ifex)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanParallelismPage.cellEdited: " 
                       + ifex.getMessage());
         ifex.printStackTrace();
      }
      // Runs after the try block, so the page is marked modified even when alterDirective failed.
      setModified(true, true);
   }

   // Writes the edited text into the focus cell and applies the
   // changed directive to the plan.
   private void onChangedDirective()
   {
      Grid dtGrid = directivesTable.getGrid();
      // Assumes the focus cell is the one being typed into.
      Cell selCell = dtGrid.getFocusCell();

       // Called on every text change, so the data source gets the field's whole text after each
       // keystroke.
       dtGrid.getDataSource().setData(selCell.column, selCell.row,
                                      directivesTextField.getText());
       VtoiParallelismDataSource ds = (VtoiParallelismDataSource) dtGrid.getDataSource();
       // Read after the write so the directive is taken once the data source holds the new text.
       VboiResourcePlanDirective directive = ds.getDirectiveAt(selCell.row);
       try
       {
          obj.alterDirective(directive);
       } catch (VboInsufficientInitException ifex)
       {
          VxxtTRACE.out("Exception: VtoiResourcePlanParallelismPage.onChangedDirective: " 
                        + ifex.getMessage());
          ifex.printStackTrace();
       }
   }
   
   // @override TextListener textValueChanged
   public void textValueChanged(TextEvent event)
   {
      // Only the shared text field updates the plan; changes from any other source only mark the
      // page modified.
      if (event.getSource() == this.directivesTextField)
         onChangedDirective();
      setModified(true, true);
   }

   // @override ComponentListener componentResized
   public void componentResized(ComponentEvent event)
   {
      // Widens the first column once so the table fills the page
      // without horizontal scrolling.
      if (directivesTable == null)
         return;
      if (!columnWidthResized)
      {
         // Example: with an inner width of 500, newWidth = 500 - 200 - 2 = 298, leaving column 0
         // at 298 and one default-width column at 200.
         int  newWidth = directivesTable.getGrid().getInnerSize().width
                - ((directivesTable.getDefaultColumnWidth()))
                - 2;
         // If the result is not positive, the flag stays false and the next resize tries again.
         if (newWidth > 0)
         {
            directivesTable.setColumnWidth(0, newWidth);
            columnWidthResized = true;
         }
      }
   }

   // @override ComponentListener componentMoved
   public void componentMoved(ComponentEvent event)
   { }

   // @override ComponentListener componentShown
   public void componentShown(ComponentEvent event)
   { }

   // @override ComponentListener componentHidden
   public void componentHidden(ComponentEvent event)
   { }
}
