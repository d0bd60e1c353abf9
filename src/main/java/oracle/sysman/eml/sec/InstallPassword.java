/*
 * Records and checks an installation password in a repository. The constructor gathers the
 * connection descriptor, user and password from system properties and a repository properties
 * file, and main picks one of three paths from its arguments. storeIPWDigest hashes the given
 * password with getDigest, then either writes it through SecRepOperation.ipwWrite or, when a
 * password is already installed and no reset is asked for, only compares it with the stored rows
 * in authenticateSecUser. Every path yields an int that main hands to System.exit: 0 for success,
 * 1 or 2 for failure.
 */
package oracle.sysman.eml.sec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.pref.PrefUtil;

public class InstallPassword
     implements SecConstants
{
  /**
   * Gates console tracing and the writing of the digest to m_password_file.
   */
  private boolean    DEBUG = false;

  private Properties    m_repProp               = null;

  /**
   * Set only when the emd properties file has an emdWalletDest entry; otherwise it stays null and
   * saveInstallPassword only prints a message.
   */
  private String        m_password_file         = null;
  private String        m_connectDescriptor     = null;
  private String        m_username              = null;
  private String        m_password              = null;

  private String        walletDestination       = null; //same store location we place ewallet.p12


  /**
   * Any exception here, such as a missing repositoryPropertiesFile property or an unreadable file,
   * prints its text and ends the JVM with status 1, so no caller ever receives a partly built
   * object.
   */
  public InstallPassword()
  {
    try
    {
      String  emdProperties = (String) System.getProperties().get("propertiesFile");
      String  repostoryProperties = (String)System.getProperties().get("repositoryPropertiesFile");

      if(repostoryProperties == null || repostoryProperties.length() <= 0)
         throw new Exception("no property repositoryPropertiesFile");


      m_repProp =  PrefUtil.readRepositoryInfo( repostoryProperties );


      m_connectDescriptor = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

    // With no full descriptor configured, one is built from host, port and SID; server "h1", port
    // "1521" and sid "db" give ...(HOST=h1)(PORT=1521)...(SID=db)... An absent value is formatted
    // as the text "null", which only surfaces when the connection is tried.
    if( m_connectDescriptor == null || m_connectDescriptor.length() < 1)
    {
        String server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
        String port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
        String sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");
        String[] processingParams = new String[3];

        processingParams[0] = server;
        processingParams[1] = port;
        processingParams[2] = sid;
        m_connectDescriptor
        = MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))", processingParams);
    }


    m_username =  m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");


      // A non-empty rootPassword system property wins over the emdRepPwd entry and is passed
      // through Verifier.decypher before use.
      String obfRootPassword = System.getProperty("rootPassword");
      if(obfRootPassword != null && obfRootPassword.length() > 0)
          m_password = Verifier.decypher(obfRootPassword);
      else
        m_password =  m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");


      //based on our parameters derive the ipw file name
      if(emdProperties != null && emdProperties.length() > 0)
      {
          File file = new File(emdProperties);

          FileInputStream fs = new FileInputStream( file );

          Properties prop = new Properties();
          prop.load(fs);
          fs.close();


          //each time a password is entered we will overwrite the last.
          walletDestination = (String) prop.get("emdWalletDest");
          // The file name is fixed: a wallet destination "w" gives "w/inspwd".
          if(walletDestination != null)
              m_password_file = walletDestination + "/inspwd";

      }


    }catch(Exception e_f)
    {
      System.out.println(e_f.toString());
      System.exit(1);
    }

  }




   /**
    * Returns 0 when the digest was written or matched a valid stored row, 1 when the write failed
    * or no rows exist, 2 when rows exist but none matches and is unexpired.
    */
   public int storeIPWDigest(String adminPwd, boolean passwordReset)
      throws Exception
   {
      int   ret     = 1;


      String   digest    =  getDigest(adminPwd);

      if(DEBUG)
         saveInstallPassword(digest);

      String connectStr = "jdbc:oracle:thin:@" + m_connectDescriptor;


      boolean bSetPwd = true;


      // With passwordReset true the installed check is skipped, so the new digest is written
      // whatever rows already exist.
      if(!passwordReset)
      {
         boolean bIpwInstalled = (new SecRepOperation()).isIpwInstalled
            (false, connectStr, m_username, m_password,null);

       //if not allow this to be the first password.
       if(bIpwInstalled)
       {
         //verify in installpwd
         bSetPwd = false;


         // Once a password is installed, a second call can only verify; nothing is written on this
         // path.
         ret = authenticateSecUser( digest, connectStr );

       }

      }


      if(bSetPwd)
      {
         //add this password to the ipw table
         ret = execSQL( connectStr,   digest) ? 0 : 1;
      }


      return ret;
   }





   public int storeIPWDigest(String adminPwd )
      throws Exception
   {

      return storeIPWDigest(adminPwd, false);

   }


   /**
    * The repository user's password must pass checkSysmanPwd first; any result other than 0 yields
    * 2 without touching the table, otherwise a forced store follows.
    */
   public int storeIPWDigest(String sysmanPwd, String adminPwd)
      throws Exception
   {
      int   ret     = 1;

      int sysUserAuth = authenticateSysmanPassword(sysmanPwd);

      if(sysUserAuth == 0)
      {
          //admin user input
          ret = storeIPWDigest(adminPwd, true);
      }
      else
          ret = 2;

      return ret;
   }


   public int authenticateSysmanPassword(String sysmanPwd)
      throws Exception
   {
      int   ret     = 2;

      String connectStr = "jdbc:oracle:thin:@" + m_connectDescriptor;

      ret = (new SecRepOperation()).checkSysmanPwd(connectStr,m_username, sysmanPwd);

      return ret;
   }


    /* write the ipw row to the repository */
    private boolean execSQL(
        String con,
        String szMD5Ipw
    )
        throws Exception
    {

      boolean ret = true;


      // The caller passes the single digest, so the stored values are that digest and a digest of
      // it, plus the description and the type.
      String[]     szIpwInfo = new String[4];

      String szSeed = getDigest(szMD5Ipw);

      getInitDesc();

      szIpwInfo[0] = getDigest(szMD5Ipw); //MD5(MD5(IPW))
      szIpwInfo[1] = szMD5Ipw;            //MD5(IPW)
      szIpwInfo[2] = getInitDesc();       //description
      szIpwInfo[3] = "persistent";        //type

      ret = (new SecRepOperation()).ipwWrite(
                        con,
                        m_username,
                        m_password,
                        szIpwInfo,
                        null
                        );

      if(DEBUG)
         System.out.println("execSQL: ipwWrite: ret =" + ret);

      return ret;
    }


    /**
     * Writes the raw digest bytes, replacing whatever the file held before.
     */
    private void saveInstallPassword(String digest)
       throws Exception
    {

       //write out the digest to the file system only .
       //if in debug mode
      if( m_password_file != null )
         {
              FileOutputStream fos = new FileOutputStream(new File(m_password_file));

              fos.write( digest.getBytes() );

         }else
            System.out.println("getAdminFingerprint: no file!");

    }

    /**
     * Wraps the one string in an array because Verifier.getMD5String takes an array of source
     * elements.
     */
    private String getDigest(String pwd )
         throws NoSuchAlgorithmException
    {
        String[] sourceElements =  null;
        sourceElements = new String[1];

        sourceElements[0] = pwd;

        String retVal = Verifier.getMD5String(sourceElements);

        return( retVal );
    }



   private int authenticateSecUser(
       String     userInputIpw,
       String        connectStr
    )
       throws Exception
    {
       int ret = 1;

       ArrayList     alIpwRow  = null;




        alIpwRow = (new SecRepOperation()).getIpwRows(false, connectStr,
                                                        m_username,
                                                        m_password,
                                                        null);


        // A null or empty row list leaves ret at 1, which storeIPWDigest passes on unchanged.
        if(alIpwRow != null && alIpwRow.size() > 0)
        {
            if(DEBUG)
                System.out.println("authenticateSecUser:alIpwRow.size = " +
                    alIpwRow.size());

            // compareTo works on the full millisecond value, so an expiry equal to or later than
            // now is valid; a row dated one day earlier leaves ret at 2.
            Date    currentDate = new Date(System.currentTimeMillis());

            // assume no match
            ret = 2;

            for(int i = 0; i < alIpwRow.size(); i++)
            {
               ArrayList alOneRow = (ArrayList)alIpwRow.get(i); //1 row

               if(DEBUG)
                  System.out.println("authenticateSecUser: alOneRow = " + alOneRow);

               // Column 1 of each row is compared with the caller's digest, and column 4 holds the
               // expiry date.
               String     szIpw  = (String)((ArrayList)alIpwRow.get(i)).get(1); // IPW from repository


               if(DEBUG)
                  System.out.println("authenticateSecUser: repIpw = " + szIpw);


               if(userInputIpw.equals(szIpw) == true)
               {
                    Date ipwDate = (Date)((ArrayList)alIpwRow.get(i)).get(4);

                    if(ipwDate == null)
                    {
                        //no expiry date
                        ret = 0;
                        // A null expiry means the row never expires.
                        break;
                    }

                    if(ipwDate.compareTo(currentDate) >= 0)
                    {
                        if(DEBUG)
                            System.out.println("authenticateSecUser: " +
                                "ipwDate valid");

                        ret = 0;
                    }

                    // the first matching row decides
                    break;
             }
          }

       }


        return ret;
    }



    /**
     * Host "h1" and port "7777" give "OMS:<h1:7777>:Initial IPW"; a missing property appears as
     * "null".
     */
    private String getInitDesc()
    {

        //OMS:<omshost:port>:Initial IPW

        String  szHost = m_repProp.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        String  szPort = m_repProp.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");

        String szDesc = "OMS:<" + szHost + ":" + szPort + ">:Initial IPW";

        return szDesc;

    }




   /**
    * The argument count picks the path: one argument stores it as the password, "-auth" plus a
    * value only checks the repository user's password, and any other pair is read as that password
    * followed by the new one. Arguments past the second are ignored.
    */
   public static void main(String []args)
   {
      int ret = 1;

      SecUtil.initLogging();

      if(args.length > 0)
      {

         try
         {

            String sysman_pwd = null;
            String pwd = null;

            InstallPassword obj = new InstallPassword();



            //input one password at the cmd line
            if(args.length == 1)
            {

               // A lone argument is always treated as a password, even when it is "-auth".
               pwd = args[0];

               //store the installation password
               ret = obj.storeIPWDigest(pwd);


            }
            else if(args[0].equalsIgnoreCase("-auth"))
            {
               //this is a debug path
               //check the password,
               ret = obj.authenticateSysmanPassword(args[1]);

            }
            else //must be 2 parameters
            {
               //input two passwords at the cmd line
               // the second password will be stored as the users password
               // the first is the sysman password used for verification
               pwd = args[1];
               sysman_pwd = args[0];

               // The first argument is checked before the second is stored with a forced reset.
               ret = obj.storeIPWDigest(sysman_pwd, pwd );

            }


         }catch(Exception e)
         {
           // After an exception ret keeps whatever value it last held, normally 1, so the process
           // still exits as a failure.
           System.out.println(e.toString());
         }

      }else
         System.out.println("InstallPassword: wrong args!");


      // The return code of the chosen path becomes the process exit status; wrong arguments exit
      // with 1.
      System.exit(ret);


   }




}
