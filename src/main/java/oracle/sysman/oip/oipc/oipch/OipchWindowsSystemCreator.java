/*
 * Builds an OipchSystem describing the local Windows host: createSystem creates an empty system
 * and passes it through a fixed series of update steps, each filling in one area such as CPU, swap
 * space or network data, and returns the filled object.
 */
package oracle.sysman.oip.oipc.oipch;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixRegistryOps;

public class OipchWindowsSystemCreator extends OipchSystemCreator
{
  /**
   * Instantiates a <code>OipchWindowsSystemCreator</code> with the specified platform id.
   * 
   * @param iPlatID
   */
  OipchWindowsSystemCreator(int iPlatID)
  {
    super(iPlatID);
  }

  /**
   * Creates an OipchSystem for a Windows Operating system.
   */
  public OipchSystem createSystem()
  {
    OipchSystem oSystem = new OipchSystem();
    updateCPUInfo(oSystem);
    updateMemoryInfo(oSystem);
    updateSwapSpaceInfo(oSystem);
    updateDisplayInfo(oSystem);
    updateEnvVarsInfo(oSystem);
    updateClusterInfo(oSystem);
    updateNetworkDetails(oSystem);
    return oSystem;
  }

  public OipchUser updateUserAndGroup(OipchSystem oSystem, String sUser)
  {
    return null;
  }

  private void updateCPUInfo(OipchSystem oSystem)
  {
    long lSpeed = 0;
    try
    {
      // Reads the speed of processor 0 from the registry value ~Mhz; each call adds exactly one
      // CPU entry carrying that speed.
      lSpeed = OiixRegistryOps.RegGetNumValuew32("HKEY_LOCAL_MACHINE", //$NON-NLS-1$
          "Hardware\\Description\\System\\CentralProcessor\\0", "~Mhz");
    }
    catch (OiilNativeException e)
    {
		// On a native failure the speed stays 0 and the CPU entry is still added with that value.
		e.printStackTrace();
    }
    OipchCPU oCPU = new OipchCPU();
    oCPU.setSpeedInMhz(lSpeed);
    oSystem.addCPU(oCPU);
  }

  private void updateDisplayInfo(OipchSystem oSystem)
  {

  }

  private void updateSwapSpaceInfo(OipchSystem oSystem)
  {
    long lSwapSpace = OiipwWin32NativeCalls.ssGetAvailableSwapMemoryw32();
    OipchMemory oSwap = new OipchMemory();
    oSwap.setSize(lSwapSpace, 0);
    oSystem.setSwapSpace(oSwap);
  }

}
