package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

/**
 * This is subclass of <code>BaseVendorComponentType</code>.
 * It contains specific method(s) for creation of <code>VendorComponent</code>.
 * It executes perl script and parse script output xml to initiate vendor component.
 */

public class VendorComponentType extends BaseVendorComponentType
        implements SnapshotComponentCollectorInterface
{

  /**
   * Method to execute perl script ecmSysData1.pl to get vendor configuration using the step
   *  Retrieve Vendor Configuration.
   *
   * @param targetInfo target information object containing information of target used to determine component.
   * @param parameters array of some parameters and target properties, for perl executable, for Home location of agent(Oracle_Home)  etc.
   * @throws oracle.sysman.comm.ecm.trk.GettingComponentException Getting vendor component failed.
   * @see SnapshotComponentCollectorInterface#createLiveSnapshotComponent(TargetInfo, String[]).
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String parameters[])
          throws GettingComponentException {

    // vendor Component
    SnapshotComponentExporterInterface vendorComponent = null;
    // Parameter layout matches the hardware and OS types: script directory at 0, perl directory at
    // 1, home at 3.
    final String perlExecutable = parameters[1]+File.separator+Constants.PERL_EXECUTABLE;
    final String perlFile = parameters[0]+File.separator+ Constants.HC_SCRIPT_FILE;
    final String nmeoExecutable = parameters[3]+ File.separator+Constants.BIN_DIRECTORY+ File.separator +Constants.HC_EXECUTABLE;
    String[] result = null;
    String[] params = new String[2];
    // Section name passed as the first script argument.
    params[0] = "VENDOR_SOFTWARE";
    params[1] = parameters[0];
    try
    {

      if (CommonUtility.isWindows())
      {
        // On Windows the bundled executable is run directly, without perl.
        result = CommonUtility.executeCommand(nmeoExecutable, "", params);
      }
      else
      result = CommonUtility.executeCommand(perlExecutable, perlFile,params);
      // A null output string from a silent command reaches the parser as is.
      vendorComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      throw new GettingComponentException(ioe.getMessage());
    }
    catch (TaskExecuteException te)
    {
      throw new GettingComponentException(te.getMessage());
    } catch (SAXException sae)
    {
      throw new GettingComponentException(sae.getMessage());
    }

    // Non-fatal error text from the script is returned with the component.
    return new Object[]{vendorComponent,result[1]};
  }


  /**
   * Returns the VendorComponentType singleton instance.
   * Must be synchronized to make the constructor be called once in multiple thread case.
   *
   * @return the VendorComponentType singleton instance
   */
  public static synchronized VendorComponentType getInstance() {

    // Guarded by the synchronized method, so only one instance is created.
    if (s_type == null)
        s_type = new VendorComponentType();
    return s_type;
  }


  /**
   * The constructor.
   *
   */
  private VendorComponentType() {
  }


  // The singleton instance of the <code>VendorComponentType</code>.
  private static VendorComponentType s_type = null;
}
