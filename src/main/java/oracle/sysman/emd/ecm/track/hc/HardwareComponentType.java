package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

/**
 * This is subclass of <code>BaseHardwareComponentType</code>.
 * It contains specific method(s) for creation of hardware component.
 * It executes perl script and parse script output xml to initiate hardware component.
 */

public class HardwareComponentType extends BaseHardwareComponentType
        implements SnapshotComponentCollectorInterface
{

  /**
   * Method to execute perl script ecmSysData1.pl to get hardware configuration using the step
   * Retrieve Hardware Configuration.
   *
   * @param targetInfo target information object containing information of target used to determine component.
   * @param parameters array of some parameters and target properties, for perl executable, for Home location of agent(Oracle_Home)  etc.
   * @throws oracle.sysman.comm.ecm.trk.GettingComponentException Getting hardware component failed
   * @see SnapshotComponentCollectorInterface#createLiveSnapshotComponent(TargetInfo, String[]).
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String parameters[]) throws GettingComponentException {

    // Hardware Compoennt
    SnapshotComponentExporterInterface hardwareComponent = null;
    // Expects at least four parameters: script directory at 0, perl directory at 1 and home at 3;
    // a shorter array throws ArrayIndexOutOfBoundsException.
    final String perlExecutable = parameters[1]+File.separator+Constants.PERL_EXECUTABLE;
    final String perlFile = parameters[0]+ File.separator +Constants.HC_SCRIPT_FILE;
    final String nmeoExecutable = parameters[3]+ File.separator+Constants.BIN_DIRECTORY+ File.separator +Constants.HC_EXECUTABLE;

    String[] result = null;
    String[] params = new String[2];
    params[0] = "HARDWARE";
    // The script directory is also passed to the script as its second argument.
    params[1] = parameters[0];

    try
    {
      if (CommonUtility.isWindows())
      {
        // The empty script name is skipped by executeCommand, so only the executable and params
        // form the command.
        result = CommonUtility.executeCommand(nmeoExecutable, "", params);
      }
      else
      result = CommonUtility.executeCommand(perlExecutable, perlFile,params);
      // result[0] can be null when the command printed nothing, and it is passed to the parser
      // unchanged.
      hardwareComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      // Only the message is kept; the original exception and its stack trace are dropped.
      throw new GettingComponentException(ioe.getMessage());
    }
    catch (TaskExecuteException te)
    {
      throw new GettingComponentException(te.getMessage());
    } catch (SAXException sae)
    {
      throw new GettingComponentException(sae.getMessage());
    }

    // The second element carries any error text the script wrote alongside successful output, or
    // null.
    return new Object[]{hardwareComponent,result[1]};
  }

  /**
   * Returns the HardwareComponentType singleton instance.
   * Must be synchronized to make the constructor be called once in multiple thread case.
   *
   * @return the HardwareComponentType singleton instance
   */
  public static synchronized HardwareComponentType getInstance() {

    // Lazy creation is guarded by the synchronized method, so only one instance is ever built.
    if (s_type == null)
        s_type = new HardwareComponentType();
    return s_type;
  }

  /**
   * The constructor.
   *
   */
  private HardwareComponentType() {
  }


  // The singleton instance of the <code>HardwareComponentType</code>.
  private static HardwareComponentType s_type = null;
}
