/*
 * Builds and refreshes right-click menus for database storage nodes (datafiles, rollback segments,
 * tablespaces, their folders and a few other storage types) on top of the shared menu logic
 * inherited from DbMenuFactory. getMenuCommandItems picks items by the selection's numeric object
 * type and folder flag. It then copies the AWT items into a PopupCommandMenu and hands it to the
 * private updateMenu overload, which enables or disables items from live status values read
 * through the target session. The public updateMenu does the same job for a lightweight popup just
 * before it is shown: it walks the components, matches each command id and recurses into
 * sub-menus. Every status lookup goes through _getStatus, which returns an empty string whenever
 * no value can be read, and callers then skip their status rules.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Component;
import java.awt.Menu;
import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtt.DbMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Menu factory for storage object types; the item builders and update hooks it does not define
 * here come from DbMenuFactory, and this class adds the storage-specific choice of items and the
 * status rules for enabling them.
 */
public class StorageMenuFactory extends DbMenuFactory
{
  /**
   * Message bundles are static and shared by every instance; labels are looked up by key each time
   * a menu is built or compared.
   */
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
  private static MessageBundle m_vtolMenuMsgBundle = new MessageBundle("VtolMenu");


  /**
   * Return an array of type strings indicating what object types this factory can
   * be used for.
   */
  public String[] getOwnedTypes()
  {
    // Each storage type is listed together with the folder name VxxTypes.getStorageFolder derives
    // from it, so both object nodes and their folder nodes are served; the control file has no
    // folder entry, and the storage category string is the one getMenuCommandItems tests for its
    // reduced menu.
    return new String[] {
        "oracle_sysman_controlfile",              // Controlfile
        "oracle_sysman_archivelog",               // Archive logs
        VxxTypes.getStorageFolder("oracle_sysman_archivelog") ,
        "oracle_sysman_datafile",                 // Data files
        VxxTypes.getStorageFolder("oracle_sysman_datafile"),
        "oracle_sysman_tablespace",               // Tablespaces
        VxxTypes.getStorageFolder("oracle_sysman_tablespace"),
        "oracle_sysman_rollbackSegment",          // Rollback segments
        VxxTypes.getStorageFolder("oracle_sysman_rollbackSegment"),
        "oracle_sysman_redologgroup",             // Redo Log Group
        VxxTypes.getStorageFolder("oracle_sysman_redologgroup"),
        "oracle.sysman.vtg.VtgStorageCategory"    // Storage category for filemap
    };
  }


  /**
   * Creates a vector of RMCI's for the provided selection (figures out what set of RMCI's to pass
   * back based on its type), then updates the target dependent items of these menus.
   */

  public Vector getMenuCommandItems(Selection currSelection)
  {
    // Result list in display order; it mixes single items, separators and whole AWT Menu
    // sub-menus.
    Vector v_temp = new Vector();
    // A null selection yields an empty list rather than an exception.
    if (currSelection == null) return v_temp;

    String objName = currSelection.getID();
    VdbIDLSession targetSession = null;
    // Stays -1 for selections that are not EMSelection, which routes them past the type switch to
    // the storage-category test below.
    int vxxType = -1;
    String type = currSelection.getType();
    boolean isFolder = false;
    if (currSelection instanceof EMSelection)
    {
      targetSession = ((EMSelection)currSelection).getTargetSession();
      vxxType = ((EMSelection)currSelection).getVxxType();
      // For EM selections the name derived from the numeric type replaces getType(), so item
      // constructors and the private updateMenu see that mapped name.
      type = VxxTypeConstants.typeIndextoName(vxxType);
      isFolder = ((EMSelection)currSelection).isNodeTypeFolder();
    }

    if (isFolder)
    {
      // Folder nodes carry no object name; the empty name makes the private status updaters return
      // before querying anything.
      objName = "";
    }

    // Without a type there is nothing to offer.
    if ((type == null) || (type.length() == 0))
    {
      // A null or empty type ends here with the empty list, before any item is built.
      return v_temp;
    }

    // Create the Save As sub-menu.
    Menu popupMenu_saveAs = new Menu(m_vtoMsgBundle.getMessage("4500", false));
    // The Save As sub-menu is built up front but added only in the datafile, tablespace and type
    // 70 branches; like every item built in this class, its items take the type and a trailing 2.
    popupMenu_saveAs.add(new PopupMenuCommandItem(10507, m_vtoMsgBundle.getMessage("4501", false), type, 2));
    popupMenu_saveAs.add(new PopupMenuCommandItem(10513, m_vtoMsgBundle.getMessage("4504", false), type, 2));
    popupMenu_saveAs.add(new PopupMenuCommandItem(10514, m_vtoMsgBundle.getMessage("4505", false), type, 2));
    popupMenu_saveAs.add(new PopupMenuCommandItem(10508, m_vtoMsgBundle.getMessage("4502", false), type, 2));
    popupMenu_saveAs.add(new PopupMenuCommandItem(10509, m_vtoMsgBundle.getMessage("4503", false), type, 2));


    // A numeric type not matched by any case below leaves the list empty, so no menu update runs
    // for it.
    if (vxxType != -1)
    {
      switch (vxxType)
      {

      case 2: // Datafile

        // Create is offered on folders too; create-like, quick edit and the online/offline pair
        // need a concrete datafile and are added only for object nodes.
        v_temp.addElement(getRMCI_SYS_CREATE(type));
        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_CREATE_LIKE(type));
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
        }
        // The flags are OR-ed bit masks telling the inherited helper which shared items to add.
        addCommonObjectMenus(v_temp, SHOW_DEPENDENCIES | SHOW_OBJECT_DDL | LIST_REPORT, isFolder, type);

        if (!isFolder)
        {
          v_temp.addElement(VtxSeperator.getSeperator());
          // Both online and offline are added; which of them is enabled is decided afterwards from
          // the datafile status.
          v_temp.addElement(getRMCI_PLACE_ONLINE(type));
          v_temp.addElement(getRMCI_PLACE_OFFLINE(type));
        }

        v_temp.addElement(VtxSeperator.getSeperator());
        // The Save As sub-menu goes in as one element; the copy loop at the end keeps it because
        // an AWT Menu is itself a MenuItem.
        v_temp.addElement(popupMenu_saveAs); //add the save as menu to the vector

        // Create the 'Find Objects Dependent on' popup menu item.
        v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));
        break;

      case 10: // Rollback segment
        // Rollback segments get the same base items as datafiles, plus remove on object nodes.
        v_temp.addElement(getRMCI_SYS_CREATE(type));
        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_CREATE_LIKE(type));
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
          v_temp.addElement(getRMCI_SYS_REMOVE(type));
        }

        addCommonObjectMenus(v_temp, SHOW_DEPENDENCIES | SHOW_OBJECT_DDL | LIST_REPORT, isFolder, type);

        if (!isFolder)
        {
          v_temp.addElement(VtxSeperator.getSeperator());
          // Command 4511 follows the offline rule: both update paths enable it only when the
          // segment status is SYSTEM or ONLINE.
          v_temp.addElement(new PopupMenuCommandItem(4511,
            m_vttgMsgBundle.getMessage("3020", false), type, 2));
          v_temp.addElement(VtxSeperator.getSeperator());
          v_temp.addElement(getRMCI_PLACE_ONLINE(type));
          v_temp.addElement(getRMCI_PLACE_OFFLINE(type));
        }

          // Runs for folders and objects alike, after the object-only items.
          checkCMInstalled(v_temp, type);
          // Create the 'Find Objects Dependent on' popup menu item.
          v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));

        break;

      case 14: // Tablespace

        v_temp.addElement(getRMCI_SYS_CREATE(type));
        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_CREATE_LIKE(type));
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
          v_temp.addElement(getRMCI_SYS_REMOVE(type));
        }

        addCommonObjectMenus(v_temp, SHOW_DEPENDENCIES | SHOW_OBJECT_DDL | LIST_REPORT, isFolder, type);

        if (!isFolder)
        {
          // Both flags default to false, so a missing session or a failed version query leaves out
          // the items gated on newer releases.
          boolean isVersion80 = false;
          boolean isVersion81 = false;
          if (targetSession != null)
          {
            try
            {
              // A result of zero or more means the target is at least that version; an 8.1.7
              // target sets both flags, an 8.0.6 target only isVersion80.
              isVersion80 = targetSession.compareDatabaseProductVersionTo("8.0") >= 0;
              isVersion81 = targetSession.compareDatabaseProductVersionTo("8.1") >= 0;
            }
            catch (VdbSQLException e)
            {
              isVersion81 = false;
              isVersion80 = false;
            }
            catch (VdbLostConnectionException e)
            {
              isVersion81 = false;
              isVersion80 = false;
            }
          }
          // The extent map item depends on the inherited tuning-pack check; the public updateMenu
          // applies the same test again for command 4515.
          if (isTuningPackInstalled())
          {
            v_temp.addElement(getRMCI_SHOW_EXTENT_MAP(type));
          }

          v_temp.addElement(VtxSeperator.getSeperator());

          v_temp.addElement(new PopupMenuCommandItem(4501,
            m_vttgMsgBundle.getMessage("3000", false), type, 2));
          v_temp.addElement(new PopupMenuCommandItem(4502,
            m_vttgMsgBundle.getMessage("3001", false), type, 2));

          v_temp.addElement(VtxSeperator.getSeperator());

          // Tablespaces get place-online directly but no plain place-offline item; offline is
          // reached through the sub-menu below, whose label uses message key 3003, the same key as
          // the place-offline item.
          v_temp.addElement(getRMCI_PLACE_ONLINE(type));

          // _updateTablespaceMenu finds this sub-menu again by comparing its label with message
          // 3003, so the label key here and that comparison must stay in step.
          Menu menuOnOff = new Menu(m_vttgMsgBundle.getMessage("3003", false));

          menuOnOff.add(new PopupMenuCommandItem(4507,
            m_vttgMsgBundle.getMessage("3016", false), type, 2));
          menuOnOff.add(new PopupMenuCommandItem(4508,
            m_vttgMsgBundle.getMessage("3017", false), type, 2));
          menuOnOff.add(new PopupMenuCommandItem(4509,
            m_vttgMsgBundle.getMessage("3018", false), type, 2));
          // The fourth offline choice, command 4510, is added only for 8.0 or later targets.
          if (isVersion80)
          {
            menuOnOff.add(new PopupMenuCommandItem(4510,
              m_vttgMsgBundle.getMessage("3019", false), type, 2));
          }

          v_temp.addElement(menuOnOff);


          v_temp.addElement(new PopupMenuCommandItem(4506,
            m_vttgMsgBundle.getMessage("3004", false), type, 2));

          v_temp.addElement(new PopupMenuCommandItem(4505,
            m_vttgMsgBundle.getMessage("3005", false), type, 2));

          // Command 10526 needs an 8.1 or later target; its enabled state later follows the
          // tablespace's extent management and is on only for DICTIONARY.
          if (isVersion81)
          {
            v_temp.addElement(new PopupMenuCommandItem(10526,
              m_vtoMsgBundle.getMessage("3326", false), type, 2));
          }
        }

        v_temp.add(VtxSeperator.getSeperator());
        v_temp.add(popupMenu_saveAs);

        // Add reorganize if TuningPack is installed
        if (!isFolder && isTuningPackInstalled())
        {
          // Reorganize appears only on object nodes and also needs the tuning pack.
          v_temp.addElement(getRMCI_REORGANIZE(type));
        }


        checkCMInstalled(v_temp, type);

        // Create the 'Find Objects Dependent on' popup menu item.
        v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));

        break;

      case 41:
        // Type 41 has no create-like item, and the shared items it gets are limited to
        // LIST_REPORT.
        v_temp.addElement(getRMCI_SYS_CREATE(type));
        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
          v_temp.addElement(getRMCI_SYS_REMOVE(type));
        }

        addCommonObjectMenus(v_temp, LIST_REPORT, isFolder, type);
        v_temp.addElement(VtxSeperator.getSeperator());
        // Commands 4512 and 4513 are shown by the public updateMenu only for type 41 object nodes,
        // so on a type 41 folder they are built but hidden.
        v_temp.addElement(new PopupMenuCommandItem(4512,
          m_vttgMsgBundle.getMessage("3027", false), type, 2));
        v_temp.addElement(new PopupMenuCommandItem(4513,
          m_vttgMsgBundle.getMessage("3028", false), type, 2));
        v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));
        break;

      case 70:
        // Type 70 leads with command 4514, then Save As, and ends with quick edit, which appears
        // only on object nodes.
        v_temp.addElement(new PopupMenuCommandItem(4514,
          m_vttgMsgBundle.getMessage("3034", false), type, 2));
        v_temp.add(VtxSeperator.getSeperator());
        v_temp.add(popupMenu_saveAs);

        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
        }
        break;

      case 71:
        if (!isFolder)
        {
          v_temp.addElement(getRMCI_SYS_QUICK_EDIT(type));
        }
        // Type 71 uses the five-argument form of the inherited helper with an extra true flag.
        addCommonObjectMenus(v_temp, LIST_REPORT, isFolder, type, true);
        v_temp.addElement(VtxSeperator.getSeperator());
        v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));
        break;
      } // end case
    }

    // Only a reduced menu on the storage category folder
    else if (currSelection.getType().equals("oracle.sysman.vtg.VtgStorageCategory"))
    {

      // Create the 'Find Objects Dependent on' popup menu item.
      v_temp.addElement(getRMCI_FIND_DB_OBJECTS(type));
      // This branch runs only when vxxType stayed -1, and it tests the selection's own getType()
      // value rather than a mapped name.
      v_temp.addElement(VtxSeperator.getSeperator());
      // Create the 'SQL Executor' popup menu item.
      v_temp.addElement(getRMCI_SQL_EXECUTOR(type));
      // Refresh and drop map items need filemap support on the target; without a session, or when
      // the check throws, they are left out.
      boolean mapSupported = false;
      if (targetSession != null)
      {
        try
        {
          mapSupported = targetSession.isFilemapSupported();
        }
        catch (VdbSQLException e)
        {
          mapSupported = false;
        }
        catch (VdbLostConnectionException e)
        {
          mapSupported = false;
        }
      }
      if (mapSupported)
      {
        v_temp.addElement(VtxSeperator.getSeperator());

        // Commands 4516 and 4517 are then enabled by _updateStorageMenu only for users with SYSDBA
        // privilege.
        v_temp.addElement(getRMCI_REFRESH_MAP(type));
        v_temp.addElement(getRMCI_DROP_MAP(type));
      }

    }
    // Only a non-empty list gets the status update; elements that are not MenuItem are not copied
    // and so are not updated.
    if ((v_temp != null) && ((v_temp.size()) > 0))
    {
      // The temporary PopupCommandMenu lets the private updateMenu walk the items by index; the
      // items copied into it are the very objects held in the returned vector.
      PopupCommandMenu obj2 = new PopupCommandMenu();
      int size = v_temp.size();
      for (int loop = 0; loop < size; loop++)
      {
        if (v_temp.elementAt(loop) instanceof MenuItem)
        {
          obj2.add((MenuItem)v_temp.elementAt(loop));
        }
      }
      // targetSession is passed as a plain Object; the overload recovers it with an instanceof
      // check.
      updateMenu(type, objName, targetSession, obj2);
    }

    return v_temp;
  }


  /**
   * Invoked when a context menu is shown. In this method, the different commands in the
   * context menu can be enabled/disabled/shown/hidden based on the context menu target.
   */

  public void updateMenu(Selection currSelection, LWPopupMenu menu)
  {

    // Only do the update if there's something to do it on...
    if (menu == null) return;
    // Nothing is updated when the popup has no content or no components.
    if ((menu.getContent() == null) || (menu.getContent().getComponentCount() == 0)) return;


    // type starts as the raw selection type and, as in getMenuCommandItems, is replaced by the
    // mapped name for EM selections.
    String type = currSelection.getType();

    String objectName = currSelection.getID();
    VdbIDLSession targetSession = null;
    int vxxType = -1;
    boolean isFolder = false;
    if (currSelection instanceof EMSelection)
    {
      vxxType = ((EMSelection)currSelection).getVxxType();
      type = VxxTypeConstants.typeIndextoName(vxxType);
      targetSession = ((EMSelection)currSelection).getTargetSession();
      isFolder = ((EMSelection)currSelection).isNodeTypeFolder();
    }
    if (isFolder)
    {

      // Folder nodes use an empty name; every status query in this method sits behind an isFolder
      // test that hides or disables the item first.
      objectName = "";
    }

    boolean isFolderType = false;
    // isFolderType marks a folder whose type maps to no name; it is the strictest case and
    // disables items that ordinary folders keep enabled, such as 4500, 11012 and 10506.
    if (isFolder && (type == null || type.trim().equals("")))
    {
      isFolderType = true;
    }

    // Statuses are queried lazily, at most once per update.
    String tablespaceStatus = null;
    String tablespaceExtentMgmt = null;
    String dfStatus = null;
    // These caches live only for this call; the recursive call for a sub-menu starts with null
    // values and queries again.
    String rollbackStatus = null;


    // Components are read by index from the popup content; anything that is not a command item,
    // checkbox item or LWMenu is left untouched.
    int nComp = menu.getContent().getComponentCount();
    for (int loop = 0; loop < nComp; loop++)
    {
      Component comp = menu.getContent().getComponent(loop);

      if (comp instanceof MenuCommandItem)
      {
        MenuCommandItem mci = (MenuCommandItem)comp;

        switch (mci.getCommandId())
        {
          // REMEMBER, SWITCH-CASE STATEMENTS REQUIRE CONSTANTS.

        case 902:
          // Command 902 is disabled for any folder and for type 41 objects.
          if ((isFolderType) ||
              (isFolder) ||
              (vxxType == 41))
          {
            comp.setEnabled(false);
          }
          else
          {
            comp.setEnabled(true);
          }
          break;

        case 911:
          // Command 911 is disabled on folders and datafiles; for rollback segments it starts
          // enabled and, once a status is known, stays enabled only for OFFLINE, so an ONLINE
          // segment turns it off.
          if (isFolderType || isFolder || vxxType == 2)
          {
            comp.setEnabled(false);
          }
          else
          {
            comp.setEnabled(true);
            if (vxxType == 10)
            {
              if (rollbackStatus == null)
              {
                rollbackStatus = _getRollbackSegmentStatus(objectName, targetSession);
              }
              // An empty status means the query returned nothing, so the item keeps the enabled
              // state set just above.
              if (!rollbackStatus.equals(""))
              {
                if ("OFFLINE".equals(rollbackStatus))
                {
                  comp.setEnabled(true);
                }
                else
                {
                  comp.setEnabled(false);
                }
              }
            }
          }
          break;

        // The inherited save-list hook decides the state for every node except a folder with an
        // unmapped type.
        case 936:
          if (isFolderType)
          {
            mci.setEnabled(false);
          }
          else
          {
            onUpdateSaveList(vxxType, objectName, targetSession, mci);
          }
          break;

        case 4500:
          if (isFolderType)
          {
            mci.setEnabled(false);
          }
          else
          {
            mci.setEnabled(true);
          }
          break;

        case 4501:
        case 4502:
          // Commands 4501 and 4502 belong to tablespaces and are shown only on tablespace object
          // nodes.
          if (isFolderType || isFolder || vxxType != 14)
          {
            comp.setVisible(false);
          }
          else
          {
            comp.setVisible(true);
          }
          break;

        // Place online
        case 4503:
          if (isFolderType || isFolder)
          {
            comp.setVisible(false);
            break;
          }

          // Visible for tablespaces, datafiles and rollback segments; for each, a known status
          // enables it only when that status is OFFLINE, and an empty status leaves enablement
          // unchanged.
          comp.setVisible(vxxType == 14 || vxxType == 2 || vxxType == 10);
          if (vxxType == 14)
          {
            if (tablespaceStatus == null)
            {
              // The query runs at most once here; later cases 4505, 4506 and 4507 to 4510 reuse
              // tablespaceStatus.
              tablespaceStatus = _getTablespaceStatus(objectName, targetSession);
            }
            if (!tablespaceStatus.equals(""))
            {
              if ("OFFLINE".equals(tablespaceStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          else if (vxxType == 2)
          {
            if (dfStatus == null)
            {
              dfStatus = _getDatafileStatus(objectName, targetSession);
            }
            if (!dfStatus.equals(""))
            {
              if ("OFFLINE".equals(dfStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          else if (vxxType == 10)
          {
            if (rollbackStatus == null)
            {
              rollbackStatus = _getRollbackSegmentStatus(objectName, targetSession);
            }
            if (!rollbackStatus.equals(""))
            {
              if ("OFFLINE".equals(rollbackStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          break;

        // Place offline
        case 4504:
          if (isFolderType || isFolder)
          {
            comp.setVisible(false);
            break;
          }

          // Tablespaces hide this plain offline item because they use the offline sub-menu;
          // datafiles and rollback segments enable it for SYSTEM or ONLINE, so an OFFLINE datafile
          // disables it.
          comp.setVisible(vxxType == 2 || vxxType == 10);
          if (vxxType == 2)
          {
            if (dfStatus == null)
            {
              dfStatus = _getDatafileStatus(objectName, targetSession);
            }
            if (!dfStatus.equals(""))
            {
              if ("SYSTEM".equals(dfStatus) ||
                  "ONLINE".equals(dfStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          else if (vxxType == 10)
          {
            if (rollbackStatus == null)
            {
              rollbackStatus = _getRollbackSegmentStatus(objectName, targetSession);
            }
            if (!rollbackStatus.equals(""))
            {
              if ("SYSTEM".equals(rollbackStatus) ||
                  "ONLINE".equals(rollbackStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          else
          {
            // Types for which the item is hidden are also disabled.
            comp.setEnabled(false);
          }
          break;

        case 4505:
          if (isFolderType || isFolder)
          {
            comp.setVisible(false);
          }
          else if (vxxType == 14)
          {
            comp.setVisible(true);
            if (tablespaceStatus == null)
            {
              tablespaceStatus = _getTablespaceStatus(objectName, targetSession);
            }
            if (!tablespaceStatus.equals(""))
            {
              // Command 4505 is enabled only for a READ ONLY tablespace.
              if ("READ ONLY".equals(tablespaceStatus))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          else
          {
            comp.setVisible(false);
          }
          break;

        case 4506:
          System.out.println("MAKE_READONLY");
          if (isFolderType || isFolder)
          {
            comp.setVisible(false);
          }
          else if (vxxType == 14)
          {
            comp.setVisible(true);
            if (tablespaceStatus == null)
            {
              tablespaceStatus = _getTablespaceStatus(objectName, targetSession);
            }
            if (!tablespaceStatus.equals(""))
            {
              // Command 4506 takes the reverse case: disabled for READ ONLY or OFFLINE
              // tablespaces, enabled for any other known status such as ONLINE.
              if ("READ ONLY".equals(tablespaceStatus) ||
                  "OFFLINE".equals(tablespaceStatus))
              {
                comp.setEnabled(false);
              }
              else
              {
                comp.setEnabled(true);
              }
            }
          }
          else
            comp.setVisible(false);
          break;

        // Items of the tablespace offline sub-menu
        case 4507:
        case 4508:
        case 4509:
        case 4510:
          // The four offline sub-menu items share one rule: visible for tablespace objects and
          // enabled for SYSTEM, ONLINE or READ ONLY, so an OFFLINE tablespace gets all four
          // disabled and the LWMenu block below then disables the sub-menu itself.
          if (isFolderType || isFolder || vxxType != 14)
          {
            comp.setVisible(false);
            break;
          }

          comp.setVisible(true);
          if (tablespaceStatus == null)
          {
            tablespaceStatus = _getTablespaceStatus(objectName, targetSession);
          }
          if (!tablespaceStatus.equals(""))
          {
            if ("SYSTEM".equals(tablespaceStatus) ||
                "ONLINE".equals(tablespaceStatus) ||
                "READ ONLY".equals(tablespaceStatus))
            {
              comp.setEnabled(true);
            }
            else
            {
              comp.setEnabled(false);
            }
          }
          break;

        case 4511:
          // Command 4511 applies only to rollback segment objects and uses the same SYSTEM or
          // ONLINE rule as place offline.
          if (isFolderType || isFolder || vxxType != 10)
          {
            comp.setVisible(false);
            break;
          }

          comp.setVisible(true);
          if (rollbackStatus == null)
          {
            rollbackStatus = _getRollbackSegmentStatus(objectName, targetSession);
          }
          if (!rollbackStatus.equals(""))
          {
            if ("SYSTEM".equals(rollbackStatus) ||
                "ONLINE".equals(rollbackStatus))
            {
              comp.setEnabled(true);
            }
            else
            {
              comp.setEnabled(false);
            }
          }
          break;

        case 4512:
        case 4513:
          // Commands 4512 and 4513 are shown only for type 41 object nodes.
          if (isFolderType || isFolder || vxxType != 41)
          {
            comp.setVisible(false);
          }
          else
          {
            comp.setVisible(true);
          }
          break;

        case 4514:
          // Command 4514 is shown only for type 70 object nodes.
          if (isFolderType || isFolder || vxxType != 70)
          {
            comp.setVisible(false);
          }
          else
          {
            comp.setVisible(true);
          }
          break;

        // Show extent map
        case 4515:
          // The tuning-pack check comes first, so the extent map item is hidden on every node when
          // the pack is absent.
          if (!isTuningPackInstalled())
          {
            mci.setVisible(false);
          }
          else if (isFolderType || isFolder || vxxType != 14)
          {
            mci.setVisible(false);
          }
          else
          {
            mci.setVisible(true);
          }
          break;

        case 10505:
          // Command 10505 is disabled for folders and type 41 objects, as 902 is.
          if (isFolderType || isFolder || vxxType == 41)
          {
            comp.setEnabled(false);
          }
          else
          {
            comp.setEnabled(true);
          }
          break;

        case 10506:
          // Command 10506 needs a session and is disabled only on folders with an unmapped type.
          if (!isFolderType && targetSession != null)
          {
            mci.setEnabled(true);
          }
          else
          {
            mci.setEnabled(false);
          }
          break;

        case 10518:
          // With the tuning pack present, 10518 is only enabled; its visibility is left as it was.
          if (!isTuningPackInstalled())
          {
            mci.setVisible(false);
          }
          else
          {
            mci.setEnabled(true);
          }
          break;

        // Command 10519 is shown only for tablespace objects when the tuning pack is installed.
        case 10519:
          if (!isTuningPackInstalled())
          {
            mci.setVisible(false);
          }
          else if (isFolderType || isFolder || vxxType != 14)
          {
            mci.setVisible(false);
          }
          else
          {
            mci.setVisible(true);
          }
          break;

        // Change the storage management of a tablespace
        case 10526:
          if (isFolderType || isFolder || vxxType != 14)
          {
            comp.setVisible(false);
          }
          else
          {
            comp.setVisible(true);
            if (tablespaceExtentMgmt == null)
            {
              // Extent management comes from a separate query on another column; the item is
              // enabled only for DICTIONARY, and any other known value disables it.
              tablespaceExtentMgmt = _getTablespaceExtentMgmt(objectName, targetSession);
            }
            if (!tablespaceExtentMgmt.equals(""))
            {
              if ("DICTIONARY".equals(tablespaceExtentMgmt))
              {
                comp.setEnabled(true);
              }
              else
              {
                comp.setEnabled(false);
              }
            }
          }
          break;

        case 11010:
          // Commands 11010 and 11011 apply only to type 25; 11011 additionally needs a session.
          if (vxxType == 25 && !isFolderType)
          {
            mci.setEnabled(true);
          }
          else
          {
            mci.setEnabled(false);
          }
          break;

        case 11011:
          if (vxxType == 25 && !isFolderType && targetSession != null)
          {
            mci.setEnabled(true);
          }
          else
          {
            mci.setEnabled(false);
          }
          break;

        case 11012:
          // Command 11012 is disabled only on folders with an unmapped type.
          if (isFolderType)
          {
            mci.setEnabled(false);
          }
          else
          {
            mci.setEnabled(true);
          }
          break;

        case 11050:
          if (isFolderType)
          {
            mci.setEnabled(false);
          }
          else
          {
            // The inherited extract hook decides the state of 11050 on every other node.
            onUpdateExtract(vxxType, objectName, targetSession, mci);
          }
          break;

        }

      } // end of if instance MenuCommandItem

      else if (comp instanceof CheckboxMenuCommandItem)
      {
        // Checkbox command 10504 is always handed to the inherited advance hook, folders included.
        CheckboxMenuCommandItem cmci = (CheckboxMenuCommandItem)comp;

        switch (cmci.getCommandId())
        {
          case 10504:
            onUpdateAdvance(vxxType, objectName, targetSession, cmci);
            break;
        }
      }

      // A sub-menu: update its items, then derive its own state from them
      else if (comp instanceof LWMenu)
      {
        // Iterate through the submenu
        // and call updateMenu() recursively
        updateMenu(currSelection, ((LWMenu)comp).getSubMenu());
        // Check the sub-menu conditions
        boolean isMenuItemVisible = false;
        boolean isMenuItemEnabled = false;
        // The sub-menu's state is derived after its items are updated, so it reflects their new
        // flags; only MenuCommandItem children count, so a sub-menu whose four items are all
        // visible but disabled ends up visible and disabled.
        int numOfSubMenuComp = ((LWMenu)comp).getSubMenu().getContent().getComponentCount();
        for (int i = 0; i < numOfSubMenuComp; i++)
        {
          Component subMenuComp = ((LWMenu)comp).getSubMenu().getContent().getComponent(i);
          // If at least one menu item is visible,
          // the menu is to be visible
          if ((subMenuComp instanceof MenuCommandItem) && subMenuComp.isVisible())
          {
            isMenuItemVisible = true;
          }
          // If at least one menu item is enabled,
          // the menu is to be enabled
          if ((subMenuComp instanceof MenuCommandItem) && subMenuComp.isEnabled())
          {
            isMenuItemEnabled = true;
          }
          // Once we know the status - we should break the loop
          if (isMenuItemVisible && isMenuItemEnabled)
            break;
        }
        // Set enable status for the menu
        if (isMenuItemEnabled)
        {
          comp.setEnabled(true);
        }
        else
        {
          comp.setEnabled(false);
        }
        // Set visible status for the menu
        if (isMenuItemVisible)
        {
          comp.setVisible(true);
        }
        else
        {
          comp.setVisible(false);
        }

      } // end of if instance LWMenu


    } // end of loop
    return;
  }


  /**
   * Updates only target instance dependent menu items under this menu.
   * @param type, objectName, target, menu
   */
  private void updateMenu(String type, String objectName, Object target, PopupCommandMenu menu)
  {

    // Only a VdbIDLSession target is used; any other object, or null, leaves targetSession null,
    // and the status updaters below then return without changes.
    VdbIDLSession targetSession = null;
    if (target instanceof VdbIDLSession)
    {
      targetSession = (VdbIDLSession)target;
    }

    // Depending on the type, call a method to update this menu
    int vxxObjectType = VxxTypeConstants.typeNameToIndex(type);
    // A name that maps to a numeric type picks its updater; mapped types other than 2, 10 and 14
    // get none, names with no mapping go to _updateStorageMenu, and the inherited extract-menu
    // update runs after every branch.
    if (vxxObjectType != -1)
    {
      switch (vxxObjectType)
      {
      case 2:
        // Changes the menu based on datafile
        _updateDatafileMenu(objectName, targetSession, menu);
        break;

      case 10:
        // Changes the menu based on rollback segment
        _updateRollbackSegmentMenu(objectName, targetSession, menu);
        break;

      case 14:
        // Changes the menu based on tablespace
        _updateTablespaceMenu(objectName, targetSession, menu);
        break;
      } // end switch
    } // end if

    else
    {
      _updateStorageMenu(objectName, targetSession, menu);
    }


    // Update the extract menu;
    updateExtractMenu(type, objectName, target, menu);

  }


  /**
   * Command 4503; both update paths key their place-online rules to this id.
   */
  protected PopupMenuCommandItem getRMCI_PLACE_ONLINE(String type)
  {
    return (new PopupMenuCommandItem(4503,
          m_vttgMsgBundle.getMessage("3002",
        false),
          type, 2));
  }

  /**
   * Command 4504 takes message 3003, the same key as the tablespace offline sub-menu label.
   */
  protected PopupMenuCommandItem getRMCI_PLACE_OFFLINE(String type)
  {
    return (new PopupMenuCommandItem(4504,
          m_vttgMsgBundle.getMessage("3003",
        false),
          type, 2));
  }

  /**
   * Command 4515; the public updateMenu shows it only for tablespace objects when the tuning pack
   * is installed.
   */
  protected PopupMenuCommandItem getRMCI_SHOW_EXTENT_MAP(String type)
  {
    return (new PopupMenuCommandItem(4515,
          m_vttgMsgBundle.getMessage("3037",
        false),
           type, 2));
  }


  /*************************************************************************************************
   *
   * PRIVATE UTILITIES.
   *
   * Methods that deal with menu update
   *
   **************************************************************************************************/


  private String _getDatafileStatus(String name, VdbIDLSession targetSession)
  {

    // The name is placed inside a quoted SQL literal, with each single quote doubled so it stays
    // inside the string; a name a'b becomes 'a''b'.
    StringBuffer query = new StringBuffer("SELECT status FROM sys.v_$datafile WHERE name = '");
    query.append(name == null ? null : name.replace("'", "''"));
    query.append("'");
    return _getStatus(targetSession, query.toString());
  }


  private String _getTablespaceStatus(String name, VdbIDLSession targetSession)
  {
    // Reads the tablespace status by name, quoting the name the same way as the datafile query.
    StringBuffer query = new StringBuffer("SELECT status FROM sys.dba_tablespaces WHERE tablespace_name = '");
    query.append(name == null ? null : name.replace("'", "''"));
    query.append("'");

    return _getStatus(targetSession, query.toString());
  }

  private String _getTablespaceExtentMgmt(String name, VdbIDLSession targetSession)
  {
    // Reads the extent_management column for the tablespace; its result drives command 10526.
    StringBuffer query = new StringBuffer("SELECT extent_management FROM sys.dba_tablespaces WHERE tablespace_name = '");
    query.append(name == null ? null : name.replace("'", "''"));
    query.append("'");

    return _getStatus(targetSession, query.toString());
  }


  private String _getRollbackSegmentStatus(String name, VdbIDLSession targetSession)
  {
    // Reads the rollback segment status by segment name, quoted as in the other queries.
    StringBuffer query = new StringBuffer("SELECT status FROM sys.dba_rollback_segs WHERE segment_name = '");
    query.append(name == null ? null : name.replace("'", "''"));
    query.append("'");

    return _getStatus(targetSession, query.toString());
  }



  /**
   * Returns the first column of the first row, or an empty string when there is no session, no
   * query, a query exception (traced with VxxtTRACE) or no rows; callers treat the empty string as
   * unknown and skip their status rules.
   */
  private String _getStatus(VdbIDLSession targetSession, String query)
  {
    String sStatus = "";
    String[][] result = null;

    if ((targetSession == null) || (query == null) || (query.length() == 0))
    {
      return sStatus;
    }
    try
    {
      result = targetSession.executeQuery(query);
    }
    catch (VdbSQLException sql)
    {
      VxxtTRACE.stackTrace(sql);
    }
    catch (VdbLostConnectionException conn)
    {
      VxxtTRACE.stackTrace(conn);
    }
    // Both dimensions are checked, so an empty result or a first row with no columns yields the
    // empty string.
    if ((result != null) && (result.length > 0) && (result[0] != null) && (result[0].length > 0))
    {
      sStatus = result[0][0];
    }
    return sStatus;
  }


  /**
   * Skips folders (empty name) and menus without a session before querying, then runs one status
   * query for the whole loop.
   */
  private void _updateDatafileMenu(String name, VdbIDLSession targetSession, PopupCommandMenu menu)
  {
    boolean nullItems = true;

    if (name != null && !name.equals(""))
    {
      nullItems = false;
    }

    if (nullItems)
      return;


    if (targetSession == null)
    {
      return;
    }
    String dfStatus = _getDatafileStatus(name, targetSession);
    if (dfStatus.equals(""))
      return;


    int itemCount = menu.getItemCount();
    for (int i = 0; i < itemCount; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        PopupMenuCommandItem pmci = (PopupMenuCommandItem)obj;
        switch (pmci.getCommandId())
        {

        // Place online is enabled for any status other than SYSTEM or ONLINE, such as OFFLINE;
        // place offline below always takes the opposite state.
        case 4503:
          if ("SYSTEM".equals(dfStatus) ||
              "ONLINE".equals(dfStatus))
          {
            pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(true);
          }
          break;

        case 4504:
          if ("SYSTEM".equals(dfStatus) ||
              "ONLINE".equals(dfStatus))
          {
            pmci.setEnabled(true);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;

        }
      }

    }
    return;
  }


  // Looks at the selected node type, obtains name and then
  // uses that to disable/enable based on current status
  private void _updateTablespaceMenu(String name, VdbIDLSession targetSession, PopupCommandMenu menu)
  {

    boolean nullApp = true;

    if (name != null && !name.equals(""))
    {
      nullApp = false;
    }

    if (nullApp)
      return;

    if (targetSession == null)
    {
      return;
    }


    // Both values are queried up front; if either one is empty, the menu is left unchanged, even
    // for the items that need only the status.
    String tbsStatus = _getTablespaceStatus(name, targetSession);
    String tbsStorage = _getTablespaceExtentMgmt(name, targetSession);
    if (tbsStatus.equals(""))
      return;
    if (tbsStorage.equals(""))
      return;

    int itemCount = menu.getItemCount();
    for (int i = 0; i < itemCount; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        PopupMenuCommandItem pmci = (PopupMenuCommandItem)obj;
        switch (pmci.getCommandId())
        {
        // SYSTEM, ONLINE and READ ONLY all count as online here, so a READ ONLY tablespace gets
        // 4503 off, 4504 on, 4505 on and 4506 off.
        case 4503:
          if ("SYSTEM".equals(tbsStatus) ||
              "ONLINE".equals(tbsStatus) ||
              "READ ONLY".equals(tbsStatus))
          {
            pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(true);
          }
          break;

        case 4504:
          if ("SYSTEM".equals(tbsStatus) ||
              "ONLINE".equals(tbsStatus) ||
              "READ ONLY".equals(tbsStatus))
          {
            pmci.setEnabled(true);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;

        case 4505:
          if ("READ ONLY".equals(tbsStatus))
          {
            pmci.setEnabled(true);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;

        case 4506:
          if ("READ ONLY".equals(tbsStatus) ||
              "OFFLINE".equals(tbsStatus))
          {
            pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(true);
          }
          break;

        case 10526:
          if ("DICTIONARY".equals(tbsStorage))
          {
            pmci.setEnabled(true);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;
        }

      }

      else if (obj instanceof Menu)
      {

        // The offline sub-menu is found by its label text; a sub-menu with an empty label ends the
        // whole method, so the items after it keep their current state.
        String label = ((Menu)obj).getLabel();
        if (label == null || label.length() == 0)
        {
          return;
        }
        if (label.equals(m_vttgMsgBundle.getMessage("3003",
              false)))
        {
          if (("SYSTEM".equals(tbsStatus)) ||
              "ONLINE".equals(tbsStatus) ||
              "READ ONLY".equals(tbsStatus))
          {
            ((Menu)obj).setEnabled(true);
          }
          else
          {
            ((Menu)obj).setEnabled(false);
          }
        }
      }
    }
    return;
  }


  private void _updateRollbackSegmentMenu(String name, VdbIDLSession targetSession, PopupCommandMenu menu)
  {
    boolean nullApp = true;

    if (name != null && !name.equals(""))
    {
      nullApp = false;
    }

    if (nullApp)
      return;

    if (targetSession == null)
    {
      return;
    }


    String tbsStatus = _getRollbackSegmentStatus(name, targetSession);
    if (tbsStatus.equals(""))
      return;

    int itemCount = menu.getItemCount();
    for (int i = 0; i < itemCount; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        PopupMenuCommandItem pmci = (PopupMenuCommandItem)obj;
        switch (pmci.getCommandId())
        {

        // Commands 911 and 4503 share the online rule and are enabled unless the status is SYSTEM
        // or ONLINE; 4504 and 4511 below take the opposite state.
        case 911:
        case 4503:
          if ("SYSTEM".equals(tbsStatus) ||
              "ONLINE".equals(tbsStatus))
          {
            pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(true);
          }
          break;

        case 4504:
        case 4511:
          if ("SYSTEM".equals(tbsStatus) ||
              "ONLINE".equals(tbsStatus))
          {
            pmci.setEnabled(true);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;
        }
      }
    }
    return;
  }

  private void _updateStorageMenu(String name, VdbIDLSession targetSession, PopupCommandMenu menu)
  {

    // The name is not used here; only a session is needed to read the privilege.
    if (targetSession == null)
    {
      return;
    }


    int itemCount = menu.getItemCount();
    for (int i = 0; i < itemCount; i++)
    {
      Object obj = menu.getItemAt(i);
      if (obj instanceof PopupMenuCommandItem)
      {
        PopupMenuCommandItem pmci = (PopupMenuCommandItem)obj;
        switch (pmci.getCommandId())
        {

        // Refresh map data, only for SYSDBA users
        case 4516:
          if (targetSession != null)
          {
            // userHasSYSDBAPrivilege reports through an int, and only the value 1 enables the
            // item.
            if (targetSession.userHasSYSDBAPrivilege() == 1)
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;
        // Drop map data, only for SYSDBA users
        case 4517:
          if (targetSession != null)
          {
            if (targetSession.userHasSYSDBAPrivilege() == 1)
              pmci.setEnabled(true);
            else
              pmci.setEnabled(false);
          }
          else
          {
            pmci.setEnabled(false);
          }
          break;
        }

      }

    }
    return;
  }


  /** @menu Find Objects Dependent on
   * Item that opens the objects depending on the selected object.
   */
  protected PopupMenuCommandItem getRMCI_FIND_DB_OBJECTS(String type)
  {
    // Command 10527, labelled from the Vto bundle; every branch that builds a type-specific menu,
    // except type 70, adds it.
    return new PopupMenuCommandItem(10527,
        m_vtoMsgBundle.getMessage("10033", false),
        type, 2);
  }


        /** @menu Refresh Extent Map Data
         * Item that repopulates the file map data.
         */
  protected PopupMenuCommandItem getRMCI_REFRESH_MAP(String type)
  {
    // Command 4516 is added only when the target supports filemap, and _updateStorageMenu enables
    // it only for SYSDBA users.
    return new PopupMenuCommandItem(4516,
        m_vttgMsgBundle.getMessage("3046",
          false),
        type, 2);
  }

        /** @menu Drop Extent Map Data
         * Item that drops the file map data.
         */
  protected PopupMenuCommandItem getRMCI_DROP_MAP(String type)
  {
    // Command 4517 follows the same rules as refresh: added with filemap support, enabled only for
    // SYSDBA users.
    return new PopupMenuCommandItem(4517,
        m_vttgMsgBundle.getMessage("3047",
          false),
        type, 2);
  }

}
