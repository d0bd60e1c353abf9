/*
 * Answers a metric request by reading SNMP values from one agent and returning them as rows of a
 * MetricResult. getMetric reads the request properties, has initOids parse the OID list, opens an
 * SnmpSession, and then follows one of two paths. Non-table requests make a single get through
 * getValues, which yields one row. Table requests walk the columns with repeated get-next calls in
 * getColumns, which takes row keys from getTransOidValue and regroups the rows by key in
 * alignColumns. insertValue grows the row vectors as values arrive, returnSnmpError turns the
 * session's error status into a message, and the session is closed in getMetric's finally block.
 */
package oracle.sysman.emd.fetchlets;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;
import oracle.sysman.snmp.SnmpOid;
import oracle.sysman.snmp.SnmpPdu;
import oracle.sysman.snmp.SnmpSession;
import oracle.sysman.snmp.SnmpVar;
import oracle.sysman.snmp.SnmpVarBind;

import org.apache.log4j.Category;

/**
 * A fetchlet performing generic SNMP synchronous queries.
 * <p>
 *
 */
public class SnmpFetchlet implements Fetchlet 
{

    /*
     * Constants that define the various supported parameters.
     */
    public static final String  HOSTNAME_NAME       = "hostname";
    /**
     * The OID list is split on DELIM, or on whitespace when DELIM is absent; in table mode each
     * token may carry a translation OID after SORTBY.
     */
    public static final String  OIDS_NAME           = "OIDS";
    public static final String  DELIM_NAME          = "DELIM";
    public static final String  TABLE_NAME          = "TABLE";
    public static final String  COMMUNITY_NAME      = "COMMUNITY";
    public static final String  PORT_NAME           = "PORT";
    public static final String  TIMEOUT             = "TIMEOUT";
    public static final String  MAX_IN_SIZE_NAME    = "MAX_IN_SIZE";
    public static final String  MAX_OUT_SIZE_NAME   = "MAX_OUT_SIZE";
    /**
     * Separator inside a table-mode token: "colOid*transOid" names a column OID and the
     * translation OID whose values become that column's row keys.
     */
    public static final String  SORTBY          = "*";
    public static final String EMDEBUG_KEY          =   "EMDEBUG";

    /*
     * Default SNMP community name;
     * Default SNMP timeout in milliseconds.
     */
    private static final String DEFAULT_SNMP_COMMUNITY = "public";
    /**
     * Also a floor: a TIMEOUT parameter worth less than this many milliseconds is raised to it.
     */
    private static final int    DEFAULT_TIMEOUT        = 5000;  

    /*
     * Error message strings:
     * SNMP Agent did (or did not) respond to a particular request.
     */
    private static final String SNMP_NO_RESPONSE = "Target SNMP agent is not responding";
    /**
     * Followed by the agent's status text and the failing OID, as built in returnSnmpError.
     */
    private static final String SNMP_ERROR = "Target SNMP agent has responded with an error: ";

    /*
     * The logger object
     */
    private static Category s_log = null;
    static
    {
        // Shared by all static helpers; every debug message is guarded by isDebugEnabled so string
        // building is skipped when debug is off.
        s_log = Category.getInstance("emd.fetchlets.SnmpFetchlet");
    }
    
/**
 * Fetches a set of SNMP objects on behalf of the calling user.
 *
 * @param request         Request parameters and their values.
 * @exception FetchletException   Unable to get the requested metric.
 */
public MetricResult getMetric(Properties request) throws FetchletException
{

    // Declared outside the try so the catch can attach whatever result exists, or an empty one, to
    // the wrapping exception.
    MetricResult response = null;
    // Declared outside the try so the finally block can close it whatever path was taken.
    SnmpSession sess = null;

    try
    {
        int  port;
        int  timeout;

        SnmpOid oids[] = null;
        //Frist Integer is the index of the origianl index, the second one is the index of the translation OID 
        Hashtable oid2Index = new Hashtable(); 
        // Both maps are filled by initOids. oid2Index maps a column OID string to its translation
        // slot, and transOid2Index maps each distinct translation OID to that slot number.
        // getColumns reads both.
        Hashtable transOid2Index = new Hashtable();

        String targetHostName = request.getProperty(HOSTNAME_NAME);

        // The host is required; MissingParameterException is a FetchletException, so the catch
        // rethrows it unchanged.
        if (targetHostName == null)
        {
            throw new MissingParameterException("Missing Snmp parameter (" +
                                                HOSTNAME_NAME + ")");
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Target agent host " + targetHostName);
        }

        String objectIDs = request.getProperty(OIDS_NAME);

        if (objectIDs == null)
        {
            throw new MissingParameterException("Missing Snmp parameter (" +
                                                OIDS_NAME + ")");
        }

        // A null delimiter makes initOids fall back to StringTokenizer's default whitespace
        // separators.
        String oidDelim = request.getProperty(DELIM_NAME);

        String table = request.getProperty(TABLE_NAME);

        // Only the exact, case-sensitive strings "TRUE" and "FALSE" are accepted; an absent TABLE
        // means a plain get, and any other value fails the request.
        boolean isTable = false;
        if (table != null)
        {
            if (table.equals("TRUE"))
                isTable = true;
            else
            {
                if (table.equals("FALSE"))
                    isTable = false;
                else
                {
                    throw new FetchletException ("Parameter TABLE is neither " +
                                                 "FALSE, norTRUE");
                }
            }
        }

        String maxInSizeStr = request.getProperty(MAX_IN_SIZE_NAME);

        String maxOutSizeStr = request.getProperty(MAX_OUT_SIZE_NAME);

        // Parsed before the session is opened, because getColumns needs both maps already filled
        // with the translation slots.
        oids = initOids(oid2Index, transOid2Index, objectIDs, oidDelim, isTable);

        // A host that cannot be resolved throws here; the catch wraps that in a FetchletException
        // with an empty result.
        InetAddress targetHostIP = InetAddress.getByName(targetHostName);

        String  community = request.getProperty(COMMUNITY_NAME);

        if (community == null)
        {
            community = DEFAULT_SNMP_COMMUNITY;
        }

        String portStr = request.getProperty(PORT_NAME);

        // When PORT is absent, 0 is passed on to SnmpSession unchanged. A non-numeric value throws
        // NumberFormatException, which the catch wraps.
        port = 0;
        if (portStr != null)
        {
            port = Integer.parseInt(portStr);
        }

        String timeoutStr = request.getProperty(TIMEOUT);

        timeout = 0;
        if (timeoutStr != null)
        {
            // TIMEOUT is given in seconds: "3" gives 3000 ms, which is then raised to 5000, while
            // "10" gives 10000 ms and is kept.
            timeout = 1000 * Integer.parseInt(timeoutStr);
        }
        if (timeout < DEFAULT_TIMEOUT)
        {
            timeout = DEFAULT_TIMEOUT;
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Open SNMP session with " + targetHostIP + ", port=" +
                        port + ", community=" + community + ", timeout=" +
                        timeout);
        }

        sess = new SnmpSession(targetHostIP, port, 0, timeout, 0, community);

        // Packet size limits are applied only when given; a non-numeric value fails the request
        // through the catch.
        if (maxInSizeStr != null)
            sess.setMaxInSize(Integer.parseInt(maxInSizeStr));

        if (maxOutSizeStr != null)
            sess.setMaxOutSize(Integer.parseInt(maxOutSizeStr));

        // Table mode walks columns with get-next; otherwise every OID is read once with a single
        // get.
        if (isTable)
        {
            response = getColumns(sess, oids, oid2Index, transOid2Index);
        }
        else
        {
            response = getValues(sess, oids);
        }

        // Only getValues returns null, when the get produced nothing; getColumns throws instead.
        // The plain Exception from returnSnmpError is wrapped by the catch together with an empty
        // result.
        if (response == null)
        {
            throw returnSnmpError(sess, oids);
        }
    }
    catch (Throwable t)
    {
        // A FetchletException (e.g. a MissingParameterException) is
        // relayed up the chain unchanged.
        if (t instanceof FetchletException)
        {
            // Rethrown as is, so parameter errors and errors already raised by the helpers keep
            // their own type and attached result.
            throw (FetchletException) t;
        }

        // If the response is null, then something caused the
        // error. Creating an empty response will give the DC
        // something to pass back to the CP as a return value.
        if (response == null)
        {
            response = new MetricResult();
        }

        // Every other failure, including a parse, lookup or I/O error, is wrapped with the current
        // or empty result.
        throw new FetchletException(t, response);
    }
    finally
    {
        /*
         * Closes the SNMP session
         */
        try
        {
            // The empty catch means a failing close, or a session that was never created, cannot
            // replace the returned result or the exception already in flight.
            sess.close();
        }
        catch (Throwable t)
        {
        }
    }

    return response;

} // end of getMetric


    /**
     * Builds one SnmpOid per token, sizing the array by the token count. In table mode a token
     * "C*T" also gives T a translation slot, and slots are numbered in first-seen order and
     * shared. For example, "A*T1 B*T2 C*T1" gives T1 slot 0 and T2 slot 1, and maps A and C to 0
     * and B to 1.
     */
    protected static SnmpOid[] initOids(Hashtable oid2Index,
                                        Hashtable transOid2Index, 
                                        String objectIDs, String oidDelim,
                                        boolean isTable)
    {
        StringTokenizer oidTok = null;

        if (oidDelim == null)
            oidTok = new StringTokenizer(objectIDs);
        else
        {
            oidTok = new StringTokenizer(objectIDs, oidDelim);
            if (s_log.isDebugEnabled())
                s_log.debug("oidDelim -->" + oidDelim + "<--");
        }

        // countTokens sizes the array, so the hasMoreTokens check in the loop is only a guard
        // against running past the tokens.
        SnmpOid oids[] = new SnmpOid[oidTok.countTokens()];

        int transOidIndex = 0;

        for (int i= 0; i < oids.length; i++)
        {
            if (!oidTok.hasMoreTokens())
                break;

            String tok = oidTok.nextToken();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("Next token = " + tok);
            }

            // Outside table mode '*' is not treated specially, and the whole token is parsed as
            // one OID.
            if (!isTable)
            {
                oids[i] = new SnmpOid(tok);
                continue;
            }

            StringTokenizer doubleTok = new StringTokenizer(tok, SORTBY);

            int tokNum = doubleTok.countTokens();

            // A token made only of '*' characters gives zero parts and leaves its array slot null.
            // With three or more parts, only the first is used and no translation slot is set.
            if (tokNum > 0)
            {
                tok = doubleTok.nextToken();
                oids[i] = new SnmpOid(tok);
            }

            if (tokNum == 2)
            {
                tok = doubleTok.nextToken();

                SnmpOid nextOid = new SnmpOid(tok);

                Integer nextIndex = (Integer)transOid2Index.get(nextOid);

                // A translation OID already seen reuses its slot, so several columns can share one
                // translation column.
                if (nextIndex != null)
                    oid2Index.put(oids[i].toString(), nextIndex);
                else
                {
                    // The new slot equals the count of distinct translation OIDs so far, so slots
                    // run 0..n-1 with no gaps; getColumns relies on this to size and fill its
                    // arrays.
                    nextIndex = new Integer(transOidIndex);
                    transOid2Index.put(nextOid, nextIndex);
                    oid2Index.put(oids[i].toString(), nextIndex);

                    transOidIndex++;
                }
            }
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("# of distinct translation OIDs = " +
                        transOid2Index.size());
        }

        return oids;
    }

    /**
     * Makes one get for all OIDs and places the values in a single row, with value i in column i.
     * A null reply returns null, which getMetric turns into an SNMP error.
     */
    protected static MetricResult getValues(SnmpSession sess,
                                            SnmpOid oids[])
    throws IOException
    {
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("Getting simple MIB variables for oids = " + 
                        oids);
        }

        // All OIDs are read in one request, so the reply covers them together or the null check
        // below treats the whole request as failed.
        SnmpVar vars[] = sess.get(oids, 0);

        if (vars == null)
            return null;

        MetricResult oidResult = new MetricResult();
        ValueRow row = oidResult.addValueRow();

        for (int i = 0; i < vars.length; i++)
        {
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("Type: " + vars[i].getType());
                s_log.debug("Value: " + vars[i].toString());
            }

            row.setValue(i, vars[i].toString());
        }

        return oidResult;
    }
    

    /**
     * Walks table columns in parallel with get-next, filling one result row per round. A column
     * stops once its next OID leaves the base prefix, and the walk ends after a round in which no
     * column advanced. Row keys are compared only for debug logging.
     */
    protected static MetricResult getTable(SnmpSession sess, 
                                           SnmpOid oids[]) 
    throws FetchletException, IOException
    {
        MetricResult oidResult = new MetricResult();
        oidResult.addValueRow();
        Vector oidResRows = oidResult.getValueRows();

        SnmpOid   curOids[] = new SnmpOid[oids.length];
        // A copy, so oids stays the fixed base prefix for each column while curOids moves forward
        // through the table.
        System.arraycopy(oids, 0, curOids, 0, oids.length);
        SnmpOid   nextOid = null;

        boolean loop = true;
        int     rowNum = 0;
        int     i;
        String  rowKey = null;
        String  nextOidStr = null;
        String  oidStr = null;

        if (s_log.isDebugEnabled()) s_log.debug ("Getting MIB table ....");

        while (loop)
        {
            SnmpVarBind varBinds[] = null;
            varBinds = sess.getNext(curOids, 0);

            if (varBinds == null)
            {
                Exception e = returnSnmpError(sess, curOids);
                throw new FetchletException(e, new MetricResult( ));
            }

            // Reset each round; any column still inside its table sets it back to true.
            loop = false;

            rowKey = null;
            
            for (i = 0; i < varBinds.length && i < oids.length; i++)
            {
                // The returned OID is compared with the first oidLen sub-ids of the column's base
                // OID to tell whether it still belongs to that column.
                nextOid = varBinds[i].getOid();
                int oidLen = oids[i].getSubIdNum();

                if (s_log.isDebugEnabled()) 
                {
                    s_log.debug ("VarBind=" + varBinds[i].toString());
                    s_log.debug ("Check region: oids[i]=" + oids[i].toString() +
                                 ", nextOid=" + nextOid.toString());
                }

                // Check that the next object is still
                // the same table
                if (!nextOid.regionMatches(0, oids[i], 0, oidLen))
                {
                    if (s_log.isDebugEnabled()) 
                    {
                        s_log.debug ("rowNum=" + rowNum + 
                                     ", oidLen=" + oidLen + 
                                     "; stop getting requests for oid" + i);
                    }

                    // curOids[i] is not advanced, so later rounds request the same out-of-table
                    // object and skip it again.
                    continue;
                }
                else 
                {
                    if (s_log.isDebugEnabled())
                    {
                        String curRowKey = null;

                        nextOidStr = nextOid.toString();
                        oidStr = oids[i].toString();

                        if (nextOidStr.startsWith(oidStr))
                        {
                            int off = oidStr.length();
                            // The row key is the text after the base OID and its dot: base "1.2.3"
                            // and next "1.2.3.7.1" give key "7.1".
                            if (nextOidStr.charAt(off) == '.')
                            {
                                off += 1;
                            }
                            curRowKey = nextOidStr.substring(off);

                            // Column 0's key is the reference for the round; a different key in a
                            // later column is only logged.
                            if (i == 0 && rowKey == null)
                                rowKey = curRowKey;
                            else if (!rowKey.equals(curRowKey))
                            {
                                s_log.debug("ERROR: MIB table is misaligned: " +
                                            "nextOidStr = " + nextOidStr +
                                            ", oidStr = " + oidStr +
                                            ", first row subID(rowKey) = " +
                                            rowKey +
                                            ", column " + i +
                                            " subID (curRowKey) = " + curRowKey);
                            }
                        }
                        else
                        {
                            if (s_log.isDebugEnabled())
                                s_log.debug("ERROR: cannot get key from key " +
                                            "OID");
                        }

                        if (s_log.isDebugEnabled()) 
                            s_log.debug ("rowNum = " + rowNum);
                    }

                    String result = varBinds[i].getVar().toString();

                    insertValue(oidResRows, result, rowNum, i);

                    // Advancing the cursor to the returned OID makes the next get-next fetch the
                    // following row of this column.
                    curOids[i] = nextOid;
                    loop = true;

                    if (s_log.isDebugEnabled()) 
                    {
                        s_log.debug("curOids[" + i + "]=" + 
                                    curOids[i].toString() + 
                                    ", loop = TRUE");
                    }
                }
            }

            rowNum++;
        }

        // we did one too many rows
        rowNum--;                 // total row number
        // Example: with three table rows, rounds 0 to 2 store values and round 3 finds none and
        // ends the loop, so rowNum goes to 4, is reduced to 3, and the vector is cut to three
        // rows.
        oidResRows.setSize(rowNum);

        return oidResult;
     }


    /**
     * Walks the given table columns, together with their translation OIDs,
     * and returns the column values aligned by row key.
     */
    protected static MetricResult getColumns(SnmpSession sess, 
                                             SnmpOid oids[],
                                             Hashtable oid2Index, 
                                             Hashtable transOid2Index)
    throws FetchletException, IOException
    {
        // Two parallel results are kept, values and their row keys, at the same row and column, so
        // that alignColumns can regroup the values by key.
        MetricResult oidResult = new MetricResult();
        MetricResult transOidResult = new MetricResult();

        oidResult.addValueRow();
        transOidResult.addValueRow();

        Vector oidResRows = oidResult.getValueRows();
        Vector transOidResRows = transOidResult.getValueRows();

        /*
         * curOids and oids are basicall the same,  but they are 
         * deliberately kept separate.
         * oids == array of oids passed from the caller and we use it
         * as the reference for tracking the table.
         * curOids == array of oids for the next request.
         * curOids is constantly changing as we move through the table
         * columns.
         */
        int oidsLength = oids.length;
        // transOids holds each translation base OID by slot, and curOids holds the column cursors
        // followed by the translation cursors at oidsLength + slot. With 3 columns and 2
        // translation OIDs, curOids has 5 entries and slot 1 sits at index 4.
        SnmpOid   transOids[] = new SnmpOid[transOid2Index.size()];
        SnmpOid   curOids[] = new SnmpOid[oidsLength + transOids.length]; 
        System.arraycopy(oids, 0, curOids, 0, oidsLength);

        if (!transOid2Index.isEmpty())
        {
            Enumeration oidKeys = transOid2Index.keys();
            SnmpOid nextOid;

            while (oidKeys.hasMoreElements())
            {
                nextOid = (SnmpOid)oidKeys.nextElement();
                Integer nextIndex = (Integer)transOid2Index.get(nextOid);

                // Placement by slot number fills every position, because initOids numbers the
                // slots 0..n-1 without gaps.
                curOids[oidsLength + nextIndex.intValue()] = nextOid;
                transOids[nextIndex.intValue()] = nextOid;
            }
        }

        boolean loop = true;
        int     rowNum = 0;
        int     i;

        if (s_log.isDebugEnabled()) s_log.debug ("Getting MIB table column " +
                                                 "variables ....");

        while (loop)
        {
            SnmpVarBind varBinds[] = null;
            SnmpOid nextOid;

            // One get-next advances every column cursor and every translation cursor together.
            varBinds = sess.getNext(curOids, 0);

            if (varBinds == null)
            {
                Exception e = returnSnmpError(sess, curOids);
                throw new FetchletException(e, new MetricResult( ));
            }

            loop = false;
           
            int realIndex = rowNum;

            for (i = 0; i < varBinds.length && i < oidsLength; i++)
            {
                nextOid = varBinds[i].getOid();
                // The base OID's sub-id count is the boundary between the column prefix and the
                // row's instance suffix.
                int oidLen = oids[i].getSubIdNum();
 
                if (s_log.isDebugEnabled()) 
                {
                    s_log.debug ("VarBind: " + varBinds[i].toString());
                    s_log.debug ("Check region: oids[i]=" + oids[i].toString() +
                                 ", nextOid=" + nextOid.toString());
                }

                // Check that the next object is still the same table
                if (!nextOid.regionMatches(0, oids[i], 0, oidLen))
                {
                    if (s_log.isDebugEnabled()) 
                    {
                        s_log.debug ("Row #: " + rowNum + 
                                     ", OID length: " + oidLen +
                                     "; stop getting requests for oid" + i);
                    }

                    // The finished column keeps its old cursor and adds no value, while the other
                    // columns continue.
                    continue;
                }
                else
                {
                    /*
                     * result == translation OID
                     *
                     * Check whether this table contains translation OIDs.
                     * Translation OIDs is the OID object value can be converted
                     * into human readable string with String();
                     *
                     * For example, moduleStatusModuleName.[sub-OIDs]
                     * holds a string identifying an expansion module name.
                     * 
                     * So assume the OID value for moduleStatusModuleName.[sub-OIDs]
                     * is      1.3.6.1.4.1.3975.1.44.2.21.1.8.1.2.4 but the translation OID
                     * for      moduleStatusModuleName.[sub-OIDs] is .0.3.RAID.
                     *
                     * otherwise, translation OIDs is null.
                     */
                    String transOidVal = null;

                    // Looked up by the base column's string form, as stored by initOids; null
                    // means the column has no translation OID.
                    Integer transOidIndex = (Integer)oid2Index.get
                        (oids[i].toString());

                    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("Index of the translation OID for " + 
                                    oids[i].toString() + " = " + transOidIndex);
                    }

                    if (transOidIndex != null)
                    {
                        // The translation cursor is advanced only when a column using it produced
                        // a value; columns sharing a slot set it to the same returned OID.
                        realIndex = oidsLength + transOidIndex.intValue();
                        SnmpOid transOid = varBinds[realIndex].getOid();
                        curOids[realIndex] = transOid;

                        try {
                          transOidVal = getTransOidValue(sess, transOids, 
                                                         varBinds, nextOid,
                                                         transOid, oidsLength,
                                                         oidLen, realIndex);
                        }
                        catch (Exception e) {
                          // A FetchletException passes through unchanged; any other failure is
                          // wrapped together with the values collected so far.
                          if (e instanceof FetchletException)
                            throw (FetchletException) e;
                          throw new FetchletException(e, oidResult);
                        }
                    }
                    else
                    {
                       // Without a translation OID, the row key is the instance suffix, worked out
                       // the same way as in getTable.
                       String nextOidStr = nextOid.toString();
                       String oidStr = oids[i].toString();

                       if (nextOidStr.startsWith(oidStr))
                       {
                           int off = oidStr.length();
                           if (nextOidStr.charAt(off) == '.')
                           {
                               off += 1;
                           }
                           transOidVal = nextOidStr.substring(off);
                       }
                       else if (s_log.isDebugEnabled())
                       {
                           s_log.debug("ERROR: cannot get key from key OID");
                       }

                       if (s_log.isDebugEnabled())
                       {
                           s_log.debug("Full translation OID = " + 
                                       nextOidStr + ", for = " + 
                                       oidStr + " and the actual translation OID =" +
                                       transOidVal);
                       }
                    }

                    //Insert translation OID values 
                    if (s_log.isDebugEnabled()) 
                        s_log.debug ("rowNum = " + rowNum);

                    // The key is stored at the same row and column as its value, which is what
                    // alignColumns pairs on.
                    insertValue(transOidResRows, transOidVal, rowNum, i);

                    String result = varBinds[i].getVar().toString();

                    insertValue(oidResRows, result, rowNum, i);

                    // Moving this column's cursor forward is what makes the next round fetch the
                    // next table row.
                    curOids[i] = nextOid;
                    loop = true;

                    if (s_log.isDebugEnabled()) 
                    {
                        s_log.debug("curOids[i]" + curOids[i].toString() +
                                    ", loop = TRUE");
                    }
                }
            }

            rowNum++;
        } //while (loop)

        // we did one too many rows
        rowNum--;
        // The raw rows are in get-next order per column; alignColumns rewrites oidResRows so that
        // each row holds one key's values.
        alignColumns(oidResRows, transOidResRows, rowNum, oidsLength);

        return oidResult;
    }

    /**
     * Returns the row key for a column value. If the instance suffix of the translation cursor's
     * OID matches the column's instance suffix, the translation value already fetched is used.
     * Otherwise the key is read directly from the translation base plus the column's suffix.
     * Example: base 1.2.3 and next 1.2.3.7.1 give suffix 7.1; a translation reply at 1.2.9.4.2
     * does not match, so 1.2.9.7.1 is fetched.
     */
    private static final String getTransOidValue(SnmpSession sess, 
                                            SnmpOid transOids[], 
                                            SnmpVarBind varBinds[], 
                                            SnmpOid nextOid,
                                            SnmpOid compareOid,
                                            int oidsLength, int oidLen,
                                            int compareIndex)
    throws NumberFormatException, Exception 
    { 
        SnmpVar compareVar = varBinds[compareIndex].getVar();

        // The number of sub-ids after the column prefix, e.g. 5 - 3 = 2 for 1.2.3.7.1 under 1.2.3.
        int oidSuffixLen = nextOid.getSubIdNum() - oidLen;

        if (s_log.isDebugEnabled()) 
            s_log.debug ("compareIndex = " + compareIndex + 
                         ", nextOid = " + nextOid +
                         ", compareOid = " + compareOid);
        
        // Compares the last oidSuffixLen sub-ids of the translation reply with the column OID's
        // sub-ids after the prefix.
        if (!compareOid.regionMatches(compareOid.getSubIdNum() - 
                                      oidSuffixLen,
                                      nextOid, oidLen,
                                      oidSuffixLen)) 
        {
            if (s_log.isDebugEnabled())
                s_log.debug("Performing specific SNMP get ...");

            // compareIndex minus oidsLength recovers the slot, and so the translation base OID
            // used to build the direct request.
            int transOidArr[] = transOids[compareIndex - oidsLength].getSubIds();

            int nextOidArr[] = nextOid.getSubIds();
            int newOidArr[] = 
                new int[transOidArr.length + oidSuffixLen];

            System.arraycopy(transOidArr, 0, newOidArr, 0, 
                             transOidArr.length);
            System.arraycopy(nextOidArr, oidLen, newOidArr, 
                             transOidArr.length, oidSuffixLen);    

            SnmpOid specificSortReq[] = new SnmpOid[1];
            specificSortReq[0] = new SnmpOid(newOidArr);

            if (s_log.isDebugEnabled()) 
                s_log.debug("Specific SNMP get: requesting " + 
                            specificSortReq[0].toString());    

            // A null reply throws the message from returnSnmpError; getColumns wraps it together
            // with the values collected so far.
            SnmpVar vars[] = sess.get(specificSortReq, 0);
            if (vars == null) 
                throw returnSnmpError(sess, specificSortReq);
            else 
                compareVar = vars[0];

            if (s_log.isDebugEnabled()) 
                s_log.debug("Performing specific SNMP get returned" + 
                            compareVar.toString());     
        }

        if (s_log.isDebugEnabled()) 
            s_log.debug("compareVar = " + compareVar.toString());

        // The key is the translation variable's string form, whichever of the two ways it was
        // obtained.
        return compareVar.toString();
    }


    /*
     * Align oidTable based on the row keys stored in transOidTable
     *
     * X-axis  = colNum 
     * Y-axis  = rowNum
     *
     *                 0    1    2    3
     *                 ------------------>
     *      0          11   12   13   14
     *      1          21   22   23   24
     *      2          31   32   33   34
     *      3 (Index1) 41   42   43   44
     *      4          51   52   53   55
     *      5 (Index2) 61   62   63   64
     *      |
     *      v
     *  transOidTable:  = [Index1,  Index3]
     *                 [Index1,  Index1]
     *                 [Index2,  Index1]
     *                 [Index2,  Index3]
     *                 [Index3,  Index3]
     * Align oidTable:  = matching elements based on the row keys (Index1, Index2, .. IndexN)
     * 		   41    44
     * 		   61    64
     *                 --------------->
     *                   Index1  Index2
     */
    private static final void alignColumns(Vector oidTable, 
                                           Vector transOidTable, 
                                           int rowNum, int colNum)
          throws FetchletException
    {

        if (s_log.isDebugEnabled()) s_log.debug ("Begin alignment rowNum = " + 
                                                 rowNum);

        // key2RowIndex is shared across all columns and gives each distinct key an output row in
        // first-seen order; transVal2Val gathers one column's values by key.
        Hashtable key2RowIndex = new Hashtable();
        Hashtable transVal2Val = new Hashtable();

        int row;
        int col;
        int rowIndex = 0;

        for (col = 0; col < colNum; col++)
        {
            // Cleared per column, so values are joined only within the same column.
            transVal2Val.clear(); // Prepare to read next column

            for (row = 0; row < rowNum; row++)
            {
                ValueRow valRow = (ValueRow)oidTable.elementAt(row);
                ValueRow tValRow = (ValueRow)transOidTable.elementAt(row);

                String val = valRow.getValue(col);
                Object tVal = tValRow.getValue(col);

                // Rows where a column has no value or no key are skipped, e.g. rows after that
                // column's walk ended.
                if (val != null && tVal != null)
                {
                    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("val = " + val + ", tVal = " + tVal);
                    }

                    Object index = key2RowIndex.get(tVal);

                    if (index == null)
                    {
                        // A new key takes the next free output row, so output rows follow the
                        // order in which keys are first met, scanning column by column.
                        key2RowIndex.put(tVal, new Integer(rowIndex++));
                    }

                    String oldVal = (String)transVal2Val.get(tVal);
                    if (oldVal != null)
                    {
                        // A key repeated within a column joins its values, newest first: values
                        // "a" then "b" for one key give "b , a".
                        val = val + " , " + oldVal;
                    }
                    transVal2Val.put(tVal, val);
                }
            }

            // Writes overwrite rows 0..n-1 only in the current column, and later columns still
            // read their own untouched column from the raw rows. A key met in an earlier column
            // but absent from this one makes insertValue receive null for this column.
            Enumeration keys = key2RowIndex.keys();

            while (keys.hasMoreElements())
            {
                Object nextKey = keys.nextElement();
                Integer nextRowIndex = (Integer)key2RowIndex.get(nextKey);

                String nextValue = (String)transVal2Val.get(nextKey);

                insertValue(oidTable, nextValue, nextRowIndex, col);

                if (s_log.isDebugEnabled())
                    s_log.debug("Inserting " + nextValue + "  into (col,row) = (" 
                              + col + "," + nextRowIndex + ")");

            }

            if (s_log.isDebugEnabled()) 
            {
                // key2RowIndex only grows across columns, so this check works on totals rather
                // than on the current column alone.
                if (key2RowIndex.size() < transVal2Val.size())
                    s_log.debug("ERROR: Number of elements in column " +
                                col + " is greater than the number of row " +
                                "subidentifiers !!!");
            }

        }

        // The result keeps one row per distinct key; raw rows beyond that count are dropped.
        oidTable.setSize(key2RowIndex.size());
    }


    /**
     * Grows the vector with null slots when needed, creates a ValueRow in an empty slot, then sets
     * the column. Example: with size 1 and rown 3, the vector grows to 4 entries and a new row is
     * created at index 3.
     */
    private static final void insertValue(Vector vec, String res, 
                                          int rown, int coln)
    {

        if (vec.size() < (rown+1))
        {
            vec.setSize(rown+1);
        }

        ValueRow valRow = (ValueRow)vec.elementAt(rown);

        if (valRow == null)
        {
            valRow = new ValueRow();
            vec.setElementAt(valRow, rown);

        }

        valRow.setValue(coln, res);
    }

    private static final boolean compareOids(SnmpOid oids[])
    {
        SnmpOid firstOid = oids[0];

        for (int i = 1; i < oids.length; i++)
        {
            int oidLen = oids[i].getSubIdNum();
            if (!firstOid.regionMatches(0, oids[i], 0, oidLen-1))  // -1 !
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds, but does not throw, an exception from the session's last error; callers throw it or
     * wrap it in a FetchletException.
     */
    private static final Exception returnSnmpError (SnmpSession sess, 
                                                    SnmpOid oidArr[])
    {
        int errStat = sess.getErrorStatus();
        int errIndex = sess.getErrorIndex();
        String retStr = SNMP_NO_RESPONSE;
        // an error status of -1 means the agent did not respond
        if (errStat != -1)
        {
            // The agent's error index is 1-based, hence the minus one when picking the failing OID
            // from the request array.
            retStr = SNMP_ERROR + 
                SnmpPdu.errorStatus[errStat] + " for OID " + 
                oidArr[errIndex - 1].toString ();
        }
      
        return new Exception(retStr);
    }

} // end of public class SnmpFetchlet
