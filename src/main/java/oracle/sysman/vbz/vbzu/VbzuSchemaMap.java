package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Manage a mapping of left-to-right schemas during compares and synchs.
 */
public class VbzuSchemaMap implements Serializable
{
    /**
     * Fixed stream identifier for serialization; changing it makes maps serialized earlier fail to
     * deserialize.
     */
    public static final long serialVersionUID = 4998987710765687092L;

    public static final String SCHEMA_SEPARATOR = "<=>";

    /**
     * Parallel to m_rightSchemas: index i in both vectors forms one pair, so every add and remove
     * must touch both at the same offset.
     */
    private Vector m_leftSchemas = null;

    private Vector m_rightSchemas = null;


    /** Default constructor */
    public VbzuSchemaMap()
    {
        // 10 = initial size, 10 = size to increment by if too small
        m_leftSchemas = new Vector(10, 10);
        m_rightSchemas = new Vector(10, 10);
    }

    /** Copy constructor */
    public VbzuSchemaMap(VbzuSchemaMap that)
    {
        m_leftSchemas = new Vector(10, 10);
        m_rightSchemas = new Vector(10, 10);

        // Copies element by element into fresh vectors, so later adds or removes on either map
        // leave the other unchanged; the strings themselves are shared.
        for (int i = 0; i < that.m_leftSchemas.size(); i++)
        {
            String s = (String)that.m_leftSchemas.elementAt(i);
            m_leftSchemas.addElement(s);
        }

        for (int i = 0; i < that.m_rightSchemas.size(); i++)
        {
            String s = (String)that.m_rightSchemas.elementAt(i);
            m_rightSchemas.addElement(s);
        }
    }


    /**
     * Reverse the left and right schema map.
     * Used for applying to right-to-left compares.
     */
    public void reverseMap()
    {
        // Swaps the vector references rather than their contents, so pairing by index is kept and
        // a second call restores the original direction.
        Vector tempTranspose = m_leftSchemas;
        m_leftSchemas = m_rightSchemas;
        m_rightSchemas = tempTranspose;
    }


    /**
     * Query the repository and populate the Schema Map list from it.
     * @param objId repository object id
     * @param db session to query with
     * @exception VdbSQLException
     * @exception VdbLostConnectionException
     */
    public void populateFromRepository(int objId, VdbAutoCommitSession db) throws VdbSQLException,
        VdbLostConnectionException
    {
        VdbStatement vstmt = null;
        VdbResultSet vrs = null;
        String stmt = null;


        // Rows are appended to any pairs already held; call cleanSchemaMap first to replace rather
        // than extend the map.
        stmt = "SELECT left_schema, right_schema FROM vbz$schemamaps WHERE ocm_rep_obj_id = ? ";

        vstmt = db.createStatement(stmt);
        vstmt.bindParameter(objId);
        vrs = db.executeQuery(vstmt);

        // A null column value is stored as is; lookups never match it because they call equals on
        // the argument.
        while (vrs.next() == true)
        {
            this.addPair(vrs.getString(1), vrs.getString(2));
        }

        // The result set is not closed here, and the statement is not closed if a query or fetch
        // throws.
        vstmt.close();
    }


    /** Add a schema pair to the SchemaMap list */
    public void addPair(String left, String right)
    {
        // Duplicates are not rejected; lookups return the first matching pair, so a later
        // duplicate is shadowed.
        m_leftSchemas.addElement(left);
        m_rightSchemas.addElement(right);
    }


    /** Remove a schema pair from the SchemaMap list */
    public void removeAt(int offset) throws ArrayIndexOutOfBoundsException
    {
        // An out-of-range offset throws from the left vector before the right one is touched, so
        // the two stay aligned.
        m_leftSchemas.removeElementAt(offset);
        m_rightSchemas.removeElementAt(offset);
    }


    /** Return the number of of schema pairs in the list */
    public int getCount()
    {
        // Both vectors always hold the same number of elements, so the left size is the pair
        // count.
        return m_leftSchemas.size();
    }


    /** Obtain the left schema at the given offset */
    public String getLeftAt(int offset)
    {
        String value = null;

        try
        {
            value = (String)m_leftSchemas.elementAt(offset);
            return value;
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            VxxtTRACE.stackTrace(error);
            // Out-of-range offsets return a marker string instead of throwing, so callers cannot
            // tell it from a real schema name without checking the offset.
            return "**Error**";
        }
    }


    /** Obtain the right schema at the given offset */
    public String getRightAt(int offset)
    {
        String value = null;

        try
        {
            value = (String)m_rightSchemas.elementAt(offset);
            return value;
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            VxxtTRACE.stackTrace(error);
            return "**Error**";
        }
    }


    /** Return VbzuSchemaMap as string */
    public String toString()
    {
        String ret = "VbzuSchemaMap: count=" + getCount() + "; {";

        try
        {
            for (int i = 0; i < getCount(); i++)
            {
                // Example: pairs (s1,s1a),(s2,s2a) give "VbzuSchemaMap: count=2;
                // {s1<=>s1a;s2<=>s2a;}".
                ret = ret + m_leftSchemas.elementAt(i) + SCHEMA_SEPARATOR +
                    m_rightSchemas.elementAt(i) + ";";
            }

            return ret += "}";
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            return ret += " *** list error: ";
        }
    }


    /**
     * Apply the Schema Map to the supplied left schema, return the
     * equivalent right schema name.
     */
    public String applyMap(String left)
    {
        if (left == null)
        {
            return null;
        }

        try
        {
            for (int i = 0; i < getCount(); i++)
            {
                // Linear scan with case-sensitive equals; with duplicate left names the first pair
                // wins.
                if (left.equals(m_leftSchemas.elementAt(i)))
                {
                    return (String)m_rightSchemas.elementAt(i);
                }
            }

            // An unmapped schema maps to itself, so an empty map is the identity.
            return left;
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            // Reached only if the two vectors differ in length; the suffix marks the result as
            // unreliable.
            return left + " *** list error: ";
        }
    }


    /**
     * Apply the Schema Map in reverse to the supplied right schema, return the
     * equivalent left schema name.
     */
    public String applyMapInReverse(String right)
    {
        if (right == null)
        {
            return null;
        }

        try
        {
            for (int i = 0; i < getCount(); i++)
            {
                // Searches by right name, so with duplicate right names the earliest pair wins
                // even if left names differ.
                if (right.equals(m_rightSchemas.elementAt(i)))
                {
                    return (String)m_leftSchemas.elementAt(i);
                }
            }

            return right;
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            return right + " *** list error: ";
        }
    }


    /**
     * Apply the Schema Map to the supplied left schema, return the
     * equivalent right schema name.
     */
    public String fullFromLeftName(String left)
    {
        return fullFromLeftName(left, false);
    }


    /**
     * Apply the Schema Map to the supplied left schema, return the
     * equivalent right schema name.
     *
     * @param left the left schema to find
     * @param supplyPlaceholder if true, and left not found, return "left<SEP>none"
     */
    public String fullFromLeftName(String left, boolean supplyPlaceholder)
    {
        if (left == null)
        {
            return null;
        }

        try
        {
            for (int i = 0; i < getCount(); i++)
            {
                if (left.equals(m_leftSchemas.elementAt(i)))
                {
                    // Example: with pair (s2,s2a), "s2" gives "s2<=>s2a".
                    return left + SCHEMA_SEPARATOR + m_rightSchemas.elementAt(i);
                }
            }

            if (supplyPlaceholder)
            {
                // Example: an unmapped "s9" gives "s9<=>none" here, or plain "s9" without the
                // placeholder.
                return left + SCHEMA_SEPARATOR + "none";
            }
            else
            {
                return left;
            }
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            return left + " *** list error: ";
        }
    }


    /**
     * Apply the Schema Map to the supplied right schema, return the
     * equivalent left schema name.
     */
    public String fullFromRightName(String right)
    {
        return fullFromRightName(right, false);
    }


    /**
     * Apply the Schema Map to the supplied right schema, return the
     * equivalent left schema name.
     *
     * @param right the right schema to find
     * @param supplyPlaceholder if true, and right not found, return "none<SEP>right"
     */
    public String fullFromRightName(String right, boolean supplyPlaceholder)
    {
        if (right == null)
        {
            return null;
        }

        try
        {
            for (int i = 0; i < getCount(); i++)
            {
                if (right.equals(m_rightSchemas.elementAt(i)))
                {
                    return m_leftSchemas.elementAt(i) + SCHEMA_SEPARATOR + right;
                }
            }

            if (supplyPlaceholder)
            {
                // The placeholder goes on the left side, mirroring fullFromLeftName.
                return "none" + SCHEMA_SEPARATOR + right;
            }
            else
            {
                return right;
            }
        }
        catch (ArrayIndexOutOfBoundsException error)
        {
            return right + " *** list error: ";
        }
    }


    /** Main used to unit test VbzuSchemaMap */
    public static void main(String args[])
    {
        VbzuSchemaMap aList = null;

        //** Unit test
        VxxtTRACE.out("*** VbzuSchemaMap unit test ***");

        aList = new VbzuSchemaMap();

        aList.addPair("s1", "s1a");
        aList.addPair("s2", "s2a");
        aList.addPair("s3", "s3a");
        aList.addPair("s4", "s4a");

        VxxtTRACE.out("applyMap(s2)= " + aList.applyMap("s2"));
        VxxtTRACE.out("applyMap(notPresent)= " + aList.applyMap("notPresent"));

        VxxtTRACE.out("After adding 4 items: " + aList.toString());

        VxxtTRACE.out("Left at 2= " + aList.getLeftAt(2));

        // After removing index 2 (s3), the later pair shifts down, so the next removal at 1 takes
        // s2.
        aList.removeAt(2);

        VxxtTRACE.out("After removing at 2= " + aList.toString());

        aList.removeAt(1);

        VxxtTRACE.out("After removing at 1= " + aList.toString());
        VxxtTRACE.out("Count= " + aList.getCount());

    }


    /**
     * Method to clean SchemaMap vector elements
     *
     */

    public void cleanSchemaMap()
    {
        //remove all schema pairs
        m_leftSchemas.removeAllElements();
        m_rightSchemas.removeAllElements();
    }

}
