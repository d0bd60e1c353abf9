/*
 * Opens a window with a tablespace's segments and one bar per datafile. launch takes the
 * tablespace name and session from the launch context, runs three queries with the name as the
 * bind value, fills a table from the segment rows and a column of FileMap bars from the file and
 * extent rows, and puts both in a splitter. Each FileMap receives every extent row and keeps only
 * those of its own file. validateTablespace is a separate static check, and closing the window
 * removes the app from the component that launched it.
 */
package oracle.sysman.vdkt.tem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.appContainer.Launchable;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The tablespace extent map: for the tablespace of the launch context (its name is the selection,
 * its session the context's data) a window lists the tablespace's segments (owner, name, type,
 * extents, blocks) and draws each of its datafiles as a bar of blocks, the used extents in the
 * color of their segment, the free space in grey.
 */
public class vdktTEMApp implements Launchable
{
    private static final String CONTENTS_SQL =
        "SELECT contents FROM dba_tablespaces WHERE tablespace_name = ?";
    /**
     * One row per segment: COUNT(*) is its number of extents and SUM(blocks) its size in blocks,
     * ordered by owner then segment name.
     */
    private static final String SEGMENTS_SQL =
        "SELECT owner, segment_name, segment_type, COUNT(*), SUM(blocks) FROM dba_extents "
        + "WHERE tablespace_name = ? GROUP BY owner, segment_name, segment_type ORDER BY 1, 2";
    private static final String FILES_SQL =
        "SELECT file_id, file_name, blocks FROM dba_data_files WHERE tablespace_name = ? ORDER BY file_id";
    /**
     * The fourth column, owner.segment_name, is the key FileMap hashes into a color, so a segment
     * gets the same color in every file.
     */
    private static final String EXTENTS_SQL =
        "SELECT file_id, block_id, blocks, owner || '.' || segment_name FROM dba_extents "
        + "WHERE tablespace_name = ? ORDER BY file_id, block_id";

    private Object m_launchContext;
    private LaunchComponent m_launchComponent;
    private BufferedFrame m_frame;

    public vdktTEMApp()
    {
    }

    /**
     * Checks that the tablespace can be mapped: it exists and holds permanent segments (a
     * temporary tablespace has no extents of its own).
     */
    public static void validateTablespace(VdbIDLSession session, String tablespace) throws VxxValidationException
    {
        String[][] rows;
        try
        {
            rows = session.executeQueryWithBinds(CONTENTS_SQL, new String[] { tablespace });
        }
        catch (Exception e)
        {
            // Any query failure becomes a validation error carrying the exception's text.
            throw new VxxValidationException(e.toString());
        }
        // No row means no such tablespace; the exception then carries just its name.
        if (rows.length == 0)
            throw new VxxValidationException(tablespace);
        if ("TEMPORARY".equalsIgnoreCase(rows[0][0]))
            throw new VxxValidationException(tablespace + ": TEMPORARY");
    }

    public void setLaunchContext(Object launchContext)
    {
        m_launchContext = launchContext;
    }

    public Object getLaunchContext()
    {
        return m_launchContext;
    }

    public void setLaunchComponent(LaunchComponent launchedFrom)
    {
        m_launchComponent = launchedFrom;
    }

    public String getDisplayName()
    {
        vdktTEMLaunchContext context = (vdktTEMLaunchContext)m_launchContext;
        return (context == null) ? "" : context.selectionIdentifier;
    }

    public void launch()
    {
        vdktTEMLaunchContext context = (vdktTEMLaunchContext)m_launchContext;
        VdbIDLSession session = (VdbIDLSession)context.data;
        String tablespace = context.selectionIdentifier;
        String[] binds = { tablespace };
        // A failed query comes back from query as an empty array, so the window still opens, with
        // an empty table or no bars.
        String[][] segments = query(session, SEGMENTS_SQL, binds);
        String[][] files = query(session, FILES_SQL, binds);
        String[][] extents = query(session, EXTENTS_SQL, binds);

        // Five columns by one row per segment; setData takes the column before the row.
        ArrayTwoDDataSource data = new ArrayTwoDDataSource(5, segments.length);
        for (int row = 0; row < segments.length; row++)
        {
            for (int col = 0; col < 5; col++)
                data.setData(col, row, segments[row][col]);
        }
        VtxSpreadTable table = new VtxSpreadTable(data,
            new ArrayOneDDataSource(new String[] { "Owner", "Segment", "Type", "Extents", "Blocks" }), null);

        // One column with as many rows as files, 4 pixels apart vertically.
        EwtContainer maps = new EwtContainer(new java.awt.GridLayout(0, 1, 0, 4));
        for (int i = 0; i < files.length; i++)
            maps.add(new FileMap(files[i], extents));

        Splitter splitter = new Splitter(true);
        splitter.add(new ScrollBox(table));
        splitter.add(new ScrollBox(maps));
        splitter.setSizeRatio(0.5);

        m_frame = new BufferedFrame(tablespace);
        m_frame.setLayout(new BorderLayout());
        m_frame.add(splitter, BorderLayout.CENTER);
        m_frame.setSize(600, 500);
        m_frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // After disposing the window, the app is removed from the component that launched
                // it, when there is one.
                m_frame.dispose();
                if (m_launchComponent != null)
                    m_launchComponent.removeLaunchedApp(vdktTEMApp.this);
            }
        });
        WindowUtils.centerWindow(m_frame, context.frame);
        m_frame.setVisible(true);
    }

    private static String[][] query(VdbIDLSession session, String sql, String[] binds)
    {
        try
        {
            return session.executeQueryWithBinds(sql, binds);
        }
        catch (Exception e)
        {
            // The error is traced and swallowed; the caller gets zero rows.
            VxxtTRACE.out(e);
            return new String[0][0];
        }
    }

    /** One datafile as a bar of its blocks: used extents in their segment's color, free space grey. */
    static class FileMap extends LWComponent
    {
        private String m_fileId;
        private String m_name;
        private long m_blocks;
        private String[][] m_extents;

        FileMap(String[] file, String[][] extents)
        {
            m_fileId = file[0];
            m_name = file[1];
            // At least 1 so paintComponent does not divide by zero, even for a file reported with
            // 0 blocks.
            m_blocks = Math.max(1, Long.parseLong(file[2]));
            m_extents = extents;
            setPreferredSize(new Dimension(400, 40));
        }

        protected void paintComponent(Graphics g)
        {
            // A 5-pixel margin on each side, and at least 1 pixel of bar.
            int width = Math.max(getWidth() - 10, 1);
            g.setColor(Color.black);
            g.drawString(m_name, 5, 12);
            g.setColor(Color.lightGray);
            g.fillRect(5, 16, width, 18);
            for (int i = 0; i < m_extents.length; i++)
            {
                // The extent rows cover the whole tablespace, so rows of other files are skipped.
                if (!m_fileId.equals(m_extents[i][0]))
                    continue;
                long start = Long.parseLong(m_extents[i][1]);
                long length = Long.parseLong(m_extents[i][2]);
                // Block positions scale to pixels in long arithmetic, so start * width cannot
                // overflow int. For a 1000-block file drawn 400 wide, an extent at block 250 of 10
                // blocks starts at x = 5 + 100000 / 1000 = 105 and is 4 pixels wide.
                int x = 5 + (int)(start * width / m_blocks);
                // An extent thinner than one pixel still shows as one.
                int w = Math.max(1, (int)(length * width / m_blocks));
                // The hue comes from the low 8 bits of the key's hash, giving 256 possible hues,
                // so distinct segments can share a color.
                g.setColor(Color.getHSBColor((m_extents[i][3].hashCode() & 0xff) / 255f, 0.6f, 0.85f));
                g.fillRect(x, 16, w, 18);
            }
            g.setColor(Color.darkGray);
            // The outline is drawn last so it frames the extents.
            g.drawRect(5, 16, width, 18);
        }
    }
}
