package oracle.sysman.vtt;

import java.awt.Component;
import java.awt.Menu;
import java.awt.MenuItem;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Base class to support manipulation of menus and lists of menu command items in DB Control.
 * Subclasses build the right popup menu and the right menu item list for their types.
 *
 * Enable flags used by the commands:
 *   1   - no selection
 *   2   - single selection
 *   4   - multi selection of the same type
 *   8   - multi selection of mixed types
 *   255 - always enabled
 */
public class VttMenuFactory implements VtaMenuFactory
{

    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    protected VTADbComponent m_dbComponent = null;
    private static MessageBundle m_vtaMsgBundle;
    /** need to be powers of two (2^n) for bit oring */
    protected static int SHOW_DEPENDENCIES     = 0x0001;
    protected static int SHOW_OBJECT_DDL         = 0x0002;
    protected static int LIST_REPORT                  = 0x0004;
    protected static int OBJECT_REPORT              = 0x0008;

    /**
     * These methods should be overriden to build right menucommand items
     *
	 * @param typeName type of target
	 * @param id object name of target
	 * @param data data for target
	 * @return Menu Command Items
	 */
	public Vector getRMMenuCommandItems(String typeName, String id, Object data)
    {
        return null;
    }

    /**
     * These methods should be overriden to update the popup menu.
     *
	 * @param typeName type of target
	 * @param id object name of target
	 * @param data data for target
	 * @param menu menu is right popup, its content will be replaced.
	 */
	public void updateMenu(String typeName, String id, Object data, LWPopupMenu menu)
    {
    }

    /**
     * These methods should be overriden to build right poup menu. menu is Popup menu, its
     * content will be replaced.
     *
	 * @param typeName type of target
	 * @param id object name of target
	 * @param data data for target
	 * @param menu menu is right popup, its content will be replaced.
	 */
	public void updateMenu(String typeName, String id, Object data,
                                               PopupCommandMenu menu)
    {
    }

    /** this private method, simply calling getRMMenuCommandItems for typeName */
    private Vector getMenuCommandItems(Selection selection )
    {
        if (selection instanceof EMSelection)
        {
            EMSelection emSel = (EMSelection) selection;
            // the type by its number, as updateMenu takes it (the tree's type names are others)
            String type = emSel.getVxxType() < 0 ? selection.getType() : VxxTypeConstants.typeIndextoName(emSel.getVxxType());
            return getRMMenuCommandItems(type, selection.getID(), (Object)emSel.getTargetSession());
        }
        return getRMMenuCommandItems(selection.getType(), selection.getID(), selection.getData());
    }
    /** Build list of menu command item for right type.
     * This is a generic routine to support multiple selections.
     *
     * Each vtt supports get menu command items for:
     *      single selection   (getMenuCommandItems)
     *      same type      (getMenuCommandItemsSameType)
     *      other cases    (items shared by all selections)
     *
     *
     * @param aSelection the selected objects
     * @return the menu command items, or null if there is no selection
     */
    public Vector getMenuCommandItems(Selection[] aSelection)
  {
        Vector aMenuV = null;

        //return null if no selections
        if(aSelection == null || aSelection.length <= 0 )
            return aMenuV;

        /** handle single selection */
        if (aSelection.length == 1)
        {

            aMenuV = getMenuCommandItems(aSelection[0]);
            return aMenuV;

        }

        /** handle same type selections */
        if (isSameTypeMultiSelections(aSelection))
        {   // same type selection

            aMenuV = getMenuCommandItemsSameType(aSelection);
            return aMenuV;

        }

        //below are mixed selections, handle generic cases:
        // assume the menu list of one objec type is superset of all
        // object types to be included in aSelection!!

        // get menucommand items from first selection
        aMenuV = getMenuCommandItems(aSelection[0]);
        // Mixed-type selections keep only items whose enable flag has bit 8 (or is 255); submenus
        // emptied by this are dropped and stray separators removed before counting starts.
        cleanListForMultiSelection(false, aMenuV);
    if (aMenuV == null || aMenuV.size() == 0 || aSelection.length<=1 )
    {
        return aMenuV;
    }




        //count the times one menu is used
        Vector opMenuVOriginal = (Vector)aMenuV.clone();
        // Maps command id to the number of selections whose menu offers it; each id of the first
        // selection starts at 1, so an item shared by all ends with a count equal to
        // aSelection.length.
        Hashtable opTime = new Hashtable();
        for (int i=0; i<opMenuVOriginal.size(); i++)
        {
           Object o = opMenuVOriginal.elementAt(i);
           if (o instanceof PopupMenuCommandItem)
           {
             int cmdId = ((PopupMenuCommandItem) o).getCommandId();
             opTime.put(new Integer(cmdId), new Integer(1));
           }
           else
           if (o instanceof Menu)     //add components in submenu into opMenuVOriginal to determine if they are used by all
           {
              Menu subMenu = (Menu) o;
              int numItem = subMenu.getItemCount();
              for (int j=0; j<numItem; j++)
              {
                // Appending submenu items to the cloned list makes this same loop visit them
                // later, so commands inside submenus are counted too; aMenuV itself is not changed
                // by this.
                opMenuVOriginal.addElement(subMenu.getItem(j));
              }

           }
        }
        for (int k=1; k<aSelection.length; k++)
        {
           Vector opMenuVi = getMenuCommandItems(aSelection[k]);
           if (opMenuVi == null || opMenuVi.size() == 0)
           {
              // Once any later selection yields no items, counting stops, and every counted
              // command stays below aSelection.length, so no command item survives the filter
              // below.
              break;
           }
           for (int i=0; i<opMenuVi.size(); i++)
           {
               Object o = opMenuVi.elementAt(i);
               if (o instanceof PopupMenuCommandItem)
               {
                  int cmdId = ((PopupMenuCommandItem) o).getCommandId();
                  // Ids the first selection lacks are never added to the table, so commands only
                  // on later selections cannot appear in the result.
                  Object obj = opTime.get(new Integer(cmdId));
                  if (obj!= null)
                  {
                      int berfTime = ((Integer) obj).intValue();
                      opTime.put(new Integer(cmdId), new Integer(berfTime+1));
                  }
               }
                else
                if (o instanceof Menu)
                {
                  Menu subMenu = (Menu) o;
                  int numItem = subMenu.getItemCount();
                  for (int j=0; j<numItem; j++)
                  {
                    // Flattening submenus into opMenuVi lets their items be counted in later
                    // passes of this same loop.
                    opMenuVi.addElement(subMenu.getItem(j));
                  }
                }
           }
        }

        Vector aMenuVOriginal = (Vector) aMenuV.clone();
        //only use menu items that get all of the selections in aSelection
        aMenuV.removeAllElements();
        for (int i=0; i<aMenuVOriginal.size(); i++)
        {
             Object o = aMenuVOriginal.elementAt(i);
             if (o instanceof PopupMenuCommandItem)
             {
                 int cmdId = ((PopupMenuCommandItem) o).getCommandId();
                 // The lookup cannot be null here: every top-level command item of aMenuVOriginal
                 // was entered into opTime while counting.
                 int times = ((Integer) opTime.get(new Integer(cmdId))).intValue();
                 // For example, with three selections a command offered by all three reaches a
                 // count of 3 and is kept; one offered by two reaches 2 and is dropped.
                 if (times == aSelection.length)  // only use it if shared by total length
                 {
                    aMenuV.addElement(o);
                 }
             }
             else
             if (o instanceof Menu)
             {
                // Submenus keep only the items shared by all selections and are dropped if none
                // remain. Other entries, such as separators, are kept as they are.
                Vector subList = new Vector();
                subList.addElement(o);
                cleanListByOccurrance(subList, opTime, aSelection.length);
                if (subList.size() > 0)
                {
                    aMenuV.addElement(o);
                }
             }
             else
             {
                aMenuV.addElement(o);
             }
        }
        return aMenuV;

  }

  /**
   * Keeps only entries whose command was counted for all sLength selections, recursing into
   * submenus and dropping any that become empty. The vector v is rewritten in place; every command
   * id in it must be in ocTimes, or unboxing the null lookup throws.
   */
  private void cleanListByOccurrance(Vector v, Hashtable ocTimes, int sLength)
  {
    Vector cleanV = new Vector();
    int originalV = v.size();
    int j = 0;
    for (j=0; j<originalV; j++)
    {
        Object o = v.elementAt(j);
        boolean keep = true;

        if (o instanceof PopupMenuCommandItem)
        {
             int cmdId = ((PopupMenuCommandItem) o).getCommandId();
             Object obj = ocTimes.get(new Integer(cmdId));
             int occTimes = ((Integer) obj).intValue();
             if (occTimes < sLength)   // only use it if shared by total length
             {
                    keep = false;
             }
        }
        else
           if (o instanceof Menu)
           {
               Menu subMenu = (Menu) o;
               Vector subV = toVector(subMenu);
               int subLength = subV.size();
               cleanListByOccurrance(subV, ocTimes, sLength);
               if (subV.size() == 0)
               {
                  keep = false;
               }
               else
               if (subLength != subV.size())
               {
                 // An AWT submenu is rebuilt only when the filter removed something, so untouched
                 // submenus keep their items and order.
                 subMenu.removeAll();
                  for (int k=0; k<subV.size(); k++)
                  {
                    if (subV.elementAt(k) instanceof MenuItem)
                    subMenu.add((MenuItem)subV.elementAt(k));
                  }
               }
           }

           if (keep)
           {
                 cleanV.addElement(o);
           }
    }

    v.removeAllElements();
    for (j=0; j< cleanV.size(); j++)
    {
       v.addElement(cleanV.elementAt(j));
    }

  }

  /** create command menu for same type multi selection.
   * by default, just create command menu list from first selection
   *
   *  Subclass should override this method.
   *
   * @param sel the selected objects
   * @return the menu command items
   */
  protected Vector getMenuCommandItemsSameType(Selection[] sel )
  {
      // Assumes sel is non-empty: sel[0] is read without a length check.
      Vector v = getMenuCommandItems(sel[0]);

      if (sel.length > 1)
      {
          cleanListForMultiSelection(true, v);
      }

      return v;
  }


    /**
     * Removes the menu command items that are not enabled for the multi-selection,
     * drops submenus that become empty and removes first, last and adjacent separators.
     **/
    // if sameType is true, the selection is of the same type,
    // otherwise, it is a mixed type multi selection
    private void cleanListForMultiSelection(boolean sameType, Vector menuList)
    {
       // A null list is left as it is; callers may pass on null from getRMMenuCommandItems.
       if (menuList == null)
       {
           return;
       }

       Vector cleanedMenuList = new Vector();

       int originalSize = menuList.size();

       for (int j=0; j<originalSize; j++)
       {
           Object o = menuList.elementAt(j);
           boolean keep = true;

            if (o instanceof PopupMenuCommandItem)
            {
                int cmdId = ((PopupMenuCommandItem) o).getCommandId();
                int enableFlag = getEnableFlagsOfCommand(cmdId);
                // 255 keeps the item whatever the selection; any other flag must have bit 4 (same
                // type) or bit 8 (mixed types) set to survive.
                if (enableFlag != 255)     // a special flag, all enabled
                {
                    if (sameType)
                    {
                        if ((enableFlag & 4) == 0)
                        {
                            keep = false;
                        }
                    }
                    else
                    {
                       if ((enableFlag & 8) == 0)
                       {
                           keep = false;
                       }
                   }
                }

            }
            else
            if (o instanceof Menu)
            {
               Menu subMenu = (Menu) o;
               Vector subV = toVector(subMenu);
               int subLength = subV.size();
               // Submenus are filtered by the same rule; an emptied submenu is dropped, and a
               // shrunk one has its AWT items replaced by the survivors.
               cleanListForMultiSelection(sameType, subV);
               if (subV.size() == 0)
               {
                   keep = false;
               }
            else
                if (subLength != subV.size())
                {
                    subMenu.removeAll();
                    for (int k=0; k<subV.size(); k++)
                    {
                        if (subV.elementAt(k) instanceof MenuItem)
                            subMenu.add((MenuItem)subV.elementAt(k));
                    }
                }
           }

           if (keep)
           {
             cleanedMenuList.addElement(o);
          }

       }

      // now remove adjacent separator item, and first/last separator item in cleanedMenuList.

      menuList.removeAllElements();
      // clSize is taken before the separator pass and cleanedMenuList is not changed in it, so k
      // == clSize-1 always marks the last entry.
      int clSize = cleanedMenuList.size();
      int k =0 ;
      for (k=0; k<cleanedMenuList.size(); k++)
      {
          boolean keep = true;
          Object o = cleanedMenuList.elementAt(k);
          if (o instanceof MenuItem)
          {
              MenuItem item = (MenuItem)o;

              // Separators are recognised only by the component name "SEPARATOR"; getName() must
              // not return null for any MenuItem in the list.
              if (item.getName().equals("SEPARATOR"))
              {
                  if ((k <=0) || (k == clSize-1))   // first or last separator
                  {
                      keep = false;
                  }
                  else
                      if (cleanedMenuList.elementAt(k-1)instanceof MenuItem)
                  {
                      // check previous item to see if both of them are separator items
                      MenuItem previousItem = (MenuItem)cleanedMenuList.elementAt(k-1);
                      if (previousItem.getName().equals("SEPARATOR"))
                      {
                          keep = false;
                      }
                  }
              }
          }

          if(keep)
          {
              menuList.addElement(cleanedMenuList.elementAt(k));
          }
      }

    }

    /* For a single EMSelection the typed updateMenu is called; for multiple
     * selections every command item is enabled or disabled by updateMenuItems()
     * according to the flag returned from getEnableFlagsOfCommand():
     *   a) if flag is 255, then always enabled
     *   b) otherwise based on the selection array, aSelection, which can be:
     *         --- null or 0 length,                flag 1 will be used.
     *         --- single object,                   flag 2 will be used.
     *         --- same type multi selections,      flag 4 will be used.
     *         --- mixed type multi selections,     flag 8 will be used.
     */
    public void updateMenu(Selection[] aSelection, LWPopupMenu aOMenu)
    {
        // A null array throws here; the single-item case updates the menu only for an EMSelection
        // and passes it getData(), while the PopupCommandMenu overload below passes the target
        // session instead.
        if(aSelection.length == 1)
        {
            if (aSelection[0] instanceof EMSelection)
            {
                EMSelection emSel = (EMSelection)aSelection[0];
                updateMenu(VxxTypeConstants.typeIndextoName(emSel.getVxxType()),
                           emSel.getID(),
                           emSel.getData(),
                           aOMenu);
            }
        }
        else
        {
            // multple selections
            Vector vPopupMenuCommandItem = null;

            //Check getEnableCommandFlags for multiselection..
            vPopupMenuCommandItem = toVector(aOMenu);
            // Multiple selections, including an empty array, enable each item only through the
            // flag bits, and the typed updateMenu is not called.
            updateMenuItems(aSelection, vPopupMenuCommandItem);

        }

    }

    public void updateMenu(Selection[] aSelection, PopupCommandMenu aOMenu)
    {
        if(aSelection.length == 1)
        {
            if (aSelection[0] instanceof EMSelection)
            {
                EMSelection emSel = (EMSelection)aSelection[0];
                updateMenu(VxxTypeConstants.typeIndextoName(emSel.getVxxType()),
                           emSel.getID(),
                           emSel.getTargetSession(),
                           aOMenu);
            }
        }
        else
        {
          // Multiple selections leave this menu kind untouched.
          return; // multiple selection
        }

    }

    private Vector toVector(Menu aMenu)
    {
         if(aMenu == null)
          return null;

        Vector aV = new Vector();
        int numItem = aMenu.getItemCount();
        for (int i=0; i<numItem; i++)
        {
            aV.addElement(aMenu.getItem(i));
        }
        return aV;
    }

    private Vector toVector(LWPopupMenu aMenu)
    {
        if(aMenu == null)
        {
            return null;

        }

        Vector vCmdItem = new Vector();
        // The lightweight popup holds its items as child components of its content, not as menu
        // items.
        int numItem = aMenu.getContent().getComponentCount();
        for (int i=0; i<numItem; i++)
        {
            vCmdItem.addElement(aMenu.getContent().getComponent(i));
        }
        return vCmdItem;
    }

    public void updateMenuItems(Selection[] aSelection, Vector vCmdItem)
    {
          updateMenuItems(isSameTypeMultiSelections(aSelection),
                          aSelection,
                          vCmdItem);
    }

    protected void updateMenuItems(boolean sameType, Selection[] aSelection, Vector vCmdItem)
    {
        // A null vCmdItem throws; toVector returns null when an LWMenu has no submenu.
        int size = vCmdItem.size();

        for (int i=0; i< size; i++)
        {
            Object comp = vCmdItem.elementAt(i);
            Component c = null;

            if (comp instanceof Component)
            {
                c = (Component)comp;
            }


            if (c instanceof CommandItem)
            {
                int cmdId = ((CommandItem)c).getCommandId();

                int enableFlags = getEnableFlagsOfCommand(cmdId);

                if (enableFlags == 255)     // a special flag, all enabled
                {
                    c.setEnabled(true);
                }
                else
                if (aSelection == null || aSelection.length == 0)
                {
                    c.setEnabled( (enableFlags & 1) != 0);
                }
                else
                if (aSelection.length == 1)
                {
                    c.setEnabled( (enableFlags & 2) != 0);
                }
                else
                {
                    if (sameType)
                    {
                        c.setEnabled( (enableFlags & 4) != 0);
                    }
                    else
                    {
                       c.setEnabled( (enableFlags & 8) != 0);
                   }
                }

            }
            else if (c instanceof LWMenu)
            {
                 // Nested lightweight menus are enabled by the same rule, keeping the sameType
                 // value worked out for the top level.
                 updateMenuItems(sameType, aSelection, toVector(((LWMenu) c).getSubMenu()));
            }

        }

   }

    protected PopupMenuCommandItem getRMCI_SYS_CREATE(String text)
    {
        return new PopupMenuCommandItem(901,
                                        m_vtoMsgBundle.getMessage("3302", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_SYS_CREATE_LIKE(String text)
    {
        return new PopupMenuCommandItem(902,
                                        m_vtoMsgBundle.getMessage("3303", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_SYS_QUICK_EDIT(String text)
    {
        return new PopupMenuCommandItem(910,
                    m_vtoMsgBundle.getMessage("3305", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_SYS_QUICK_EDIT_MODAL(String text)
    {
        return new PopupMenuCommandItem(912,
                    m_vtoMsgBundle.getMessage("3305", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_SYS_REMOVE(String text)
    {
        // Flag 14 = 2|4|8: enabled for single, same-type and mixed multi selections, but not for
        // an empty selection.
        return new PopupMenuCommandItem(911,
                    m_vtoMsgBundle.getMessage("3304", false),
                                        text,
                                        14);
    }


   protected PopupMenuCommandItem getRMCI_REORGANIZE(String text)
    {
        return new PopupMenuCommandItem(10519,
                    m_vtoMsgBundle.getMessage("4481", false),
                                        text,
                                        2);
    }
    protected PopupMenuCommandItem getRMCI_SHOW_DEPENDENCIES(String text)
    {
        return new PopupMenuCommandItem(10505,
                    m_vtoMsgBundle.getMessage("3306", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_QUICK_DIFF(String text)
    {
        return new PopupMenuCommandItem(10516,
                    m_vtoMsgBundle.getMessage("3350", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_QUICK_CAPTURE(String text)
    {
        return new PopupMenuCommandItem(10517,
                    m_vtoMsgBundle.getMessage("3351", false),
                                        text,
                                        2);
    }

    protected void onUpdateShowDependencies(int aObType, String aDbName, VdbIDLSession aSession, MenuCommandItem aIm)
    {

        // An item is only ever disabled here, never enabled; it keeps its state when a non-blank
        // name and a schema type other than 26 are given.
        boolean disableThis = (aDbName == null || aDbName.trim().equals("")); // assume disabled if no object
        if (! VxxTypeConstants.isSchemaType(aObType))
        {
            disableThis = true;
        }
        if (disableThis)
        {
            aIm.setEnabled(false);
        }
        else
        if (aObType == 26)
        {
            aIm.setEnabled(false);
        }

    }

    /**
     * Enabling logic for the advanced mode CheckboxMenuCommandItem.
     */
    protected void onUpdateAdvance( int aObType,
                                    String aDbName,
                                    VdbIDLSession aSession,
                                    CheckboxMenuCommandItem aIm)
    {
        aIm.setEnabled(true);
        aIm.setState(VtoObject.getInitAdvMode());
    }

    protected PopupMenuCommandItem getRMCI_CREATE_WITH_WIZARD(String text)
    {
       return new PopupMenuCommandItem(10523,
                    m_vtoMsgBundle.getMessage("3321", false),
                                        text,
                                        2);
    }

    protected PopupMenuCommandItem getRMCI_SHOW_OBJECT_DDL(String text)
    {
       return new PopupMenuCommandItem(10525,
                    m_vtoMsgBundle.getMessage("3322", false),
                                        text,
                                        2);
    }

    public boolean isMCWPanelVisible()
    {
        if (m_dbComponent != null)
        {
            return m_dbComponent.isMCWPanelVisible();
        }
        else
        {
            return false;
        }
    }

    protected PopupMenuCommandItem getRMCI_SAVELIST(String text)
    {
        return new PopupMenuCommandItem(11050,
                                        getVtaMsg().getMessage("3060",false),
                                        text,
                                        14);
    }

    /**
     * Same as above but with a label.
     */
    protected PopupMenuCommandItem getRMCI_SAVELIST(String text, String label)
    {
        return new PopupMenuCommandItem(11050,
                                        label,
                                        text,
                                        14);

    }

    /**
     * Subclasses override this to assign flags to their own commands; 911 gets 14 here, and every
     * other id defaults to 2 (single selection only).
     */
    public int getEnableFlagsOfCommand(int commandId)
    {
        // default is single selection
        int flags = 2;
        switch(commandId)
        {
          case 911:
              flags = 14;
              break;

          default:
              // no override here
          break;
        }

        return flags;
    }

    /**  Determines if we should enable the command for the given selections.
     **/
    public boolean shouldEnableCommand(int cmdId, Selection[] aSelection)
    {
    int enableFlag = getEnableFlagsOfCommand(cmdId);

    if (enableFlag == 255)
    {
        return true; // enabled for all cases!
    }
    else
    {

          if (    aSelection == null
              || aSelection.length == 0)
          {
        return ((enableFlag & 1) != 0);
          }
          else
        if (aSelection.length == 1)
        {
            return ((enableFlag & 2) != 0);
        }
        else
        if (isSameTypeMultiSelections(aSelection))
        {
            return ((enableFlag & 4) != 0);
        }
        else
        {
            return ((enableFlag & 8) != 0);
        }
    }
    }

    public boolean isSameTypeMultiSelections(Selection[] aSelection)
    {
        if (aSelection == null || aSelection.length <=1)
        {
            return false;
        }

        String firstType = aSelection[0].getType();
        int i=1;
        // A null first type ends the loop at i=1, so such a selection counts as mixed; a null type
        // further on makes equals false and has the same effect.
        while (firstType != null && i<aSelection.length && firstType.equals(aSelection[i].getType()))
        {
            i++;
        }

        return (i == aSelection.length);
    }

    public void setDBComponent(VTADbComponent dbComponent)
    {
        this.m_dbComponent = dbComponent;
    }
    public VTADbComponent getDBComponent()
    {
        return this.m_dbComponent ;
    }

  /**
   * Enabling logic for the extract list command (11050).
   * The enabling state depends on the DB session, the object type and whether
   * the MCW panel is visible.
   */
  protected void onUpdateExtract(int aObType, String aDbName, VdbIDLSession aSession, MenuCommandItem aIm)
  {
      // only the session and the extractable type are checked, no user credentials
      if (aSession == null || ! VxxTypeConstants.isExtractableType(aObType))
      {
          aIm.setEnabled(false);
          return;
      }

      // Starts enabled only when the name is null or blank; a container type, or a visible MCW
      // panel, then forces it on.
      boolean enable = (aDbName == null || aDbName.trim().equals(""));

      if (isContainerType(aObType))
      {
        enable = true;
      }
      // While MCW is open, needs to be enabled to set defaults
            enable = (enable || isMCWPanelVisible());
      aIm.setEnabled(enable);
    }

    /**
     * Same rule as onUpdateExtract, but returns the result instead of setting it on an item; the
     * two must be kept in step.
     */
    protected boolean getEnableExtract(int aObType, String aDbName, VdbIDLSession aSession)
    {
      if (aSession == null || ! VxxTypeConstants.isExtractableType(aObType))
      {
          return false;
      }

      boolean enable = (aDbName == null || aDbName.trim().equals(""));

      if (isContainerType(aObType))
      {
        enable = true;
      }
      // While MCW is open, needs to be enabled to set defaults
            enable = (enable || isMCWPanelVisible());
      return enable;
    }

    /**
     * A type counts as a container when it belongs to none of the five listed categories.
     */
    protected static boolean isContainerType(int type)
    {
       return
      (
       ! VxxTypeConstants.isSchemaType(type)          &&
       ! VxxTypeConstants.isStorageType(type)                   &&
       ! VxxTypeConstants.isSecurityType(type)         &&
       ! VxxTypeConstants.isInstanceType(type)                 &&
       ! VxxTypeConstants.isReplicationType(type)
      );
    }

    private static final MessageBundle getVtaMsg()
    {
        if (m_vtaMsgBundle == null)
        {
              // Loaded lazily with no synchronisation; two threads may both load it, and the last
              // one stored wins.
              m_vtaMsgBundle = MessageBundle.getMessageBundle("Vta");
        }
        return m_vtaMsgBundle;
    }
    /**
     * Allocates the common object menus
     */
    protected void addCommonObjectMenus(Vector vMenu,
                                        int flagSupport,
                                        boolean isListReport,
                                        String subLevelType)
    {
        addCommonObjectMenus(vMenu,flagSupport,isListReport,subLevelType,false);
    }
    /**
    * addCommonObjectMenus
    * @param vMenu             - vector, menu Command Item
    * @param flagSupport       - bit flags of the object menus to add
    * @param isListReport      - true to add only the list extract item
    * @param subLevelType      - text of the menu command items
    * @param omitSeparator     - true to omit the leading separator
    */
   protected void addCommonObjectMenus(Vector vMenu,
                                       int flagSupport,
                                       boolean isListReport,
                                       String subLevelType,
                                       boolean omitSeparator)
   {
       if (!omitSeparator)
       {
           // The leading separator comes before the object items; cleanListForMultiSelection later
           // strips it if it ends up first or next to another separator.
           vMenu.addElement(VtxSeperator.getSeperator());
       }
       if (!isListReport)
       {
           // flagSupport bits select items: SHOW_DEPENDENCIES 1, SHOW_OBJECT_DDL 2, OBJECT_REPORT
           // 8. For example, 0x0003 adds dependencies and DDL but no report. LIST_REPORT is not
           // checked here.
           if ((flagSupport & SHOW_DEPENDENCIES) == SHOW_DEPENDENCIES)
           {
               vMenu.addElement(getRMCI_SHOW_DEPENDENCIES(subLevelType));
           }
           if ((flagSupport & SHOW_OBJECT_DDL) == SHOW_OBJECT_DDL)
           {
               vMenu.addElement(getRMCI_SHOW_OBJECT_DDL(subLevelType));
           }
           if ((flagSupport & OBJECT_REPORT) == OBJECT_REPORT)
           {
               vMenu.addElement(getRMCI_GENERATE_REPORT_FOR(subLevelType));
           }
       }
       // The save-list item is always added; in list mode it carries label 10034 instead of the
       // Vta text 3060.
       if (!isListReport)
           vMenu.addElement(getRMCI_SAVELIST(subLevelType));
       else
           vMenu.addElement(getRMCI_SAVELIST(subLevelType , m_vtoMsgBundle.getMessage("10034", false)));

   }
    protected PopupMenuCommandItem getRMCI_GENERATE_REPORT_FOR(String text)
    {
        return new PopupMenuCommandItem(10524,
                    m_vtoMsgBundle.getMessage("3323", false),
                                text,
                                14);

    }

  public void updateExtractMenu(String aObType, String aDbName, Object aSession, PopupCommandMenu aOMenu)
  {
    VdbIDLSession session = null;

    if (aSession instanceof VdbIDLSession)
    {
       session = (VdbIDLSession) aSession;
    }

    // Only the save-list command 11050 is updated; every other item and non-command entry is left
    // as it is.
    int max = aOMenu.getItemCount();
    // A session of any other type counts as missing, which disables extraction.
    int typeIndex = VxxTypeConstants.typeNameToIndex(aObType);

    for (int i=0; i<max; i++)
    {
           Object aItem = aOMenu.getItemAt(i);
           if (!(aItem instanceof PopupMenuCommandItem))
           {
                continue;
           }

           PopupMenuCommandItem aIm = (PopupMenuCommandItem) aItem;

           int id = aIm.getCommandId();

           switch (id)
           {
             case 11050:
                    aIm.setEnabled(getEnableExtract(typeIndex, aDbName, session));
                break;
           }

       }

  }

    protected PopupMenuCommandItem getRMCI_FIND_DB_OBJECTS(String text)
    {
        return new PopupMenuCommandItem(10527,
                    m_vtoMsgBundle.getMessage("10033", false),
                                        text,
                                        2);
    }

}
