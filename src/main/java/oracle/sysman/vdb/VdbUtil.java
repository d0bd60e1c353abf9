package oracle.sysman.vdb;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import oracle.net.common.NetGetEnv;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VdbUtil contains a number of methods that perform support functions for various other VDB components
 */
public class VdbUtil
{
    private static java.util.Hashtable m_hashInstanceAllocations = new java.util.Hashtable();
    private static java.util.Hashtable m_hashInstanceSqlInfo = new java.util.Hashtable();
    private static int m_nInstanceSequence = -1;
    private int m_nInstanceId = -1;

    static final String s_THICK_JDBC_PROTOCOL = "oci8:";

    public static String JDBC_PROTOCOL ;


    static
    {
       // Read the JDBC_PROTOCOL specified by use
        // Set the default JDBC_PROTOCOL "oci8:" if not specified by user
        JDBC_PROTOCOL = s_THICK_JDBC_PROTOCOL;
        // The property value is used as given and ":" is appended, so "thin" yields "thin:", which
        // the empty-address branch of buildConnectDescriptor compares against; the earlier
        // assignment is always overwritten here.
        JDBC_PROTOCOL = System.getProperty("JDBC_PROTOCOL","oci8");
        JDBC_PROTOCOL = JDBC_PROTOCOL + ":" ;
    }


    public static final String DEFAULT_NLS_DATE_FORMAT = "dd-Mon-yyyy";
    public static final String DEFAULT_NLS_TIMESTAMP_FORMAT = "dd-Mon-yyyy HH:MI:SS AM";
    /**
        Compare two version strings

        Return a :
           0 if the versions are equal
         1 if the first is bigger than the second
        -1 if the first is smaller than the second
    **/
    public static int compareVersion(String a, String b)
    {
        // Two empty or all-dot strings yield no tokens and compare equal.
        int result = 0;

        String delim = new String(".");

        StringTokenizer sta = new StringTokenizer(a.trim(), delim);
        StringTokenizer stb = new StringTokenizer(b.trim(), delim);

        // Stops at the shorter version, so "8.1" and "8.1.6" compare equal (0); use
        // compareExactVersion when trailing parts matter. A non-numeric part throws
        // NumberFormatException.
        while (sta.hasMoreTokens() && stb.hasMoreTokens())
        {
            int aTok = Integer.parseInt(sta.nextToken());
            int bTok = Integer.parseInt(stb.nextToken());


            if(aTok < bTok)
            {
                result = -1;
                break;
            }
            else if(aTok > bTok)
            {
                result = 1;
                break;
            }

            // continue looping if they are equal.

        }

        return result;
    }
    /**
        Build a connect descriptor for use with in a connect string

        The input is either of the following:
            1) ""
            2) "inst_name"
            3) "host:port:sid"
            3) "tns_name"
            4) "NVPair"

        If its type 1 or 3, then a connect descriptor is immediately returned in a form similar to:
            "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=hostname)(PORT=portnumber))(CONNECT_DATA=(SID=x)))"

        Otherwise, the connect descriptor is returned as the input string, though it could be cleaned up
        (lots of whitespace is eliminated)
    */
    public static String buildConnectDescriptor(String thinConnectAddress)
    {
       return buildConnectDescriptor(thinConnectAddress, JDBC_PROTOCOL, false, null);
    }

    /**
        Build a connect descriptor for use with in a connect string

        The input is either of the following:
            1) ""
            2) "inst_name"
            3) "host:port:sid"
            3) "tns_name"
            4) "NVPair"

        If its type 1 or 3, then a connect descriptor is immediately returned in a form similar to:
            "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=hostname)(PORT=portnumber))(CONNECT_DATA=(SID=x)))"

        Otherwise, the connect descriptor is returned as the input string, though it could be cleaned up
        (lots of whitespace is eliminated)
    */
    public static String buildConnectDescriptor(String thinConnectAddress, String jdbcThickStr, boolean leaveOriginalSvc, String[] threeTuple)
    {
    	return buildConnectDescriptor(thinConnectAddress,jdbcThickStr,leaveOriginalSvc,true,threeTuple);
    }

    public static String buildConnectDescriptor(String thinConnectAddress, String jdbcThickStr, boolean leaveOriginalSvc, boolean shouldFindInTnsNames, String[] threeTuple)
    {
        return buildConnectDescriptor(thinConnectAddress,jdbcThickStr,leaveOriginalSvc,shouldFindInTnsNames,threeTuple,null,false);
    }

    /**
     * Dispatches on the input shape: a colon means host:port:sid, a leading "(" means a full
     * descriptor, anything else is a bare name. threeTuple, when it has at least three slots,
     * always receives host, port and sid, any of which may be null.
     */
    public static String buildConnectDescriptor(String thinConnectAddress, String jdbcThickStr, boolean leaveOriginalSvc, boolean shouldFindInTnsNames, String[] threeTuple, String serviceName, boolean getServiceName)
    {
        String thinHostName = VxxHost.getHostName();
        String thinPort   = null;
        String thinSid    = null;

        String thinConnectDescriptor = "";

        int l=0;
        int r=0;

        if (thinConnectAddress!=null && thinConnectAddress.length()>0)
        {
            // Only a full host:port:sid produces a descriptor; "host:port" sets the host but
            // leaves the descriptor empty and the port and sid null.
            if (thinConnectAddress.indexOf(":", l)!=-1)
            {
                // Assume host:port:sid format
               r=thinConnectAddress.indexOf(":", l);
               thinHostName=thinConnectAddress.substring(l, r);
               l=r+1;
               r=thinConnectAddress.indexOf(":", l);

               if (r!=-1)
               {
                 thinPort = thinConnectAddress.substring(l, r);
                 // Everything after the second colon becomes the sid, so "h:1521:a:b" gives sid
                 // "a:b".
                 thinSid  = thinConnectAddress.substring(r+1);
                 if(getServiceName == true)
                 {
                     thinConnectDescriptor = buildConnectNVPair(thinHostName, thinPort, thinSid, serviceName);
                 }
                 else
                 {
                     thinConnectDescriptor = buildConnectNVPair(thinHostName, thinPort, thinSid);
                 }

               } // if (r!=-1)
            } // if (thinConnectAddress.indexOf(":", l)!=-1)
            else
            {
                 // Without a colon, l is still 0, so this tests the first character of the input.
                 if (thinConnectAddress.charAt(l)=='(')
                 {
                   // Assume fully qualified name
                   String [] hostPortSid = new String[3];
                   extractTripletFromDescriptor(thinConnectAddress, hostPortSid);
                   thinHostName = hostPortSid[0];
                   thinPort     = hostPortSid[1];
                   thinSid      = hostPortSid[2];
                   thinConnectDescriptor = thinConnectAddress;

                 }
                 else
                 {
                       // Keep the original name as the descriptor
                       if (leaveOriginalSvc==true)
                       {
                           // Host is cleared because a name kept as-is gives no host, port or sid
                           // to report through threeTuple.
                           thinHostName = null;
                           thinConnectDescriptor = thinConnectAddress;
                       } // if (leaveOriginalSvc==true)
                       else if (shouldFindInTnsNames)
                       {
                           // Assume TNS_NAME
                           thinConnectDescriptor = findInTNSNAMES(thinConnectAddress);
                           // findInTNSNAMES returns "" when the file or name is missing; the
                           // descriptor then stays "" and the triplet keeps the local host name
                           // with null port and sid.
                           if (thinConnectDescriptor!=null && !thinConnectDescriptor.equals(""))
                           {
                               // We found this name in tnsnames.ora

                               String[] hostPortSid = new String[3];
                               extractTripletFromDescriptor(thinConnectDescriptor, hostPortSid);
                               thinHostName = hostPortSid[0];
                               thinPort     = hostPortSid[1];
                               thinSid      = hostPortSid[2];

                           } // if (thinConnectDescriptor!=null && !thinConnectDescriptor.equals(""))
                       } // else if (shouldFindInTnsNames)
                  } // else
            } // else
        } // if (thinConnectAddress!=null && thinConnectAddress.length()>0)
        else
        {
            // An empty or null address only yields a default local descriptor (port 1521, sid
            // ORCL) for the thin driver; other protocols return "" and rely on the driver default.
            // jdbcThickStr must not be null on this path.
            if (jdbcThickStr.equals("thin:"))
            {
                thinPort         = "1521";
				thinSid          = "ORCL";
                thinConnectDescriptor = buildConnectNVPair(thinHostName, thinPort, thinSid);
            } // if (jdbcThickStr.equals("thin:"))
        } // else

        if ((threeTuple!=null) && (threeTuple.length>=3))
        {
            threeTuple[0] = thinHostName;
            threeTuple[1] = thinPort;
            threeTuple[2] = thinSid;
        } // if ((threeTuple!=null) && (threeTuple.length>=3))

        return thinConnectDescriptor;
    } // String buildConnectDescriptor(...)


    /**
        Build a connect string for use by the JDBC drivers

        Its format is one of :
            "jdbc:oracle:thin:user/password@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT= p))(CONNECT_DATA=(SID=s)))"
        or
            "jdbc:oracle:oci8:user/password@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT= p))(CONNECT_DATA=(SID=s)))"
    **/
    public static String buildConnectString(VxxTargetCredentials credentials, String jdbcThickStr)
    {
        // The URL ends in "@", so the descriptor is appended directly after it; with an empty
        // service the string ends at "@".
        String result = buildConnectURL(credentials, jdbcThickStr);

        // Deal with Service Name
        String buff = buildConnectDescriptor(credentials.service, jdbcThickStr, true, null);

        if (buff != null)
            result += buff;

        return result;
    } // public static String buildConnectString(VxxTargetCredentials credentials, String jdbcThickStr)

    /**
      * Build and return a connect URL based on credentials.
      *
      */
    protected static String buildConnectURL(VxxTargetCredentials credentials, String jdbcThickStr)
    {
        // The password is embedded in the returned string, so the result should not be written to
        // traces.
        return  new String("jdbc:oracle:" + jdbcThickStr + credentials.username + "/" + credentials.password + "@");
    }

    /**
      * Build and return a connect URL for ResourceAdapter based URLs
      *
      */
    protected static String buildConnectURL(String jdbcThickStr)
    {
        return  new String("jdbc:oracle:" + jdbcThickStr + "@");
    }

    /**
        Build a connect descriptor of the name-value format (as opposed to the tns_name format)

        Its format is:
            (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT= p))(CONNECT_DATA=(SID=s)))
    */
    protected static String buildConnectNVPair(String host, String port, String sid)
    {
        return
           new String("(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(Host=" + host + ")" +
                      "(Port=" + port + "))" +
                      "(CONNECT_DATA=(SID=" + sid + ")))");
    }

    /**
        Build a connect descriptor of the name-value format (as opposed to the tns_name format)

        Its format is:
            (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT= p))(CONNECT_DATA=(SERVICE_NAME=s)(INSTANCE_NAME=s)))
    */
    protected static String buildConnectNVPair(String host, String port, String sid , String serviceName)
    {
         // A blank service name falls back to the sid, so both CONNECT_DATA entries then carry the
         // same value.
         if (serviceName == null || serviceName.trim().equals(""))
              serviceName = sid;

        return
           new String("(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(Host=" + host + ")" +
                      "(Port=" + port + "))" +
                      "(CONNECT_DATA=(SERVICE_NAME=" + serviceName + ")" +
                      "(INSTANCE_NAME=" + sid + ")" +
                      "(UR=A)))");
    }

    /**
        Extract host/port/sid from a fully qualified descriptor string

    */
    public static void extractTripletFromDescriptor(String fullDescriptor, String[] triplet)
    {
        // On null, empty or unparsable input the triplet is left untouched, so callers see
        // whatever it held before.
        if (fullDescriptor == null || "".equals(fullDescriptor))
        {
            return;
        }

        // this section uses the NL code to parse this string
        String host        = null;
        String port        = null;
        String sid         = null;
        String serviceName = null;

        NVFactory f = new NVFactory();
        NVNavigator n = new NVNavigator();
        NVPair nvp = null;

        try
        {
            nvp = f.createNVPair(fullDescriptor);
        }
        catch(oracle.net.nl.InvalidSyntaxException ise)
        {
            VxxtTRACE.out("Exception! "+ise.getMessage());
            return;
        }
        catch(oracle.net.nl.NLException nle)
        {
            VxxtTRACE.out("Exception! "+nle.getMessage());
            return;
        }

        //now find the description NVPair.
        NVPair description = n.findNVPairRecurse(nvp, "DESCRIPTION");

        //sometimes there is no DESCRIPTION. If not, use the top level
        if (description == null)
        {
            description = nvp;
        }

        //find the address list
        NVPair addrlist = n.findNVPairRecurse(description, "ADDRESS_LIST");

        //if there isn't an address_list, no problem, just find a address
        NVPair addr=null;

        // When ADDRESS_LIST exists, the first ADDRESS found under it is used; later addresses are
        // ignored.
        if (addrlist == null)
        {
            // there is no address_list, so let's look for a address
            addr = n.findNVPairRecurse(description, "ADDRESS");
        }
        else
        {
            // a list exists, lets pick up an address from there
            addr = n.findNVPairRecurse(addrlist, "ADDRESS");
        }

        // given addr, lets find the ip address !
        NVPair hpair = n.findNVPair(addr, "HOST");

        if (hpair!=null)
        {
            host = hpair.getAtom();
        }
        // Extract the port
        NVPair ppair = n.findNVPair(addr, "PORT");
        if (ppair!=null)
            port = ppair.getAtom();
        // discover the oracle sid for this instance
        NVPair cdata = n.findNVPairRecurse(description, "CONNECT_DATA");
        if (cdata!=null)
        {
            NVPair sidpair = n.findNVPairRecurse(cdata, "SID");
            // SID takes precedence; a SERVICE_NAME is kept only in the optional fourth slot, so
            // sid stays null for service-name descriptors.
            if (sidpair == null)
            {
                sidpair = n.findNVPairRecurse(cdata, "SERVICE_NAME");
                if (sidpair != null)
                    serviceName = sidpair.getAtom();
            }
            else
                sid = sidpair.getAtom();
        }

        // The triplet must have at least three slots or this throws
        // ArrayIndexOutOfBoundsException.
        triplet[0] = host;
        triplet[1] = port;
        triplet[2] = sid;

        // the service name goes in a fourth slot if the caller provides one
        if (triplet.length > 3)
          triplet[3] = serviceName;

        return;
    }

    protected static void addCachedResultSetInstance(int id, String sqlInfo)
    {
        // The Throwable records the allocating call stack so dumpCachedResultSets can show where
        // each still-live instance was created. Reusing an id replaces its earlier entry.
        m_hashInstanceAllocations.put(new Integer(id), new java.lang.Throwable());
        m_hashInstanceSqlInfo.put(new Integer(id), sqlInfo);
    }

    protected static void removeCachedResultSetInstance(int id)
    {
        m_hashInstanceAllocations.remove(new Integer(id));
        m_hashInstanceSqlInfo.remove(new Integer(id));
    }

    public static void dumpCachedResultSets()
    {
        // Both tables are keyed alike, but their element orders are walked separately; each stack
        // is printed next to the SQL from the matching position of the second table.
        if (m_hashInstanceAllocations.size() > 0)
        {
            VxxtTRACE.out("\nInstances of VdbCachedResultSetImpl are still present!\n======================================================\n", 2);
            java.util.Enumeration enumThrowable = m_hashInstanceAllocations.elements();
            java.util.Enumeration enumSqlInfo = m_hashInstanceSqlInfo.elements();
            while (enumThrowable.hasMoreElements() == true)
            {
                java.lang.Throwable t = (java.lang.Throwable)(enumThrowable.nextElement());
                t.printStackTrace();
                String sqlInfo = (String)(enumSqlInfo.nextElement());
                VxxtTRACE.out("SQL: " + sqlInfo, 2);
                VxxtTRACE.out("", 2);
            }
        }
    }

    /**
       <PRE>
      Compare two exact version strings. The strings can be of different lengths but must be in the format of
      <A>.<B>.<C>.<D>..etc

      eg :
      "1.2.3.4" == "1.2.3.4" ; return 0;
      "1.2.3.4" < "1.10.3.4" ; return -1;
      "8.0.3" == "8.0.3.0.0.0"; return 0;
      "8.1" < "8.1.6"; return -1;
      "8.1.6.0" > "8.1.5.0"; return 1;
      "8.1.6" == "8.1.6.0.0"; return 0;

       </PRE>
       *
       * @param a A string representation of the version
       * @param b A string representation of the version to compare against
       * @return
       * <ul>
       * <li><b>0</b>  if both the supplied version strings are equal</li>
       * <li><b>1</b>  if <code>a</code> is bigger (<i>later</i>) than <code>b</code></li>
       * <li><b>-1</b> if <code>a</code> is smaller (<i>earlier</i>) than <code>b</code></li>
       * </ul>
     */
    public static int compareExactVersion(String a, String b)
    {
        int result = 0;

        String delim = new String(".");

        StringTokenizer sta = new StringTokenizer(a.trim(), delim);
        StringTokenizer stb = new StringTokenizer(b.trim(), delim);
        boolean aMoreTok = sta.hasMoreTokens();
        boolean bMoreTok = stb.hasMoreTokens();
        // Unlike compareVersion, leftover parts are checked below, so "8.1" < "8.1.6" but "8.1.6"
        // == "8.1.6.0.0".
        while (aMoreTok && bMoreTok)
        {
            int aTok = Integer.parseInt(sta.nextToken());
            int bTok = Integer.parseInt(stb.nextToken());


            if(aTok < bTok)
            {
                result = -1;
                break;
            }
            else if(aTok > bTok)
            {
                result = 1;
                break;
            }

            // continue looping if they are equal.
            aMoreTok = sta.hasMoreTokens();
            bMoreTok = stb.hasMoreTokens();

        }

        // Only a tie on the common prefix inspects the remainder: any non-zero extra part makes
        // the longer version bigger, zeros are ignored.
        if (result == 0)
        {
            if (aMoreTok)
            {
               do
               {
                   if (Integer.parseInt(sta.nextToken()) > 0) return 1;
               } while (sta.hasMoreTokens());
            }
            else if (bMoreTok)
            {
               do
               {
                   if (Integer.parseInt(stb.nextToken()) > 0) return -1;
               } while (stb.hasMoreTokens());
            }
        }

        return result;
    }

    /**
        Build a port descriptor

        The input is :
            "NVPair"

        eg:
            "LISTENER=((ADDRESS=(PROTOCOL=TCP)(Host=192.0.2.0)(Port=5561)(QUEUESIZE=64)(SDU=16384)(TDU=16384)))"


        A connect descriptor is returned as:
            "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=hostname)(PORT=portnumber))(CONNECT_DATA=(SID=x)))"

        null is returned if the input can't be parsed.
    */
    public static String buildAddressDescriptor(String address)
    {
        NVFactory f = new NVFactory();
        NVNavigator n = new NVNavigator();
        NVPair nvp = null;


        try
        {
           nvp = f.createNVPair(address);
        }
        catch(oracle.net.nl.InvalidSyntaxException ise)
        {
            VxxtTRACE.out("Exception! "+ise.getMessage());
            return null;
        }
        catch(oracle.net.nl.NLException nle)
        {
            VxxtTRACE.out("Exception! "+nle.getMessage());
            return null;
        }

        String ret = "(DESCRIPTION=";

        // Look for an address_list
        NVPair list = n.findNVPairRecurse(nvp, "address_list");

        if (list != null)
        {
            // there is an address list
            // Get the NVPair representing the ADDRESS element with the PORT field


            for (int i=0; i < list.getListSize(); i++)
            {
                NVPair check = n.findNVPair(list.getListElement(i), "port");

                if (check != null)
                {
                    ret +=list.getListElement(i).toString();
                    break;
                }
            }
        }
        else
        {
            // there isn't an address list. Look for an address
            NVPair addr = n.findNVPairRecurse(nvp, "address");

            // If no ADDRESS exists, addr is null and is passed to findNVPair as is.
            NVPair check = n.findNVPair(addr, "port");

            if (check != null)
            {
                ret +=addr.toString();
            }

        }
        NVPair connect_data = n.findNVPairRecurse(nvp, "CONNECT_DATA");

         if (connect_data != null)
            ret+= connect_data.toString();

         // Always returns at least "(DESCRIPTION=)" for parsable input, even when nothing was
         // found.
         ret += ")";
         return ret;
    } // String buildAddressDescriptor(String address)

    /**
     * Find a particular name in tnsnames.ora
     */
    static String findInTNSNAMES(String name)
    {
        if (Vdb.DEBUG) VxxtTRACE.out("VdbSession.findInTNSNAMES", 2);

        String descriptor = "";
        String filepath = "";
        String strTmp = "";
        filepath =  NetGetEnv.getNetworkDir();
        // Adds a separator only when the network directory lacks one, e.g. "/net/admin" becomes
        // "/net/admin/tnsnames.ora".
        if (filepath!=null && !filepath.endsWith(File.separator)) strTmp+=File.separator;

        String tnsPath = filepath+strTmp+"tnsnames.ora";
        if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbSession.findInTNSNAMES: looking for "+name+" in "+tnsPath,2);
        // A missing file yields "", the same as a name not found, which buildConnectDescriptor
        // treats as no match.
        if (new File(tnsPath).exists())
            descriptor = findInTNSFile(name, tnsPath);
        return descriptor;
    }

     /**
      *Look for a certain TNSNames name in a particular tnsnames.ora file
      */
    private static String findInTNSFile(String name, String path)
    {
        String descriptor = "";

        NLParamParser v = null;
        // Parse mode 2 is tried first; only an NLException retries with mode 1. An IOException
        // gives up at once, and v stays null so "" is returned.
        try
        {
            v = new NLParamParser(path, (byte) 2);
        }
        catch(IOException ie)
        {
             VxxtTRACE.out("Exception! "+ie);
        }
        catch (NLException ne)
        {
                  VxxtTRACE.out("Exception! "+ne.getMessage());

            // retry with the other parse mode
            try {
                    v = new NLParamParser(path, (byte) 1);
            }
            catch(IOException ie)
            {
                  VxxtTRACE.out("Exception! "+ie);
            }
            catch (NLException nle)
            {
                    VxxtTRACE.out("Exception! "+nle);
            }

        }
        NVPair nvPair  = null;
        if (v != null )
        {
            nvPair = v.getNLPListElement(name);
        }


        if (nvPair != null)
        {
            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out("VdbSession.findInTNSNAMES: found "+name+" in "+path, 2);
                VxxtTRACE.out("VdbSession.findInTNSNAMES: nvPair is "+nvPair.toString(), 2);
            }
            // nvPair.toString() looks like "name = (DESCRIPTION=...)";
            // valueToString() gives only the descriptor part
            String valStr = nvPair.valueToString();
            descriptor = valStr;
        }

        return descriptor;
    }// findInTNSFile(String name,String path)


} // public class VdbUtil
