package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vto.VtoDBDynamicWizardPage;

/**
 * Wizard Page for showing summary (SQL Script) of resource plan.
 */
public class VtoiResourcePlanWizardSummaryPage extends VtoDBDynamicWizardPage
{
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");
	private VboiResourcePlan obj;
	private LWTextArea summary;
	private Vector directives;
	private Vector additionalDirectives;
	private Vector groups;
	/**
	 * One-element array; element 0 says whether the generated script activates the plan.
	 */
	private boolean[] activate;
	
	/**
	 * Constructor of passing parameters for page.
	 * @param obj - VboiResourcePlan object
	 * @param groups - consumer groups whose SQL is included in the summary.
	 * @param directives - Vector storing user defined directives.
	 * @param additionalDirectives - extra directives needed by Resource Manager.
	 * @param activate - indicator whether the plan is to be activated.
	 */
	public VtoiResourcePlanWizardSummaryPage(VboiResourcePlan obj, Vector groups, Vector directives, Vector additionalDirectives, boolean[] activate)
	{
		super(msgBundle.getMessage("5052", false), obj);
		this.obj = obj;
		this.directives = directives;
		this.additionalDirectives = additionalDirectives;
		this.groups = groups;
		this.activate = activate;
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
    	return false;
    }

    /**
     * This method sets up the wizard GUI
     */
    protected void onCreatePage()
    {
        // create a custom gridbag layout.
    	EwtContainer container = new EwtContainer();
        createPagePanel(new ImageBundle(getImageLoader(), "Vtoi").getImage("1208"), container);
        container.setLayout(new GridBagLayout());

        String paneDesc = msgBundle.getMessage("5053", false);
        MultiLineLabel descriptionLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),paneDesc);
        addComponent(container, descriptionLabel, GridBagConstraints.NORTH ,GridBagConstraints.BOTH,1,0,-1, -1, new Insets(5,5,5,25),0,0,1.0,0.1);
        
        summary = new LWTextArea();
        AccessibleUtils.setLabeledBy(summary, descriptionLabel);
        
        addComponent(container, new ScrollBox(summary), GridBagConstraints.NORTHWEST ,GridBagConstraints.BOTH,1,0,-1, -1, new Insets(5,5,0,0),0,0,1.0,0.9);
    }
    
    /**
     * This method is invoked whenever this wizard page is made the active page. 
     * It generates SQL script for the chosen resource plan and dislays them.
     */
    protected void onSetActive()
    {
        super.onSetActive();
        
        // add all the directives for the chosen plan
        try
        {
        	// Clears the plan's directives first, so showing the page again does not add the same
        	// directives twice.
        	obj.removeAllDirectives();
        	
        	int size = directives.size();
        	for(int i=0;i<size;i++)
        	{
        		// User directives are added before the additional ones, so they come first in the
        		// plan.
        		obj.addDirective((VboiResourcePlanDirective)directives.elementAt(i));
        	}
        	
        	int addsize = additionalDirectives.size();
        	for(int i=0;i<addsize;i++)
        	{
        		obj.addDirective((VboiResourcePlanDirective)additionalDirectives.elementAt(i));
        	}
        	
        	// A VboInsufficientInitException raised above skips this call, but the script is still
        	// generated below.
        	obj.activatePlan(activate[0]);
        	
        }
        catch (VboInsufficientInitException e)
        {
            e.printStackTrace();
        }
        
        // generate SQL script of resource plan and its directives
        String sql = "";
        
        try
        {
        	// must generate the script of the new groups for this plan if any
        	int size = groups.size();
        	// Group scripts are placed before the plan's own script, and each is separated by a
        	// newline.
        	for(int i=0;i<size;i++)
        	{
        		VboiResourceConsumerGroup group = (VboiResourceConsumerGroup)groups.elementAt(i);
        		
        		// skip groups without a name
				if(group.getName().equals("")) continue;
        		
        		// for a named group, append its SQL
        		if(sql.length()>0) sql+="\n";
        		sql += group.getSQLText();
        	}
        	
        	if(sql.length()>0)
        		sql+="\n";
        	
        	// generate DDL for this plan
        	sql += obj.getSQLText();
        }
        catch (VboInsufficientInitException e)
        {
            e.printStackTrace();
        }
        
        // If an exception stops script generation partway, only the text built up to that point is
        // shown.
        summary.setText(sql);
    }
    
    /**
     * This method inits UI components, such as table, button etc.
     */
    protected void initializePage()
    {
    	// The summary is read-only; it only shows the generated script.
    	summary.setEditable(false);
    }
                
    /**
     * This is callback method for for Wizard interface and it is invoked by Wizard Framework.
     * @param event an instance of WizardEvent
     */
    public void wizardValidatePage(WizardEvent event)
    {
    	// no error to validate
    }

	/**
	 * this method will set the help topics
	 */
	protected void setHelp()
	{
		setHelpBook("master");
		setHelpTopic("VtoiResourcePlanWizardSummaryPage");
	}
        
	/**
     * Returns the index of the next page and records the current page index for back navigation.
     * @return the page index to route
     */
    public int getNextPageIndex()
    {
        int nextPageIndex;
        int iIndex = getIndex();
        
        // Goes to page 2 after the summary.
        nextPageIndex = 2;
        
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
