/*
 * Builds and refreshes right-click and object context menus for database administration objects,
 * keyed by a type index that VxxTypeConstants derives from the object type name.
 * getRMMenuCommandItems assembles the item list for one type. The two updateMenu overloads later
 * walk an existing popup and set each item's visibility, enabled flag and check state from a
 * VdbIDLSession passed as the context. During an update, helpers fill per-instance caches for the
 * privilege code, database state, version check and archive log flags lazily from the session, so
 * later items in the same pass can reuse a value. Each updateMenu clears these caches when it
 * finishes, so the next pass reads fresh values from the session.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Component;
import java.awt.Menu;
import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.CheckBoxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiMenuFactory extends VttMenuFactory
{
	/**
	 * Message bundles are looked up by numeric string keys; the "Vto" bundle supplies only the
	 * label of command 911, and every other label comes from "Vtti".
	 */
	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	private static MessageBundle m_vttiMsgBundle = new MessageBundle("Vtti");

	/**
	 * Cached privilege code from the session; -1 means not yet fetched, and both updateMenu
	 * overloads set it back to -1 when they finish.
	 */
	private int		m_userHasRequiredCredentials = -1;
	/**
	 * Cached database state code, -1 while unknown; 0, 1 and 2 are the values
	 * processExceptionToSetDBState assigns for the three error numbers below, and the menu rules
	 * also test for 3.
	 */
	private int		m_dbState			= -1;

	/**
	 * Error numbers compared against a long in processExceptionToSetDBState: 1034 gives state 0,
	 * 1507 gives state 1 and 1219 gives state 2.
	 */
	public static final int NOT_AVAILABLE = 1034;
	public static final int NOT_MOUNTED   = 1507;
	public static final int NOT_OPEN	 = 1219;

	/**
	 * Archive log flags filled by initializeArchiveLogInfo; unlike the caches they are not cleared
	 * at the end of an update, only by the LWPopupMenu update when there is no selection or no
	 * session, or when the info is read again.
	 */
	private boolean	m_bArchiveLogMode			= false;
	private boolean	m_bAutomaticArchival			= false;
	private boolean	m_bEnableArchiveLogModeMenu	= false;
	
	/**
	 * Version cache for isNotO8DatabaseOrHigher: -1 unknown, 0 for versions below 8.0, 1
	 * otherwise; m_bArchiveInfoInitialized makes initializeArchiveLogInfo run once per update
	 * pass.
	 */
	private int		m_O8OrHigher				= -1;
	private boolean m_bArchiveInfoInitialized	= false;
	
	/**
	 * Returns the right menu element items for the object.
	 */
	public Vector getRMMenuCommandItems(String strObjectTypeName,
		String strObjectIdentifier, Object context)
	{
		// get the VdbIDLSession object from conext
		VdbIDLSession session = null;
		
		// The context is used only when it is a VdbIDLSession; otherwise the session stays null
		// and type 21 simply omits its version-gated item.
		if (context instanceof VdbIDLSession)
		{
			session = (VdbIDLSession) context;
		}
		
		// declare the element list
		Vector elementList;
		elementList = new java.util.Vector();

		// if there is no object type then directly return the empty elementList
		if(strObjectTypeName == null)
		{
			// A null type name yields an empty vector rather than null, so callers can iterate the
			// result directly.
			return elementList;
		}

		// set isContainer `true' if the object is in type of container
		boolean isContainer = strObjectIdentifier == null || strObjectIdentifier.equals("");

		// based on the object type to assign the proper menu command items
		int typeIdx = VxxTypeConstants.typeNameToIndex(strObjectTypeName);
		
		// typeNameToIndex returns -1 for unrecognised names, which only traces and returns the
		// empty list; the container test above uses equals without trim, so an identifier of
		// spaces counts as an object here, while updateMenu treats it as blank.
		if (typeIdx != -1)
		{
			switch(typeIdx)
			{
			// Objects get quick edit, the common items, a separator, a two-command submenu and
			// then one optional item, in that order; containers get only the common items through
			// the five-argument overload.
			case 21:
				if(!isContainer)
				{
					elementList.addElement(getRMCI_SYS_QUICK_EDIT(strObjectTypeName) );
					addCommonObjectMenus(elementList,LIST_REPORT, isContainer, strObjectTypeName);
					elementList.addElement(VtxSeperator.getSeperator() );
					// Submenu holding commands 12500 and 12501; _updateSessionMenu later enables
					// or disables 12501 inside it according to the database version.
					Menu debugMenu = new Menu(m_vttiMsgBundle.getMessage("3001", false));
					debugMenu.add(new PopupMenuCommandItem (12500,
													m_vttiMsgBundle.getMessage("3002", false),
													strObjectTypeName, 2));
					debugMenu.add(new PopupMenuCommandItem (12501,
													m_vttiMsgBundle.getMessage("3003", false),
													strObjectTypeName, 2));
					elementList.addElement(debugMenu);
					// iRet starts at -1 so that a missing session and a failed version query both
					// leave out item 12519; it is added only when the comparison with 8.1.5
					// returns 0 or more.
					int iRet = -1; 					
					try 
					{
						if (session != null)
						{
							iRet = session.compareDatabaseProductVersionTo("8.1.5");
						}
					} 
					catch(VdbLostConnectionException vdbLCE) 
					{ 
						// Connection and SQL failures are only traced; the menu is still returned,
						// just without the version-gated item.
						VxxtTRACE.out("VttiMenuFactory.getRMMenuCommandItems: "+vdbLCE.reason);
					} 
					catch(VdbSQLException vdbSqlException) 
					{
						VxxtTRACE.out("VttiMenuFactory.getRMMenuCommandItems: "+vdbSqlException.reason);
					}				
					if(iRet >= 0)	
					{
						elementList.addElement(new PopupMenuCommandItem (12519,
															m_vttiMsgBundle.getMessage("3042", false),
															strObjectTypeName, 2));
					}						
				} 				
				else 
				{
					addCommonObjectMenus(elementList,LIST_REPORT, isContainer, strObjectTypeName, true);
				}
				break;

			case 22:
				// Common items come first for both objects and containers; objects also get a
				// separator and commands 12502 and 12503, which onUpdateTransactionMenus later
				// shows only for type index 22.
				addCommonObjectMenus(elementList,LIST_REPORT, isContainer, strObjectTypeName, true);
				
				if(!isContainer)
				{
					elementList.addElement(VtxSeperator.getSeperator() );
					elementList.addElement(new PopupMenuCommandItem (12502,
														m_vttiMsgBundle.getMessage("3004", false),
														strObjectTypeName, 2));
					elementList.addElement(new PopupMenuCommandItem (12503,
														m_vttiMsgBundle.getMessage("3005", false),
														strObjectTypeName, 2));
				}

				break;

			case 23:
 			{
				// Same items whether or not an identifier is given; the update passes decide later
				// which of them can be used.
				elementList.addElement( getRMCI_SYS_QUICK_EDIT(strObjectTypeName) );
				elementList.addElement(VtxSeperator.getSeperator() );
				
				// Check box 12513 comes before the submenu of commands 12514 to 12516; during
				// updates its check mark follows the cached automatic archival flag.
				CheckBoxMenuCommandItem cmdArchiving = new CheckBoxMenuCommandItem(12513, m_vttiMsgBundle.getMessage("3019", false),
												   strObjectTypeName, 2);
				elementList.addElement(cmdArchiving);
							
				Menu archiverModeMenu = new Menu(m_vttiMsgBundle.getMessage("3020", false));
				PopupMenuCommandItem cmdArchiveLogModeOff = new PopupMenuCommandItem(12514,
														 m_vttiMsgBundle.getMessage("3021", false),
														 strObjectTypeName, 2);
				archiverModeMenu.add(cmdArchiveLogModeOff);
				PopupMenuCommandItem cmdArchiveLogModeStart = new PopupMenuCommandItem(12515,
														   m_vttiMsgBundle.getMessage("3022", false),
														   strObjectTypeName, 2);
				archiverModeMenu.add(cmdArchiveLogModeStart);
				PopupMenuCommandItem cmdArchiveLogModeStop = new PopupMenuCommandItem(12516,
														  m_vttiMsgBundle.getMessage("3023", false),
														  strObjectTypeName, 2);
				archiverModeMenu.add(cmdArchiveLogModeStop);
				elementList.addElement(archiverModeMenu);
				
				// Check box 12504, whose check mark the update passes set from
				// getRestrictedAccess.
				CheckBoxMenuCommandItem cmdSessionRestrict = new CheckBoxMenuCommandItem(12504, m_vttiMsgBundle.getMessage("3011", false),
												   strObjectTypeName, 2);
				elementList.addElement(cmdSessionRestrict);
				
				// Command 12517 is enabled later only in states 2 and 3 by onUpdateInitParamMenus,
				// or in any state but 0 by _updateDatabaseMenu.
				PopupMenuCommandItem cmdViewInitParams = new PopupMenuCommandItem(12517,
													  m_vttiMsgBundle.getMessage("3035", false),
													  strObjectTypeName, 2);
				elementList.addElement(cmdViewInitParams);
				
				break;
 			}

			// Objects get quick edit, the common items and then commands 911 and 12507;
			// onUpdateStoConfigMenus later shows the last two only for type index 24.
			case 24:
				if(!isContainer)
				{
					elementList.addElement(getRMCI_SYS_QUICK_EDIT(strObjectTypeName));
					addCommonObjectMenus(elementList,LIST_REPORT, isContainer, strObjectTypeName);
					elementList.addElement(VtxSeperator.getSeperator() );

					elementList.addElement(new PopupMenuCommandItem (911,
															m_vtoMsgBundle.getMessage("3304", false),
															strObjectTypeName, 2));

					elementList.addElement( new PopupMenuCommandItem(12507,m_vttiMsgBundle.getMessage("3013", false),
													   strObjectTypeName, 2) 
									);
				}
				else
				{
					addCommonObjectMenus(elementList,LIST_REPORT, isContainer, strObjectTypeName, true);
				}
				break;

			// Only quick edit and a trailing separator, with no container distinction.
			case 34:
				elementList.addElement( getRMCI_SYS_QUICK_EDIT(strObjectTypeName) );
				elementList.addElement(VtxSeperator.getSeperator() );
				break;

			// Create is offered to containers and objects alike; create-like, quick edit and
			// remove need a concrete object, and the two flags are ORed into one mask so the
			// common items also include the DDL view.
			case 75:
				elementList.addElement(getRMCI_SYS_CREATE(strObjectTypeName));
				if (!isContainer)
				{
					elementList.addElement(getRMCI_SYS_CREATE_LIKE(strObjectTypeName));
					elementList.addElement(getRMCI_SYS_QUICK_EDIT(strObjectTypeName));
					elementList.addElement(getRMCI_SYS_REMOVE(strObjectTypeName));
				}
				addCommonObjectMenus(elementList,LIST_REPORT | SHOW_OBJECT_DDL, isContainer, strObjectTypeName);
				break;

			// Same layout as type 75, with the wizard-create item placed right after create.
			case 76:
				elementList.addElement(getRMCI_SYS_CREATE(strObjectTypeName));
				elementList.addElement(getRMCI_CREATE_WITH_WIZARD(strObjectTypeName));
				if (!isContainer)
				{
					elementList.addElement(getRMCI_SYS_CREATE_LIKE(strObjectTypeName));
					elementList.addElement(getRMCI_SYS_QUICK_EDIT(strObjectTypeName));
					elementList.addElement(getRMCI_SYS_REMOVE(strObjectTypeName));
				}
				addCommonObjectMenus(elementList,LIST_REPORT | SHOW_OBJECT_DDL, isContainer, strObjectTypeName);
				break;

			case 103:
				elementList.addElement(getRMCI_SYS_QUICK_EDIT(strObjectTypeName));
				break;
			// Known type indexes without a case here are traced at level 2, and the empty list is
			// returned.
			default:
				VxxtTRACE.out("unknown object type in VttiMenuFactory: " + strObjectTypeName, 2);
				break;
			}
		}
		else
		{
			VxxtTRACE.out("unknown type in VttiMenuFactory: " + strObjectTypeName, 2);
		}

		return elementList;
	}

	/**
	 * Returns the menu element items for the object.
	 */
	public Vector getMenuCommandItems(String strObjectTypeName,
		String strObjectIdentifier, Object context)
	{
		// get the VdbIDLSession object from conext
		VdbIDLSession session = null;
		
		if (context instanceof VdbIDLSession)
		{
			session = (VdbIDLSession) context;
		}

		// Returns null for every input; the session taken from the context above does not affect
		// the result.
		return null;
	}

	/**
	 * update the RMCME object against the target meta data
	 *
	 */
	public void updateMenu(String strObjectTypeName,
		String strObjectIdentifier,
		Object context,
		LWPopupMenu rmcme)
	{
		// get the VdbIDLSession object from conext
		VdbIDLSession session = null;
		
		if (context instanceof VdbIDLSession)
		{
			session = (VdbIDLSession) context;
		}

		// set isContainer `true' if the object is in type of container
		boolean isContainer = (strObjectIdentifier == null || strObjectIdentifier.trim().equals(""));
		// isContainer ends up true only when both the identifier and the type name are null or
		// blank after trimming; for example, an empty identifier with a type name set gives false,
		// so items go on to the per-type helpers, which apply their own identifier test.
		isContainer = isContainer && ((strObjectTypeName == null || strObjectTypeName.trim().equals("")));

		// based on the object type to update the menu items
		int typeIdx = VxxTypeConstants.typeNameToIndex(strObjectTypeName);

		// The item count is read once before the loop; each component is then fetched by index
		// from the same content container.
		final int menuItemCount = rmcme.getContent().getComponentCount();

        // reset the archiveLog info if nothing is selected or there is no session
        if (isContainer || ( session == null ) ) {
    		// re-initialize db state
    		m_bArchiveLogMode 		 = false;
    		m_bAutomaticArchival	 = false;
    		m_bEnableArchiveLogModeMenu = false;
        }
		
		// When there is no selection or no session, the archive flags were just cleared so values
		// from an earlier target cannot carry over; otherwise they keep their last values until
		// initializeArchiveLogInfo reads them again in this pass.
		for (int i = 0; i < menuItemCount; i++)
		{
			Component menuItem = rmcme.getContent().getComponent(i);
			if (menuItem instanceof MenuCommandItem)
			{
				MenuCommandItem mci = (MenuCommandItem) menuItem;
				// by default, set menu item as being enabled
				menuItem.setEnabled(true);

				// Each MenuCommandItem is enabled first, and then each command id group either
				// hides it for containers or hands it to a helper; ids with no case stay enabled
				// and keep their visibility.
				int cmdId = mci.getCommandId();
				switch (cmdId)
				{
				// Session items 12500, 12501 and 12519 go to onUpdateSessionMenus, which shows
				// them only for type index 21.
				case 12519:
				case 12500:
				case 12501:
					if (isContainer)
					{
						mci.setVisible(false);
					} 
					else
					{
						onUpdateSessionMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}
					break;
				case 12502:				
				case 12503:	
					if (isContainer)
					{
						mci.setVisible(false);
					}
					else
					{
						onUpdateTransactionMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}
					break;

				case 12504:
				case 12505:
					if (isContainer)
					{
						mci.setVisible(false);
					}
					else
					{
						onUpdateCommonMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}
					break;

				// Database state commands go to onUpdateDatabaseMenus, which enables them from the
				// cached state and, for 12514 to 12516, from the archive log flags too.
				case 12508:
				case 12509:
				case 12510:
				case 12511:
				case 12514:
				case 12515:
				case 12516:

					if (isContainer)
					{
						mci.setVisible(false);
						break;
					}
					else
					{
						onUpdateDatabaseMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}

					break;

				case 12517:
					if (isContainer)
					{
						mci.setVisible(false);
					}
					else
					{
						onUpdateInitParamMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}
					break;

				case 12518:
					if (isContainer)
					{
						mci.setVisible(false);
					}
					else
					{
						onUpdateResourceGroupMenus(typeIdx, strObjectIdentifier, session, mci, mci.getCommandId());
					}
					break;

	            // Unlike the other groups, this command is only disabled for containers, not
	            // hidden; for objects onUpdateExtract decides.
	            case 11050:
					if (isContainer)
					{
						mci.setEnabled(false);
					} 
					else
					{
						onUpdateExtract(typeIdx, strObjectIdentifier,session, mci);
					}
					break;
	            // Enabled only for type index 25 with a selection; whether a session exists is not
	            // checked.
	            case 11010:
	            	if (typeIdx != 25 || isContainer)
	            	{
			            menuItem.setEnabled(false);
	            	}
	            	break;

	            // Same as 11010, but it also needs a session.
	            case 11011:
	            	if (typeIdx != 25 || isContainer || session == null)
	            	{
			            menuItem.setEnabled(false);
	            	}
	            	break;

	            case 11012:
	            	if (isContainer)
	            	{
			            menuItem.setEnabled(false);
	            	}
	            	break;
	            	
	            // Needs a selection and a session, for any type.
	            case 10506:
	            	if (isContainer || session == null)
	            	{
			            menuItem.setEnabled(false);
	            	}
	            	break;
	            	
	    		// Routed to onUpdateStoConfigMenus, which shows these only for type index 24.
	    		case 911:
	    		case 12507:

					if (isContainer)
					{
						mci.setVisible(false);
					} 
					else
					{
						onUpdateStoConfigMenus(typeIdx, strObjectIdentifier, session, mci,mci.getCommandId());
					}
	    			break;
				}
			} 
			else if (menuItem instanceof CheckboxMenuCommandItem)
			{
				// Check box items follow the same pattern: enabled by default, then narrowed per
				// command id.
				CheckboxMenuCommandItem cmci = (CheckboxMenuCommandItem) menuItem;
				// by default, set menu item as being enabled
				menuItem.setEnabled(true);

				switch (cmci.getCommandId())
				{
					case 12512:

						if (isContainer)
						{
							menuItem.setEnabled(false);
							break;
						}

                        // The state must be read before the archive info, because
                        // initializeArchiveLogInfo queries only when the cached state is 2 or 3;
                        // with the state still -1 it would clear every flag and mark itself
                        // initialized for the rest of the pass.
                        initializeDatabaseInfo( session );
						initializeArchiveLogInfo( session );
						onUpdateArchiveLog(typeIdx, strObjectIdentifier, session, cmci);
						break;

					case 12513:
						if (isContainer)
						{
							menuItem.setEnabled(false);
							break;
						}

						// Without privilege code 1 the box is disabled before any query, so
						// archive info is fetched only for privileged users.
						if ( userHasRequiredCredentials( session ) != 1 ) { 
							menuItem.setEnabled(false);
							break;
						}
							
						initializeDatabaseInfo( session );
						initializeArchiveLogInfo( session );
						onUpdateAutomaticArchival(typeIdx, strObjectIdentifier, session, cmci);
						break;

					case 12504:
						if (isContainer)
						{
							menuItem.setEnabled(false);
							break;
						}
						
						// Same privilege gate as 12513, after which onUpdateSessionRestrict sets
						// the restricted-session check mark.
						if ( userHasRequiredCredentials( session ) != 1 ) { 
							menuItem.setEnabled(false);
							break;
						}
						
						onUpdateSessionRestrict(typeIdx, strObjectIdentifier, session, cmci);
						break;

					case 10504:
						// No container or session check is made before handing this item to
						// onUpdateAdvance.
						onUpdateAdvance(typeIdx, strObjectIdentifier, session, cmci);
						break;
				}
			} 
			else if (menuItem instanceof LWMenu)
			{
				// Submenus are updated recursively with the same arguments; the nested call clears
				// the shared caches when it returns, so items after the submenu fetch privilege,
				// state and version again.
				updateMenu(strObjectTypeName, strObjectIdentifier,
											   context, (((LWMenu) menuItem).getSubMenu()));
				// check to see if no sub-menu item is enabled - if it is then
				// make the specific sub-menu item disabled.
				int cnt = 0;
				// The scan stops early once both a visible and an enabled command item have been
				// seen, and non-command entries such as separators are ignored; for example, a
				// hidden first command followed by a visible, enabled second one ends the scan
				// after two items with both flags false.
				boolean noSubMenuItemVisible = true;
				boolean noSubMenuItemEnabled = true;
				int subItemCnt = ((LWMenu) menuItem).getSubMenu().getContent()
					.getComponentCount();
				while (true)
				{
					if (noSubMenuItemVisible == false && noSubMenuItemEnabled == false)
						break;
					if (cnt >= subItemCnt)
						break;

					Component subMenuItem = ((LWMenu) menuItem).getSubMenu().
						getContent().getComponent(cnt);
					if (subMenuItem instanceof MenuCommandItem && subMenuItem.isVisible())
					{
						noSubMenuItemVisible = false;
					}
					if (subMenuItem instanceof MenuCommandItem && subMenuItem.isEnabled())
					{
						noSubMenuItemEnabled = false;
					}
					cnt++;
				}

				// The submenu is enabled only when some command inside is enabled, and shown only
				// when some command inside is visible; a submenu holding no command items is
				// therefore disabled and hidden.
				if (noSubMenuItemEnabled == false)
				{
					menuItem.setEnabled(true);
				} else
				{
					menuItem.setEnabled(false);
				}

				if (noSubMenuItemVisible == false)
				{
					menuItem.setVisible(true);
				} else
				{
					menuItem.setVisible(false);
				}
				
			}

		}

		// set to our default shared data value ...
		m_userHasRequiredCredentials = -1;
	    // Clearing these makes the next update query the session again; the archive flags are
	    // kept, and only the marker that allows them to be read again is cleared.
	    m_bArchiveInfoInitialized = false;
		m_dbState 	= -1;
		m_O8OrHigher	= -1;
		
	}

	/**
	 * update the Object Menu object against the target meta data
	 *
	 */
	public void updateMenu( String typeName, String objectName,
		Object context, PopupCommandMenu contextMenu )
	{
		// get the VdbIDLSession object from conext
		VdbIDLSession session = null;
		
		if (context instanceof VdbIDLSession)
		{
			session = (VdbIDLSession) context;
		}

		// based on the object type to update the menu items
		int typeIdx = VxxTypeConstants.typeNameToIndex(typeName);

		// Only type indexes 21, 23 and 34 have item rules; other types, including unknown names,
		// go straight to the extract menu update.
		if(typeIdx != -1) {
			// update proper menu items
			switch(typeIdx)
			{
			case 21:
				_updateSessionMenu(objectName, session, contextMenu);
				break;
			case 23:
			case 34:
				_updateDatabaseMenu(objectName, session, contextMenu);
				break;
			default:
				break;
			}
		}

		// Runs for every type and receives the original context rather than the extracted session.
		updateExtractMenu(typeName, objectName, context, contextMenu);

		// re-initialize with some invalid value to false-exception
		m_userHasRequiredCredentials = -1;
	    // Same cache reset as the other overload, so each pass starts with unknown privilege,
	    // state and version.
	    m_bArchiveInfoInitialized = false;
		m_dbState  = -1;
		m_O8OrHigher = -1;
	}

	/**
	 * Sets enabled and check states for the database commands in an AWT popup from the database
	 * state and the privilege code; a null session returns before any change.
	 */
	private void _updateDatabaseMenu(String strObjectIdentifier,
		VdbIDLSession session, PopupCommandMenu contextMenu)
	{
		if ( session == null ) {
			return;
		}

		// get the database status
		m_dbState = getDatabaseState(session);
		
		// The state was just read from the session whatever the cache held, so the
		// initializeDatabaseInfo calls below find it set and do not query again.
		int menuItemNumber = contextMenu.getItemCount ();
		for (int i = 0; i< menuItemNumber; i++) {
			Object menuItem = contextMenu.getItemAt (i);
			if(menuItem instanceof PopupMenuCommandItem) {
				PopupMenuCommandItem pmcItem = (PopupMenuCommandItem)menuItem;
				switch(pmcItem.getCommandId()) {
					case 12508:
                        // Privilege code 1 enables this item unless the state is 3; code 2 enables
                        // it in every state; any other code disables it. The cached code means the
                        // repeated calls cost one session query per pass.
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if (m_dbState != 3) {
								pmcItem.setEnabled(true);
							} 
							else {
								pmcItem.setEnabled(false);
							}
						}
                        else {
			                if ( userHasRequiredCredentials( session ) == 2 ) {
    			                pmcItem.setEnabled(true);
				            }
    		                else {
	    		                pmcItem.setEnabled(false);
		    	            }
			            }
						break;
					// Same rule as 12508, except that state 0 is the one that disables it.
					case 12509:
                         if ( userHasRequiredCredentials( session ) == 1 ) {
							if (m_dbState != 0) {
								pmcItem.setEnabled(true);
							}
							else {
								pmcItem.setEnabled(false);
							}
						}
						else {
						    if ( userHasRequiredCredentials( session ) == 2 ) {
							   pmcItem.setEnabled(true);
						    }
						    else {
							   pmcItem.setEnabled(false);
						    }
						}
						break;
					// Needs privilege code 1 and state 1 exactly.
					case 12510:
					 	// only if user has sysdba role
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if (m_dbState == 1) {
								pmcItem.setEnabled(true);
							}
							else {
								pmcItem.setEnabled(false);
							}
						}
						else {
							pmcItem.setEnabled(false);
						}
						break;
					// Needs privilege code 1 and state 2 exactly.
					case 12511:
					 	// only if user has sysdba role
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if ( m_dbState == 2 ) {
								pmcItem.setEnabled(true);
							}
							else {
								pmcItem.setEnabled(false);
							}
						}
						else {
							pmcItem.setEnabled(false);
						}
						break;
					// Needs privilege code 1 and any state except 0.
					case 12512:
					 	// only if user has sysdba role
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if ( m_dbState !=0 ) {
								pmcItem.setEnabled(true);
							}
							else {
								pmcItem.setEnabled(false);
							}
						}
						else {
							pmcItem.setEnabled(false);
						}
						break;

					// These need privilege code 1, state 3 and the archive log flag; that flag is
					// not read from the session here, so it holds whatever the last archive read
					// or reset left in it.
					case 12514:
                    case 12515:
                    case 12516:
                    	
                    	// Enable only if dbState is OPEN and the database is in ARCHIVELOG MODE
                    	
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if ( m_dbState == 3 && m_bArchiveLogMode ) {
								pmcItem.setEnabled(true);
							}
							else {
								pmcItem.setEnabled(false);
							}
						}
						else {
							pmcItem.setEnabled(false);
						}
						
                    	break;

					// No privilege check: only state 0 disables this item.
					case 12517:
						// Enable only if dbState is not NOMOUNT
						if (m_dbState !=0) {
							pmcItem.setEnabled(true);
						}
						else {
							pmcItem.setEnabled(false);
						}
						break;
				}
			}
			else if(menuItem instanceof Menu) {	// it must be the sub-menu item ...
				// Submenu entries 12514 to 12516 get the same archive rule as the top-level ones.
				Menu menuSubItem = (Menu) menuItem;
				int subItemNumber = menuSubItem.getItemCount();
				for (int j = 0; j< subItemNumber; j++) {
					MenuItem subMenuItem = menuSubItem.getItem(j);
					if(subMenuItem instanceof PopupMenuCommandItem) {
						PopupMenuCommandItem pmcItem = (PopupMenuCommandItem)subMenuItem;
						switch(pmcItem.getCommandId()) {
                            case 12514: // Fall through
                            case 12515: // Fall through
	                        case 12516: 
	                        	
	                        	// Enable only if dbState is OPEN and the database is in ARCHIVELOG MODE
	                        	
	                            if ( userHasRequiredCredentials( session ) == 1 ) {
									if ( m_dbState == 3 && m_bArchiveLogMode ) {
										pmcItem.setEnabled(true);
									}
									else {
										pmcItem.setEnabled(false);
									}
								}
								else {
									pmcItem.setEnabled(false);
								}
								
	                    	break;
						}
					}
				}
			}
			
			// check the CheckboxItem
			if(menuItem instanceof CheckBoxMenuCommandItem) {
				CheckBoxMenuCommandItem pmcItem = (CheckBoxMenuCommandItem)menuItem;
				switch(pmcItem.getCommandId()) {
					// Enabled for privilege code 1 in any state but 0; the check mark comes from
					// getRestrictedAccess unless the state is 0, where it is cleared without a
					// query.
					case 12504:
						initializeDatabaseInfo( session );
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							if (m_dbState != 0) {
					                pmcItem.setEnabled(true);
							}
							else {
									pmcItem.setEnabled(false);
							}
						}
						else { 
									pmcItem.setEnabled(false);
						}
						
						if (m_dbState != 0) // not Nomount
						{
							pmcItem.setState(getRestrictedAccess(session));
						} 
						else {
							pmcItem.setState(false);
						}
						break;
					
					// For privilege code 1 the state and archive info are read and the box mirrors
					// the automatic archival flag; for any other code it is only disabled, and its
					// check mark is left as it was.
					case 12513:
						// If you have sysdba previlages then only CheckBox is functional
                        if ( userHasRequiredCredentials( session ) == 1 ) {
							initializeDatabaseInfo( session );
							initializeArchiveLogInfo( session );
							onUpdateAutomaticArchival( pmcItem );
						}
						else {
							pmcItem.setEnabled(false);
						}
						break;
				}
			}							
		}
	}

	/**
	 * Returns for a null session; only submenu command 12501 is handled, and it is disabled when
	 * isNotO8DatabaseOrHigher reports true, which includes a failed version query.
	 */
	private void _updateSessionMenu(String strObjectIdentifier,
		VdbIDLSession session, PopupCommandMenu contextMenu)
	{
		if ( session == null ) {
			return;
		}

		int menuItemNumber = contextMenu.getItemCount ();
		for (int i = 0; i< menuItemNumber; i++) {
			Object menuItem = contextMenu.getItemAt (i);
			if(menuItem instanceof PopupMenuCommandItem) {
				PopupMenuCommandItem pmcItem = (PopupMenuCommandItem)menuItem;
				// The switch has no cases, so top-level command items are left unchanged.
				switch(pmcItem.getCommandId()) {	
				}
			}
			else if(menuItem instanceof Menu) {	// it must be the sub-menu item ...
				Menu menuSubItem = (Menu) menuItem;
				int subItemNumber = menuSubItem.getItemCount();
				for (int j = 0; j< subItemNumber; j++) {
					MenuItem subMenuItem = menuSubItem.getItem(j);
					if(subMenuItem instanceof PopupMenuCommandItem) {
						PopupMenuCommandItem pmcItem = (PopupMenuCommandItem)subMenuItem;
						switch(pmcItem.getCommandId()) {
						case 12501:
							if(isNotO8DatabaseOrHigher(session)) {
								pmcItem.setEnabled(false);
							}
							else  {
								pmcItem.setEnabled(true);
							}
							break;
						}
					}
				}
			}
		}
	}

    /**
     * userHasRequiredCredentials
     * this will check to see if the user has the required credentials
     * to administer the database. The result is cached until the shared
     * data is reset at the end of a menu update.
     * 
     *  Return codes
     *  1 = SYSDBA
     *  2 = No role or Connects
     *  0 = All other cases
     * 
     */ 
 

	int userHasRequiredCredentials( VdbIDLSession vdbSession )
	{
		
		// The first call in a pass asks the session and caches the code, and later calls in the
		// same pass return it without a query; the session is dereferenced only while the cache
		// holds -1.
		if (m_userHasRequiredCredentials == -1) {
			m_userHasRequiredCredentials = vdbSession.userHasSYSDBAPrivilege();
		}
		
		return m_userHasRequiredCredentials;
		
				
	}

	/**
	 * Always queries the session and overwrites the cache, unlike initializeDatabaseInfo.
	 */
	private int getDatabaseState(VdbIDLSession vdbSession)
	{
		m_dbState = vdbSession.getDatabaseState();
		return m_dbState;
	}	

	void initializeDatabaseInfo(VdbIDLSession vdbSession)
	{
		// Queries only while the state is unknown, so per-item calls cost nothing after the first
		// read.
		if (m_dbState == -1) {
			m_dbState = getDatabaseState(vdbSession);
		}
	}

	/**
	 * Maps an ORA error number to the corresponding database state.
	 */
	 
	
	void processExceptionToSetDBState(long errno)
	{

		// The three checks are independent; an error number matching none leaves the state
		// unchanged, while 1507, for example, sets state 1.
		if (errno == NOT_AVAILABLE) {
	   	   m_dbState = 0;
		}
		
		if (errno == NOT_MOUNTED) {
	   	   m_dbState = 1;
		}
		
		if (errno == NOT_OPEN) {
	   	   m_dbState = 2;
		}
		
		
	}

    /**
     * Initialize Archive Log info after selecting a target.
     * The information is read only once until the shared data is reset.
     */

    void initializeArchiveLogInfo( VdbIDLSession fSession ) {
	    // Runs once per pass, because m_bArchiveInfoInitialized is set at the end on every path,
	    // including failures and states outside 2 and 3.
	    if ( m_bArchiveInfoInitialized   ) {
    		return;
    	}
    	// Forces the version to be read again from this session during this call.
    	m_O8OrHigher = -1;
    	// Archive data is read only in states 2 and 3; any other value, including -1 when
    	// initializeDatabaseInfo was not called first, clears all three flags.
    	if (m_dbState == 2 || m_dbState == 3) {
    		try {		
    			// When the version is below 8.0 or cannot be read, the details come from
    			// getArchiveDetails and require privilege code 1; without that code the flags are
    			// cleared.
    			if (isNotO8DatabaseOrHigher(fSession)) {
    				// get the archive details from the session
    				if ( userHasRequiredCredentials( fSession ) == 1 ) {
    					
    					String[] archiveDetails = fSession.getArchiveDetails();
    				
		    			// Exact, case-sensitive comparison with "true"; any other text, such as
		    			// "TRUE", counts as false.
		    			if ( archiveDetails[0].equals("true") ) {
    						m_bArchiveLogMode = true;
    					}
    					else {
	    					m_bArchiveLogMode = false;
    					}
	    				
		    			if ( archiveDetails[1].equals("true") ) {
    						m_bAutomaticArchival = true;
    					}
    					else {
	    					m_bAutomaticArchival = false;
    					}
	    				
    					m_bEnableArchiveLogModeMenu = true;
	    			}
		    		else {
    					m_bArchiveLogMode 			= false;
    					m_bAutomaticArchival 		= false;
		    			m_bEnableArchiveLogModeMenu = false;
    				}				
    			}
				else {	
					// Oracle8 or higher: query v$database and v$instance
					String strCmd = "SELECT log_mode FROM v$database";
					
					String szReqResult[][] = fSession.executeQuery(strCmd);
				
					// Detrmine if "ARCHIVELOG" is enabled
					String result = "";
					// A null or empty result leaves result as "", which is handled like any value
					// other than ARCHIVELOG.
					if (szReqResult != null && 
						szReqResult.length > 0 && 
						szReqResult[0] != null && 
						szReqResult[0].length > 0) 
					{
						result = szReqResult[0][0];
					}
				
					// Only the exact value "ARCHIVELOG" sets the flag; "NOARCHIVELOG" and any
					// other value clear it.
					if (result.equals("NOARCHIVELOG")) {
						m_bArchiveLogMode = false;
					}
					else if (result.equals("ARCHIVELOG")) {
						m_bArchiveLogMode = true;
					}
					else {
						m_bArchiveLogMode = false;
					}	

				
					// archiving is enabled only 
					// if Archiving is on and the user has sysdba role
					if ( userHasRequiredCredentials( fSession ) == 1 &&
						m_bArchiveLogMode ) {
						
						// Reached only with privilege code 1 and archive log mode on; the archiver
						// column then decides automatic archival, which is true only for
						// "STARTED".
						m_bEnableArchiveLogModeMenu = true;		
					
						strCmd = "SELECT archiver FROM v$instance";
				
						szReqResult = fSession.executeQuery(strCmd);
				
						result = "";
						if (szReqResult != null && 
							szReqResult.length > 0 && 
							szReqResult[0] != null && 
							szReqResult[0].length > 0) 
						{
							result = szReqResult[0][0];
						}
				
						if (result.equals("STARTED")) {
							m_bAutomaticArchival = true;	
						}
						else {
							m_bAutomaticArchival = false;	
						}
					}
					else {
						m_bAutomaticArchival 		= false;
						m_bEnableArchiveLogModeMenu = false;
					}			
				}
    		}
    		catch(VdbSQLException vdbexc) {
    			// Any SQL or connection failure clears all three flags, so the archive items end
    			// up disabled rather than keeping earlier values.
    			m_bArchiveLogMode 			= false;
     			m_bAutomaticArchival 		= false;
     			m_bEnableArchiveLogModeMenu = false;
    			m_O8OrHigher = -1;	
    	    }
    	    catch(VdbLostConnectionException vdbexc) {
    			m_bArchiveLogMode 			= false;
     			m_bAutomaticArchival 		= false;
     			m_bEnableArchiveLogModeMenu = false;
    			m_O8OrHigher = -1;	
    	    }
    	}
    	else {
			m_bArchiveLogMode 			= false;
    		m_bAutomaticArchival 		= false;
    		m_bEnableArchiveLogModeMenu = false;
    	}
	    
    	// The version cache is cleared again on the way out, so a later isNotO8DatabaseOrHigher
    	// call in this pass queries the session again.
    	m_bArchiveInfoInitialized = true;
		m_O8OrHigher = -1;	
    } // end of initializeArchiveLogInfo(VdbIDLSession session)


    /**
    *onUpdateDatabaseMenus
    * Shows the database state menus and enables them according to the
    * database state and the user's credentials.
    *  
	*/ 
	
	protected void onUpdateDatabaseMenus(int typeIdx, String instanceName, 
										 VdbIDLSession session, MenuCommandItem mci, 
										 int commandID)
	{
		// An identifier that is blank after trimming, or a type index that isInstanceType rejects,
		// counts as a container.
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);
			// Containers are hidden and return here, except for type indexes -1 and 23, which
			// continue into the switch and are shown again there.
			if (typeIdx == -1 ||
				 typeIdx == 23)
			{
				// for these types, go through
			}
			else return;
		}

		switch (typeIdx)
		{
		case -1:
		case 23:
		case 34:
		case 12514:
		case 12515:
		case 12516:

				// Without privilege code 1 the item is shown, but its enabled flag stays as
				// updateMenu left it, which is enabled.
				mci.setVisible(true);

				// don't change the item state if user has not sysdba role
 				if ( userHasRequiredCredentials( session ) == 1 ) {
	
					// initialize the database info
					initializeDatabaseInfo(session);
					
					// 12508 needs any state but 3, 12509 any but 0, 12510 exactly 1 and 12511
					// exactly 2; for example, state 1 enables 12508, 12509 and 12510 and disables
					// 12511.
					if (commandID == 12508)
					{
						if (m_dbState != 3) {
							mci.setEnabled(true);
						}
						else {
							mci.setEnabled(false);
						}
	
					}
					else if (commandID == 12509)
					{
						if (m_dbState != 0) {
							mci.setEnabled(true);
						}
						else {
							mci.setEnabled(false);
						}
	
					}
					else if (commandID == 12510)
					{
						if (m_dbState == 1) {
							mci.setEnabled(true);
						}
						else {
							mci.setEnabled(false);
						}
	
					}
					else if (commandID == 12511)
					{
						if (m_dbState == 2) {
							mci.setEnabled(true);
						}
						else {
							mci.setEnabled(false);
						}
					}
					else if (commandID == 12514
						 ||	commandID == 12515
						 ||	commandID == 12516)
					{
						// get the autorchiving information
						initializeArchiveLogInfo(session);
						// Archive info is read after the state, so initializeArchiveLogInfo sees a
						// known state; the item needs both archive log mode and state 3.
						if ( m_bArchiveLogMode && m_dbState == 3 ) {
							mci.setEnabled(true);
						}
						else {
							mci.setEnabled(false);	
						}
					}
					else {
						// Any other command id that reaches this point is disabled.
						mci.setEnabled(false);
					}
				}
			break;
		default:
			// Type indexes not listed above hide the item.
			mci.setVisible(false);
			break;
		}
	}

    /**
     *onUpdateSessionMenus
     * IF it is not instance (it may be instance type) return
     *  
     */ 

	protected void onUpdateSessionMenus(
							int typeIdx, 
							String instanceName, 
							VdbIDLSession session, 
							MenuCommandItem mci, 
							int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);
		} 
		else {
			// Only type index 21 can show these items; 12501 is also disabled when the version
			// check reports below 8.0, while 12500 and 12519 are shown without further checks.
			switch (typeIdx)
			{
			case 21:
				
				if (commandID == 12500)
				{
					mci.setVisible(true);
					break;
				}
				else if (commandID == 12501)
				{
					if (isNotO8DatabaseOrHigher(session)) {
						mci.setEnabled(false);
					}
					else {
						mci.setEnabled(true);
					}
					mci.setVisible(true);
					break;
				} 
				else if(commandID == 12519)
				{
					mci.setVisible(true);
				}
				break;

			default:
				mci.setVisible(false);
				break;
			}
		} 
	}
	
    /**
     *onUpdateResourceGroupMenus
     * IF it is not instance (it may be instance type) return
     *  
     */ 

	protected void onUpdateResourceGroupMenus(int typeIdx, String instanceName, 
												VdbIDLSession session, MenuCommandItem mci, 
												int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);
		} 
		else {
			// Only type index 75 with command 12518 shows the item; for type 75, any other command
			// id leaves visibility unchanged.
			switch (typeIdx)
			{
			case 75:
				if (commandID == 12518) 
				{
					mci.setVisible(true);
				}
				break;

			default:
				mci.setVisible(false);
				break;
			}
		} 
	}
	
	/**
	 *onUpdateCommonMenus
	 * Shows the common menus and enables them if the user has sysdba
	 * role and the database is not in NOMOUNT state.
	 * 
	 */
	 
	protected void onUpdateCommonMenus(int typeIdx, String instanceName, 
										VdbIDLSession session, MenuCommandItem mci, 
										int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);

			// Containers of type index 21 or 23 go on to be shown; every other container stays
			// hidden.
			switch (typeIdx)
			{
			case 21:
			case 23:
			break;
			default:
			return;
			}
		}

		// For type indexes 21, 23 and 34 the item is shown and enabled only with privilege code 1
		// and a state other than 0; other types leave the item as it is.
		switch (typeIdx)
		{
		case 21:
		case 23:
		case 34:
				mci.setVisible(true);

				// don't change the item state if user has not sysdba role
				// but continue to set visible boolean
 				if ( userHasRequiredCredentials( session ) == 1 ) {

					// get state info from database
					initializeDatabaseInfo(session);
					if (m_dbState != 0)
					{
						mci.setEnabled(true);
					} else {
						mci.setEnabled(false);
					}
				}
				else {
					mci.setEnabled(false);
				}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Shows the item only for an object of type index 22; containers and other types hide it, and
	 * the session and command id are not used.
	 */
	protected void onUpdateTransactionMenus(int typeIdx, String instanceName, 
												VdbIDLSession session, MenuCommandItem mci, 
												int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);
		}
		else
		{
			switch (typeIdx)
			{
			case 22:
					mci.setVisible(true);
				break;

			default:
				mci.setVisible(false);
				break;
			}
		}
	}

    /**
     *onUpdateStoConfigMenus
     * IF it is not instance (it may be instance type) return
     *  
     */ 

	protected void onUpdateStoConfigMenus(int typeIdx, String instanceName, 
												VdbIDLSession session, MenuCommandItem mci, 
												int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		if (isContainer)
		{
			mci.setVisible(false);
		} 
		else {
			// Visible only for objects of type index 24, whatever the command id.
			switch (typeIdx)
			{
			case 24:
				mci.setVisible(true);
				break;

			default:
				mci.setVisible(false);
				break;
			}
		} 		
	}
	
	protected void onUpdateSessionRestrict(int typeIdx, String instanceName, 
											VdbIDLSession session, CheckboxMenuCommandItem mci)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}

		// This branch runs when isContainer is false: the item is hidden and the method returns
		// unless the type index is 21 or 23, while containers go straight to the switch.
		if (!isContainer)
		{
			mci.setVisible(false);
			if (typeIdx == 23
				 || typeIdx == 21)
			{
				// go through
			}
			else return;
		}

		switch (typeIdx)
		{
		case 21:
		case 23:
			mci.setVisible(true);

			// don't change the item state if user has not sysdba role
			// but continue to set visible boolean
 		    if ( userHasRequiredCredentials( session ) == 1 ) {

				// get state info from database
				initializeDatabaseInfo(session);

				// Enabled only with privilege code 1 and a state other than 0.
				if (m_dbState != 0)
				{
					mci.setEnabled(true);
				} else {
					mci.setEnabled(false);
				}
			}
			else {
				mci.setEnabled(false);
			}

         	// is restricted session mode exists then set to true
			if (m_dbState != 0)
			{				
				// The check mark is queried only outside state 0; in state 0 it is cleared without
				// touching the database.
				mci.setState(getRestrictedAccess(session));
			}
			else {
				mci.setState(false);
			}
			break;

		default:
			mci.setVisible(false);
			break;
		}
	}

	/**
	 * Reports whether the instance accepts only restricted logins; it returns false for a session
	 * that is not a real connection, and also when a query fails.
	 */
	public boolean getRestrictedAccess(VdbIDLSession session)
	{
		// not connecting to a database
		if (session.isRealConnection() == false)
		{
			return false;
		}

		boolean bRestricted = false;
		// Before 8.0 the query yields 0 or 1 and "1" means restricted; from 8.0 the logins column
		// is compared with "RESTRICTED". For example, a value of "restricted " is trimmed and
		// matched ignoring case, which gives true.
		String restrictedSession = "1";
		
		try {
			String query = "";
			int iRet = session.compareDatabaseProductVersionTo("8.0");
			
			if (iRet >= 0) // IS O8 OR ABOVE
			{
				query = "SELECT logins from v$instance";
			}
			else // O7
			{
				query = "SELECT decode(value,0,0,1)  FROM v$instance where key in 'RESTRICTED MODE'";
			}
			
			// Only the first cell of the result is read.
			String strResult[][] = session.executeQuery(query);
			
			if (iRet >= 0)
			{
				restrictedSession = "RESTRICTED";
				if (strResult[0][0].trim().equalsIgnoreCase(restrictedSession))
				{
					bRestricted = true;
				}
			}
			else
			{
				if (strResult[0][0].trim().equalsIgnoreCase(restrictedSession)) bRestricted = true;
			}
		}
		catch (VdbLostConnectionException vdbexc) {
			// Failures are traced and the method returns the initial false.
			VxxtTRACE.out("Exception from GetDBOpenWithResetlogs: " + vdbexc.reason);
		}
		catch (VdbSQLException vdbexc) {
			VxxtTRACE.out("Exception from GetDBOpenWithResetlogs : " + vdbexc.reason);
		}

		return bRestricted;
		
	}	
    	
   /**
     * isNotO8DatabaseOrHigher
     * check if connected to an Oracle8 or higher database
     * if not the result will return to true
     * */
     
	protected boolean isNotO8DatabaseOrHigher(VdbIDLSession session)
	{
		// The comparison result is cached for the rest of the pass; a failing query returns true
		// without caching, so the next call tries again.
		if (m_O8OrHigher == -1) {
			
			// For a connection that is not real the cache is set to 0, but the version query below
			// still runs and overwrites it.
			if (session.isRealConnection() == false ) {
				m_O8OrHigher = 0;
			} 
			
			try {
				
				int iRet = session.compareDatabaseProductVersionTo("8.0");
				
				if (iRet < 0)
				{
					m_O8OrHigher = 0;
				} else {
					m_O8OrHigher = 1;
				}
			}  
			catch(VdbLostConnectionException vdbLCE) { 
				return true;
			} 
			catch(VdbSQLException vdbexc) {
				return true;
			}
		}

		// Returns false only when the cached value is 1, meaning the comparison with 8.0 returned
		// 0 or more.
		if (m_O8OrHigher == 1) {
		   	return false;
		}
		else {
			return true;
		}
		
	}
	
	/**
	 * 
	 * onUpdateInitParamMenu 
	 * For initparam screen - just show it or don't show it.  If it is shown
	 * then enable it only if it is mount/open db state. 
	 * 
	 */ 
	 
	protected void onUpdateInitParamMenus(int typeIdx, String instanceName, 
												VdbIDLSession session, MenuCommandItem mci, 
												int commandID)
	{
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}
		
		if (isContainer)
		{
			mci.setVisible(false);
			// Only containers of type index 23 continue; other containers stay hidden.
			if (typeIdx == 23  )
			{
				// go through
			}
			else return;
		}

		switch (typeIdx)
		{
		case 23:
			mci.setVisible(true);
			initializeDatabaseInfo(session);
			
			// Enabled in states 2 and 3 only; no privilege check is made here.
			if (m_dbState == 2 ||m_dbState == 3 ){			
				mci.setEnabled(true);
			}
			else {
				mci.setEnabled(false);
			}
			break;
			
		default:
			mci.setVisible(false);
			break;
		}
	}


	/*
	 * Sets the automatic archival check box from the cached archive log info.
	 */
	
    protected void onUpdateAutomaticArchival(int typeIdx, String instanceName, 
                                				VdbIDLSession session, CheckboxMenuCommandItem ci ) 
	{
		
		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}
		
		if (isContainer)
		{
			ci.setVisible(false);
			// Containers of type index -1 or 23 continue and are shown again; other containers
			// stay hidden.
			if (  typeIdx == -1
				 || typeIdx == 23 )
			{
				// go through
			}
			else return;
		}
		
		switch (typeIdx) {
		case -1: 
		case 23:
		case 34: {
		
			ci.setVisible(true);
          
			// Uses only the cached flags, so callers run initializeArchiveLogInfo first to get
			// values for the current target; with archive log mode off the box is disabled and
			// unchecked.
			if ( m_bArchiveLogMode ) {
                                
				if ( m_bAutomaticArchival ) {
					ci.setState(true);
				}
				else {
					ci.setState(false);
				}
				ci.setEnabled(true);
			}
			else {
				ci.setEnabled(false);
				ci.setState(false);
			}
			
			 } break;
		default:		
			ci.setVisible(false);
			break;
		}
           
    }
    	    	
    /**
     * AWT check box counterpart, with the same flag rules and no type or container checks.
     */
    protected void onUpdateAutomaticArchival( CheckBoxMenuCommandItem ci ) {

	    if ( m_bArchiveLogMode ) {
 		    if ( m_bAutomaticArchival ) {
	            ci.setState( true );
 			}
			else {
	            ci.setState( false );
			}
			ci.setEnabled( true );
		}
		else {
  	        ci.setEnabled( false );
		    ci.setState( false );
		}
	}
    
	/**
	 * 
	 * onUpdateArchiveLog
	 *
	 * Set the Archive Log Mode  based on data from database.
	 * Determine if menu can be enabled.
	 * 
	 */ 	
		
	protected void onUpdateArchiveLog(int typeIdx, String instanceName, 
									  VdbIDLSession session, CheckboxMenuCommandItem ci)
	{

		boolean isContainer = instanceName == null || instanceName.trim().equals("");
		if (!VxxTypeConstants.isInstanceType(typeIdx))
		{
			isContainer = true;
		}
		
		if (isContainer)
		{
			ci.setVisible(false);
		} 
		else {
			// For type indexes 23 and 34 the check mark shows archive log mode, and the item is
			// enabled only when m_bEnableArchiveLogModeMenu is set, which requires privilege code
			// 1; visibility is not changed here.
			switch (typeIdx)
			{
		    case 34:
			case 23: {

					if (m_bArchiveLogMode)
					{
						ci.setState(true);
					}
					else {
						ci.setState(false);
					}

					if ( m_bEnableArchiveLogModeMenu ) {
						ci.setEnabled(true);
					} 
					else {
						ci.setEnabled(false);
					}
				}
				break;

			default:
				ci.setVisible(false);
				break;
			}
		} 
	} 

	  
	/**
	 * isContainerType
	 *  A container is any type/container that is not an
	 *  instance of a type/container.
	 *
	 *  typeIdx is an integer from VxxTypeConstants indicating the
	 *  type being tested for container type
	 *  
	 * 
	 */ 
	
	protected static boolean isContainerType(int typeIdx)
	{
		// Returns the negation of isInstanceType; the helpers above repeat this test inline.
		if(!VxxTypeConstants.isInstanceType(typeIdx)) return true;
		else return false;
	}
	
}
