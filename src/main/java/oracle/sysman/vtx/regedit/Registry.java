package oracle.sysman.vtx.regedit;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.common.registry.ChainedRegistry;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.ClientPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.EMOMSPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.PropertiesFileRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryImplementationOperations;
import oracle.sysman.emSDK.common.registry.ServerPropertiesRegistry;

/**
 * ********************************************************************
 *
 * Registry handler. This class provides an abstraction of the EM
 * registry to provide the registry details in a format which is
 * easily consumed by the registry editor tree display and detail
 * widgets.
 *
 * ********************************************************************
 */

@SuppressWarnings({ "unchecked", "deprecation" })
public class Registry
{
	/**
     * Get the names of the member registries, sorted alphabetically.
     *
     * @return          String array of registry names
     */
    public static String[] getRegistryNames ()
    {
        // The array comes from the singleton built on first use; if construction threw, this array
        // may be null.
        RegistryImplementationOperations[] regs =
                                          getRegistry().getSubRegistries();
        int              count = regs.length;
        String[]         names = new String[count];

        // Names are collected in sub-registry order (client, client config, OMS, server) before
        // sorting.
        for (int i=0; i<count; i++)
            names[i] = regs[i].getRegistryName();

        //
        // Sort the names into alphabetical order
        //
        SortedEntryList vsl = new SortedEntryList(names);
        // The sorted list may hold fewer elements than the array, since equal names are not shown
        // to be merged; only the first count slots are overwritten.
        count = vsl.size();
        for (int i=0; i<count; i++)
            names[i] = ((Entry)vsl.elementAt(i)).key;

        return names;
    }

    /**
     * Given a prefix, get the tree of keys within the registry (merged
     * registries).
     *
     * @return          Entry array of keys
     */
    public static Entry[] getUniqueKeys (String prefix)
    {
        // All four member registries are searched through one chained view, so a prefix matching
        // keys in several registries returns them all.
        ChainedRegistry  reg = getRegistry().getProperties();
        Entry[]          entries = null;

        // On failure entries stays null and the error is only printed; the sorted list is then
        // built from null.
        try {entries = reg.getSubtree(prefix);}
        catch (Exception ee) { ee.printStackTrace(); }

        // Nested keys are cut to their first path component here, so "a/b" and "a/c" both show as
        // "a" with a null value.
        SortedEntryList vsl = new SortedEntryList(entries);
		int				count = vsl.size();
		
		Entry[] uniqueEntries = new Entry[count];
        for (int i=0; i<count; i++)
            uniqueEntries[i] = (Entry)vsl.elementAt(i);

        return uniqueEntries;
    }

    /**
     * Look up the specified registry by name. No key list is built.
     *
     * @return          always null
     */
    public static Entry[] getAllNonTreeKeys (String registryName)
    {
        RegistryImplementationOperations reg = null;
        RegistryImplementationOperations[] regs =
                                          getRegistry().getSubRegistries();
        int                              count = regs.length;
        int                              index = -1;

        for (int i=0; i<count; i++)
            if (registryName.equals(regs[i].getRegistryName()))
            {
                index = i;
                break;
            }

        // An unknown registry name yields null rather than an empty array.
        if (index == -1) return null;
        // This cast assumes every member registry is a PropertiesFileRegistry; a member that is
        // not would throw ClassCastException here.
        reg = (PropertiesFileRegistry)regs[index];

        Vector vv = new Vector();
        
        // The lookup above has no effect on the result; callers always receive null.
        return null;
    }

    /**
     * Given the specified key get the associated value.
     *
     * @return          String value
     */
    public static String getValue (String key)
    {
        String prefix = REGISTRY_NAMING_CONTEXT;
        // Keys must carry the full "/Registry/" context, e.g. "/Registry/Client/x"; any other key
        // gives null.
        if (!key.startsWith(prefix)) return null;

        String path = key.substring(prefix.length());
        RegistryImplementationOperations reg = null;
        RegistryImplementationOperations[] regs =
                                          getRegistry().getSubRegistries();
        int                              count = regs.length;
        int                              index = -1;

        // Matching is by plain prefix, so the first registry in array order whose name starts the
        // path wins, even if a longer name would also match.
        for (int i=0; i<count; i++)
            if (path.startsWith(regs[i].getRegistryName()))
            {
                // After stripping, the path keeps whatever follows the registry name, usually a
                // leading "/", e.g. "Client/x" becomes "/x".
                path = path.substring(regs[i].getRegistryName().length());
                index = i;
                break;
            }

        if (index == -1) return null;
        reg = regs[index];

        String value = null;
        // Lookup failures are swallowed and reported as a null value.
        try {value = reg.get(path);}
        catch (Exception ee) { }

        return value;
    }

    // Builds a slash path from the root down by walking parents until an item with a null label,
    // which acts as the root marker; each label is prepended, so labels A then B above it give
    // "/B/A".
    public static String getPrefix (TreeItem item)
    {
        String prefix = "";

        while (item.getLabel() != null)
        {
            prefix = "/" + item.getLabel() + prefix;
            item = (TreeItem)item.getParent();
        }

        return prefix;
    }

    /**
     * Query the key list of specified registry and build a data source
     * for the key/value columnar display.
     *
     * @param item  item selected in the tree
     *
     * @return data source
     */
    public static DataSource getKeyValueDataSource (TreeItem item,
                                                    int[]    widthHolder)
    {
        //
        // Build column header names
        //
        String[] headers = {"Key", "Value"};
        // Widths start at the header length plus 2 characters of padding, e.g. "Key" gives 5, and
        // grow to the longest cell in characters.
        int      kw = headers[0].length() + 2;
        int      vw = headers[1].length() + 2;

        //
        // Build data for table
        //
        String pre = getPrefix(item);
        // A prefix without the "/Registry/<name>" part is passed straight to the chained
        // registry's subtree lookup.
        Entry[] entries = getUniqueKeys(pre);
        String[][] data = new String[entries.length][2];

        for (int i=0; i<entries.length; i++)
        {
            String[] cells = new String[2];
            Entry    en = entries[i];

            cells[0] = en.key;
            // Keys are assumed non-null; a null key here would throw.
            if (cells[0].length() > kw) kw = cells[0].length();
            cells[1] = en.val;
            // Values can be null for nested keys, so they do not widen the column.
            if (cells[1] != null && cells[1].length() > vw) vw = cells[1].length();

            data[i] = cells;
        }

        // The caller must pass an array of at least 2 slots: key width then value width.
        widthHolder[0] = kw;
        widthHolder[1] = vw;

        return new DataSource(headers, data);
    }

    /**
     * Query the value associated with the picked leaf and build a data source
     * for the value display.
     *
     * @param item  item selected in the tree
     *
     * @return data source
     */
    public static DataSource getValueDataSource (TreeItem item,
                                                 int[]    widthHolder)
    {
        //
        // Build column header names
        //
        String[] headers = {"Value"};
        int      vw = headers[0].length() + 2;

        //
        // Build data for table
        //
        String pre = getPrefix(item);
        // Leaf paths built from the tree start with "/Registry/", which getValue requires.
        String value = getValue(pre);
        // Always one row, even when the value is null.
        String[][] data = new String[1][1];

        String[] cells = new String[1];

        cells[0] = value;
        if (cells[0] != null && cells[0].length()>vw) vw = cells[0].length();

        data[0] = cells;

        // The caller needs an array of at least one slot; the width is in characters.
        widthHolder[0] = vw;

        return new DataSource(headers, data);
    }

    /**
     * Get the list of registry names and build a data source
     * for the registry display.
     *
     * @param item  item selected in the tree
     *
     * @return data source
     */
    public static DataSource getRegistryDataSource (TreeItem item,
                                                    int[]    widthHolder)
    {
        //
        // Build column header names
        //
        String[] headers = {"Registry"};
        int      vw = headers[0].length() + 2;

        //
        // Build data for table
        //
        String[] names = getRegistryNames();
        String[][] data = new String[names.length][1];

        for (int i=0; i<names.length; i++)
        {
            String[] cells = new String[1];
            cells[0] = names[i];
            if (cells[0] != null && cells[0].length() > vw)
                vw = cells[0].length();

            data[i] = cells;
        }

        // Width is in characters; the caller scales it to pixels.
        widthHolder[0] = vw;

        return new DataSource(headers, data);
    }

    // Lazy creation is not synchronized, so concurrent first calls could build more than one
    // instance.
    private static Registry getRegistry (){
        if (m_registry == null)
        {
            m_registry = new Registry();
        }
        return m_registry;
    }

    private RegistryImplementationOperations[] getSubRegistries ()
    {
        return m_registries;
    }

    private ChainedRegistry getProperties (){
        return m_chainedRegistry;
    }

    /**
     * Creates a new <code>Registry</code> object containing all member
     * registries combined into a chained registry.
     *
     */
    private Registry()
    {
    	// Members are created in a fixed order that also sets their search order in the chained
    	// registry and in getValue.
    	try{
    		//
            // Allocate the member registries
            //
            m_registries = new RegistryImplementationOperations[4];
            
            //
            // Construct the Client registry
            //

            ClientRegistry clientReg = new ClientRegistry(this);
            // Each member's naming context is "/Registry/" followed by its own name, matching the
            // keys getValue expects.
            clientReg.setNamingContext(REGISTRY_NAMING_CONTEXT +
                                       clientReg.getRegistryName());
            m_registries[0] = clientReg;

            //
            // Construct the ClientConfig registry
            //
            
            ClientConfigRegistry clientConfigReg = new ClientConfigRegistry(this);
            clientConfigReg.setNamingContext(REGISTRY_NAMING_CONTEXT +
            								 clientConfigReg.getRegistryName());
            m_registries[1] = clientConfigReg;

            //
            // Construct the OMS registry
            //

            OMSConfigRegistry omsReg = new OMSConfigRegistry(this);
            omsReg.setNamingContext(REGISTRY_NAMING_CONTEXT +
                                    omsReg.getRegistryName());
            m_registries[2] = omsReg;

            //
            // Construct the Server registry
            //

            ServerRegistry servReg = new ServerRegistry(this);
            servReg.setNamingContext(REGISTRY_NAMING_CONTEXT +
                                     servReg.getRegistryName());
            m_registries[3] = servReg;


            //
            // Construct the chained registry
            //
            ChainedRegistry chainedReg = new ChainedRegistry(m_registries);
            m_chainedRegistry = chainedReg;

    	} catch (IOException e){
    		// If any member fails to load, the remaining fields stay null and later static calls
    		// will fail with NullPointerException.
    		e.printStackTrace();
    		
    	}
    	
    }
    
    private static String getHostName(){
    	
    	String hostName="";
    	try{
    		// An unresolved local host leaves the name empty.
    		hostName=InetAddress.getLocalHost().getHostName();
    	}catch(UnknownHostException e){
    		
    	}
    	return hostName;
    }

    /**
     * Strip the leading slash character (if present).
     *
     * @param entries   entries with leading slash characters
     *
     * @return entries  entries with leading slash characters stripped
     */
    private static Entry[] stripLeadingSlash (Entry[] entries)
    {
        for (int i=0; i<entries.length; i++)
        {
            Entry entry = entries[i];
            // Keys are changed in place; the same array is returned.
            if (entry.key.startsWith("/"))
                entry.key = entry.key.substring(1);
        }

        return entries;
    }

    private static Registry m_registry = null;
    private ChainedRegistry m_chainedRegistry = null;
    private RegistryImplementationOperations[] m_registries = null;

    // Trailing slash matters: registry names are appended directly after it.
    public static final String REGISTRY_NAMING_CONTEXT = "/Registry/";

    /**
     * ********************************************************************
     *
     * RegistryImplementationOperations implementation for the
     * client properties registry.
     *
     * ********************************************************************
     */
    static class ClientRegistry extends ClientPropertiesRegistry
    {
        /**
         * Construct a new ClientRegistry object.
         */
        public ClientRegistry (Registry owner)
            throws IOException
        {
            registry = owner;
        }

        /**
         * Set the naming context name.
         *
         * @param ctxt  context name
         */
        public void setNamingContext (String ctxt)
        {
            try {setRegistryNamingContext(ctxt);}
            catch (Exception ee) { ee.printStackTrace(); }
        }

        /**
         * Given a prefix, get the entries within the registry, with
         * leading slashes stripped from the keys.
         *
         * @return          Entry array
         *
         * @exception       InvalidKeyException
         * @exception       RegistryException
         */
        public Entry[] getSubtree (String prefix)
            throws InvalidKeyException,RegistryException
        {
            return stripLeadingSlash(super.getSubtree(prefix));
        }

        /**
         * Reference to the <code>Registry</code> which owns this member
         * registry.
         */
        private final Registry registry;
    }

    /**
     * ********************************************************************
     *
     * RegistryImplementationOperations implementation for the
     * client config properties registry.
     *
     * ********************************************************************
     */
    static class ClientConfigRegistry extends ClientConfigPropertiesRegistry
    {
        /**
         * Construct a new ClientConfigRegistry object.
         */
        public ClientConfigRegistry (Registry owner)
            throws IOException
        {
            registry = owner;
        }

        /**
         * Set the naming context name.
         *
         * @param ctxt  context name
         */
        public void setNamingContext (String ctxt)
        {
            try {setRegistryNamingContext(ctxt);}
            catch (Exception ee) { ee.printStackTrace(); }
        }

        /**
         * Given a prefix, get the entries within the registry, with
         * leading slashes stripped from the keys.
         *
         * @return          Entry array
         *
         * @exception       InvalidKeyException
         * @exception       RegistryException
         */
        public Entry[] getSubtree (String prefix)
            throws InvalidKeyException,RegistryException
        {
            return stripLeadingSlash(super.getSubtree(prefix));
        }

        /**
         * Reference to the <code>Registry</code> which owns this member
         * registry.
         */
        private final Registry registry;
    }

    /**
     * ********************************************************************
     *
     * RegistryImplementationOperations implementation for the
     * OMS properties registry of the local host.
     *
     * ********************************************************************
     */
    static class OMSConfigRegistry extends EMOMSPropertiesRegistry
    {
        /**
         * Construct a new OMSConfigRegistry object.
         */
        public OMSConfigRegistry (Registry owner)
            throws IOException
        {
        	// The OMS registry is bound to the local host name, which may be empty if the host
        	// cannot be resolved.
        	super(getHostName());
            registry = owner;
        }

        /**
         * Set the naming context name.
         *
         * @param ctxt  context name
         */
        public void setNamingContext (String ctxt)
        {
            try {setRegistryNamingContext(ctxt);}
            catch (Exception ee) { ee.printStackTrace(); }
        }

        /**
         * Given a prefix, get the entries within the registry, with
         * leading slashes stripped from the keys.
         *
         * @return          Entry array
         *
         * @exception       InvalidKeyException
         * @exception       RegistryException
         */
        public Entry[] getSubtree (String prefix)
            throws InvalidKeyException,RegistryException
        {
            return stripLeadingSlash(super.getSubtree(prefix));
        }

        /**
         * Reference to the <code>Registry</code> which owns this member
         * registry.
         */
        private final Registry registry;
    }

    /**
     * ********************************************************************
     *
     * RegistryImplementationOperations implementation for the
     * server properties registry.
     *
     * ********************************************************************
     */
    static class ServerRegistry extends ServerPropertiesRegistry
    {
        /**
         * Construct a new ServerRegistry object.
         */
        public ServerRegistry (Registry owner)
            throws IOException
        {
            registry = owner;
        }

        /**
         * Set the naming context name.
         *
         * @param ctxt  context name
         */
        public void setNamingContext (String ctxt)
        {
            try {setRegistryNamingContext(ctxt);}
            catch (Exception ee) { ee.printStackTrace(); }
        }

        /**
         * Given a prefix, get the entries within the registry, with
         * leading slashes stripped from the keys.
         *
         * @return          Entry array
         *
         * @exception       InvalidKeyException
         * @exception       RegistryException
         */
        public Entry[] getSubtree (String prefix)
            throws InvalidKeyException,RegistryException
        {
            return stripLeadingSlash(super.getSubtree(prefix));
        }

        /**
         * Reference to the <code>Registry</code> which owns this member
         * registry.
         */
        private final Registry registry;
    }
}
