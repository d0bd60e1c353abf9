/*
 * Static item source for one resource plan node. It lists two fixed children, labelled from the
 * Vtti bundle, and turns each into a parent node. Each parent node is backed by a proxy and SQL
 * source that receive the stored plan name. populateItemList adds the items under two type
 * strings, and internal_createStaticItem maps those same strings back to the matching groups or
 * subplans proxy and source pair. Any other type string produces no node.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiOneResourcePlanSource extends VttDbStaticItemSource
{

	private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtti");
	/**
	 * The plan name given at construction, passed to every child proxy and source built in
	 * internal_createStaticItem.
	 */
	private String m_rsrcplan;

	VttiOneResourcePlanSource(DataDrivenTree tree, VdbIDLSession session, String rsrcplan)
	{
		super(tree, session);
		m_rsrcplan = rsrcplan;

		// Turning sorting off makes items appear in the order populateItemList adds them: groups
		// first, then subplans.
		setSorted(false);
		VxxnImage dImages = new VxxnImage(tree.getImageLoader(), "Vta");
		// Both image slots hold image 2000, so every item shows the same icon.
		Image aimage[] = { dImages.getImage("2000"), dImages.getImage("2000") };
		setImageList(aimage);
	}

	@Override
	protected void populateItemList()
	{
		addItem(m_msgBundle.getMessage("3039", false), "oracle_sysman_rsrc_group");
		addItem(m_msgBundle.getMessage("3040", false), "oracle_sysman_rsrc_plan");
	}

	@Override
	protected DTreeItem internal_createStaticItem(String text, String type)
	{
		String group = null;
		String mslQueryStr = null;
		VttGridProxy proxy = null;
		VttSQLDataSource source = null;

		VxxtTRACE.out("%#####type" + type);
		// The type strings must equal those added in populateItemList; any other string returns
		// null, so no node is created.
		if (type.equals("oracle_sysman_rsrc_group"))
		{
			proxy = new VttiResourcePlanGroupsProxy(getTree(), m_rsrcplan);
			source = new VttiResourcePlanGroupsSource(getTree(), getSession(), m_rsrcplan);
		}
		else if (type.equals("oracle_sysman_rsrc_plan"))
		{
			proxy = new VttiResourcePlanSubplansProxy(getTree(), m_rsrcplan);
			source = new VttiResourcePlanSubplansSource(getTree(), getSession(), m_rsrcplan);
		}
		else
		{
			return null;
		}

		// The new parent node shares this source's session with its proxy and SQL source.
		return new VtaEmTreeSQLParentNode(source, proxy, type, getSession());
	}
}
