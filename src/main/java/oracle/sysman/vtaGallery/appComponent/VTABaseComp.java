/*
 * Base panel for an application hosted in a WebApplication container. It builds menus and a
 * toolbar, registers them with a SystemCommandAdapter, and routes menu commands to overridable do*
 * hooks. init must run before the panel is used: it loads images, creates the adapter, builds the
 * menus and toolbar, adds popup listeners, registers this object as command listener and finally
 * calls buildGUI, which subclasses override. Labels and tooltips come from numbered message
 * bundles, and toolbar images come from an image bundle created in the constructor. When a
 * registered menu pops up, updatePopupMenu lets subclasses change it.
 */
package oracle.sysman.vtaGallery.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenuListener;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VTABaseComp extends EwtContainer
	 implements Displayable,
				CommandListener,
				ImageLoader,
				LWPopupMenuListener
{
	/**
	 * Holds the menus returned by generateMenus; init adds this object as popup listener to each
	 * of their submenus.
	 */
	protected LWMenu[]			myMenus;
	protected ToolBar			toolBar;
	protected SystemCommandAdapter		commandAdapter;
	protected WebApplication			myContainer;
	private ImageBundle m_imgBundle = null;

	/**
	 * Only stores the container and builds the image bundle; all work that needs the container's
	 * menus waits for init.
	 */
	public VTABaseComp(WebApplication appContainer)
	{
		m_imgBundle = new ImageBundle(this, "Vta");
		myContainer = appContainer;
	}

	public void init()
	{
		loadImages();
		// The adapter must exist before generateMenus runs, because generateMenus calls
		// checkStandardMenus on it.
		commandAdapter	= new SystemCommandAdapter(myContainer);
		myMenus = generateMenus();
		commandAdapter.addMenus(myMenus);
	
		// add popup listener to update menus when they pop up
		for (int i=0 ; i < myMenus.length ; i++)
		{
			if (myMenus[i].getSubMenu() != null)
			{
				myMenus[i].getSubMenu().addPopupMenuListener(this);
			}
		}

		// do the same for the standard menus
		LWMenu fileMenu = myContainer.getFileMenu();
		// The container's standard menus may be absent, so each one is checked before a listener
		// is added.
		if (fileMenu != null && fileMenu.getSubMenu() != null)
		{
			fileMenu.getSubMenu().addPopupMenuListener(this);
		}

		LWMenu helpMenu = myContainer.getHelpMenu();
		if (helpMenu != null && helpMenu.getSubMenu() != null)
		{
			helpMenu.getSubMenu().addPopupMenuListener(this);
		}

		toolBar = generateToolBar();
		commandAdapter.addToolBar(toolBar);
	
		commandAdapter.addCommandListener(this);
		// Runs last, so a subclass's buildGUI can rely on the command adapter, menus and toolbar
		// already being in place.
		buildGUI();
	}

	/**
	 * The default content is one centered label whose text is message 3028 from the VtaDB bundle;
	 * VTAMDComp replaces this layout.
	 */
	public void buildGUI()
	{
		setLayout(new BorderLayout());
	
		MessageBundle msgBundle = null;
		msgBundle = MessageBundle.getMessageBundle("VtaDB");
		String noContentsMessage = msgBundle.getMessage("3028", false);
		add(BorderLayout.CENTER, new LWLabel(noContentsMessage));
	}

	public Component getDisplay() {
		return this;
	}

	public boolean isExitAllowed() {
		return true;
	}

	public void destroy() {
	}

	/**
	 * Acts only on events whose command id is -1 and chooses a hook by the command string. Strings
	 * are compared by reference with ==, so a match needs the same String instance as the literal
	 * given to generateMenuItem. Other ids and unmatched strings do nothing.
	 */
	public void commandIssued(CommandEvent commandEvent) {
		if (commandEvent.getCommandId() == -1) {
			if (commandEvent.getCommand() == "REFRESH") { doRefresh(); }
			else if (commandEvent.getCommand() == "FILTER") { doFilter(); }
			else if (commandEvent.getCommand() == "ADVANCED") { doAdvanced(); }
			else if (commandEvent.getCommand() == "CREATE") { doCreate(); }
			else if (commandEvent.getCommand() == "CREATE_LIKE") { doCreateLike(); }
			else if (commandEvent.getCommand() == "REMOVE") { doRemove(); }
			else if (commandEvent.getCommand() == "RECORD") { doRecord(); }
			else if (commandEvent.getCommand() == "STOP") { doStop(); }
			else if (commandEvent.getCommand() == "PAUSE") { doPause(); }
			else if (commandEvent.getCommand() == "HELP") { doHelp(); }
			else if (commandEvent.getCommand() == "EXTRACT") { doExtract(); }
		}
	}

	/**
	 * Empty hooks for subclasses to override; only doHelp has a default action.
	 */
	protected void doAdvanced(){}
	protected void doCreate(){}
	protected void doCreateLike(){}
	protected void doFilter(){}
	protected void doPause(){}
	protected void doRecord(){}
	protected void doRefresh(){}
	protected void doRemove(){}
	protected void doStop(){}
	protected void doExtract(){}
	protected void doHelp()
	{
		myContainer.showHelpContents();
	}

	public WebApplication getContainer() {
		return myContainer;
	}

	public SystemCommandAdapter getCommandAdapter() {
		return commandAdapter;
	}

	/**
	 * Wraps popup in a menu labelled with message messageNo from the VtaDB bundle.
	 */
	private LWMenu generateMenu(String messageNo, LWPopupMenu popup)
	{
		LWMenu returnValue = null;
		MessageBundle msgBundle = null;
		msgBundle = MessageBundle.getMessageBundle("VtaDB");
		String label = msgBundle.getMessage(messageNo, false);
		returnValue = new LWMenu(label, popup);
		return returnValue;
	}

	/**
	 * menuItemName goes to MenuCommandItem as given, and its values match the strings that
	 * commandIssued dispatches on. item only selects the VtaDB label.
	 */
	private MenuCommandItem generateMenuItem(String menuItemName, String item)
	{
		MenuCommandItem returnValue = null;
		MessageBundle msgBundle = null;
		msgBundle = MessageBundle.getMessageBundle("VtaDB");
		String label = msgBundle.getMessage(item, false);
		returnValue = new MenuCommandItem(menuItemName, label);
		return returnValue;
	}

	/**
	 * Builds three menus of three items each, labelled by messages 3011 to 3013. It also inserts a
	 * HELP item and a separator at the top of the container's file menu. Both are inserted at
	 * index 0, so the HELP item, added second, ends up above the separator.
	 */
	protected LWMenu[] generateMenus()
	{
		LWMenu[] returnValue = new LWMenu[3];
		LWPopupMenu[] popup = new LWPopupMenu[3];
		popup[0] = new LWPopupMenu();
		popup[1] = new LWPopupMenu();
		popup[2] = new LWPopupMenu();
		returnValue[0] = generateMenu("3011", popup[0]);
		returnValue[1] = generateMenu("3012", popup[1]);
		returnValue[2] = generateMenu("3013", popup[2]);

		popup[0].add(generateMenuItem("REFRESH","3014"));
		popup[0].add(generateMenuItem("FILTER","3015"));
		popup[0].add(generateMenuItem("ADVANCED","3016"));
		popup[1].add(generateMenuItem("CREATE","3017"));
		popup[1].add(generateMenuItem("CREATE_LIKE","3018"));
		popup[1].add(generateMenuItem("REMOVE","3019"));
		popup[2].add(generateMenuItem("RECORD","3020"));
		popup[2].add(generateMenuItem("STOP","3021"));
		popup[2].add(generateMenuItem("PAUSE","3022"));

		LWPopupMenu popupMenu = myContainer.getFileMenu().getSubMenu();	 
		popupMenu.add(new LWMenuSeparator(),0);
		popupMenu.add(generateMenuItem("HELP","3025"),0);

		// Runs after the file menu has been changed and needs the adapter that init creates.
		commandAdapter.checkStandardMenus();
		return returnValue;
	}

	/**
	 * Makes a button for commandId using the image keyed by image in the Vta image bundle, with
	 * label as its help text.
	 */
	protected ToolBarItem generateTBItemTipText(
			int commandId, String image, String label)
	{
		ToolBarItem returnValue =
			new ToolBarCommandButton(
					commandId, 
					m_imgBundle.getImage(image));

		returnValue.setHelpText(label);
		return returnValue;
	}

	/**
	 * Reads the tip from the Vta message bundle; generateTBItemVtoTip below differs only in using
	 * the Vto bundle.
	 */
	protected ToolBarItem generateTBItemVtaTip(
			int commandId, String image, String tip)
	{
		MessageBundle msgBundle = null;
		msgBundle = MessageBundle.getMessageBundle("Vta");
		String tiptext = msgBundle.getMessage(tip, false);
		return generateTBItemTipText(commandId, image, tiptext);
	}

	protected ToolBarItem generateTBItemVtoTip(
			int commandId, String image, String tip)
	{
		MessageBundle msgBundle = null;
		msgBundle = MessageBundle.getMessageBundle("Vto");
		String tiptext = msgBundle.getMessage(tip, false);
		return generateTBItemTipText(commandId, image, tiptext);
	}

	/**
	 * Maps a command name to a toolbar item. The empty string gives a separator, and each listed
	 * name gives a button with its own image key and a tip from the Vta or Vto bundle. A name not
	 * listed gives null.
	 */
	protected ToolBarItem generateStandardTBItem(
			String command, int commandId)
	{
		ToolBarItem returnValue = null;

		if (command == "")
		{
			returnValue = new ToolBarSeparator();
		} else if (command == "CONNECT") {
			returnValue = generateTBItemVtaTip(commandId, "3000", "3015");
		} else if (command == "REFRESH") {
			returnValue = generateTBItemVtaTip(commandId, "3001", "3009");
		} else if (command == "FILTER") {
			returnValue = generateTBItemVtaTip(commandId, "3002", "3010");
		} else if (command == "ADVANCED") {
			returnValue = generateTBItemVtoTip(commandId, "3003", "3301");
		} else if (command == "SHOW_DEPENDENCIES") {
			returnValue = generateTBItemVtoTip(commandId, "3008", "3306");
		} else if (command == "CREATE") {
			returnValue = generateTBItemVtoTip(commandId, "3004", "3302");
		} else if (command == "CREATE_LIKE") {
			returnValue = generateTBItemVtoTip(commandId, "3005", "3303");
		} else if (command == "REMOVE") {
			returnValue = generateTBItemVtoTip(commandId, "3006", "3304");
		} else if (command == "HELP") {
			returnValue = generateTBItemVtaTip(commandId, "3007", "3001");
		}

		return returnValue;
	}

	/**
	 * commands and commandId are paired by index, so commandId needs at least as many entries as
	 * commands; items are added in array order.
	 */
	protected void addStandardTBItems(
			ToolBar toolBar, String[] commands, int[] commandId)
	{
		int i;
		for (i=0 ; i < commands.length ; i++)
		{
			ToolBarItem newItem =
				generateStandardTBItem(commands[i], commandId[i]);

			newItem.getID();
			toolBar.addItem(newItem);
		}
	}

	protected ToolBar generateToolBar()
	{
		ToolBar returnValue = new ToolBar();
		// List of tool icons, rather then have to add one by one,
		// put them all into an array and then process through and add them
		// all to toolbar.
		String[] allItems = {"CONNECT", "",
							 "REFRESH", "FILTER", "ADVANCED", "",
							 "SHOW_DEPENDENCIES", "",
							 "CREATE", "CREATE_LIKE", "REMOVE", "",
							 "HELP"};
		// Parallel to allItems: entry i is the command id for allItems[i], so REFRESH at index 2
		// gets 11000. Each separator slot holds -1.
		int[] commandId = {11010, -1,
							 11000, 11001, 10504, -1,
							 10505, -1,
							 901, 902, 911, -1,
							 11005};

		addStandardTBItems(returnValue, allItems, commandId);

		return returnValue;
	}

	public void loadImages()
	{
	}

	/**
	 * Image loading is delegated to the hosting container.
	 */
	public Image getImage(URL imageURL)
	{
		return myContainer.getImage(imageURL);
	}

	
	// Methods for handy dandy menu popups, see LWPopupMenuListener javadoc
	public void menuPoppingUp(LWPopupMenuEvent popupMenuEvent) { 
		// Traces the event, then passes the popup that fired it to updatePopupMenu while it is
		// popping up. This happens for each menu that init registered.
		VxxtTRACE.out("menuPoppingUp");
		updatePopupMenu((LWPopupMenu)popupMenuEvent.getSource());
	}

	public void menuPoppedUp(LWPopupMenuEvent popupMenuEvent) { 
		VxxtTRACE.out("menuPoppedUp");
		LWPopupMenu evtSrc = (LWPopupMenu)popupMenuEvent.getSource();
	}
						
	public void menuPoppedDown(LWPopupMenuEvent popupMenuEvent) {
	}

	// updated popup menu, can be used by apps which wants to do actions while popup is displayed.				
	// allows for custom update of menu, dynamic adding menus or anything per app.
	protected void updatePopupMenu(LWPopupMenu menu) { 
		// app can overide this method if it needs to. base does nothing.
	}
	
}
