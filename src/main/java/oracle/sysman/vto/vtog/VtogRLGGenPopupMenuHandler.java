/*
 * Right-click handler for the header of a redo log member grid. It selects the clicked row, shows
 * a popup menu to remove that member or, in one mode, to add one, and carries out the chosen
 * action. mousePressed attaches the menu to a top-level component and records the row in item.
 * actionPerformed detaches the menu, commits any pending cell edit, and removes the member from
 * the grid data source, the member list and the redo log group in turn. setObject must be called
 * before a removal, since the group is used then.
 */
package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtogRLGGenPopupMenuHandler extends NullInputHandler implements ActionListener
{
	private static MessageBundle m_msgBundle=new MessageBundle("Vtog");
	private static MessageBundle m_vtoMsgBundle=new MessageBundle("Vto");

	/**
	 * Uses mode false, so the extra add/remove branch for DBCA mode never runs.
	 */
	public VtogRLGGenPopupMenuHandler(VbogRedoLogMemberList members,
		VtxSingleRowSelection gridSelection,	VtogRedoLogGroupGenPage page)
	{
		this(members, gridSelection, page, false);
	}

	public VtogRLGGenPopupMenuHandler(VbogRedoLogMemberList members,
		VtxSingleRowSelection gridSelection,	VtogRedoLogGroupGenPage page, boolean b)
	{
		super();
		this.gridSelection = gridSelection;
		this.members = members;
		this.page = page;
		this.mode = b;
		menu = new PopupMenu();
		removeMenuItem = new MenuItem(m_msgBundle.getMessage("3065",false));
		addMenuItem = new MenuItem(m_msgBundle.getMessage("3049",false));
		// One listener on the whole menu receives clicks from both items; actionPerformed tells
		// them apart by action command.
		menu.addActionListener(this);
	}

	public void setObject(VbogRedoLogGroup obj)
	{
		this.obj = obj;
	}

	public void mousePressed(MouseEvent e, Header header, int i)
	{
		// A menu still attached from an earlier press is detached first, so repeated presses do
		// not leave copies behind.
		if(added)
		{
			menu.getParent().remove(menu);
			added = false;
		}
		// In AWT a right-button press sets the meta modifier, which covers platforms where
		// isPopupTrigger is false on press.
		if(e.isMetaDown() || e.isPopupTrigger())
		{
			if(!gridSelection.isRowSelected(i))
				gridSelection.setRowSelected(i, true);

			// Rows past the last member get default handling and no menu; with 3 members, row 3
			// falls through.
			if(i > members.size() - 1)
			{
				super.mousePressed(e, header, i);
				return;
			}
			menu.removeAll();
			// Climbs the parent chain and stops at the console window class or at the top; the
			// menu is attached there.
			Component component = header.getParent();
			while(component.getParent() != null && component.getParent() != component)
			{
				component = component.getParent();
				Class class1 = component.getClass();
    			if(class1.getName().equals("oracle.sysman.vt.console.app.Console"))
				{
					break;
				}
 			}

    		component.add(menu);

    		if(page.isDBCAMode() && mode)
    		{
    			if(i != members.size() - 1)
					menu.add(removeMenuItem);
				else
					menu.add(addMenuItem);
    		}

			// Every member row but the last gets the Remove entry; with 3 members, rows 0 and 1
			// get it and row 2 does not.
			if(i != members.size() - 1)
				menu.add(removeMenuItem);

			// The menu's y position is the canvas origin plus the clicked item's offset plus the
			// event's y, which places it at the click inside that header item.
			Point point = header.getCanvasOrigin();
			int j = header.getItemPosition(i);
			point.y += j;
			menu.show(header, e.getX(), point.y + e.getY());
			// Saved for actionPerformed, which removes this row index.
			item = (short)i;
			added = true;
			return;
		} else
		{
			super.mousePressed(e, header, i);
			return;
		}
	}

	/**
	 * Left empty so releases do nothing here.
	 */
	public void mouseReleased(MouseEvent mouseevent, Header header, int i)
	{
	}

	public void actionPerformed(ActionEvent e)
	{
    	menu.getParent().remove(menu);
		added = false;

		SpreadTable spreadTable = page.getTable();

		String Command = e.getActionCommand();

		// Commits an in-progress edit before any rows are removed.
		spreadTable.getGrid().commitCellEdit();
		//check action command to execute the appropriate action
		try
		{
			if(Command.equals(removeMenuItem.getActionCommand()))
			{
				int i = 0;
				((VtogRedoLogGroupGenDataSource)spreadTable.getGrid().getDataSource()).
					removeRows(item, 1);
				members.removeMember(item);
				obj.removeMember(item);
				page.popupMenuItemPerformed();
				return;
			}
			if(Command.equals(addMenuItem.getActionCommand()))
				page.addRedoLogGroupMember();
		} catch(VboInsufficientInitException expcomp)
		{
			VxxtTRACE.out(
"VtogRLGGenPopupMenuHandler.actionPerformed: VboInsufficientInitException: " +
				expcomp.necessaryInit, 0xf);
			// A zero count is only traced; a positive one is reported to the user with that
			// number.
			if(expcomp.necessaryInit > 0)
			{
				Object aobj[] = {
					new Integer(expcomp.necessaryInit)
				};
				showAlert(spreadTable, m_vtoMsgBundle.getMessage("2013",true,aobj), 0, 1);
			}
		}

		return;
	}

	/**
	 * Returns the alert's result, or 4 when no frame can be found for the component.
	 */
	public static int showAlert(Component component, String s, int i, int j)
	{
		BufferedFrame bufferedframe = VtxWindowsUtil.getFrame(component);
		if(bufferedframe != null)
		{
			AppAlert appalert =
				new AppAlert(bufferedframe, s, i, j);
			return appalert.runAlert();
		} else
		{
			return 4;
		}
	}

	private VbogRedoLogGroup obj;
	private VbogRedoLogMemberList members;
	private VtxSingleRowSelection gridSelection;
	private PopupMenu menu;
	private MenuItem removeMenuItem, addMenuItem;
	private boolean added;
	private VtogRedoLogGroupGenPage page;
	private short item;
	private boolean mode;
}
