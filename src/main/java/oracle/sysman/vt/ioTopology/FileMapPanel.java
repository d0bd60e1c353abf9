package oracle.sysman.vt.ioTopology;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbStringResultSetEx;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The file mapping of a datafile (the database's storage map, V$MAP_FILE): how the file is laid
 * out (its type, structure, size and number of elements) and which mapping library maps it. The
 * map is built by the map commands (MapEventHandler); without it the panel says so.
 */
public class FileMapPanel extends EwtContainer
{
    /**
     * The one bind is the file name. The grid shows the columns under the labels the session
     * returns.
     */
    static final String FILE_SQL =
        "SELECT f.file_map_idx, f.file_name, f.file_type, f.file_structure, f.file_size, "
        + "f.file_nexts, f.lib_idx FROM v$map_file f WHERE f.file_name = ?";

    private VtoObject m_vtoObj;

    public FileMapPanel()
    {
        super(new BorderLayout());
    }

    /** Shows the mapping of the file named, as the session reads it. */
    public void initializePanel(String fileName, VdbCORBASession session, VtoObject vtoObj)
    {
        m_vtoObj = vtoObj;
        // The earlier grid is removed first, so calling this again for another file replaces the
        // grid instead of adding a second one.
        removeAll();
        VdbStringResultSetEx result = query(session, FILE_SQL, new String[] { fileName });
        add(table(result), BorderLayout.CENTER);
        // Lays out the newly added child; without this the new grid is not sized or shown.
        validate();
    }

    /** The rows and labels of the query, or null when it fails (no map, no privilege). */
    static VdbStringResultSetEx query(VdbCORBASession session, String sql, String[] binds)
    {
        // Having no session is treated like a failed query: the caller gets null and shows the "-"
        // label.
        if (session == null)
            return null;
        try
        {
            return session.executeQueryWithBindsEx(sql, binds);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return null;
        }
    }

    /** A grid of the rows under their labels; a label saying there are none when so. */
    static java.awt.Component table(VdbStringResultSetEx result)
    {
        // A null result, missing rows or zero rows all show a single "-" label instead of an empty
        // grid.
        if (result == null || result.rows == null || result.rows.length == 0)
            return new LWLabel("-");
        // Sized column first, to match setData(col, row): 3 labels and 2 rows make a 3 by 2
        // source. Each row needs at least as many values as there are labels.
        ArrayTwoDDataSource data = new ArrayTwoDDataSource(result.columnLabels.length, result.rows.length);
        for (int row = 0; row < result.rows.length; row++)
        {
            for (int col = 0; col < result.columnLabels.length; col++)
                data.setData(col, row, result.rows[row][col]);
        }
        return new VtxSpreadTable(data, new ArrayOneDDataSource(result.columnLabels), null);
    }
}
