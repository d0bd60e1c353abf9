/*
 * Builds the advanced CPU page of the resource plan wizard, where per-directive CPU percentages
 * for three levels are edited in a spread table backed by a shared Vector of directives. The page
 * counts as a step only while advancedMode[0] is true. A yes/no checkbox pair enables or disables
 * the table, and text typed into the shared cell editor is pushed into the data source on each
 * change, which updates the directive and that column's header total. Each activation rebuilds
 * rows and header totals from the vector, and leaving the page is cancelled while any level's
 * total exceeds 100.
 */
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtoiResourcePlanWizardAdvancedCPUPage extends VtoDBDynamicWizardPage implements ComponentListener, TextListener, ItemListener
{

	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

	private VboiResourcePlan obj;
	/**
	 * One-element flag array shared with the caller; isStep reads element 0 on each call.
	 */
	private boolean[] advancedMode;
	/**
	 * Vector of VboiResourcePlanDirective shared with the data source, which edits the directive
	 * objects in place, so wizardValidatePage sums the edited values.
	 */
	private Vector directives;
	/**
	 * Makes the first-column widening in componentResized happen once per page creation;
	 * onCreatePage resets it.
	 */
	private boolean columnWidthResized;
	private SpreadTable directivesTable;
	private LWTextField directivesTextField = null;
	private LWCheckbox yesCheckbox;
	private LWCheckbox noCheckbox;
	private LWCheckboxGroup modifyGroup;
    private VtoiResourcePlanWizardAdvancedCPUds dataSource;

	public VtoiResourcePlanWizardAdvancedCPUPage(VboiResourcePlan Object, boolean[] advancedMode, Vector directives)
	{
		super(msgBundle.getMessage("5040", false),
			Object);
		obj = Object;
		this.advancedMode = advancedMode;
		this.directives = directives;
	}

	public void setObject(VboObject Object)
	{
		obj = VboiResourcePlanHelper.narrow(Object);
	}

	protected VboObject getObject()
	{
		return obj;
	}

	protected boolean isStep()
	{
		return advancedMode[0];
	}

	/**
	 * The empty NullOneDDataSource is the row header source while the custom data source supplies
	 * both cell data and column labels. Only columns 1 to 3 get the text field input handler, and
	 * all three share one LWTextField, which is why onChangedDirective finds the edited cell from
	 * the grid's focus cell.
	 */
	protected SpreadTable createDirectivesTable()
	{
		NullOneDDataSource oneDDS = new NullOneDDataSource(0);
		dataSource = new VtoiResourcePlanWizardAdvancedCPUds(oneDDS, directives);
		directivesTable = new SpreadTable(dataSource, dataSource, oneDDS);
		VtoPropertyPage.setGenericSpreadTableProperties(directivesTable);
		directivesTable.setRowHeaderVisible(false);
		directivesTable.getGrid().setPreferredColumnsOnScreen(4);
		directivesTable.getGrid().setPreferredRowsOnScreen(4);
		directivesTable.setDefaultColumnWidth(90);
		directivesTable.setColumnWidth(0, 120);
		TextFieldInputHandler pctInputHandlers = TextFieldInputHandler.createTextFieldInputHandler();
		directivesTextField = pctInputHandlers.getLWTextField();
		directivesTextField.addTextListener(this);
		directivesTable.getGrid().setColumnCellInputHandler(1, pctInputHandlers);
		directivesTable.getGrid().setColumnCellInputHandler(2, pctInputHandlers);
		directivesTable.getGrid().setColumnCellInputHandler(3, pctInputHandlers);
		// Lets componentResized widen the first column once the grid has a real size.
		directivesTable.addComponentListener(this);
		return directivesTable;
	}

	protected void onCreatePage()
	{
		columnWidthResized = false;

	  EwtContainer ct = new EwtContainer();
		createPagePanel(new ImageBundle(getImageLoader(), "Vtoi").getImage("1202"),
			ct);
	  ct.setLayout(new GridBagLayout());
	  String message = msgBundle.getMessage("5041", false);
	  VtxConstrainedMLLabel mlLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), message);
		addComponent(ct, mlLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 10, 0, 0), 0, 0, 1.0, 0.6);
		modifyGroup = new LWCheckboxGroup();
		message = msgBundle.getMessage("5043", false);
		noCheckbox = new LWCheckbox(message, modifyGroup, true);
		noCheckbox.addItemListener(this);
	  addComponent(ct, noCheckbox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 25, 5, 25), 0, 0, 1.0, 0);
		message = msgBundle.getMessage("5042", false);
		yesCheckbox = new LWCheckbox(message, modifyGroup, true);
		yesCheckbox.addItemListener(this);
	  addComponent(ct, yesCheckbox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 25, 5, 25), 0, 0, 1.0, 0);
		SpreadTable spreadTable = createDirectivesTable();
		ScrollBox sb = new ScrollBox(spreadTable, 0, 0);
	  addComponent(ct, sb, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 25, 5, 15), 0, 0, 1.0, 0.4);
	}

	/**
	 * Repopulating and relabelling on each activation makes rows and header totals match the
	 * current directives vector; both calls need the data source created in onCreatePage.
	 */
	protected void onSetActive()
	{
		super.onSetActive();
		dataSource.populate();
		dataSource.setColumnLabels();
	}

	/**
	 * Starts with no selected and the table disabled; itemStateChanged enables the table when yes
	 * is chosen.
	 */
	protected void initializePage()
	{
		modifyGroup.setSelectedCheckbox(noCheckbox);
      directivesTable.setEnabled(false);
	}

	/**
	 * Sums the first three CPU levels over every directive, whichever checkbox is selected.
	 * Example: two directives with cpu_p1 of 60 and 50 give total_cpu1 of 110, so the alert is
	 * shown and the event is cancelled, keeping the wizard on this page; an empty vector gives
	 * totals of 0 and passes.
	 */
	public void wizardValidatePage(WizardEvent e)
	{
		int total_cpu1 = 0, total_cpu2 = 0, total_cpu3 = 0;
		int size = directives.size();
		VboiResourcePlanDirective directive;
		for (int i=0;i<size;i++)
		{
			directive = (VboiResourcePlanDirective) directives.elementAt(i);
			total_cpu1 = total_cpu1 + directive.cpu_p1;
			total_cpu2 = total_cpu2 + directive.cpu_p2;
			total_cpu3 = total_cpu3 + directive.cpu_p3;
		}
		if (total_cpu1 > 100 || total_cpu2 > 100 || total_cpu3 > 100)
		{
			BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());
			AppAlert appAlert = new AppAlert(frame, 0, 4);
			appAlert.setMessage(msgBundle.getMessage("5059", false));
			appAlert.runAlert();
			VtxWindowsUtil.setCursor(0, frame);
			((Cancelable)e).cancel();
		}
	}

	protected void setHelp()
	{
		setHelpBook("master");
		setHelpTopic("VtoiResourcePlanWizardAdvancedCPUPage");
	}

	/**
	 * Always returns 7, after recording the current index with the wizard so a later
	 * getPreviousPageIndex can come back here.
	 */
	public int getNextPageIndex()
	{
		int currIndex = getIndex();
		int nextIndex = 7;
		((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(currIndex);
		return (nextIndex);
	}

	public int getPreviousPageIndex()
	{
		// The saved index is read before it is removed from the wizard.
		int prevIndex = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
		((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
		return (prevIndex);
	}

	public void itemStateChanged(ItemEvent e)
	{
		Object src = e.getSource();

		if (src == yesCheckbox)
		{
			directivesTable.setEnabled(true);
		}
		else if (src == noCheckbox)
		{
			directivesTable.setEnabled(false);
		}
	}

  /**
   * Writes the editor's raw text into the focused cell through the grid's data source; parsing,
   * range checks and the header total update happen in the data source's setData.
   */
  private void onChangedDirective()
  {
    Grid grid =(Grid)directivesTable.getGrid();
    Cell cell = (Cell)grid.getFocusCell();
    grid.getDataSource().setData(cell.column, cell.row, directivesTextField.getText());
  }
  /**
   * Runs on every text change, so each keystroke updates the directive and column total at once.
   */
  public void textValueChanged(TextEvent evt) 
  {
    if (evt.getSource() == directivesTextField)
	  onChangedDirective();
  }

	public void componentResized(ComponentEvent e)
	{
		if (null == directivesTable)
			return;

		if (!columnWidthResized)
		{
			// Give the first column the width left over by the three percentage columns
			int newColumnsSize = directivesTable.getGrid().getInnerSize().width -
				(directivesTable.getDefaultColumnWidth() - 2)*3 - 10;
			// Example: an inner width of 500 with the default width of 90 gives 500 - 88*3 - 10 =
			// 226; a result of zero or less leaves the flag unset so a later resize tries again.
			if (newColumnsSize > 0)
			{
				directivesTable.setColumnWidth(0, newColumnsSize);
				columnWidthResized = true;
			}
		}
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
		super.componentShown(e);
	}

	public void componentHidden(ComponentEvent e)
	{
	}

  /**
   * Shared by every addComponent call; setConstraints keeps its own copy, so reuse does not change
   * components already added.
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
