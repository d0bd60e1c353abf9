package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

/**
 * Wizard Page for specifying parallel execution servers.
 */
public class VtoiResourcePlanWizardParallelismPage extends VtoDBDynamicWizardPage implements ComponentListener, ItemListener
{
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	private VboiResourcePlan obj;
	private Vector directives;
	private SpreadTable directivesTable;
	/**
	 * Stays false until the first resize that can widen column 1, so later resizes keep any width
	 * the user sets.
	 */
	private boolean columnWidthResized;
	private LWCheckboxGroup modifyGroup;
	private LWCheckbox yesCheckbox;
	private LWCheckbox noCheckbox;
	/**
	 * The same one-element mode array that the mode page writes.
	 */
	private boolean[] advancedMode;
	private VtoiResourcePlanWizardParallelismDS dataSource;

	/**
	 * Constructor of passing parameters for page.
	 * @param obj - VboiResourcePlan object
	 * @param advancedMode - indicator for basic mode or advanced mode.
	 * @param directives - Vector storing user defined directives.
	 */
	public VtoiResourcePlanWizardParallelismPage(VboiResourcePlan obj, boolean[] advancedMode, Vector directives)
	{
		super(msgBundle.getMessage("5026", false), obj);
		this.obj = obj;
		this.advancedMode = advancedMode;
		this.directives = directives;
	}
    
    /**
     * This method sets the Vbo object for this Wizard page.
     * @param object instance of VboObject
     */
    public void setObject(VboObject object)
    {
         obj = VboiResourcePlanHelper.narrow(object);
    }

    /**
     * This method gets the VboiResourcePlan object 
     */
    protected VboObject getObject()
    {
        return obj;
    }
    
    /**
     * This specifies wheather it is a Step Page or not
     * @return true if the page should be marked 'Step', false otherwise.
     */
    protected boolean isStep()
    {
    	// This page counts as a step only in advanced mode.
    	return advancedMode[0];
    }
  	
  	/**
  	 * creates the directives table, which will be displayed under the labels and checkboxes.
  	 * It has two columns:
  	 *   - Name, which is groups or subplans
  	 *   - Parallel_p1, which is parallel_degree_limit_p1, for parallel governing.
  	 * @return SpreadTable with the two columns; rows are filled in when the page becomes active.
  	 * 	The parent Page shall add this table accordingly.
  	 */
	protected SpreadTable createDirectivesTable()
	{
		// Starts with zero rows; populate fills them in when the page becomes active.
		NullOneDDataSource ds = new NullOneDDataSource(0);
    	dataSource = new VtoiResourcePlanWizardParallelismDS(ds, directives );
    	directivesTable = new SpreadTable(dataSource,dataSource, ds);
    	VtoPropertyPage.setGenericSpreadTableProperties(directivesTable);
    	directivesTable.setRowHeaderVisible(false);
    	directivesTable.getGrid().setPreferredColumnsOnScreen(2);
    	directivesTable.getGrid().setPreferredRowsOnScreen(4);
    	directivesTable.setDefaultColumnWidth(140);
    	
    	// set a text field input handler to the 'parallelism degree' column
    	TextFieldInputHandler pih = TextFieldInputHandler.createTextFieldInputHandler();
    	// Only column 1 gets an input handler, so only the degree column can be typed into.
    	directivesTable.getGrid().setColumnCellInputHandler(1,pih);
 
    	// column widths are adjusted by this page when the table is resized.
    	directivesTable.addComponentListener(this);
    	 
    	return directivesTable;
	}

    /**
     * This method sets up the wizard GUI
     */
    protected void onCreatePage()
    {
    	// used for controlling resize of column width, only for the first resize.
    	columnWidthResized = false;
    	
        // create a custom gridbag layout.
    	EwtContainer container = new EwtContainer();
        createPagePanel(new ImageBundle(getImageLoader(), "Vtoi").getImage("1203"), container);
        container.setLayout(new GridBagLayout());

        String instructionStr = msgBundle.getMessage("5027", false);
        VtxConstrainedMLLabel instructionAllLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),instructionStr);

        // Adding label to the container in row 0
        addComponent(container, instructionAllLabel,GridBagConstraints.NORTHWEST ,GridBagConstraints.BOTH,1,0,-1, -1, new Insets(5,10,0,0),0,0,1.0,0.6);
               
        modifyGroup = new LWCheckboxGroup();
        
        String noStr = msgBundle.getMessage("5028", false); 
        // Both boxes are created with state true; adding them to one group leaves only one
        // selected, and initializePage then selects No explicitly.
        noCheckbox = new LWCheckbox(noStr, modifyGroup, true);
        noCheckbox.addItemListener(this);
        addComponent(container, noCheckbox, GridBagConstraints.NORTH,GridBagConstraints.BOTH,1,0, -1, -1, new Insets(0,25,0,25),0,0,1.0,0.0);
        
        String yesStr = msgBundle.getMessage("5029", false); 
        yesCheckbox = new LWCheckbox(yesStr, modifyGroup, true);
        yesCheckbox.addItemListener(this);
        addComponent(container,yesCheckbox,GridBagConstraints.NORTH,GridBagConstraints.BOTH,1,0, -1, -1, new Insets(5,25,5,25),0,0,1.0,0.0);
        
        // The table must be created before onSetActive runs, since populate uses the dataSource
        // set up here.
        directivesTable = createDirectivesTable();
        addComponent(container, new ScrollBox(directivesTable, 0, 0), GridBagConstraints.NORTH,GridBagConstraints.BOTH,1,0, -1, -1, new Insets(5,25,5,50),0,0,1.0,0.4);
    }
    
    /**
     * This method is invoked whenever this wizard page is made the active page. 
     * This method collects the data that has been provided so far and uses it to fill 
     * the UI fields.
     */
    protected void onSetActive()
    {
        // Rows are rebuilt each time the page is shown, so they match the current directives.
        super.onSetActive();
        
        // collect the data from the input, and populate the table showing on this page.
        dataSource.populate();
    }
    
    /**
     * This method inits UI components, such as table, button etc.
     */
    protected void initializePage()
    {
    	// always lock the directives table at first when the page shows up.
    	modifyGroup.setSelectedCheckbox(noCheckbox);
    	// Locked to match the No selection; itemStateChanged unlocks it when Yes is chosen.
    	directivesTable.setEnabled(false);
    }
                
    /**
     * This is callback method for for Wizard interface and it is invoked by Wizard Framework.
     * @param event an instance of WizardEvent
     */
    public void wizardValidatePage(WizardEvent event)
    {
    	//no errors to validate
    }

	/**
	 * this method will set the help topics
	 */
	protected void setHelp()
	{
		setHelpBook("master");
		setHelpTopic("VtoiResourcePlanWizardParallelismPage");
	}
	
	/**
     * Returns the index of the next page and records the current page index for back navigation.
     * @return the page index to route
     */
    public int getNextPageIndex()
    {
        int nextPageIndex;
        int iIndex = getIndex();
        
        // Always goes to page 8, whichever mode is in use.
        nextPageIndex = 8;
        
        ((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(iIndex);
        
        return nextPageIndex;
    }
    
    /**
     * Returns the index of the previously visited page and removes it from the history.
     * @return the page index to route
     */
    public int getPreviousPageIndex()
    {
    	int previousPageIndex;
    	
    	previousPageIndex = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
    	((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
        
        return previousPageIndex;
    }

    /**
     * After user change the decision of modifying the directives table for parallelism, the table should be locked/un-locked accordingly.
     */
	public void itemStateChanged(ItemEvent e)
	{
		Object source = e.getSource();
		
		// Events come from both boxes, so the source decides whether the table is locked or
		// unlocked.
		if(source == yesCheckbox)
		{
			// 'Yes' is chosen, the directives table should be un-locked
			directivesTable.setEnabled(true);
		}
		else if(source == noCheckbox)
		{
			// 'No' is chosen, the directives table should be locked
			directivesTable.setEnabled(false);
		}
		
	}
	
	//ComponentListener interface methods
	
	public void componentHidden(ComponentEvent e)
	{
		//do nothing
	}

	public void componentMoved(ComponentEvent e)
	{
		//do nothing
	}

	public void componentResized(ComponentEvent e)
	{
		// widen the second column to fill the remaining table width.
		// This is only done until it succeeds once.
		if(directivesTable == null) return;
		
		if(!columnWidthResized)
		{
			// reserve two pixels for not causing a scrollbar
			int remained = directivesTable.getGrid().getInnerSize().width - directivesTable.getDefaultColumnWidth() - 2;
			// Early resizes can report a width that is too small; the flag stays false so a later
			// resize tries again.
			if(remained > 0)
			{
				directivesTable.setColumnWidth(1,remained);
				columnWidthResized = true;
			}	
		}
	}

	public void componentShown(ComponentEvent e)
	{
		super.componentShown(e);
	}
	
    private static GridBagConstraints _constraint = new GridBagConstraints();

    /**
     * Controls all gridbagconstraint parameters all in one call
     * @param container - Component which is organized as a gridbaglayout
     * @param component - a Component
     * @param anchor - int
     * @param fill - int
     * @param gridheight - int
     * @param gridwidth - int
     * @param gridx - int
     * @param gridy - int
     * @param insets - Insets
     * @param ipadx - int
     * @param ipady - int
     * @param weightx - double
     * @param weighty - double
     */
    public static final void addComponent(Container container, Component component,
            int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy,
            Insets insets, int ipadx, int ipady, double weightx, double weighty)
    {
        GridBagLayout gbl = ((GridBagLayout)container.getLayout());
        _constraint.anchor = anchor;
        _constraint.fill = fill;
        _constraint.gridheight = gridheight;
        _constraint.gridwidth = gridwidth;
        _constraint.gridx = gridx;
        _constraint.gridy = gridy;
        _constraint.insets = insets;
        _constraint.ipadx = ipadx;
        _constraint.ipady = ipady;
        _constraint.weightx = weightx;
        _constraint.weighty = weighty;
        gbl.setConstraints(component, _constraint);
        container.add(component);
    }




}
