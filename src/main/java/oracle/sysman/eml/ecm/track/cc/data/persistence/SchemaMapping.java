/*
 * Holds static lookup tables that translate between collected configuration XML tags and the
 * database tables and columns that store them, and answers lookups used when reading or writing
 * that data. One row array, _schemaMappingArray, lists subcomponent, tag, table, column and type
 * code. The static initializer turns it into keyed hashtables in both directions, a
 * per-subcomponent tag list and a numbered table order. Smaller arrays give per-component table
 * lists with key columns, primary-key ordering clauses, master-detail foreign keys and generated
 * ID columns, and the methods over these arrays scan them by case-insensitive table name. The
 * private hashtables are filled only in the static initializer.
 */
package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Provides a mapping between the XML Schema and
 * the schema underlying the Oracle tables where
 * Config collected XML data is stored.
 *
 */
public class SchemaMapping
{
  /**
   * Reports whether tableName appears, ignoring case, in _listOfTablesWithAtLeastOneClobColumn.
   * That list is empty, so every call currently returns false, and a null tableName does not
   * throw, because the loop body never runs.
   */
  static boolean isClobCase(String tableName)
  {
    boolean result = false;
    
    for (int i = 0; i < _listOfTablesWithAtLeastOneClobColumn.length; i++)
    if (tableName.equalsIgnoreCase(_listOfTablesWithAtLeastOneClobColumn[i]))
    {
      result = true;
    }

    return result;
  }
  /**
   * Treats a subcomponent as known when getTableNameFromSubcomponentName finds a table for it, so
   * the check ignores the case of the name. For an unknown name it logs a localized
   * WARN_INVALID_SUBCOMPONENT_TAG message with the name filled in and returns false. A null name
   * throws from the upper-casing inside the lookup.
   */
  static boolean isKnownSubcomponent(String subcomponentName)
  {
    boolean result = true;
    String tableName = SchemaMapping.getTableNameFromSubcomponentName(subcomponentName);

    if (tableName == null)
      {
        // The message is built only when WARN is enabled, so the resource bundle lookup and
        // formatting are skipped otherwise.
        if (s_logger.isEnabledFor(Priority.WARN))
        {
              String[] msgArg = new String[1];
              msgArg[0] = subcomponentName;

              String msg = CommonUtility.getHCResourceBundle(null).getString("WARN_INVALID_SUBCOMPONENT_TAG");
              msg = EcmUtil.formatMessage(msg, msgArg);

              s_logger.warn(msg);
        }

        result = false;
      }
    
    return result;
  }
  /**
   * Expects the qualified key form SUBCOMPONENT.TAG: cpu.vendor upper-cases to CPU.VENDOR and is
   * found, while a bare VENDOR is not a key, so it logs WARN_INVALID_TAG_NAME and returns false.
   * Callers should pass this check before calling getColumnName or getColumnDataType, because
   * those dereference the lookup result without a null test.
   */
  static boolean isKnownTag(String tagName)
  {
    /*
    A tag is known if it has an entry in the XML tag to table column mapping.
    */
    boolean result = true;
    Object columnInfo = _xmlTagToTableColumnMapping.get(tagName.toUpperCase());

    if (columnInfo == null)
      {
        if (s_logger.isEnabledFor(Priority.WARN))
        {
              String[] msgArg = new String[1];
              msgArg[0] = tagName;

              String msg = CommonUtility.getHCResourceBundle(null).getString("WARN_INVALID_TAG_NAME");
              msg = EcmUtil.formatMessage(msg, msgArg);

              s_logger.warn(msg);
        }

        result = false;
      }

    return result;
  }
  /**
   * Returns the table name in column 1 of every _componentToTableListMappingArray row whose
   * component tag matches, ignoring case, in array order. HARDWARE yields the five hardware
   * tables, starting with MGMT_HC_SYSTEM_SUMMARY. An unknown tag gives an empty Vector, never
   * null.
   */
  static Vector getListOfDBTablesOfComponent (String componentTag)
  {
    Vector listOfTables = new Vector();
    for (int i = 0; i < _componentToTableListMappingArray.length; i++)
    {
      if (_componentToTableListMappingArray [i][0].equalsIgnoreCase(componentTag))
          listOfTables.add(_componentToTableListMappingArray [i][1]);
    }

    return listOfTables;
  }
  /**
   * Upper-cases the name and reads _subcomponentToTableMapping, so os_property maps to
   * MGMT_HC_OS_PROPERTIES. An unknown name returns null, which isKnownSubcomponent and the static
   * initializer both treat as the not-found signal.
   */
  static String getTableNameFromSubcomponentName (String subcomponentName)
  {
    String tableName = (String)_subcomponentToTableMapping.get(subcomponentName.toUpperCase());

    return tableName;
  }
  /**
   * Takes the qualified key TABLE.COLUMN, not a bare column, because many tables share column
   * names such as NAME. For example, MGMT_HC_CPU_DETAILS.IMPL returns CPU_IMPLEMENTATION. Unknown
   * keys return null rather than throwing.
   */
  static String getTagNameFromColumnName(String columnName)
  {
    String[] tagName =  (String[])_tableColumnToXmlTagMapping.get(columnName.toUpperCase());
    String name = null;

    if (tagName != null)
      name = tagName[TAG_NAME];

    return name;
  }
  /**
   * Does the same TABLE.COLUMN lookup as getTagNameFromColumnName but returns slot 0 of the stored
   * array, so MGMT_HC_CPU_DETAILS.IMPL gives CPU. Unknown keys return null.
   */
  static String getSubcomponentNameFromColumnName(String columnName)
  {
    String[] subcomponentTagName =  (String[])_tableColumnToXmlTagMapping.get(columnName.toUpperCase());
    String name = null;

    if (subcomponentTagName != null)
      name = subcomponentTagName[SUBCOMPONENT_TAG_NAME];

    return name;
  }
  /**
   * Returns slot 2 of the stored array, which holds one of the type code strings: for
   * SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE that is DATE. For an unknown key the cast yields null
   * and the indexing throws NullPointerException.
   */
  static String getColumnDataType(String tagName)
  {
    return ((String[])_xmlTagToTableColumnMapping.get(tagName.toUpperCase()))[COLUMN_DATA_TYPE];
  }
  /**
   * Returns the database column for a SUBCOMPONENT.TAG key, which can differ from the tag:
   * HARDWARE_DETAILS.NUMBER_OF_CPUS maps to CPU_COUNT. Like getColumnDataType, it throws
   * NullPointerException for an unknown key, so check isKnownTag first.
   */
  static String getColumnName(String tagName)
  {
    return ((String[])_xmlTagToTableColumnMapping.get(tagName.toUpperCase()))[COLUMN_NAME];
  }
  /**
   * Returns the clause from the first row whose table matches, ignoring case. When no row matches
   * it returns an empty string rather than null, so appending the result adds nothing.
   * MGMT_HC_VENDOR_SW_COMPONENTS gives order by type, name, version.
   */
  static String getOrderByClauseForPrimaryKeyRetrieval(String tableName)
  {
    String result = "";

    for (int i = 0; i < _orderByClauseForPrimaryKeyRetrievalArray.length; i++)
    {
      if (tableName.equalsIgnoreCase(_orderByClauseForPrimaryKeyRetrievalArray[i][0]))
      {
        result = _orderByClauseForPrimaryKeyRetrievalArray[i][1];
        break;
      }
    }

    return result;
  }
  /**
   * Upper-cases the table name and returns the key column taken from column 2 of
   * _componentToTableListMappingArray. That is SNAPSHOT_GUID for the hardware and OS tables and
   * VENDOR_SOFTWARE_GUID for the two vendor software tables; any other name gives null.
   */
  static String getPrimaryKeyColumn (String tableName)
  {
    return (String)_componentTablePrimaryKeyColumnListMapping.get(tableName.toUpperCase());
  }
  /**
   * Collects a two-element array {column name, sequence info} for each _generatedIDsMappingArray
   * row whose table matches, ignoring case. MGMT_HC_VENDOR_SW_SUMMARY yields one entry,
   * {VENDOR_SOFTWARE_GUID, SYS_GUID()}, and every other table gets an empty Vector.
   */
  static Vector getGeneratedIDInfoList (String tableName)
  {
    Vector result = new Vector();

    for (int i = 0; i < _generatedIDsMappingArray.length; i++)
    {
      if (tableName.equalsIgnoreCase(_generatedIDsMappingArray [i][0]))
      {

        String[] generatedIDInfo = new String[2];
        // The index constants are 1 and 2 because column 0 of each row holds the table name, which
        // the returned pair leaves out.
        generatedIDInfo[0] = _generatedIDsMappingArray [i][GENERATED_ID_COLUMN_NAME_INDEX];
        generatedIDInfo[1] = _generatedIDsMappingArray [i][GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX];
        result.add(generatedIDInfo);
      }
    }

    return result;
  }
  /**
   * For a detail table, returns one array per matching _detailTableForeignKeyMappingArray row,
   * holding its foreign key column, the master table and the master key column.
   * MGMT_HC_VENDOR_SW_COMPONENTS yields {VENDOR_SOFTWARE_GUID, MGMT_HC_VENDOR_SW_SUMMARY,
   * VENDOR_SOFTWARE_GUID}. Tables that are not detail tables, masters included, get an empty
   * Vector.
   */
  static Vector getDetailTableForeignKeys (String tableName)
  {
    Vector result = new Vector();

    for (int i = 0; i < _detailTableForeignKeyMappingArray.length; i++)
    {
      if (tableName.equalsIgnoreCase (_detailTableForeignKeyMappingArray [i][DETAIL_TABLE_NAME_INDEX]))
      {
        String[] foreignKeyInfo = new String[3];
        foreignKeyInfo[0] = _detailTableForeignKeyMappingArray [i][DETAIL_TABLE_FORIEGN_KEY_COL_INDEX];
        foreignKeyInfo[1] = _detailTableForeignKeyMappingArray [i][MASTER_TABLE_NAME_INDEX];
        foreignKeyInfo[2] = _detailTableForeignKeyMappingArray [i][MASTER_TABLE_FORIEGN_KEY_COL_INDEX];
        result.add(foreignKeyInfo);
      }
    }

    return result;
  }
  /**
   * Counts the entries built in the static initializer, one per adjacent run of rows for a
   * subcomponent, which is 11 for the current _schemaMappingArray. Valid orders for
   * getTableNameAsPerInsertionOrder are therefore 0 through this count minus one.
   */
  static int getTotalNumberOfSubcomponents()
  {
    return _orderOfComponentsMapping.size();
  }
  /**
   * Keys of _orderOfComponentsMapping are decimal strings, so the int is converted to text before
   * the lookup. Order 0 gives MGMT_HC_SYSTEM_SUMMARY, 9 gives MGMT_HC_VENDOR_SW_SUMMARY and 10
   * gives MGMT_HC_VENDOR_SW_COMPONENTS, which places the master table before its detail. An order
   * outside the range returns null.
   */
  static String getTableNameAsPerInsertionOrder (int order)
  {
    String orderStr = order + "";
    return (String) _orderOfComponentsMapping.get(orderStr);
  }
  /**
   * Unlike the other subcomponent lookups, this one does not upper-case its argument, so the name
   * must match the stored upper-case key exactly. CPU returns CPU.CPU_SPEED_IN_MHZ, CPU.VENDOR and
   * the rest in array order, while cpu returns null. The stored Vector itself is returned, so
   * changes to it are seen by later calls.
   */
  static Vector getOrderedListOfAllTagsForSubcomponent (String subcomponentName)
  {
    return (Vector)_listOfAllTagsPerSubcomponent.get(subcomponentName);
  }
  /**
   * Returns true when tableName, ignoring case, is named as the master table in a foreign key row.
   * So MGMT_HC_VENDOR_SW_SUMMARY gives true, while its detail table MGMT_HC_VENDOR_SW_COMPONENTS
   * gives false.
   */
  static boolean isMasterDetailCase (String tableName)
  {
    boolean result = false;

    for (int i = 0; i < _detailTableForeignKeyMappingArray.length; i++)
    {
      if (tableName.equalsIgnoreCase(_detailTableForeignKeyMappingArray [i][SchemaMapping.MASTER_TABLE_NAME_INDEX]))
      {
        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * These table names are static fields that are not final, and the arrays below read them during
   * class initialization. They must therefore stay declared above those arrays, or the arrays
   * would see null.
   */
  public static String  HC_SYSTEM_SUMMARY_TABLE_NAME      = "MGMT_HC_SYSTEM_SUMMARY";
  public static String  HC_HARDWARE_MASTER_TABLE_NAME     = "MGMT_HC_HARDWARE_MASTER";
  public static String  HC_CPU_DETAILS_TABLE_NAME         = "MGMT_HC_CPU_DETAILS";
  public static String  HC_IOCARD_DETAILS_TABLE_NAME      = "MGMT_HC_IOCARD_DETAILS";
  public static String  HC_NIC_DETAILS_TABLE_NAME         = "MGMT_HC_NIC_DETAILS";
  public static String  HC_OS_SUMMARY_TABLE_NAME          = "MGMT_HC_OS_SUMMARY";
  public static String  HC_OS_PROPERTIES_TABLE_NAME       = "MGMT_HC_OS_PROPERTIES";
  public static String  HC_FS_MOUNT_DETAILS_TABLE_NAME    = "MGMT_HC_FS_MOUNT_DETAILS";
  public static String  HC_OS_COMPONENTS_TABLE_NAME       = "MGMT_HC_OS_COMPONENTS";
  public static String  HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME    = "MGMT_HC_VENDOR_SW_SUMMARY";
  public static String  HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME    = "MGMT_HC_VENDOR_SW_COMPONENTS";

  public static final String DB_TO_XML_PROCEDURE_NAME    =  "db2XML";

  public static final String HARDWARE_COMPONENT_TAG   =  "HARDWARE";

  public static final String OS_COMPONENT_TAG         = "OS_SOFTWARE";
  public static String  VENDOR_SOFTWARE_TAG             =  "VENDOR_SOFTWARE";
  public static String  VENDOR_SOFTWARE_COMPONENT_TAG   =  "VENDOR_COMPONENT";

  /**
   * This is the key column shared by all hardware and OS tables in
   * _componentToTableListMappingArray; the vendor software tables use
   * VENDOR_SOFTWARE_ID_COLUMN_NAME instead.
   */
  public static String SNAPSHOT_ID_COLUMN_NAME = "SNAPSHOT_GUID";
  public static String  VENDOR_SOFTWARE_ID_COLUMN_NAME          = "VENDOR_SOFTWARE_GUID";

 /**
  * These are slot positions in the String[3] values of _xmlTagToTableColumnMapping, and they must
  * agree with the order in which the static initializer fills those arrays.
  */
 public static int TABLE_NAME = 0;
  public static int COLUMN_NAME = 1;
  public static int COLUMN_DATA_TYPE = 2;

  /**
   * These are slot positions in the String[3] values of _tableColumnToXmlTagMapping, whose slot 2
   * holds the data type.
   */
  public static int SUBCOMPONENT_TAG_NAME = 0;
  public static int TAG_NAME = 1;

  /**
   * These are column positions within each _detailTableForeignKeyMappingArray row.
   */
  public static int DETAIL_TABLE_NAME_INDEX = 0;
  public static int DETAIL_TABLE_FORIEGN_KEY_COL_INDEX = 1;
  public static int MASTER_TABLE_NAME_INDEX = 2;
  public static int MASTER_TABLE_FORIEGN_KEY_COL_INDEX = 3;

  /**
   * These are column positions within each _generatedIDsMappingArray row, where position 0 is the
   * table name.
   */
  public static int GENERATED_ID_COLUMN_NAME_INDEX = 1;
  public static int GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX = 2;

  public static final String SEPARATOR =   "^";

  public static String ROW_TAG = "ROW";
  public static final String SUBCOMPONENT_TAG = "SUBCOMPONENT";

  /**
   * This logger receives the warnings for unknown tags and subcomponents.
   */
  private static final Category s_logger = Category.getInstance (PersistenceUtil.EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME);

  /*
  Hashtable mappings map an xml tag to a string array of values where
  - the first string array element = table name.
  - the second string array element = column name corresponding to
    the xml tag specified as the key
  - the third string array element = column data type.
  */
  private static Hashtable _xmlTagToTableColumnMapping   =  new Hashtable();

  /*
  Hashtable mappings map a table column name to a string array of values where
  - the first string array element = subcomponent tag.
  - the second string array element = xml tag corresponding to
    the table column specified as the key
  - the third string array element = column data type.
  */
  private static Hashtable  _tableColumnToXmlTagMapping  = new Hashtable();

  /*
  Hashtable whose key is subcomponent tag name, and whose corresponding
  value is table name.
  */
  private static Hashtable  _subcomponentToTableMapping  =  new Hashtable();

  /*
  Hashtable whose key is table name and whose corresponding value is name
  of the primary key column corresponding to that table name.
  */
  private static Hashtable  _componentTablePrimaryKeyColumnListMapping  =   new Hashtable();

  /*
  Hashtable whose key is order of components starting from 0 and whose
  corresponding value is table name as per that order.
  */
  private static Hashtable _orderOfComponentsMapping = new Hashtable ();

  /*
  Hashtable whose key is component/subcomponent name and whose value is vector
  containing the tag names of that component/subcomponent.
  */
  private static Hashtable _listOfAllTagsPerSubcomponent = new Hashtable ();

  public static final int GENERATED_COLUMN_NAME_INDEX = 0;
  public static final int GENERATED_COLUMN_VALUE_INDEX = 1;

  /*
  SQL type codes as returned by java.sql.ResultSetMetaData.getColumnType ().
  */
  public static final String STRING = "12";
  /**
   * Each type code is kept as a String so it can sit as the fifth column of the String rows in
   * _schemaMappingArray.
   */
  public static final String NUMBER = "2";
  public static final String DATE = "91";
  public static final String CLOB = "2005";
  public static final String RAW = "-2";

  /*
  This array stores the mapping between Oracle component tags and the list
  of Oracle tables from which the data for that component's sub-components
  needs to be fetched, along with the primary key column of each table.
  */
  private static String[][] _componentToTableListMappingArray =
  {
    {HARDWARE_COMPONENT_TAG, HC_SYSTEM_SUMMARY_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
    {HARDWARE_COMPONENT_TAG, HC_HARDWARE_MASTER_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
    {HARDWARE_COMPONENT_TAG, HC_CPU_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
    {HARDWARE_COMPONENT_TAG, HC_IOCARD_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},
    {HARDWARE_COMPONENT_TAG, HC_NIC_DETAILS_TABLE_NAME, SNAPSHOT_ID_COLUMN_NAME},

    {OS_COMPONENT_TAG, SchemaMapping.HC_OS_SUMMARY_TABLE_NAME, SchemaMapping.SNAPSHOT_ID_COLUMN_NAME},
    {OS_COMPONENT_TAG, SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME, SchemaMapping.SNAPSHOT_ID_COLUMN_NAME},
    {OS_COMPONENT_TAG, SchemaMapping.HC_OS_PROPERTIES_TABLE_NAME, SchemaMapping.SNAPSHOT_ID_COLUMN_NAME},
    {OS_COMPONENT_TAG, SchemaMapping.HC_FS_MOUNT_DETAILS_TABLE_NAME, SchemaMapping.SNAPSHOT_ID_COLUMN_NAME},

    {VENDOR_SOFTWARE_TAG, SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, SchemaMapping.VENDOR_SOFTWARE_ID_COLUMN_NAME},
    {VENDOR_SOFTWARE_TAG, SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, SchemaMapping.VENDOR_SOFTWARE_ID_COLUMN_NAME},
  };

  /*
  Order by clauses used when retrieving the primary keys of a table.
  */
  private static final String[][] _orderByClauseForPrimaryKeyRetrievalArray =
  {
    {HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "order by vendor_name, name, version, installation_date, installed_location "},
    {HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "order by type, name, version"}
  };
  /*
  The following array specifies for each detail table in case of
  master-detail component tables, a detail table foreign key column
  name and its corresponding master table name along with the
  corresponding primary key column name for that master table.
  */
  private static final String[][] _detailTableForeignKeyMappingArray =
  {
    {HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME, HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME},
   };

  /*
  Array that stores for each table name, a corresponding column name and sequence
  name that needs to be used to generate the correct value of that column before
  inserting a row in that table.
  */
  private static final String[][] _generatedIDsMappingArray =
  {
    {HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, VENDOR_SOFTWARE_ID_COLUMN_NAME, "SYS_GUID()"},
  };

  /**
   * Only isClobCase reads this list, and since it is empty, no table is currently treated as
   * having a CLOB column.
   */
  private static final String[] _listOfTablesWithAtLeastOneClobColumn =
  {
  };

  /**
   * This is the master list from which the static initializer builds every hashtable; each row
   * holds subcomponent tag, XML tag, table, column and type code. Rows for one subcomponent must
   * stay adjacent and all name the same table, because the order numbering counts each new run and
   * the subcomponent-to-table map keeps the last table seen. Row order also sets the numbering
   * returned by getTableNameAsPerInsertionOrder, so VENDOR_SOFTWARE_SUMMARY comes before
   * VENDOR_COMPONENT.
   */
  private static final String[][] _schemaMappingArray =
{
{"SYSTEM_SUMMARY", "HOSTNAME", HC_SYSTEM_SUMMARY_TABLE_NAME, "HOSTNAME", STRING},
{"SYSTEM_SUMMARY", "DOMAIN", HC_SYSTEM_SUMMARY_TABLE_NAME, "DOMAIN", STRING},
{"SYSTEM_SUMMARY", "CC_PARTNER_INFO", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_PARTNER_INFO", STRING},
{"SYSTEM_SUMMARY", "CC_SOFTWARE_VERSION", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_SOFTWARE_VERSION", STRING},
{"SYSTEM_SUMMARY", "CC_SOFTWARE_BUILD_DATE", HC_SYSTEM_SUMMARY_TABLE_NAME, "CC_SOFTWARE_BUILD_DATE", DATE},

{"HARDWARE_DETAILS", "SYSTEM_CONFIGURATION", HC_HARDWARE_MASTER_TABLE_NAME, "SYSTEM_CONFIG", STRING},
{"HARDWARE_DETAILS", "CLOCK_FREQUENCY_IN_MHZ", HC_HARDWARE_MASTER_TABLE_NAME, "CLOCK_FREQ_IN_MHZ", NUMBER},
{"HARDWARE_DETAILS", "MEMORY_SIZE_IN_MB", HC_HARDWARE_MASTER_TABLE_NAME, "MEMORY_SIZE_IN_MB", NUMBER},
{"HARDWARE_DETAILS", "TOTAL_LOCAL_DISK_SPACE_IN_GB", HC_HARDWARE_MASTER_TABLE_NAME, "LOCAL_DISK_SPACE_IN_GB", NUMBER},
{"HARDWARE_DETAILS", "HARDWARE_PROVIDER", HC_HARDWARE_MASTER_TABLE_NAME, "VENDOR_NAME", STRING},
{"HARDWARE_DETAILS", "MACHINE_ARCHITECTURE", HC_HARDWARE_MASTER_TABLE_NAME, "MACHINE_ARCHITECTURE", STRING},
{"HARDWARE_DETAILS", "NUMBER_OF_CPUS", HC_HARDWARE_MASTER_TABLE_NAME, "CPU_COUNT", NUMBER},
{"HARDWARE_DETAILS", "NUMBER_OF_CPU_BOARDS", HC_HARDWARE_MASTER_TABLE_NAME, "CPU_BOARD_COUNT", NUMBER},
{"HARDWARE_DETAILS", "NUMBER_OF_IO_DEVICES", HC_HARDWARE_MASTER_TABLE_NAME, "IOCARD_COUNT", NUMBER},
{"HARDWARE_DETAILS", "NUMBER_OF_POWER_SUPPLIES", HC_HARDWARE_MASTER_TABLE_NAME, "POWER_SUPPLY_COUNT", NUMBER},
{"HARDWARE_DETAILS", "NUMBER_OF_FANS", HC_HARDWARE_MASTER_TABLE_NAME, "FAN_COUNT", NUMBER},

{"CPU", "CPU_SPEED_IN_MHZ", HC_CPU_DETAILS_TABLE_NAME, "FREQ_IN_MHZ", NUMBER},
{"CPU", "VENDOR", HC_CPU_DETAILS_TABLE_NAME, "VENDOR_NAME", STRING},
{"CPU", "CPU_IMPLEMENTATION", HC_CPU_DETAILS_TABLE_NAME, "IMPL", STRING},
{"CPU", "ECACHE_IN_MB", HC_CPU_DETAILS_TABLE_NAME, "ECACHE_IN_MB", NUMBER},
{"CPU", "REVISION", HC_CPU_DETAILS_TABLE_NAME, "REVISION", STRING},
{"CPU", "MASK", HC_CPU_DETAILS_TABLE_NAME, "MASK", STRING},

{"IO_DEVICES", "BUS_TYPE", HC_IOCARD_DETAILS_TABLE_NAME, "BUS", STRING},
{"IO_DEVICES", "VENDOR", HC_IOCARD_DETAILS_TABLE_NAME, "VENDOR_NAME", STRING},
{"IO_DEVICES", "FREQUENCY_IN_MHZ", HC_IOCARD_DETAILS_TABLE_NAME, "FREQ_IN_MHZ", NUMBER},
{"IO_DEVICES", "NAME", HC_IOCARD_DETAILS_TABLE_NAME, "NAME", STRING},
{"IO_DEVICES", "REVISION", HC_IOCARD_DETAILS_TABLE_NAME, "REVISION", STRING},

{"NETWORK_INTERFACE_CARD", "NAME", HC_NIC_DETAILS_TABLE_NAME, "NAME", STRING},
{"NETWORK_INTERFACE_CARD", "FLAGS", HC_NIC_DETAILS_TABLE_NAME, "FLAGS", STRING},
{"NETWORK_INTERFACE_CARD", "MAX_TRANSFER_UNIT", HC_NIC_DETAILS_TABLE_NAME, "MAX_TRANSFER_UNIT", NUMBER},
{"NETWORK_INTERFACE_CARD", "INET_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "INET_ADDRESS", STRING},
{"NETWORK_INTERFACE_CARD", "MASK", HC_NIC_DETAILS_TABLE_NAME, "MASK", STRING},
{"NETWORK_INTERFACE_CARD", "BROADCAST_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "BROADCAST_ADDRESS", STRING},
{"NETWORK_INTERFACE_CARD", "MAC_ADDRESS", HC_NIC_DETAILS_TABLE_NAME, "MAC_ADDRESS", STRING},
{"NETWORK_INTERFACE_CARD", "HOSTNAME_ALIASES", HC_NIC_DETAILS_TABLE_NAME, "HOSTNAME_ALIASES", STRING},

{"OS_SUMMARY", "OS", HC_OS_SUMMARY_TABLE_NAME, "NAME", STRING},
{"OS_SUMMARY", "OS_VENDOR", HC_OS_SUMMARY_TABLE_NAME, "VENDOR_NAME", STRING},
{"OS_SUMMARY", "OS_BASE_VERSION", HC_OS_SUMMARY_TABLE_NAME, "BASE_VERSION", STRING},
{"OS_SUMMARY", "OS_DISTRIBUTOR_VERSION", HC_OS_SUMMARY_TABLE_NAME, "DISTRIBUTOR_VERSION", STRING},
{"OS_SUMMARY", "OS_UPDATE_LEVEL", HC_OS_SUMMARY_TABLE_NAME, "UPDATE_LEVEL", STRING},
{"OS_SUMMARY", "OS_MAX_SWAP_SPACE_IN_MB", HC_OS_SUMMARY_TABLE_NAME, "MAX_SWAP_SPACE_IN_MB", NUMBER},
{"OS_SUMMARY", "OS_ADDRESS_LENGTH_IN_BITS", HC_OS_SUMMARY_TABLE_NAME, "ADDRESS_LENGTH_IN_BITS", STRING},

{"OS_PROPERTY", "TYPE", HC_OS_PROPERTIES_TABLE_NAME, "TYPE", STRING},
{"OS_PROPERTY", "NAME", HC_OS_PROPERTIES_TABLE_NAME, "NAME", STRING},
{"OS_PROPERTY", "VALUE", HC_OS_PROPERTIES_TABLE_NAME, "VALUE", STRING},

{"OS_COMPONENT", "NAME", HC_OS_COMPONENTS_TABLE_NAME, "NAME", STRING},
{"OS_COMPONENT", "DESCRIPTION", HC_OS_COMPONENTS_TABLE_NAME, "DESCRIPTION", STRING},
{"OS_COMPONENT", "TYPE", HC_OS_COMPONENTS_TABLE_NAME, "TYPE", STRING},
{"OS_COMPONENT", "VERSION", HC_OS_COMPONENTS_TABLE_NAME, "VERSION", STRING},
{"OS_COMPONENT", "INSTALLATION_DATE", HC_OS_COMPONENTS_TABLE_NAME, "INSTALLATION_DATE", DATE},

{"FILE_SYSTEM", "RESOURCE_NAME", HC_FS_MOUNT_DETAILS_TABLE_NAME, "RESOURCE_NAME", STRING},
{"FILE_SYSTEM", "MOUNT_LOCATION", HC_FS_MOUNT_DETAILS_TABLE_NAME, "MOUNT_LOCATION", STRING},
{"FILE_SYSTEM", "TYPE", HC_FS_MOUNT_DETAILS_TABLE_NAME, "TYPE", STRING},
{"FILE_SYSTEM", "MOUNT_OPTIONS", HC_FS_MOUNT_DETAILS_TABLE_NAME, "MOUNT_OPTIONS", STRING},

{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_NAME", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VENDOR_NAME", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_NAME", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "NAME", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_VERSION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VERSION", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_DESCRIPTION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "DESCRIPTION", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_SPECIFIC_INFORMATION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "VENDOR_SOFTWARE_SPECIFIC_INFO", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_LOCATION", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "INSTALLED_LOCATION", STRING},
{"VENDOR_SOFTWARE_SUMMARY", "VENDOR_SOFTWARE_INSTALLATION_DATE", HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "INSTALLATION_DATE", DATE},

{"VENDOR_COMPONENT", "NAME", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "NAME", STRING},
{"VENDOR_COMPONENT", "TYPE", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "TYPE", STRING},
{"VENDOR_COMPONENT", "VERSION", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "VERSION", STRING},
{"VENDOR_COMPONENT", "DESCRIPTION", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "DESCRIPTION", STRING},
{"VENDOR_COMPONENT", "INSTALLATION_DATE", HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "INSTALLATION_DATE", DATE},
};

  /**
   * Runs once at class load, after every field above it has been initialized, and fills all the
   * private hashtables; nothing else writes to them.
   */
  static
  {
    for (int i = 0; i < _schemaMappingArray.length; i++)
    {
      String subcomponentName = _schemaMappingArray [i][0];
      String tableName = _schemaMappingArray [i][2];

      /*
      Add the tag name to the list of all the tags of the subcomponent.
      */
      Vector tagsOfSubcomponent = (Vector) _listOfAllTagsPerSubcomponent.get(subcomponentName);
      // The first row of a subcomponent creates its tag Vector and later rows append to the same
      // one, so the tags keep their array order.
      if (tagsOfSubcomponent == null)
      {
        tagsOfSubcomponent = new Vector();
        _listOfAllTagsPerSubcomponent.put(subcomponentName, tagsOfSubcomponent);
      }
      // Entries are stored qualified as SUBCOMPONENT.TAG, for example FILE_SYSTEM.TYPE, which is
      // the same form used as the key below.
      tagsOfSubcomponent.add(subcomponentName + "." + _schemaMappingArray [i][1]);  //Actually tagName

      String[] tagToColumnValues = new String[3];
      tagToColumnValues [0] = _schemaMappingArray [i][2]; // tableName;
      tagToColumnValues [1] = _schemaMappingArray [i][3]; // columnName;
      tagToColumnValues [2] = _schemaMappingArray [i][4]; // columnDataType;

      // Qualifying by subcomponent keeps repeated tags apart: NAME alone appears in five
      // subcomponents, yet IO_DEVICES.NAME and OS_COMPONENT.NAME stay distinct keys.
      _xmlTagToTableColumnMapping.put(_schemaMappingArray [i][0] + "." + _schemaMappingArray [i][1], tagToColumnValues);

      String[] colToTagValues = new String[3];
      colToTagValues [0] = _schemaMappingArray [i][0]; // subComponentName;
      colToTagValues [1] = _schemaMappingArray [i][1]; // tagName
      colToTagValues [2] = _schemaMappingArray [i][4]; // columnDataType;

      // Keyed by TABLE.COLUMN for the same reason, since columns such as VENDOR_NAME occur in
      // several tables. MGMT_HC_HARDWARE_MASTER.VENDOR_NAME maps back to HARDWARE_DETAILS and
      // HARDWARE_PROVIDER.
      _tableColumnToXmlTagMapping.put(_schemaMappingArray[i][2] + "." + _schemaMappingArray [i][3], colToTagValues);

      // This entry is overwritten on every row of a subcomponent, which gives the same result only
      // while all its rows name one table.
      _subcomponentToTableMapping.put(subcomponentName, _schemaMappingArray [i][2]);
    }

    /*
    Initialize static hashtable _orderOfComponentsMapping.
    */
    String prevSubcomponentName = "";
    // The second pass depends on the first having filled _subcomponentToTableMapping, because it
    // looks up each subcomponent's table there.
    int orderOfComponents = 0;
    String tableName = null;
    for (int i = 0; i < _schemaMappingArray.length; i++)
    {
      String subcomponentName = _schemaMappingArray [i][0];
      // A new number is assigned only when the subcomponent differs from the previous row's, so
      // each adjacent run counts once; with 11 runs the keys become 0 through 10.
      if (!subcomponentName.equals (prevSubcomponentName))
      {
        tableName = null;
        tableName = getTableNameFromSubcomponentName(subcomponentName);

        //If the table name is null, it means that the subcomponent name is invalid.
        if (tableName != null)
        {
          // Keys are stored as decimal strings to match the conversion in
          // getTableNameAsPerInsertionOrder.
          _orderOfComponentsMapping.put(orderOfComponents + "", tableName);

          orderOfComponents++;

          prevSubcomponentName = subcomponentName;
        }
      }
    }

    /*
    Initialize static hashtable _componentTablePrimaryKeyColumnListMapping.
    */
    for (int i = 0; i < _componentToTableListMappingArray.length; i++)
    {
      // Maps each table to its key column for getPrimaryKeyColumn. The keys keep the upper-case
      // spelling of the table constants, which matches the upper-casing done at lookup.
      _componentTablePrimaryKeyColumnListMapping.put(_componentToTableListMappingArray [i][1],
                                                     _componentToTableListMappingArray [i][2]);
    }
  }

}
