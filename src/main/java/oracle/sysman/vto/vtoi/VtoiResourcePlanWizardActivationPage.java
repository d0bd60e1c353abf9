/*
 * Builds the resource plan wizard page where the user chooses whether to activate the plan, and
 * passes that choice back through a one-element boolean array shared with the caller. onCreatePage
 * lays out a prompt, a yes and a no checkbox in one group, and explanatory labels, asking the plan
 * object for its active plan to pick which explanation to show. initializePage then selects a
 * checkbox from activate[0], and wizardValidatePage writes the selection back into activate[0].
 * Forward navigation records this page's index with the owning wizard, and back navigation fetches
 * and removes a saved index.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

public class VtoiResourcePlanWizardActivationPage extends VtoDBDynamicWizardPage
{

	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

	private VboiResourcePlan obj;
	private LWCheckbox yesCheckbox;
	private LWCheckbox noCheckbox;
	private LWCheckboxGroup activateGroup;
	/**
	 * One-element array owned by the caller; element 0 is read in initializePage and overwritten
	 * in wizardValidatePage, so the caller sees the choice through the same array.
	 */
	private boolean[] activate;

	public VtoiResourcePlanWizardActivationPage(VboiResourcePlan Object, boolean[] activate)
	{
		super(msgBundle.getMessage("5034", false),
			Object);
		obj = Object;
		this.activate = activate;
	}

	public void setObject(VboObject Object)
	{
		obj = VboiResourcePlanHelper.narrow(Object);
	}

	protected VboObject getObject()
	{
		return obj;
	}

	/**
	 * Every addComponent call uses gridwidth REMAINDER with relative x and y, so each component
	 * ends its own row and they stack top to bottom in the order added; the weighty values 0, 0,
	 * 0.2, 0, 0.3 and 0.5 decide how extra height is shared.
	 */
	protected void onCreatePage() {

      EwtContainer ct = new EwtContainer();
		createPagePanel(new ImageBundle(getImageLoader(), "Vtoi").getImage("1206"),
			ct);
      ct.setLayout(new GridBagLayout());
	  String message = msgBundle.getMessage("5035", false);
	  Component label = new LWLabel(message);
      addComponent(ct, label, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 25, 10, 0), 0, 0, 1.0, 0);
	  activateGroup = new LWCheckboxGroup();
	  message = msgBundle.getMessage("3208", false);
      yesCheckbox = new LWCheckbox(message, activateGroup, true);
	  addComponent(ct, yesCheckbox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 40, 5, 25), 0, 0, 1.0, 0);

	  // Stays empty if getActivePlan throws either exception, which leads to the message without a
	  // plan name below.
	  String currentPlan = "";
	  try
	  {
		  currentPlan = obj.getActivePlan();
	  }
	  catch (VdbLostConnectionException exp)
	  {
		  exp.printStackTrace();
	  }
	  catch (VdbSQLException exp)
	  {
		  exp.printStackTrace();
	  }
	  // A null or empty plan name selects the message without a name; otherwise the name is
	  // substituted into the other message with MessageFormat.
	  if (currentPlan == null || currentPlan.equals(""))
	    message = msgBundle.getMessage("5057", false);
	  else
	    message = MessageFormat.format(msgBundle.getMessage("5036", false), currentPlan);
	  VtxConstrainedMLLabel mlLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), message);
	  addComponent(ct, mlLabel, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(0, 54, 0, 25), 0, 0, 1.0, 0.2);
      message = msgBundle.getMessage("3209", false);
      noCheckbox = new LWCheckbox(message, activateGroup, true);
	  addComponent(ct, noCheckbox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 40, 5, 25), 0, 0, 1.0, 0);
	  mlLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), msgBundle.getMessage("5037", false));
	  addComponent(ct, mlLabel, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(0, 54, 0, 25), 0, 0, 1.0, 0.3);
	  MultiLineLabel note = new MultiLineLabel(WordWrapper.getTextWrapper(), msgBundle.getMessage("5038", false));
	  addComponent(ct, note, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(25, 40, 5, 25), 0, 0, 1.0, 0.5);
    }

	protected void onSetActive()
	{
		super.onSetActive();
	}

	/**
	 * Uses activateGroup and both checkboxes from onCreatePage, so it must run after the page is
	 * created; true selects yes and false selects no.
	 */
	protected void initializePage()
	{
		activateGroup.setSelectedCheckbox(activate[0] ? yesCheckbox : noCheckbox);
	}

	public void wizardValidatePage(WizardEvent e)
	{
		// Stores true only when yes is the group's selection; any other selection stores false.
		activate[0] = (activateGroup.getSelectedCheckbox() == yesCheckbox);
	}

	protected void setHelp()
	{
		setHelpBook("master");
		setHelpTopic("VtoiResourcePlanWizardActivationPage");
	}

	/**
	 * Always returns 9, after recording the current index with the wizard so a later
	 * getPreviousPageIndex can come back here.
	 */
	public int getNextPageIndex()
	{
		int currIndex = getIndex();
		int nextIndex = 9;
		((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(currIndex);
		return (nextIndex);
	}

	/**
	 * Fetches the last saved index before removing it, pairing with saveCurrentPageIndex in
	 * getNextPageIndex.
	 */
	public int getPreviousPageIndex()
	{
		int prevIndex = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
		((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
		return (prevIndex);
	}

  /**
   * One constraints object is shared by every addComponent call; GridBagLayout.setConstraints
   * stores a copy, so overwriting the fields on the next call leaves components already added
   * unchanged.
   */
  private static GridBagConstraints _constraint = new GridBagConstraints();
  public static final void addComponent(Container container, Component c,
    int anchor, int fill,
    int gheight, int gwidth, int gx, int gy,
    Insets i,
    int ipadx, int ipady, double wx, double wy)
  {
    GridBagLayout layout = (GridBagLayout)container.getLayout();
    _constraint.anchor = anchor;
    _constraint.fill = fill;
    _constraint.gridheight = gheight;
    _constraint.gridwidth = gwidth;
    _constraint.gridx = gx;
    _constraint.gridy = gy;
    _constraint.insets = i;
    _constraint.ipadx = ipadx;
    _constraint.ipady = ipady;
    _constraint.weightx = wx;
    _constraint.weighty = wy;
    layout.setConstraints(c, _constraint);
    container.add(c);
  }

}
