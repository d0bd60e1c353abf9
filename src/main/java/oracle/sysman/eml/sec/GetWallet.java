/*
 * Reads the agent's properties, runs a two-step seed handshake with the management server using
 * the agent install password, and on success downloads the wallet and two certificates. The
 * constructor does all the work in order: init fills the URL and path fields from the properties
 * file, secureAgentWithOMS uses them to authenticate and store the derived agent key, and the
 * downloads run only if that returned 0. The outcome stays in secureRet, which main returns as the
 * process exit code: 0 success, 2 rejected password, 1 any other failure.
 */
package oracle.sysman.eml.sec;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdk.HTTPProxyUtil;

public class GetWallet
     implements SecConstants
{
   /**
    * Static, so once the "debug" system property turns it on, it stays on for every later instance
    * in the same JVM.
    */
   public static boolean    DEBUG = false;
   /**
    * Starts at 1 so that a failure before the handshake finishes still reports failure.
    */
   private int              secureRet       = 1;

   String walletURL            = null;
   String downloadURL          = null;
   String dest                 = null;
   String agentHost            = null;
   String agentPort            = null;
   String agentIPW             = null;
   String agentKey             = null;
   String walletDestination    = null;
   String localTrustCert       = null;
   String internetTrustCert    = null;


   /**
    * Proxy settings read from the same properties file in init; every server request and download
    * passes them on.
    */
   HTTPProxyUtil m_proxyInfo = null;

   public GetWallet(
         String inspwd
      )
   {
      try
      {
         init(inspwd);


         if(DEBUG)
         {
            System.out.println("walletURL=" + walletURL);
            System.out.println("downloadURL=" + downloadURL);
            System.out.println("walletDestination=" + walletDestination);
            System.out.println("localTrustCert=" + localTrustCert );
            System.out.println("internetTrustCert=" + internetTrustCert);
            System.out.println("agentHost=" + agentHost);
         }

         // walletURL must already be built by init, because it is the base for both handshake
         // requests.
         secureRet = secureAgentWithOMS(walletURL);

         // The wallet goes into the walletDestination directory, while the two certificates go to
         // the exact file paths given in the properties.
         if(secureRet == 0)
         {
            SecUtil.downloadFile(
                 downloadURL + "/ewallet.p12",
                 walletDestination + "/ewallet.p12",
                 m_proxyInfo
              );


            SecUtil.downloadFile(
                  downloadURL + "/b64LocalCertificate.txt",
                  localTrustCert,
                  m_proxyInfo
               );

            SecUtil.downloadFile(
                  downloadURL + "/b64InternetCertificate.txt",
                  internetTrustCert,
                  m_proxyInfo
               );


         }

      }catch(Exception e)
      {
         // Any exception from init, the handshake or a download ends here, so a download failure
         // still reports 1 even though the agent key was already stored.
         secureRet = 1;
         System.err.println("caught Exception" + e.toString());
      }
   }


   void init(
         String inspwd
      )
      throws Exception
   {
      //turn on debug trace via System properties
      String debug = (String)System.getProperties().get("debug");
      // Only a case-insensitive "true" enables tracing; any other value leaves DEBUG as it was.
      if(debug != null)
      {
         if(debug.equalsIgnoreCase("true") )
            DEBUG = true;
      }

      //agent install password
      agentIPW = inspwd;

      // If the propertiesFile system property is unset, the File constructor throws on the null
      // name and the constructor reports failure.
      String filename =
         (String)  System.getProperties().get("propertiesFile");

      File file = new File(filename);

      Properties prop = new Properties();

      FileInputStream fs = new FileInputStream( file );
      prop.load(fs);
      fs.close();


      String agentURLStr =
         (String)  prop.get("EMD_URL");


      //http://host1:1159/emd/main/?isAgent=true
      int agentURLStrLen = agentURLStr.length();
      //determine where the host lives
      int hostStart = agentURLStr.indexOf("//") + 2;
      int hostEnd  = agentURLStr.lastIndexOf(":");
      agentHost = agentURLStr.substring(hostStart,hostEnd);

      //get the port from ":1159/emd/main/?isAgent=true
      String portStr = agentURLStr.substring(hostEnd + 1,agentURLStrLen - 1);
      int portEnd = portStr.indexOf("/");

      // portStr is the text after that colon without its final character, here
      // "1159/emd/main/?isAgent=tru"; the first slash is at 4, so agentPort is "1159".
      agentPort = portStr.substring(0,portEnd);


      //grab wallet download location from parameter list
      downloadURL = (String)prop.get("emdWalletSrcUrl");
      if(downloadURL.endsWith( "ewallet.p12"))
         downloadURL = downloadURL.substring(0,downloadURL.length() - 12);

      if(downloadURL.endsWith( "emd"))
      {

         downloadURL = downloadURL.substring(0,downloadURL.length() - "emd".length());

         //append the rest of the path
         downloadURL = downloadURL + "agent" + "." + agentHost;

         //now get the segment portion of the request
         walletURL = (String)prop.get("emdWalletSrcUrl");
         if(walletURL.endsWith( "ewallet.p12"))
            walletURL = walletURL.substring(0,walletURL.length() - 12);

         if(walletURL.endsWith( "emd"))
         {
            // Removes the last 11 characters, which include the trailing "emd", before the base is
            // handed to constructWalletURL.
            walletURL = walletURL.substring(0,walletURL.length() - 11);

            //get the password hash
            String pwdHash = SecUtil.getMD5Str(agentIPW);

            //hash of the password hash, selects the wallet to download
            String pwdSelector = SecUtil.getMD5Str(pwdHash);

            //construct the full url
            walletURL = SecUtil.constructWalletURL
                  (
                     walletURL,
                     agentHost,
                     agentPort,
                     pwdSelector
                  );


            //where to download the wallet on the target machine
            walletDestination = (String) prop.get("emdWalletDest");
            // Trimmed the same way as downloadURL, so walletDestination ends up as a directory;
            // storeAgentKey also writes its key file there.
            if(walletDestination.endsWith("ewallet.p12"))
               walletDestination = walletDestination.substring(0,walletDestination.length() - 12);


            localTrustCert = (String) prop.get("emdRootCertLoc");

            internetTrustCert = (String) prop.get("internetCertLoc");


         }else
            throw new Exception(
               "Invalid: " + walletURL );


      }else
         throw new Exception(
            "Invalid: " + downloadURL);


      // Runs only if both URL checks passed, since each failure above throws first.
      m_proxyInfo = SecUtil.getProxyInfo(prop);

   }



   private int secureAgentWithOMS(
         String szBaseURL
      )
      throws Exception
   {


       // Stays 1 unless the server answers AUTHOK and the key is stored, or becomes 2 on
       // AUTHERROR.
       int   ret       = 1;
       String   szOmsSeed  = null;
       String   szAuth     = null;
       String   szAgentSeed = generateAgentSeed();
       String   szMD5IPW =  SecUtil.getMD5Str(agentIPW);

       if (DEBUG)
           System.out.println("secureAgentWithOMS: szAgent seed = " + szAgentSeed);
       if (DEBUG)
           System.out.println("secureAgentWithOMS: MD5IPW " + (szMD5IPW != null ? "computed" : "null"));

       // An empty seed skips the init request, so szOmsSeed stays null and the "No OMS response"
       // exception below is thrown.
       if( szAgentSeed != null && !szAgentSeed.equals("") )
       {
            String szURL = constructURL(szBaseURL, szAgentSeed, "init", "");
            if(DEBUG)
               System.out.println("secureAgentWithOMS: init URL = " + szURL);

            szOmsSeed =SecUtil.requestServer(szURL, m_proxyInfo);

       }

       // The agent ID proves knowledge of the password without sending it: MD5 of the password's
       // MD5 concatenated with the seed the server returned.
       if(szOmsSeed != null &&!szOmsSeed.equals("") && szMD5IPW != null)
       {
            String szAgentID =
               SecUtil.getMD5Str((szMD5IPW + szOmsSeed) );

            String szURL = constructURL(szBaseURL, szAgentSeed, "auth", szAgentID);
            if(DEBUG)
               System.out.println("secureAgentWithOMS: auth URL = " + szURL);

            szAuth = SecUtil.requestServer(szURL, m_proxyInfo);


            if(szAuth != null )
            {
               if(szAuth.equals("AUTHOK"))
               {
                    // The key is derived from both seeds and the password hash, so each side can
                    // compute it without sending it.
                    agentKey = Verifier.generateAgtKey(szAgentSeed, szOmsSeed, szMD5IPW);

                    if(DEBUG)
                       System.out.println("secureAgentWithOMS: Agent key " + (agentKey != null ? "generated" : "null"));

                    if(agentKey == null)
                       throw new Exception("secureAgentWithOMS: null agent key");

                    // Storing depends on walletDestination set in init; a false result is turned
                    // into an exception, which the constructor reports as 1.
                    if (!storeAgentKey(agentKey))
                           throw new Exception("Failed to store Agent Key");
                    if (DEBUG)
                           System.out.println("storing agent key succeeded.");

                    ret = 0;

               }else if(szAuth.equals("AUTHERROR"))
               {
                    // Code 2 separates a rejected password from other failures so callers can tell
                    // them apart through the exit code.
                    ret = 2;
                    System.err.println("Invalid Agent Install Password.");
               }else
               {
                    ret = 1;
                    System.err.println(szAuth);
               }

            }else
               throw new Exception("secureAgentWithOMS: null response from " + szURL);


       }else
          throw new Exception("No OMS response from agent handshake.");


       return ret;
    }

    /**
     * Valid only after the constructor returns, since the whole workflow runs there.
     */
    public int errorStatus()
   {
      return secureRet;
   }


   public static void main(String []args)
   {

      // The single argument is the agent install password.
      if(args == null || args.length != 1)
      {
         System.err.println("GetWallet: invalid args");
         System.exit(1);
      }


      GetWallet obj = new GetWallet(args[0]);

      // The exit code is the handshake and download result: 0, 1 or 2.
      System.exit(obj.errorStatus());

    }

    /**
     * Generates a Random Agent Seed String Using Verifier Wrapper
     *
     * @return String generated Seed String
     *
     */
    private String generateAgentSeed()
    {
        String    szAgtSeed   = null;

        szAgtSeed = Verifier.generateSeedStr();
        // A null seed becomes an empty string, which secureAgentWithOMS treats as a failed
        // handshake.
        if(szAgtSeed == null)
            szAgtSeed = "";

        if (DEBUG)
            System.out.println("generateAgentSeed:agent seed =" + szAgtSeed);

        return szAgtSeed;
    }


    /**
     * Store the Agent Key - Use Obfuscate to write obfuscated key
     * based on input parameter
     *
     * @param szKey String Agent Key
     *
     * @return boolean true if key storage successful, else failure
     *
     * @exception Exception;
     */
    private boolean storeAgentKey(String szKey)
        throws Exception
    {
        boolean ok = false;

        /*
         * the key is stored in the wallet destination directory
         */
        String szFile = walletDestination;
        // A null destination means init did not set a location, so the method returns false
        // without writing anything.
        if (szFile != null )
        {
            szFile = szFile + "/repoconn.ora";
            // The key file is repoconn.ora inside the wallet directory; the helper's boolean
            // result becomes this method's result.
            ok = Obfuscate.storeObfuscatedKey(szFile, szKey);
        }
        else
        {
            System.err.println("storeAgentKey: no key store location.");
        }

        return ok;
    }


    /**
     * Construct a URL To Request Agent Seed Authentication
     *
     * @param szBase String base URL
     * @param szSeed String Agent Seed
     * @param szStatus String "init" or "auth" depending on whether it is the first initiation handshake
     *                          or agent authentication
     * @param szAgentID String String consisting of MD5(MD5(ipw) + OMS Seed)
     *
     * @return String constructed URL String
     */

    private String constructURL(
            String szBase,
            String szSeed,
            String szStatus,
            String szAgentID
        )
    {
        String            szURL       = null;
        ArrayList        alStrPair   = new ArrayList();

        alStrPair.add(new StrPair("agentseed", szSeed));
        alStrPair.add(new StrPair("reqstatus", szStatus));

        // Only the auth step carries the agent ID; the init request sends just the seed and
        // status.
        if( szStatus.equals("auth") )
            alStrPair.add(new StrPair("agentAuth", szAgentID));


        szURL = SecUtil.constructPropURL(szBase, alStrPair);

        return szURL;
    }


}
