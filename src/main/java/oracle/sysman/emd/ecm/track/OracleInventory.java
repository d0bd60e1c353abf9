package oracle.sysman.emd.ecm.track;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponents;
import oracle.sysman.comm.ecm.trk.BasePatchSet;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.PatchInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiFileMapFileEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class OracleInventory
{
  private static final Category s_log;

  private static OracleInventory s_type;

  private static final String OUI_IDENDITY = "ecmtrackclient";

  private static final String VERSION = "9.0.1.0.0";

  private static final int MAX_COMBINED_FILE_SIZE = 1024;
  private static final String AGENT_INVENTORY_FILE = "oraInst.loc";

  public static final int CENTRAL_INVENTORY = 1;
  public static final int WINDOWS_INVENTORY = 2;
  public static final int OTHER_INVENTORY = 4;

  private static final String OUI_PTR_PROPERTY = "oracle.installer.invPtrLoc";
  private static final String INVENTORY_PREFIX = "inventory";
  private static final String OLD_HOME_PREFIX = "original home";
  private static final String NEW_HOME_PREFIX = "real home";
  private static final String DELIMITER = ":";

  
  public Object[] createLiveSnapshotComponent(TargetInfo agentInfo,
                                              String[] jobScratchArea)
    throws GettingComponentException
  {
    Object[] result = null;

    agentInfo.getTargetName();
    agentInfo.getTargetType();

    Locale locale = Locale.getDefault();
    // OUI is driven with an English default locale; it is restored after collection, but not if an
    // exception is thrown before then.
    Locale.setDefault(Locale.ENGLISH);

    StringBuffer warningMessage = new StringBuffer();

    BaseInventoryComponents components = null;
    components = new BaseInventoryComponents();

    /////////////////////////////////////////////////
    // Make sure we can use OUI later before we go
    /////////////////////////////////////////////////
    Vector listOfComps = null;
    try
    {
      // Check if we can reach OUI
      Class.forName("oracle.sysman.oii.oiic.OiicStandardInventorySession");
    }
    catch (ClassNotFoundException cnf)
    {
      // The session class must load before any inventory is touched; otherwise the whole snapshot
      // fails up front.
      throw new GettingComponentException( getTrkMsgBundle().getString
            ("OUI_CLASSNOTFOUND_EXCEPTION") + cnf.getMessage());
    }

    ArrayList listOfInventories = null;

    //////////////////////////////////////////////////
    //     Collect OUI components info
    //////////////////////////////////////////////////
    // May throw if the pointer file cannot be read
    // or changes while it is being read.
    try
    {
      listOfInventories = 
        getOtherInventories(jobScratchArea[2],
                            warningMessage);
    }
    catch (Throwable e)
    {
      String msg = 
        "Encountered problem(s) when trying to " +
        "read additional inventories on the host: " +
        e.getMessage();
      if(s_log.isEnabledFor(Priority.WARN))
      {
        s_log.warn("ECM: " + msg);
      }

      // A failure reading extra pointer files is only a warning. The default and Windows
      // inventories are still collected.
      warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());
    }

    // inventory pointer file in the given directory, if present
    String pathName = 
      jobScratchArea[4] + File.separator + AGENT_INVENTORY_FILE;
    try
    {
      File ouiFile = new File(pathName);
      if(ouiFile.exists())
      {
        if(listOfInventories == null)
        {
          listOfInventories = new ArrayList(1);
        }
        // The agent directory's pointer file is appended with no home mapping and read after any
        // listed inventories.
        listOfInventories.add(new Object[] {pathName, null});
      }
    }
    catch (Throwable e)
    {
      String msg = 
        "Encountered problem(s) when trying to " +
        "read additional inventory that includes " + 
        "the Agent's home: " +
        e.getMessage();
      if(s_log.isEnabledFor(Priority.WARN))
      {
        s_log.warn("ECM: " + msg);
      }

      warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());
    }

    ArrayList listOfReadInInventories = new ArrayList(1);
    ArrayList currentHomeMapping = null;
    int startInventory = 0;
    // A first entry with no location only carries the home mapping for the default central
    // inventory, and is skipped when reading other inventories.
    if(listOfInventories != null && 
       listOfInventories.size() > 0 && 
       ((Object[])listOfInventories.get(0))[0] == null)
    {
      // The zeroth OUI inventory is a "dummy" -
      // indicates to use the default central inventory
      // with the home mapping taken from that entry.
      currentHomeMapping = (ArrayList)((Object[])listOfInventories.get(0))[1];
      startInventory = 1;
    }

    // bit pattern of inventory types that threw an exception
    int thrownException = 0;
    StringBuffer exceptionMessage = new StringBuffer();

    // control variable: if at least one inventory was found non-empty, 
    // let's go ahead and return (perhaps only a warning) components.
    boolean atLeastOneInvNotEmpty = false;

    try
    {
      // collect information from the default inventory.
      // home mapping may be there.
      atLeastOneInvNotEmpty|=
        collectInventory(components, null, currentHomeMapping, 
                         listOfReadInInventories, warningMessage, false);
    }
    catch (Throwable e)
    {
      thrownException |= CENTRAL_INVENTORY;
      exceptionMessage.append(e.getMessage() + BaseTrackUtilities.getLineSeparator());
    }

    try
    {
      // collect information from the special inventory on Windows NT
      // (if there is one).  No home mapping for this one.
      atLeastOneInvNotEmpty|=
        collectInventory(components, null, null, 
                         listOfReadInInventories, warningMessage, true);
    }
    catch (Throwable e)
    {
      thrownException |= WINDOWS_INVENTORY;
      exceptionMessage.append(e.getMessage() + BaseTrackUtilities.getLineSeparator());
    }

    // if there are other inventories, collect into the same components array
    if(listOfInventories != null)
    {
      int numOfInvs = listOfInventories.size();
      for(int i = startInventory; i < numOfInvs; i++)
      {
        String oneInventory = (String)(((Object[])listOfInventories.get(i))[0]);

        try
        {
          atLeastOneInvNotEmpty|= 
            collectInventory(components, oneInventory,
                             ((ArrayList)(((Object[])listOfInventories.get(i))[1])),
                             listOfReadInInventories, warningMessage, false);
        }
        catch (Throwable e)
        {
          thrownException |= OTHER_INVENTORY;
          exceptionMessage.append(e.getMessage() + BaseTrackUtilities.getLineSeparator());
        }
      }
    }

    Locale.setDefault(locale);

    // Failures are fatal only when nothing usable was read. Otherwise they are
    // returned to the caller as warnings with the components.
    if(!atLeastOneInvNotEmpty && thrownException != 0)
    {
      // All of the inventories (if there are any) were read
      // and empty.  At least one of them could not be read
      // because of an exception.  This means we do not have
      // a valid inventory.  Throw exception describing the problem.
      warningMessage.append(BaseTrackUtilities.getLineSeparator());
      warningMessage.append(exceptionMessage);
      throw new GettingComponentException(
                                          "Encountered problem(s) when trying to collect " +
                                          "OUI inventory : " +
                                          ((warningMessage.length() > 0) ? warningMessage.toString() : ""));
    }

    if(thrownException != 0)
    {
      warningMessage.append(exceptionMessage);
    }

    if(!atLeastOneInvNotEmpty)
    {
      // all of the inventories (may be more than one) are empty
      // from the OUI standpoint.
      result = new Object[]
      { null, (((warningMessage.length() > 0))?warningMessage.toString():null) };
    }
    else
    {
      // at least one inventory was found non-empty.
      // Return the collected components information.
      // May have additional warning about an exception(s)
      // for  some of the inventories.
      try
      {
        // If the inventory does not follow the rules, it may only
        // be a warning.
        String validMsg = components.validate();
        if(validMsg != null)
        {
          if(s_log.isEnabledFor(Priority.WARN))
          {
            s_log.warn("ECM: " + validMsg);
          }

          warningMessage.append(BaseTrackUtilities.getLineSeparator() + validMsg);
        }
      }
      catch (IllegalStateException e)
      {
        // validate may warn through its return value, or reject the inventory outright with
        // IllegalStateException.
        throw new GettingComponentException(
                                            "OUI Inventory is invalid: " +
                                            e.getMessage());
      }

      result = 
        new Object[] 
      {components,
       (((warningMessage.length() > 0))?warningMessage.toString():null)
      };
    }

    return result;
  }

  /**
   * Returns true only when this inventory was fully read. It returns false for a missing or
   * already-read inventory, and throws on other failures.
   */
  private boolean collectInventory(BaseInventoryComponents components,
                                   String rootLoc,
                                   ArrayList homeMapping,
                                   ArrayList listOfReadInInventories,
                                   StringBuffer warningMessage,
                                   boolean isForWindowsInv)
    throws GettingComponentException
  {
    boolean result = false;

    OiicStandardInventorySession session  = null;
    String previousPtrLoc = null;

    try
    {
      if(rootLoc != null)
      {
        // The pointer location is passed through a JVM-wide system property. Its previous value
        // is restored when this inventory has been read, so a later call with a null rootLoc
        // opens the default.
        previousPtrLoc = System.getProperty(OUI_PTR_PROPERTY);
        System.setProperty(OUI_PTR_PROPERTY, rootLoc);
      }

      session = 
        new OiicStandardInventorySession(OUI_IDENDITY, VERSION);

      int platform = OiixPlatform.getCurrentPlatform();
      // This reassigns the same value, so it has no effect.
      if (platform == 0)
      {
        platform = 0;
      }

      try
      {
        if (!isForWindowsInv)
        {
          session.initSession(0);
        }
        else
        {
          // special Windows NT inventory
          session.initSession(0, true);

          // treat all homes of this inventory as Windows NT
          platform = 912;
        }
      }
      catch(OiiiInventoryDoesNotExistException oiiiDoesNotExist)
      {
        // missing or unreadable inventory: nothing to collect from it
        s_log.warn("ECM: The inventory location file " + 
                   (isForWindowsInv?"for the special Windows NT case":rootLoc) +
                   " does not exist or is unreadable.");
        // A missing inventory is not an error; the caller treats it as empty.
        return false;
      }
      catch(OiitTargetLockNotAvailableException lockException)
      {
        // Lock conflicts are fatal for this inventory rather than reported as empty.
        throw new GettingComponentException(
                                            getTrkMsgBundle().getString("OUI_EXCEPTION") +
                                            getTrkMsgBundle().getString("TARGETLOCK_EXCEPTION") +
                                            lockException.getMessage() + ": " + lockException.getReason());
      }
      catch(IOException io)
      {
        // the inventory pointed to could not be read
        s_log.warn("ECM: The inventory pointed to by " +
                   rootLoc +
                   " is unreadable.");

        throw new GettingComponentException(
                                            getTrkMsgBundle().getString("OUI_EXCEPTION") +
                                            getTrkMsgBundle().getString("IO_EXCEPTION") +
                                            io.getMessage());
      }
      
      ///////////////////////////////////////////
      // get inventory reference
      ///////////////////////////////////////////
      OiiiInstallAreaControl instAreaControl = 
        session.getInstallAreaControl();

      // Make sure we did not read the same
      // inventory in the past.  May be
      // two pointer files leading us to
      // the same inventory (pointer to
      // inventory is redundant).
      try
      {
        String areaRootOfReadInInventory = instAreaControl.getAreaRoot();
        if(listOfReadInInventories != null && areaRootOfReadInInventory != null)
        {
          int records = listOfReadInInventories.size();
          for(int i = 0; i < records; i++)
          {
            // Two pointer files can lead to the same inventory. Without this check its homes and
            // components would be added twice under new indices.
            if(areaRootOfReadInInventory.equals((String)(listOfReadInInventories.get(i))))
            {
              s_log.info("ECM: The inventory location file " + rootLoc +
                         " is redundant.  It points to the inventory " +
                         areaRootOfReadInInventory +", which has already " +
                         "been read.");
              return false;
            }
          }

          // read new, unique inventory -
          // add to the list of inventories
          // that we read already.
          listOfReadInInventories.add(areaRootOfReadInInventory);
        }
      }
      catch(Throwable disregard)
      {
        // if the above fails, there is nothing
        // we can do about it, just continue.
      }

      OiiiInstallInventory inventory =
        instAreaControl.getInstallInventory();
      
      /////////////////////////////////////////////////
      // insert homes
      /////////////////////////////////////////////////
      
      // home zero is described by the message bundle,
      // the other homes come from OUI
      ArrayList homesList = new ArrayList(3);

      Vector listOfHomes = inventory.getHomes();
      int homesCount = listOfHomes.size();

      BaseHome home = new BaseHome();
      int index = 0;
      String location = getTrkMsgBundle().getString("HOME_ZERO_LOCATION");

      // A mapping with a null original home may rename only a single home. Home zero keeps its
      // bundle location in that case, and the one OUI home is mapped below.
      if(homeMapping != null &&
         homeMapping.size() == 1 &&
         ((String[])homeMapping.get(0))[0] == null)
      {
        // a single mapping without an original home is only
        // valid for an inventory with exactly one home
        if(homesCount != 1)
        {
          // Report the pointer file, or the bundle's default name when reading the default
          // inventory.
          Object[] args = 
            new Object[]{(rootLoc != null)?rootLoc:getTrkMsgBundle().getString("DEFAULT")};
          String msg = getTrkMsgBundle().getString("SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES");
          msg = 
            BaseTrackUtilities.formatMessage(msg, args);
          throw new GettingComponentException(msg);
        }
      }
      else
      {
        // perform any home mapping that may be required
        location = mapHomeLocation(location, homeMapping);
      }

      //
      // add home zero
      //
      home.init(getTrkMsgBundle().getString("HOME_ZERO_EXTNAME"), location,
                "I", index, platform, 
                false /* home zero cannot be cloned */);
      homesList.add(home);

      int maxIndex = index;
      for(int i = 0; i < homesCount; i++)
      {
        OiiiOracleHomeInfo ohInfo = (OiiiOracleHomeInfo)listOfHomes.elementAt(i);

        // Only OUI homes of type 0 are taken; others are skipped and get no index slot.
        if(ohInfo.getHomeType() == 0)
        {
          //add the home to the array
          index = ohInfo.getIndex();
          
          home = new BaseHome();
          location = ohInfo.getLocation();
          // perform any home mapping that may be required
          location = mapHomeLocation(location, homeMapping);
          home.init(ohInfo.getUniqueName(),
                    location,
                    "O",
                    index,
                    platform,
                    inventory.checkHomeClonable(ohInfo.getLocation()));
          
          if(index > maxIndex )
          {
            maxIndex = index;
          }
          
          homesList.add(home);
        }
      }
      
      // find out how many home entries already exist
      BaseHome[] oldHomes = components.getBaseHomes();
      // Despite the name, this counts homes already held from earlier inventories.
      int numOfOldPatches = (oldHomes == null)?0:oldHomes.length;
      int numOfNewPatches = homesList.size();

      // new arrays are zero-initialized
      int[] newIndexFromOld = new int[maxIndex+1];
      // Both maps start zeroed, so any OUI index with no home maps to slot 0 and any slot holding
      // an earlier inventory's home maps back to 0. Only entries for the homes just added carry
      // real values.
      int[] oldIndexFromNew = new int[numOfOldPatches+numOfNewPatches];

      // work with new homes, we will add them after some processing
      BaseHome tempHome = null;

      // reindex homes so that the OUI homes are
      // placed after the already existing ones.
      for(int i = 0; i < numOfNewPatches; i++)
      {
        tempHome = (BaseHome)homesList.get(i);
        // Example: two homes came from earlier inventories and OUI gives home zero (index 0) and a
        // home at index 3. Then newIndexFromOld[0]=2 and [3]=3, and oldIndexFromNew[2]=0 and
        // [3]=3. newIndexFromOld is sized maxIndex+1, so every OUI index seen here fits.
        newIndexFromOld[tempHome.getIndex()] = numOfOldPatches + i;
        oldIndexFromNew[numOfOldPatches+i] = tempHome.getIndex();

        // After this each home's index is its position in components, which addHomes appends to.
        // So the original OUI index must be read back through oldIndexFromNew, as the mining loops
        // below do.
        tempHome.setIndex(numOfOldPatches + i);
      }

      try
      {
        components.addHomes(homesList, true);
      }
      catch(IllegalArgumentException iaiiae)
      {
        // add data to exception
        throw new GettingComponentException(
                                            getTrkMsgBundle().getString("INVALID_INVENTORY") +
                                            iaiiae.getMessage());        
      }

      // proceed with new homes only, for data in OUI
      for(int i = 0; i < numOfNewPatches; i++)
      {
        try
        {
          // The caller hands newIndexFromOld in as the parameter named oldIndexFromNew. Inside,
          // that array turns an OUI index into a components index, and the last argument is the
          // home's original OUI index.
          mineHomeInventory(components,
                            inventory,
                            newIndexFromOld,
                            oldIndexFromNew[((BaseHome)homesList.get(i)).getIndex()]);
        }
        catch(Throwable e)
        {
          String msg = 
            "Encountered problem(s) with installed Dependee: " +
            e.getMessage();
          s_log.warn("ECM: " + msg);
          
          warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());
        }
      }

      for(int i = 0; i < numOfNewPatches; i++)
      {
        try
        {
          mineOneOffPatches(instAreaControl, components, inventory,
                            newIndexFromOld,
                            oldIndexFromNew[((BaseHome)homesList.get(i)).getIndex()],
                            warningMessage);
        }
        catch(Throwable e)
        {
          String msg = 
            "Encountered problem(s) with gathering patch information: " +
                        e.getMessage();
          s_log.warn("ECM: " + msg);
          
          warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());
        }      
      }

      // Checked after all mining, so conflicting locks fail the whole inventory even though its
      // homes were already added to components.
      if(session != null && session.conflictingLocksDetected())
      {
        throw new GettingComponentException(getTrkMsgBundle().getString
                                            ("CONFLICTING_LOCKS_DETECTED"));
      }
      result = true;
    }
    catch(GettingComponentException gce)
    {
      // Rethrown unchanged so specific messages are not wrapped in the generic failure text.
      throw gce;
    }
    catch(Throwable error)
    {
      if(rootLoc != null)
      {
        Object[] args = 
          new Object[]{rootLoc};
        String msg = getTrkMsgBundle().getString("FAILED_INVENTORY_COLLECTION_WITH_ARG");
        msg = 
              BaseTrackUtilities.formatMessage(msg, args);
        throw new GettingComponentException(msg + error.getMessage());
      }
      else
      {
        if(s_log.isEnabledFor(Priority.WARN))
        {
          s_log.warn(" Check emd.properties for OUI " + 
                     "classpath entries.");
        }
        throw new GettingComponentException(getTrkMsgBundle().getString
                                              ("FAILED_INVENTORY_COLLECTION") +
                                              error.getMessage());
      }
    }
    finally
    {
      // The session is ended on every path, including the early returns for missing or redundant
      // inventories.
      if(session != null)
      {
        session.endSession();
        session = null;
      }
      if(rootLoc != null)
      {
        if(previousPtrLoc != null)
        {
          System.setProperty(OUI_PTR_PROPERTY, previousPtrLoc);
        }
        else
        {
          System.getProperties().remove(OUI_PTR_PROPERTY);
        }
      }
    }

    return result;
  }

  private String mapHomeLocation(String oldHomeLoc, ArrayList homeMapping)
  {
    String newHomeLoc = oldHomeLoc;

    if(homeMapping != null)
    {
      String oldHome = removeSlashIfAny(oldHomeLoc);

      int homeMappingSize = homeMapping.size();
      for(int i = 0; i < homeMappingSize; i++)
      {
        String[] oneHomeMapping = (String[])(homeMapping.get(i));
        // The first match wins. A null original home matches any home, so an entry like that
        // placed early shadows later, specific entries. Comparison is exact, and only a trailing
        // slash is stripped from the OUI side.
        if(oneHomeMapping[0] == null ||
           oldHome.equals(oneHomeMapping[0]))
        {
          newHomeLoc = ((String[])(homeMapping.get(i)))[1];
          break;
        }
      }
    }

    return  newHomeLoc;
  }

  private ArrayList getOtherInventories(String oneOffPointerFile,
                                        StringBuffer warningMessage)
    throws IOException,
           ConcurrentModificationException
  {
    BufferedReader fileReader = null;
    String s = null;
    String invLoc = null;
 
    String msg = null;
    String lineSeparator = BaseTrackUtilities.getLineSeparator();
 
    // default case: just the central inventory
    if(oneOffPointerFile == null)
    {
      return null;
    }

    try
    {
      ArrayList resultList = new ArrayList();

      // do we have any other inventories?
      File file = new File(oneOffPointerFile);

      if(!file.exists())
      {
        // file may not exist yet - no other inventories
        return null;
      }

      // if the other pointer file changes
      // while we are reading from it, there is
      // a chance that a corrupted inventory string is read
      long startTime = file.lastModified();

      try
      {
        fileReader = new BufferedReader(new FileReader(file));
      
        String originalHomeLoc = null;
        ArrayList homesList = null;

        boolean inventoryRead = false;
        boolean atMostOneHome = false;
        boolean oldHomeWaitingForMappedHome = false;
        boolean newHomeReadLast = false;

        String elementName;

        while( (s = fileReader.readLine()) != null )
        {
          s = s.trim();
          if(s == null || s.length() == 0)
          {
            // skip white space line
            continue;
          }
          // skip commented out line
          if(s.startsWith("#"))
          {
            continue;
          }

          if( s.startsWith(INVENTORY_PREFIX + DELIMITER))
          {
            elementName = INVENTORY_PREFIX;
          }
          else if(s.startsWith(NEW_HOME_PREFIX + DELIMITER))
          {
            elementName = NEW_HOME_PREFIX;
          }
          else if(s.startsWith(OLD_HOME_PREFIX + DELIMITER))
          {
            elementName = OLD_HOME_PREFIX;
          }
          else
          {
            continue;
          }

          String missingTail =
            elementName.equals(INVENTORY_PREFIX) ? " on it" : " path on the line";
          
          s = s.substring(elementName.length() + DELIMITER.length());
          // substring never returns null, so this branch never runs. A prefix with nothing after
          // it reaches the inventory/home handling as an empty string.
          if(s == null)
          {
            msg = 
              "Ignoring " +
              elementName +
              " line in " +
              oneOffPointerFile +
              " with no " +
              elementName +
              missingTail + ".";
            if(s_log.isEnabledFor(Priority.WARN))
            {
              s_log.warn("ECM: " + msg);
            }
            
            warningMessage.append(msg + lineSeparator);
          }
          else
          {
            // pick up what may be whited out in the string
            s = s.trim();
            // trim never returns null either, so a whitespace-only value is likewise kept as an
            // empty string.
            if(s == null)
            {
              msg = 
                "Ignoring " +
                elementName +
                " line in " +
                oneOffPointerFile +
                " with no " +
                elementName +
                missingTail + "; only white space.";
              if(s_log.isEnabledFor(Priority.WARN))
              {
                s_log.warn("ECM: " + msg);
              }
              
              warningMessage.append(msg + lineSeparator);              
              continue;
            }
            
            if(elementName.equals(INVENTORY_PREFIX))
            {
              // An inventory's entry is stored only when the next inventory line starts, because
              // its home mappings follow it. Mapping lines seen before any inventory line set
              // inventoryRead, so they are stored with a null location.
              if(inventoryRead)
              {
                // store the previous inventory with its home mapping;
                // the last inventory is stored after the loop.
                addReadInInventory(invLoc, homesList,
                                   resultList, oldHomeWaitingForMappedHome,
                                   warningMessage);
              }
              
              invLoc = s;

              // no home mapping was defined yet -
              // may be yet in next line
              inventoryRead = true;
              homesList = null;
              oldHomeWaitingForMappedHome = false;
              newHomeReadLast = false;
              atMostOneHome = false;
            }
            else if(elementName.equals(OLD_HOME_PREFIX))
            {
              if(oldHomeWaitingForMappedHome)
              {
                msg = "Ignoring " +
                  OLD_HOME_PREFIX +
                  " line which follows another " +
                  OLD_HOME_PREFIX +
                  " line: " + 
                  "each " +
                  OLD_HOME_PREFIX +
                  " line should follow " +
                  NEW_HOME_PREFIX + " or inventory line.";
                if(s_log.isEnabledFor(Priority.WARN))
                {
                  s_log.warn("ECM: " + msg);
                }
              
                warningMessage.append(msg + lineSeparator);
              }
              // a mapping without an original home allows no further mappings
              else if(atMostOneHome)
              {
                msg = "Encountered " + NEW_HOME_PREFIX +
                  " line after inventory line indicating that there is at most one home and no " + 
                  "more home mappings will follow. Then, however, encountered " +
                  OLD_HOME_PREFIX + " line. It is ignored.";
                if(s_log.isEnabledFor(Priority.WARN))
                {
                  s_log.warn("ECM: " + msg);
                }
              
                warningMessage.append(msg + lineSeparator);
              }
              else
              {
                originalHomeLoc = removeSlashIfAny(s); 
                oldHomeWaitingForMappedHome = true;
                inventoryRead = true;
                newHomeReadLast = false;
              }
            }
            else // NEW_HOME_PREFIX
            {
              if(newHomeReadLast)
              {
                msg = "Ignoring " +
                  NEW_HOME_PREFIX +
                  " line which follows another " +
                  NEW_HOME_PREFIX +
                  " line: " + 
                  "each " +
                  NEW_HOME_PREFIX +
                  " line should follow " +
                  OLD_HOME_PREFIX + " or inventory line.";
                if(s_log.isEnabledFor(Priority.WARN))
                {
                  s_log.warn("ECM: " + msg);
                }
              
                warningMessage.append(msg + lineSeparator);
              }
              else // okay, we have some home mapping
              {
                if(homesList == null)
                {
                  homesList = new ArrayList();
                }

                if(oldHomeWaitingForMappedHome)
                {
                  homesList.add(new String[]{originalHomeLoc, s});
                }
                else
                {
                  // no original home given: the mapping applies
                  // to whatever home the inventory has
                  homesList.add(new String[]{null, s});
                  // A pair like this must be the inventory's only mapping. collectInventory
                  // rejects it when the inventory has more than one home.
                  atMostOneHome = true;
                }

                inventoryRead = true;
                oldHomeWaitingForMappedHome = false;
                newHomeReadLast = true;
              }
            }
          }
        }
        
        // last inventory, if there was anything in file
        if(inventoryRead)
        {
          addReadInInventory(invLoc,
                             homesList, resultList,
                             oldHomeWaitingForMappedHome,
                             warningMessage);
        }
      }
      catch(FileNotFoundException fe)
      {
        // A file deleted between the exists check and opening is treated the same as no file.
        return null;
      }
      
      long endTime = file.lastModified();
      if(startTime != endTime)
      {
        throw new ConcurrentModificationException("File \"" +
                                                  oneOffPointerFile + "\" has changed while it was being read. " +
                                                  "Any inventories inside were ignored.");
      }
      
      // Null signals "central inventory only". The caller then falls back to the pointer file in
      // the agent directory, if present.
      return resultList.isEmpty()?null:resultList;
    }
    finally
    {
      if(fileReader != null)
      {
        try
        {
          fileReader.close();
        }
        catch(Throwable t)
        {
        }
        fileReader = null;
      }
    }
  }

  private void addReadInInventory(String invLoc, ArrayList homeMapping,
                                  ArrayList resultList,
                                  boolean oldHomeWaitingForMappedHome,
                                  StringBuffer warningMessage)
  {
    // The inventory is recorded even when a trailing original home line is dropped with a warning.
    resultList.add(new Object[]{invLoc, homeMapping });
    String msg = null;

    if(oldHomeWaitingForMappedHome)
    {
      msg = "Ignoring " +
        OLD_HOME_PREFIX +
        " line which is followed by inventory line: " +
        "each " +
        OLD_HOME_PREFIX +
        " line should be followed by " + NEW_HOME_PREFIX + " line.";
      if(s_log.isEnabledFor(Priority.WARN))
      {
        s_log.warn("ECM: " + msg);
      }
      
      warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());
    }
  }

  private String removeSlashIfAny(String loc)
  {
    // Only one trailing separator is removed: "/a/b//" becomes "/a/b/".
    if(loc.endsWith("\\") || loc.endsWith("/"))
    {
      loc = loc.substring(0, loc.length() - 1);
    }

    return loc;
  }

  private void mineHomeInventory(BaseInventoryComponents components,
                                 OiiiInstallInventory inventory,
                                 int[] oldIndexFromNew,
                                 int oldIndex)
    throws GettingComponentException
  {
    BaseHome home;
    BaseInventoryComponent comp = null;
    
    ////////////////////////////////////////////////////////////
    // Get the home object of interest
    // - the home that this component is installed to
    ////////////////////////////////////////////////////////////
    home = components.getBaseHomes()[oldIndexFromNew[oldIndex]];
    
    ////////////////////////////////////////////////////////////
    // Get the list of all installables that
    // have been installed into this Oracle Home
    // (by its OUI home index)
    ////////////////////////////////////////////////////////////
    Vector listOfComps = inventory.getAllCompsVect(oldIndex);
    ArrayList uniqueDependees;
    int noOfComps = listOfComps.size();
    
    for(int i=0; i < noOfComps; i++)
    {
      //Create a new Base inventory component depending on
      //whether this is a base component , oneoff or 
      //patchset.
      OiiiCompInvEntry compEntry = (OiiiCompInvEntry)listOfComps.elementAt(i);
      comp = null;
      OiiiCompInstallID compID = compEntry.getCompInstallID();
      OiiiVersion version = compEntry.getVersion();
      
      OiiiInstallCompInvEntry meta = 
        inventory.getInstallCompInvEntry( compID,
                                          oldIndex );
      
      OiiiVersion installVersion  = meta.getInstallerVersion();
      // Both versions come from the same getter, so the minimum deinstall version always equals
      // the installer version.
      OiiiVersion minDeInstallVer = meta.getInstallerVersion();
      
      Vector langsList = compEntry.getLanguages();
      //Create the languages string
      String languages = "";
      // Languages are joined with commas and no spaces, e.g. "en,fr"; an empty list gives "".
      int numOfLangs = langsList.size();
      for (int j=0; j < numOfLangs; j++)
      {
        if(j > 0)
        {
          languages = languages + ",";
        }
        languages = languages + langsList.elementAt(j) ;
        
      }
      
      // Each component is either a patch set (4),
      // a patch (2) or a base component (1).
      if (compID.getCompType() == 4) 
      {
        
        // The double cast goes through Object, so a wrong entry type fails only at run time with
        // ClassCastException. That surfaces as a warning from the caller.
        OiiiInstallPatchSetInvEntry patchSet = (OiiiInstallPatchSetInvEntry)(Object)meta;
        Date instDate = patchSet.getInstallTime();
        
        String tmpInstDate="";
        if (instDate != null )
        {
          tmpInstDate = 
            BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(instDate));
        }
        
        // Patch sets are keyed by name and version on the home, so repeated entries update one
        // object.
        BasePatchSet ps = home.getOrCreatePatchSet(compID.getName(),
                                                   version.getVerString());
        ps.init( tmpInstDate,
                 compEntry.getName(),
                 patchSet.getDescription(),
                 installVersion.getVerString(),
                 minDeInstallVer.getVerString() ); 
      }
      else if (compID.getCompType() == 2)
      {
        OiiiInstallPatchInvEntry patchEntry = (OiiiInstallPatchInvEntry)(Object)meta;
        OiiiCompInstallID baseID = patchEntry.getBaseID();
        
        String baseVersion = baseID.getVersion().getVerString();
        // The patch is attached to its base component, which is created if the base entry has not
        // been seen yet.
        comp = 
          components.getOrCreateComponent(oldIndexFromNew[oldIndex],
                                          baseID.getName(), 
                                          baseVersion);
        
        Date instDate = meta.getInstallTime();
        
        String tmpInstDate="";
        if (instDate != null )
        {
          tmpInstDate = 
            BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(instDate));
        }
        
        BaseVersionedPatch patch = new BaseVersionedPatch(comp);
        patch.init(compID.getName(),
                   version.getVerString(),
                   meta.getProdHomeLoc(),
                   tmpInstDate,
                   compEntry.getName(),
                   meta.getDescription(),
                   languages,
                   installVersion.getVerString(),
                   minDeInstallVer.getVerString());
        
        comp.setVersionedPatch(patch);
        
        //add the patch as part of a patch set if it is
        //part of one
        OiiiCompIdOhPair psPair = patchEntry.getPSetIDOH();
        if ( psPair != null )
        {
          OiiiCompInstallID psID = psPair.getCompID();

          // A patch set may live in a different home from the patch, so its home index is
          // translated separately.
          BaseHome psParentHome = components.getBaseHomes()[oldIndexFromNew[psPair.getOHIndex()]];
        
          BasePatchSet ps = psParentHome.getOrCreatePatchSet(psID.getName(),
                                                             psID.getVersion().getVerString() );
          ps.addVersionedPatch( patch );
        }
      } 
      else if ( compID.getCompType()  == 1)
      {
        Date instDate = meta.getInstallTime();
        
        String tmpInstDate="";
        if (instDate != null )
        {
          tmpInstDate = 
            BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(instDate));
        }
        
        comp = components.getOrCreateComponent(oldIndexFromNew[oldIndex],
                                               compID.getName(), 
                                               version.getVerString());
        comp.init(meta.getProdHomeLoc(),
                  installVersion.getVerString(),
                  minDeInstallVer.getVerString(),
                  languages,
                  compEntry.isTopLevel(),
                  compEntry.getDescription(),
                  compEntry.getName(),
                  tmpInstDate);
      }
      
      ///////////////////////////////////////////////////////////
      // get the dependee references and add Dependee information
      /////////////////////////////////////////////////////////////
      Vector vDependee = compEntry.getDependees();
      int count = vDependee.size();
      uniqueDependees = null;
      // Dependees are deduplicated per component on name, version and translated home. For type 4
      // entries, comp is null and no dependee is attached.
      for(int j = 0; j < count; j++)
      {
        OiiiCompIdOhPair depee = (OiiiCompIdOhPair)vDependee.elementAt(j);
        
        OiiiCompInstallID dependeeID = depee.getCompID();
      
        OiiiCompInvEntry installedDependee = 
              inventory.getCompatCompEntry(dependeeID, 
                                           depee.getOHIndex());
        
        // the component depends on a component that is not installed
        if ( installedDependee == null )
        {
          // Null name or version is shown as empty text in the message.
          Object[] msgArgs =
          new Object[]{
          (compEntry.getName() == null)? "" : compEntry.getName(),
          (version.getVerString() == null)? "" : version.getVerString()};

          String errMsg = getTrkMsgBundle().getString("UNKNOWN_DEPENDEE_EXCEPTION");
          throw new GettingComponentException(
                                              getTrkMsgBundle().getString("OUI_EXCEPTION") +
                                              BaseTrackUtilities.formatMessage(errMsg, msgArgs));
        }
        
        OiiiCompInstallID depInstallID = 
              installedDependee.getCompInstallID();
        
        OiiiVersion depVer = depInstallID.getVersion();
        // If the dependee's home is not in this inventory's homes, the zero-filled map sends it to
        // slot 0.
        int depHome = oldIndexFromNew[depee.getOHIndex()];
        String name = depInstallID.getName();
        String version1 = depVer.getVerString();
        if(uniqueDependees == null)
        {
          uniqueDependees = new ArrayList(1);
        }
        if(comp != null && !checkForDuplicates(uniqueDependees, depHome, name, version1))
        {
          components.addDependee(comp, depHome, name, version1);
        }
      }
    }
  }

  /**
   * Returns true if the dependee is already in the list,
   * otherwise adds it and returns false.
   */
  private boolean checkForDuplicates(ArrayList uniqueDependees,
                                     int depHome,
                                     String name,
                                     String versionStr)
  {
    boolean isKeyInList;
    String compIdentifier = 
      name + " " + versionStr + " " + depHome;
    int size = uniqueDependees.size();
    int i = 0;
    for(i = 0; i < size; i++)
    {
      if(compIdentifier.equals((String)(uniqueDependees.get(i))))
      {
        break;
      }
    }
    if(i >= size)
    {
      // this is the first occurrence of this particular
      // dependee
      isKeyInList = false;
      uniqueDependees.add(compIdentifier);
    }
    else
    {
      isKeyInList = true;
    }

    return isKeyInList;
  }

  private void mineOneOffPatches(OiiiInstallAreaControl instAreaControl,
                                 BaseInventoryComponents components,
                                 OiiiInstallInventory inventory,
                                 int[] oldIndexFromNew,
                                 int oldIndex,
                                 StringBuffer warningMessage)
    throws GettingComponentException
  {
    try
    {
      BaseHome home = components.getBaseHomes()[oldIndexFromNew[oldIndex]];

      // keep a unique set of file names - files with the same
      // name in one home cannot be told apart, so repeated
      // ones are ignored.
      HashMap namesSet = new HashMap(1);

      Vector listOfOneOffs =
        inventory.getAllOneoffInvEntries(oldIndex);
      String oneOffID;
      int noOfOneOffs = listOfOneOffs.size();

      for (int i=0; i < noOfOneOffs; i++)
      {//get each one-off and add it to the components
        
        OiiiInstallOneoffInvEntry oneOffEntry =
              (OiiiInstallOneoffInvEntry) listOfOneOffs.elementAt(i);
        
        oneOffID = oneOffEntry.getID().getID();
        
        String description = oneOffEntry.getDescription();
        
        //Check if the one off is rollbackable.
        boolean rollbackable = oneOffEntry.isRollbackable();
        
        //grab the timestamp
        Date tmpPt = oneOffEntry.getTimestamp();
        Timestamp timestamp = null;
        if (tmpPt != null)
        {
          timestamp = BaseTrackUtilities.convertDateToTS(tmpPt);
        }
        
        PatchInterface patch = home.addPatch(oneOffID,
                                             timestamp,
                                             description,
                                             rollbackable);
        
        /////////////////////////////////////////////
        //Get affected components.
        //////////////////////////////////////////////
       
        Vector baseComps = oneOffEntry.getCompatBaseComps(); 
        for(int j = 0; j < baseComps.size(); j++) {
          OiiiCompIdOhPair bclPair = (OiiiCompIdOhPair)baseComps.elementAt(j);
          OiiiCompInstallID compInstallID = bclPair.getCompID();
          // Compatible base components are looked up only in this home. Any not installed here are
          // skipped silently.
          OiiiCompInvEntry baseCompEntry =  
                inventory.getCompInvEntry(compInstallID, oldIndex);
          if (baseCompEntry == null)
          {
            continue;
          }
          
          compInstallID = baseCompEntry.getCompInstallID();
          
          //get the component as the thing that
          //this one-off is meant to update.
          if (compInstallID.getCompType() == 1)
          {
            BaseInventoryComponent baseComp = null;
            int ohIndex = oldIndexFromNew[bclPair.getOHIndex()]; 
            baseComp = components.getOrCreateComponent(ohIndex,
                                                       compInstallID.getName(),
                                                       compInstallID.getVersion().getVerString());
            baseComp.addPatch(patch);
          } 
          else if (compInstallID.getCompType() == 2)
          {
            BaseInventoryComponent baseComp = null;
            int ohIndex = oldIndexFromNew[bclPair.getOHIndex()]; 
            OiiiPatchInstallID pid = 
              (OiiiPatchInstallID)(Object)compInstallID;
            
            OiiiVersion ver = pid.getBaseVersion();
            String baseVersion = ver.getVerString();
            
            baseComp = components.getOrCreateComponent(ohIndex,
                                                       compInstallID.getName(),
                                                       baseVersion);
            baseComp.addPatch(patch);
          }
          else
          {
            // Only base components and patches can be targets of a one-off; anything else aborts
            // this home's patch mining.
            throw new GettingComponentException( getTrkMsgBundle().getString("OUI_EXCEPTION") +
                                                 getTrkMsgBundle().getString("ONE_OFF_EXCEPTION"));
          }
        }
        
        /////////////////////////////////////////////
        // Get bugs for the one off
        /////////////////////////////////////////////
        
        Vector bugs = oneOffEntry.getBugs();
        for ( int j=0; j < bugs.size(); j++)
        {
          // no bug description available
          String bugId = (String)(bugs.elementAt(j));
          patch.addBug( bugId, null );
        }

        //////////////////////////////////////////////
        //Get all the files that this one-off patches
        /////////////////////////////////////////////
        
        Vector patchedFiles = oneOffEntry.getFilesPatched();

        String fileName = null;
        String parentFileName = null;
        for (int j=0; j < patchedFiles.size(); j++)
        {
          // add the file to the home, and to patch interface
          OiiiFileMapFileEntry fileMapEntry = 
            (OiiiFileMapFileEntry)(patchedFiles.elementAt(j));

          // unusual occurrence (see exception text)
          if(fileMapEntry == null)
          {
            // Null entries or paths abort the rest of this home's one-offs, reported by the caller
            // as a warning.
            throw new GettingComponentException(
                                                getTrkMsgBundle().getString("OUI_EXCEPTION") +
                                                "Inventory is corrupt: found patched file " +
                                                "registered as null.");
          }

          fileName = fileMapEntry.getFilePath();
          if(fileName == null)
          {
            throw new GettingComponentException(
                         getTrkMsgBundle().getString("OUI_EXCEPTION") +
                         getTrkMsgBundle().getString("ONE_OFF_NOFILE_EXCEPTION"));
          }

          // The file path is prefixed by each owning archive path in turn, e.g. "lib/x.a : y.o".
          while((fileMapEntry = fileMapEntry.getOwnerFileEntry()) != null)
          {
            parentFileName = fileMapEntry.getFilePath();
            if(parentFileName == null)
            {
              throw new GettingComponentException(
                           getTrkMsgBundle().getString("OUI_EXCEPTION") +
                           getTrkMsgBundle().getString("ONE_OFF_NOPARENTFILE_EXCEPTION"));
            }
            fileName = parentFileName + " : " + fileName;
          }

          // limit the length of the combined file name
          String msg = null;
          boolean nameShortened = false;
          // Names longer than 1024 characters are cut to exactly 1024. This can make two different
          // files clash in the duplicate check below.
          if(fileName.length() > MAX_COMBINED_FILE_SIZE)
          {
            msg = "File name \"" + fileName + "\" is too long. " + 
              "(This file is affected by " +
              "patch " + patch.getId() + " applied to home " +
              home.getLocation() + ".)";
            if(s_log.isEnabledFor(Priority.WARN))
            {
              s_log.warn("ECM: " + msg);
            }

            warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());

            fileName = fileName.substring(0,MAX_COMBINED_FILE_SIZE);
            msg = "Shortening the file name to \"" + fileName + "\".";
            if(s_log.isEnabledFor(Priority.WARN))
            {
              s_log.warn("ECM: " + msg);
            }

            warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());

            nameShortened = true;
          }

          // file with same name indistinguishable in the 
          // present setting (identity determined by home + name).
          if(namesSet.containsKey(fileName))
          {
            msg = "File name \"" + fileName + "\" is the same as a " +
            "file name already registered in home " +
            home.getLocation() + ". " +
            (nameShortened?
            "(Shortening of the file name(s) may have contributed to " +
               "the file name clash.)":"") + 
               " This file is ignored.";
            if(s_log.isEnabledFor(Priority.WARN))
            {
              s_log.warn("ECM: " + msg);
            }

            warningMessage.append(msg + BaseTrackUtilities.getLineSeparator());

            continue;
          }

          // the name is unique - proceed
          namesSet.put(fileName, null);

          BasePatchedFile patchedFile = (BasePatchedFile)(home.addFile(fileName, null));

          patch.addFile( patchedFile,
                         null,   //no prereqs
                         null ); // no file version available
        }        
      }
      
    }
    catch(GettingComponentException gce)
    {
      throw gce;
    }
    catch(Throwable failedOneOffMiningException)
    {
      // Unexpected failures are wrapped so the caller can record them and continue with the next
      // home.
      throw new GettingComponentException(
          getTrkMsgBundle().getString
              ("ONEOFFMINING_EXCEPTION") +
              failedOneOffMiningException.getMessage());  
    }
    
  }

  public static ResourceBundle getTrkMsgBundle()
  {
    return SnapshotFactory.getTrkMsgBundle();
  }

  static Class oracleInventoryClass;

  static
  {
    // Always null at this point; the lookup resolves the class by name once during class
    // initialisation.
    if (oracleInventoryClass == null)
    {
      oracleInventoryClass = classForName("oracle.sysman.emd.ecm.track.OracleInventory");
    }
    s_log = Category.getInstance(oracleInventoryClass.getName());
    s_type = null;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // The checked lookup failure is turned into an Error so static initialisation can use it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
