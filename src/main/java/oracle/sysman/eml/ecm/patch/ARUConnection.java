package oracle.sysman.eml.ecm.patch;

import HTTPClient.HttpURLConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdk.HTTPProxyUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;


public class ARUConnection {
    private String   m_aruUrl         = null;
    private String   m_encoding       = null;
    private ServletContext m_servletContext = null;
    
    private final static String S_SEARCH_ERROR  = "Search ERROR:";
    private final static String S_HTML_BEGIN    = "<HTML>";
    private final static String S_TITLE_BEGIN   = "<TITLE>";
    private final static String S_TITLE_END     = "</TITLE>";  
    
    // IDs to lookup the ARU API calls and their stored files.
    // These numbers are put in many places, so be careful when changing them!!
    // Whenever new a definition is added, please increment the ARU_TABLE_SIZE and look below.
    public final static int ARU_PATCH_QUERY_API = 0;
    public final static int ARU_PATCH_DOWNLOAD_API = 1;
    public final static int ARU_PATCH_README_API = 2;
    public final static int ARU_PRODUCTS_API = 3;
    public final static int ARU_RELEASES_API = 4;
    public final static int ARU_PLATFORMS_API = 5;
    public final static int ARU_LANGUAGES_API = 6;
    public final static int ARU_PRODUCT_GROUPS_API = 7;
    public final static int ARU_PRODUCT_RELEASES_API = 8;
    public final static int ARU_OUI_COMPONENTS_API = 9;
    public final static int ARU_BUG_ADVISORIES_API = 10;
    // Change this value every time new enums for the API calls are added.
    public final static int ARU_TABLE_SIZE = 11;
    private final static String[] s_aruConnectionLookup = new String[ARU_TABLE_SIZE];  
    private final static String[] s_aruDirectoryLookup = new String[ARU_TABLE_SIZE];  
    private ArrayList m_errorList = new ArrayList();
    
    private final static String DEFAULT_PROXY_PORT = "80";
    //***** ARU URL properties *****//
    // Common to patch and readme api's
    private final static String PLATFORM_PROP = "&platform=";
    private final static String LANGUAGE_PROP = "&language=";
    
    // patch api only
    private final static String RELEASE_PROP = "&release=";
    private final static String PATCH_TYPE_PROP = "&patch_type="; // all (default), patch, patchset
    private final static String BEGIN_TIME_PROP = "&begin_time=";
    private final static String END_TIME_PROP = "&end_time=";
    private final static String PRODUCT_FAMILY_PROP = "&product_family=";
    private final static String PRODUCT_PROP = "&product=";
    
    private final static String BUG_PROP = "&bug=";
    private final static String ARUID_PROP = "&aru=";
    
    // Default user parameters sent with every patch query.
    private final static String EMAIL_PROP = "?email=test.user@company.example&userid=test";
    
    private final static String DOWNLOAD_SEED = "download_seed_data";
    private final static String PRODUCT_ID_TAG = "product_id";
    private final static String PRODUCT_NAME_TAG = "product_name";
    private final static String PLATFORM_ID_TAG = "platform_id";
    private final static String PLATFORM_NAME_TAG = "platform_name";
    private final static String RELEASE_ID_TAG = "release_id";
    private final static String RELEASE_NAME_TAG = "release_name";
    private final static String LANGUAGE_ID_TAG = "language_id";
    private final static String LANGUAGE_NAME_TAG = "nls_language";
    private final static String GROUP_PRODUCT_ID_TAG = "ap1.product_id";
    private final static String GROUP_MEMBER_ID_TAG = "ap2.product_id";
    private final static String RELEASE_PRODUCT_ID_TAG = "ap.product_id";
    private final static String RELEASE_RELEASE_ID_TAG = "ar.release_id";
    
    // Date format (yyyy:MM:dd:HH:mm:ss)
    private static final String FULL_DATE_FORMAT = "yyyy:MM:dd:HH:mm:ss";
    // Date format (dd-MMM-yyyy)
    private static final String PATCH_DATE_FORMAT = "dd-MMM-yyyy";

    public final static String ALL_PATCHES = "all";
    public final static String PATCH_PATCHES = "patch";
    public final static String PATCHSET_PATCHES = "patchset";
    
    //***** XML tags for METALINK2 xml *****//
    private final static String ERROR_TAG = "error";
    private final static String PATCH_TAG = "patch";
    private final static String TOTAL_TAG = "total";
    private final static String RESULTS_TAG = "results";
    private final static String DATE_TAG = "date";
    private final static String ID_TAG = "id";
    private final static String TYPE_TAG = "type";
    private final static String PRODUCT_TAG = "product";
    private final static String STATUS_TAG = "status";
    private final static String ABSTRACT_TAG = "abstract";
    private final static String COMMENTS_TAG = "comments";
    private final static String BUG_TAG = "bug";
    private final static String PLATFORM_TAG = "platform";
    private final static String LANGUAGE_TAG = "language";
    private final static String RELEASE_TAG = "release";
    private final static String README_URL_TAG = "readme_url";
    private final static String PATCH_URL_TAG = "patch_url";
    private final static String SIZE_TAG = "size";
    private final static String OUI_COMPONENT_ID_TAG = "component_release";
    private final static String OUI_COMPONENT_NAME_TAG = "component_name";
    private final static String OUI_COMPONENT_RELEASE_TAG = "release_name";

    private final static String ADV_PATCHES_TAG = "patches";
    private final static String ADV_BUGS_TAG = "bugs"; 
    private final static String ADV_ADVISORIES_TAG = "advisories";
    private final static String ADV_ADVISORY_TAG = "advisory";
    private final static String ADV_PATCH_TAG = "patch";
    private final static String ADV_ID_TAG = "id";
    private final static String ADV_VERSION_TAG = "version";
    private final static String ADV_IMPACT_TAG = "impact";
    private final static String ADV_SEVERITY_TAG = "severity";
    private final static String ADV_URL_TAG = "url";
    private final static String ADV_ABSTRACT_TAG = "abstract";
    private final static String ADV_ADVISORY_NAME_TAG = "name";
    private final static String ADV_RELEASE_DATE_TAG = "release_date";
    private final static String ADV_FIXESBUGS_TAG = "fixesbugs";
    private final static String ADV_FIXESBUG_TAG = "fixesbug";
    private final static String ADV_COMPONENTS_TAG = "components";
    private final static String ADV_COMPONENT_RELEASE_TAG = "component_release";
    private final static String ADV_BUG_TAG = "bug";
    private final static String ADV_RELEASE_TAG = "release";
    private final static String ADV_PLATFORMS_TAG = "platforms";
    private final static String ADV_PLATFORM_TAG = "platform";
    private final static String ADV_PRODUCT_TAG = "product";
    private final static String ADV_LANGUAGE_TAG = "language";
    private final static String ADV_TYPE_TAG = "type";

    static
    {
        s_aruConnectionLookup[ARU_PATCH_QUERY_API] = "/ARULink/XMLAPI/query_patches";
        s_aruConnectionLookup[ARU_PATCH_DOWNLOAD_API] = "/ARULink/XMLAPI/download_patch";
        s_aruConnectionLookup[ARU_PATCH_README_API] = "/ARULink/XMLAPI/download_readme";
        s_aruConnectionLookup[ARU_PRODUCTS_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_products";
        s_aruConnectionLookup[ARU_RELEASES_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_releases";
        s_aruConnectionLookup[ARU_PLATFORMS_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_platforms";
        s_aruConnectionLookup[ARU_LANGUAGES_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_languages";
        s_aruConnectionLookup[ARU_PRODUCT_GROUPS_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_product_groups";
        s_aruConnectionLookup[ARU_PRODUCT_RELEASES_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_product_releases";
        s_aruConnectionLookup[ARU_OUI_COMPONENTS_API] = "/ARULink/XMLAPI/" + DOWNLOAD_SEED + "?table=aru_component_releases ";
        s_aruConnectionLookup[ARU_BUG_ADVISORIES_API] = "/ARULink/XMLAPI/query_advisories";
        
        s_aruDirectoryLookup[ARU_PATCH_QUERY_API] = "query_patches.xml";
        s_aruDirectoryLookup[ARU_PATCH_DOWNLOAD_API] = "download_patch.xml";
        s_aruDirectoryLookup[ARU_PATCH_README_API] = "download_readme.xml";
        s_aruDirectoryLookup[ARU_PRODUCTS_API] = "aru_products.xml";
        s_aruDirectoryLookup[ARU_RELEASES_API] = "aru_releases.xml";
        s_aruDirectoryLookup[ARU_PLATFORMS_API] = "aru_platforms.xml";
        s_aruDirectoryLookup[ARU_LANGUAGES_API] = "aru_languages.xml";
        s_aruDirectoryLookup[ARU_PRODUCT_GROUPS_API] = "aru_product_groups.xml";
        s_aruDirectoryLookup[ARU_PRODUCT_RELEASES_API] = "aru_product_releases.xml";
        s_aruDirectoryLookup[ARU_OUI_COMPONENTS_API] = "aru_component_releases.xml";
        s_aruDirectoryLookup[ARU_BUG_ADVISORIES_API] = "query_advisories.xml";
    }
    

    //***** CONSTRUCTOR *****//
    public ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword, ServletContext context) 
    {
        m_servletContext = context;
        ConfigManager.getInstance(context);
        ARUConnection(aruUrl, metalinkUsername, metalinkPassword);
    }
    public ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword) 
    {
        ARUConnection(aruUrl, metalinkUsername, metalinkPassword);
    }

    private void ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword) 
    {
        m_aruUrl = aruUrl;
        m_encoding = this.encodeAuthorization(metalinkUsername, metalinkPassword);
    }

    //***** PUBLIC FUNCTIONS *****//
    // Get the patch data back for a given bug #, platform, language #, and release #.  -1 for an argument means all.
    public ArrayList getPatchData(int bugNo, int platform, int language, int release) throws SAXException, IOException, ParseException
    {
        return getPatchData(bugNo, platform, language, release, ALL_PATCHES);
    }

    public ArrayList getPatchData(int bugNo, int platform, int language, int release, String patch_type) throws SAXException, IOException, ParseException
    {
        String url = getUrl(bugNo, platform, language, release, patch_type, m_aruUrl);
        return getPatchData(url, patch_type);
    }

    public ARUPatchData getPatchData(long aruId) throws IOException, SAXException, ParseException
    {
        String url = getUrl(aruId, m_aruUrl) ;
        ArrayList patchList = getPatchData(url, ALL_PATCHES);
        if (patchList == null || patchList.isEmpty())
        {
            return null;
        }
        return (ARUPatchData) patchList.get(0);
    }


    public ArrayList getPatchData(int product_family, int product, int release, int platform, int language, Timestamp since, Timestamp until) throws IOException, SAXException, ParseException
    {
        ArrayList ar = new ArrayList();
        ar.add(Integer.toString(release));
        return getPatchData(product_family, product, ar, platform, language, ALL_PATCHES, since, until);
    }
    
    public ArrayList getPatchData(int product_family, int product, ArrayList release, int platform, int language, String patch_type, Timestamp since, Timestamp until) throws IOException, SAXException, ParseException
    {
        String rList = "";
        for (int i=0;i<release.size();i++)
        {
            rList += release.get(i);
            if (i < release.size()-1)
            {
                rList += ",";
            }
        }
        String url = getUrl(product_family, product, rList, platform, language, patch_type, m_aruUrl, since, until);
        return getPatchData(url, patch_type);
    }

    public ArrayList getErrorList()
    {
        return m_errorList;
    }
    
    private static String checkXMLoutput(String xmlString)
    {
        String errorOutput = null;
                
        if (xmlString.startsWith(S_SEARCH_ERROR))
        {
            errorOutput = xmlString;
        }
        else if (xmlString.indexOf(S_HTML_BEGIN) != -1) 
        {
            // Some sort of reply from ARU.  Just extract the title.
            int startIndex = xmlString.indexOf(S_TITLE_BEGIN);
            int endIndex = xmlString.indexOf(S_TITLE_END);
    
            if (startIndex != -1 && endIndex > startIndex)
            {
                errorOutput = xmlString.substring(startIndex + 7, endIndex).trim();
                // Only display a few aru outputs.
                if (errorOutput.startsWith("502") || errorOutput.startsWith("503") || errorOutput.startsWith("504") || errorOutput.startsWith("404"))
                {
                    // Point these error pages to the ARU connection setup.
                    ResourceBundle rb =  EcmUtil.getEcmEnglishMsgBundle(null); 
                    errorOutput += ": " + rb.getString("ERRMSG_ARUCONNECTSETUP");
                }
                else if (errorOutput.indexOf("Invalid Login") != -1)
                {
                    // Add the login message to the output.
                    ResourceBundle rb =  EcmUtil.getEcmResourceBundle(null);
                    errorOutput += ": " + rb.getString("ARU_MISSING_CREDENTIALS");
                }
                else
                {
                    //Display whole output.
                    errorOutput = xmlString;
                }
            }
            else
            {
                errorOutput = xmlString;
            }
        }

        return errorOutput;
    }    

    private ArrayList getPatchData(String url, String patch_type) throws SAXException, IOException, ParseException
    {
        ArrayList patchList = new ArrayList();
        ARUPatchData patchData = null;
        String xmlString =  getUrlXML(url);
        String errorOutput = checkXMLoutput(xmlString);
        
        if (errorOutput != null)
        {
            m_errorList.add(errorOutput);
            return null;
        }
        else
        {
            XMLDocument theXMLDoc = parseString(xmlString);
            if (theXMLDoc.hasChildNodes())
            {
                Node firstChild = theXMLDoc.getFirstChild();
                Node firstNode = firstChild.getFirstChild();
                if (firstNode.getNodeName().equals(ERROR_TAG))
                {
                    NodeList nl = firstNode.getChildNodes();
                    for (int i=0; i<nl.getLength(); i++)
                    {
                        Node err = nl.item(i);
                        if (err != null)
                        {
                            m_errorList.add(err.getNodeValue());
                            Trace.println(err.getNodeValue());
                        }
                    }
                    
                    return null;
                }
                else
                {
                    boolean showAll = true;
                    if (patch_type != null && patch_type.equals(PATCH_PATCHES))
                    {
                        showAll = false;
                    }
                    NodeList nl = firstChild.getChildNodes();
                    for (int i=0; i<nl.getLength(); i++)
                    {
                        Node patchNode = nl.item(i);
                        if (patchNode.getNodeName().equals(PATCH_TAG))
                        {
                            patchData = getPatchDataFromXMLDoc(patchNode);
                            if (showAll || patchData.getType().equalsIgnoreCase(patch_type))
                            {
                                // Make sure the type is consistent.
                                patchList.add(patchData);
                            }
                        }
                    }
                }
            }
        }
        
        return patchList;
    }
    
    // patch_type is sent in the URL and is also used to filter the output.
    private String getUrl(int bugNo, int platform, int language, int release, String patch_type, String aruUrl)
    {
        String platformArg = "";
        String languageArg = "";
        String releaseArg = "";
        String patchTypeArg = "";
        
        if (platform != -1) platformArg = PLATFORM_PROP + platform;
        if (language != -1) languageArg = LANGUAGE_PROP + language;
        if (release != -1) releaseArg = RELEASE_PROP + release;
        if (patch_type != null && patch_type.trim().length() > 0) patchTypeArg = PATCH_TYPE_PROP + patch_type;
        
        return aruUrl + s_aruConnectionLookup[ARU_PATCH_QUERY_API] + EMAIL_PROP
            + BUG_PROP + bugNo
            + platformArg
            + languageArg
            + releaseArg
            + patchTypeArg
            ;
    }

    private String getUrlXML(String urlString) throws IOException
    {
        URL url = null;
        InputStream result = null;

        try 
        {
            url = new URL(urlString);
            Trace.println("lookupURL: " + url);
            HttpURLConnection connection = new HttpURLConnection(url);
            this.authentication(connection);
            result = connection.getInputStream();
            return getInputStreamXML(result);
        }
        finally
        {
            if (result != null) result.close();
            result = null;
     
            url = null;
        }
    }

    protected void downloadARUData(int whereIdx, String directory_path) throws IOException 
    {
        URL url = null;
        InputStream result = null;
        FileWriter fos = null;
        
        try
        {
            url = new URL(m_aruUrl + s_aruConnectionLookup[whereIdx]);
            HttpURLConnection connection = new HttpURLConnection(url);
            this.authentication(connection);
            result = connection.getInputStream();
            InputStreamReader isr = new InputStreamReader(result);
            BufferedReader br = new BufferedReader(isr);

            File outFile = new File(directory_path, s_aruDirectoryLookup[whereIdx]);
            fos = new FileWriter(outFile);
            BufferedWriter bw = new BufferedWriter(fos);

            String line = null;
            while ((line = br.readLine()) != null) 
            {
                bw.write(line);
                bw.newLine();
            }

            bw.flush();
        }
        finally 
        {
            if (result != null) result.close();
            result = null;
            
            if (fos != null) fos.close();
            fos = null;

            url = null;
        }
    }

    private static String getUrl(long aruId, String aruUrl) 
    {
        return aruUrl
        + s_aruConnectionLookup[ARU_PATCH_QUERY_API]
        + EMAIL_PROP
        + ARUID_PROP + aruId;
    }

    private static String getUrl(int product_family, int product, String release, int platform, int language, String patch_type, String aruUrl, Timestamp since, Timestamp until) 
    {
        String fdate, yr, dd, mm, hr, minute, second = "";
        SimpleDateFormat df = new SimpleDateFormat(FULL_DATE_FORMAT);
        String sinceArg = "";
        if (since != null)
        {
            fdate = df.format(since);
            yr = fdate.substring (6, 10);
            mm = fdate.substring(0, 2); 
            dd = fdate.substring(3, 5);
            hr = fdate.substring(11, 13);
            minute = fdate.substring(14, 16);
            second = fdate.substring(17, 19);
            sinceArg = BEGIN_TIME_PROP + fdate;            
        }
        
        String untilArg = "";
        if (until != null)
        {
            fdate = df.format(until);
            yr = fdate.substring (6, 10);
            mm = fdate.substring(0, 2); 
            dd = fdate.substring(3, 5);
            hr = fdate.substring(11, 13);
            minute = fdate.substring(14, 16);
            second = fdate.substring(17, 19);
            untilArg = END_TIME_PROP + fdate;            
        }
        
        String releaseArg = "";
        String languageArg = "";
        String platformArg = "";
        String patchTypeArg = "";
        
        if (!"-1".equals(release)) releaseArg = RELEASE_PROP + release;
        if (language != -1) languageArg = LANGUAGE_PROP + language;
        if (platform != -1) platformArg = PLATFORM_PROP + platform;
        if (patch_type != null && patch_type.trim().length() > 0) patchTypeArg = PATCH_TYPE_PROP + patch_type;
        
        return aruUrl + s_aruConnectionLookup[ARU_PATCH_QUERY_API] + EMAIL_PROP
        + PRODUCT_FAMILY_PROP + product_family
        + PRODUCT_PROP + product
        + releaseArg
        + languageArg
        + platformArg
        + patchTypeArg
        + sinceArg
        + untilArg
        ;
    }

    public static String getReadmeContents(ARUConnection aruConn, String urlString) throws IOException
    {
        URL url = null;
        InputStream result = null;

        url = new URL(urlString);
        HttpURLConnection connection = new HttpURLConnection(url);
        aruConn.authentication(connection);
        result = connection.getInputStream();
        InputStreamReader isr = new InputStreamReader(result);
        BufferedReader br = new BufferedReader(isr);

        StringBuffer sb = new StringBuffer();
        String line = null;
        boolean first = true;
        while ((line = br.readLine()) != null)
        {
            if (line.toLowerCase().indexOf("charset=") >= 0)
            {
                continue;
            }
            sb.append(line);
            sb.append("\n");
        }
        return sb.toString();
    }

    public void getAdvisoryData(ArrayList advisoryBugs, ArrayList patches) throws SAXException, IOException, ParseException
    {
        // ADV TODO We should probably start to use only one return variable if possible.
        getAdvisoryData(m_aruUrl, advisoryBugs, patches);
    }

    public void authentication(HttpURLConnection urlCon)
    {
        urlCon.setRequestProperty("Authorization", m_encoding);
    }


    //***** STATIC PUBLIC FUNCTIONS *****//
    public static void testURL(ServletContext context, String metalinkUsername, String metalinkPassword, String searchURL) throws ARUAuthException
    {
        int testBugNo = 1390304;
        ARUAuthException ae;
        try
        {
            URL pubURL = new URL(searchURL);
            ARUConnection aruConn = new ARUConnection(searchURL, metalinkUsername, metalinkPassword, context);
            ArrayList al = aruConn.getPatchData(testBugNo, 453, 0, -1);
            if (al == null)
            {
                ae = new ARUAuthException();
                ae.setErrorCode(1);
                throw ae;
            }
            ARUPatchData pd = (ARUPatchData) al.get(0);
            if (pd.getBugNo() != testBugNo)
            {
                ae = new ARUAuthException();
                ae.setErrorCode(1);
                throw ae;
            }
        }
        catch (Throwable t)
        {
            ae = new ARUAuthException();
            ae.setErrorCode(1);
            throw ae;
        }
    }

    // Test access to the Metalink public website (the setting EM_METALINK_SIGNON_URL, else its own address); failures
    // are reported as an ARUAuthException with an error code.
    public static void authenticate(String metalinkUsername, String metalinkPassword) throws ARUAuthException 
    {
        BufferedReader br = null;
        ARUAuthException ae;
        
        try 
        {
            URL pubURL = new URL(System.getProperty("EM_METALINK_SIGNON_URL",
                                                    "https://metalink.support.example/metalink/plsql/ml2_gui.startup"));

            String rawCredentials = metalinkUsername + ":" + metalinkPassword;
            String encoding = java.util.Base64.getEncoder().encodeToString(rawCredentials.getBytes());

            URLConnection urlCon = pubURL.openConnection();
            urlCon.setRequestProperty("Authorization", "Basic " + encoding);

            // This can also throw exceptions
            br = new BufferedReader( new InputStreamReader (urlCon.getInputStream()));
        }
        catch (NoRouteToHostException e)
        {
            ae = new ARUAuthException();
            ae.setErrorCode(2);
            throw ae;
        }
        catch (UnknownHostException e)
        {
            ae = new ARUAuthException();
            ae.setErrorCode(3);
            throw ae;
        }
        catch (MalformedURLException e)
        {
            ae = new ARUAuthException();
            ae.setErrorCode(4);
            throw ae;
        }
        catch (Throwable e)
        {
            // Throw all exceptions to user.
            ae = new ARUAuthException();
            ae.setErrorCode(0);
            throw ae;
        }       
    }

    // Get the first bytes of the patch and check that they start with the zip signature.  Return true if ok.
    public boolean authenticatePassword(String zipUrl) throws IOException, Exception 
    {
        byte[] tempbuf = null;
        boolean verified = false;
        int num, count;
        int PK_SIGNATURE = 10;

        URL url = new URL (URLDecoder.decode(zipUrl));
        
        HttpURLConnection urlConn = new HttpURLConnection(url);
        authentication(urlConn);

        InputStream is = urlConn.getInputStream();

        if (is != null) 
        {
            count = is.available();

            if (count >= PK_SIGNATURE) 
            {
                count = PK_SIGNATURE;
                tempbuf = new byte[count];
                num = is.read(tempbuf, 0, count);
                String zipFile = new String(tempbuf);
                verified = zipFile.startsWith("PK\u0003\u0004"); 
                // If verified is false, try to print out the byte array as a string to see why it may have failed.
                if (!verified)
                {
                    if (count > PK_SIGNATURE)
                    {
                        Trace.println("Result: '" + zipFile + "'");
                    }
                }
            }

            is.close();
        }

        return verified;
    }

    // Get one of the tables from ARU (remember to also set the code for it in the above lookup tables).
    public ArrayList getTableData(int whereIdx, int type) throws SAXException, IOException, ParseException
    {
        String URL = s_aruConnectionLookup[whereIdx];
        String xmlString = getUrlXML(m_aruUrl + URL);
        String errorOutput = checkXMLoutput(xmlString);
        if (errorOutput != null)
        {
            m_errorList.add(errorOutput);
            return null;
        }
        return createDataStructure(xmlString, type);
    }

    public static ArrayList getTableDataFromFiles(String directory, int whereIdx, int type, ArrayList errorList) throws SAXException, IOException, ParseException
    {
        String fileName = s_aruDirectoryLookup[whereIdx];
        String xmlString = getFileXML(directory + fileName);
        String errorOutput = checkXMLoutput(xmlString);
        if (errorOutput != null)
        {
            errorList.add(errorOutput);
            return null;
        }
        return createDataStructure(xmlString, type);
    }

    // ADV TODO We should probably start to use only one return variable if possible.
    public static void getAdvisoryDataFromFiles(String directory, ArrayList advisoryBugs, ArrayList patches, ArrayList errorList) throws SAXException, IOException, ParseException
    {
        String xmlString;

        if (advisoryBugs != null && patches != null)
        {
            xmlString = getFileXML(directory + s_aruDirectoryLookup[ARU_BUG_ADVISORIES_API]);
            getAdvisoryStructs(xmlString, advisoryBugs, patches, errorList);
        }
    }

    private String getAdvisoryUrl(String aruUrl)
    {
        return aruUrl + s_aruConnectionLookup[ARU_BUG_ADVISORIES_API];
    }

    private void getAdvisoryData(String url, ArrayList bugList, ArrayList patchList) throws SAXException, IOException, ParseException
    {
        String xmlString;
        int i;

        if (bugList != null && patchList != null) {
            xmlString = getUrlXML(getAdvisoryUrl(url));
            String errorOutput = checkXMLoutput(xmlString);
            if (errorOutput != null) {
                m_errorList.add(errorOutput);
                return ;
            } else {
                XMLDocument theXMLDoc = parseString(xmlString);
                if (theXMLDoc.hasChildNodes()) {
                    XMLElement results = (XMLElement) theXMLDoc.getFirstChild();
                    NodeList advisoriesList = results.getChildrenByTagName(ADV_ADVISORIES_TAG);
                    for (int j = 0; j < advisoriesList.getLength(); j++) {
                        XMLElement advisories = (XMLElement) advisoriesList.item(j);
                        String impact = advisories.getAttribute(ADV_IMPACT_TAG);

                        ARUAdvisoryBugData bugData = null;
                        NodeList nl = advisories.getChildrenByTagName(ADV_ADVISORY_TAG);
                        for (i = 0; i < nl.getLength(); i++) {
                            XMLElement advisoryNode = (XMLElement) nl.item(i);
                            bugData = getAdvisoryBugDataFromXMLDoc(advisoryNode, impact);
                            bugList.add(bugData);
                        }
                    }

                    XMLElement patches = (XMLElement) results.getChildrenByTagName(ADV_PATCHES_TAG).item(0);
                    ARUAdvisoryData patchData = null;
                    NodeList nl = patches.getChildrenByTagName(ADV_PATCH_TAG);
                    for (i = 0; i < nl.getLength(); i++) {
                        XMLElement patchNode = (XMLElement) nl.item(i);
                        patchData = getAdvisoryDataFromXMLDoc(patchNode);
                        patchList.add(patchData);
                    }

                }
            }
        }
    }


    //***** PRIVATE MEMBER FUNCTIONS *****//
    // This differs from getAdvisoryData in that it parses an already loaded xml string and reports errors to the given list.
    private static void getAdvisoryStructs(String xmlString, ArrayList advisoryBugs, ArrayList patches, ArrayList errorList) throws SAXException, ParseException, IOException
    {
        int i;
        String errorOutput = checkXMLoutput(xmlString);
        if (errorOutput != null)
        {
            errorList.add(errorOutput);
            return ;
        }
        else
        {
            XMLDocument theXMLDoc = parseString(xmlString);
            if (theXMLDoc.hasChildNodes())
            {
                XMLElement results = (XMLElement)theXMLDoc.getFirstChild();
                NodeList advisoriesList = results.getChildrenByTagName(ADV_ADVISORIES_TAG);
                for (int j=0; j<advisoriesList.getLength(); j++)
                {
                    XMLElement advisories = (XMLElement)advisoriesList.item(j);
                    String impact = advisories.getAttribute(ADV_IMPACT_TAG);

                    ARUAdvisoryBugData bugData = null;
                    NodeList nl = advisories.getChildrenByTagName(ADV_ADVISORY_TAG);
                    for (i = 0; i < nl.getLength(); i++)
                    {
                        XMLElement advisoryNode = (XMLElement)nl.item(i);
                        bugData = getAdvisoryBugDataFromXMLDoc(advisoryNode, impact);
                        advisoryBugs.add(bugData);
                    }
                }

                XMLElement patchesNode = (XMLElement)results.getChildrenByTagName(ADV_PATCHES_TAG).item(0);
                ARUAdvisoryData patchData = null;
                NodeList nl = patchesNode.getChildrenByTagName(ADV_PATCH_TAG);
                for (i = 0; i < nl.getLength(); i++)
                {
                    XMLElement patchNode = (XMLElement)nl.item(i);
                    patchData = getAdvisoryDataFromXMLDoc(patchNode);
                    patches.add(patchData);
                }
            }
        }
    }
    
    // Read the contents of a single local data file.
    private static String getFileXML(String urlString) throws IOException
    {
        InputStream result = null;

        try
        {
            result = new FileInputStream(urlString);

            return getInputStreamXML(result);
        }          
        finally
        {
            if (result != null) result.close();
            result = null;
        }
    }
    
    private static String getInputStreamXML(InputStream result) throws IOException
    {
        InputStreamReader isr = new InputStreamReader(result);
        BufferedReader br = new BufferedReader(isr);
        
        StringBuffer sb = new StringBuffer();
        String line = null;
        while ((line = br.readLine()) != null)
        {
            sb.append(line);
            sb.append("\n");
        }
        
        return sb.toString();
    }

    private static XMLDocument parseString(String xmlString) throws SAXException, IOException
    {
        XMLDocument theXMLDoc = null;
        DOMParser theParser = new DOMParser();

        ByteArrayInputStream theStream = new ByteArrayInputStream(xmlString.getBytes());
        theParser.parse(theStream);

        theXMLDoc = theParser.getDocument();
        
        return theXMLDoc;
    }
    
    private static long parseLong(String longStr)
    {
        long longVal = -1;
        
        try
        {
            if (longStr != null && longStr.trim().length() > 0) longVal = Long.parseLong(longStr.trim());
        }
        catch (NumberFormatException e) {}  // longVal already set
        
        return longVal;
    }

    private static int parseInt(String intStr)
    {
        int intVal = -1;
        
        try
        {
            if (intStr != null && intStr.trim().length() > 0) intVal = Integer.parseInt(intStr.trim());
        }
        catch (NumberFormatException e) {}  // intVal already set
        
        return intVal;
    }

    private static ARUAdvisoryBugData getAdvisoryBugDataFromXMLDoc(XMLElement advisoryNode, String impact) throws ParseException
    {
        ARUAdvisoryBugData bugData = null;

        // Extract data from XML
        int severity = Integer.parseInt(advisoryNode.getAttribute(ADV_SEVERITY_TAG));
        String url = advisoryNode.getAttribute(ADV_URL_TAG);
        String abstractText =advisoryNode.getAttribute(ADV_ABSTRACT_TAG);
        String displayName = advisoryNode.getAttribute(ADV_ADVISORY_NAME_TAG);
        String releaseDate = advisoryNode.getAttribute(ADV_RELEASE_DATE_TAG);

        ArrayList bugIDList = new ArrayList();
        int i;
        
        XMLElement bugs = (XMLElement)advisoryNode.getChildrenByTagName(ADV_BUGS_TAG).item(0);
        NodeList nl = bugs.getChildrenByTagName(ADV_BUG_TAG);
        
        for (i = 0; i < nl.getLength(); i++)
        {
            XMLElement bugNode = (XMLElement)nl.item(i);
            bugIDList.add(bugNode.getAttribute(ADV_ID_TAG));
        }

        // Fill up advisory object
        bugData = new ARUAdvisoryBugData(bugIDList, impact, severity, url, abstractText, displayName, releaseDate);

        return bugData;
    }

    // Parse individual parts of the xml and store in a dataBean.
    private static ARUAdvisoryData getAdvisoryDataFromXMLDoc(XMLElement patchNode) throws ParseException
    {
        ARUAdvisoryData patchData;

        // Extract data from xml
        int patchId = Integer.parseInt(patchNode.getAttribute(BUG_TAG));
        int releaseId = Integer.parseInt(patchNode.getAttribute(ADV_RELEASE_TAG));
        int productId = Integer.parseInt(patchNode.getAttribute(ADV_PRODUCT_TAG));
        int languageId = 0;
        String languageStr = patchNode.getAttribute(ADV_LANGUAGE_TAG); 
        if (languageStr != null && languageStr.length() > 0)
        {
            // Empty language str is valid
            languageId = Integer.parseInt(languageStr);
        }
        String patchType = patchNode.getAttribute(ADV_TYPE_TAG);

        XMLElement platforms = (XMLElement)patchNode.getChildrenByTagName(ADV_PLATFORMS_TAG).item(0);
        NodeList nl = platforms.getChildrenByTagName(ADV_PLATFORM_TAG);
        ArrayList platformList = new ArrayList();
        for (int i=0; i<nl.getLength(); i++)
        {
            XMLElement platformNode = (XMLElement)nl.item(i);
            platformList.add(platformNode.getAttribute(ID_TAG));
        }

        XMLElement fixesBugs = (XMLElement)platforms.getChildrenByTagName(ADV_FIXESBUGS_TAG).item(0);

        // Fill up advisory object
        patchData = new ARUAdvisoryData(patchId, releaseId, platformList, productId, languageId, patchType, getFixesBugInfo(fixesBugs));
        
        return patchData;
    }

    private static ArrayList getFixesBugInfo(XMLElement fixesBugsEl)
    {
        ArrayList fixesBugs = new ArrayList();
        
        if (fixesBugsEl == null) return fixesBugs;
        
        NodeList nll = fixesBugsEl.getChildrenByTagName(ADV_FIXESBUG_TAG);
        for (int i=0; i<nll.getLength(); i++)
        {
            XMLElement fixesBugEl = (XMLElement)nll.item(i);
            int bugId = Integer.parseInt(fixesBugEl.getAttribute(ID_TAG));

            ArrayList ouiComponents = new ArrayList();
            XMLElement ouiComponentsEl = (XMLElement)fixesBugEl.getChildrenByTagName(ADV_COMPONENTS_TAG).item(0);
            NodeList ouiNl = ouiComponentsEl.getChildrenByTagName(ADV_COMPONENT_RELEASE_TAG);
            for (int j = 0; j < ouiNl.getLength(); j++)
            {
                XMLElement ouiComponent = (XMLElement)ouiNl.item(j);
                int ouiId = Integer.parseInt(ouiComponent.getAttribute(ID_TAG));

                ouiComponents.add(new ARUAdvisoryOUIComponentData(ouiId));
            }

            ARUAdvisoryFixesBugData fixesBug = new ARUAdvisoryFixesBugData(bugId, ouiComponents);
            fixesBugs.add(fixesBug);
        }

        return fixesBugs;
    }

    private static ARUPatchData getPatchDataFromXMLDoc(Node node) throws ParseException
    {
        String dateStr;
        long aruId;
        String type;
        long product;
        String status;
        String abs;
        String comments;
        long bugNo;
        long platform;
        long language;
        String release;
        String readmeUrl;
        String patchUrl;
        long size;
        XMLElement tempNode;
        
        HashMap hm = new HashMap();
        
        NodeList nl = node.getChildNodes();
        for (int i=0; i<nl.getLength(); i++)
        {
            Node child = nl.item(i);
            hm.put(child.getNodeName(), child);
        }
        
        dateStr = getFieldValue(hm, DATE_TAG);
        SimpleDateFormat df = new SimpleDateFormat(PATCH_DATE_FORMAT, Locale.US);
        Timestamp date = new Timestamp(df.parse(dateStr).getTime());
        aruId = parseLong(getFieldValue(hm, ID_TAG));
        type = getFieldValue(hm, TYPE_TAG);
        product = parseLong(getFieldValue(hm, PRODUCT_TAG));
        status = getFieldValue(hm, STATUS_TAG);
        abs = getFieldValue(hm, ABSTRACT_TAG);
        comments = getFieldValue(hm, COMMENTS_TAG);
        bugNo = parseLong(getFieldValue(hm, BUG_TAG));
        platform = parseLong(getFieldValue(hm, PLATFORM_TAG));
        language = parseLong(getFieldValue(hm, LANGUAGE_TAG));
        release = getFieldValue(hm, RELEASE_TAG);
        String automation = "C";
        
        readmeUrl = getFieldValue(hm, README_URL_TAG);
        patchUrl = getFieldValue(hm, PATCH_URL_TAG);
        size = parseLong(getFieldValue(hm, SIZE_TAG));
        
        String manuallyPosted = "N";
        Timestamp lastReferenced = date;
        boolean fileDownloaded = false;
        
        tempNode = (XMLElement)hm.get(ADV_FIXESBUGS_TAG);
        ArrayList fixesBugs = getFixesBugInfo(tempNode);

        ARUPatchData patchData = new ARUPatchData(aruId, status, type, bugNo,
                product, platform, language,
                release, abs, 
                date, readmeUrl, patchUrl,
                comments, size,
                automation, manuallyPosted, lastReferenced, fileDownloaded
        );

        patchData.setFixesBugs(fixesBugs);
        
        return patchData;
    }    

    private static String getFieldValue(HashMap hm, String fieldName)
    {
        Node tempNode = (Node)hm.get(fieldName);
        String retVal = "";
        if (tempNode != null)
        {
            tempNode = tempNode.getFirstChild();
            if (tempNode != null) 
            {
                retVal = tempNode.getNodeValue().trim();
            }
        }
        
        return retVal;
    }
    
    //****** PRIVATE STATIC FUNCTIONS ******//
    private static String encodeAuthorization(String username, String password) 
    {
        String authorization = username + ":" + password;
        return "Basic " + java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
    }
    
    private static ArrayList createDataStructure(String xmlString, int type) throws IOException, SAXException
    {
        ArrayList tableList = new ArrayList();
        ARUTableData tableData = new ARUTableData(type);
        
        XMLDocument theXMLDoc = parseString(xmlString);
        
        //iterate through the root table, there will be only one
        if (theXMLDoc.hasChildNodes())
        {
            //get the ROWSET root element
            Node firstChild = theXMLDoc.getFirstChild();
            Node rowsetNode = firstChild.getNextSibling();
            NodeList nl = rowsetNode.getChildNodes();
            for (int i=0; i<nl.getLength(); i++)
            {
                // at this point we are in the ROW node levels
                Node rowNode = nl.item(i);
                
                // this loop is for getting the elements inside the ROW node
                NodeList pl = rowNode.getChildNodes();
                
                for (int j=0; j<pl.getLength(); j++)
                {
                    Node child = pl.item(j);
                    
                    // type is the table data type: 1 products, 2 platforms, 4 releases, 3 languages,
                    // 6 product groups, 5 product releases, 7 OUI components
                    if (type == 1)
                    {
                        if (child.getNodeName().equals(PRODUCT_ID_TAG))
                            tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(PRODUCT_NAME_TAG))
                            tableData.setProductName(child.getFirstChild().getNodeValue());
                    }
                    else if (type == 2) 
                    {
                        if (child.getNodeName().equals(PLATFORM_ID_TAG))
                            tableData.setPlatformId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(PLATFORM_NAME_TAG))
                            tableData.setPlatformName(child.getFirstChild().getNodeValue());
                    }
                    else if (type == 4)
                    {
                        if (child.getNodeName().equals(RELEASE_ID_TAG))
                            tableData.setReleaseId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(RELEASE_NAME_TAG))
                            tableData.setReleaseName(child.getFirstChild().getNodeValue());
                    }
                    else if (type == 3)
                    {
                        if (child.getNodeName().equals(LANGUAGE_ID_TAG))
                            tableData.setLanguageId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(LANGUAGE_NAME_TAG))
                            tableData.setLanguageName(child.getFirstChild().getNodeValue());
                    }
                    else if (type == 6)
                    {
                        if (child.getNodeName().equals(GROUP_PRODUCT_ID_TAG))
                            tableData.setFamilyId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(GROUP_MEMBER_ID_TAG))
                            tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
                    }
                    else if (type == 5)
                    {
                        if (child.getNodeName().equals(RELEASE_PRODUCT_ID_TAG))
                            tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(RELEASE_RELEASE_ID_TAG))
                            tableData.setReleaseId(parseInt(child.getFirstChild().getNodeValue()));
                    }
                    else if (type == 7) 
                    {
                        if (child.getNodeName().equals(OUI_COMPONENT_ID_TAG))
                            tableData.setOuiComponentId(parseInt(child.getFirstChild().getNodeValue()));
                        else if (child.getNodeName().equals(OUI_COMPONENT_NAME_TAG))
                            tableData.setOuiComponentName(child.getFirstChild().getNodeValue());
                        else if (child.getNodeName().equals(OUI_COMPONENT_RELEASE_TAG))
                            tableData.setOuiComponentRelease(child.getFirstChild().getNodeValue());
                    }
                }
                
                // time to add the table data
                if (tableData.isValid())
                {
                    tableList.add(tableData);
                    tableData = new ARUTableData(type);
                }
            }
        }
        
        return tableList;
    }
    
    //***** TEST FUNCTIONS *****//
    public static void main(String[] args)
    {
        String METALINK_URL = "http://updates.support.example";
        String METALINK_USERNAME = args[0];
        String METALINK_PASSWORD = args[1];
        int bugNo = 2384289;
        
        if (args.length >= 3)
        {
            bugNo = Integer.parseInt(args[2]);
        }
        
        try
        {
            HTTPProxyUtil.setProxyInfo("www-proxy.corp.example", 80, null, null, null, null);
            
            // Run test standard aru connection
            ARUConnection aruConn = new ARUConnection(METALINK_URL, METALINK_USERNAME, METALINK_PASSWORD);
            ArrayList al = null;
            ARUPatchData pd = null;
            ArrayList bugList = null;
            ArrayList patchList = null;
            aruConn.getAdvisoryData(METALINK_URL, bugList, patchList);
            al = aruConn.getPatchData(bugNo, 453, 0, -1);
            if (al != null)
            {
                pd = (ARUPatchData) al.get(0);
                String zipUrl = METALINK_URL + pd.getPatchUrl();                // normal url
                if (pd.getStatus().equalsIgnoreCase("password protected"))
                {
                    zipUrl += "ZIP_PASSWORD_PLACEHOLDER";                                   // for encrypted zip...        
                }
                Trace.println("zipUrl = '" + zipUrl + "'");
                boolean verified = aruConn.authenticatePassword(zipUrl);
                if (verified)
                {
                    Trace.println("OK");
                }
                else
                {
                    Trace.println("Error: password incorrect");
                }        
            }
            
            // Get multiple patch ids
            al = aruConn.getPatchData(2072050, -1, -1, -1);
            if (al != null)
            {
                Iterator i = al.iterator();
                while (i.hasNext())
                {
                    pd = (ARUPatchData) i.next();
                    pd.dump();
                }
            }
            
            // Get default date search
            al = aruConn.getPatchData(9480, 9761, -1, 453, -1, null, null);
            if (al != null)
            {
                Iterator i = al.iterator();
                while (i.hasNext())
                {
                    pd = (ARUPatchData) i.next();
                    pd.dump();
                }
            }
        } 
        catch (Exception e) 
        {
            Trace.displayException(e);
        }
    }
}
