package oracle.sysman.util.jdk;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

import org.apache.log4j.Category;

public class HostNameResolution
{
    /**
     * Resolves this class's own Class object through a lazily cached field, which amounts to
     * HostNameResolution.class.
     */
    private static final Category m_log = Category.getInstance(HostNameResolution.hostNameResolutionClass == null ? (HostNameResolution.hostNameResolutionClass = loadClass("oracle.sysman.util.jdk.HostNameResolution")) : HostNameResolution.hostNameResolutionClass);
    
    // use a hash table as a name cache.  The table will start small and grow as
    // needed.
    private static Hashtable nameCache_ = new Hashtable();
    private static String canonicalLocalHostName_ = null;
    private static String localIPaddress_ = null;
    private static String localHostName_ = null;
    
    /**
     * Runs once when the class loads. The local address is resolved, then reverse-resolved to a
     * lowercase canonical name, and the short name is taken from that.
     */
    static
    {
        try 
        {
            localIPaddress_ = (InetAddress.getLocalHost()).getHostAddress().trim();
            canonicalLocalHostName_ = (InetAddress.getByName(localIPaddress_)).getHostName().trim().toLowerCase();
            localHostName_ = extractHostName(canonicalLocalHostName_);
        }
        catch (UnknownHostException e) 
        {
            // If local resolution fails, both names fall back to "localhost", but localIPaddress_
            // stays null whenever getLocalHost() is what threw.
            m_log.error("UnknownHostException message: " + e.getMessage(),e);
            canonicalLocalHostName_ = "localhost";
            localHostName_ = canonicalLocalHostName_;
        }
    }
    
    /**
     * This method returns the canonical name of the local host.
     * 
     * @return the canonical name of the local host.
     *
     * @exception none
     */
    public static String GetCanonicalHostName()
    {
        return canonicalLocalHostName_;
    }

    /**
     * This method returns the ip address of the local host in the dotted form
     *
     * @return the ip address of the local host.
     *
     * @exception none
     */
    public static String GetLocalIPAddress()
    {
        return localIPaddress_;
    }

    /**
     * This method returns the canonical name of the given host name.  If for 
     * some reason the canonical name cannot be obtained, the host name is 
     * returned.
     *
     * @param hostname  Host name.
     * @return the canonical name of the given hostname.
     *
     * @exception none
     */
    public static String GetCanonicalHostName(String hostname)
    {
        String canonicalHostName = null;
        try
        {
            canonicalHostName = GetCanonicalHostNameEx(hostname);
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
            // for some reason the host cannot be resolved.  return the passed
            // in hostname instead.
            canonicalHostName = hostname;
        }
        
        return canonicalHostName;
    }
    
    /**
     * This method returns the canonical name of the given host name.
     *
     * @param hostname  Host name.
     * @return the canonical name of the given hostname.
     *
     * @exception UnknownHostException  Indicates a failure to resolve the given host name.
     */
    public static String GetCanonicalHostNameEx(String hostname)
     throws UnknownHostException
    {
        // The cache key is trimmed and lowercased, so "Host " and "host" share one entry. A null
        // hostname throws NullPointerException.
        hostname = hostname.trim().toLowerCase();
        // Loopback names skip the cache and the lookup and return the local canonical name
        // computed at class load.
        if (hostname.equals("localhost") || hostname.equals("127.0.0.1"))
            return GetCanonicalHostName();

        // test if the name is in the name cache
        String canonicalHostName = (String) nameCache_.get(hostname);
        if (canonicalHostName == null)
        {
            // name has not been cached. lookup ip address for hostname
            String iaddr = (InetAddress.getByName(hostname)).getHostAddress();
            // and canonical name
            canonicalHostName = (InetAddress.getByName(iaddr)).getHostName().trim().toLowerCase();
            // put in name cache.  Save the canonical names so that if lookup
            // for non-canonical name has been performed, we'll get the canonical
            // name from cache
            nameCache_.put(hostname, canonicalHostName);
            // The canonical name is also cached under itself, so a later lookup by that name needs
            // no DNS call.
            if (!hostname.equals(canonicalHostName))
            {
                nameCache_.put(canonicalHostName, canonicalHostName);
            }
        }

        return canonicalHostName;
    }

    /**
     * Returns the local host name (without the domain part).  
     * For example, if the host's canonical name is abc.xyz.com, then
     * "abc" would be returned.
     *
     * @return Short name of local host.
     * @exception none
     */
    public static String getHostName()
    {
        return localHostName_;
    }
    
    /**
     * Returns the given host's name (without the domain part).  
     * For example, if the host's canonical name is abc.xyz.com, then
     * "abc" would be returned.
     *
     * @return Short name of host.
     * @exception none
     */
    public static String getHostName(String host)
    {
        // Resolution failures fall back to the given name, so this never throws
        // UnknownHostException. Its trailing domain part is still removed.
        return extractHostName(GetCanonicalHostName(host));
    }
    
    /**  
     * Given a host name, this method returns the "short" version of it or the 
     * original host name itself if it is an IP address. 
     * Strings like "abc", "512.3.4.1" and "xyz.4.5.6" are returned as 
     * "abc", "512" and "xyz".
     * 
     * @param host Host name
     * @return See desc.
     */
    private static String extractHostName(String host)
    {
        // single words i.e. "testhost", "abc", "xyz999" remain as is.
        // IP addresses i.e. "1.2.3.4" remain as is as well. 
        // All other host names are cut at the first dot
        // i.e. "testhost.dept.example" => testhost
        // or "7up.pepsi.com" => 7up
        // or "abc.3.5" => abc
        // or "xyz.4.5.6" => xyz
        // or "512.302.1.2" => 512
        
        boolean isIPAddress = false;
        // Only names that start with a digit are checked as dotted-quad IPv4. An empty string
        // throws StringIndexOutOfBoundsException here.
        if (Character.isDigit(host.charAt(0)))
        {
            // the name starts with a digit - determine whether it's an IP 
            // address
            int hitDots = 0, b = 0;
            char[] data = host.toCharArray();
            isIPAddress = true; 
            for(int i = 0; i < data.length;)
            {
                // start a new octet
                b = 0;
                // Parses one run of digits up to the next '.' or the end of the string. Any other
                // character marks the name as not an IP.
                for (char c = data[i]; c!= '.'; )
                {
                    if (Character.isDigit(c))
                    {
                        // Subtracting 0x30 converts an ASCII digit to its value. For example, "25"
                        // becomes 2*10 + 5 = 25. Long runs of digits can overflow int.
                        b = b * 10 + (c - 0x30);
                        i++;
                        if (i < data.length)
                        {
                            // advance to a next char
                            c = data[i];
                            continue;
                        }
                    }
                    else
                    {
                        isIPAddress = false;
                        break;
                    }
                    // hit the end of the array;
                    break;
                }
                if (!isIPAddress)
                    break;
                
                hitDots ++;
                if (b > 255)
                {
                    isIPAddress = false;
                    break;
                }
                i++;
            }
            // Requires exactly four octets and no trailing dot. "1.2.3." parses three octets and
            // is rejected, giving "1".
            if (hitDots != 4 || host.endsWith("."))
                isIPAddress = false;
        }

        if (!isIPAddress)
        {
            // Non-IP names are cut at the first dot. A name without a dot is returned whole.
            int offset = host.indexOf('.');
            if (offset != -1)
               host = host.substring(0, offset);
        }
        
        return host;
    }
    
    /**
     * Returns the IP address of the specified hostname.
     *
     * @param hostname  Host name.
     *
     * @return          The IP address of the host name.
     *
     * @exception  UnknownHostException  If the host name cannot be resolved.
     */
    public static String GetHostAddress(String hostname)
     throws UnknownHostException
    {
        hostname = hostname.trim().toLowerCase();
        // get ip address for hostname
        return (InetAddress.getByName(hostname)).getHostAddress();
    }
    
    /**
     * A mainline for testing this class.
     */
    public static void main(String[] args)
    {
        System.out.println("Usage is java oracle.sysman.util.jdk.HostNameResolution <hostname>...");
        System.out.println("<hostname>... is optional");
        String[] hosts = new String[]
        {
          "testhost.dept.example",
          "testhost",
          "1.2.3.4",
          "7up.pepsi.com",
          "abc34567.3.5",
          "256.512.2.3",
          "1.2.3."
        };
        
        for (int i = 0; i < hosts.length; i++)
        {
            String hostIn = hosts[i];
            String hostOut = extractHostName(hostIn);
            System.out.println("Host '" + hostIn + "' => '" + hostOut + "'");
        }
        
        String hostOut = getHostName();
        System.out.println("Local host name = '" + hostOut + "'");
        String hostIn = "remotehost.example";
        hostOut = getHostName(hostIn);
        System.out.println("Host " + hostIn + "'s name = '" + hostOut + "'");
        
        
        long startTime = System.currentTimeMillis(); 
        String localHostName = GetCanonicalHostName();
        long endTime = System.currentTimeMillis();
        System.out.println("Local m/c's canonical name is " +  localHostName);
        System.out.println("local host lookup time is: " + (endTime - startTime)
                        + " milliseconds");

        for (int i = 0; i < args.length; i++)
        {
            // measure time elapsed to get remote host name (first time)
            startTime = System.currentTimeMillis();
            String remoteHostName = GetCanonicalHostName(args[i]);
            endTime = System.currentTimeMillis();

            System.out.println("The " + args[i] + "'s canonical name is "
                                + remoteHostName);
            System.out.println("remote host lookup time is: " + (endTime - startTime)
                                + " milliseconds");

            // second time
            startTime = System.currentTimeMillis();
            remoteHostName = GetCanonicalHostName(args[i]);
            endTime = System.currentTimeMillis();

            System.out.println("The " + args[i] + "'s (cached) canonical name is "
                                + remoteHostName);
            System.out.println("cached remote host lookup time is: " + (endTime - startTime)
                                + " milliseconds");
        }
        
    }

    static Class hostNameResolutionClass;
    // This class's load method
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
