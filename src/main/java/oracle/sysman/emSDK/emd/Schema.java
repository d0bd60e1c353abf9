/*
 * Builds XML upload text for a fixed set of management tables. Each print_ method claims a table
 * through setTable, then writes one ROW of tagged columns into a shared StringBuffer. Column
 * values pass through length limits and XmlPrintWriter.getPCData before they are appended. Target,
 * metric and column GUIDs come from GUIDGen and are stored back on the passed objects for reuse.
 * The buffer holds only rows, so the static methods supply the ROWSET header and the ROWSET and
 * UPLOAD close tags as separate byte arrays. Call reset before building rows for a different
 * table.
 */
package oracle.sysman.emSDK.emd;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class Schema
{
    public static final String TAG_UPLOAD = "UPLOAD";
    private static final String TAG_ROWSET = "ROWSET";
    private static final String TAG_ROW = "ROW";
    public static final String UPLOAD_VERSION = "1.0";

    // The maximum data length of a raw column value
    private static final int LEN_COLUMN_MAX = 4000;

    // Internal Columns
    private static final int LEN_TARGET_NAME = 64;
    private static final int LEN_TARGET_TYPE = 64;
    private static final int LEN_TARGET_GUID = 32;
    private static final int LEN_METRIC_NAME = 64;
    private static final int LEN_METRIC_COLUMN = 64;
    private static final int LEN_METRIC_GUID = 32;
    private static final int LEN_KEY_VALUE = 256;

    // Internal Columns
    // Common across all Tables
    private static final String TARGET_NAME = "TARGET_NAME";
    private static final String TARGET_TYPE = "TARGET_TYPE";
    private static final String TARGET_GUID = "TARGET_GUID";
    private static final String METRIC_NAME = "METRIC_NAME";
    private static final String COLLECTION_TIMESTAMP = "COLLECTION_TIMESTAMP";
    private static final String METRIC_COLUMN = "METRIC_COLUMN";
    private static final String METRIC_GUID = "METRIC_GUID";
    private static final String KEY_VALUE = "KEY_VALUE";

    /**
     * Accumulates every row written since the last reset; toString and toBytes read it without
     * clearing it.
     */
    private StringBuffer m_buffer = new StringBuffer();
    /**
     * Set by the first print_ call after reset, and any later row for a different table then
     * throws.
     */
    private String m_tableName = null; // validate against table name

    /**
     * Clears both the buffer and the table lock, so the object can be reused for another table.
     */
    public void reset()
    {
        m_buffer.setLength(0);
        m_tableName = null;
    }

    public void setTable(String name)
    {
        // The check compares String references, so callers pass the class's table-name constants.
        // Changing these to equals would accept equal strings that are separate objects.
        if (m_tableName != null && m_tableName != name)
        {
            throw new RuntimeException("In setName: " + m_tableName + "!=" + name);
        }
        m_tableName = name;
    }

    public String toString()
    {
        return m_buffer.toString();
    }

    public String getTableName()
    {
        return m_tableName;
    }

    public byte[] toBytes()
    {
        // Encodes in the platform default charset, as the static header and close-tag methods also
        // do.
        return this.toString().getBytes();
    }

    private void beginTag(String tag)
    {
        m_buffer.append('<');
        m_buffer.append(tag);
        m_buffer.append('>');
    }

    private void endTag(String tag)
    {
        m_buffer.append("</");
        m_buffer.append(tag);
        m_buffer.append(">\n");
    }

    /**
     * Emits a tab, then <ROW> and a newline. Column lines then follow, each indented by two tabs.
     */
    public void beginRow()
    {
        m_buffer.append("\t");
        beginTag(TAG_ROW);
        m_buffer.append('\n');
    }

    public void endRow()
    {
        m_buffer.append('\t');
        endTag(TAG_ROW);
    }

    /**
     * Passes the value and the column's length limit to XmlPrintWriter.substring before the usual
     * printing, where a null or empty result is dropped.
     */
    private void printColumn(String columnName, String value, int len)
    {
        printColumn(columnName, XmlPrintWriter.substring(value, len));
    }

    /**
     * Same as the length-limited form, but printNull decides whether an empty result still
     * produces an element.
     */
    private void printColumn(String columnName, String value, int len, boolean printNull)
    {
        printColumn(columnName, XmlPrintWriter.substring(value, len), printNull);
    }

    /**
     * Every column write ends here. The value is run through getPCData first, and the emptiness
     * test applies to that result. With printNull false, a null or empty value writes nothing.
     * With printNull true, it writes an empty element such as <MESSAGE></MESSAGE>.
     */
    private void printColumn(String columnName, String value, boolean printNull)
    {
        value = XmlPrintWriter.getPCData(value);
        if (value == null || value.length() == 0)
        {
            if (!printNull)
                return;
            else
                value = "";
        }
        m_buffer.append("\t\t");
        beginTag(columnName);
        m_buffer.append(value);
        endTag(columnName);
    }

    /**
     * Default column form: an empty or null value is left out of the row entirely.
     */
    private void printColumn(String columnName, String value)
    {
        printColumn(columnName, value, false);
    }

    /**
     * An int is written as its decimal text, so 0 prints "0" and is never dropped as empty.
     */
    private void printColumn(String columnName, int value)
    {
        printColumn(columnName, String.valueOf(value));
    }

    /**
     * Raw metric columns are limited to LEN_COLUMN_MAX, which is 4000.
     */
    public void printRawColumn(String columnName, String value)
    {
        printColumn(columnName, value, Schema.LEN_COLUMN_MAX);
    }

    //
    // PRIMARY KEYS HELPER FUNCTIONS
    //

    // Builds Primary Key String based on skips array and the following base key components
    // "TARGET_GUID", "METRIC_NAME", "COLLECTION_TIMESTAMP"
    private static String getBasePrimaryKey(boolean[] skips)
    {
        // Each skips entry at index 0, 1 or 2 removes the matching component here. The array needs
        // at least three entries.
        String[] baseKeyComps = { TARGET_GUID, METRIC_NAME, COLLECTION_TIMESTAMP };
        String primaryKey = "";
        int iter;
        // Example: skips {false, true, false} gives "TARGET_GUID,COLLECTION_TIMESTAMP". With all
        // three true the result is the empty string.
        for (iter = 0; iter < 3; iter++)
        {
            if (skips[iter] == false)
                primaryKey = addPKCol(primaryKey, baseKeyComps[iter]);
        }
        return primaryKey;
    }

    // appends a key col name with a "," to the key.
    private static String addPKCol(String key, String keyComp)
    {
        // An empty or null key means this is the first component, so no leading comma is added.
        // For example, ("", "A") gives "A" and ("A", "B") gives "A,B".
        String retVal = null;
        if (key == null || key.length() == 0)
        {
            retVal = keyComp;
        }
        else
        {
            retVal = key + "," + keyComp;
        }
        return retVal;
    }

    /**
     * Appends each pk element, cast to String, after the base components. Example: skips {false,
     * true, false} with pk ["KEY_VALUE"] gives "TARGET_GUID,COLLECTION_TIMESTAMP,KEY_VALUE". A
     * null pk returns only the base key.
     */
    public static String getPrimaryKey(boolean[] skips, Vector pk)
    {
        String primaryKey = getBasePrimaryKey(skips);
        if (pk == null)
            return primaryKey;

        for (int i = 0; i < pk.size(); i++)
        {
            primaryKey = addPKCol(primaryKey, (String) pk.elementAt(i));
        }
        return primaryKey;
    }

    //
    // ROWSET HEADER
    //
    public static byte[] getRowsetHeader(String tableName, String primaryKey,
            String dateColumns, String customStr)
    {
        // Produces a line such as <ROWSET TABLE="MGMT_TARGETS"
        // PRIMARYKEY="TARGET_NAME,TARGET_TYPE">. The attribute values are appended as given.
        StringBuffer sb = new StringBuffer();
        sb.append('<');
        sb.append(TAG_ROWSET);
        sb.append(" TABLE=\"");
        sb.append(tableName);
        sb.append("\" PRIMARYKEY=\"");
        sb.append(primaryKey);
        sb.append('\"');
        // DATECOLUMNS is written whenever dateColumns is non-null, even when it is empty. CUSTOM,
        // by contrast, is written only when customStr is non-empty.
        if (dateColumns != null)
        {
            sb.append(" DATECOLUMNS=\"");
            sb.append(dateColumns);
            sb.append('\"');
        }
        if (customStr != null && customStr.length() != 0)
        {
            sb.append(" CUSTOM=\"");
            sb.append(customStr);
            sb.append('\"');
        }
        sb.append(">\n");
        return sb.toString().getBytes();
    }

    //
    // </UPLOAD>
    //
    private static String s_upload_close = "</UPLOAD>\n";

    public static byte[] getUploadCloseTag()
    {
        return s_upload_close.getBytes();
    }

    //
    // </ROWSET>
    //
    private static String s_rowsetClose = "</ROWSET>\n\n";

    public static byte[] getRowsetCloseTag()
    {
        return s_rowsetClose.getBytes();
    }

    public static byte[] getRawRowsetHeader(String tableName, String primaryKey,
            HashSet dateColumns, String customStr, boolean skipCollTime)
    {
        // Builds the comma-joined DATECOLUMNS list. Example: skipCollTime false with {"END_TIME"}
        // gives "COLLECTION_TIMESTAMP,END_TIME". Since HashSet order is not fixed, the order of
        // multiple date columns can vary.
        StringBuffer sb = new StringBuffer();
        if (!skipCollTime)
        {
            sb.append(COLLECTION_TIMESTAMP);
        }
        // construct date columns
        if (dateColumns != null)
        {
            Iterator itr = dateColumns.iterator();
            while (itr.hasNext())
            {
                String name = (String) (itr.next());
                // The length check keeps a leading comma out when COLLECTION_TIMESTAMP was
                // skipped.
                if (sb.length() > 0)
                    sb.append(',');
                sb.append(name); // a date column
            }
        }
        // The list string is never null here. So with skipCollTime true and no date columns, the
        // header still carries DATECOLUMNS="".
        return getRowsetHeader(tableName, primaryKey, sb.toString(), customStr);
    }

    public void printColumns(TargetInstance target, String timestamp)
    {
        // Fetching the GUID may generate it and store it on the target. A null timestamp, as
        // print_TARGET_PROPERTIES passes, leaves COLLECTION_TIMESTAMP out of the row.
        String targetGuid = getTargetGuid(target);
        printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        printColumn(COLLECTION_TIMESTAMP, timestamp);
    }

    public void printRawKeyColumns(boolean[] skips, TargetInstance target, String metricName,
            String timestamp)
    {
        // Indexes 0, 1 and 3 of skips gate target GUID, metric name and timestamp, so the array
        // needs at least four entries.
        String targetGuid = getTargetGuid(target);
        if (skips[0] == false)
        {
            printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        }
        if (skips[1] == false)
        {
            printColumn(METRIC_NAME, metricName, LEN_METRIC_NAME);
        }
        if (skips[3] == false)
        {
            printColumn(COLLECTION_TIMESTAMP, timestamp);
        }
    }

    public void printColumns(String[] columnNames, String[] columnValues)
    {
        // A null array on either side writes nothing and throws nothing. A length mismatch throws
        // before any column is written.
        if (columnNames == null || columnValues == null)
        {
            return;
        }
        if (columnNames.length != columnValues.length)
        {
            throw new RuntimeException("Number of Columns != Number of Values");
        }
        for (int key = 0; key < columnNames.length; key++)
        {
            // Each value gets the raw 4000-length limit, and a null or empty value drops its
            // column.
            printRawColumn(columnNames[key], columnValues[key]);
        }
    }

    //
    // MGMT_TARGETS
    //

    public static final String TARGETS_TABLE_NAME = "MGMT_TARGETS";
    private static final String DISPLAY_NAME = "DISPLAY_NAME";
    private static final String TYPE_DISPLAY_NAME = "TYPE_DISPLAY_NAME";
    private static final String TIMEZONE_DELTA = "TIMEZONE_DELTA";
    private static final String HOSTNAME = "HOST_NAME";
    private static final String EMD_URL = "EMD_URL";
    private static final int LEN_DISPLAY_NAME = 64;
    private static final int LEN_TYPE_DISPLAY_NAME = 128;
    private static final int LEN_HOSTNAME = 128;
    private static final int LEN_EMD_URL = 2000;
    /**
     * Resolves to "TARGET_NAME,TARGET_TYPE".
     */
    public static final String TARGETS_PRIMARY_KEY = TARGET_NAME + "," + TARGET_TYPE;

    /**
     * setTable runs before beginRow, so a table conflict throws before any partial row reaches the
     * buffer. The TIMEZONE_DELTA column is always present because it is written from an int.
     */
    public void print_TARGETS(TargetInstance target, String displayName,
            String typeDisplayName, int timeZone, String hostName, String emd_url)
    {
        setTable(TARGETS_TABLE_NAME);
        beginRow();
        String targetName = target.getName();
        String targetType = target.getType();
        String targetGuid = getTargetGuid(target);
        printColumn(TARGET_NAME, targetName, LEN_TARGET_NAME);
        printColumn(TARGET_TYPE, targetType, LEN_TARGET_TYPE);
        printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        printColumn(DISPLAY_NAME, displayName, LEN_DISPLAY_NAME);
        printColumn(TYPE_DISPLAY_NAME, typeDisplayName, LEN_TYPE_DISPLAY_NAME);
        printColumn(TIMEZONE_DELTA, timeZone);
        printColumn(HOSTNAME, hostName, LEN_HOSTNAME);
        printColumn(EMD_URL, emd_url, LEN_EMD_URL);
        endRow();
    }

    //
    // MGMT_TARGET_MEMBERSHIPS
    //

    public static final String TARGET_MEMBERSHIPS_TABLE_NAME = "MGMT_TARGET_MEMBERSHIPS";
    private static final String MEMBER_TARGET_NAME = "MEMBER_TARGET_NAME";
    private static final String MEMBER_TARGET_TYPE = "MEMBER_TARGET_TYPE";
    private static final String MEMBER_TARGET_GUID = "MEMBER_TARGET_GUID";
    private static final String COMPOSITE_TARGET_NAME = "COMPOSITE_TARGET_NAME";
    private static final String COMPOSITE_TARGET_TYPE = "COMPOSITE_TARGET_TYPE";
    private static final String COMPOSITE_TARGET_GUID = "COMPOSITE_TARGET_GUID";
    private static final String ASSOCIATION = "ASSOCIATION";
    private static final int LEN_ASSOCIATION = 512;

    public static final String TARGET_MEMBERSHIPS_PRIMARY_KEY = MEMBER_TARGET_NAME
            + "," + MEMBER_TARGET_TYPE + "," + COMPOSITE_TARGET_NAME + ","
            + COMPOSITE_TARGET_TYPE;

    /**
     * Both GUIDs are built directly from the name and type strings, using the same "type;name"
     * input as the TargetInstance form. Nothing is cached.
     */
    public void print_TARGET_MEMBERSHIPS(String memberTargetName,
            String memberTargetType, String compositeTargetName,
            String compositeTargetType, String association)
    {
        setTable(TARGET_MEMBERSHIPS_TABLE_NAME);
        beginRow();
        String memberTargetGuid = getTargetGuid(memberTargetName, memberTargetType);
        String compTargetGuid = getTargetGuid(compositeTargetName, compositeTargetType);

        printColumn(MEMBER_TARGET_NAME, memberTargetName, LEN_TARGET_NAME);
        printColumn(MEMBER_TARGET_TYPE, memberTargetType, LEN_TARGET_TYPE);
        printColumn(MEMBER_TARGET_GUID, memberTargetGuid, LEN_TARGET_GUID);
        printColumn(COMPOSITE_TARGET_NAME, compositeTargetName, LEN_TARGET_NAME);
        printColumn(COMPOSITE_TARGET_TYPE, compositeTargetType, LEN_TARGET_TYPE);
        printColumn(COMPOSITE_TARGET_GUID, compTargetGuid, LEN_TARGET_GUID);
        printColumn(ASSOCIATION, association, LEN_ASSOCIATION);
        endRow();
    }

    //
    // MGMT_TARGET_PROPERTIES
    //
    public static final String TARGET_PROPERTIES_TABLE_NAME = "MGMT_TARGET_PROPERTIES";
    private static final String PROPERTY_NAME = "PROPERTY_NAME";
    private static final String PROPERTY_TYPE = "PROPERTY_TYPE";
    private static final String PROPERTY_VALUE = "PROPERTY_VALUE";
    private static final int LEN_PROPERTY_NAME = 64;
    private static final int LEN_PROPERTY_TYPE = 64;
    private static final int LEN_PROPERTY_VALUE = 1024;
    public static final String TARGET_PROPERTIES_PRIMARY_KEY = TARGET_GUID
            + "," + PROPERTY_NAME + "," + PROPERTY_TYPE;

    public void print_TARGET_PROPERTIES(TargetInstance target,
            String propertyName, String propertyType, String propertyValue)
    {
        setTable(TARGET_PROPERTIES_TABLE_NAME);
        beginRow();
        // Writes TARGET_GUID only, because the null timestamp drops COLLECTION_TIMESTAMP.
        printColumns(target, null);
        printColumn(PROPERTY_NAME, propertyName, LEN_PROPERTY_NAME);
        printColumn(PROPERTY_TYPE, propertyType, LEN_PROPERTY_TYPE);
        printColumn(PROPERTY_VALUE, propertyValue, LEN_PROPERTY_VALUE);
        endRow();
    }

    //
    // MGMT_TARGET_BLACKOUTS
    //
    public static final String TARGET_BLACKOUTS_TABLE_NAME = "MGMT_TARGET_BLACKOUTS";

    private static final String BLACKOUT_CODE = "BLACKOUT_CODE";
    private static final int BLACKOUT_START = 0;
    private static final int BLACKOUT_END = 1;
    /**
     * Resolves to "TARGET_GUID,BLACKOUT_CODE,COLLECTION_TIMESTAMP".
     */
    public static final String TARGET_BLACKOUTS_PRIMARY_KEY = TARGET_GUID + ","
            + BLACKOUT_CODE + "," + COLLECTION_TIMESTAMP;
    public static final String TARGET_BLACKOUTS_DATE_COLUMNS = COLLECTION_TIMESTAMP;

    public void print_TARGET_BLACKOUTS(TargetInstance target,
            String timestamp, boolean isBlackedOut)
    {
        // The GUID is computed before setTable, so a table conflict can still leave a newly
        // generated GUID stored on the target.
        String targetGuid = getTargetGuid(target);
        setTable(TARGET_BLACKOUTS_TABLE_NAME);
        beginRow();
        printColumn(TARGET_GUID, targetGuid, Schema.LEN_TARGET_GUID);
        // A blacked-out target writes code 0 (BLACKOUT_START); otherwise it writes 1
        // (BLACKOUT_END).
        printColumn(BLACKOUT_CODE, (isBlackedOut) ? BLACKOUT_START : BLACKOUT_END);
        printColumn(COLLECTION_TIMESTAMP, timestamp);
        endRow();
    }

    //
    // MGMT_LONG_TEXT
    //

    public static final String LONG_TEXT_TABLE_NAME = "MGMT_LONG_TEXT";
    private static final String PREFIX = "PREFIX";
    private static final String DIGEST = "DIGEST";
    public static final String LONG_TEXT_PRIMARY_KEY = DIGEST;
    private static final int LEN_PREFIX = 4000;

    /**
     * Package-private. The digest column has no length limit, while the text is limited to
     * LEN_PREFIX, which is 4000.
     */
    void print_LONG_TEXT(String digest, String text)
    {
        setTable(LONG_TEXT_TABLE_NAME);
        beginRow();
        printColumn(DIGEST, digest);
        printColumn(PREFIX, text, LEN_PREFIX);
        endRow();
    }

    //
    // MGMT_METRIC_ERRORS
    //

    public static final String METRIC_ERRORS_TABLE_NAME = "MGMT_METRIC_ERRORS";
    private static final String METRIC_ERROR_MESSAGE = "METRIC_ERROR_MESSAGE";
    private static final int LEN_METRIC_ERROR_MESSAGE = 1024;
    public static final String METRIC_ERRORS_PRIMARY_KEY = TARGET_GUID + ","
            + METRIC_GUID + "," + COLLECTION_TIMESTAMP;
    public static final String METRIC_ERRORS_DATE_COLLUMN = COLLECTION_TIMESTAMP;

    public void print_METRIC_ERRORS(TargetInstance target, Metric metric,
            String timestamp, String errMsg)
    {
        // A null message becomes "". Together with printNull true, this makes the
        // METRIC_ERROR_MESSAGE element appear in every row, empty if need be.
        if (errMsg == null)
            errMsg = "";

        setTable(METRIC_ERRORS_TABLE_NAME);
        beginRow();
        String metricId = metric.getMetricId();
        String metricGuid = getMetricGuid(target, metric);
        String targetGuid = getTargetGuid(target);

        printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
        printColumn(COLLECTION_TIMESTAMP, timestamp);
        printColumn(METRIC_ERROR_MESSAGE, errMsg, LEN_METRIC_ERROR_MESSAGE, true);
        endRow();
    }

    //
    // MGMT_METRICS
    //

    public static final String METRICS_METADATA_TABLE_NAME = "MGMT_METRICS";
    private static final String METRIC_TYPE = "METRIC_TYPE";
    private static final String KEY_COLUMN = "KEY_COLUMN";
    private static final String KEY_ORDER = "KEY_ORDER";
    private static final String NUM_KEYS = "NUM_KEYS";
    private static final String LABEL = "LABEL";
    private static final String METRIC_LABEL = "METRIC_LABEL";
    private static final String COLUMN_LABEL = "COLUMN_LABEL";
    private static final String SHORT_NAME = "SHORT_NAME";
    private static final String IS_FOR_SUMMARY = "IS_FOR_SUMMARY";
    private static final String EVAL_FUNC = "EVAL_FUNC";
    private static final String CATEGORY_PROP_1 = "CATEGORY_PROP_1";
    private static final String CATEGORY_PROP_2 = "CATEGORY_PROP_2";
    private static final String CATEGORY_PROP_3 = "CATEGORY_PROP_3";
    private static final String CATEGORY_PROP_4 = "CATEGORY_PROP_4";
    private static final String CATEGORY_PROP_5 = "CATEGORY_PROP_5";
    private static final int LEN_LABEL = 64;
    private static final int LEN_SHORT_NAME = 14;
    /**
     * The key spans eight columns, ending with the five CATEGORY_PROP columns that this method
     * fills with a single space.
     */
    public static final String METRICS_METADATA_PRIMARY_KEY = TARGET_TYPE
            + "," + METRIC_NAME + "," + METRIC_COLUMN
            + "," + CATEGORY_PROP_1 + "," + CATEGORY_PROP_2 + "," + CATEGORY_PROP_3
            + "," + CATEGORY_PROP_4 + "," + CATEGORY_PROP_5;

    public void print_METRICS_METADATA(TargetInstance target, Metric metric,
            ColumnDescriptor column, String metricColumn, int metricType,
            String keyColumn, // first key
            int keyOrder, // Order of first key
            int numKeys, String metric_label, String column_label,
            boolean isSummaryUI, String shortName, String evalFunc)
    {
        setTable(METRICS_METADATA_TABLE_NAME);
        beginRow();
        String metricName = metric.getMetricId();
        // When metricColumn is not given, it falls back to the descriptor's name. It stays null,
        // and its element is dropped, only if column is also null.
        if (metricColumn == null)
            metricColumn = column != null ? column.getName() : null;

        // Without a column descriptor the metric-level GUID (type;metricId) is used. Otherwise the
        // per-column GUID is used, built from type;metricId;metricColumn and cached on the
        // descriptor.
        String metricGuid = column == null ? getMetricGuid(target, metric)
                : getMetricColGuid(target, metric, column, metricColumn);

        String targetType = target.getType();
        printColumn(TARGET_TYPE, targetType, LEN_TARGET_TYPE);
        printColumn(METRIC_NAME, metricName, LEN_METRIC_NAME);
        printColumn(METRIC_COLUMN, metricColumn, LEN_METRIC_COLUMN);
        printColumn(METRIC_TYPE, metricType);
        printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
        printColumn(KEY_COLUMN, keyColumn, LEN_METRIC_COLUMN);
        printColumn(KEY_ORDER, keyOrder);
        printColumn(NUM_KEYS, numKeys);
        printColumn(METRIC_LABEL, metric_label, LEN_LABEL);
        printColumn(COLUMN_LABEL, column_label, LEN_LABEL);
        // IS_FOR_SUMMARY and SHORT_NAME appear only for summary rows. A missing shortName takes
        // column_label, and SHORT_NAME is limited to 14.
        if (isSummaryUI)
        {
            printColumn(IS_FOR_SUMMARY, "1");
            if (shortName == null)
                shortName = column_label;
            printColumn(SHORT_NAME, shortName, LEN_SHORT_NAME);
        }
        printColumn(EVAL_FUNC, evalFunc);
        // A single space is used rather than an empty string, because printColumn drops empty
        // values and these key columns would then be missing.
        printColumn(CATEGORY_PROP_1, " ");
        printColumn(CATEGORY_PROP_2, " ");
        printColumn(CATEGORY_PROP_3, " ");
        printColumn(CATEGORY_PROP_4, " ");
        printColumn(CATEGORY_PROP_5, " ");
        endRow();
    }

    //
    // MGMT_METRICS_RAW
    //

    public static final String METRICS_RAW_TABLE_NAME = "MGMT_METRICS_RAW";

    private static final String VALUE = "VALUE";
    private static final String STRING_VALUE = "STRING_VALUE";

    private static final int LEN_STRING_VALUE = 4000;

    public static final String METRICS_RAW_PRIMARY_KEY = TARGET_GUID + ","
            + METRIC_GUID + "," + KEY_VALUE + "," + COLLECTION_TIMESTAMP;
    public static final String METRICS_RAW_DATECOLUMN = COLLECTION_TIMESTAMP;

    /**
     * The column descriptor must be non-null, since its name feeds the per-column GUID.
     */
    public void print_METRICS_RAW(TargetInstance target, Metric metric,
            ColumnDescriptor column, String timestamp, String keyValue,
            String dataValue, boolean isString)
    {
        setTable(METRICS_RAW_TABLE_NAME);
        beginRow();
        String metricName = metric.getMetricId();
        String metricColumn = column.getName();
        String metricGuid = getMetricColGuid(target, metric, column, metricColumn);
        String targetGuid = getTargetGuid(target);

        printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
        printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);

        printColumn(COLLECTION_TIMESTAMP, timestamp);
        // String data goes to STRING_VALUE with a 4000 limit. Other data goes to VALUE with no
        // limit, and is dropped if empty.
        if (isString)
            printColumn(STRING_VALUE, dataValue, Schema.LEN_STRING_VALUE);
        else
            printColumn(VALUE, dataValue);
        endRow();
    }

    //
    // MGMT_SEVERITY
    //
    public static final String SEVERITY_TABLE_NAME = "MGMT_SEVERITY";
    private static final String SEVERITY_CODE = "SEVERITY_CODE";
    private static final String MESSAGE = "MESSAGE";
    private static final int LEN_MESSAGE = 1024;
    public static final String SEVERITY_PRIMARY_KEY = TARGET_GUID + ","
            + METRIC_GUID + "," + KEY_VALUE + "," + COLLECTION_TIMESTAMP;
    public static final String SEVERITY_DATE_COLUMN = COLLECTION_TIMESTAMP;

    public void print_SEVERITY(TargetInstance target, Metric metric,
            ColumnDescriptor column, String timestamp, String keyValue,
            int severityCode, String message)
    {
        // The table is set before any GUID work, and the column descriptor must be non-null.
        setTable(SEVERITY_TABLE_NAME);
        beginRow();
        String metricName = metric.getMetricId();
        String metricColumn = column.getName();
        String metricGuid = getMetricColGuid(target, metric, column, metricColumn);
        String targetGuid = getTargetGuid(target);

        printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
        printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
        printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);
        printColumn(COLLECTION_TIMESTAMP, timestamp);
        printColumn(SEVERITY_CODE, severityCode);
        printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);
        printColumn(MESSAGE, message, LEN_MESSAGE);
        endRow();
    }

    //
    // MGMT_METRIC_THRESHOLDS 
    //
    public static final String METRIC_THRESHOLDS_TABLE_NAME = "MGMT_METRIC_THRESHOLDS";
    private static final String CRITICAL_OPERATOR = "CRITICAL_OPERATOR";
    private static final String CRITICAL_THRESHOLD = "CRITICAL_THRESHOLD";
    private static final String WARNING_OPERATOR = "WARNING_OPERATOR";
    private static final String WARNING_THRESHOLD = "WARNING_THRESHOLD";
    private static final String NUM_OCCURENCES = "NUM_OCCURENCES";
    public static final String METRIC_THRESHOLDS_PRIMARY_KEY = TARGET_GUID + ","
            + METRIC_GUID + "," + KEY_VALUE;
    private static final int LEN_THRESHOLD = 256;

    public void print_METRIC_THRESHOLDS(TargetInstance target, Metric metric,
            ColumnDescriptor column, String keyValue, int operator,
            String critical_threshold, String warning_threshold, int occurences)
    {
        setTable(METRIC_THRESHOLDS_TABLE_NAME);
        beginRow();
        String metricName = metric.getMetricId();
        String metricColumn = column.getName();
        String metricGuid = getMetricColGuid(target, metric, column, metricColumn);

        // Writes TARGET_GUID. The null timestamp leaves out COLLECTION_TIMESTAMP, which is not
        // part of this table's key.
        printColumns(target, null);

        printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
        printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);

        // Each operator column is written only alongside its threshold, and the same operator
        // value serves both. With both thresholds null, only the GUIDs, key value and
        // NUM_OCCURENCES remain.
        if (critical_threshold != null)
        {
            printColumn(CRITICAL_OPERATOR, operator);
            printColumn(CRITICAL_THRESHOLD, critical_threshold, LEN_THRESHOLD);
        }
        if (warning_threshold != null)
        {
            printColumn(WARNING_OPERATOR, operator);
            printColumn(WARNING_THRESHOLD, warning_threshold, LEN_THRESHOLD);
        }
        printColumn(NUM_OCCURENCES, occurences);
        endRow();
    }

    //
    // GUID helpers and caching
    //
    static String getTargetGuid(String targetName, String targetType)
    {
        return GUIDGen.generateGUID(targetType + ";" + targetName);
    }

    /**
     * Lazily fills the target's GUID from "type;name" on first use. Later calls, from any table,
     * return the stored value.
     */
    static String getTargetGuid(TargetInstance target)
    {
        String guid = target.getGUID();
        if (guid == null)
        {
            guid = GUIDGen.generateGUID(target.getType() + ";" + target.getName());
            target.setGUID(guid);
        }
        return guid;
    }

    /**
     * Caches a metric-level GUID on the Metric, built from "targetType;metricId". The first target
     * type seen for that Metric object fixes the cached value.
     */
    static String getMetricGuid(TargetInstance target, Metric metric)
    {
        String guid = metric.getGUID();
        if (guid == null)
        {
            guid = GUIDGen.generateGUID(target.getType() + ";" + metric.getMetricId());
            metric.setGUID(guid);
        }
        return guid;
    }

    /**
     * Caches on the column descriptor, built from "targetType;metricId;columnName". Once set,
     * later calls return it whatever columnName is passed.
     */
    static String getMetricColGuid(TargetInstance target, Metric metric,
            ColumnDescriptor column, String columnName)
    {
        String guid = column.getGUID();
        if (guid == null)
        {
            guid = GUIDGen.generateGUID(target.getType() + ";" + metric.getMetricId()
                    + ";" + columnName);
            column.setGUID(guid);
        }
        return guid;
    }
}
