package oracle.sysman.eml.ecm.track.hc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SqlConstants;

/**
 * This class provides utility routines to get data for the HC
 * sub tabs and views.
 */
public final class HCUIUtil
{
    /**
     * Generates description of Werner's view as a string
     */
    public static final String generateWernersViewString(ArrayList resultList)
    {
        if (resultList == null)
        {
            return null;
        }

        StringBuffer wstrBuffer = new StringBuffer("");

        // Not null here because resultList was checked above; index 0 holds the pad strings and
        // index 1 the padded maximum length.
        Vector v = _getDetails(resultList);

        String[] paddedArray = (String[]) v.get(0);
        int maxPaddedLen = ((Integer) v.get(1)).intValue();

        wstrBuffer.append(HCUIConstants.START_TABLE);

        for (int i = 0; i < resultList.size(); i++)
        {
            Object[] objArray = (Object[]) resultList.get(i);
            if (i == 0) {
                wstrBuffer.append(HCUIConstants.START_ROW);
            }

            // Also true at i == 0, so the first entry gets START_ROW followed at once by
            // ANOTHER_ROW, leaving one empty row at the top.
            if ((i % 60) == 0) {
                // Start a new row every 60 entries.
                wstrBuffer.append(HCUIConstants.ANOTHER_ROW);
            }

            wstrBuffer.append(HCUIConstants.NON_BREAKING_START_TAG);

            String name = objArray[0] == null ? "" : (String) objArray[0];
            String version = objArray[1] == null ? "" : (String) objArray[1];
            // The entry is padded on the right with "&nbsp;" so entries line up in the fixed font;
            // the length counts the six characters of the inner "&nbsp;".
            wstrBuffer.append(_appendSpaces(paddedArray, maxPaddedLen, name + HCUIConstants.NON_BREAKING_SPACE + version));
            wstrBuffer.append(HCUIConstants.END_WERNER_TAG);
        }
        wstrBuffer.append(HCUIConstants.END_TABLE);

        return wstrBuffer.toString();
    }

    /**
     * Construct the data for sub tabs of OS page
     * @param staticTabs sub tabs that are always shown in this order
     * @param osComponentTypesInCorrectOrder sub tabs for the OS component types, in display order
     * @param destinationPageName the name of the page where each sub tab will link to
     * @return the data for all sub tabs ready to be consumed by the SubTabInfo.createSubTabInfo method.
     */
    public static String[][] constructDataForOSPageSubTabs(String[][] staticTabs,
            String[][] osComponentTypesInCorrectOrder, String destinationPageName)
    {
        // Both arrays must be non-null; the null check on staticTabs below comes after
        // staticTabs.length has already been read.
        int totalNumberOfComponents = staticTabs.length + osComponentTypesInCorrectOrder.length;
        int lenOfEachRowInArray = 4;
        if (staticTabs != null && staticTabs.length > 0)
            lenOfEachRowInArray = staticTabs[0].length;
        // Every row needs at least four columns, since indexes 0 to 3 are written below for the
        // component type rows.
        String[][] result = new String[totalNumberOfComponents][lenOfEachRowInArray];
        // Copies row references, so the static rows in the result are shared with staticTabs.
        System.arraycopy(staticTabs, 0, result, 0, staticTabs.length);

        int j = 0;
        for (int i = staticTabs.length; i < totalNumberOfComponents; i++, j++)
        {
            // The upper-cased type is used as the message ID, so the bundle needs a key for each
            // type in upper case.
            String upperCasedOSComponentType = osComponentTypesInCorrectOrder[j][0].toUpperCase();
            result[i][0] = osComponentTypesInCorrectOrder[j][0]; // Internal name for OS Component
            result[i][1] = HCResourceBundle.class.getName(); // Resource Bundle class
            result[i][2] = upperCasedOSComponentType; // Message ID for resource bundle
            result[i][3] = destinationPageName; // URL link
        }

        return result;
    }

    /**
     * Returns true if the OSComponentType in the argument corresponds to some Patch
     * in the argument snapshot, or it corresponds to this particular installation of
     * an OS component that has patchlist attached in it, In either case, we are giving
     * the patchlist viewing facility for such OSComponentTypes. Otherwise, false.
     * @param connection connection to reposDB
     * @param osComponentType The OSComponentType string
     * @param snapshotGUID the Snapshot for which the OSComponentType must be queried
     * @return true if the OSComponentType corresponds to a Patch or to a particular
     *          installation of an OS component that has patchlist attached in it,
     *          false otherwise.
     * @throws SQLException if there is some data problem in the query
     * @throws RepositoryOperationException if the query params are inconsistent
     */
    public static boolean isPatchOrEquivalentOSComponentType(OracleConnection connection,
            String osComponentType, String snapshotGUID) throws SQLException, RepositoryOperationException
    {
        boolean patchOrEquivalentOSComponentType = false;

        ArrayList parameters = new ArrayList(1);

        // The two values bind, in order, to the snapshot and component type placeholders of the
        // count statement.
        parameters.add(/* param-data*/(new Object[]      { snapshotGUID, osComponentType }));

        /* Returns one row whose value at index [0] is the count */
        ArrayList rows = TrackUtilities.executePreparedStatement(connection, SqlConstants.getCountOfOSComponentsWithNonNullVersionStmt, new int[] { 1, 1 }, parameters, /*out-type*/(new int[] { 1 }), /* out-size */(new int[] { 100 }), /*isOutParamsContain2DArray*/false);

        // Get the count of OSComponents with non-null versions
        String result = (String) ((Object[]) rows.get(0))[0];

        // A count of zero means the OSComponentType is a Patch or equivalent
        if (result.equals("0"))
        {
            // Any count other than "0", including a differently formatted zero, leaves the result
            // false.
            patchOrEquivalentOSComponentType = true;
        }

        return patchOrEquivalentOSComponentType;
    }

    /**
     * Returns true if the Component corresponds to some kind of Patch or PatchEquivalent
     * in the argument SnapshotGUID and the identical Snapshot to which we are comparing,
     * Otherwise, false.
     * @param connection connection to reposDB
     * @param osOrVendorComponentType The OSComponentType or VendorComponentType string
     * @param selectStmt the count query for OS or vendor component types
     * @param lhsPrimaryKeyGUID The primary Key GUID of the Snapshot being viewed
     * @param rhsPrimaryKeyGUID The primary Key GUID of the Snapshot to which we are
     *              comparing.
     * @return true if the component type corresponds to a Patch or equivalent in
     *          both snapshots, false otherwise.
     * @throws SQLException if there is some data problem in the query
     * @throws RepositoryOperationException if the query params are inconsistent
     */
    public static boolean isPatchOrEquivalentComponentType(OracleConnection connection,
            String osOrVendorComponentType, String selectStmt, String lhsPrimaryKeyGUID,
            String rhsPrimaryKeyGUID) throws SQLException, RepositoryOperationException
    {
        boolean patchOrEquivalentComponentType = false;

        ArrayList parameters = new ArrayList(1);

        // parameters is reused for the second query, so it is cleared before the RHS values are
        // added.
        parameters.add(/* param-data*/(new Object[] { lhsPrimaryKeyGUID, osOrVendorComponentType }));

        /* Returns one row whose value at index [0] is the count */
        ArrayList rows = TrackUtilities.executePreparedStatement(connection, selectStmt, new int[] { 1, 1 }, parameters, /*out-type*/(new int[] { 1 }), /* out-size */(new int[] { 100 }), /*isOutParamsContain2DArray*/false);

        // Count for the LHS Snapshot.
        String lhsCount = (String) ((Object[]) rows.get(0))[0];

        // Now call again for the RHS Snapshot
        parameters.clear();
        parameters.add(/* param-data*/(new Object[] { rhsPrimaryKeyGUID, osOrVendorComponentType }));
        rows = TrackUtilities.executePreparedStatement(connection, selectStmt, new int[] { 1, 1 }, parameters, /*out-type*/(new int[] { 1 }), /* out-size */(new int[] { 100 }), /*isOutParamsContain2DArray*/false);

        // Count for the RHS Snapshot
        String rhsCount = (String) ((Object[]) rows.get(0))[0];

        // Both LHS and RHS Snapshots must have a zero count.
        // Only then we can diff the Patchlists of this component type.
        if (lhsCount.equals("0") && rhsCount.equals("0"))
        {
            // A zero count in only one of the two snapshots gives false.
            patchOrEquivalentComponentType = true;
        }

        return patchOrEquivalentComponentType;
    }

    /**
     * Returns null when the query yields no types; otherwise the rows come out in display order.
     */
    public static String[][] getOSAndVendorSWComponentTypesInCorrectOrder(OracleConnection conn,
            BajaContext bajaContext, String executeStmt,
            String guid) throws SQLException, RepositoryOperationException
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        ArrayList list = new ArrayList();
        Object[] objArray = { guid };
        list.add(objArray);

        ArrayList resultList = null;

        /* Returns one value at index [0] looks like [[osComponentName]] */
        resultList = TrackUtilities.executePreparedStatement(conn,
                executeStmt,  /*in-types*/ new int[] { 1 },
                list, /*out-type*/ (new int[] { 1 }),
                /* out-size */ (new int[] {HCUIConstants.STRING_LENGTH_LIMIT }),
                /*isOutParamsContain2DArray*/false);

        Hashtable table = new Hashtable();  // Table containing the types

        if (resultList != null) {
            int numberOfRecords = resultList.size();

            for (int i = 0; i < numberOfRecords; i++) {
                Object[] obj = (Object[]) resultList.get(i);
                String s = (String) obj[0];
                // Keyed by upper case so ORDER_OF_TYPES matches whatever case the database uses;
                // the original spelling is kept as the value. Names that differ only in case
                // collapse into one entry, and the last one read wins.
                table.put(s.toUpperCase(), s);
            }
        }

        return HCUIUtil.getCorrectOrderOfTypes(table, null, request);

    }

    /**
     * Same as the method above, but column 2 of each row also carries the count as a string when
     * the database returns one.
     */
    public static String[][] getOSComponentsWithCount(OracleConnection conn,
            BajaContext bajaContext, String executeStmt,
            String guid) throws SQLException, RepositoryOperationException

    {
        HttpServletRequest request = bajaContext.getServletRequest();
        ArrayList list = new ArrayList();
        Object[] objArray = { guid };

        list.add(objArray);

        ArrayList resultList = null;

        /* Returns the component type at index [0] and its count at index [1] */
        resultList = TrackUtilities.executePreparedStatement(conn,
                executeStmt,  /*in-types*/new int[] { 1 },
                list, /*out-type*/(new int[] { 1, 2 }),
                /* out-size */(new int[] {HCUIConstants.STRING_LENGTH_LIMIT, 0 }),
                /*isOutParamsContain2DArray*/false);

        Hashtable table = new Hashtable();  // Table containing the types
        Hashtable countTable = new Hashtable(); // Hashtable containing the count

        if (resultList != null) {
            int numberOfRecords = resultList.size();

            for (int i = 0; i < numberOfRecords; i++) {
                Object[] obj = (Object[]) resultList.get(i);
                String s = (String) obj[0];
                table.put(s.toUpperCase(), s);

                Integer count = (Integer) obj[1];
                if (count != null) {
                    // A null count leaves that type out of countTable, so column 2 of its row
                    // stays null.
                    countTable.put(s.toUpperCase(), count.toString());
                }
            }
        }

        return HCUIUtil.getCorrectOrderOfTypes(table, countTable, request);

    }

    /**
     * Create a two-dimensional array containing the List of types in the correct order.
     * Types listed in HCUIConstants.ORDER_OF_TYPES come first, in that order, followed by
     * all other types.
     * @param table Table containing the Hashtable of types
     * @param countTable Hashtable containing types to count
     * @param request HttpServletRequest
     * @return the reordered Types enumerated
     */
    public static String[][] getCorrectOrderOfTypes(Hashtable table, Hashtable countTable,
            HttpServletRequest request)
    {
        // table is changed by this method, since known types are removed from it as they are
        // placed.
        int len = table.size();

        if (len == 0)  // None found.
            return null;

        // Column 0 holds the original name, column 1 the bundle display name and column 2 the
        // count or null.
        String[][] typeMapping = new String[len][3];

        int index = 0;

        for (int j = 0; j < HCUIConstants.ORDER_OF_TYPES.length; j++) {
            String componentType = HCUIConstants.ORDER_OF_TYPES[j];
            if (table.containsKey(componentType)) {
                typeMapping[index][0] = (String) table.get(componentType);
                typeMapping[index][1] = CommonUtility.getTypeFromBundle(componentType, request);
                if ((countTable != null) && (countTable.get(componentType) != null)) {
                    typeMapping[index][2] = (String) countTable.get(componentType);
                }
                table.remove(componentType);   // Remove this from the table.
                index++;
            }
        }

        /* Now that we have accounted for the types in ORDER_OF TYPES, get all other types that the
         * SP returned.
         */
        Enumeration e = table.keys();
        // Hashtable enumeration order is not defined, so the types left over have no fixed order.
        while (e.hasMoreElements()) {
            String componentType = (String) e.nextElement();
            typeMapping[index][0] = (String) table.get(componentType);;
            typeMapping[index][1] = CommonUtility.getTypeFromBundle(componentType, request);
            if ((countTable != null) && (countTable.get(componentType) != null)) {
                typeMapping[index][2] = (String) countTable.get(componentType);
            }
            index++;
        }

        return typeMapping;
    }

    /**
     * This helper function creates a 2D array of unique OSOrVendorComponentTypes by keeping the
     * first array as the base and adding the entries of the second array that are not in it yet.
     *
     * @param firstArray the OSComponentNames array of LHS snapshot.
     * @param secondArray the OSComponentNames array of RHS snapshot to be
     *                     appended
     * @return Unique array containing OSComponentTypes of both LHS and RHS
     * snapshots.
     */
    public static String[][] createUnionOfOSOrVendorComponentTypes(String[][] firstArray,
            String[][] secondArray)
    {
        if (firstArray == null)
        {
            // No copy is made, so the caller receives the same array that was passed in.
            return secondArray;  // Why should I go to the trouble of calculating union if the other set is NULL ?
        }
        if (secondArray == null)
        {
            return firstArray;  // Why should I go to the trouble of calculating union if the other set is NULL ?
        }

        int maxLengthOfResult = firstArray.length + secondArray.length;

        // Sized for the worst case, where no type is shared; the unused tail is cut off below.
        String[][] unionResult = new String[maxLengthOfResult][2];

        System.arraycopy(firstArray, 0, unionResult, 0, firstArray.length);

        Hashtable table = new Hashtable();

        // Only column 0, the internal name, is used to test for duplicates; duplicates inside
        // secondArray are not removed among themselves.
        for (int i = 0; i < firstArray.length; i++)
        {
            table.put(firstArray[i][0], firstArray[i][1]);
        }

        int j = firstArray.length;
        for (int i = 0; i < secondArray.length; i++)
        {
            Object entry = table.get(secondArray[i][0]);
            if (entry == null)
            {
                unionResult[j][0] = secondArray[i][0];
                unionResult[j][1] = secondArray[i][1];
                j++;
            }
        }

        // j is the number of rows filled in. For example, with three LHS rows and two RHS rows,
        // one of them new, j is 4.
        String[][] finalUnionResult = new String[j][2]; // internal name and display name

        System.arraycopy(unionResult, 0, finalUnionResult, 0, finalUnionResult.length);

        return finalUnionResult;
    }

    /**
     * This method discovers the maximum and minimum length etc by reading the length
     * of each of the array items. The max - min becomes the differential to be used in
     * padding by spaces.
     *
     * @param resultList the List of values retrieved from the SP and jammed into an arraylist. The
     *           values represent the DBTable rows of two fields.
     * @return the vector containing paddedArray (String[]) and the maximum padded length
     *         (Integer).
     */
    private static Vector _getDetails(ArrayList resultList)
    {
        if (resultList == null)
        {
            return null;
        }

        Vector v = new Vector();

        int maxLen = 0;
        // minLen starts at 0 and no length can be negative, so it stays 0 and size works out to
        // the longest length.
        int minLen = 0;

        for (int i = 0; i < resultList.size(); i++)
        {
            Object[] objArray = (Object[]) resultList.get(i);

            int nameLen = 0;
            int versionLen = 0;

            String name = (String) objArray[0];
            String version = (String) objArray[1];

            if (name != null)
            {
                // Get the component name length and add to nameLen.
                nameLen = name.length();
            }

            if (version != null)
            {
                // Get the component version length and add to versionLen.
                versionLen = version.length();
            }

            int length = nameLen + versionLen;   // Total length of name and version of the component.

            if (maxLen < length)
            {
                maxLen = length;  // Bump the max length found.
            }

            if (minLen > length)
            {
                minLen = length;  // Bump the min length found.
            }
        }

        // Add the length of the "&nbsp;" placed between name and version.
        maxLen += HCUIConstants.NON_BREAKING_SIZE;
        minLen += HCUIConstants.NON_BREAKING_SIZE;

        // Example: the longest entry is name 10 plus version 4, so maxLen is 20, size is 20, and
        // the pad strings run from one to twenty "&nbsp;".
        int size = maxLen - minLen;

        String[] paddedArray = new String[size];

        // Create a String [] padded Array where spaces are added in increasing order.
        for (int j = 0; j < size; j++)
        {
            String tmp = "";
            for (int k = 0; k < (j + 1); k++)
            {
                // Each pad string is j + 1 copies of "&nbsp;", which are six characters each in
                // the markup.
                tmp += "&nbsp;";
            }
            paddedArray[j] = tmp;
        }

        v.add(paddedArray);
        v.add(new Integer(maxLen));

        return v;
    }

    /**
     * The PaddedArray is formed with "&nbsp;" (non breaking syntax) of different increasing for different
     * index. The orgString length + padded length of the index element added appropraitely in the appropriate
     * index of the paddedArray gives the new padded length.
     *
     * @param paddedArray the padded array.
     * @param maxPaddedLen the maximum padd area.
     * @param orgString the original String.
     */
    private static String _appendSpaces(String[] paddedArray, int maxPaddedLen, String orgString)
    {
        int len = orgString.length();

        if (len > maxPaddedLen)
        {
            // Too big to be padded.
            return orgString;
        }

        // Convert to a StringBuffer so that we can append.
        StringBuffer newString = new StringBuffer(orgString);

        // A pad length of zero still appends paddedArray[0], which is one "&nbsp;".
        int padLen = maxPaddedLen - len;

        // When the pad length reaches the end of the array, nothing is appended.
        if (padLen < paddedArray.length)
        {
            newString.append(paddedArray[padLen]);
        }

        return newString.toString();
    }
}
