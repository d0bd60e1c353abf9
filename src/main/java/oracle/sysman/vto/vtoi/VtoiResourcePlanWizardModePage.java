package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

/**
 * Wizard Page for choosing one of Basic/Advanced mode.
 */
public class VtoiResourcePlanWizardModePage extends VtoDBDynamicWizardPage
{
	/**
	 * One bundle serves every instance; the numeric keys are looked up in the "Vtoi" resources.
	 */
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	private VboiResourcePlan obj;
	/**
	 * One-element array shared with the wizard and other pages, so a change made here is seen by
	 * them; element 0 is true for advanced mode.
	 */
	private boolean[] advancedMode;
	private LWCheckboxGroup modeGroup;
	private LWCheckbox basicCheckbox;
	private LWCheckbox advancedCheckbox;
	/**
	 * Shared with other pages and emptied in place when the mode changes, so this must stay the
	 * same Vector object the other pages hold.
	 */
	private Vector directives;
	private Vector additionalDirectives;

	
	/**
	 * Constructor of passing parameters for page.
	 * @param obj - VboiResourcePlan object
	 * @param advancedMode - indicator for basic mode or advanced mode.
	 * @param directives - Vector storing user defined directives.
	 * @param additionalDirectives - extra directives needed by Resource Manager.
	 */
	public VtoiResourcePlanWizardModePage(VboiResourcePlan obj,boolean[] advancedMode,Vector directives,Vector additionalDirectives)
	{
		// The title comes from the message bundle; obj is passed to the superclass as well as kept
		// here.
		super(msgBundle.getMessage("5018", false), obj);
		this.obj = obj;
		this.advancedMode = advancedMode;
		this.directives = directives;
		this.additionalDirectives = additionalDirectives;
	}
    
    /**
     * This method sets the Vbo object for this Wizard page.
     * @param object instance of VboObject
     */
    public void setObject(VboObject object)
    {
         // Replaces the plan this page works on; getObject returns whatever was narrowed last.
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
     * This method sets the data for the UI
     */
    protected void onCreatePage()
    {
        // create a custom gridbag layout.
    	EwtContainer container = new EwtContainer();
        createPagePanel(new ImageBundle(getImageLoader(), "Vtoi").getImage("1207"), container);
        container.setLayout(new GridBagLayout());

        String instructionStr = msgBundle.getMessage("5019", false);
        LWLabel instructionAllLabel = new LWLabel(instructionStr);

        // Adding the label to the container in row 0
        addComponent(container, instructionAllLabel, GridBagConstraints.NORTHWEST ,GridBagConstraints.HORIZONTAL,1,0,-1, -1, new Insets(15,0,0,0),0,0,1,0);
        
        // Choice boxes
        modeGroup = new LWCheckboxGroup();
        
        // The basic box starts selected, so a page left untouched validates as basic mode.
        basicCheckbox = new LWCheckbox(msgBundle.getMessage("5020", false), modeGroup, true);
        addComponent(container, basicCheckbox, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,1,0, -1, -1, new Insets(15,10,0,40),0,0,1,0);
        
        String basicDesc = msgBundle.getMessage("5022", false);
        VtxConstrainedMLLabel basicDescLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),basicDesc);
        addComponent(container, basicDescLabel, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,1,0, -1, -1, new Insets(5,23,0,0),0,0,1,0);
        
        advancedCheckbox = new LWCheckbox(msgBundle.getMessage("5021", false), modeGroup, false);
        addComponent(container, advancedCheckbox, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,1,0, -1, -1, new Insets(15,10,0,40),0,0,1,0);
        
        String advancedDesc = msgBundle.getMessage("5023", false);
        VtxConstrainedMLLabel advancedDescLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),advancedDesc);
        // Only this last row has a non-zero weighty, so it takes up the spare vertical space and
        // the rows above stay at the top.
        addComponent(container, advancedDescLabel, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,1,0, -1, -1, new Insets(5,23,0,0),0,0,1,1.0);
    }
    
    /**
     * This method is invoked whenever this wizard page is made the active page. 
     */
    protected void onSetActive()
    {
        super.onSetActive();
    }
    
    /**
     * This method inits UI components, such as table, button etc.
     */
    protected void initializePage()
    {
    	//nothing needed here
    }
                
    /**
     * This is callback method for for Wizard interface and it is invoked by Wizard Framework.
     * @param event an instance of WizardEvent
     */
    public void wizardValidatePage(WizardEvent event)
    {
    	// Keep the previous mode so that a change can be detected after the new value is stored.
    	boolean tempFlag = advancedMode[0];
    	// The group allows only one box at a time, so anything other than the advanced box counts
    	// as basic.
    	advancedMode[0] = (modeGroup.getSelectedCheckbox() == advancedCheckbox) ? true : false;
    	
    	//if the user switched modes, the directives collected so far are discarded.
    	if( advancedMode[0] != tempFlag )
    	{
    		// Cleared in place rather than replaced, because other pages hold references to these
    		// same Vectors.
    		directives.removeAllElements();
    		additionalDirectives.removeAllElements();
    	}
    }

	/**
	 * this method will set the help topics
	 */
	protected void setHelp()
	{
		setHelpBook("master");
		setHelpTopic("VtoiResourcePlanWizardModePage");
	}
	
	/**
     * Returns the index of the next page, depending on the chosen mode,
     * and records the current page index for back navigation.
     * @return the page index to route
     */
    public int getNextPageIndex()
    {
        int nextPageIndex;
        int iIndex = getIndex();
        
        // The mode stored by wizardValidatePage decides the route: page 5 for advanced, page 4 for
        // basic.
        if(advancedMode[0])
        	nextPageIndex = 5;
        else
        	nextPageIndex = 4;
        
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
    	
    	// Reads the last index saved by saveCurrentPageIndex and then drops it, so each Back step
    	// moves one entry down the history.
    	previousPageIndex = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
    	((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
        
        return previousPageIndex;
    }
    
    /**
     * One constraints object is shared by every call; this works because setConstraints is given
     * its values before they are overwritten on the next call. Calls from several threads at once
     * would mix their values.
     */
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
        // The container must already use a GridBagLayout, or this cast throws ClassCastException.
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
