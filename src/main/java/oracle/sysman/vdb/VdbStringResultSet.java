package oracle.sysman.vdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
   A class to encapsulate the results of a ResultSet query.
 */

public class VdbStringResultSet implements Cloneable
{
    /**
       Holds elements of type Vector<String>.
     */
    private Vector data;
    /**
     * Counted as rows are read; a row that throws midway fails the constructor.
     */
    private int numRows;
    private int numColumns;

    public VdbStringResultSet(ResultSet rs)
        throws VdbSQLException
    {
        try
        {
            // Created before any JDBC call, so data is non-null whenever this constructor runs,
            // even if the query fails.
            data = new Vector(10, 0);
            numColumns = rs.getMetaData().getColumnCount();
            numRows = 0;

            // A SQLException here is traced and thrown as a VdbSQLException, as VdbStatement does.
            while (rs.next())
            {
                ++numRows;

                Vector row = new Vector(numColumns, 0);
                for (int i = 0; i < numColumns; ++i)
                {
                    // JDBC columns are 1-based, hence i + 1; SQL NULL becomes a null element.
                    row.addElement(rs.getString(i + 1));
                }

                data.addElement(row);
            }
        }
        catch (SQLException exception)
        {
            VxxtTRACE.out(exception);
            VxxtTRACE.out("Exception from VdbStringResultSet: " + exception.getMessage(), 2);
            throw new VdbSQLException(exception.getMessage() == null ? "" : exception.getMessage(),
                                      exception.getErrorCode(), Vdb.SQLError, "");
        }
    }

    /**
       An alternate constructor which takes a doubly-indexed array of Strings
       instead of a ResultSet.  Useful for reconstructing this class from
       its IDL representation.

       If the supplied array has no rows, an empty class is constructed.
     */
    public VdbStringResultSet(String[][] array)
    {
        // With null or no rows, data stays null and both counts stay 0; getIDLRepresentation
        // handles that, getItem does not.
        if (array == null || array.length == 0)
        {
            // No rows
            return;
        }

        // Rows shorter than row 0 throw ArrayIndexOutOfBoundsException below; longer rows are
        // truncated.
        numRows = array.length;

        // Column count of the zeroth row applies to all rows
        numColumns = array[0].length;

        data = new Vector(numRows, 0);

        for (int currentRowIndex = 0; currentRowIndex < numRows; ++currentRowIndex)
        {
            Vector row = new Vector(numColumns, 0);
            for (int currentColumnIndex = 0; currentColumnIndex < numColumns; ++currentColumnIndex)
            {
                // The String references are shared with the caller's array, not duplicated.
                row.addElement(array[currentRowIndex][currentColumnIndex]);
            }

            data.addElement(row);
        }
    }

    public Object clone()
    {
        // Copies by round-tripping through String[][]; Strings are immutable, so sharing them is
        // fine.
        VdbStringResultSet resultSetCopy = new VdbStringResultSet(getIDLRepresentation());

        return resultSetCopy;
    }

    public String[][] getIDLRepresentation()
    {
        // Sized from the counts, so a 0-row set yields new String[0][n].
        String[][] value = new String[numRows][numColumns];

        if (data == null)
        {
            // Constructed from an empty array
            return value;
        }

        int currentRowIndex = 0;
        // Relies on every stored row holding exactly numColumns elements; a longer row would
        // overflow value.
        for (Enumeration rows = data.elements(); rows.hasMoreElements(); )
        {
            Enumeration columns = ((Vector) rows.nextElement()).elements();
            int currentColumnIndex = 0;
            while (columns.hasMoreElements())
            {
                value[currentRowIndex][currentColumnIndex] = (String) columns.nextElement();
                ++currentColumnIndex;
            }
            ++currentRowIndex;
        }

        return value;
    }

    /**
       Returns the number of columns in this resultset
    */
    public int getNumColumns()
    {
        return numColumns;
    }

    /**
       Returns the number of rows in this resultset
    */
    public int getNumRows()
    {
        return numRows;
    }

    /**
       Returns the data item located at the specified row and column
     */
    public String getItem(int row, int column)
    {
        // Throws ArrayIndexOutOfBoundsException for out-of-range indices, and NullPointerException
        // when data is null.
        return (String) ((Vector) data.elementAt(row)).elementAt(column);
    }

    /**
       Dumps the resultset to stdout.  This is useful for debugging
     */
    public void dumpResults()
    {
        for (int i = 0; i < numRows; ++i)
        {
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("Row: " + i, 2);
            for (int j = 0; j < numColumns; ++j)
            {
                // Values go to stdout while row markers go to the trace, so the two outputs can
                // interleave.
                System.out.print("\t");
                System.out.print(getItem(i, j));
            }
            if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("", 2);
        }
    }
}
