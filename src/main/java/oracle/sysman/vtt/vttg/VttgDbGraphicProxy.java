/*
 * Builds the right-click menu for a database node as a Vector of command items and AWT submenus.
 * The first items depend on whether the tree's application component reports fat-client mode.
 * After them come a separator and two fixed submenus, then one item added only when the tuning
 * pack palette is installed. Each command carries a numeric ID, a localized label, the clicked
 * node's type and the value 2.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Menu;
import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Palette;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaDbApp.VTADbGraphicProxy;
import oracle.sysman.vtx.VtxSeperator;

public class VttgDbGraphicProxy extends VTADbGraphicProxy implements PopupMenuSource
{

    private static MessageBundle m_vtaMsgBundle = new MessageBundle("Vta");
    private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");


    /**
     * Constructor.
     *
     * @param tree A <CODE>DataDrivenTree</CODE> instance
     */
    public VttgDbGraphicProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    public Vector getRMenuCommandItems(TreeItem item)
    {
        Vector menuVec = new Vector();
	String nodeType = item.getType();

	// Any application component that is not a VTADbComponent counts as not being in fat-client
	// mode.
	Object appComp = getTree().getAppComponent();
	boolean bFatClientMode = false;
	if ( appComp instanceof VTADbComponent)
	     bFatClientMode = ((VTADbComponent)appComp).isFatClientMode();

	// Fat-client mode shows the single command 11012; otherwise commands 11010 and 11011 appear in
	// its place.
	if ( bFatClientMode == true )
	{
	    menuVec.addElement(new PopupMenuCommandItem (11012,
		               m_vtaMsgBundle.getMessage("3028", false), nodeType, 2));
	}
	else
	{
	    menuVec.addElement(new PopupMenuCommandItem (11010,
		               m_vtaMsgBundle.getMessage("3015", false), nodeType, 2));
	    menuVec.addElement(new PopupMenuCommandItem (11011,
		               m_vtaMsgBundle.getMessage("3014", false), nodeType, 2));
	}

	menuVec.addElement(VtxSeperator.getSeperator());

	// Items display in insertion order, so the IDs appear as 10507, 10513, 10514, 10508, 10509.
	Menu tmpMenu = new Menu(m_vtoMsgBundle.getMessage("4500", false));
	tmpMenu.add(new PopupMenuCommandItem(10507,
		               m_vtoMsgBundle.getMessage("4501", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10513,
                       m_vtoMsgBundle.getMessage("4504", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10514,
                       m_vtoMsgBundle.getMessage("4505", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10508,
		               m_vtoMsgBundle.getMessage("4502", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10509,
		               m_vtoMsgBundle.getMessage("4503", false), nodeType, 2));
	menuVec.addElement(tmpMenu);

	// tmpMenu is reused only after the first submenu has been stored in the vector; this second
	// submenu holds commands 10510 to 10512.
	tmpMenu = new Menu(m_vtoMsgBundle.getMessage("3317", false));
	tmpMenu.add(new PopupMenuCommandItem(10510,
		               m_vtoMsgBundle.getMessage("3313", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10511,
		               m_vtoMsgBundle.getMessage("3314", false), nodeType, 2));
	tmpMenu.add(new PopupMenuCommandItem(10512,
		               m_vtoMsgBundle.getMessage("3315", false), nodeType, 2));
	menuVec.addElement(tmpMenu);

	// Without the tuning pack the vector holds 4 entries in fat-client mode and 5 otherwise; this
	// item adds one more.
	if (Palette.isPaletteInstalled("oracle_sysman_tuning_pack"))
	{
	    menuVec.addElement(new PopupMenuCommandItem(10518,
	                       m_vtoMsgBundle.getMessage("4480", false), nodeType, 
			       2));
	}


        // A new Vector is built and returned on every call.
        return menuVec;
    }

}
