package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Lookups against the ARU repository tables (product families, products,
 * releases, platforms and languages) used to build patch search criteria.
 */

public class ARUSearchCriteriaSql
{
    /**
     * Set only by the constructor. The static methods all take their own connection. No method
     * here closes a connection, only its own statement and result set, so the caller owns the
     * connection's lifetime.
     */
    protected Connection currConn = null;

    /**
     * Same value as the "-1" stored in each 'any' choice row, and as the -1 the id lookups return
     * when nothing matches.
     */
    public final static String S_ALL_VALUES = "-1";

    private final static String S_GET_RELEASE_NAME
            = "SELECT r.release_name "
            + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "
            + "WHERE (r.release_id = ?) "
            + "  AND (m.product_id = ?) "
            + "  AND (r.release_id = m.release_id) ";

    // Get patchset IDs for ARU server
    private final static String S_GET_PATCHSET_ID
            = "SELECT r.release_id "
            + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "
            + "WHERE ((r.release_name LIKE ? || '.%') "
            + "        AND (r.release_name > ?)) "
            + "  AND (m.product_id = ?) "
            + "  AND (r.release_id = m.release_id) "
            + "ORDER by r.release_id DESC ";

    /**
     * Creates an instance bound to the given connection.
     */
    public ARUSearchCriteriaSql(Connection conn)
    {
        // The connection is kept as given. This class neither opens nor closes it.
        currConn = conn;
    }

    /**
     * Get the family name associated with a family id
     * 
     * @param familyId Family Id of the family name to retrieve
     * @returns String the family name associated with the specified family id
     */
    public static String getFamilyName(Connection conn, long familyId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT family_name "
                   + "FROM mgmt_aru_product_families "
                   + "WHERE (family_id = ?) ";
        ResultSet rs = null;
        String fName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, familyId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                fName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            // Exceptions are traced and swallowed, so the method never throws. The 'Unknown'
            // default below then applies.
            Trace.displayException(e);
        }
        finally
        {
            // Runs on both the success and the exception path, so the statement and result set are
            // released either way.
            JDBCUtil.close(stmt, rs);
        }

        // A missing row and a failed query both end here, so callers see 'Unknown' for either. A
        // family stored under the name 'Unknown' reads the same.
        if (fName == null)
        {
            fName = "Unknown";
        }
        return fName;
    }

    /**
     * Get the family id associated with a family name
     * 
     * @param familyName Name of the family id to retrieve
     * @returns long the family Id associated with the specified family name
     */
    public static long getFamilyId(Connection conn, String familyName)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT family_id "
                   + "FROM mgmt_aru_product_families "
                   + "WHERE (family_name = ?) ";
        ResultSet rs = null;
        // -1 is returned both when no family has this name and when the query fails. It is also
        // the S_ALL_VALUES value of the 'any' choice rows, so callers cannot tell these cases
        // apart by the id alone.
        long fId = -1;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, familyName);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                fId = rs.getLong(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return fId;
    }

    /**
     * Get the language name associated with a language id
     * 
     * @param languageId Language Id of the language name to retrieve
     * @returns String the language name associated with the specified language id
     */
    public static String getLanguageName(Connection conn, long languageId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT nls_language "
                   + "FROM mgmt_aru_languages "
                   + "WHERE (language_id = ?) ";
        ResultSet rs = null;
        String lName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, languageId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                lName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (lName == null)
        {
            lName = "Unknown";
        }
        return lName;
    }

    /**
     * Get the target type associated with a product id
     * 
     * @param productId Product Id of the target type to retrieve
     * @returns String the target type associated with the specified product id
     */
    public static String getTargetType(Connection conn, long productId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT unique p.em_target_type "
                   + "FROM mgmt_aru_products p, mgmt_aru_family_product_map m "
                   + "WHERE ((p.product_id = ?) "
                   + "   OR ((m.family_id = ?) AND (p.product_id = m.product_id))) "
                   + "  AND (p.em_target_type <> 'Unknown') ";
        ResultSet rs = null;
        String tType = null;

        try
        {
            // The same id is bound to both placeholders. It matches a product with that id, or any
            // product mapped to a family with that id. UNIQUE collapses the duplicate rows the
            // join yields. Rows whose target type is 'Unknown' are excluded, so the fallback below
            // is then the only source of that value.
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, productId);
            stmt.setLong(2, productId);
            rs = stmt.executeQuery();
            // Only the first row is read. With no ORDER BY, the database decides which of several
            // distinct target types is returned.
            if ((rs != null) && (rs.next()))
            {
                tType = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (tType == null)
        {
            tType = "Unknown";
        }
        return tType;
    }

    /**
     * Get the product id associated with a product name
     * 
     * @param productName Product name of the product id to retrieve
     * @returns long the product id associated with the specified product name
     */
    public static long getProductId(Connection conn, String productName)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT product_id "
                   + "FROM mgmt_aru_products "
                   + "WHERE (product_name = ?) ";
        ResultSet rs = null;
        // As with getFamilyId, -1 means no product of that exact name, or a failed query, and
        // equals the 'any' value.
        long pId = -1;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, productName);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                pId = rs.getLong(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pId;
    }

    /**
     * Get the product name associated with a product id
     * 
     * @param productId Product Id of the product name to retrieve
     * @returns String the product name associated with the specified Product id
     */
    public static String getProductName(Connection conn, long productId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT product_name "
                   + "FROM mgmt_aru_products "
                   + "WHERE (product_id = ?) ";
        ResultSet rs = null;
        String pName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, productId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                pName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (pName == null)
        {
            pName = "Unknown";
        }
        return pName;
    }

    /**
     * Get the platform name associated with a platform id
     * 
     * @param platformId Platform Id of the platform name to retrieve
     * @returns String the platform name associated with the specified platform id
     */
    public static String getPlatformName(Connection conn, long platformId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT platform_name "
                   + "FROM mgmt_aru_platforms "
                   + "WHERE (platform_id = ?) ";
        ResultSet rs = null;
        String pName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, platformId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                pName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (pName == null)
        {
            pName = "Unknown";
        }
        return pName;
    }

    /**
     * Get the platform bitlength associated with a platform id
     * 
     * @param platformId Platform Id of the platform bitlength to retrieve
     * @returns String the platform bitlength associated with the specified platform id
     */
    public static String getPlatformBitlength(Connection conn, long platformId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT em_os_bitlength "
                   + "FROM mgmt_aru_platforms "
                   + "WHERE (platform_id = ?) ";
        ResultSet rs = null;
        String bitLength = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, platformId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                bitLength = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        // The bit length comes back as stored text. 'Unknown' replaces a missing row, a null
        // column or a failed query alike.
        if (bitLength == null)
        {
            bitLength = "Unknown";
        }
        return bitLength;
    }

    /**
     * Get the platform name associated with a computed platform string
     * 
     * @param EMOSName EM_OS_Name of the platform name to retrieve
     * @param  EMOSBitLen bit length of the platform name to retrieve
     */
    public static String getPlatformName(Connection conn, String EMOSName, String EMOSBitLen)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT platform_name "
                  + "FROM mgmt_aru_platforms "
                  + "WHERE (em_os_name = ?) "
                  + "  AND (em_os_bitlength = ?) ";
       ResultSet rs = null;
       String pName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, EMOSName);
            stmt.setString(2, EMOSBitLen);
            rs = stmt.executeQuery();
            // Name and bit length must both match. Only the first row is read if several platforms
            // share them.
            if ((rs != null) && (rs.next()))
            {
                pName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (pName == null)
        {
            pName = "Unknown";
        }
        return pName;
    }

    /**
     * Platform lookup by name alone is not supported; use the overload
     * that also takes the bit length.
     * 
     * @param pName platform name
     * @returns long always -1
     */
    public static long getPlatformId(Connection conn, String pName)
    {
       return -1;
    }
   
    public static long getPlatformId(Connection conn, String pName, String bitLength)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT platform_id "
                   + "FROM mgmt_aru_platforms "
                   + "WHERE (platform_name = ?) "
                   + "   OR ((em_os_name = ?) AND (em_os_bitlength = ?))";
        ResultSet rs = null;
        long pId = -1;

        try
        {
            // pName is bound twice. It matches either a platform name on its own, or an EM OS name
            // together with bitLength. Only the first row is used, and with no ORDER BY the
            // database picks among several matches.
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, pName);
            stmt.setString(2, pName);
            stmt.setString(3, bitLength);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                pId = rs.getLong(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pId;
    }

    /**
     * Get the release name associated with a release id
     * 
     * @param releaseId Release Id of the release name to retrieve
     * @param  productId product Id of the release name to retrieve
     * @returns String the release name associated with the specified release id
     */
    public static String getReleaseName(Connection conn, long releaseId, long productId)
    {
        PreparedStatement stmt = null;
        // The release must be mapped to productId. A release id that exists but is mapped only to
        // other products gives 'Unknown'.
        String sql = "SELECT r.release_name "
                   + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "
                   + "WHERE (r.release_id = ?) "
                   + "  AND (r.release_id = m.release_id) "
                   + "  AND (m.product_id = ?) ";
        ResultSet rs = null;
        String rName = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, releaseId);
            stmt.setLong(2, productId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                rName = rs.getString(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        if (rName == null)
        {
            rName = "Unknown";
        }
        return rName;
    }

    /**
     * Get the release Id associated with a release name and product id
     * 
     * @param releaseName Release name of the release id to retrieve
     * @param  productId product Id of the release id to retrieve
     * @returns long the release Id associated with the specified release name and 
     * product id
     */
    public static long getReleaseId(Connection conn, String releaseName, long productId)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT r.release_id "
                   + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "
                   + "WHERE (r.release_id = m.release_id) "
                   + "  AND (r.release_name = ?) "
                   + "  AND (m.product_id = ?) ";
        ResultSet rs = null;
        // -1 unless a release of this exact name is mapped to productId. The same name under
        // another product does not count.
        long rId = -1;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, releaseName);
            stmt.setLong(2, productId);
            rs = stmt.executeQuery();
            if ((rs != null) && (rs.next()))
            {
                rId = rs.getLong(1);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return rId;
    }

    /**
     * Get the patchset Ids associated with a release id and product id
     * 
     * @param familyId family id, used as product id when productId is -1
     * @param releaseId Release Id of the release name to retrieve
     * @param  productId product Id of the release name to retrieve
     * @returns ArrayList of patchset Ids associated with the specified release id and product id
     */
    public static ArrayList getPatchsetIds(Connection conn, int familyId, int productId, int releaseId)
    {
        // Reads the release name first, then finds the later releases of the same series for the
        // same product.
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = "SELECT r.release_name "
                   + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "
                   + "WHERE (r.release_id = ?) "
                   + "  AND (m.product_id = ?) "
                   + "  AND (r.release_id = m.release_id) ";
        long patchsetId = -1;
        ArrayList patchsetIds = new ArrayList();
        String releaseName = null;

        // A product id of -1 falls back to the family id, so a family id can stand in for a
        // product in the release map. If the release id or the resolved product id is still -1,
        // the method returns null rather than an empty list.
        if (productId == -1)
        {
            productId = familyId;
        }

        if ((releaseId != -1) && (productId != -1))
        {

            // Get release name from ARU
            try
            {
                stmt = conn.prepareStatement(sql);
                stmt.setLong(1, releaseId);
                stmt.setLong(2, productId);
                rs = stmt.executeQuery();
                if ((rs != null) && (rs.next()))
                {
                    releaseName = rs.getString(1);
                }
            }
            catch (Exception e)
            {
                Trace.displayException(e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }

            // Calculate patchsetName
            String patchsetName = TargetsSql.getSeriesFromRelease(releaseName);
            // releaseName is still null here if the release is not mapped to productId or the
            // lookup failed. Whatever getSeriesFromRelease returns for it decides whether the
            // method stops with null.
            if (patchsetName == null)
            {
                return null;
            }
            // Cleared so that if the next prepareStatement throws, the finally below closes nulls
            // instead of the first query's already-closed objects.
            stmt = null;
            rs = null;

            // Patchsets of a release are the releases of the same product
            // - whose name starts with the series patchsetName
            // - whose name is greater than releaseName

            sql = S_GET_PATCHSET_ID;
            try
            {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, patchsetName);
                stmt.setString(2, releaseName);
                stmt.setLong(3, productId);
                rs = stmt.executeQuery();
                while ((rs != null) && (rs.next()))
                {
                    patchsetId = rs.getLong(1);
                    // Ids are stored as decimal strings, not Long objects, so callers compare them
                    // as text.
                    patchsetIds.add(Long.toString(patchsetId));
                }
            }
            catch (Exception e)
            {
                Trace.displayException(e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }
        else
            return null;

        // Null means the inputs were incomplete or no series was derived. An empty list means the
        // lookups ran but matched nothing, or failed, since exceptions are only traced.
        return patchsetIds;
    }

    /**
     * Gets all the product family values to be used in various Search Criterias.
     *
     * @returns VectorDOL = VectorDOL
     */
    public static VectorDOL getProductFamilyAll(Connection conn)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT family_id,family_name "
                   + "FROM mgmt_aru_product_families "
                   + "ORDER BY family_name ";
        ResultSet rs = null;
        // Unlike the other list builders there is no 'any' row and no flag to add one. Only real
        // families are listed.
        VectorDOL pfChoiceDOL = new VectorDOL();

        int idx = 1;
        DictionaryData rowData = new DictionaryData();
        
        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                // These keys follow a different pattern from the productName/productValue style
                // used by the other lists. Readers of this list must use these exact keys.
                rowData.put("product_familyName", name);
                rowData.put("product_familyValue", Long.toString(id));
                pfChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pfChoiceDOL;
    }

    /**
     * Gets all the Product Values to be used in various Search Criterias.
     *
     * @returns VectorDOL = VectorDOL
     */
    public static VectorDOL getProductsAll(Connection conn)
    {
        return getProductsAll(conn, true);
    }

    /**
     * With any set, a row named "any" with value "-1" comes first, ahead of the sorted products.
     * With it cleared, only repository rows appear.
     */
    public static VectorDOL getProductsAll(Connection conn, boolean any)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT product_id, product_name, em_target_type "
                   + "FROM mgmt_aru_products "
                   + "ORDER BY product_name";
        ResultSet rs = null;
        VectorDOL pChoiceDOL = new VectorDOL();
        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("productName", "any");
            rowData.put("productValue", "-1");
            pChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                String targetType = rs.getString(3);
                rowData.put("productName", name);
                rowData.put("productValue", Long.toString(id));

                pChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pChoiceDOL;
    }

    /**
     * Gets  all the Product Names in a Vector to be used in various Search Criterias.
     *
     * @returns Vector
     */
    public static Vector getProductNamesAll(Connection conn)
    {
        return getProductNamesAll(conn, true);
    }

    /**
     * With any set, "any" is the first element, ahead of the names in product_name order.
     */
    public static Vector getProductNamesAll(Connection conn, boolean any)
    {
        PreparedStatement stmt = null;
        // Unquoted SQL identifiers are case-insensitive, so this is the same mgmt_aru_products
        // table as elsewhere.
        String sql = "SELECT product_name "
                   + "FROM mgmt_aru_productS "
                   + "ORDER BY product_name ";
        ResultSet rs = null;
        Vector productNames = new Vector();

        if (any)
        {
            productNames.addElement("any");
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                String name = rs.getString(1);
                productNames.addElement(name);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return productNames;
    }

    /**
     * Returns the product name as stored in the repository that matches
     * productName ignoring case, or null if there is none.
     */
    public static String validateProductName(Connection conn, String productName)
    {
        String pName = null;
        // The list includes the 'any' entry, so an input of "ANY" or "Any" returns "any". A null
        // productName never matches and yields null. The first case-insensitive match in
        // product_name order wins.
        Vector products = getProductNamesAll(conn, true);
        String p;

        for (int i = 0; i < products.size(); i++)
        {
            p = (String)products.get(i);
            if (p.equalsIgnoreCase(productName))
            {
                pName = p;
                break;
            }
        }

        return pName;
    }

    /**
     * Gets all the Release Values to be used in various Search Criterias.
     *
     * @returns VectorDOL = VectorDOL
     */
    public static VectorDOL getReleasesAll(Connection conn)
    {
        return getReleasesAll(conn, true);
    }

    /**
     * The any flag works as in getProductsAll: an optional leading "any"/"-1" row.
     */
    public static VectorDOL getReleasesAll(Connection conn, boolean any)
    {
        PreparedStatement stmt = null;
        // Release names from every product are listed together and sorted as text, so "10.2" sorts
        // before "9.2".
        String sql = "SELECT release_id, release_name "
                   + "FROM mgmt_aru_releases "
                   + "ORDER BY release_name";
        ResultSet rs = null;
        VectorDOL rChoiceDOL = new VectorDOL();
        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("releaseName", "any");
            rowData.put("releaseValue", "-1");
            rChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                rowData.put("releaseName", name);
                rowData.put("releaseValue", Long.toString(id));
                rChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return rChoiceDOL;
    }

    /**
     * Gets all the Platform Values to be used in various Search Criterias.
     *
     * @returns VectorDOL = VectorDOL
     */
    public static VectorDOL getPlatformsAll(Connection conn)
    {
        return getPlatformsAll(conn, true);
    }

    /**
     * The any flag works as in getProductsAll: an optional leading "any"/"-1" row.
     */
    public static VectorDOL getPlatformsAll(Connection conn, boolean any)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT platform_id, platform_name "
                   + "FROM mgmt_aru_platforms "
                   + "ORDER BY platform_name";
        ResultSet rs = null;
        VectorDOL pChoiceDOL = new VectorDOL();
        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("platformName", "any");
            rowData.put("platformValue", "-1");
            pChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                rowData.put("platformName", name);
                rowData.put("platformValue", Long.toString(id));
                pChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pChoiceDOL;
    }

    /**
     * Gets all the Language Values to be used in various Search Criterias.
     *
     * @returns VectorDOL = a VectorDOL
     */
    public static VectorDOL getLanguagesAll(Connection conn)
    {
        return getLanguagesAll(conn, true);
    }

    /**
     * The any flag works as in getProductsAll: an optional leading "any"/"-1" row.
     */
    public static VectorDOL getLanguagesAll(Connection conn, boolean any)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT language_id, nls_language "
                   + "FROM mgmt_aru_languages "
                   + "ORDER BY nls_language";
        ResultSet rs = null;

        VectorDOL lChoiceDOL = new VectorDOL();

        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("languageName", "any");
            rowData.put("languageValue", "-1");
            lChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();
            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                rowData.put("languageName", name);
                rowData.put("languageValue", Long.toString(id));
                lChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return lChoiceDOL;
    }

    /**
     * Checks if the Product is in the Product Family.
     *
     * @param id_product as long value of the Product
     * @param id_productFamily as long value of the Product Family
     * @return true or false based on success of the check.
     */
    public static boolean isProductinProductFamily(Connection conn,
                                                   long id_product,
                                                   long id_productFamily)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT family_id "
                   + "FROM mgmt_aru_family_product_map "
                   + "WHERE (product_id = ?) "
                   + "AND (family_id = ?) ";
        ResultSet rs = null;

        boolean ret = false;
        long id = -1;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, id_product);
            stmt.setLong(2, id_productFamily);
            rs = stmt.executeQuery();
            // Finding any row is the answer, and the selected id is not otherwise used. A query
            // failure also reports false.
            if ((rs != null) && (rs.next()))
            {
                id = rs.getLong(1);
                ret = true;
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return ret;
    }

    /**
     * Gets the Products for a Product Family Values to be used in various Search Criteria.
     *
     * @param id_productFamily as long value of the Product Family
     * @return VectorDOL = contains the Products in the Product Family
     */
    public static VectorDOL getProducts_ProductFamily(Connection conn,
                                                      long id_productFamily)
    {
        return getProducts_ProductFamily(conn, id_productFamily, true);
    }

    /**
     * Only products mapped to the given family are listed, after the optional "any"/"-1" row.
     */
    public static VectorDOL getProducts_ProductFamily(Connection conn,
                                                      long id_productFamily,
                                                      boolean any)
    {
        PreparedStatement stmt = null;

        // UNIQUE drops repeated products if the map lists the same family/product pair more than
        // once.
        String sql = "SELECT UNIQUE p.product_id, p.product_name "
                   + "FROM mgmt_aru_products p, mgmt_aru_family_product_map fp "
                   + "WHERE (fp.family_id = ?) "
                   + "  AND (fp.product_id = p.product_id) "
                   + "ORDER BY p.product_name ";

        ResultSet rs = null;

        VectorDOL pChoiceDOL = new VectorDOL();

        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("productName", "any");
            rowData.put("productValue", "-1");
            pChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, id_productFamily);
            rs = stmt.executeQuery();

            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                rowData.put("productName", name);
                rowData.put("productValue", Long.toString(id));
                pChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return pChoiceDOL;
    }

    /**
     * Checks if the Release is in the Product.
     *
     * @param id_release as long value of the Releases
     * @param id_product as long value of the Product
     * @return true or false based on success of the check.
     */
    public static boolean isReleaseinProduct(Connection conn,
                                             long id_release,
                                             long id_product)
    {
        PreparedStatement stmt = null;
        String sql = "SELECT release_id "
                   + "FROM mgmt_aru_product_release_map "
                   + "WHERE (product_id = ?) "
                   + "  AND (release_id = ?) ";

        ResultSet rs = null;
        boolean ret = false;

        long id = -1;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, id_product);
            stmt.setLong(2, id_release);
            rs = stmt.executeQuery();
            // Same rule as isProductinProductFamily: any row means true, and an error means false.
            if ((rs != null) && (rs.next()))
            {
                id = rs.getLong(1);
                ret = true;
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return ret;
    }

    /**
     * Gets the Releases for a Product Values to be used in various Search Criteria.
     *
     * @param id_product as long value of the Product
     * @return VectorDOL - contains the Releases in the Product
     */
    public static VectorDOL getReleases_Product(Connection conn, long id_product)
    {
        return getReleases_Product(conn, id_product, true);
    }

    /**
     * Only releases mapped to the given product are listed, after the optional "any"/"-1" row.
     */
    public static VectorDOL getReleases_Product(Connection conn,
                                                long id_product,
                                                boolean any)
    {
        PreparedStatement stmt = null;
        // UNIQUE removes repeats from duplicate map rows. Sorting is by name as text, so "10.2"
        // sorts before "9.2".
        String sql = "SELECT UNIQUE r.release_id, r.release_name "
                   + "FROM mgmt_aru_releases r, mgmt_aru_product_release_map pr "
                   + "WHERE (pr.product_id = ?) "
                   + "  AND (pr.release_id = r.release_id) "
                   + "ORDER BY r.release_name ";
        ResultSet rs = null;
        VectorDOL rChoiceDOL = new VectorDOL();
        DictionaryData rowData = new DictionaryData();

        if (any)
        {
            rowData.put("releaseName", "any");
            rowData.put("releaseValue", "-1");
            rChoiceDOL.addItem(rowData);
        }

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, id_product);
            rs = stmt.executeQuery();
            while ((rs != null) && (rs.next()))
            {
                rowData = new DictionaryData();
                long id = rs.getLong(1);
                String name = rs.getString(2);
                rowData.put("releaseName", name);
                rowData.put("releaseValue", Long.toString(id));
                rChoiceDOL.addItem(rowData);
            }
        }
        catch (Exception e)
        {
            Trace.displayException(e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return rChoiceDOL;
    }
}
