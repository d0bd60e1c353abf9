/*
 * Lazily fetches the names of the targets of one type, optionally limited to one location, from
 * the target service of a VtaEmTree and serves them as tree items. Each item's icon comes from a
 * display driver looked up per type, or from a default icon. A name-to-state table is kept up to
 * date by target and event notifications. Item count, item data and name lookups all go through
 * getTargets, which queries once and then sets m_fetchDone; internal_clearData empties the list
 * and clears that flag so the next access queries again. Subclasses supply the type through
 * getTargetType, may narrow the query with getLocationInfo or getEquivalentTargets, and redraw
 * changed targets in repaintIcon.
 */
package oracle.sysman.vtt;

import java.awt.Image;
import java.util.Hashtable;

import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSourceRegistry;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.DisplayDriver;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.EMClientRegistry;
import oracle.sysman.emSDK.client.omsClient.NotFoundException;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.TargetState;
import oracle.sysman.emSDK.client.omsClient.VtkEMEventNotificationAdapter;
import oracle.sysman.emSDK.client.omsClient.VtkEMStateChangeListener;
import oracle.sysman.emSDK.client.omsClient.VtkEMTargetNotificationAdapter;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.SystemException;

/**
 * Tree data source listing the targets of one target type.
 */
public abstract class VttTargetsSource extends TreeDataSource implements VtkEMStateChangeListener
{



    /**
     * Target names in the order the target service returned them; null before the first fetch,
     * after internal_clearData, and when a fetch throws or no target service is available.
     */
    protected String[] m_targets = null;


    /**
     * Have we fetched the targets yet?
     */
    protected boolean m_fetchDone = false;


    /**
     * The display driver for getting icons
     */
    private DisplayDriver m_displayDriver = null;
    /**
     * Marker stored in m_displayClassName once a driver lookup has failed, so internal_getData
     * does not try to load the class again.
     */
    static String DISPLAY_DRIVER_NOT_FOUND = "NOT_FOUND";
    /**
     * Driver class name for this target type; null means the registry has not been asked yet.
     */
    private String m_displayClassName = null;

    /**
     * A hashtable to keep the state info of the targets, which will be used for icon painting
     */
    protected Hashtable m_stateTable = new Hashtable();

    /**
     * Used when no display driver is loaded or the driver returns no icon; set once in the
     * constructor.
     */
    protected Image defaultIcon=null;

    /**
     * Shared by all instances; the first constructor to run loads it from its tree's image loader.
     */
    private static ImageBundle m_vtaImgBundle=null;

    /**
     * The constructor
     *
     * @param tree The data driven tree object
     */
    public VttTargetsSource(DataDrivenTree tree)
    {
        super(tree);

        // Items are shown in the order of m_targets rather than re-sorted by the tree.
        setSorted(false);

        //
        //  Load the image bundle if it hasn't already been loaded
        //
        if (m_vtaImgBundle == null)
        {
            m_vtaImgBundle = new ImageBundle(tree.getImageLoader(), "Vta");
        }
      // createDefaultIcon is overridable and runs here, inside the superclass constructor and
      // before any subclass field initializers, so an override must not depend on those fields.
      defaultIcon = createDefaultIcon();

        //add listener
        if (tree instanceof VtaEmTree)
        {
            // Registering with both adapters means notifyStateChange is called for target
            // notifications and for event notifications; trees that are not a VtaEmTree get no
            // listener at all.
            VtkEMTargetNotificationAdapter adaptor =
                    ((VtaEmTree)tree).getTargetNotificationAdapter();

            if (adaptor != null)
                adaptor.addStateChangeListener(this);

            VtkEMEventNotificationAdapter adaptor2 =
                    ((VtaEmTree)tree).getEventNotificationAdapter();
            if (adaptor2 != null)
                adaptor2.addStateChangeListener(this);
        }

    }

    protected   Image createDefaultIcon(){
       return m_vtaImgBundle.getImage("2264");
    }

    // implements VtkEMStateChangeListener

    public void notifyStateChange(String targetName, String targetType, String newState)
    {
        // Makes sure the state table has been filled before it is consulted, so the first
        // notification may itself query the target service.
        getTargets();

        // Notifications for other target types are ignored.
        if (!targetType.equals(getTargetType()))
        {
            return;
        }

        if (m_stateTable != null)
        {
            // Only targets the last state query reported are in the table; a null lookup means the
            // name is not in this list and nothing happens.
            String currentState = (String)m_stateTable.get(targetName);

            //
            //  If this target is part of this list then perform the icon paint
            //
            if (currentState != null)
            {

                //
                //  Isn't the state changed?
                //
                if (currentState.equals(newState) == false)
                {
                    //
                    //  If it's changed then store the new value and
                    //  repaint the icon
                    //
                    m_stateTable.put(targetName, newState);
                    // Repaints only when the stored state actually differs, e.g. UP then WARNING;
                    // a repeated UP notification does nothing.
                    repaintIcon(targetName);
                }
            }
        }
    }

    /**
     * Empty hook called after a target's stored state changes; subclasses redraw that item's icon.
     */
    protected void  repaintIcon(String targetName)
    {
    }

    /**
     * The target type of this source
     *
     * @return The target type
     */
    protected  String getTargetType()
    {
        // Subclasses return their type, which selects the targets and states fetched, the display
        // driver looked up and the notifications notifyStateChange accepts.
        return "null";
    }

    /**
     * Null means all targets of the type; otherwise entries 0 and 1 build the location passed to
     * both the target query and the state query.
     */
    protected String[] getLocationInfo()
    {   
        return null;
    }

    /**
     * Get the number of items in this source
     *
     * @return The number of items
     */
    protected int internal_getItemCount()
    {
        // Counting the items is what triggers the first fetch.
        getTargets();
        if (m_targets != null)
        {
            return m_targets.length;
        }
      return 0;
    }


    /** Get the data for the specified item index.
     *
     * @param index The item in the source to get data for
     * @return The data
     */
    protected Object internal_getData(int index)
    {
        DataDrivenTree tree= getTree();
        //create display driver based on type
        if (m_displayClassName == null)
        {
            // The driver is resolved once: with an EMClientRegistry, either a loaded driver or the
            // NOT_FOUND marker is left behind; with any other registry the name stays null and
            // this check repeats on every call.
            TreeDataSourceRegistry registry = getTree().getDSRegistry();
            if (registry instanceof EMClientRegistry)
            {
                m_displayClassName = ((EMClientRegistry) registry).getDisplayDriver(getTargetType());
                VxxtTRACE.out("Display class name is " + m_displayClassName);

                if (m_displayClassName != null)
                {
                    try
                    {
                        // A missing class, an abstract class or an inaccessible constructor each
                        // end in the NOT_FOUND marker and the default icon.
                        m_displayDriver = (DisplayDriver) Class.forName(m_displayClassName).newInstance();
                        ClientRuntime clientRuntime = ClientRuntime.getDefault();

                        // The image loader is published only if nothing is registered under that
                        // key yet, so the first tree to get here supplies it to the shared
                        // runtime.
                        if(clientRuntime.getResource("EMSDK_IMG_LDR_RSC") == null)
                        clientRuntime.setResource("EMSDK_IMG_LDR_RSC",getTree().getImageLoader());

                        m_displayDriver.setClientRuntime(clientRuntime);

                    } catch (ClassNotFoundException cnfe)
                    {
                        m_displayClassName = DISPLAY_DRIVER_NOT_FOUND;
                        m_displayDriver = null;
                    }
                    catch(InstantiationException ie)
                    {
                        m_displayClassName = DISPLAY_DRIVER_NOT_FOUND;
                        m_displayDriver = null;
                    }
                    catch(IllegalAccessException iae){
                        m_displayClassName = DISPLAY_DRIVER_NOT_FOUND;
                        m_displayDriver = null;
                    }
                }
                else
                {
                    // No driver is registered for this type, so the lookup is marked as done.
                    m_displayClassName = DISPLAY_DRIVER_NOT_FOUND;
                }
            }
        }


        if(m_displayDriver!=null){
            Image icon = null;
            String targetType=getTargetType();

            /* A database that already has a session in the tree
             * gets the connected icon
             */
            if(getTargetType().equals("oracle_sysman_database"))
            {
            
                // Example: for type oracle_sysman_database, a target name that already has a
                // session in the tree is asked for as type oracle_sysman_dbconnected, so the
                // driver returns the connected icon.
                if((tree instanceof  VtaEmTree) && 
                    ((VtaEmTree)tree).isExistingSession(getTargetNameAt(index))) 
                {
                    targetType = "oracle_sysman_dbconnected";
                }
            }
            // Passes null and 0 for the remaining icon arguments; a null result falls back to
            // defaultIcon.
            icon= m_displayDriver.getIcon(targetType,null,0);
            if(icon==null){
                VxxtTRACE.out("Fail to get icon for type" + getTargetType());
                icon=defaultIcon;
            }
            return new TreeItemData(getTargetNameAt(index), icon);

        }else{ //if using default display driver
            return new TreeItemData(getTargetNameAt(index), defaultIcon);
        }
    }


    /**
     * Triggers the fetch if needed; index must lie within m_targets, and null comes back only when
     * there is no list.
     */
    protected  String getTargetNameAt(int index){
        getTargets();
      if (m_targets != null)
      {
         return m_targets[index];
      }
      return null;
    }

    /**
     * Clears out all the data associated with this data source, sends event back to data driven tree
     * to reclaim parent item.
     */
    protected final void internal_clearData()
    {
        if (m_targets != null)
        {

            // The removal event covers items 0 up to the old count and is built before m_targets
            // is dropped, because that length is read here.
            OneDDataSourceEvent ddse = new OneDDataSourceEvent(this,
                    OneDDataSourceEvent.ITEMS_REMOVED,
                    0,
                    m_targets.length);
            m_targets = null;
            processEvent(ddse);
        }
        // Cleared even when nothing was loaded, so the next access fetches again.
        m_fetchDone = false;
    }

    protected   void  internal_setData(int index, Object data){ 

    }


    protected void getTargets()
    {
        // At most one fetch per load; internal_clearData resets the flag.
        if (m_fetchDone == true)
            return;
        Vdn tss = null;
        VxxOEMKey emKey = null;
        DataDrivenTree tree= getTree();
        if(tree instanceof VtaEmTree){
              tss = ((VtaEmTree)tree).getTargetService();
              emKey = ((VtaEmTree)tree).getEMKey();
        }

        VdnTarget[] targetsVdn = null;

        // The old list is dropped first, so if the query throws, the source reports zero items
        // until it is cleared.
        m_targets = null;
        if (tss != null)
        {
            try
            {
                // Without location info, getEquivalentTargets decides the set, which by default is
                // all targets of the type.
                if (getLocationInfo() == null)
                {
                    targetsVdn = getEquivalentTargets(tss, emKey);
                }
                else
                {
                    String locationInfo[] = getLocationInfo();
                    // If either location part is null, this returns before m_fetchDone is set, so
                    // every later call tries again while the item count stays 0.
                    if ((locationInfo[0] != null) && (locationInfo[1] != null))
                    {
                       VdnTarget location = new VdnTarget(locationInfo[0], locationInfo[1]);
                       targetsVdn = tss.getTargetsAtLocation(emKey, getTargetType(), location, false);
                    }
                    else
                        return;
                }

                // Only names are kept, with m_targets[i] matching targetsVdn[i]; states are
                // fetched only when at least one target came back.
                int numTargets = targetsVdn.length;
                m_targets = new String[numTargets];
                for (int i = 0; i < numTargets; i++)
                {
                    m_targets[i] = targetsVdn[i].name;
                }

               //update state
               if (numTargets > 0)
                  getTargetStates();

            }
            catch (VdnException ex) {
                // Service and security failures are only traced; the fetch still counts as done
                // with m_targets left null.
                VxxtTRACE.out("VdnException" + ex.reason);
            }catch (VxxSecurityException ex){
                VxxtTRACE.out("VxxSecurityException" + ex.reason);
            }catch (SystemException sEx) {
                // These exceptions are caught so that the app will not die.
               // Instead print a message that something has gone wrong.
                new AppAlertThread(this, sEx).start();

            }
        }

        m_fetchDone = true;
    }

    private void getTargetStates()
    {
      // Replaces the table, so states from an earlier fetch are discarded.
      m_stateTable = new Hashtable();
      TargetManager tm = null;

      DataDrivenTree tree = getTree();
      if(tree instanceof VtaEmTree){
         tm = ((VtaEmTree)tree).getTargetManager();
         // Returning here leaves the freshly emptied table, so notifyStateChange ignores every
         // target until the next fetch.
         if (tm == null)
            // if we cant get the target manager, most likely
            // we have lost the connection to emagent
            // So, do nothing and quit
            return;

      }

      TargetState[] targetState = null;

      try {
         Target location = null;
         // Same query shape as getTargets: all targets of the type, or only those at the location
         // from getLocationInfo.
         if (getLocationInfo() == null)
            targetState = tm.getTargetEventStates(getTargetType());
         else
         {
            String locationInfo[] = getLocationInfo();
            location = new Target(locationInfo[0], locationInfo[1]);
            targetState = tm.getTargetEventStates(getTargetType(), location, false);
         }

         String state = null;


         m_stateTable = new Hashtable();

         for (int i = 0; i < targetState.length; i++)
         {

           // Numeric states map to the labels stored in the table: 2 and 15 give UP, 20 WARNING,
           // 25 ALERT, 35 DOWN, and 1 or any other value gives UNMONITORED.
           switch (targetState[i].getState())
            {
               case 1:
                  state = "UNMONITORED";
                  break;
               case 2:
               case 15:
                  state = "UP";
                  break;
               case 20:
                  state = "WARNING";
                  break;
               case 25:

                  state = "ALERT";
                  break;
               case 35:
                  state = "DOWN";
                  break;
               default:
                  state = "UNMONITORED";
           }

           VxxtTRACE.out("Get target state for target "+targetState[i].name +" ;state= "+state);
           // Keyed by target name; for a duplicate name the last state seen is kept.
           m_stateTable.put(targetState[i].name, state);
         }
      }// end try
      catch (NotFoundException nfEx)
      {
         // On NotFoundException the table keeps the entries added before the failure.
         VxxtTRACE.out("NotFoundException: " + nfEx.getMessage());
         VxxtTRACE.stackTrace();
      }

    }

    /**
     * Hook for subclasses that need a different target set; the default asks the service for all
     * targets of getTargetType.
     */
    protected VdnTarget[] getEquivalentTargets(Vdn tss, VxxOEMKey key) throws VdnException,
        VxxSecurityException
    {
        return tss.getTargets(key,getTargetType());
    }


    // Reports a CORBA system exception on a separate thread
    static class AppAlertThread extends java.lang.Thread {
        SystemException exception;
        private final VttTargetsSource outer;

        AppAlertThread(VttTargetsSource outer, SystemException cause) {
            super("testThread");
            this.outer = outer;
            exception = cause;
        }
        public void run() {
            // Runs the report off the calling thread so that getTargets can finish and mark the
            // fetch done.
            Client.corbaExceptionEncountered(exception);
        }
    }


}
