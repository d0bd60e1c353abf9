package oracle.sysman.emSDK.common.registry;

import java.applet.Applet;

import oracle.sysman.emSDK.client.omsClient.BootstrapException;
import oracle.sysman.emSDK.client.omsClient.IncompleteOMSInitException;
import oracle.sysman.emSDK.client.omsClient.NoDomainException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;

/**
 * Client-side registry that passes every operation through to a remote RegistryImplementation
 * found through the ORB. It adds no caching or checking of its own.
 */
public class SystemRegistry implements RegistryImplementationOperations
{
    private static MessageBundle         m_msgBundle     = MessageBundle.getMessageBundle("EmSDK");
    /**
     * The ORB and the registry reference are static. Each construction replaces them for every
     * SystemRegistry in the process, not just the new instance.
     */
    private static VxxoEMORB             m_orb           = null;
    private static RegistryImplementation m_registry     = null;


    private VxxoName	        m_registryName;

    public SystemRegistry() throws NoDomainException, BootstrapException, IncompleteOMSInitException
    {
	construct();
    }

    public SystemRegistry( Applet applet )
		throws NoDomainException, BootstrapException, IncompleteOMSInitException
    {
    	// The applet is handed to VxxoEMORB before construct() runs, so the ORB created there can
    	// use it.
    	VxxoEMORB.setApplet( applet );
    	construct();
    }

    /**
     * Order matters here: the ORB must exist before the registry name can be bound. Name-service
     * failures become NoDomainException or BootstrapException, and a missing registry name becomes
     * IncompleteOMSInitException.
     */
    private void construct() throws NoDomainException, BootstrapException, IncompleteOMSInitException
    { 
        String domain = null;		

        try
        {
            // OEM_DOMAIN may be unset or unreadable; either way domain stays null and is passed to
            // the ORB as null.
            domain =  System.getProperty ( "OEM_DOMAIN" );
        }
        catch (Exception e)
        {
            // property not readable; continue with a null domain
        }
		
		
        try
        {
            m_orb = new VxxoEMORB(true,domain);
        }
        catch(VxxoNameServiceNotFoundException vnsnfe)
        {
            // A missing name service is reported with the domain that was tried, which may be
            // null.
            throw new NoDomainException(domain);
        }
        catch(VxxoNameServiceException vnse)
        {
            throw new BootstrapException(vnse.getMessage());
        }
        catch (VxxoNullParameterException vnpe)
        {
            vnpe.printStackTrace();
        }

		
        // Get a reference to the Registry implementation
        try
        {
            m_registryName = new VxxoLooseName("VdrRegistryImpl");
        }
        catch ( VxxoNullParameterException npe )
        {
    	}

        try
        {
            // The bound object must be narrowed to RegistryImplementation before use. A null
            // result is reported as a BootstrapException.
            m_registry = RegistryImplementationHelper.narrow(m_orb.bind(m_registryName));
            if ( m_registry == null )
            {
                throw new BootstrapException( "Registry reference is null after narrowing." );
            }
        }
        catch(VxxoNameNotFoundException nnfe)
        {
            // The registry name not being bound is reported as incomplete OMS initialisation, with
            // message "1002".
            throw new IncompleteOMSInitException(m_msgBundle.getMessage("1002",false));
        }
    }


    /**
     * Returns a String containing the value for the given key.  If the key
     * does not exist, a NotFoundException will be thrown.
     */
    public String get( String key ) 
	throws NotFoundException, InvalidKeyException, RegistryException
    {
		// This and the methods below forward straight to the shared remote reference. Their
		// exceptions and return values come from the remote side unchanged.
		return m_registry.get( key );
    }


    /*
     * Puts a key/val pair into the Regsitry.  If key already exists, its val
     * and its fully qualified name are updated.
     */
    public void put ( String key, String val )
	throws InvalidKeyException, RegistryException
    {
		m_registry.put ( key, val );
    }
	
    /**
	* Removes the key and the associated value from the Registry.
     */
    public void removeKey( String key )
        throws NotFoundException, InvalidKeyException, RegistryException
    {
		m_registry.removeKey( key );
    } 

	
    /**
     * Returns an array of Entry objects that are grouped together
     * under the given key.  Will return an empty array if the given
     * key does not exist.
     */
    public Entry[] getSubtree( String key )
            throws InvalidKeyException, RegistryException
    {
		return m_registry.getSubtree( key );
    }

	
    /**
     * Returns an array of the subkeys for the given key.  
     * If the key does not have any subkeys an empty array 
     * will be returned.
     */
    public String[] getSubtreeKeys ( String key )
            throws InvalidKeyException, RegistryException
    {
		return m_registry.getSubtreeKeys ( key );
    }	
	
	
    /**
     * Puts an array of Entry values into the specified key.
     */
    public void putSubtree ( String key, Entry[] values )
            throws InvalidKeyException, RegistryException
    {
		m_registry.putSubtree ( key, values );
    }
	
	
    /**
     * Removes an array of Entry values from the specified key.
     */
    public void removeSubtree( String key ) 
            throws NotFoundException, InvalidKeyException, RegistryException
    {
		m_registry.removeSubtree( key );
    }
	
	
	/**
	 * Returns the name of the context the Registry is
	 * associated with.  If it is at the root, the name is ("/").
	 */
 	public String getRegistryNamingContext() throws RegistryException
    {	
		// The root context is reported as "/".
		return m_registry.getRegistryNamingContext();
    }
    

    /**
     * Calling this method writes the current collection of Registry entries
     * to the Registy file or keeps the Registry entries in memory if is a 
     * memory based or it could store the records in a table if it is a 
     * database registry.
     */
    public void saveRegistry() throws RegistryException
    {
		// Where the entries end up depends on the remote implementation: a file, memory or a
		// database table.
		m_registry.saveRegistry();
    }


    /**
	* Returns the implementation name of this Registry.
     */
    public String getRegistryName()
    {
		return m_registry.getRegistryName();
    }

	
    /**
     * Returns the scope of the implementation.
     */
    public String getRegistryScope()
    {
	    return m_registry.getRegistryScope();
    }


    /**
     * Unit test.
     */
    public static void main (String args[])
    {
		// Manual check: builds a registry from the OEM_DOMAIN property and prints its name and
		// scope.
		SystemRegistry         registry = null;

		try
		{
	    	registry = new SystemRegistry();
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}

    	System.out.println ( registry.getRegistryName() );
    	System.out.println ( registry.getRegistryScope() );
    }

}
