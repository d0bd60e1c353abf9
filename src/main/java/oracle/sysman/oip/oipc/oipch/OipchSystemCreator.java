package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiip.oiipg.OiipgCRSClusterwareInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterwareInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgMemory;
import oracle.sysman.oii.oiip.oiipg.OiipgNetwork;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Platform-specific factory that builds the OipchSystem snapshot. Subclasses supply createSystem
 * and updateUserAndGroup, and the protected update methods each fill one part of a given
 * OipchSystem.
 */
public abstract class OipchSystemCreator
{
   protected OipchSystem    m_oSystem;
   protected int m_iPlatID =0;
   protected OipchSystemCreator(int iPlatID)
   {
	   m_iPlatID=iPlatID;
   }
   protected abstract OipchSystem createSystem();
   
   /**
    * Returns a new creator on every call, or null for a platform id not listed below.
    */
   public static OipchSystemCreator getCreator()
   {
      OipchSystemCreator oSystemCreator = null;
      switch( OiixPlatform.getCurrentPlatform() )
      {
      case 197	:  //solaris
      case 610  :  //solaris
      case 453	:  //solaris
      case 87	:  //solaris
      case 2    :  //solaris
    	  // All listed Solaris ids share a creator built with 453, while the Windows and Linux
    	  // creators receive the current platform id.
    	  oSystemCreator = new OipchSolarisSystemCreator( 453 );
    	  break;

   case 208	:  // windows
   		case 233 :  // windows
   			oSystemCreator=new OipchWindowsSystemCreator(OiixPlatform.getCurrentPlatform());
   				break;
      case 211	:   // Linux
      case 46	:   // Linux
      case 110	:   // Linux
      	 oSystemCreator = new OipchLinuxSystemCreator( OiixPlatform.getCurrentPlatform() );
		 break;

	  case 912 :
      	  oSystemCreator=new OipchWindowsSystemCreator(912);
      	  break;

      default:
          break;
      }
      return oSystemCreator;
   }

   /**
    * Builds the system once per creator and caches it. A new creator from getCreator builds a
    * fresh one.
    */
   final OipchSystem getSystem()
   {
      if( m_oSystem == null )
      {
         m_oSystem = createSystem();
      }
      return m_oSystem;
   }
   
   public abstract OipchUser updateUserAndGroup(OipchSystem oSystem,
                                                  			String userName);

   /**
    * Only available and total physical memory are set here, so swap space is left as it was.
    */
   protected void updateMemoryInfo( OipchSystem oSystem )
   {
	  OipchMemory oAvblMem = new OipchMemory();
      oAvblMem.setSize( OiipgMemory.getAvailablePhysicalMemory(), 0 );
      oSystem.setAvailableMemory( oAvblMem );

      OipchMemory oTotalMem = new OipchMemory();
      oTotalMem.setSize( OiipgMemory.getTotalPhysicalMemory(), 0 );
      oSystem.setPhysicalMemory( oTotalMem );
   }


   protected void updateEnvVarsInfo( OipchSystem oSystem )
   {
      // Only these seven variables are recorded, each under its own name.
      String [] asDefaultEnvVars = { "PATH", "CLASSPATH",
                        "LD_LIBRARY_PATH",
                        "TEMP",
                        "TMP",
                        "TMPDIR",
                        "ORACLE_HOME"
                      };

	  OipchEnvironmentDetails oEnvDetails = oSystem.getEnvironmentDetails();
      
	  //-- Record the default set of Environment Variables

	  for( int i=0; i<asDefaultEnvVars.length; ++i )
	  {
         String sVal = OiipgEnvironment.getEnv( asDefaultEnvVars[i] );
	     oEnvDetails.setProperty( asDefaultEnvVars[i], sVal );
	  }
   }
   
   protected void updateClusterInfo( OipchSystem oSystem )
   {
	   OipchClusterDetails oClusterDetails = new OipchClusterDetails();
	   
	   OipchOracleHomes oh = new OipchOracleHomes();
	   oh.getInstallInventory();
	   // Both flags start false so that CRS stays false when the clusterware info is not the CRS
	   // kind.
	   oClusterDetails.setCRS( false );
	   oClusterDetails.setVendorClusterware(false);

	   OiipgClusterwareInfo oClusterInfo = 
		OiipgClusterwareInfo.getClusterwareInfo();
	   if( oClusterInfo instanceof OiipgCRSClusterwareInfo )
	   {
		   oClusterDetails.setCRS(oClusterInfo.isCluster());
	   }
	   // Vendor clusterware and node names are taken from any kind of clusterware info, not only
	   // CRS.
	   oClusterDetails.setVendorClusterware(oClusterInfo.isVendorClusterwarePresent());
	   oClusterDetails.setNodes(oClusterInfo.getNodeNames());
	   
	   oSystem.setClusterDetails(oClusterDetails);
   }

   protected void updateNetworkDetails( OipchSystem oSystem )
   {
	  OipchNetworkDetails oNetworkDetails = new OipchNetworkDetails();
	  
      OiinNetOps oNetOps = OiinNetOps.getNetOps();
      
      oNetworkDetails.setHostName(oNetOps.getHostName());
      
      oNetworkDetails.setHostAddress(oNetOps.getHostAddress());

      List oNICs = getNICs();

      oNetworkDetails.setHostNICs( oNICs );

      oSystem.setNetworkDetails( oNetworkDetails );
   }
   
   /**
    * Employs oracle.sysman.oii.oiip.oiipg.OiipgNetwork.getNetworkInterfaceList
    * to get the NIC list and converts each "name:subnet" entry to an OipchNIC
    * 
    * @return List object containing list of OipchNIC objects 
    */
   private List getNICs()
   {
      // -- Data
      String [] asNics = null;

      // Created before the native call so that a failure still returns an empty list rather than
      // null.
      List oList = new ArrayList ();

      try
      {
         // -- Get the NIC list from OIIP
         asNics = OiipgNetwork.getNetworkInterfaceList();

         //  -- Check for valid length (not null and no indexerror)
         if (asNics != null && asNics.length > 0)
         {
            // -- Convert the strings into objects
            for(int i=0; i<asNics.length; ++i)
            {
               String sCur = asNics[i];

               StringTokenizer st = new StringTokenizer(sCur, ":");

               String sName = st.nextToken();

               String sIP = st.nextToken();

               // -- Create a new NIC object (to be added later)
               OipchNIC oNIC = new OipchNIC();

               // -- Set the interface name
               oNIC.setName(sName);

               // -- Set the subnet
               oNIC.setSubnet(sIP);

               // -- Add the NIC to the list
               oList.add(oNIC);
            }
         }
      }
      catch (OiilNativeException e)
      {
         // -- Ignored; the NICs collected so far are returned
      }

      // -- WARNING: may return empty list
      return oList;
   }
   
    /**
     * Retrieve the scratch path.
     * 
     * @return String representing the scratchPath
     */
	protected String getScratchPath()
    {
        // Find the scratch directory
        return System.getProperty("oracle.installer.scratchPath", "");
    }
}
