/*
 * Builds popup-menu entries for database storage objects and later sets their enabled and visible
 * state from the selection and from live status read through a VdbIDLSession; the status queries
 * cover datafiles, tablespaces and rollback segments. getRMMenuCommandItems builds a Vector of
 * items and submenus for each type index. What it adds depends on whether an object name was
 * given, the server version and which add-on applications are installed. The two updateMenu
 * overloads walk an existing menu, match items by command id and adjust them, reading status
 * through _getStatus, which returns an empty string on any failure so callers leave the item
 * alone. Pack installation is detected once per class and cached in static fields shared by all
 * instances.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Component;
import java.awt.Menu;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Palette;
import oracle.sysman.emSDK.common.registry.PaletteApplication;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Builds and updates the popup menu items for database storage objects.
 */
public class VttgMenuFactory extends VttMenuFactory
{
    /**
     * Static bundles shared by every instance; the same key looked up in a different bundle is a
     * different message.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
    private static MessageBundle m_vtolMenuMsgBundle = new MessageBundle("VtolMenu");

    /**
     * m_packsInstChecked turns true once and never back, so the two install flags below are
     * computed at most once for the life of the class; all three are written only inside
     * checkPackInstalled under m_packInitLock.
     */
    private static boolean m_packsInstChecked    = false;
    private static Object  m_packInitLock        = new Object();
    private static boolean m_bDBDiffInstalled    = false;
    private static boolean m_bTuningPackInstalled    = false;

    /**
     * Calls checkPackInstalled first so the flag is filled before it is read; only the first
     * caller pays for the registry lookup.
     */
    private static final boolean isDBDiffInstalled()
    {
        checkPackInstalled();
        return m_bDBDiffInstalled;
    }

    private static final boolean isTuningPackInstalled()
    {
        checkPackInstalled();
        return m_bTuningPackInstalled;
    }

    /**
     * The lock makes concurrent first callers wait, and the checked flag, set last, stops later
     * calls from querying the registry again. Change-manager support counts as installed if either
     * of two application ids is present. An application installed after the first check is not
     * noticed.
     */
    private static final void checkPackInstalled()
    {
        synchronized (m_packInitLock)
        {
            if (!m_packsInstChecked)
            {
                m_bDBDiffInstalled     = PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr")
                                      || PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr_mp");
                m_bTuningPackInstalled = Palette.isPaletteInstalled("oracle_sysman_tuning_pack");
                m_packsInstChecked = true;
            }
        }
    }

    /**
     * Returns the popup menu items for the object type passed in.
     * Different items are returned depending on whether an object
     * name is passed in as well.
     */
    public Vector getRMMenuCommandItems(String typeName,
                                        String objName,
                                        Object session)
    {
	// The session is used only when it is a VdbIDLSession; anything else, including null, leaves
	// it null, which later hides the version-gated items.
	VdbIDLSession vdbSession = (session instanceof VdbIDLSession ?
				    (VdbIDLSession)session : null);
	Vector result = new Vector();
	// A null type yields an empty vector rather than an exception.
	if (typeName == null) return result;
        // A missing or empty name means the whole type is targeted, so per-object entries such as
        // create-like, quick edit, remove and online/offline are left out.
        boolean bAllObjs = (objName == null || objName.equals(""));

        // Built on every call, but only the cases for type indices 2, 14 and 70 add it to the
        // result; its items carry command ids 10507, 10513, 10514, 10508 and 10509.
        Menu dbMenu =
            new Menu(m_vtoMsgBundle.getMessage("4500", false));
	dbMenu.add(new PopupMenuCommandItem(10507, m_vtoMsgBundle.getMessage("4501", false), typeName, 2));
	dbMenu.add(new PopupMenuCommandItem(10513, m_vtoMsgBundle.getMessage("4504", false), typeName, 2));
	dbMenu.add(new PopupMenuCommandItem(10514, m_vtoMsgBundle.getMessage("4505", false), typeName, 2));
	dbMenu.add(new PopupMenuCommandItem(10508, m_vtoMsgBundle.getMessage("4502", false), typeName, 2));
	dbMenu.add(new PopupMenuCommandItem(10509, m_vtoMsgBundle.getMessage("4503", false), typeName, 2));

	// An unrecognised name maps to -1 and is only traced, so the caller gets the empty vector.
	int type = VxxTypeConstants.typeNameToIndex(typeName);
	if (type == -1) 
	{
	    VxxtTRACE.out("unknown type in VttgMenuFactory: " + typeName, 2);
	}
	else
	{
	    int menuoptions;
	    switch (type)
	    {
	    // Type index 2, whose status is read from sys.v_$datafile. Order: create, then per-object
	    // create-like and quick edit, the common entries, online/offline, the dbMenu submenu and
	    // finally find.
	    case 2:

                result.addElement(getRMCI_SYS_CREATE(typeName));

                if (!bAllObjs)
                {

                    result.addElement(getRMCI_SYS_CREATE_LIKE(typeName));

                    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));
                }

	        // menuoptions is a bit mask of inherited flags that addCommonObjectMenus reads to
	        // decide which shared entries to append.
	        menuoptions = SHOW_DEPENDENCIES|
			  SHOW_OBJECT_DDL|
			  LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName);

                if (!bAllObjs)
                {
                    result.addElement(VtxSeperator.getSeperator());

                    // Both the online (4503) and offline (4504) items are always added here;
                    // updateMenu later enables only the one that fits the current status.
                    result.addElement(getRMCI_PLACE_ONLINE(typeName));
    
                    result.addElement(getRMCI_PLACE_OFFLINE(typeName));
                }

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(dbMenu);

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(getRMCI_FIND_DB_OBJECTS(typeName));

		break;
	    // Type index 10, whose status comes from sys.dba_rollback_segs. Compared with case 2 it
	    // adds remove, item 4511 and the change-manager submenu, but not dbMenu.
	    case 10:

                result.addElement(getRMCI_SYS_CREATE(typeName));

                if (!bAllObjs)
                {
                    result.addElement(getRMCI_SYS_CREATE_LIKE(typeName));

                    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));

                    result.addElement(getRMCI_SYS_REMOVE(typeName));
                }

	        menuoptions = SHOW_DEPENDENCIES|
			  SHOW_OBJECT_DDL|
			  LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName);

                if (!bAllObjs)
                {
		    result.addElement(VtxSeperator.getSeperator());

                    result.addElement(new PopupMenuCommandItem(
                                        4511,
                                        m_vttgMsgBundle.getMessage(
                                                "3020",
                                                false),
                                        typeName,
                                        2));

                    result.addElement(VtxSeperator.getSeperator());

                    result.addElement(getRMCI_PLACE_ONLINE(typeName));

                    result.addElement(getRMCI_PLACE_OFFLINE(typeName));
                }

                // Adds a separator and the change-manager submenu only when that application was
                // detected; the separator below then closes it off before find.
                checkCMInstalled(result,typeName);

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(getRMCI_FIND_DB_OBJECTS(typeName));
		break;
	    // Type index 14, whose status comes from sys.dba_tablespaces. The per-object block opened
	    // below runs to the closing brace just before the separator that precedes dbMenu, so the
	    // extent map, items 4501/4502, online, the offline submenu and items 4506, 4505 and 10526
	    // all appear only for a named object.
	    case 14:

                result.addElement(getRMCI_SYS_CREATE(typeName));

                if (!bAllObjs)
                {
                    result.addElement(getRMCI_SYS_CREATE_LIKE(typeName));

                    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));

                    result.addElement(getRMCI_SYS_REMOVE(typeName));
                }

	        menuoptions = SHOW_DEPENDENCIES|
			  SHOW_OBJECT_DDL|
			  LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName);

                if (!bAllObjs)
                {
		    // Both flags default to 0, so a missing session or a failed version query hides the
		    // 8.0 and 8.1 items instead of failing the whole menu build.
		    int vgte80 = 0, vgte81 = 0;
		    if (vdbSession != null)
		    {
			try
			{
			    // A non-negative comparison result is taken to mean the server is at least that
			    // version; for example, a result of 0 against "8.0" sets vgte80 to 1.
			    int vc = vdbSession.compareDatabaseProductVersionTo("8.0");
			    vgte80 = (vc >= 0) ? 1 : 0;
			    vc = vdbSession.compareDatabaseProductVersionTo("8.1");
			    vgte81 = (vc >= 0) ? 1 : 0;
			}
			catch(VdbSQLException vse)
			{
			    vgte80 = 0;
			    vgte81 = 0;
			}
			catch(VdbLostConnectionException vlce)
			{
			    vgte80 = 0;
			    vgte81 = 0;
			}
		    }

		// The extent map item (id 4515) depends on the cached tuning-pack check.
		if (isTuningPackInstalled())
		{
		    result.addElement(getRMCI_SHOW_EXTENT_MAP(typeName));
		}

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(new PopupMenuCommandItem(
                                        4501,
                                        m_vttgMsgBundle.getMessage(
                                                "3000",
                                                false),
                                        typeName,
                                        2));

                result.addElement(new PopupMenuCommandItem(
                                        4502,
                                        m_vttgMsgBundle.getMessage(
                                                "3001",
                                                false),
                                        typeName,
                                        2));

                result.addElement(VtxSeperator.getSeperator());

                // Only the online item is added at this level; the offline choices are the submenu
                // items 4507 to 4510 below.
                result.addElement(getRMCI_PLACE_ONLINE(typeName));

                // The submenu label uses key 3003, which getRMCI_PLACE_OFFLINE also uses;
                // _updateTablespaceMenu finds this submenu by comparing its label with that
                // message.
                Menu subm =
                    new Menu(m_vttgMsgBundle.getMessage("3003", false));

                subm.add(new PopupMenuCommandItem(4507,
                                                  m_vttgMsgBundle.getMessage(
                                                        "3016", false),
                                                  typeName,
                                                  2));

                subm.add(new PopupMenuCommandItem(4508,
                                                  m_vttgMsgBundle.getMessage(
                                                        "3017", false),
                                                  typeName,
                                                  2));

                subm.add(new PopupMenuCommandItem(4509,
                                                  m_vttgMsgBundle.getMessage(
                                                        "3018", false),
                                                  typeName,
                                                  2));

		// only offered for databases of version 8.0 and later
		if (vgte80 != 0)  
                    subm.add(new PopupMenuCommandItem(4510,
                                                  m_vttgMsgBundle.getMessage(
                                                        "3019", false),
                                                  typeName,
                                                  2));

                result.addElement(subm);

                result.addElement(new PopupMenuCommandItem(
                                            4506,
                                            m_vttgMsgBundle.getMessage(
                                                        "3004", false),
                                              typeName,
                                              2));

                result.addElement(new PopupMenuCommandItem(
                                            4505,
                                            m_vttgMsgBundle.getMessage(
                                                        "3005", false),
                                              typeName,
                                              2));
		// only offered for databases of version 8.1 and later
		if (vgte81 != 0)
                    result.addElement(new PopupMenuCommandItem(
                                                10526,
                                                m_vtoMsgBundle.getMessage(
                                                            "3326", false),
                                                  typeName,
                                                  2));

                }
                // From here on, entries are added whether or not a name was given.
                result.addElement(VtxSeperator.getSeperator());

                result.addElement(dbMenu);

		// Reorganize needs both a named object and the tuning pack.
		if (!bAllObjs && isTuningPackInstalled())
                {
		    result.addElement(getRMCI_REORGANIZE(typeName));
                }

                checkCMInstalled(result,typeName);
                result.addElement(VtxSeperator.getSeperator());

                result.addElement(getRMCI_FIND_DB_OBJECTS(typeName));

		break;
	    // Type index 41: no create-like and only the report option from the common set. Items 4512
	    // and 4513 are added even with no name, and updateMenu shows them only for a selected
	    // object of this type.
	    case 41:
                result.addElement(getRMCI_SYS_CREATE(typeName));

                if (!bAllObjs)
                {
                    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));

                    result.addElement(getRMCI_SYS_REMOVE(typeName));
                }

	        menuoptions = LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName);

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(new PopupMenuCommandItem(
                                        4512,
                                        m_vttgMsgBundle.getMessage(
                                                "3027",
                                                false),
                                        typeName,
                                        2));

                result.addElement(new PopupMenuCommandItem(
                                        4513,
                                        m_vttgMsgBundle.getMessage(
                                                "3028",
                                                false),
                                        typeName,
                                        2));
		break;
	    // Type index 70: item 4514 and dbMenu come first, and quick edit is appended last, only
	    // for a named object.
	    case 70:    
                result.addElement(new PopupMenuCommandItem(
                                                4514,
                                                m_vttgMsgBundle.getMessage(
                                                        "3034",
                                                        false),
                                                typeName,
                                                2));

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(dbMenu);

                if (!bAllObjs)
		    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));

		break;
	    // Type index 71: quick edit and a separator come first when a name is given; the
	    // five-argument addCommonObjectMenus overload is called here with true.
	    case 71:
                if (!bAllObjs)
                {
		    result.addElement(getRMCI_SYS_QUICK_EDIT(typeName));

                    result.addElement(VtxSeperator.getSeperator());
                }

	        menuoptions = LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName, true);

                result.addElement(VtxSeperator.getSeperator());

                result.addElement(getRMCI_FIND_DB_OBJECTS(typeName));

		break;
	    // Type index 124 gets only the common report entries.
	    case 124:
	        menuoptions = LIST_REPORT;

		addCommonObjectMenus(result, menuoptions, bAllObjs, typeName);

		break;
	    // A type known to VxxTypeConstants but not handled here is traced and yields an empty
	    // vector.
	    default:
		VxxtTRACE.out("unknown object type in VttgMenuFactory: " + typeName, 2);
		break;
	    }
	}

	return result;
    }

    /**
     * Adds the quick diff and quick capture menu items when the change
     * manager application is installed.
     */
    public void checkCMInstalled(Vector result, String tabtype )
    {
	// Adds nothing when change management is absent. Otherwise it adds a separator and a submenu
	// holding quick diff and quick capture for tabtype, keyed on the same cached detection as the
	// other pack checks.
	Menu subm = null;

	if (isDBDiffInstalled())
	{
            subm =
           new Menu(m_vtoMsgBundle.getMessage("3352",false));

            subm.add(getRMCI_QUICK_DIFF(tabtype));
            subm.add(getRMCI_QUICK_CAPTURE(tabtype));

            result.addElement(VtxSeperator.getSeperator());
            result.addElement(subm);
	}
    }

    public Vector getMenuCommandItems(String typeName, String objName, Object session)
    {
	VdbIDLSession vdbSession = (session instanceof VdbIDLSession ? 
				    (VdbIDLSession)session : null);
	Vector result = null;
	return result;
    }

    /**
     * Walks a lightweight popup menu and sets each command item's enabled and visible state from
     * the selection and the object's live status. Submenus are handled recursively and are then
     * enabled or shown only if one of their command items is. The status locals are per call, so
     * each nested level queries again. An empty status (no session, no row or a failed query)
     * leaves the item enabled as it was set at the top of the loop.
     */
    public void updateMenu(String objType, 
			   String objName, 
			   Object session, 
			   LWPopupMenu menu)
    {
        // This early return also covers recursion into an empty submenu; the parent's scan then
        // finds no items, so that submenu ends disabled and hidden.
        if (menu == null || menu.getContent() == null || menu.getContent().getComponentCount() == 0) return;

	VdbIDLSession vdbSession = 
            (session instanceof VdbIDLSession ? (VdbIDLSession)session : null);
	int typeIndex = VxxTypeConstants.typeNameToIndex(objType);
        // Blank names count as empty because of the trim.
        boolean bWorklistEmpty = (objName == null || objName.trim().equals(""));
        // True only when neither a name nor a type was given; a type alone still counts as a
        // selection for items such as 4500 and 10506.
        boolean bNoSel = (bWorklistEmpty && (objType == null || objType.trim().equals("")));
        // bNoObjSCS ends true when the type is not a storage type or no name was given. Every
        // status branch below therefore runs only for a named storage object, which also ensures
        // the status queries get a non-empty name.
        boolean bNoObjSCS = !VxxTypeConstants.isStorageType(typeIndex);
        bNoObjSCS = bNoObjSCS ? true : bWorklistEmpty;

	// object states are queried lazily, at most once per update
	String tabStatus = null;
	String dafStatus = null;
	String rbStatus  = null;
	String emValue= null;

        // Loop through and update all the sub menus
        int subMenuCount = menu.getContent().getComponentCount();
        // The child count is taken once before the loop; the loop only changes state and never
        // adds or removes children.
        for (int i = 0; i < subMenuCount; i++)
        {
            // Get the requested sub-menu
            Component subMenuComponent = menu.getContent().getComponent(i);
            if (subMenuComponent instanceof MenuCommandItem)
            {
                MenuCommandItem mci = (MenuCommandItem) subMenuComponent;
                // Every command item is reset to enabled before its case runs, and the cases that
                // only disable (4500, 10506, 11010 and others) rely on this. Visibility is not
                // reset, so a hidden item becomes visible again only through a case that calls
                // setVisible(true).
                mci.setEnabled(true);

                switch (mci.getCommandId())
                {
                    case 902:
			// 902 is enabled for a named storage object of any type except 41.
			if (!bNoSel && !bNoObjSCS && typeIndex != 41)
			    mci.setEnabled(true);
			else
			    mci.setEnabled(false);
			break;

                    case 911:
			// 911 is enabled for a named storage object that is not type 2; for type 10 with a
			// known status it is enabled only when that status is OFFLINE.
			if (!bNoSel && !bNoObjSCS && typeIndex != 2)
			{
			    mci.setEnabled(true);
			    if (typeIndex == 10)
			    {
				if (rbStatus == null)
				    rbStatus = _getRollbackSegmentStatus(objName, vdbSession);
				if (!rbStatus.equals(""))
				{
				    if ("OFFLINE".equals(rbStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			}
			else
			    mci.setEnabled(false);
			break;

                    case 4500:
			// 4500 is disabled only when nothing at all is selected.
			if (bNoSel)
			    mci.setEnabled(false);
			break;

                    case 4501:
                    case 4502:
			// 4501 and 4502 are shown only for a named object of type 14.
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
                            mci.setVisible(true);
			else
			    mci.setVisible(false);
			break;

                    case 4503:
			// The online item is shown for types 14, 2 and 10 and enabled only when the known
			// status is OFFLINE; for example, a tablespace reported as READ ONLY keeps it visible
			// but disabled. For any other storage type it is hidden but left enabled.
			if (!bNoSel && !bNoObjSCS)
			{
			    mci.setVisible(typeIndex == 14 || typeIndex == 2 || typeIndex == 10);
			    if (typeIndex == 14)
			    {
				if (tabStatus == null)
				    tabStatus = _getTablespaceStatus(objName, vdbSession);
				if (!tabStatus.equals(""))
				{
				    if ("OFFLINE".equals(tabStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			    else if (typeIndex == 2)
			    {
				if (dafStatus == null)
				    dafStatus = _getDatafileStatus(objName, vdbSession);
				if (!dafStatus.equals(""))
				{
				    if ("OFFLINE".equals(dafStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			    else if (typeIndex == 10)
			    {
				if (rbStatus == null)
				    rbStatus = _getRollbackSegmentStatus(objName, vdbSession);
				if (!rbStatus.equals(""))
				{
				    if ("OFFLINE".equals(rbStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 4504:
			// The offline item is shown only for types 2 and 10 and enabled for SYSTEM or ONLINE.
			// Type 14 hides it because its offline choices sit in the 4507–4510 submenu; other
			// storage types have it hidden and disabled.
			if (!bNoSel && !bNoObjSCS)
			{
			    mci.setVisible(typeIndex == 2 || typeIndex == 10);
			    if (typeIndex == 2)
			    {
				if (dafStatus == null)
				    dafStatus = _getDatafileStatus(objName, vdbSession);
				if (!dafStatus.equals(""))
				{
				    if ("SYSTEM".equals(dafStatus)
					|| "ONLINE".equals(dafStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			    else if (typeIndex == 10)
			    {
				if (rbStatus == null)
				    rbStatus = _getRollbackSegmentStatus(objName, vdbSession);
				if (!rbStatus.equals(""))
				{
				    if ("SYSTEM".equals(rbStatus)
					|| "ONLINE".equals(rbStatus))
					mci.setEnabled(true);
				    else
					mci.setEnabled(false);
				}
			    }
			    else
				mci.setEnabled(false);
			}
			else
			    mci.setVisible(false);
			break;

                    case 4505:
			// 4505 is enabled only for a READ ONLY tablespace.
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
			{
                            mci.setVisible(true);
			    if (tabStatus == null)
				tabStatus = _getTablespaceStatus(objName, vdbSession);
			    if (!tabStatus.equals(""))
			    {
				if ("READ ONLY".equals(tabStatus))
				    mci.setEnabled(true);
				else
				    mci.setEnabled(false);
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 4506:
			// 4506 is the converse of 4505: it is enabled for any known tablespace status except
			// READ ONLY and OFFLINE.
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
			{
                            mci.setVisible(true);
			    if (tabStatus == null)
				tabStatus = _getTablespaceStatus(objName, vdbSession);
			    if (!tabStatus.equals(""))
			    {
				if (!"READ ONLY".equals(tabStatus)
				    && !"OFFLINE".equals(tabStatus))
				    mci.setEnabled(true);
				else
				    mci.setEnabled(false);
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 4507:
                    case 4508:
                    case 4509:
                    case 4510:
			// Offline submenu items: enabled for SYSTEM, ONLINE or READ ONLY. For example, an
			// OFFLINE tablespace disables all four items, so the LWMenu branch below leaves the
			// submenu visible but disabled.
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
			{
                            mci.setVisible(true);
			    if (tabStatus == null)
				tabStatus = _getTablespaceStatus(objName, vdbSession);
			    if (!tabStatus.equals(""))
			    {
				if ("SYSTEM".equals(tabStatus)
				    || "ONLINE".equals(tabStatus)
				    || "READ ONLY".equals(tabStatus))
				    mci.setEnabled(true);
				else
				    mci.setEnabled(false);
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 4511:
			// 4511 applies to type 10 only and is enabled when the segment is SYSTEM or ONLINE.
			if (!bNoSel && !bNoObjSCS && typeIndex == 10)
			{
                            mci.setVisible(true);
			    if (rbStatus == null)
				rbStatus = _getRollbackSegmentStatus(objName, vdbSession);
			    if (!rbStatus.equals(""))
			    {
				if ("SYSTEM".equals(rbStatus)
				    || "ONLINE".equals(rbStatus))
				    mci.setEnabled(true);
				else
				    mci.setEnabled(false);
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 4512:
                    case 4513:
			// 4512/4513 are shown only for a named type 41 object, and 4514 below only for type
			// 70.
			if (!bNoSel && !bNoObjSCS && typeIndex == 41)
                            mci.setVisible(true);
			else
			    mci.setVisible(false);
			break;

                    case 4514:
			if (!bNoSel && !bNoObjSCS && typeIndex == 70)
                            mci.setVisible(true);
			else
			    mci.setVisible(false);
			break;

	            case 4515:
	            case 10519:
			// Without the tuning pack these items are hidden no matter what is selected; with it
			// they are shown only for a named type 14 object.
			if (!isTuningPackInstalled())
			{
			    mci.setVisible(false);
			    break;
			}
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
			    mci.setVisible(true);
			else
			    mci.setVisible(false);
			break;

                    case 10505:
			// 10505 follows the same rule as 902.
			if (!bNoSel && !bNoObjSCS && typeIndex != 41)
			    mci.setEnabled(true);
			else
			    mci.setEnabled(false);
			break;

                    case 10506:
			// 10506 needs both a selection and a database session.
			if (bNoSel || vdbSession == null)
			    mci.setEnabled(false);
			break;

	            case 10518:
			// 10518 is hidden when the pack is missing; otherwise its visibility is left as it
			// was.
			if (!isTuningPackInstalled())
			{
			    mci.setVisible(false);
			}
			break;

		    case 10526:
			// Shown for a named type 14 object and enabled only when extent management is
			// DICTIONARY; getRMMenuCommandItems creates this item only when the 8.1 check passed.
			if (!bNoSel && !bNoObjSCS && typeIndex == 14)
			{
			    mci.setVisible(true);
			    if (emValue == null)
				emValue = _getTablespaceExtentMgmt(objName, vdbSession);
			    if (!emValue.equals(""))
			    {
                                if ("DICTIONARY".equals(emValue))
                                    mci.setEnabled(true);
                                else
                                    mci.setEnabled(false);
			    }
			}
			else
			    mci.setVisible(false);
			break;

                    case 11010:
			// 11010 and 11011 apply only to type index 25; 11011 also needs a session.
			if (typeIndex != 25 || bNoSel)
			    mci.setEnabled(false);
			break;

                    case 11011:
			if (typeIndex != 25 || bNoSel || vdbSession == null)
			    mci.setEnabled(false);
			break;

                    case 11012:
			if (bNoSel)
			    mci.setEnabled(false);
			break;

		    case 11050:
			// With a selection, onUpdateExtract decides the final state, starting from the enabled
			// reset above.
			if (bNoSel)
			    mci.setEnabled(false);
			else
			    onUpdateExtract(typeIndex, objName, vdbSession, mci);
			break;

		    default:
		    break;
		}

	    }
	    else if (subMenuComponent instanceof CheckboxMenuCommandItem)
	    {
		CheckboxMenuCommandItem cmci = (CheckboxMenuCommandItem) subMenuComponent;

		switch (cmci.getCommandId())
		{
		case 10504:
		    // Checkbox item 10504 is passed to onUpdateAdvance; checkbox items do not get the
		    // enabled reset that command items get.
		    onUpdateAdvance(typeIndex, objName, vdbSession, cmci);
		    break;

		default:
		    break;
		}

	    }

            else if (subMenuComponent instanceof LWMenu)
            {
                // Update MenuCommandItems on sub-menus
                updateMenu(objType, objName, session,
                           ((LWMenu)subMenuComponent).getSubMenu());

                // Only direct MenuCommandItem children are counted, so a submenu holding just
                // nested menus or checkbox items ends disabled and hidden. The scan stops as soon
                // as both flags are true.
                boolean existsVisibleItems = false;
                boolean existsEnabledItems = false;
                int mcount = ((LWMenu)subMenuComponent).getSubMenu().getContent().getComponentCount();
                for (int mi = 0; mi < mcount; mi++)
                {
                    Component mic =
                        ((LWMenu)subMenuComponent).getSubMenu().getContent().getComponent(mi);

                    if (mic instanceof MenuCommandItem
                        && mic.isVisible())
                        existsVisibleItems = true;
                    if (mic instanceof MenuCommandItem
                        && mic.isEnabled())
                        existsEnabledItems = true;
                    if (existsVisibleItems && existsEnabledItems)
                        break;
                }

                // Enable or disable the sub-menu based on whether there are any items within it
                // that are enabled...
                if (existsEnabledItems)
                {
                    subMenuComponent.setEnabled(true);
                }
                else
                {
                    subMenuComponent.setEnabled(false);
                }

                // Set the sub-menu to visible or invisible...
                if (existsVisibleItems)
                {
                    subMenuComponent.setVisible(true);
                }
                else
                {
                    subMenuComponent.setVisible(false);
                }
            }
    	}
    }

    /**
     * Handles the PopupCommandMenu form: it only changes enabled state, for types 2, 10 and 14,
     * querying status on each call. It then passes every menu to updateExtractMenu, even for
     * unknown types.
     */
    public void updateMenu(String objType, String objName, Object session, PopupCommandMenu menu)
    {
	VdbIDLSession vdbSession = (session instanceof VdbIDLSession ? 
				    (VdbIDLSession)session : null);
	int typeIndex = VxxTypeConstants.typeNameToIndex(objType);

	switch (typeIndex)
	{
	case 2:
	    _updateDatafileMenu(objName, vdbSession, menu);
	    break;
	case 10:
	    _updateRollbackSegmentMenu(objName, vdbSession, menu);
	    break;
	case 14:
	    _updateTablespaceMenu(objName, vdbSession, menu);
	    break;
	default:
	    break;
	}
        updateExtractMenu(objType, objName, session, menu);

    }

    /**
     * Online item, command id 4503, which both updateMenu overloads key on.
     */
    protected PopupMenuCommandItem getRMCI_PLACE_ONLINE(String typeName)
    {
	return
	    new PopupMenuCommandItem(
				     4503,
				     m_vttgMsgBundle.getMessage("3002",false),
				     typeName,
				     2);
    }

    /**
     * Offline item, id 4504; its label key 3003 is the same one used for the tablespace offline
     * submenu.
     */
    protected PopupMenuCommandItem getRMCI_PLACE_OFFLINE(String typeName)
    {
	return
	    new PopupMenuCommandItem(
				     4504,
				     m_vttgMsgBundle.getMessage("3003",false),
				     typeName,
				     2);
    }

    /**
     * Extent map item, id 4515; it is created only when the tuning pack is installed, and
     * updateMenu hides it when the pack is missing.
     */
    protected PopupMenuCommandItem getRMCI_SHOW_EXTENT_MAP(String typeName)
    {
	return
	    new PopupMenuCommandItem(
				     4515,
				     m_vttgMsgBundle.getMessage("3037",false),
				     typeName,
				     2);
    }

    private String _getDatafileStatus(String dafName, VdbIDLSession vdbSession)
    {
	// The name is embedded as a quoted literal after _quoteLiteral; for example, a name A'B
	// becomes 'A''B' in the WHERE clause.
	String query = "SELECT status FROM sys.v_$datafile WHERE name = '"+_quoteLiteral(dafName)+"'";
	return _getStatus(vdbSession, query);
    }

    private String _getTablespaceStatus(String tspName, VdbIDLSession vdbSession)
    {
	// Gives the tablespace status that the online, offline, read-only and submenu rules compare
	// against.
	String query = "SELECT status FROM sys.dba_tablespaces WHERE tablespace_name = '"+_quoteLiteral(tspName)+"'";
	return _getStatus(vdbSession, query);
    }

    private String _getTablespaceExtentMgmt(String tspName, VdbIDLSession vdbSession)
    {
	// Gives the extent_management column, which gates item 10526.
	String query = "SELECT extent_management FROM sys.dba_tablespaces WHERE tablespace_name = '"+_quoteLiteral(tspName)+"'";
	return _getStatus(vdbSession, query);
    }

    private String _getRollbackSegmentStatus(String rbsName, VdbIDLSession vdbSession)
    {
	// Gives the rollback segment status, shared by items 911, 4503, 4504 and 4511.
	String query = "SELECT status FROM sys.dba_rollback_segs WHERE segment_name = '"+_quoteLiteral(rbsName)+"'";
	return _getStatus(vdbSession, query);
    }

    // Doubles single quotes so the name stays inside the SQL string literal.
    private static String _quoteLiteral(String value)
    {
	// A null name is passed through unchanged.
	return (value == null ? null : value.replace("'", "''"));
    }

    /**
     * Returns the first column of the first row. It returns an empty string when the session is
     * missing, the query is empty, the result has no row or column, or the query throws. Errors
     * are traced, not rethrown, so callers treat the empty string as unknown status and leave
     * items unchanged.
     */
    private String _getStatus(VdbIDLSession vdbSession, String query)
    {
	String result = "";
	if (vdbSession == null || query == null || query.length() == 0)
	    return result;

	try
	{
	    String res[][] = vdbSession.executeQuery(query);	
	    if (res == null || res.length <= 0 || res[0] == null || res[0].length <= 0)
		return result;
	    result = res[0][0];
        }
        catch (VdbSQLException vse) 
        { 
            VxxtTRACE.stackTrace(vse); 
        }
        catch (VdbLostConnectionException vlce) 
        { 
            VxxtTRACE.stackTrace(vlce); 
        }
	return result;
    }

    /**
     * When the status is known, 4503 is enabled unless it is SYSTEM or ONLINE and 4504 is the
     * exact opposite, so only one of them is enabled. Without a name, a session or a status
     * nothing changes. Only top-level PopupMenuCommandItems are examined.
     */
    private void _updateDatafileMenu(String objName, VdbIDLSession vdbSession, PopupCommandMenu menu)
    {
        boolean bWorklistEmpty = (objName == null || objName.equals(""));
	if (bWorklistEmpty || vdbSession == null)
	    return;

	String dafStatus = _getDatafileStatus(objName, vdbSession);
	if (dafStatus.equals(""))
	    return;
	int count = menu.getItemCount();
	PopupMenuCommandItem mci = null;
	for (int i=0; i<count; i++)
	{
	    Object o = menu.getItemAt(i);
	    if ( !(o instanceof PopupMenuCommandItem))
		continue;
	    mci = (PopupMenuCommandItem)o;
	    switch (mci.getCommandId())
	    {
	    case 4503:
		if ("SYSTEM".equals(dafStatus)
		    || "ONLINE".equals(dafStatus))
			mci.setEnabled(false);
		else
		    mci.setEnabled(true);
		break;
	    case 4504:
		if ("SYSTEM".equals(dafStatus)
		    || "ONLINE".equals(dafStatus))
		    mci.setEnabled(true);
		else
		    mci.setEnabled(false);
		break;
	    default:
		break;
	    }
	}
    }

    private void _updateTablespaceMenu(String objName, VdbIDLSession vdbSession, PopupCommandMenu menu)
    {
        boolean bWorklistEmpty = (objName == null || objName.equals(""));
	if (bWorklistEmpty || vdbSession == null)
	    return;

	// Both queries run before either result is checked; if either is empty the whole menu is left
	// untouched.
	String tabStatus = _getTablespaceStatus(objName, vdbSession);
	String emValue   = _getTablespaceExtentMgmt(objName, vdbSession);
	if (tabStatus.equals(""))
	    return;
	if (emValue.equals(""))
	    return;
	int count = menu.getItemCount();
	PopupMenuCommandItem mci = null;
	Menu menu_i = null;
	for (int i=0; i<count; i++)
	{
	    Object o = menu.getItemAt(i);
	    if ( (o instanceof PopupMenuCommandItem))
	    {
		mci = (PopupMenuCommandItem)o;
		switch (mci.getCommandId())
		{
		// 4503 is enabled only outside SYSTEM, ONLINE and READ ONLY, and 4504 is exactly the
		// opposite.
		case 4503:
		    if ("SYSTEM".equals(tabStatus)
			|| "ONLINE".equals(tabStatus)
			|| "READ ONLY".equals(tabStatus))
			mci.setEnabled(false);
		    else
			mci.setEnabled(true);
		    break;
		case 4504:
		    if ("SYSTEM".equals(tabStatus)
			|| "ONLINE".equals(tabStatus)
			|| "READ ONLY".equals(tabStatus))
			mci.setEnabled(true);
		    else
			mci.setEnabled(false);
		    break;
		case 4505:
		    if ("READ ONLY".equals(tabStatus))
			mci.setEnabled(true);
		    else
			mci.setEnabled(false);
		    break;
		case 4506:
		    if ("READ ONLY".equals(tabStatus)
		      ||"OFFLINE".equals(tabStatus))
			mci.setEnabled(false);
		    else
			mci.setEnabled(true);
		    break;
		case 10526:
		    if ("DICTIONARY".equals(emValue))
		       mci.setEnabled(true);
                    else
                       mci.setEnabled(false);
		    break;

		default:
		    break;
		}
	    }
	    else if( (o instanceof Menu))
	    {
		// Submenus are matched by label. A Menu with a null or empty label ends the whole update
		// at that point, so items after it keep their state. The matched submenu is enabled under
		// the same statuses as the offline item, and its own items are not visited.
		menu_i = (Menu)o;
		String e_menu = menu_i.getLabel();
		if (e_menu== null || e_menu.length() == 0)
			return;
		if (e_menu.equals(m_vttgMsgBundle.getMessage("3003",false)))
		{
		    if ("SYSTEM".equals(tabStatus)
			|| "ONLINE".equals(tabStatus)
			|| "READ ONLY".equals(tabStatus))
			menu_i.setEnabled(true);
		    else
			menu_i.setEnabled(false);

		}
	    }
	}
    }
    /**
     * 911 and 4503 are enabled unless the status is SYSTEM or ONLINE, while 4504 and 4511 follow
     * the opposite rule. For example, OFFLINE enables 911 and 4503 and disables 4504 and 4511.
     */
    private void _updateRollbackSegmentMenu(String objName, VdbIDLSession vdbSession, PopupCommandMenu menu)
    {
        boolean bWorklistEmpty = (objName == null || objName.equals(""));
	if (bWorklistEmpty || vdbSession == null)
	    return;

	String rbsStatus = _getRollbackSegmentStatus(objName, vdbSession);
	if (rbsStatus.equals(""))
	    return;
	int count = menu.getItemCount();
	PopupMenuCommandItem mci = null;
	for (int i=0; i<count; i++)
	{
	    Object o = menu.getItemAt(i);
	    if ( !(o instanceof PopupMenuCommandItem))
		continue;
	    mci = (PopupMenuCommandItem)o;
	    switch (mci.getCommandId())
	    {
	    case 911:
	    case 4503:
		if ("SYSTEM".equals(rbsStatus)
		    || "ONLINE".equals(rbsStatus))
			mci.setEnabled(false);
		else
		    mci.setEnabled(true);
		break;
	    case 4504:
	    case 4511:
		if ("SYSTEM".equals(rbsStatus)
		    || "ONLINE".equals(rbsStatus))
		    mci.setEnabled(true);
		else
		    mci.setEnabled(false);
		break;
	    default:
		break;
	    }
	}
    }

    /**
     * The inverse of isStorageType: any index it does not accept, including unmapped ones, counts
     * as a container.
     */
    protected static boolean isContainerType(int typeIndex)
    {
	if (VxxTypeConstants.isStorageType(typeIndex))
	    return false;
	return true;
    }
}
