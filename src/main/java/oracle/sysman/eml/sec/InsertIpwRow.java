/*
 * Writes an install-password row into the repository database from the command line. The
 * constructor reads connection settings from the file named by the repositoryPropertiesFile system
 * property and exits with 1 if that fails. insertIpw then hashes the password and passes the row
 * to SecRepOperation over a thin JDBC URL. Its first column, MD5 of the password's MD5, is the
 * same value GetWallet uses to pick which wallet to download.
 */
package oracle.sysman.eml.sec;

import java.sql.Date;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.sysman.util.pref.PrefUtil;

public class InsertIpwRow
     implements SecConstants
{
  private Properties    m_repProp               = null;
  private String        m_connectDescriptor     = null;
  private String        m_username              = null;
  private String        m_password              = null;

  public InsertIpwRow()
  {
    try
    {
      String  emdProperties = (String) System.getProperties().get("propertiesFile");
      String  repostoryProperties = (String)System.getProperties().get("repositoryPropertiesFile");

      // An empty or missing property name is rejected before the file is read.
      if(repostoryProperties == null || repostoryProperties.length() <= 0)
         throw new Exception("no property repositoryPropertiesFile");


      m_repProp =  PrefUtil.readRepositoryInfo( repostoryProperties );

      m_connectDescriptor = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

      if( m_connectDescriptor == null || m_connectDescriptor.length() < 1)
      {
          String server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
          String port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
          String sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");
          String[] processingParams = new String[3];

          processingParams[0] = server;
          processingParams[1] = port;
          processingParams[2] = sid;
          // Built from separate settings when no full descriptor is given, e.g. server db1, port
          // 1521 and SID orcl give (DESCRIPTION=...(HOST=db1)(PORT=1521)...(SID=orcl)).
          m_connectDescriptor
          = MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))", processingParams);
      }


      m_username =  m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");


      m_password =  m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");




    }catch(Exception e_f)
    {
      System.out.println(e_f.toString());
      // The process ends here, so insertIpw never runs without connection settings.
      System.exit(1);
    }

  }


  public int insertIpw(String[]szArgs) throws Exception {

        int ret  =  1;
      // Date.valueOf needs yyyy-mm-dd, e.g. 2030-01-31; any other shape throws
      // IllegalArgumentException, which main prints before exiting with 1.
      Date   ipwExpire = Date.valueOf(szArgs[3]);

      String[]  ipwInfo = new String[4];

        String    szMD5Pwd = SecUtil.getMD5Str(szArgs[0]);

        // The row keeps both the single hash and the double hash; the double hash is the selector
        // that GetWallet computes from the same password.
        ipwInfo[0] = SecUtil.getMD5Str(szMD5Pwd);       //md5(md5(pwd))

        ipwInfo[1] = szMD5Pwd;                          //md5(pwd)
        ipwInfo[2] =   szArgs[1];                       //opt description
        ipwInfo[3] =   szArgs[2];                       //type


    String connecStr = "jdbc:oracle:thin:@" + m_connectDescriptor;

        boolean isSucess = (new SecRepOperation()).ipwWrite(
                            connecStr,
                            m_username,
                            m_password,
                            ipwInfo,
                            ipwExpire
                            );


        // Only a true result from ipwWrite turns the 1 into 0.
        if(isSucess)
           ret = 0;


    return ret;
    }





   public static void main(String []args)
   {
      int ret = 1;

      // Only the date's length is checked here; its format is checked later by Date.valueOf.
      if(args.length != 4 || args[3].length() != 10)
      {
         System.out.println("Input Parameter: Pwd, Desc, type(persistent/one-time), date(yyyy-mm-dd) " );
         System.exit(ret);
      }


      try
      {

         //grab credentials from the repository.
         ret = (new InsertIpwRow()).insertIpw(args);

      }catch(Exception e)
      {
        System.out.println(e.toString());
      }


      // ret keeps its initial 1 when insertIpw throws, so only a successful write exits with 0.
      System.exit(ret);


   }




}
