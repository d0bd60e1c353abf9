/*
 * Master-detail version of VTABaseComp. Its buildGUI places two empty panels in a MySplitter, and
 * a master component and a detail component are later added to the first and second panels. Adding
 * a master makes this object its VTAMasterListener. The selection callbacks here do nothing, so
 * subclasses override them to tie a selection to the detail.
 */
package oracle.sysman.vtaGallery.appComponent;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vtaGallery.detailComponent.VTADetail;
import oracle.sysman.vtaGallery.masterComponent.VTAMaster;
import oracle.sysman.vtaGallery.masterComponent.VTAMasterEvent;
import oracle.sysman.vtaGallery.masterComponent.VTAMasterListener;

public class VTAMDComp extends VTABaseComp implements Displayable,
	VTAMasterListener
{
	protected EwtContainer lhsPanel;
	protected EwtContainer rhsPanel;
	protected Splitter	twoPanel;

	protected VTAMaster _master=null;
	protected VTADetail _detail=null;

	public VTAMDComp(WebApplication appContainer)
	{
		super(appContainer);
	}

	/**
	 * Called from init. The splitter starts at a third of the container's width, so a
	 * 900-pixel-wide container gives 300.
	 */
	public void buildGUI()
	{
		setLayout(new BorderLayout());
		EwtContainer c1 = new EwtContainer();
		EwtContainer c2 = new EwtContainer();

		twoPanel = new MySplitter(c1, c2, false);		
		buildLHS(twoPanel);
		buildRHS(twoPanel);
		add(BorderLayout.CENTER, twoPanel);
		twoPanel.setSplitterPosition(getContainer().getSize().width/3);
	}

	public void buildLHS(Splitter twoPanel)
	{
		// Expects the splitter's child at index 0 to be the EwtContainer passed first to
		// MySplitter; buildRHS takes index 1 in the same way.
		lhsPanel = (EwtContainer)twoPanel.getComponent(0);
		lhsPanel.setLayout(new BorderLayout());
	}

	protected EwtContainer getLHS()
	{
		return lhsPanel;
	}

	public void buildRHS(Splitter twoPanel)
	{
		rhsPanel = (EwtContainer)twoPanel.getComponent(1);
		rhsPanel.setLayout(new BorderLayout());
	}

	protected EwtContainer getRHS()
	{
		return rhsPanel;
	}

	public void loadImages()
	{
		super.loadImages();
	}

	/**
	 * Must follow buildGUI, because getLHS returns null until buildLHS has run.
	 */
	public void addMasterComponent(VTAMaster master)
	{
		getLHS().add(BorderLayout.CENTER, master.getDisplay());
		master.addMasterListener(this);
		_master=master;
	}

	public VTAMaster getMasterComponent()
	{
		return _master;
	}

	public void addDetailComponent(VTADetail detail)
	{
		getRHS().add(BorderLayout.CENTER, detail.getDisplay());
		_detail=detail;
	}

	public VTADetail getDetailComponent()
	{
		return _detail;
	}

	public void selectionChanging(VTAMasterEvent vtaMasterEvent) {}
	public void selectionChanged(VTAMasterEvent vtaMasterEvent) {}
}
