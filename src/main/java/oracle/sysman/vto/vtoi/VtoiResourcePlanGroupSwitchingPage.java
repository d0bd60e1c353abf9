/*
 * Builds a property page that shows a resource plan's group switching directives in an editable
 * spread table and writes edits back to the plan object. onCreatePage loads the check image, then
 * lays out a label, the scrolled table and a wrapped message. createDirectivesTable gives column 0
 * no editor, column 2 a choice of consumer group names read from the database, column 3 a boolean
 * editor, and every other column a shared text field. onSetActive initializes the plan and fills
 * the table's data source. After that, text edits and cell edits call alterDirective on the row's
 * directive, choice selections write into the data source, and each of these marks the page
 * modified.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Vtoi page for editing the group switching directives of a resource plan.
public class VtoiResourcePlanGroupSwitchingPage extends VtoDBPropertyPage
    implements FocusListener, TableEditListener, TextListener,
               ComponentListener, GridCellSelectListener, ItemListener
{
   private static MessageBundle msgBundle
      = new MessageBundle("Vtoi");

   private Image yesGif; //image painted for checked cells of the boolean column
   private Image noGif;

   private GridBagConstraints c;
   private GridBagLayout gridbag = null;
   private boolean m_keydown = false;

   private boolean isCreating = true;

   private ScrollBox queryScroll = null;
   private SpreadTable directivesTable = null;
   /**
    * Single text field behind every column that uses the default string handler; textValueChanged
    * matches event sources against it, and onChangedDirective reads its text.
    */
   private LWTextField directivesTextField = null;
   /**
    * Becomes true once componentResized has widened column 0; onCreatePage resets it to false, so
    * a rebuilt page sizes its columns again.
    */
   private boolean columnWidthResized;
   private ImageBundle m_vtxImgBundle = null;
   /**
    * Edit control of the column 2 choice handler; itemStateChanged reacts only to events whose
    * source is this control.
    */
   private LWChoice groupChoice = null;
   private VtoiResourceSQLList sqlList;

   /**
    * Plan being edited; setObject replaces it, onSetActive initializes it, and every directive
    * change is applied to it.
    */
   private VboiResourcePlan obj;

   public VtoiResourcePlanGroupSwitchingPage(VboiResourcePlan obj)
   {
      super(msgBundle.getMessage("4116", false));
      this.obj = obj;
      this.sqlList = new VtoiResourceSQLList();
   }

   private ImageBundle getVtxImgBundle() {
      // Built on first use from the page's image loader, then cached so later calls share one
      // bundle.
      if (m_vtxImgBundle == null) {
         m_vtxImgBundle = new ImageBundle(getImageLoader(),"Vtx");
      }
      return m_vtxImgBundle;
   }

   public void setObject(VboObject obj)
   {
      this.obj = VboiResourcePlanHelper.narrow(obj);
   }

   protected VboObject getObject()
   {
      return this.obj;
   }

   // Fetches a list of Consumer Group names.
   String[] getConsumerGroupList()
   {
      // UNIQUE drops duplicate names and ORDER BY 1 sorts on the single selected column, so each
      // group appears once, in order.
      String statement = "SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups "
         + "ORDER BY 1";
      Vector groupList = new Vector();
      try
      {
         VdbStringResultSet results = new VdbStringResultSet(obj.executeQuery(statement));

         // Column 0 of each row holds the group name; rows are appended in query order.
         int numResults = results.getNumRows();
         for (int i = 0; i < numResults; i++)
         {
            String n = results.getItem(i, 0);
            groupList.addElement(n);
         }
      } catch (VdbLostConnectionException lce)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanGroupSwitchingPage: " + lce.reason);
         lce.printStackTrace();
      } catch (VdbSQLException vse)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanGroupSwitchingPage: " + vse.reason);
         vse.printStackTrace();
      }

      // Both catch blocks only trace, so the array holds whatever rows were read before a failure,
      // possibly none, and is never null.
      String[] allGroups = new String[groupList.size()];
      groupList.copyInto(allGroups);
      return allGroups;
   }

   // Creates the spread table for the plan's group switching directives.
   protected SpreadTable createDirectivesTable()
   {
      // Created with no plan; rows appear only after onSetActive passes the plan to populate.
      VtoiGroupSwitchingDataSource dataSource = new VtoiGroupSwitchingDataSource(null);
      SpreadTable directivesTable = new SpreadTable(dataSource, dataSource, null);
      Grid dtGrid = directivesTable.getGrid();
      setGenericSpreadTableProperties(directivesTable);
      dtGrid.setPreferredColumnsOnScreen(2);
      dtGrid.setPreferredRowsOnScreen(8);
      // This default width of 150 feeds the column arithmetic in componentResized.
      directivesTable.setDefaultColumnWidth(150);

      //set up the proper cell render and editors for each column
      TextFieldInputHandler stringHandler = TextFieldInputHandler.createTextFieldInputHandler();
      directivesTextField = stringHandler.getLWTextField();
      directivesTextField.addTextListener(this);
      dtGrid.setDefaultInputHandler(stringHandler);
      // Column 0 gets a handler with no editor, so its cells cannot be edited in place;
      // cellSelected also keeps the selection within this column.
      dtGrid.setColumnCellInputHandler(
         0,
         NullInputHandler.getCellInputHandler()
      );
      VtxChoiceInputHandler switchHandler = new VtxChoiceInputHandler();
      // The group names are read once, here, so the choice items stay fixed for the life of this
      // table.
      switchHandler.setItems(getConsumerGroupList()); // Set the choice list
      dtGrid.setColumnCellInputHandler(
         2,
         switchHandler
      );
      // Fetches the handler's edit control so its selections can be observed; the cast requires
      // that control to be an LWChoice.
      groupChoice = (LWChoice) switchHandler.getEditControl(dtGrid, -1, -1);
      groupChoice.addItemListener(this);

      dtGrid.setColumnCellInputHandler(
         3,
         BooleanInputHandler.getCellInputHandler()
      );
      // The painter receives the current yesGif and noGif values, so onCreatePage must load the
      // images before this method runs.
      dtGrid.setColumnPainter(
         3,
         new FixedAlignmentPainter(
            new TwoImagePainter(
               yesGif,
            noGif)
         )
      );
      dtGrid.addCellSelectListener(this);

      // Register us for component and edit events.
      directivesTable.addComponentListener(this);
      directivesTable.addEditListener(this);
      return directivesTable;
   }

   // Sets up the dialog. Lays out the label, the directives table and
   // the info message.
   protected void onCreatePage()
   {
      isCreating = obj.isCreating();
      columnWidthResized = false;

      // Must come before createDirectivesTable, which hands this image to the column 3 painter.
      yesGif = getVtxImgBundle().getImage("1000");
      noGif  = null;

      gridbag = new GridBagLayout();
      c = new GridBagConstraints();

      setLayout(gridbag);

      // Create the directives label and table.
      String msg = msgBundle.getMessage("4117", false);
      LWLabel directivesLabel = new LWLabel(msg);
      // addComponent maps these arguments to gridheight 1 and gridwidth 0, which is
      // GridBagConstraints.REMAINDER, so each component ends its row and the three stack
      // vertically. The label's y weight of 0 keeps it at its preferred height.
      addComponent(this, directivesLabel, GridBagConstraints.NORTH,
                   GridBagConstraints.BOTH, 1, 0, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                   new Insets(10, 10, 2, 10), 0, 0, 1, 0);
      this.directivesTable = createDirectivesTable();
      AccessibleUtils.setLabeledBy(directivesTable, directivesLabel);
      ScrollBox directivesScrollBox = new ScrollBox(directivesTable, 0, 0);
      // The table and the message label each carry a y weight of .5, so they split any extra
      // height equally.
      addComponent(this, directivesScrollBox, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                   1, 0, GridBagConstraints.RELATIVE,  GridBagConstraints.RELATIVE, new Insets(5, 10, 5, 10), 0, 0, 1, .5);

      msg = msgBundle.getMessage("4123", false);
      VtxConstrainedMLLabel messageLabel = new VtxConstrainedMLLabel(msg);
      messageLabel.setMinimumPreferred(true);
      messageLabel.setTextWrapper(WordWrapper.getTextWrapper());
      addComponent(this, messageLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                   1, 0, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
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
      // The parameters map as follows: gridRowCount becomes gridheight, gridRowPos becomes
      // gridwidth, gridColCount becomes gridx, and gridColPos becomes gridy.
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
      setHelpTopic("VtoiResourcePlanGroupSwitchingPage");
   }

   // Override this method to set the state of the page. Initializes the
   // plan and loads its directives into the table.
   protected void onSetActive()
   {
      super.onSetActive();
      // The cast needs the table built by onCreatePage, so that method must run before this one.
      VtoiGroupSwitchingDataSource ds = (VtoiGroupSwitchingDataSource) directivesTable.getGrid().getDataSource();
      
      try
      {
         // Both init calls must succeed before populate runs. If either throws, the handler below
         // only traces the failure and the table keeps its previous rows.
         obj.init(1);
         obj.init(2);
         ds.populate(obj);
      } catch (VboInitFailureException ifex)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanGroupSwitchingPage.onSetActive: " + ifex.getMessage());
         ifex.printStackTrace();
      }
   }

   // @override focusGained
   public void focusGained(FocusEvent event)
   {
   }

   // Marks the page as modified when focus leaves.
   public void focusLost(FocusEvent event)
   {
      // Any focus loss marks the page modified, whether or not a value changed.
      setModified(true, true);
   }

   // @override TableEditListener cellEditing
   public void cellEditing(TableEvent event)
   { }

   // @override TableEditListener cellEdited
   public void cellEdited(TableEvent event)
   {
      int row = event.getRow();
      VtoiGroupSwitchingDataSource ds = (VtoiGroupSwitchingDataSource) directivesTable.getGrid().getDataSource();
      // The edited row index selects the matching directive from the data source.
      VboiResourcePlanDirective directive = ds.getDirectiveAt(row);

      try
      {
         obj.alterDirective(directive);
      } catch (VboInsufficientInitException ifex)
      {
         VxxtTRACE.out("Exception: VtoiResourcePlanGroupSwitchingPage.cellEdited: " + ifex.getMessage());
         ifex.printStackTrace();
      }
      // The page is marked modified even when alterDirective threw.
      setModified(true, true);
   }

   // Writes the edited text into the focus cell and applies the
   // changed directive to the plan.
   private void onChangedDirective()
   {
      Grid dtGrid = directivesTable.getGrid();
      // The focus cell is taken to be the cell whose text is changing.
      Cell selCell = dtGrid.getFocusCell();

       // Runs on every text change, so the data source receives the field's full text after each
       // keystroke.
       dtGrid.getDataSource().setData(selCell.column, selCell.row,
                                      directivesTextField.getText());
       VtoiGroupSwitchingDataSource ds = (VtoiGroupSwitchingDataSource) dtGrid.getDataSource();
       // The directive is fetched after the write, so it is read once the data source holds the
       // new text.
       VboiResourcePlanDirective directive = ds.getDirectiveAt(selCell.row);
       try
       {
          obj.alterDirective(directive);
       } catch (VboInsufficientInitException ifex)
       {
          VxxtTRACE.out("Exception: VtoiResourcePlanGroupSwitchingPage.onChangedDirective: " + ifex.getMessage());
          ifex.printStackTrace();
       }
   }

   // @override GridCellSelectListener cellSelected
   // Keeps only cells of the first column in the selection.
   public void cellSelected(GridEvent event)
   {
      GridSelection gridSelectionModel = directivesTable.getGrid().getGridSelection();
      Cell[] selectedCells = gridSelectionModel.getSelectedCells();
      // With no selection there is nothing to trim.
      if (selectedCells == null)
      {
         return;
      } else
      {
         for (int i = 0; i < (selectedCells.length); i++)
         {
            // Every selected cell outside column 0 is removed, so only column 0 cells stay
            // selected.
            if (selectedCells[i].column != 0)
            {
               gridSelectionModel.removeCellFromSelection(selectedCells[i].column,
                                                          selectedCells[i].row);
            }
         }
      }
   }

   // @override GridCellSelectListener cellSelecting
   public void cellSelecting(GridEvent event)
   { }

   // @override GridCellSelectListener cellDeselecting
   public void cellDeselecting(GridEvent event)
   { }

   // @override GridCellSelectListener cellDeselected
   public void cellDeselected(GridEvent event)
   { }

   // @override TextListener textValueChanged
   public void textValueChanged(TextEvent event)
   {
      // Only the shared text field pushes the change into the plan; other sources just mark the
      // page modified.
      if (event.getSource() == this.directivesTextField)
         onChangedDirective();
      setModified(true, true);
   }

   // @override ItemListener itemStateChanged
   public void itemStateChanged(ItemEvent event)
   {
      // Only SELECTED events from groupChoice are handled; deselection events are ignored.
      if ((event.getStateChange() == ItemEvent.SELECTED) && event.getSource() == groupChoice)
      {
         // Ends any open cell edit before the chosen value is written into the focus cell.
         directivesTable.getGrid().commitCellEdit();
         Grid dtGrid = directivesTable.getGrid();
         Cell selCell = dtGrid.getFocusCell();
         
         String selected = groupChoice.getSelectedItem();
          // Writes the chosen group name into the data source; unlike the text path, this handler
          // does not call alterDirective itself.
          dtGrid.getDataSource().setData(selCell.column, selCell.row,
                                         selected);
         setModified(true, true);
      }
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
         // Example: with an inner width of 700, 700 - 150*3 - 4 = 246; column 3 is set to 90,
         // which frees 150 - 90 = 60, so newWidth = 306. The columns then total 306 + 150 + 150 +
         // 90 = 696, plus the 4-pixel margin.
         int newWidth = directivesTable.getGrid().getInnerSize().width
            - ((directivesTable.getDefaultColumnWidth()) * 3) - 4;
         directivesTable.setColumnWidth(3, 90);
         newWidth += directivesTable.getDefaultColumnWidth() - 90;

         // If the grid is still too narrow, the flag stays false and the next resize tries again;
         // column 3 is set to 90 either way.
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
