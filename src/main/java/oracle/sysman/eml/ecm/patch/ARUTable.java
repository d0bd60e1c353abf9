/*
 * Refreshes the repository's ARU reference tables (products, platforms, languages, releases, their
 * mappings, OUI components and bug advisories), either from live ARU data or from XML files
 * downloaded earlier, and can also just download those files. main parses a download, upload or
 * update command with name=value options, opens a JDBC repository connection, an ARUConnection or
 * both, and dispatches to downloadARUToDirectory, uploadARUTables or updateARUTables. Both loaders
 * keep the same order: fetch every list, lock the tables, delete and reinsert each non-empty list,
 * refresh mappings, run the advisory policy check and commit. Autocommit is switched off for the
 * whole load and restored in a finally block. main prints the collected error messages at the end.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import oracle.jdbc.OracleDriver;
import oracle.sysman.eml.ecm.patch.repaccess.ARUTableSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Manage table updates with ARU system
 */
public class ARUTable
{
  /**
   * Receives the progress messages and parse errors written by updateARUTables; info messages are
   * built only when info logging is enabled.
   */
  private static final Category logger = Category.getInstance("em.ecm.patch");

  /**
   * Logs XML parse errors of ARUConnection
   * @return true if there were any parse errors
   */
  private static boolean isParseError(ARUConnection aruConn)
  {
    ArrayList errorList;

    // Reads the errors aruConn gathered during the earlier getTableData and getAdvisoryData calls,
    // so it must run after them; each entry is cast to String.
    errorList = aruConn.getErrorList();
    if (errorList != null && errorList.size() > 0)
    {
      for (int i = 0; i < errorList.size(); i++)
      {
        String errorMsg;

        errorMsg = (String)errorList.get(i);
        logger.error("ARUTable - XML Parse Error:" + errorMsg);
      }
      // Returns only after logging every entry, which lets the caller abort before any repository
      // write.
      return true;
    }
    return false;
  }

  private static int getSize(ArrayList aruDataList)
  {
    // A null list logs as -1, so the size line tells a list that was never produced (-1) from one
    // that came back empty (0).
    if (aruDataList == null)
      return -1;
    return aruDataList.size();
  }

  /**
   * Update MGMT_ARU tables in repository directly from ARU patch site
   * @param aruConn ARUConnection instance that can connect to ARU website
   * @param repConn connection to repository database
   */
  public static void updateARUTables(ARUConnection aruConn, Connection repConn)
    throws ParseException, SQLException, IOException, SAXException
  {
    ArrayList productsList, platformsList, languagesList, releasesList;
    ArrayList productReleasesList, productGroupsList, ouiComponentsList;
    ARUTableData tableData;
    ArrayList errorList;
    boolean priorAutoCommitState;

    productsList = platformsList = languagesList = releasesList 
                            = productReleasesList = productGroupsList 
                            = ouiComponentsList = null;
    tableData = null;
    errorList = null;

    //
    // change the repository connection state
    //
    priorAutoCommitState = repConn.getAutoCommit();
    try
    {
      // With autocommit off, the deletes and inserts below form one transaction, so a failure
      // partway through does not leave a table emptied and not yet refilled.
      repConn.setAutoCommit(false);

      if (logger.isInfoEnabled())
      {
        StringBuffer buf = new StringBuffer();

        buf.append("Retreival and XML Parse Started.");
        buf.append(" Current Time:").append(new Date().toString());
        logger.info(buf.toString());
      }

      // Every list is fetched before any database work, so a retrieval or parse exception is
      // thrown before the tables are locked or touched.
      productsList = aruConn.getTableData(3, ARUTableData.S_ARU_PRODUCTS);
      platformsList = aruConn.getTableData(5, ARUTableData.S_ARU_PLATFORMS);
      languagesList = aruConn.getTableData(6, ARUTableData.S_ARU_LANGUAGES);
      releasesList = aruConn.getTableData(4, ARUTableData.S_ARU_RELEASES);
      productReleasesList = aruConn.getTableData(8, ARUTableData.S_ARU_PRODUCT_RELEASES);
      productGroupsList = aruConn.getTableData(7, ARUTableData.S_ARU_PRODUCT_GROUPS);
      ouiComponentsList = aruConn.getTableData(9, ARUTableData.S_ARU_OUI_COMPONENTS);

      ArrayList bugList = new ArrayList();
      ArrayList patchList = new ArrayList();

      // bugList and patchList are filled in place; they are created just above, so they are never
      // null below.
      aruConn.getAdvisoryData(bugList, patchList);

      //
      // Output XML parse errors
      //
      if (isParseError(aruConn))
        return;

      // Reached only when no parse errors were recorded; the early return above runs the finally
      // block, which rolls back and restores autocommit.
      if (logger.isInfoEnabled())
      {
        StringBuffer buf = new StringBuffer();

        buf.append("Retreival and XML Parse Complete.");
        buf.append(" Current Time:").append(new Date().toString());
        buf.append("   MGMT_ARU_PRODUCTS Size:").append(getSize(productsList));
        buf.append("   MGMT_ARU_PLATFORMS Size:").append(getSize(platformsList));
        buf.append("   MGMT_ARU_LANGUAGES Size:").append(getSize(languagesList));
        buf.append("   MGMT_ARU_RELEASES Size:").append(getSize(releasesList));
        buf.append("   MGMT_ARU_PRODUCT_RELEASE_MAP Size:").append(getSize(productReleasesList));
        buf.append("   MGMT_ARU_FAMILY_PRODUCT_MAP Size:").append(getSize(productGroupsList));
        buf.append("   MGMT_ARU_OUI_COMPONENTS Size:").append(getSize(ouiComponentsList));
        buf.append("   MGMT_BUG_ADVISORY Size:").append(getSize(bugList));
        buf.append("   MGMT_BUG_AVAILABLE_PATCH Size:").append(getSize(patchList));
        logger.info(buf.toString());
      }

      //
      // lock tables in shared mode
      //
      ARUTableSql.lockARUTables(repConn);

      //
      // delete and insert
      //
      if (productsList != null && productsList.size() > 0)
      {
        // The old rows are deleted only when new rows exist, so a null or empty list keeps the
        // table's current contents. Rows are then inserted one at a time in list order. The six
        // blocks that follow use the same pattern.
        ARUTableSql.deleteARUProducts(repConn);
        for (int i = 0; i < productsList.size(); i++)
        {
          tableData = (ARUTableData)productsList.get(i);
          ARUTableSql.insertARUProducts(repConn, tableData);
        }
      }
      if (platformsList != null && platformsList.size() > 0)
      {
        ARUTableSql.deleteARUPlatforms(repConn);
        for (int i = 0; i < platformsList.size(); i++)
        {
          tableData = (ARUTableData)platformsList.get(i);
          ARUTableSql.insertARUPlatforms(repConn, tableData);
        }
      }
      if (languagesList != null && languagesList.size() > 0)
      {
        ARUTableSql.deleteARULanguages(repConn);
        for (int i = 0; i < languagesList.size(); i++)
        {
          tableData = (ARUTableData)languagesList.get(i);
          ARUTableSql.insertARULanguages(repConn, tableData);
        }
      }
      if (releasesList != null && releasesList.size() > 0)
      {
        ARUTableSql.deleteARUReleases(repConn);
        for (int i = 0; i < releasesList.size(); i++)
        {
          tableData = (ARUTableData)releasesList.get(i);
          ARUTableSql.insertARUReleases(repConn, tableData);
        }
      }
      if (productReleasesList != null && productReleasesList.size() > 0)
      {
        ARUTableSql.deleteARUProductReleases(repConn);
        for (int i = 0; i < productReleasesList.size(); i++)
        {
          tableData = (ARUTableData)productReleasesList.get(i);
          ARUTableSql.insertARUProductReleases(repConn, tableData);
        }
      }
      if (productGroupsList != null && productGroupsList.size() > 0)
      {
        ARUTableSql.deleteARUProductGroups(repConn);
        for (int i = 0; i < productGroupsList.size(); i++)
        {
          tableData = (ARUTableData)productGroupsList.get(i);
          ARUTableSql.insertARUProductGroups(repConn, tableData);
        }
      }
      if (ouiComponentsList != null && ouiComponentsList.size() > 0)
      {
        ARUTableSql.deleteARUOuiComponents(repConn);
        for (int i = 0; i < ouiComponentsList.size(); i++)
        {
          tableData = (ARUTableData)ouiComponentsList.get(i);
          ARUTableSql.insertARUOuiComponents(repConn, tableData);
        }
      }
      if (bugList != null && bugList.size() > 0)
      {
        // Advisories are replaced only when at least one bug was fetched; patchList is written in
        // the same call, so patches fetched alongside zero bugs are not written.
        ARUTableSql.deleteARUAdvisories(repConn);
        ARUTableSql.insertARUAdvisories(repConn, bugList, patchList);
      }

      //
      // mgmt_aru_* 테이블들에 대한 update를 수행하여 mapping정보를 update한다.
      //
      ARUTableSql.updateECMmappings(repConn);

      //
      // update DB
      //
      repConn.commit();

      //
      // searches for any component affected by the new patches available
      //
      ARUTableSql.runAdvisoryPolicyCheck(repConn);

      //
      // update DB
      //
      repConn.commit();

      // Two commits happen before this: the table reloads and mapping update are committed before
      // the policy check runs, so if the check throws, the reloaded tables stay committed and only
      // the check's own work is rolled back.
      if (logger.isInfoEnabled())
      {
        StringBuffer buf = new StringBuffer();

        buf.append("Load to DB Ended.");
        buf.append(" Current Time:").append(new Date().toString());
        logger.info(buf.toString());
      }

    }
    finally
    {
      // After a successful commit there is nothing pending, so this rollback has no effect; after
      // an exception or the parse-error return it discards the uncommitted deletes and inserts.
      // Rolling back before restoring autocommit matters, because switching autocommit back on in
      // JDBC commits any open transaction.
      repConn.rollback();
      repConn.setAutoCommit(priorAutoCommitState);
    }
  }

  /**
   * Update MGMT_ARU_... tables using XML files obtained from ARU patch site
   * @param repConn connection to repository database
   * @param aruDirectory directory that contains XML files to be parsed
   * @param errorList ArrayList to hold error list
   */
  public static void uploadARUTables(Connection repConn, String aruDirectory, ArrayList errorList)
    throws SQLException, ParseException, IOException, SAXException
  {
    ArrayList productsList, platformsList, languagesList, releasesList;
    ArrayList productReleasesList, productGroupsList, ouiComponentsList;
    ARUTableData tableData;
    boolean priorAutoCommitState;

    productsList = platformsList = languagesList = releasesList 
                            = productReleasesList = productGroupsList 
                            = ouiComponentsList = null;
    tableData = null;

    //
    // change the repository connection state
    //
    priorAutoCommitState = repConn.getAutoCommit();
    try
    {
      // The flow matches updateARUTables but reads from files under aruDirectory. There is no
      // parse-error check: problems go into the caller's errorList and the load carries on with
      // whatever lists were produced.
      repConn.setAutoCommit(false);

      // The same errorList is passed to every reader, so main later prints the errors from all
      // tables together.
      productsList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                         3, ARUTableData.S_ARU_PRODUCTS,
                                                         errorList);

      platformsList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                          5, ARUTableData.S_ARU_PLATFORMS,
                                                          errorList);

      languagesList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                          6, ARUTableData.S_ARU_LANGUAGES,
                                                          errorList);

      releasesList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                         4, ARUTableData.S_ARU_RELEASES,
                                                         errorList);

      productReleasesList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                                8, ARUTableData.S_ARU_PRODUCT_RELEASES,
                                                                errorList);

      productGroupsList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                              7, ARUTableData.S_ARU_PRODUCT_GROUPS,
                                                              errorList);

      ouiComponentsList = ARUConnection.getTableDataFromFiles(aruDirectory,
                                                              9, ARUTableData.S_ARU_OUI_COMPONENTS,
                                                              errorList);

      ArrayList bugList = new ArrayList();
      ArrayList patchList = new ArrayList();

      ARUConnection.getAdvisoryDataFromFiles(aruDirectory, bugList, patchList,
                                             errorList);

      //
      // lock tables in shared mode
      //
      ARUTableSql.lockARUTables(repConn);

      //
      // delete and insert
      //
      if (productsList != null && productsList.size() > 0)
      {
        // As in updateARUTables, an empty or null list leaves the table as it was, and other
        // tables are still reloaded.
        ARUTableSql.deleteARUProducts(repConn);
        for (int i = 0; i < productsList.size(); i++)
        {
          tableData = (ARUTableData)productsList.get(i);
          ARUTableSql.insertARUProducts(repConn, tableData);
        }
      }
      if (platformsList != null && platformsList.size() > 0)
      {
        ARUTableSql.deleteARUPlatforms(repConn);
        for (int i = 0; i < platformsList.size(); i++)
        {
          tableData = (ARUTableData)platformsList.get(i);
          ARUTableSql.insertARUPlatforms(repConn, tableData);
        }
      }
      if (languagesList != null && languagesList.size() > 0)
      {
        ARUTableSql.deleteARULanguages(repConn);
        for (int i = 0; i < languagesList.size(); i++)
        {
          tableData = (ARUTableData)languagesList.get(i);
          ARUTableSql.insertARULanguages(repConn, tableData);
        }
      }
      if (releasesList != null && releasesList.size() > 0)
      {
        ARUTableSql.deleteARUReleases(repConn);
        for (int i = 0; i < releasesList.size(); i++)
        {
          tableData = (ARUTableData)releasesList.get(i);
          ARUTableSql.insertARUReleases(repConn, tableData);
        }
      }
      if (productReleasesList != null && productReleasesList.size() > 0)
      {
        ARUTableSql.deleteARUProductReleases(repConn);
        for (int i = 0; i < productReleasesList.size(); i++)
        {
          tableData = (ARUTableData)productReleasesList.get(i);
          ARUTableSql.insertARUProductReleases(repConn, tableData);
        }
      }
      if (productGroupsList != null && productGroupsList.size() > 0)
      {
        ARUTableSql.deleteARUProductGroups(repConn);
        for (int i = 0; i < productGroupsList.size(); i++)
        {
          tableData = (ARUTableData)productGroupsList.get(i);
          ARUTableSql.insertARUProductGroups(repConn, tableData);
        }
      }
      if (ouiComponentsList != null && ouiComponentsList.size() > 0)
      {
        ARUTableSql.deleteARUOuiComponents(repConn);
        for (int i = 0; i < ouiComponentsList.size(); i++)
        {
          tableData = (ARUTableData)ouiComponentsList.get(i);
          ARUTableSql.insertARUOuiComponents(repConn, tableData);
        }
      }
      if (bugList != null && bugList.size() > 0)
      {
        ARUTableSql.deleteARUAdvisories(repConn);
        // patchList is only written when bugList is non-empty.
        ARUTableSql.insertARUAdvisories(repConn, bugList, patchList);
      }

      //
      // mgmt_aru_* 테이블들에 대한 update를 수행하여 mapping정보를 update한다.
      //
      ARUTableSql.updateECMmappings(repConn);

      //
      // searches for any component affected by the new patches available,
      // then update DB
      //
      ARUTableSql.runAdvisoryPolicyCheck(repConn);

      // A single commit after the policy check, so the reload, the mapping update and the check
      // either all persist or are all rolled back by the finally block.
      repConn.commit();

    }
    finally
    {
      // Same ordering reason as in updateARUTables: roll back first, then restore autocommit, so
      // that restoring it cannot commit partial work.
      repConn.rollback();
      repConn.setAutoCommit(priorAutoCommitState);
    }

  }

  /**
   * Download XML files that contain MGMT_ARU_* table data to specified path
   * in local file system
   * @param aruConn ARUConnection instance
   * @param path directory path in the local file system
   */
  public static void downloadARUToDirectory(ARUConnection aruConn, String path)
    throws IOException
  {
    // An IOException from any of these six calls propagates and stops the downloads after it.
    aruConn.downloadARUData(3, path);
    aruConn.downloadARUData(5, path);
    aruConn.downloadARUData(6, path);
    aruConn.downloadARUData(4, path);
    aruConn.downloadARUData(8, path);
    aruConn.downloadARUData(7, path);
    // OUI_COMPONENT and ADVISORY downloads may fail; such failures are ignored
    try
    {
      aruConn.downloadARUData(9, path);
      aruConn.downloadARUData(10, path);
    }
    catch (Exception e)
    {
      // The exception is caught and its message discarded; a failure in the first of the two calls
      // also skips the second.
      e.getMessage();
    }
  }

  /**
   * 파라미터 값을 읽어온다.
   * @param repConn 저장소 연결 인스턴스
   * @param paramName 파라미터 명
   * @param defValue 파라미터에 값이 정의되어있지 않았을 경우의 디폴트값
   */
  private static String getParameterValue(Connection repConn, String paramName, String defValue)
  {
    String paramValue;

    paramValue = null;
    try
    {
      // An SQLException is swallowed and leaves paramValue null, so a failed lookup and a missing
      // parameter both end in defValue.
      paramValue = ParametersSql.getParameterValue(repConn, paramName);
    }
    catch(SQLException e)
    {
    }

    //
    // 파라미터 값이 명시적으로 지정되어 있지 않은 경우 디폴트값을 사용한다.
    //
    if (paramValue == null)
      paramValue = defValue;

    return paramValue;
  }

  /**
   * These usage lines are printed when an option is malformed or unknown, or when a required
   * option is missing.
   */
  private static String usage_download = "download -to=directory_path -dl_user=aru_user -dl_pw=aru_password [-dl_url=aru_url]";
  private static String usage_upload = "upload -from=directory_path -rep_user=repository_user -rep_pw=repository_password -connection=repository_host:repository_port:repository_sid";
  private static String usage_update = "update -rep_user=repository_user -rep_pw=repository_password -connection=repository_host:repository_port:repository_sid -dl_user=aru_user -dl_pw=aru_password [-dl_url=dl_url]";
  /**
   * The run types act as bit flags: UPDATE (3) equals DOWNLOAD (1) | UPLOAD (2), so the bit tests
   * in main make an update open both the repository and the ARU connection.
   */
  private static final short DOWNLOAD = 1;
  private static final short UPLOAD = 2;
  private static final short UPDATE = 3;

  /**
   * ARUTable 클래스의 실행 진입점
   * @param argv 실행시 인자리스트
   */
  public static void main(String[] argv)
    throws Exception, java.sql.SQLException, SAXException
  {
    short    runType;
    String   directory_path, repository_user, repository_password,
             aru_user, aru_password, connectString, aru_url;
    int      argc;

    runType = 0;
    directory_path = repository_user = 
            repository_password = connectString = aru_user = 
            aru_password = null;
    // Used unless -dl_url is given; because the default is non-null, the aru_url null check for
    // update passes unless something sets it to null.
    aru_url = "http://updates.oracle.com";

    argc = argv.length;
    if (argc > 0)
    {
      // The command word is matched without regard to case; any other word prints the three
      // command names and exits.
      if (argv[0].equalsIgnoreCase("download"))
        runType = DOWNLOAD;
      else if (argv[0].equalsIgnoreCase("upload"))
        runType = UPLOAD;
      else if (argv[0].equalsIgnoreCase("update"))
        runType = UPDATE;
      else
      {
        System.out.println("download | upload | update");
        return;
      }

      //
      // 나머지 아규먼트 리스트를 파싱해서 필요한 값들을 찾아낸다.
      //
      for (int i = 1; i < argc; i++)
      {
        int    eidx;
        String argname, argval;

        //
        // '=' 위치를 찾음
        //
        eidx = argv[i].indexOf('=');
        // Every option after the command must contain '='. The split is made at the first '=', so
        // a value may itself contain '=': "-dl_pw=a=b" gives the name "-dl_pw" and the value
        // "a=b".
        if (eidx < 0)
        {
          System.out.println(usage_download);
          System.out.println(usage_upload);
          System.out.println(usage_update);
          return;
        }
      
        //
        // 아규먼트 명/값을 추출함
        //
        argname = argv[i].substring(0, eidx).trim();
        // The value is trimmed and then one surrounding pair of double quotes is removed:
        // "-to=\"dir\"" yields dir. The length >= 2 check keeps a lone quote character as it is.
        // Option names are matched case-sensitively, and a repeated option overwrites the earlier
        // value.
        argval = argv[i].substring(eidx+1).trim();

        //
        // 따옴표로 감싸져있으면 제거해준다.
        //
        if (argval.length() >= 2 && argval.charAt(0) == '\"' && argval.charAt(argval.length() - 1) == '\"')
          argval = argval.substring(1, argval.length() - 1);
      
        //
        // 아규먼트에 따라서 파싱함
        //
        if (argname.equals("-dl_user"))
          aru_user = argval;
        else if (argname.equals("-dl_pw"))
          aru_password = argval;
        else if (argname.equals("-dl_url"))
          aru_url = argval;
        else if (argname.equals("-rep_user"))
          repository_user = argval;
        else if (argname.equals("-rep_pw"))
          repository_password = argval;
        else if (argname.equals("-connection"))
          connectString = argval;
        else if (argname.equals("-to") || argname.equals("-from"))
          directory_path = argval;
        else
        {
          // An unrecognised option name prints all three usages and stops before any connection is
          // opened.
          System.out.println(usage_download);
          System.out.println(usage_upload);
          System.out.println(usage_update);
          return;
        }
      }

      //
      // 필수 아규먼트가 누락된 경우 예외처리
      //
      if (runType == UPDATE)
      {
        // Perform database connection and HTTP connection
        if (repository_user == null || repository_password == null
            || connectString == null
            || aru_user == null || aru_password == null
            || aru_url == null)
        {
          // All six values must be present for update. The download check below does not test
          // directory_path, and -to and -from are interchangeable.
          System.out.println(usage_update);
          return;
        }
      }
      else if (runType == DOWNLOAD)
      {
        // Perform only HTTP connection
        if (aru_user == null || aru_password == null)
        {
          System.out.println(usage_download);
          return;
        }
      }
      else if (runType == UPLOAD)
      {
        // Perform only database connection
        if (repository_user == null || repository_password == null
            || connectString == null)
        {
          System.out.println(usage_upload);
          return;
        }
      }

      //
      // 저장소에 연결한 다음 다운로드 수행
      //
      Connection repConn = null;
      try
      {
        ArrayList errorList = null;

        // The bit tests give these outcomes: UPLOAD (2) opens only the repository, DOWNLOAD (1)
        // opens only ARU, and UPDATE (3) opens both, in that order.
        if ((runType & UPLOAD) != 0)
        {
          DriverManager.registerDriver(new OracleDriver());
          // The -connection value is appended to the thin-driver prefix, so
          // "-connection=host:port:sid" becomes "jdbc:oracle:thin:@host:port:sid".
          repConn = DriverManager.getConnection("jdbc:oracle:thin:@" + connectString, repository_user, repository_password);
        }
        // Connect to the Internet if the data needs to be downloaded from ARU
        if ((runType & DOWNLOAD) != 0)
        {
          ARUConnection aruConn = null;

          // Set the HTTP proxy host
          HTTPProxyUtil.setProxyInfo(
              // Proxy host name
              "www-proxy.example",
              // Proxy host port number
              80,
              null,
              null,
              null,
              null);

           // The proxy set just above is fixed in code, with the remaining four settings null, and
           // it is set before the ARU connection is created.
           aruConn = new ARUConnection(aru_url, aru_user, aru_password);
           // Update loads ARU data straight into the repository through repConn. Download writes
           // files to directory_path and never touches the repository, where repConn stays null.
           if (runType == UPDATE)
             updateARUTables(aruConn, repConn);
           else
             downloadARUToDirectory(aruConn, directory_path);
           // For both ARU paths, the errors are taken from the connection after the work is done.
           errorList = aruConn.getErrorList();
        }
        else
        {
          // Upload collects its errors in a fresh list that uploadARUTables fills.
          errorList = new ArrayList();
          uploadARUTables(repConn, directory_path, errorList);
        }

        // The errors are printed through Trace only after a normal finish; an exception skips this
        // loop and goes straight to finally.
        for (int i = 0; i < errorList.size(); i++)
        {
          Trace.println((String)errorList.get(i));
        }

      }
      finally
      {
        // Runs on success and on exception; for a download repConn is still null here.
        JDBCUtil.close(repConn);
      }
    }
    else
    {
      // With no arguments at all, all three usage lines are printed.
      System.out.println(usage_download);
      System.out.println(usage_upload);
      System.out.println(usage_update);
    }
  }
}
