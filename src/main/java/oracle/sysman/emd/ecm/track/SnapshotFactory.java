/*
 * Runs one snapshot collection from the command line and writes the result out. main copies
 * positional arguments into a Properties object, starts logging and calls collectSnapshot.
 * collectSnapshot validates the snapshot type and target names, asks each registered component
 * collector for live data, and records each component's status and message, the timing and the
 * generating product. The finished snapshot goes to standard output or to a named file, and each
 * failing stage ends the process with its own exit code from 11 to 15.
 */
package oracle.sysman.emd.ecm.track;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emd.fetchlets.FetchletWrapper;

import org.apache.log4j.Category;

// Class definition
public class SnapshotFactory
{
  // Data Members
  static Class snapshotFactoryClass;

  /**
   * Logger named after this class, whose class object is resolved once through loadClass and
   * cached.
   */
  private static final Category s_log = Category.getInstance(((snapshotFactoryClass == null) ? (snapshotFactoryClass = loadClass("oracle.sysman.emd.ecm.track.SnapshotFactory")) : snapshotFactoryClass).getName());

  private static final String PERL_SCRIPTS_DIRECTORY = "scriptsDir";
  private static final String PERL_LOCATION = "perlBin";

  private static final String ADDITIONAL_OUI_INVENTORIES_FILE = "additionalInventoriesFile";

  private static final String EMDROOT_LOCATION = "emdroot";
  
  private static final String EMHOME = "emhome";

  // Instantiation
  private static Snapshot collectSnapshot(Properties params)
  {
    String targetName = params.getProperty("TARGET_NAME");
    String targetType = params.getProperty("TARGET_TYPE");
    String typeName = params.getProperty("SNAPSHOT_TYPE");
    String displayTargetName = params.getProperty("DISPLAY_TARGET_NAME");
    String displayTargetType = params.getProperty("DISPLAY_TARGET_TYPE");

    // This five-element array, in this fixed order, is passed to every collector, and properties
    // that are absent stay null.
    String[] parameters = new String[5];
    parameters[0] = params.getProperty(PERL_SCRIPTS_DIRECTORY);
    parameters[1] = params.getProperty(PERL_LOCATION);
    parameters[2] = params.getProperty(ADDITIONAL_OUI_INVENTORIES_FILE);
    parameters[3] = params.getProperty(EMDROOT_LOCATION);
    parameters[4] = params.getProperty(EMHOME);    

    TypeRegistry registry = TypeRegistry.getInstance();
    SnapshotTypeInterface snapshotType = registry.getSnapshotType(typeName);
    if (snapshotType == null)
    {
      throw new IllegalArgumentException("Cannot get requested information: type of requested information is unknown.");
    }
    if ((targetName == null) || (displayTargetName == null))
    {
      throw new IllegalArgumentException("Cannot get requested information: unknown target name.");
    }
    if ((targetType == null) || (displayTargetType == null))
    {
      throw new IllegalArgumentException("Cannot get requested information: unknown target type.");
    }
    Snapshot snapshot = new Snapshot(snapshotType, targetName, targetType);
    snapshot.setDisplayTargetName(displayTargetName);
    snapshot.setDisplayTargetType(displayTargetType);
    // The cast needs the registry's array to have been created as
    // SnapshotComponentCollectorInterface[], which is the type
    // TypeRegistry.createSnapshotComponentTypeArray returns.
    SnapshotComponentCollectorInterface[] componentTypes = (SnapshotComponentCollectorInterface[]) registry.getSnapshotComponentExporterTypes(snapshotType);
    // One slot per collector, indexed like componentTypes; the loop writes each result into slot i
    // through getBaseComponents.
    SnapshotComponentExporterInterface[] components = new SnapshotComponentExporterInterface[componentTypes.length];
    snapshot.setComponents(components);
    // Taken before any collector runs, so the elapsed time covers all of them.
    Timestamp ts = BaseTrackUtilities.getCurrentTimestamp();

    for (int i = 0; i < componentTypes.length; i++)
    {
      try
      {
        // A collector returns the component at index 0 and an optional warning string at index 1.
        Object[] collection = componentTypes[i].createLiveSnapshotComponent(snapshot, parameters);

        if (collection == null)
        {
          // A null result becomes an empty pair, so the component is recorded as NOT_FOUND with no
          // message.
          collection = new Object[2];
        }

        snapshot.getBaseComponents()[i] = (SnapshotComponentExporterInterface) collection[0];
        if (collection[0] == null)
        {
          snapshot.setComponentStatus(i, "NOT_FOUND");
        }
        else
        {
          snapshot.setComponentStatus(i, "COLLECTED");
        }
        // If no warning, set warning to null
        if ((collection[1] != null) && (((String)collection[1]).length() == 0))
        {
          collection[1] = null;
        }
        snapshot.setCollectionMessage(i, (String)collection[1]);
      }
      catch (Throwable t)
      {
        snapshot.getBaseComponents()[i] = null;
        snapshot.setComponentStatus(i, "COLLECTION_FAILED");
        snapshot.setCollectionMessage(i, t.getMessage());
        s_log.error("ECM: Error occurred while collecting " + componentTypes[i].getExternalName() + ": " + BaseTrackUtilities.getMessageAndStackTrace(t));
      }
    }
    snapshot.setElapsedTime(BaseTrackUtilities.elapsedTimeSince(ts));
    // The stored timestamp is the start time, not the end of collection.
    snapshot.setTimestamp(BaseTrackUtilities.convertTSToString(ts));

    // Setting the generated by parameter
    String name = VersionUtil.getTitle("oracle.sysman.emd.main");
    String version = VersionUtil.getVersion("oracle.sysman.emd.main");
    snapshot.setGeneratedByProduct(name, version);

    return snapshot;
  }

  public static void main(String[] args)
  {
    // Accepts 10 or 11 arguments; null or any other count exits with status 11.
    if ((args == null) || (args.length < 10) || (args.length > 11))
      System.exit(11);
      
    int i = 0;        
    Properties params = new Properties();
    
    // Positions 0 to 8 are snapshot type, target name, target type, display target name, display
    // target type, scripts directory, Perl binary, EMD root and EM home.
    params.setProperty("SNAPSHOT_TYPE", args[i++]);
    params.setProperty("TARGET_NAME", args[i++]);
    params.setProperty("TARGET_TYPE", args[i++]);
    params.setProperty("DISPLAY_TARGET_NAME", args[i++]);
    params.setProperty("DISPLAY_TARGET_TYPE", args[i++]);
    params.setProperty(PERL_SCRIPTS_DIRECTORY, args[i++]);
    params.setProperty(PERL_LOCATION, args[i++]);
    params.setProperty(EMDROOT_LOCATION, args[i++]);
    params.setProperty(EMHOME, args[i]);
    // Initializes logging from the EM home argument
    FetchletWrapper.initLoggingSystem(args[i]);
    
    // No debug output is possible before the logging set up just above.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Starting snapshot collection...");
    }
    
    i++;
    // Position 9 always exists given the length check; an empty string leaves the property unset,
    // so collectSnapshot passes null for the additional inventories file.
    if (!args[i].equals(""))
    {
      params.setProperty(ADDITIONAL_OUI_INVENTORIES_FILE, args[i]);
    }

    i++;
    String fileName = null;
    // Position 10 is optional; when it is absent or empty, fileName stays null and the output goes
    // to standard output.
    if (args.length == (i + 1))
    {
      if (!args[i].equals(""))
      {
        fileName = args[i];
      }
    }

    Snapshot snapshot = null;
    try
    {
      snapshot = collectSnapshot(params);
    }
    catch (Throwable e)
    {
      s_log.error("ECM: A problem occurred while trying to collect the snapshot : " + BaseTrackUtilities.getMessageAndStackTrace(e));
      // Status 12 covers any collection failure, including the argument checks in collectSnapshot.
      System.exit(12);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Successfully collected configuration for " + snapshot.getDisplayTargetType() + " " + snapshot.getDisplayTargetName() + ". Starting exporting it into a file...");
    }
    
    try
    {
      if (fileName == null)
      {
        // Without a file name the snapshot is written to standard output through a PrintWriter;
        // both branches pass true as the second argument.
        snapshot.exportTo(new PrintWriter(System.out), true);
      }
      else
      {
        snapshot.exportTo(fileName, true);
      }
    }
    catch (FileNotFoundException e)
    {
      s_log.error("ECM: FileNotFoundException was thrown when trying to export the snapshot : " + BaseTrackUtilities.getMessageAndStackTrace(e));
      System.exit(13);
    }
    catch (IOException e)
    {
      s_log.error("ECM: IOException was thrown when trying to export the snapshot : " + BaseTrackUtilities.getMessageAndStackTrace(e));
      System.exit(14);
    }
    catch (Throwable e)
    {
      s_log.error("ECM: A problem occurred while trying to export the snapshot : " + BaseTrackUtilities.getMessageAndStackTrace(e));
      System.exit(15);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Export complete.");
    }
  }

  static Class trackResourceBundleClass;

  /**
   * Loads TrackResourceBundle for the default locale on every call, using the cached class object
   * for its name.
   */
  public static ResourceBundle getTrkMsgBundle()
  {
    return ResourceBundle.getBundle(((trackResourceBundleClass == null) ? (trackResourceBundleClass = loadClass("oracle.sysman.emd.ecm.track.TrackResourceBundle")) : trackResourceBundleClass).getName(), Locale.getDefault());
  }

  // Utility Methods

  // Loads a class by name, turning a missing class into NoClassDefFoundError
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
