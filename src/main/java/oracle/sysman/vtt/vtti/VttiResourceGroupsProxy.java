/*
 * Grid proxy that lists database resource consumer groups in three columns (name, mandatory flag
 * and description) from sys.dba_rsrc_consumer_groups, sorted by name. getMCWProperty describes the
 * grid: header message IDs, its own query, the id column, the object type name and default column
 * widths. The object id and type string match VttiOneResourceGroupProxy, which stands for a single
 * group.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttiResourceGroupsProxy extends VttGridProxy implements PopupMenuSource
{

	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	private static MessageBundle m_VttiMsgBundle = new MessageBundle("Vtti");

	public VttiResourceGroupsProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
	}

	@Override
	protected int getVxxObjectId()
	{
		return 75;
	}

	@Override
	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiResourceGroup";
	}

	@Override
	protected String getSQLforMCW()
	{
		// getMCWProperty does not call this method; it sets its own query, which also selects
		// DISTINCT rows.
		String s = "SELECT consumer_group \"Consumer Group\", mandatory \"Mandatory\", comments \"Description\" FROM sys.dba_rsrc_consumer_groups ORDER BY 1";

		return s;
	}

	@Override
	protected EMMCWProperty getMCWProperty()
	{
		EMMCWProperty property = new EMMCWProperty(null, null);
		// There are three header message IDs, one for each selected column in order.
		property.setColumnHeaderMsgID("Vto", new String[] { "5340", "5341", "5342" });
		property.dataSourceSQL = "SELECT DISTINCT consumer_group \"Consumer Group\", mandatory \"Mandatory\", comments \"Description\" FROM sys.dba_rsrc_consumer_groups ORDER BY 1";
		property.idColumns = new int[1];
		// Rows are keyed by column 0, the consumer group name, counting from zero.
		property.idColumns[0] = 0;
		property.idPrefix = null;
		property.type = VxxTypeConstants.typeIndextoName(75);
		// There is one default width per column: 160 for the group name and 180 each for the other
		// two.
		property.defaultColumnWidths = new int[3];
		property.defaultColumnWidths[0] = 160;
		property.defaultColumnWidths[1] = 180;
		property.defaultColumnWidths[2] = 180;

		return property;
	}
}
