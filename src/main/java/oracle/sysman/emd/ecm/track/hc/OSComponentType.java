package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

/**
 * This is subclass of <code>BaseOSComponentType</code>.
 * It contains specific method(s) for creation of OS component.
 * It executes perl script and parse script output xml to initiate OS component.
 */

public class OSComponentType extends BaseOSComponentType
        implements SnapshotComponentCollectorInterface
{

  /**
   * Method to execute perl script ecmSysData1.pl to get OS configuration using the step
   * RetrieveOS Configuration.
   * @param targetInfo target information object containing information of target used to determine component.
   * @param parameters array of some parameters and target properties, for perl executable, for Home location of agent(Oracle_Home)  etc.
   * @throws oracle.sysman.comm.ecm.trk.GettingComponentException Getting OS component failed.
   * @see SnapshotComponentCollectorInterface#createLiveSnapshotComponent(TargetInfo, String[]).
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String parameters[])
          throws GettingComponentException {

    // OS Component
    SnapshotComponentExporterInterface osComponent = null;
    // Needs indexes 0, 1 and 3 of parameters; a shorter array throws
    // ArrayIndexOutOfBoundsException.
    final String perlExecutable = parameters[1]+File.separator+Constants.PERL_EXECUTABLE;
    final String perlFile = parameters[0] +File.separator+ Constants.HC_SCRIPT_FILE;
    final String nmeoExecutable = parameters[3]+ File.separator+Constants.BIN_DIRECTORY+ File.separator +Constants.HC_EXECUTABLE;
    String[] result = null;
    String[] params = new String[2];
    // This section name selects which data the script emits; the hardware and vendor types pass
    // their own names.
    params[0] = "OS_SOFTWARE";
    params[1] = parameters[0];

    try
    {
      if (CommonUtility.isWindows())
      {
        // With an empty script name, the command is just the executable followed by the section
        // and directory.
        result = CommonUtility.executeCommand(nmeoExecutable, "", params);
      }
      else
      result = CommonUtility.executeCommand(perlExecutable, perlFile,params);
      // result[0] may be null if the command gave no output and no error text.
      osComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      // Each failure is rewrapped keeping only its message, so callers see a single exception
      // type.
      throw new GettingComponentException(ioe.getMessage());
    }
    catch (TaskExecuteException te)
    {
      throw new GettingComponentException(te.getMessage());
    } catch (SAXException sae)
    {
      throw new GettingComponentException(sae.getMessage());
    }

    // Index 1 is the script's error text on partial success, otherwise null.
    return new Object[]{osComponent,result[1]};
  }

  /**
   * Returns the OSComponentType singleton instance.
   * Must be synchronized to make the constructor be called once in multiple thread case.
   *
   * @return the OSComponentType singleton instance
   */
  public static synchronized OSComponentType getInstance() {

    // Synchronized lazy initialization keeps this a single instance across threads.
    if (s_type == null)
        s_type = new OSComponentType();
    return s_type;
  }

  /**
   * The constructor.
   *
   */
  private OSComponentType() {
  }


  // The singleton instance of the <code>OSComponentType</code>.
  private static OSComponentType s_type = null;
}
