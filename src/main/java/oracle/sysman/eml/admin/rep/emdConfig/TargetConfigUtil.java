/*
 * Builds locale-dependent tables that pair each supported target type key with its display name.
 * Every public accessor is a static synchronized method that first calls setTypeList to overwrite
 * the two shared static tables from the request's resource bundles. It then reads them into a
 * fresh GenDataObjectList of rows, a copied array, or a HashMap. Refilling before each read makes
 * the output follow the current request's locale rather than that of whichever request ran last.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class TargetConfigUtil
{
  static Class targetConfigUtilClass;
  /**
   * The Class object is looked up once through classForName and cached in targetConfigUtilClass,
   * so a missing class surfaces as NoClassDefFoundError while this class initializes.
   */
  private static final Category m_log = Category.getInstance( targetConfigUtilClass == null ? (targetConfigUtilClass = classForName( "oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil")) : targetConfigUtilClass);
  /**
   * Must equal the number of rows setTypeList fills (indexes 0 to 9): a smaller value makes
   * setTypeList throw ArrayIndexOutOfBoundsException, and a larger one leaves trailing rows of
   * nulls that the accessors still emit.
   */
  public static final int numTypeSupported = 10;
  public static final int numGroupSupported = 3;
  /**
   * Shared static arrays are rewritten in place on every call with the current request's locale;
   * the accessors hold the class lock while they fill and read them.
   */
  public static final String typeList[][] = new String[numTypeSupported][2]; // type and displayType Name.
  public static final String groupTypeList[][] = new String[numGroupSupported][2]; // type and displayType Name.
  static Class commonResourceBundleClass;
  static Class chronosResourceBundleClass;
  static Class mntrResourceBundleClass;
  static Class sdkUiMsgClass;

  /**
   * Not synchronized itself, so it relies on the caller holding the class lock, as all shown
   * callers do; a key missing from a bundle makes getString throw MissingResourceException after
   * the earlier rows are already rewritten.
   */
  private static void setTypeList(HttpServletRequest request)
  {
    // Each bundle class is resolved once and cached in its static field; only its name is passed
    // to NLSUtil together with the request.
    ResourceBundle commonMsgBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass) = classForName( "oracle.sysman.resources.CommonResourceBundle") : commonResourceBundleClass).getName(), request);
    ResourceBundle chronosMsgBundle = NLSUtil.getBundle((chronosResourceBundleClass == null ? (chronosResourceBundleClass) = classForName( "oracle.sysman.eml.chronos.admin.ChronosResourceBundle") : chronosResourceBundleClass).getName(), request);
    ResourceBundle mntrMsgBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass) = classForName( "oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), request);
    NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass) = classForName( "oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), request);

    typeList[0][0] = "oracle_ias";
    typeList[0][1] = mntrMsgBundle.getString("IAS_TYPE");
    typeList[1][0] = "oracle_database";
    typeList[1][1] = mntrMsgBundle.getString("DB_TYPE");

    typeList[2][0] = "host";
    typeList[2][1] = commonMsgBundle.getString("HOST");

    typeList[3][0] = "website";
    typeList[3][1] = chronosMsgBundle.getString("MANAGE_WEBSITE_TEXT");

    typeList[4][0] = "composite";
    typeList[4][1] = mntrMsgBundle.getString("GROUP_TYPE");

    typeList[5][0] = "oracle_database_group";
    typeList[5][1] = mntrMsgBundle.getString("DB_GROUP_TYPE");

    typeList[6][0] = "host_group";
    typeList[6][1] = mntrMsgBundle.getString("HOST_GROUP_TYPE");

    typeList[7][0] = "oracle_ocsv2";
	// hard-coded label, not taken from a resource bundle
	typeList[7][1] = "Collaboration Suite Component";

	typeList[8][0] = "oracle_ebs";
    typeList[8][1] = "E-Business Suite System";

	  typeList[9][0] = "cluster";
    // This label comes from TargetMetricUtil for the request rather than from one of the bundles
    // above.
    typeList[9][1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, "cluster");

    // The three group rows repeat typeList rows 4 to 6 with the same keys and bundle labels, so a
    // change to one set needs the same change in the other.
    groupTypeList[0][0] = "composite";
    groupTypeList[0][1] = mntrMsgBundle.getString("GROUP_TYPE");

    groupTypeList[1][0] = "oracle_database_group";
    groupTypeList[1][1] = mntrMsgBundle.getString("DB_GROUP_TYPE");

    groupTypeList[2][0] = "host_group";
    groupTypeList[2][1] = mntrMsgBundle.getString("HOST_GROUP_TYPE");
  }

  public static synchronized GenDataObjectList getTypeList(HttpServletRequest request)
  {
    setTypeList(request); // assign the types/strings depending on the locale.
    GenDataObjectList list = new GenDataObjectList(false);
    ArrayMap oneRow = null;
    DictionaryData rowData = null;

    // Rows come out in array order, each an ArrayMap with keys "type" and "dispType" wrapped in
    // DictionaryData; for example row 2 becomes type=host with dispType set to the common bundle's
    // HOST text.
    for(int i=0; i< typeList.length; i++)
    {
      oneRow = new ArrayMap(2, 2);
      oneRow.put("type", typeList[i][0]);
      oneRow.put("dispType", typeList[i][1]);
      rowData = new DictionaryData(oneRow);
      list.addItem(rowData);
    }
    return list;
  }

  /**
   * Returns a copy of the static array, filled for the request's locale.
   */
  public static synchronized String [][] getTypeArray(HttpServletRequest request)
  {
    setTypeList(request);
    return copyTable(typeList);
  }

  public static synchronized GenDataObjectList getGroupTypeList(HttpServletRequest request)
  {
    setTypeList(request); // assign the types/strings depending on the locale.
    GenDataObjectList list = new GenDataObjectList(false);
    ArrayMap oneRow = null;
    DictionaryData rowData = null;

    for(int i=0; i< groupTypeList.length; i++)
    {
      oneRow = new ArrayMap(2, 2);
      oneRow.put("type", groupTypeList[i][0]);
      oneRow.put("dispType", groupTypeList[i][1]);
      rowData = new DictionaryData(oneRow);
      list.addItem(rowData);
    }
    return list;
  }

  /**
   * Same as getTypeArray: a copy of the static array is returned.
   */
  public static synchronized String [][] getGroupTypeArray(HttpServletRequest request)
  {
    setTypeList(request);
    return copyTable(groupTypeList);
  }

  private static String [][] copyTable(String [][] table)
  {
    // Cloning each row means a caller writing into the result cannot alter the shared tables; the
    // String elements are shared, and String is immutable.
    String [][] copy = new String[table.length][];
    for(int i=0; i< table.length; i++)
    {
      copy[i] = table[i].clone();
    }
    return copy;
  }

  /**
   * All ten keys in typeList are distinct, so no entry is overwritten, but the HashMap does not
   * keep the array's order.
   */
  public static synchronized Map getTypeMap(HttpServletRequest request)
  {
    setTypeList(request);
    Map typeMap = new HashMap();
    for(int i=0; i< typeList.length; i++)
    {
      typeMap.put(typeList[i][0], typeList[i][1]);
    }
    return typeMap;
  }

  public static synchronized Map getGroupTypeMap(HttpServletRequest request)
  {
    setTypeList(request);
    Map typeMap = new HashMap();
    for(int i=0; i< groupTypeList.length; i++)
    {
      typeMap.put(groupTypeList[i][0], groupTypeList[i][1]);
    }
    return typeMap;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
   * lazy lookups inside field initializers and expressions need no try block.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }
}
