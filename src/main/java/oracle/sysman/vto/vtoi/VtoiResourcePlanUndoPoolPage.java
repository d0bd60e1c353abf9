/*
 * Displays one resource plan's directives as a property page, in an editable spread table backed
 * by a VtoiUndoPoolDataSource. onCreatePage lays out a heading, the scrolled table and a wrapped
 * label. onSetActive initializes the plan and populates the data source, so the page must be
 * created before it is activated. Typing in an editable cell flows through one shared text field
 * into the focused cell. That row's directive then goes to alterDirective on the plan. Completed
 * edits follow the same route via cellEdited, and each path marks the page modified.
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

	public class VtoiResourcePlanUndoPoolPage extends VtoDBPropertyPage 
		implements FocusListener, TableEditListener, TextListener, ComponentListener
	{

		/* string tables for externalization */
		private static MessageBundle msgBundle = new MessageBundle ("Vtoi");

        	private GridBagConstraints c;
		private GridBagLayout      gridbag = null;

		/* Handy temp variable for focus switching */
		private boolean m_keydown = false;

		/* keeps track of page type */
		private boolean     isCreating = true;


		////////////////////////////////////////////////////////////////////
		// Page COMPONENTS
		////////////////////////////////////////////////////////////////////
		private ScrollBox            queryScroll = null;
		private SpreadTable          directivesTable = null;
		/**
		 * Editor field of the shared input handler; textValueChanged uses it to recognise cell
		 * typing.
		 */
		private LWTextField			directivesTextField = null;

		/**
		 * Becomes true after column 0 is widened once; cleared in onCreatePage so a new table is
		 * sized again.
		 */
		private boolean 			columnWidthResized;
		private VtoiResourceSQLList sqlList;
		private VboiResourcePlan	obj;
		

		/**
		 * VBO object PROPERTY PAGE constructor.
		 *
		 * @param obj the resource plan shown on this page.
		 */
		public VtoiResourcePlanUndoPoolPage ( VboiResourcePlan obj )
		{
			// Set the page String label in the superclass.
			super ( msgBundle.getMessage ( "4110",false ) );

			this.obj = obj ;
			sqlList = new VtoiResourceSQLList();
		}

        	public void setObject ( VboObject theObject )
		{
            		this.obj = VboiResourcePlanHelper.narrow ( theObject );
		}

        	protected VboObject getObject()
		{
			return obj;
		}

		protected SpreadTable createDirectivesTable()
		{
			VtoiUndoPoolDataSource ds = new VtoiUndoPoolDataSource(null);
			// Passing the source in both slots lets later code cast the grid's data source back to
			// VtoiUndoPoolDataSource.
			SpreadTable              spt = new SpreadTable(ds, ds, null);

			setGenericSpreadTableProperties(spt);

			// set preferred rows and columns
			spt.getGrid().setPreferredColumnsOnScreen(2);
			spt.getGrid().setPreferredRowsOnScreen(8);

			// Set column widths
			spt.setDefaultColumnWidth(180);

			// add handler so can catch keypresses
			TextFieldInputHandler tih = 
							TextFieldInputHandler.createTextFieldInputHandler();
			// All cells on the default handler share this field, so one listener covers typing
			// anywhere in those cells.
			directivesTextField = tih.getLWTextField();
			directivesTextField.addTextListener(this);
			spt.getGrid().setDefaultInputHandler(tih);

			// Column 0 gets its own handler, so its cells do not edit through directivesTextField
			// or reach onChangedDirective.
			spt.getGrid().setColumnCellInputHandler (0, NullInputHandler.getCellInputHandler());

			// add listener to resize column 0 when table is resized
			spt.addComponentListener(this);
			spt.addEditListener(this);
			
			return spt;
		}

		/**********************************************************************
		 **** Standard VtoDBPropertyPage Overrides
		 **********************************************************************/

		/**
		 * Creates the contents of the page.
		 */
        protected void onCreatePage()
		{
			// if VBO object in CREATING state, switch page contents appropriately
			isCreating  = obj.isCreating();
		    // Allows componentResized to size column 0 of the table created below.
		    columnWidthResized = false;

			gridbag                = new GridBagLayout();
			c                      = new GridBagConstraints();

			String s	= null ;
			LWLabel 	lbl	= null ;
				
			// Required before addComponent, which casts the layout to GridBagLayout.
			this.setLayout(gridbag);

			s = msgBundle.getMessage ( "4111",false );
			lbl = new LWLabel( s );
			// Each component fills its own row; the heading's weighty of 0.0 leaves extra height
			// to the table and the label at 0.5 each.
			addComponent( this, lbl, 
				GridBagConstraints.NORTH,
				GridBagConstraints.BOTH,
				1,
				GridBagConstraints.REMAINDER ,
				GridBagConstraints.RELATIVE, 
				GridBagConstraints.RELATIVE ,
				new Insets(10, 10, 2, 10),
				0,
				0,
				1.0,
				0.0); 

			directivesTable = createDirectivesTable();
			AccessibleUtils.setLabeledBy(directivesTable, lbl);
			addComponent( this, new ScrollBox(directivesTable, 0, 0), 
				GridBagConstraints.NORTH,
				GridBagConstraints.BOTH,
				1,
				GridBagConstraints.REMAINDER ,
				GridBagConstraints.RELATIVE, 
				GridBagConstraints.RELATIVE ,
				new Insets(5, 10, 5, 10),
				0,
				0,
				1.0,
				0.5); 

			VtxConstrainedMLLabel mlLabel = 
				new VtxConstrainedMLLabel("");
			mlLabel.setMinimumPreferred(true);
			WordWrapper ww = WordWrapper.getTextWrapper();
			mlLabel.setTextWrapper(ww);
			addComponent( this, mlLabel, 
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH,
				1,
				GridBagConstraints.REMAINDER ,
				GridBagConstraints.RELATIVE, 
				GridBagConstraints.RELATIVE ,
				new Insets(10, 10, 0, 10),
				0,
				0,
				1.0,
				0.5); 

		} // end onCreatePage

		/**
		 * Adds a component to the given container
		 */
		private void addComponent ( Container cont, 
								  Component comp,
								  int anchor,
								  int fill,
								  int gridheight,
								  int gridwidth,
								  int gridx,
								  int gridy,
								  Insets insets,
								  int ipadx,
								  int ipady,
								  double weightx,
								  double weighty )
		{
			// The cast fails with ClassCastException on any layout other than GridBagLayout.
			GridBagLayout gbag = (GridBagLayout)cont.getLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = anchor;
			gbc.fill = fill;
			gbc.gridheight = gridheight;
			gbc.gridwidth = gridwidth;
			gbc.gridx = gridx;
			gbc.gridy = gridy;
			gbc.insets = insets;
			gbc.ipadx = ipadx;
			gbc.ipady = ipady;
			gbc.weightx = weightx;
			gbc.weighty = weighty;
			gbag.setConstraints( comp, gbc );
			cont.add(comp);

		}  // end addComponent

		/**
		 * Sets the help book and topic.
		 **/
        protected void initializePage()
		{
			setHelpBook("master");

			setHelpTopic("VtoiResourcePlanUndoPoolPage");

		}

		/**
		 * Called when the page is activated.
		 */
		protected void onSetActive ()
		{
			super.onSetActive ();

			// Depends on onCreatePage having built directivesTable; before that it is null.
			VtoiUndoPoolDataSource ds =
							(VtoiUndoPoolDataSource)directivesTable.getGrid().getDataSource();

			try
				{
					// The plan is initialized with 1 and then 2; a VboInitFailureException from
					// either skips populate, and previous rows remain.
					obj.init ( 1 );
					obj.init ( 2 );
					// Runs on every activation, so the table is refilled from the plan each time
					// the page appears.
					ds.populate( obj );
				}
			catch (VboInitFailureException vbe)
			{
				VxxtTRACE.out ( "Exception: VtoiResourcePlanUndoPoolPage.onSetActive: " + 
						vbe.getMessage());
				vbe.printStackTrace();
			}

		}


		//////////////////////////////////////////////////////////////////////////////
		///////////////////// Listener methods					//////////////////////
		//////////////////////////////////////////////////////////////////////////////


		/** Invoked when table gains focus */
		public void focusGained(FocusEvent e)
		{
			// Do nothing
		}

		/** Invoked when table loses focus */
		public void focusLost(FocusEvent e)
		{
			setModified(true, true);
		}

		public void cellEditing(TableEvent e)
		{
		}

		public void cellEdited(TableEvent e)
		{
			int row = e.getRow();
			VtoiUndoPoolDataSource ds = (VtoiUndoPoolDataSource)
						directivesTable.getGrid().getDataSource();
			VboiResourcePlanDirective d = ds.getDirectiveAt(row);	
			try {obj.alterDirective(d);} 
			catch (VboInsufficientInitException ie)
			{	
				VxxtTRACE.out ( "Exception: VtoiResourcePlanUndoPoolPage.cellEdited: " + 
						ie.getMessage());
				ie.printStackTrace();
			}
			setModified (true, true);
		}
			
		private void onChangedDirective ()
		{
			Grid grid = directivesTable.getGrid();
			Cell focus = grid.getFocusCell();
			// Invoked per text change, so the focused cell and its directive track the text while
			// it is typed.
			grid.getDataSource().setData(focus.column, focus.row, 
						directivesTextField.getText());
			// Now need to update in db:
			VtoiUndoPoolDataSource ds = (VtoiUndoPoolDataSource)
						grid.getDataSource();
			VboiResourcePlanDirective d = ds.getDirectiveAt(focus.row);
			try {obj.alterDirective(d);} 
			catch (VboInsufficientInitException ie)
			{
				VxxtTRACE.out ( "Exception: VtoiResourcePlanUndoPoolPage.onChangedDirective: " + 
						ie.getMessage());
				ie.printStackTrace();
			}

		}

		/** Needed for TextListener */
		public void textValueChanged (TextEvent e)
		{
			// Directive updates happen only for the cell editor's events; setModified runs for
			// every text event.
			if (e.getSource() == directivesTextField)
			{
				onChangedDirective();
			}
			setModified (true, true);
		}
	
		// Methods for implementing ComponentListener
		public void componentResized (ComponentEvent e)
		{
			if (directivesTable == null) // table not created yet
			{
				return;
			}
			if (! columnWidthResized) // once true, no need to reset column width
			{	
				int tableWidth = directivesTable.getGrid().getInnerSize().width;
				// by removing length of the directivesTable columns, check to see
				// if there will be enough room for first column
				int columnWidth = tableWidth - directivesTable.getDefaultColumnWidth() - 2;
				// Column 0 gets the inner width minus one default column of 180, minus 2: width
				// 500 gives 318, while width 150 gives -32, so nothing changes and a later resize
				// retries.
				if (columnWidth > 0)
				{
					directivesTable.setColumnWidth(0, columnWidth);
					// Once set, further resizes no longer touch column 0.
					columnWidthResized = true;
				}
			}
		}


		// not necessary methods, implemented to support ComponentListenter
		public void componentMoved (ComponentEvent e)
		{
			// Empty bodies meet the ComponentListener contract; only resizing does any work.
			return;
		}
		public void componentShown (ComponentEvent e)
		{
			return;
		}
		public void componentHidden (ComponentEvent e)
		{
			return;
		}

	}  // end VtoiResourcePlanUndoPoolPage
