/*
 * Builds and refreshes the right-click menus for instance, session, transaction, storage, resource
 * and database tree nodes of a database target. getMenuCommandItems picks the items for a
 * selection from its type index. It then runs them through the private updateMenu, which enables
 * or disables them from the live database session. The public updateMenu walks a lightweight popup
 * just before it is shown, hiding or disabling each item by command id, and recurses into
 * submenus. All passes share per-instance caches for the privilege level, database state, version
 * check and archive-log flags; each updateMenu pass clears them at its end, so the next pass
 * queries the session again.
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
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.PaletteApplication;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.DbMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Class that adds specific instance and database state menus to the common 
 * menus. 
 */

public class InstanceMenuFactory extends DbMenuFactory
{
  /**
   * Static bundles, loaded once by name and shared by every instance; each group of labels below
   * draws its text from one of these four by message key.
   */
  private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
  private static MessageBundle m_vttiMsgBundle = MessageBundle.getMessageBundle("Vtti");
  private static MessageBundle m_vtcMsg = MessageBundle.getMessageBundle("Vtc");
  private static MessageBundle m_vtaMsg = MessageBundle.getMessageBundle("Vta");
  /**
   * Cached result of userHasSYSDBAPrivilege for the current pass; -1 means not asked yet. Both
   * updateMenu methods set it back to -1 when they finish.
   */
  private int m_userHasRequiredCredentials = -1;
  /**
   * Cached database state for the current pass; -1 means unknown. initializeDatabaseInfo queries
   * only while it is -1, and processExceptionToSetDBState can set it to 0, 1 or 2.
   */
  private int m_dbState = -1;

  /**
   * Error codes that processExceptionToSetDBState turns into database states 0, 1 and 2, in that
   * order.
   */
  public static final int NOT_AVAILABLE = 1034;
  public static final int NOT_MOUNTED = 1507;
  public static final int NOT_OPEN = 1219;

  /**
   * Returns the object types handled by this menu factory.
   */
  public String [] getOwnedTypes()
  {
    // The Vector collects the 18 names in a fixed order. Some base names are also given in their
    // storage-folder form, and the database name also in its container form, so those tree nodes
    // resolve to this factory as well.
    Vector types = new Vector();

    types.addElement("oracle_sysman_instance");
    types.addElement("oracle_sysman_session");
    types.addElement(VxxTypes.getStorageFolder("oracle_sysman_session"));
    types.addElement("oracle_sysman_lock");
    types.addElement("oracle_sysman_transaction");
    types.addElement(VxxTypes.getStorageFolder("oracle_sysman_transaction"));
    types.addElement("oracle_sysman_database_state");
    types.addElement("oracle_sysman_storeConfig");
    types.addElement(VxxTypes.getStorageFolder("oracle_sysman_storeConfig"));
    types.addElement("oracle_sysman_store_config");
    types.addElement(VxxTypes.getStorageFolder("oracle_sysman_store_config"));
    types.addElement("oracle_sysman_rsrc_group");
    types.addElement("oracle_sysman_rsrc_plan");
    types.addElement("oracle_sysman_rsrc_plan_schedule");
    types.addElement("oracle_sysman_indoubt_transaction");
    types.addElement(VxxTypes.getStorageFolder("oracle_sysman_indoubt_transaction"));
    types.addElement("oracle_sysman_database");
    types.addElement(VxxTypes.getContainerType("oracle_sysman_database"));

    // The array has exactly the vector's size, so copyInto fills every slot and the caller gets no
    // trailing nulls.
    String [] vReturn = new String[types.size()];
    types.copyInto(vReturn);

    return vReturn;
  }

  /**
   * Builds the popup menu items for the given selection.
   */
  public Vector getMenuCommandItems(Selection selection)
  {
    // A null selection gets an empty vector instead of an exception; callers can always iterate
    // the result.
    Vector vReturn = new Vector();
    if (selection == null)
      return vReturn;

    // For folders this is cleared to "" below; the later update methods read an empty or blank id
    // as "no single object selected".
    String id = selection.getID();

    // These defaults stay in force for a plain Selection: no session and a type index of -1, so
    // the type switch below is skipped. Only the database-specific blocks at the end can still add
    // items.
    VdbIDLSession vdbIdlSession = null;
    int vxxType = -1;
    String   type = selection.getType();
    boolean isFolder = false;

    if (selection instanceof EMSelection)
    {
      vdbIdlSession = ((EMSelection)selection).getTargetSession();
      vxxType  = ((EMSelection)selection).getVxxType();
      // The type name is rebuilt from the index, so the name handed to the private updateMenu
      // round-trips through typeNameToIndex to the same index.
      type = VxxTypeConstants.typeIndextoName(vxxType);
      isFolder = ((EMSelection)selection).isNodeTypeFolder();
    }

    // Both are declared up front, but only menuSQLExtract is filled, by cases 21 and 146.
    Menu menuSQLExtract = null, menuTSExtract = null;

    if (isFolder)
    {
      // Blanking the id makes a folder look unselected to the private update path, which tests the
      // address for null or "".
      id = "";
    }

    // create menu commans based on the node type
    if (type != null && type.length() != 0)
    {
      // Only an EMSelection sets vxxType, so a plain Selection never enters this switch.
      if (vxxType != -1)
      {
      switch (vxxType)
      {
      // Non-folder nodes of index 21 get quick edit, the common items, a submenu with 12500 and
      // 12501, and up to two version-gated items. Folders of this index get only the common items,
      // with the extra true argument.
      case 21:
        if(!isFolder)
        {
          vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type);
          vReturn.addElement(VtxSeperator.getSeperator());
          menuSQLExtract = new Menu(m_vttiMsgBundle.getMessage("3001", false));
          menuSQLExtract.add(new PopupMenuCommandItem(
            12500,
            m_vttiMsgBundle.getMessage("3002", false),
            type, 2));
          menuSQLExtract.add(new PopupMenuCommandItem(
            12501,
            m_vttiMsgBundle.getMessage("3003", false),
            type, 2));
          vReturn.addElement(menuSQLExtract);

          // Add logminer menu items for 8.1.5 and higher.
          // Should these be available for the target db version.  If so, show
          // the menu.
          int logMinerTargetVerAvail = -1;
          // A non-negative comparison result counts as at or above that version. Example: a 9.2
          // database compares 1 against "9.0", so both flags become non-negative and 12523 and
          // 12519 are both added. An 8.1.7 database compares -1 against "9.0" but 1 against
          // "8.1.5", so only 12519 is added. An 8.0 database fails both tests and gets neither
          // item.
          int rv90VerAvail = -1;

          if (vdbIdlSession != null)
          try
          {
            // A database at 9.0 or higher is accepted without a second query. Below that, the
            // 8.1.5 comparison decides. Without a session, neither query runs.
            rv90VerAvail = vdbIdlSession.compareDatabaseProductVersionTo("9.0");

            if (rv90VerAvail >= 0)
            {
              logMinerTargetVerAvail = 1;
            }
            else
            {
              // Now check for 8.1.5.
              logMinerTargetVerAvail = vdbIdlSession.compareDatabaseProductVersionTo("8.1.5");
            }
          }
          catch (VdbLostConnectionException err)
          {
            // On failure the flags keep whatever was set before the throw, at worst -1, so the
            // version-gated items are left out instead of the menu failing.
            VxxtTRACE.out("InstanceMenuFactory.getMenuCommandItems: "+
                          err.reason);
          }
          catch (VdbSQLException err)
          {
            VxxtTRACE.out("InstanceMenuFactory.getMenuCommandItems: "+
                          err.reason);
          }

          // A non-negative 9.0 result also forced logMinerTargetVerAvail to 1 above, so this item
          // never appears without 12519.
          if (rv90VerAvail >= 0)
          {
            // Add the menu item for modifying the objectId data in
            // V$LOGMNR_CONTENTS.
            vReturn.addElement(new PopupMenuCommandItem(
                     12523,
                     m_vttiMsgBundle.getMessage("3049", false),
                     type, 2)); 

          }

          if (logMinerTargetVerAvail >= 0)
          {
            // Add the menu item to start the mining session
            vReturn.addElement(new PopupMenuCommandItem(
                     12519,
                     m_vttiMsgBundle.getMessage("3042", false),
                     type, 2)); 

          }
        }
        else
        {
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type, true);
        }
        break;
      // Folders and objects both get the common items. Only objects get 12502 and 12503, which
      // onUpdateTransactionMenus later shows only for index 22.
      case 22:
        addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type, true);
        if (!isFolder)
        {
          vReturn.addElement(VtxSeperator.getSeperator());
          vReturn.addElement(new PopupMenuCommandItem(
            12502,
            m_vttiMsgBundle.getMessage("3004", false),
            type, 2));
          vReturn.addElement(new PopupMenuCommandItem(
            12503,
            m_vttiMsgBundle.getMessage("3005", false),
            type, 2));
        }
        break;
      // Index 23 has no folder test, so folders and objects get the same items: two checkboxes
      // (12513 and 12504), the archive submenu 12514 to 12516, and 12517.
      case 23:
        {
          vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
          vReturn.addElement(VtxSeperator.getSeperator());
          vReturn.addElement(new CheckBoxMenuCommandItem(
            12513,
            m_vttiMsgBundle.getMessage("3019", false),
            type, 2));
          Menu archiveMenu = new Menu(m_vttiMsgBundle.getMessage("3020", false));
          archiveMenu.add(new PopupMenuCommandItem(
            12514,
            m_vttiMsgBundle.getMessage("3021", false),
            type, 2));
          archiveMenu.add(new PopupMenuCommandItem(
            12515,
            m_vttiMsgBundle.getMessage("3022", false),
            type, 2));
          archiveMenu.add(new PopupMenuCommandItem(
            12516,
            m_vttiMsgBundle.getMessage("3023", false),
            type, 2));
          vReturn.addElement(archiveMenu);
          vReturn.addElement(new CheckBoxMenuCommandItem(
            12504,
            m_vttiMsgBundle.getMessage("3011", false),
            type, 2));
          vReturn.addElement(new PopupMenuCommandItem(
            12517,
            m_vttiMsgBundle.getMessage("3035", false),
            type, 2));

          // The SPFile menu items are only shown when the database supports them.
          VdbSPFileInfo spFileInfo = null;
          // getSPFileInfo is asked only when there is a session. Either exception leaves
          // spFileInfo null, so the two SPFile items are simply omitted on failure.
          if (vdbIdlSession != null)
          {
            try
            {
              spFileInfo = vdbIdlSession.getSPFileInfo();
            }
            catch (VdbSQLException err)
            {
            }
            catch (VdbLostConnectionException err)
            {
            }
          }
          if (spFileInfo != null && spFileInfo.isSupported)
          {
            vReturn.addElement(new PopupMenuCommandItem(
              12521,
              m_vttiMsgBundle.getMessage("3045", false),
              type, 2));
            vReturn.addElement(new PopupMenuCommandItem(
              12522,
              m_vttiMsgBundle.getMessage("3046", false),
              type, 2));
          }
          break;
        }
      // 911 takes its label from the Vto bundle, unlike the 12507 item next to it.
      case 24:
        if(!isFolder)
        {
          vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type);
          vReturn.addElement(VtxSeperator.getSeperator());
          vReturn.addElement(new PopupMenuCommandItem(
            911,
            m_vtoMsgBundle.getMessage("3304", false),
            type, 2));
          vReturn.addElement(new PopupMenuCommandItem(
            12507, 
            m_vttiMsgBundle.getMessage("3013", false),
            type, 2));
        }
        else
        {
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type, true);
        }
        break;
      // Index 103 gets only quick edit, with no separator.
      case 103:
        vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
        break;
	    
      // Index 34 gets quick edit and a trailing separator. Its enabled states are set later by
      // _updateDatabaseMenu, shared with index 23.
      case 34:
        vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
        vReturn.addElement(VtxSeperator.getSeperator());
        break;

       // Create is offered on folders and objects. Create-like, quick edit and remove need a
       // single object. The flags are OR-ed, so addCommonObjectMenus gets LIST_REPORT and
       // SHOW_OBJECT_DDL together.
       case 75:
          vReturn.addElement(getRMCI_SYS_CREATE(type));
          if (!isFolder)
          {
            vReturn.addElement(getRMCI_SYS_CREATE_LIKE(type));
            vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
            vReturn.addElement(getRMCI_SYS_REMOVE(type));
          }
          addCommonObjectMenus(vReturn, LIST_REPORT | SHOW_OBJECT_DDL, isFolder, type);
          break;
       // Same layout as index 75, with the wizard item added right after create.
       case 76:
          vReturn.addElement(getRMCI_SYS_CREATE(type));
          vReturn.addElement(getRMCI_CREATE_WITH_WIZARD(type));
          if (!isFolder)
          {
            vReturn.addElement(getRMCI_SYS_CREATE_LIKE(type));
            vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
            vReturn.addElement(getRMCI_SYS_REMOVE(type));
          }
          addCommonObjectMenus(vReturn, LIST_REPORT | SHOW_OBJECT_DDL, isFolder, type);
          break;
      // Same as the non-version part of index 21: the non-folder case builds the same SQL submenu
      // with 12500 and 12501.
      case 146:
        if(!isFolder)
        {
          vReturn.addElement(getRMCI_SYS_QUICK_EDIT(type));
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type);
          vReturn.addElement(VtxSeperator.getSeperator());
          menuSQLExtract = new Menu(m_vttiMsgBundle.getMessage("3001", false));
          menuSQLExtract.add(new PopupMenuCommandItem(
            12500,
            m_vttiMsgBundle.getMessage("3002", false),
            type, 2));
          menuSQLExtract.add(new PopupMenuCommandItem(
            12501,
            m_vttiMsgBundle.getMessage("3003", false),
            type, 2));
          vReturn.addElement(menuSQLExtract);
        }
        else
        {
          addCommonObjectMenus(vReturn, LIST_REPORT, isFolder, type, true);
        }
        break;
      default:
        break;
      }     
      }

      // vReturn is never null at this point, so only the size test matters. java.awt.Menu extends
      // MenuItem, so submenus pass the instanceof test and are copied along with plain items.
      // Entries of other classes are left out of the menu handed to updateMenu.
      if (vReturn!= null && vReturn.size() > 0)
      {
        PopupCommandMenu localVec = new PopupCommandMenu();
        for( int k = 0, count = vReturn.size(); k < count; k++ )
        {
          if (vReturn.elementAt(k) instanceof MenuItem)
            localVec.add((MenuItem)vReturn.elementAt(k));
        }
        // This call also resets every per-pass cache before the database-specific blocks below
        // run.
        updateMenu(type, id, vdbIdlSession, localVec);
      }


      // Uses the selection's own type string, not the name rebuilt from the index, so this block
      // also applies to a plain Selection.
      String  dbNodeObjectType = selection.getType();
      if(dbNodeObjectType.equals ("oracle_sysman_database"))
      {
        EMClient emClient        = null;
        ClientRuntime rt         = ClientRuntime.getDefault();
        boolean  connectedToEMonOMS  = rt.isConnectedToOMS();
        VdbIDLSession connection = null;
        if(selection instanceof EMSelection)
        {
          connection = ((EMSelection)selection).getTargetSession();
        }
        // Either change-manager application enables the submenu. Only the base application adds
        // the content item 10532, checked separately in the next line.
        boolean changeMgrApplInstalled = ((PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr")) || (PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr_mp"))) ? true : false;
        boolean changeMgrContentCheckIn = (PaletteApplication.isApplicationInstalled("oracle_sysman_cm_changeMgr") ) ?true : false;

        PopupMenuCommandItem menuItem = null;

        // 11010 is always enabled here. 11011 and 10506 below need a target session.
        menuItem = new PopupMenuCommandItem(11010,
          m_vtaMsg.getMessage("3015", false),
          dbNodeObjectType, 2);
        menuItem.setEnabled(true);
        vReturn.addElement(menuItem);

        // Check with one connection against the one or more specified Baseline Schemas
        menuItem = new PopupMenuCommandItem(11011,
          m_vtaMsg.getMessage("3014", false),
          dbNodeObjectType, 2);
        menuItem.setEnabled( connection != null);
        vReturn.addElement(menuItem);

        menuItem = new PopupMenuCommandItem(10506,
          m_vtoMsgBundle.getMessage("3307", false),
          dbNodeObjectType, 2);
        menuItem.setEnabled(connection != null  );
        vReturn.addElement(menuItem);

        boolean isUserSuperUser = false;
        // The OMS-only items need the EMClient resource. They are 603, a blackout-dependent item
        // and 1304.
        if (connectedToEMonOMS)
        {
          // enterprise manager scheduler and metric thresholds
          emClient = (EMClient)rt.getResource("EMSDK_CLIENT_RSC");
          // Create management services for this target.
          vReturn.addElement(new PopupMenuCommandItem(
            603,
            m_vtaMsg.getMessage("3631", false),
            dbNodeObjectType, 2));
          // If the blackout lookup throws, the trace is printed and the target is treated as not
          // under blackout. It then gets item 601 with label 3632; a target under blackout gets
          // 602 with label 3633. Either way the item is enabled only for superusers.
          boolean targetUnderBlackout = false;
	   try
	   {
		   Target   target = new Target(selection.getID(),dbNodeObjectType);
		   targetUnderBlackout = emClient.getTargetManager().isTotalBlackout(target);
	   }
	   catch(Exception e)
	   {
		  e.printStackTrace()	;
	   }


	   // isUserSuperUser stays false when not connected to the OMS. It is read again below to
	   // decide whether 911 is added.
	   isUserSuperUser = emClient.isSuperUser();

	   int intMenuID = 601;
	   String strMenuLabel = m_vtaMsg.getMessage("3632", false);
	   if (targetUnderBlackout)
	   {
		   intMenuID = 602;
		   strMenuLabel = m_vtaMsg.getMessage("3633", false);
	   }
	   menuItem = new PopupMenuCommandItem(intMenuID,strMenuLabel,dbNodeObjectType, 2);
	  menuItem.setEnabled( isUserSuperUser);
	  vReturn.addElement(menuItem);

	  // Create Metric thresholds menu items
          vReturn.addElement(new PopupMenuCommandItem(
            1304, m_vtcMsg.getMessage("4514", false),
            dbNodeObjectType, 2));

        }

            // Create a seperator.
        vReturn.addElement(VtxSeperator.getSeperator());

        // Creates the menu for interacting with the Database
        vReturn.addElement(new PopupMenuCommandItem(
          910,
          m_vtoMsgBundle.getMessage("3305", false),
          dbNodeObjectType, 2));

        // Example: connected to the OMS as a non-superuser, the condition is false and 911 is
        // omitted. Standalone, it is always added.
        if (!connectedToEMonOMS || isUserSuperUser)
          vReturn.addElement(new PopupMenuCommandItem(
            911,
            m_vtoMsgBundle.getMessage("3353", false),
            dbNodeObjectType, 2));
        // Add 'Load Data' menu.  Its label depends on whether we are
        // connected to the OMS.
        PopupMenuCommandItem item = null;
        // Both branches use command id 930; only the label key differs, 10034 with an OMS
        // connection and 10035 without.
        if (connectedToEMonOMS)
          item = new PopupMenuCommandItem(930,
            m_vtoMsgBundle.getMessage("10034", false),
            dbNodeObjectType, 2);
        else
          item = new PopupMenuCommandItem(930,
            m_vtoMsgBundle.getMessage("10035", false),
            dbNodeObjectType, 2);
        vReturn.addElement(item);
        vReturn.addElement(VtxSeperator.getSeperator());
        // Add schema, users menu.
        Menu objectsMenu = new Menu(m_vtoMsgBundle.getMessage("4500", false));
        objectsMenu.add(new PopupMenuCommandItem(
          10507 ,
          m_vtoMsgBundle.getMessage("4501", false),
          dbNodeObjectType, 2));
        // 'Create Schema Like' feature.
        objectsMenu.add(new PopupMenuCommandItem(
          10513 ,
          m_vtoMsgBundle.getMessage("4504", false),
          dbNodeObjectType, 2));
        // 'Edit Schema' feature.
        objectsMenu.add(new PopupMenuCommandItem(
          10514 ,
          m_vtoMsgBundle.getMessage("4505", false),
          dbNodeObjectType, 2));
        objectsMenu.add(new PopupMenuCommandItem(
          10508,
          m_vtoMsgBundle.getMessage("4502", false),
          dbNodeObjectType, 2));
        objectsMenu.add(new PopupMenuCommandItem(
          10509,
          m_vtoMsgBundle.getMessage("4503", false),
          dbNodeObjectType, 2));
        vReturn.addElement(objectsMenu);

        // A statistics submenu of three items, 10510 to 10512.
        Menu statsMenu = new Menu(m_vtoMsgBundle.getMessage("3317", false));
        statsMenu.add(new PopupMenuCommandItem(
          10510,
          m_vtoMsgBundle.getMessage("3313", false),
          dbNodeObjectType, 2));
        statsMenu.add(new PopupMenuCommandItem(
          10511,
          m_vtoMsgBundle.getMessage("3314", false),
          dbNodeObjectType, 2));
        statsMenu.add(new PopupMenuCommandItem(
          10512,
          m_vtoMsgBundle.getMessage("3315", false),
          dbNodeObjectType, 2));

        vReturn.addElement(statsMenu);
        vReturn.addElement(new PopupMenuCommandItem(
          10520,
          m_vtoMsgBundle.getMessage("3319", false),
          dbNodeObjectType, 2));
        vReturn.addElement(new PopupMenuCommandItem(
          10530,
          m_vtoMsgBundle.getMessage("10076", false),
          dbNodeObjectType, 2));

        // Nothing reads menuItem after this point in the method.
        menuItem = null;

        // Enable Change Manager menu items only if
        // the change manager application is installed
        if (changeMgrApplInstalled)
        {
          // Built only when at least one change-manager application is installed. It holds 10516
          // and 10517, plus 10532 with the base application.
          Menu changeManagerMenu = new Menu(m_vtoMsgBundle.getMessage("3352", false));
          // Add the "Content" menu item only with the base change manager application.
          if ( changeMgrContentCheckIn )
          changeManagerMenu.add(new PopupMenuCommandItem(
            10532,
            m_vtoMsgBundle.getMessage("3354", false),
            dbNodeObjectType, 2));

          changeManagerMenu.add(new PopupMenuCommandItem(
            10516,
            m_vtoMsgBundle.getMessage("3350", false),
            dbNodeObjectType, 2));

          changeManagerMenu.add(new PopupMenuCommandItem(
            10517,
            m_vtoMsgBundle.getMessage("3351", false),
            dbNodeObjectType, 2));

          vReturn.addElement(changeManagerMenu);
          changeManagerMenu = null;
        }


          // 10527 is added for every database node, whatever the OMS or change-manager state.
          vReturn.addElement(new PopupMenuCommandItem(
            10527,
            m_vtoMsgBundle.getMessage("10033", false),
            dbNodeObjectType, 2));
      }

      // If VTT node is of DATABASE Type
      if (dbNodeObjectType.equals(VxxTypes.getContainerType("oracle_sysman_database")))
      {
        // The container-type node gets 930 and 603 with a last constructor argument of 10, not 2
        // as elsewhere. Without an OMS connection it gets only 16000, labelled from the Vth
        // bundle.
        PopupMenuCommandItem menuItem = null;
        if (ClientRuntime.getDefault().isConnectedToOMS())
        {
          menuItem = new PopupMenuCommandItem(
            930,
            m_vtoMsgBundle.getMessage("10034", false),
            dbNodeObjectType, 10);
          vReturn.addElement(menuItem);

          vReturn.addElement(VtxSeperator.getSeperator());

          menuItem = new PopupMenuCommandItem(
          603, m_vtaMsg.getMessage("3631", false),
          dbNodeObjectType, 10);
          vReturn.addElement(menuItem);
        }
        else
        {
          MessageBundle connernstoneMsg = MessageBundle.getMessageBundle("Vth");
          vReturn.addElement(new PopupMenuCommandItem(
            16000,
            connernstoneMsg.getMessage("3010", false),
            dbNodeObjectType, 2));
        }
      }
      // Both returns hand back vReturn; an empty or null type skips all item building and yields
      // an empty vector.
      return vReturn;
    }
    return vReturn;
  }

  /**
   * This is a service called before popping up the specific menu for this
   * provider to display.  Typically this would be where the provider
   * updates itself based on the selection.
   */
  public void updateMenu(Selection selection, LWPopupMenu menu)
  {
    // selection is read before menu is checked, so a null selection throws here even when menu is
    // null.
    String id = selection.getID();
    String type = selection.getType();
    VdbIDLSession vdbIdlSession = null;
    boolean isFolder = false;
    int typeIndex = -1;

    if(selection instanceof EMSelection)
    {
      typeIndex = ((EMSelection)selection).getVxxType();
      type = VxxTypeConstants.typeIndextoName(typeIndex);
      vdbIdlSession = ((EMSelection)selection).getTargetSession();
      isFolder = ((EMSelection)selection).isNodeTypeFolder();
    }

    // A null menu returns before any cache is touched, so the caches keep their previous values.
    if (menu == null)
      return;

    if (isFolder)
    {
      id = "";
    }

    // A folder whose type is null or blank sets returnNow, which hides or disables every item
    // handled below instead of querying the session.
    boolean returnNow = false;
    // If we have a folder with no type, disable the menus.
    if (isFolder && (type == null || type.trim().equals("")))
      returnNow = true;

    // The component count is read once; the loop below does not add or remove components.
    int comp = menu.getContent().getComponentCount();

    // Reinitialize archive log information if needed.
    if (returnNow || vdbIdlSession == null)
    {
      // Clearing these stops archive flags from an earlier selection showing on a node with no
      // session or no type.
      m_bArchiveLogMode = false;
      m_bAutomaticArchival = false;
      m_bEnableArchiveLogModeMenu = false;
    }

    // Each component is dispatched by class, then by command id. `continue` moves on to the next
    // component, and ids that no case names are left unchanged.
    for (int i = 0; i < comp; i++)
    {
      Component obj = menu.getContent().getComponent(i);
      if (obj instanceof MenuCommandItem)
      {
        MenuCommandItem mci = (MenuCommandItem)obj;
        switch (mci.getCommandId())
        {
        // These three ids are disabled on every pass through this method, whatever the selection.
        case 902:
        case 910:
        case 911:
          mci.setEnabled(false);
          continue;
        case 936:
          if (returnNow)
            mci.setEnabled(false);
          else
            onUpdateSaveList(typeIndex, id, vdbIdlSession, mci);
          continue;

        // 10506 is enabled only with a session and a usable type.
        case 10506:
          if (!returnNow && vdbIdlSession != null)
            obj.setEnabled(true);
          else
            obj.setEnabled(false);
          continue;

        // This compares the selection's raw type string with the database type name, not the
        // index-derived name held in type.
        case 11010:
          if ((selection.getType().equals("oracle_sysman_database")) &&  ( ! returnNow))
            obj.setEnabled(true);
          else
            obj.setEnabled(false);
          continue;

        case 11011:
          if ((selection.getType().equals("oracle_sysman_database")) && ( ! returnNow) && (vdbIdlSession != null))
            obj.setEnabled(true);
          else
            obj.setEnabled(false);
          continue;

        // 11012 depends only on returnNow, not on the session.
        case 11012:
          if(!returnNow)
           obj.setEnabled(true);
          else
           obj.setEnabled(false);
           continue;

        case 11050:
          if (returnNow)
            mci.setEnabled(false);
          else
            onUpdateExtract(typeIndex, id, vdbIdlSession, mci);
          continue;

        // Under returnNow, the session, transaction, storage, database and init-parameter groups
        // are hidden rather than disabled. The helpers decide visibility themselves otherwise.
        case 12500:      // fall through
        case 12501:      // fall through
        case 12519:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateSessionMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;
        case 12502:
        case 12503:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateTransactionMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;
        case 12504:      // fall through
        case 12505:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateCommonMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;
        case 12507:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateStoConfigMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;

        // Database operation ids, including the archive submenu entries 12514 to 12516, all go
        // through onUpdateDatabaseMenus.
        case 12508:
        case 12509:
        case 12510:
        case 12511:
        case 12514:
        case 12515:
        case 12516:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateDatabaseMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;

        case 12517:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateInitParamMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;

        case 12518:
          if (returnNow)
            mci.setVisible(false);
          else
            onUpdateResourceGroupMenus(typeIndex, id, vdbIdlSession, mci,
              mci.getCommandId());
          continue;

        // 16001 is disabled for the database container type or under returnNow; otherwise its
        // current state is kept.
        case 16001:
          if (returnNow || selection.getType().equals(VxxTypes.getContainerType("oracle_sysman_database")))
            mci.setEnabled(false);
          continue;
        default:
          break;
        } // switch
      }

      else if (obj instanceof LWMenu)
      {
        // The submenu is updated first, so its children have their final states before the parent
        // is judged. The recursive call ends by clearing the caches, so items after this submenu
        // query the session again. A submenu with no MenuCommandItem children ends up hidden and
        // disabled.
        updateMenu(selection, (((LWMenu)obj).getSubMenu()));

        // Example: if all three archive items were hidden under returnNow, both flags stay false
        // and the parent is hidden and disabled. The loop stops early once one visible and one
        // enabled child have been seen.
        boolean atleastOneMenuItemEnabled = false;
        boolean atleastOneMenuItemVisible = false;
        int subMenuCtr = ((LWMenu)obj).getSubMenu().getContent().getComponentCount();
        for (int a = 0; a < subMenuCtr; a++)
        {
          Component subObj = ((LWMenu)obj).getSubMenu().getContent().getComponent(a);
          if ((subObj instanceof MenuCommandItem) && (subObj.isVisible()))
          {
            atleastOneMenuItemVisible = true;
          }

          if ((subObj instanceof MenuCommandItem) && (subObj.isEnabled()))
          {
            atleastOneMenuItemEnabled = true;
          }

          if ((atleastOneMenuItemVisible) && (atleastOneMenuItemEnabled))
            break;
        }

        if (atleastOneMenuItemEnabled)
          obj.setEnabled(true);
        else
          obj.setEnabled(false);

        if (atleastOneMenuItemVisible)
          obj.setVisible(true);
        else
          obj.setVisible(false);
      }

      else if (obj instanceof CheckboxMenuCommandItem)
      {
        // Reached only for components that are not MenuCommandItem, because of the else-if order.
        // So 12504 here is handled only when the component is of this checkbox class.
        CheckboxMenuCommandItem cmci = (CheckboxMenuCommandItem)obj;
        switch (cmci.getCommandId())
        {
        case 10504:
          onUpdateAdvance(typeIndex, id, vdbIdlSession, cmci);
          continue;
        // The state must be loaded before the archive info, because initializeArchiveLogInfo
        // queries only when m_dbState is 2 or 3. Without privilege level 1 the item is simply
        // disabled.
        case 12513:
          if (returnNow)
            obj.setEnabled(false);
          else if (userHasRequiredCredentials(vdbIdlSession) == 1)
          {
            initializeDatabaseInfo(vdbIdlSession);
            initializeArchiveLogInfo(vdbIdlSession);
            onUpdateAutomaticArchival(typeIndex, id, vdbIdlSession, cmci);
          }
          else
            obj.setEnabled(false);
          continue;
        // Unlike 12513, 12512 loads the archive info without a privilege check. onUpdateArchiveLog
        // then relies on m_bEnableArchiveLogModeMenu to decide enablement.
        case 12512:
          if (returnNow)
            obj.setEnabled(false);
          else
          {
            initializeDatabaseInfo(vdbIdlSession);
            initializeArchiveLogInfo(vdbIdlSession);
            onUpdateArchiveLog(typeIndex, id, vdbIdlSession, cmci);
          }
          continue;
        case 12504:
          if (returnNow)
            obj.setEnabled(false);
          else if (userHasRequiredCredentials(vdbIdlSession) == 1)
            onUpdateSessionRestrict(typeIndex, id, vdbIdlSession, cmci);
          else
            obj.setEnabled(false);
          continue;
        default:
          break;
        }
      }
    }// menu component For loop
    
    // Reset this flag in case vdbIdlSession changes in between calls.
    m_userHasRequiredCredentials = -1;
    // Reinitialize archive log information if needed.
    m_bArchiveInfoInitialized = false;
    // With the two resets just above, clearing the state and version caches makes the next pass
    // query afresh. This holds even when the next pass uses a different session.
    m_dbState = -1;
    m_O8OrHigher = -1;
  }

  /**
   * This method updates all the menus based on the target choosen in the
   * tree. It enables/disables the menus based on the current state of
   * database.
   */
  private void updateMenu(String type, String targetAddress, Object connObj,
    PopupCommandMenu menu)
  {
    // A connection object of any other type is treated as no session, so both _update helpers
    // return without changing anything.
    VdbIDLSession connection = null;

    if (connObj instanceof VdbIDLSession)
      connection = (VdbIDLSession)connObj;

    // An unknown type name maps to -1 and skips the switch; the extract menu is still updated
    // below.
    int t = VxxTypeConstants.typeNameToIndex(type);
    if(t != -1)
    {
      switch(t)
      {
      case 21:
        _updateSessionMenu(targetAddress, connection, menu);
        break;
      case 23:
      case 34:
        _updateDatabaseMenu(targetAddress, connection, menu);
        break;
      default:
        break;
      }
    }

    // Update Extract menu.
    updateExtractMenu(type, targetAddress, connObj, menu);

    // Reset this flag in case vdbIdlSession changes in between calls.
    m_userHasRequiredCredentials = -1;
    // Reinitialize archive log information if needed.
    m_bArchiveInfoInitialized = false;
    // Same end-of-pass reset as the public updateMenu, so values cached while building this menu
    // do not reach the next selection.
    m_dbState = -1;
    m_O8OrHigher = -1;
  }

  /**
   * This method updates the menus of the node type database.
   * The menus are enabled or disabled based on the privileges assigned to
   * the user
   */
  private void _updateDatabaseMenu(String targetAddress,
    VdbIDLSession connection,
    PopupCommandMenu menu)
  {
    // With no session the items keep the enabled states they were built with.
    if (connection == null)
      return; // don't change anything

    boolean currentNodeIsFolder =
      ((targetAddress == null||targetAddress.equals("")) ? true : false);

    // Only direct items are counted; submenu entries are reached through the Menu branch further
    // down.
    int comp = menu.getItemCount();

    // Retrieve database information if needed.
    m_dbState  = getDatabaseState(connection);

    for (int i = 0; i < comp; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        PopupMenuCommandItem pmci = (PopupMenuCommandItem)obj;
        switch (pmci.getCommandId())
        {
        // Privilege level 1 gates the item on the state, level 2 enables it outright, and anything
        // else disables it. Example: at level 1 with state 3, 12508 is disabled and 12509 enabled;
        // with state 0 it is the reverse.
        case 12508:
          if (userHasRequiredCredentials(connection) == 1)
          {
            // Startup menu item has to be disabled if db is open.
            if (m_dbState != 3) 
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else if (userHasRequiredCredentials(connection) == 2)
            pmci.setEnabled(true);
          else
            pmci.setEnabled(false);
          continue;
        case 12509:
          if (userHasRequiredCredentials(connection) == 1)
          {
            // Shutdown menu item has to be disabled if db is nomount.
            if (m_dbState != 0) 
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else if (userHasRequiredCredentials(connection) == 2)
            pmci.setEnabled(true);
          else
            pmci.setEnabled(false);
          continue;
        // 12510 and 12511 have no level-2 allowance: they need level 1 and exactly state 1 or
        // exactly state 2.
        case 12510:
          if (userHasRequiredCredentials(connection) == 1)
          {
            if (m_dbState == 1)
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
            pmci.setEnabled(false);
          continue;
        case 12511:
          if (userHasRequiredCredentials(connection) == 1)
          {
            if (m_dbState == 2)
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
            pmci.setEnabled(false);
          continue;
        case 12512:
          if (userHasRequiredCredentials(connection) == 1)
          {
            if (m_dbState != 0)
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
            pmci.setEnabled(false);
          continue;

        // Archive items read m_bArchiveLogMode as last set by initializeArchiveLogInfo.
        // getMenuCommandItems places the 12513 checkbox ahead of the archive submenu, so the flags
        // are loaded first when both are present.
        case 12514:
        case 12515:
        case 12516:
          if (userHasRequiredCredentials(connection) == 1)
          {
            if (m_dbState == 3 && m_bArchiveLogMode )
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
            pmci.setEnabled(false);
          continue;

        // 12517 has no privilege check; any known state other than 0 enables it.
        case 12517:
          if (m_dbState != 0)
            pmci.setEnabled(true);
          else
            pmci.setEnabled(false);
          continue;

        default:
          break;
        }
      }
      // Do this stuff for ARCHIVE MODE menu.
      else if (obj instanceof Menu)
      {
        // Inside a submenu only 12514 to 12516 are updated, with the same rule as the top-level
        // archive items.
        int count = ((Menu)obj).getItemCount();
        for (int k = 0; k < count; k++)
        {
          MenuItem mitem = ((Menu)obj).getItem(k);
          if (mitem instanceof PopupMenuCommandItem)
          {
            PopupMenuCommandItem pmci = (PopupMenuCommandItem)mitem;
            switch (pmci.getCommandId())
            {
            case 12514: // fall through
            case 12515:  // fall through
            case 12516:
              if (userHasRequiredCredentials(connection) == 1)
              {
                if (m_dbState == 3 && m_bArchiveLogMode )
                  pmci.setEnabled(true);
                else
                  pmci.setEnabled(false);
              }
              else
                pmci.setEnabled(false);
            default:
              break;
            }
          }
        }
      }

      // A separate if, not else-if, so a checkbox item is examined here even if it also matched
      // the PopupMenuCommandItem branch above.
      if (obj instanceof CheckBoxMenuCommandItem)
      {
        CheckBoxMenuCommandItem cbmci = (CheckBoxMenuCommandItem)obj;
        switch (cbmci.getCommandId())
        {
        case 12504: // Restricted session
          // m_dbState was already set at the top of this method, so this call does not query
          // again.
          initializeDatabaseInfo(connection);
          if (userHasRequiredCredentials(connection) == 1)
          {
            if (m_dbState != 0)
              cbmci.setEnabled(true);
            else
              cbmci.setEnabled(false);
          }
          else
            cbmci.setEnabled(false);

          // State 0 leaves the box unchecked without running the SQL in getRestrictedAccess.
          if (m_dbState != 0)
            cbmci.setState(getRestrictedAccess(connection));
          else
            cbmci.setState(false);
          break;
        // Updates the automatic archival check box state.
        case  12513:
          // Archive info is loaded only for privilege level 1. A lower level just disables the box
          // and keeps its check state.
          if (userHasRequiredCredentials(connection) == 1)
          {
            initializeDatabaseInfo(connection);
            initializeArchiveLogInfo(connection);
            onUpdateAutomaticArchival(cbmci);
          }
          else
            cbmci.setEnabled(false);
          break;
        default:
          break;
        }
      }
    }
  }

  /**
   * This method updates the menus of the node type session.
   * The menus are enabled or disabled based on the database version.
   */
  private void _updateSessionMenu(String targetAddress,
    VdbIDLSession connection,
    PopupCommandMenu menu)
  {
    if (connection == null)
      return; // don't change anything

    boolean currentNodeIsFolder =
      ((targetAddress == null||targetAddress.equals("")) ? true : false);

    // Top-level items are not changed here; only 12501 inside a submenu is gated, on the 8.0
    // version check.
    int comp = menu.getItemCount();

    for (int i = 0; i < comp; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        // no top level item needs an update
      }

      // Update the items of submenus.
      else if (obj instanceof Menu)
      {
        int count = ((Menu)obj).getItemCount();
        for (int k = 0; k < count; k++)
        {
          MenuItem mitem = ((Menu)obj).getItem(k);
          if (mitem instanceof PopupMenuCommandItem)
          {
            PopupMenuCommandItem pmci = (PopupMenuCommandItem)mitem;
            switch (pmci.getCommandId())
            {
            case 12501:
              // isNotO8DatabaseOrHigher also returns true when its version query fails, so a
              // failed check disables 12501.
              if (isNotO8DatabaseOrHigher(connection))
                pmci.setEnabled(false);
              else
                pmci.setEnabled(true);
            default:
              break;
            }
          }
        }
      }
    }
  }


  /**
   * This method checks the privilage of the user.
   */
  int userHasRequiredCredentials(VdbIDLSession connection)
  {
    // The SYSDBA check is cached in m_userHasRequiredCredentials until a public or private
    // updateMenu pass resets it to -1, so one menu pass asks the session only once. The callers
    // treat 1 as full rights and 2 as a second level that only unlocks the 12508 and 12509 items;
    // any other value disables the guarded items. A null session gives 0, which is not cached.
    if (connection == null)
      return 0;
    // The session passed on the first call of a pass decides the cached value. A different session
    // later in the same pass gets that cached answer.
    if (m_userHasRequiredCredentials == -1)
      m_userHasRequiredCredentials = connection.userHasSYSDBAPrivilege();
    return m_userHasRequiredCredentials;
  }

  /**
   * This method gets the current state of the database
   */
  private int getDatabaseState(VdbIDLSession connection)
  {
    // Needs a non-null session. It overwrites the cache every time, unlike initializeDatabaseInfo,
    // which queries only while the cache is -1.
    m_dbState = connection.getDatabaseState();  
    return m_dbState; 
  }

  /**
   * Sets the database state from an Oracle error code.
   */
  void processExceptionToSetDBState(long oraErr)
  {
    // Example: code 1507 sets state 1, the only state in which 12510 is enabled. Codes other than
    // the three constants leave m_dbState unchanged.
    if (oraErr == NOT_AVAILABLE )
      m_dbState = 0;
    else if (oraErr == NOT_MOUNTED)
      m_dbState = 1;
    else if (oraErr == NOT_OPEN)
      m_dbState = 2;
  }





  /**
   * Archive log state of the database.
   */

  private boolean m_bArchiveLogMode       = false;
  /**
   * Filled by initializeArchiveLogInfo and read by the archive and automatic-archival updates.
   * m_O8OrHigher caches the 8.0 check as -1 for unknown, 0 for below and 1 for at or above.
   */
  private boolean m_bAutomaticArchival    = false;
  private boolean m_bEnableArchiveLogModeMenu = false;
  private int  m_O8OrHigher               = -1;

  /**
   * Updates the archive log mode check box.
   */
  protected void onUpdateArchiveLog(int node, String targetID,
    VdbIDLSession connection,
    CheckboxMenuCommandItem menu)
  {
    // The check box is visible only for a non-blank id on an instance-type node of index 23 or 34.
    // Its check state and enabled state copy the cached flags, so the caller must run
    // initializeArchiveLogInfo first.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected == false)
      menu.setVisible(false);
    else
    {
      switch (node)
      {
      case 23:
      case 34:
        if(m_bArchiveLogMode)
          menu.setState(true);
        else
          menu.setState(false);

        if(m_bEnableArchiveLogModeMenu)
          menu.setEnabled(true);
        else
          menu.setEnabled(false);    
        break;

      default:
        menu.setVisible(false);
      } // switch
    }
  }

  protected void onUpdateAutomaticArchival(int node, String targetID,
    VdbIDLSession connection,
    CheckboxMenuCommandItem menu)
  {
    // An unselected node is hidden, but indexes -1 and 23 carry on and are shown again by the
    // switch. Example: a 23 folder with an empty id is still updated, while an unselected 34 node
    // stays hidden.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (!nodeSelected)
    {
      menu.setVisible(false);

      // Nodes of type -1 and 23 are still updated below.
      if ((node != -1) && (node != 23))
      {
        return;
      }
    }

    switch (node)
    {
    case -1:
    case 23:
    case 34:

      menu.setVisible(true);

      // The box is enabled only in archive-log mode; otherwise it is both disabled and unchecked.
      if (m_bArchiveLogMode)
      {
        if (m_bAutomaticArchival)
          menu.setState(true);
        else
          menu.setState(false);
        // since Automatic archival is enabled when the logging is tured ON.
        menu.setEnabled(true);
      }
      else
      {
        menu.setEnabled(false);
        menu.setState(false);
      }
      break;
    default:
      menu.setVisible(false);
    } // switch

  }

  /**
   * 
   * Getting The Database Version
   */
  protected boolean isNotO8DatabaseOrHigher(VdbIDLSession connection)
  {
    // The answer is cached for the pass. When either exception is thrown the method returns true
    // without storing a result, so a failed query counts as "below 8.0". Example: a database at
    // exactly 8.0 compares 0, caches 1 and returns false.
    if ( m_O8OrHigher == -1)
    {
      if(!connection.isRealConnection())
        m_O8OrHigher = 0;

      try
      {
        if( connection.compareDatabaseProductVersionTo("8.0") < 0)
          m_O8OrHigher = 0;
        else
          m_O8OrHigher = 1;
      }
      catch (VdbLostConnectionException e)
      {
        return true;
      }
      catch (VdbSQLException e)
      {
        return true;
      }    
    }

    // 1 means version 8.0 or higher
    if (m_O8OrHigher == 1 )
      return false;
    else
      return true;
  }

  /**
   * Extracting GETDBSTATE 
   */
  void initializeDatabaseInfo(VdbIDLSession connection)
  {
    // Queries only while the cache is -1. A state set earlier in the pass, by a query or by
    // processExceptionToSetDBState, is reused.
    if(m_dbState == -1)
      m_dbState = getDatabaseState(connection);  
  }

  /**
   * A once-per-pass guard for initializeArchiveLogInfo; both updateMenu methods clear it when they
   * finish.
   */
  private boolean m_bArchiveInfoInitialized = false;

  void initializeArchiveLogInfo(VdbIDLSession connection)
  {
    // m_dbState must already be set: only states 2 and 3 query the database, and any other value,
    // including -1, clears all three flags. The version cache is cleared on entry and exit, so the
    // check inside runs fresh and its result stays local to this call.
    if ( m_bArchiveInfoInitialized == true)
      return;

    m_O8OrHigher = -1;

    if ( m_dbState == 2 || m_dbState == 3)
    {
      try
      {
        // When the 8.0 check reports below, or fails, the flags come from getArchiveDetails. Its
        // first two entries are compared with "true", and privilege level 1 is required.
        if(isNotO8DatabaseOrHigher(connection))
        {
          if (userHasRequiredCredentials(connection) == 1)
          {
            String[] archDetails = connection.getArchiveDetails();

            if (archDetails[0].equals("true"))
              m_bArchiveLogMode = true;
            else
              m_bArchiveLogMode = false;

            if (archDetails[1].equals("true"))
              m_bAutomaticArchival = true;
            else
              m_bAutomaticArchival = false;

            m_bEnableArchiveLogModeMenu = true;
          }
          else
          {
            m_bArchiveLogMode = false;
            m_bAutomaticArchival = false;
            m_bEnableArchiveLogModeMenu = false;
          }
        }
        else
        {
          // From 8.0 the mode is read from the log_mode column. An empty result leaves tempstr as
          // "", and any value other than "ARCHIVELOG" means archive-log mode is off.
          String testQueryModelogv8x = "";
          String testQueryModelogv8  = "";
          testQueryModelogv8x = "SELECT log_mode FROM v$database";
          String[][] v8mode = connection.executeQuery(testQueryModelogv8x);
          String tempstr = "";
          if (v8mode != null && v8mode.length > 0 && v8mode[0] != null 
            && v8mode[0].length > 0)
            tempstr = v8mode[0][0];

          if( (tempstr.equals("NOARCHIVELOG")))
            m_bArchiveLogMode = false;
          else if( (tempstr.equals("ARCHIVELOG")))
            m_bArchiveLogMode = true;
          else
            m_bArchiveLogMode = false;

          // Automatic archival needs SYSDBA privilege and ARCHIVELOG mode.
          if ( (userHasRequiredCredentials(connection) == 1 ) && (m_bArchiveLogMode))
          {
            m_bEnableArchiveLogModeMenu = true;
            // Example: if this query returns no rows, tempstr keeps "ARCHIVELOG" from the previous
            // query. That is not "STARTED", so automatic archival is reported off.
            testQueryModelogv8 = "SELECT archiver FROM v$instance";
            String[][] v8auto = connection.executeQuery(testQueryModelogv8);

            if (v8auto != null && v8auto.length > 0 && v8auto[0] != null 
              && v8auto[0].length > 0)
              tempstr = v8auto[0][0];

	    if ( tempstr.equals ("STARTED"))
                m_bAutomaticArchival = true;
             else
                m_bAutomaticArchival = false;
          }
          else
          {
	     m_bAutomaticArchival = false;
             m_bEnableArchiveLogModeMenu = false;
          }
        }
      }
      catch (VdbSQLException e)
      {
        // Any query failure clears all archive flags. Initialization is still marked done below,
        // so the pass does not retry.
        m_bArchiveLogMode = false;
        m_bAutomaticArchival = false;  
        m_bEnableArchiveLogModeMenu = false;  
        m_O8OrHigher = -1; 
      }
      catch (VdbLostConnectionException e2)
      {
        m_bArchiveLogMode = false;
        m_bAutomaticArchival = false;  
        m_bEnableArchiveLogModeMenu = false; 
        m_O8OrHigher = -1; 
      }
    }
    else
    {
      m_bArchiveLogMode = false;
      m_bAutomaticArchival = false;   
      m_bEnableArchiveLogModeMenu = false;  
    }

    m_bArchiveInfoInitialized = true;

    m_O8OrHigher = -1;

  }


  /**
   * For all reloated to database opearions i.e. STARTUP, SHUTDOWN, LOGSTART etc.
   */
  protected void onUpdateDatabaseMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // The item is hidden for an unselected node, though indexes -1 and 23 go on and are shown.
    // Without privilege level 1 the item stays visible with its enabled state unchanged.
    boolean nodeSelected = (targetID != null && !targetID.trim().equals("")) ? true : false;

    if(!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if ( nodeSelected == false)
    {
      menu.setVisible(false);

      // Nodes of type -1 and 23 are still updated below.
      if ((node != -1) &&  (node != 23))
        return;
    }
    switch (node)
    {
    case -1:
    case 23:
    case 34:
    case 12514:
    case 12515:
    case 12516:

      menu.setVisible(true);
      if (userHasRequiredCredentials(connection) == 1)
      {
        // The db state is read before the menu state is changed.
        initializeDatabaseInfo(connection);
        // The database state is loaded just before this test. Example: with state 1, 12510 is
        // enabled and 12511 disabled.
        if (comId == 12508)
        {
          if (m_dbState != 3) 
            menu.setEnabled(true);
          else 
            menu.setEnabled(false);
            
        }
        else if (comId == 12509)
        {
          if (m_dbState != 0) 
            menu.setEnabled(true);
          else 
            menu.setEnabled(false);
        } 
        else if (comId == 12510)
        {
          if (m_dbState == 1) 
            menu.setEnabled(true);
          else 
            menu.setEnabled(false);
        }
        else if (comId == 12511)
        {
          if (m_dbState == 2) 
            menu.setEnabled(true);
          else 
            menu.setEnabled(false);

        }            
        else if (comId == 12514  
	  || comId == 12515
          || comId == 12516 )
        {
          // Archive info is loaded only after the state is known, since it queries only in states
          // 2 and 3. The item is enabled only in archive-log mode with state 3.
          initializeArchiveLogInfo(connection);
          if (m_bArchiveLogMode && m_dbState == 3)
            menu.setEnabled(true); 
          else 
          {
            menu.setEnabled(false);
          }
        }
        else
        {
          // Any command id not named in the branches above is disabled on these nodes.
          menu.setEnabled(false);
        }
      }//hasCredentials
      break;
    default:
      menu.setVisible(false);
    } //switch
    return;
  }

  /**
   * IDM Related Menu Items
   */
  protected void onUpdateSessionMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // Items stay visible only on a selected node of index 21; 12501 is also disabled below 8.0.
    // Any other index hides the item.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected  == false)
      menu.setVisible(false);
    else
    {
      switch (node)
      {
      case 21:
        if(comId == 12500)
        {
          menu.setVisible(true);
        }
        else if(comId == 12501)
        {
          if( isNotO8DatabaseOrHigher( connection))
            menu.setEnabled(false);
          else 
            menu.setEnabled(true);
          menu.setVisible(true);
        }
        // log miner
        else if (comId == 12519)
        {
          menu.setVisible(true);
        }
        break;
      default:
        menu.setVisible(false);
      } //switch
    }
     return;
  }

  /**
   * IRGMenu Items Related to IRG objects
   */

  protected void onUpdateResourceGroupMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {
   // On a selected node of index 75, only command 12518 is made visible. Other ids there keep
   // their state, and other indexes are hidden.
   boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

   if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected  == false)
      menu.setVisible(false);
   else
   {
      switch (node)
      {
      case 75: 
         if (comId == 12518) 
            menu.setVisible( true);
            
         break;  
        default: 
            menu.setVisible( false);
         
       }   
     }
  }
  /**
   * CREATE DELETE related menu items
   */
  protected void onUpdateCommonMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // An unselected node is hidden and the method returns. For indexes 21, 23 and 34 the item is
    // shown and enabled at privilege level 1 when the state is not 0; other indexes are left
    // unchanged.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected  == false)
    {
      menu.setVisible(false);
      if((node  != 21) || (node != 23))
        return;
    }

    switch (node)
    {
    case 21:
    case 23:
    case 34:

      menu.setVisible(true);
      if (userHasRequiredCredentials(connection) == 1)
      {
        initializeDatabaseInfo(connection);
        if (m_dbState != 0)
          menu.setEnabled(true);
        else
          menu.setEnabled(false);
      }
      else
        menu.setEnabled(false);
      break;
    default:
      break;
    } // switch

    return;
  }

  /**
   * END CREATE DELETE related menu items
   */


  protected void onUpdateTransactionMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // Transaction items remain visible only on a selected node of index 22.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected  == false)
      menu.setVisible(false);
    else
    {
      switch (node)
      {
      case 22 :
        menu.setVisible( true);
        break;  
      default:
  
        menu.setVisible(false);
      }   
    }
  }

  /**
   * Storage configuration related menu items
   */

  protected void onUpdateStoConfigMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // Storage configuration items remain visible only on a selected node of index 24.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected == false)
      menu.setVisible(false);
    else
    {
      switch (node)
      {
      case 24:
        menu.setVisible(true);
        break;
      default:
        menu.setVisible(false);
      }
    }
  }





  /**
   * For Restricted Session
   */

  protected void onUpdateSessionRestrict(int node, String targetID,
    VdbIDLSession connection,
    CheckboxMenuCommandItem menu)
  {

    // When nodeSelected is true the item is hidden first, and only indexes 23 and 21 continue to
    // the switch, which shows it again. When it is false the node goes straight to the switch.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if (nodeSelected)
    {
      menu.setVisible(false);
      if((node != 23) && (node != 21))
        return;
    }

    switch (node)
    {
    case 21:
    case 23:
      menu.setVisible(true);
      if (userHasRequiredCredentials(connection) == 1)
      {
        initializeDatabaseInfo(connection);
        if (m_dbState != 0 )
          menu.setEnabled(true);
        else menu.setEnabled(false);
      }
      else
        menu.setEnabled(false);

      // The check state is read from the database whenever the state is not 0, even when the item
      // was just disabled for lack of privilege.
      if (m_dbState != 0)
        menu.setState(getRestrictedAccess(connection));
      else
        menu.setState(false);

      break;
    default:
      menu.setVisible(false);
    } // switch
  }

  public boolean getRestrictedAccess(VdbIDLSession connection)
  {

    // Needs a non-null session; a connection that is not real reports "not restricted" without any
    // query.
    if(!connection.isRealConnection())
      return false;
    try
    {
      String testQuery =  "";
      String[][] temp = null;
      // Both queries read the first column of the first row. From 8.0 the logins text is trimmed
      // and compared with "RESTRICTED" ignoring case, so " restricted " gives true. Older versions
      // compare the decoded value with "1". A lost connection or SQL error is traced and reported
      // as not restricted.
      int version = connection.compareDatabaseProductVersionTo("8.0");
      if ( version >= 0)
        testQuery  = "SELECT logins from v$instance";
      else
        testQuery  = "SELECT decode(value,0,0,1)  FROM v$instance where key in 'RESTRICTED MODE'";
      temp = connection.executeQuery(testQuery);

      // case of different strings ( ' RESTRICTED ' and 'Restricted') at display
      if (version >= 0)
      {
        if(temp[0][0].trim().equalsIgnoreCase( "RESTRICTED" ))
          return true;
        else
          return false;
      }
      else
      {
        if(temp[0][0].trim().equalsIgnoreCase( "1" ))
          return true;
        else return false;
      }
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("Exception from GetDBOpenWithResetlogs: " + e.reason);
      return false;
    }
    catch (VdbSQLException f)
    {
      VxxtTRACE.out("Exception from GetDBOpenWithResetlogs : " + f.reason);
      return false;
    }
  }

  /**
   * RELATED TO CREATE COnfiguration file using INIT Parameters
   */

  protected void onUpdateInitParamMenus(int node, String targetID,
    VdbIDLSession connection,
    MenuCommandItem menu, int comId)
  {

    // Only index 23 keeps the item visible, even for an unselected node; it is enabled only in
    // states 2 and 3.
    boolean nodeSelected =
      (targetID != null && !targetID.trim().equals("")) ? true : false;

    if (!VxxTypeConstants.isInstanceType(node))
      nodeSelected = false;

    if ( nodeSelected  == false)
    {
      menu.setVisible(false);
      if(node != 23)
        return;
    }

    switch (node)
    {
    case  23:
      menu.setVisible(true);
      initializeDatabaseInfo(connection);
      if ((m_dbState == 2) || ( m_dbState == 3))
        menu.setEnabled(true);
      else menu.setEnabled(false);
      break;
    default:
      menu.setVisible(false);
    } // switch
  }

  /**
   * MODIFY_AUTOMATICARCHIVAL 
   */

  protected void onUpdateAutomaticArchival(CheckBoxMenuCommandItem menu)
  {

      // Same archive rule as the index-based overload, without any visibility or node checks.
      // _updateDatabaseMenu calls it after loading the archive info.
      if (m_bArchiveLogMode)
      {
        if (m_bAutomaticArchival)
          menu.setState(true);
        else
          menu.setState(false);
        // since Automatic archival is enabled when the logging is tured ON.
        menu.setEnabled(true);
      }
      else
      {
        menu.setEnabled(false);
        menu.setState(false);
      }
   
  }

  /**
   * Asks the session directly for privilege and state on each call, bypassing the per-pass caches.
   * Only 12508 and 12509 are changed, and only at privilege level 1; otherwise the item keeps its
   * state.
   */
  private void onUpdateDatabaseMenu(VdbIDLSession connection, PopupMenuCommandItem pmci, int commandid)
  {
    if(connection != null)
    {
      if(connection.userHasSYSDBAPrivilege() == 1)
      {
        int dbState=connection.getDatabaseState();
        if (commandid == 12508)
         pmci.setEnabled(!(dbState==3));
	else
         if (commandid == 12509)
         pmci.setEnabled(!(dbState==0));


      }
    }
  }
}
