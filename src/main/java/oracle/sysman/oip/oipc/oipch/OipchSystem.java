package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Snapshot of one host's hardware, users, groups, devices and run levels. An OipchSystemCreator
 * fills it through the package-private setters and add methods, and callers outside the package
 * only read it.
 */
public class OipchSystem
{
   // Private Class Members
   private OipchDisplay                m_oDisplay;
   private List                        m_oCPUDetails;
   private OipchNetworkDetails         m_oNetworkDetails;
   private OipchMemoryDetails          m_oMemoryDetails;
   private OipchEnvironmentDetails     m_oEnvDetails;

   /**
    * Network, cluster and display details stay null until the creator sets them. Memory,
    * environment and the collections are created in the constructor.
    */
   private OipchClusterDetails		   m_oClusterDetails;
   private List                        m_oUsers;
   private List                        m_oGroups;
   private Map                         m_oDeviceDetails;
   private List                        m_oPartitionDetails;
	
   /**
    * "-1" marks a run level that has not been read yet. isRunlevelInitialized tests for this
    * prefix.
    */
   private String					 m_sCurrentRunlevel	=	"-1";
   private String					 m_sDefaultRunlevel	=	"-1";

   // Class Constructor
   OipchSystem()
   {
      // Created here so the memory getters and setters can delegate without a null check.
      m_oMemoryDetails = new OipchMemoryDetails();
      m_oCPUDetails    = new ArrayList (1);
      m_oEnvDetails    = new OipchEnvironmentDetails();
      m_oUsers		   = new ArrayList(1);
      m_oGroups		   = new ArrayList(1);
      m_oDeviceDetails = new HashMap();
      m_oPartitionDetails = new ArrayList (1);
   }

   /**
    * Gets the ClusterDetails object for this system object
    * @return ClusterDetails ClusterDetails for this system object
    */
   public OipchClusterDetails getClusterDetails ()
   {
	    return m_oClusterDetails;
   }
   
   /**
    * Sets the cluster details
    * @param oClusterDetails Cluster details for this system
    */
   void setClusterDetails (OipchClusterDetails oClusterDetails)
   {
	   m_oClusterDetails = oClusterDetails;
   }


   /**
    * Gets the network details object for this system
    * @return NetworkDetails object
    */
   public OipchNetworkDetails getNetworkDetails()
   {
      return m_oNetworkDetails;
   }

   /**
    * Sets the network details
    * @param oNetworkDetails Network details for this system
    */
   void setNetworkDetails(OipchNetworkDetails oNetworkDetails)
   {
      m_oNetworkDetails = oNetworkDetails;
   }

   /**
    * Obtain the amount of available memory for this system.
    * @return OipchMemory Available Memory in this system
    */
   public OipchMemory getAvailableMemory()
   {
      return m_oMemoryDetails.getAvailableMemory();		
   }

   /**
    * Sets the available memory value in this system
    * @param oMemory Amount of available memory in this system
    */
   void setAvailableMemory( OipchMemory oMemory )
   {
      m_oMemoryDetails.setAvailableMemory( oMemory  );
   }

   /**
    * Obtain the total amount of physical memory installed on this system.
    * @return OipchMemory Physical Memory object
    */
   public OipchMemory getPhysicalMemory()
   {
      return m_oMemoryDetails.getPhysicalMemory( );
   }

   /**
    * Set the total amount of physical memory installed in this system.
    * @param oMemory Physical memory
    */
   void setPhysicalMemory( OipchMemory oMemory )
   {
      m_oMemoryDetails.setPhysicalMemory( oMemory );
   }

   /**
    * Obtain the total amount of swap space configured in this system.
    * @return OipchMemory Swap object
    */
   public OipchMemory getSwapSpace()
   {
      return m_oMemoryDetails.getSwapSpace( );
   }

   /**
    * Set the total amount of swap space configured in this system.
    * @param oSwapSpace amount of Swap space
    */
   void setSwapSpace( OipchMemory oSwapSpace )
   {
      m_oMemoryDetails.setSwapSpace( oSwapSpace );
   }

   /** 
    * Returns the DisplayDetails object for this system
    * @return DisplayDetails 
    */
   public OipchDisplay getDisplay()
   {
      return m_oDisplay;
   }

   /**
    * Sets the Display Details for this system
    * @param oDisplay Display details object
    */
   void setDisplay(OipchDisplay oDisplay)
   {
      m_oDisplay = oDisplay;
   }

   /**
    * Gets the iterator to the CPU list
    * @return Iterator of CPU object that lists this system's CPU details.
    */
   public Iterator getCPUs()
   {
      return (m_oCPUDetails.iterator());
   }

   /**
    * Gets the iterator for list of user objects 
    * @return Iterator of user objects
    */
   public Iterator getUsers()
   {
      return (m_oUsers.iterator());
   }

	/**
	 * Looks up a user by name. If the user is not known yet and no
	 * knowledge source host is configured, the user is loaded through
	 * the platform's system creator.
	 * @param userName Name of the user
	 * @return Return the User Object
	 */
	public OipchUser getUser( String userName )
	{
		OipchUser oUser = null;
		Iterator oUsers = getUsers();
		while (oUsers.hasNext())
		{
			OipchUser oCurUsr = (OipchUser)oUsers.next();
			// The loop does not stop at a match, so if a name appears twice the last entry wins.
			if (userName.equals(oCurUsr.getUserName(null)))
			{
				oUser = oCurUsr;
			}
		}
		
		// When the knowledge source host property is set, no lookup is attempted and an unknown
		// user yields null.
		if (null == oUser && 
		    null == System.getProperty("oracle.knowledgesource.host"))
		{
			// getCreator builds a new creator on each call and returns null on a platform it does
			// not list.
			OipchSystemCreator oSysCtr = OipchSystemCreator.getCreator();
			oUser =oSysCtr.updateUserAndGroup(this,userName);
		}
		return oUser;
	}
	

    /**
     * Gets the logical devices in the system
     * @return Map of device name to device
     */
    public Map getDeviceDetails()
    {
        // The live map is returned, so changes made by the caller show up in this object.
        return m_oDeviceDetails;
    }
   
    /**
     * Gets the list of different partitions in a system 
     * @return Iterator for list of partitions in a system
     */
    public Iterator getPartitionDetails()
    {
        return m_oPartitionDetails.iterator();
    }
    
	/**
	 * Fetches a list of groups on the system
	 * @return Iterator for the list of groups.
	 */
    public Iterator getGroups()
    {
        return m_oGroups.iterator();
    }

	/**
	 * Adds a CPU to the CPU list
	 * @param oCPU A CPU object to add to the CPU list.
	 */
	void addCPU(OipchCPU oCPU)
	{
		m_oCPUDetails.add(oCPU);
	}
   
	/**
     * Adds the device information to system
     * @param oDev the device that exists on the system
     */
    void addDevice(OipchDevice oDev)
    {
        // Devices are keyed by name, so adding a second device with the same name replaces the
        // first.
        m_oDeviceDetails.put(oDev.getName(), oDev);
    }
    
    /**
     * Adds the different partitions information to system
     * @param oPartition the partition that exists on the system
     */
    void addPartition(OipchPartition oPartition)
    {
        m_oPartitionDetails.add(oPartition);
    }

    /**
     * Adds the user to the user list
     * @param oUser A user object
     */
    void addUser(OipchUser oUser)
    {
	    m_oUsers.add(oUser);
    }

    /**
     * Adds the group to the group list
     * @param oGroup Adds the group listing to the system object
     */
    void addGroup(OipchGroup oGroup)
    {
        m_oGroups.add(oGroup);
    }
        
	/**
	 * Returns the environment details
	 * @return OipchEnvironmentDetails
	 */
	public OipchEnvironmentDetails getEnvironmentDetails()
	{
		return m_oEnvDetails;
	}
	
	/**
	 * Sets the environment details
	 * @param oEnvDetails Environment variable settings.
	 */
	void setEnvironmentDetails(OipchEnvironmentDetails oEnvDetails)
	{
		m_oEnvDetails = oEnvDetails;
	}
	
	/**
	 * Returns the default runlevel
	 * @return String
	 */
	public String getDefaultRunlevel()
	{
		return m_sDefaultRunlevel;
	}
	
	/**
	 * Sets the default run level by parsing and validating comma separated string <br>
	 * received from shell
	 * @param defaultRunlevel
	 * @return boolean true - runlevel is saved
	 * 				   false - runlevel is not valid and not saved
	 */
	public boolean setDefaultRunlevel(String defaultRunlevel)
	{
		// An invalid string leaves the previous value, initially "-1", unchanged.
		if (verifyRunlevelString(defaultRunlevel))
		{
			m_sDefaultRunlevel	=	defaultRunlevel;
			return true;
		}
		return false;
	}

	/**
	 * Returns the current run level
	 * @return String current runlevel
	 */
	public String getCurrentRunlevel()
	{
		return m_sCurrentRunlevel;
	}
	
	/**
	 * Sets the current run level by parsing and validating comma separated string <br>
	 * received from shell
	 * @param currentRunlevel
	 * @return boolean true - runlevel is saved
	 * 				   false - runlevel is not valid and not saved
	 */
	public boolean setCurrentRunlevel(String currentRunlevel)
	{
		if(verifyRunlevelString(currentRunlevel))
		{
			m_sCurrentRunlevel	=	currentRunlevel;
			return true;
		}
		return false;
	}
	
	/**
	 * Determines whether the current or the default run level is set
	 * @return boolean
	 */
	public boolean areRunlevelsInitialized()
	{
		// True as soon as either level was read, so the other may still be "-1".
		return (isRunlevelInitialized(m_sCurrentRunlevel) || isRunlevelInitialized(m_sDefaultRunlevel));
	}
	
	/**
	 * Determines if run level is initialized or not
	 * @param runlevel
	 * @return boolean
	 */
	public boolean isRunlevelInitialized(String runlevel)
	{
		// Only the first two characters are compared. So "-1,3" counts as not initialized, while
		// "3,-1" and an empty string count as initialized.
		return(!(runlevel.substring(0,
									Math.min(runlevel.length(),2)
									)
				 )
				.equals("-1")
			  );
	}
	
	/* private methods */

	/**
	 * Checks that the string is a non-empty comma separated list of
	 * run levels between -1 and 8.
	 */
	private boolean verifyRunlevelString(String runlevel)
	{
		StringTokenizer st	=	new StringTokenizer(runlevel,",");
		int	number;
		if (runlevel == null || runlevel.equals(""))
		{
			return false;
		}
		try
		{
			// StringTokenizer skips empty fields, so "3,,5" passes as the levels 3 and 5.
			while (st.hasMoreTokens())
			{
				number  = Integer.parseInt(st.nextToken());
				// The accepted range is -1 to 8 inclusive, e.g. "-1,0,8" passes and "9" fails.
				if ( number < -1 || number > 8 )
					return false;
			}
			return true;
		}
		catch(NumberFormatException e)
		{
			// A token that is not a plain integer, such as "s" or " 3" with a leading space, makes
			// the whole string invalid.
			return false;
		}
	}
}
