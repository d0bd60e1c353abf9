/*
 * Runs MetadataRegistry through ToolRun on small metadata documents written to temporary files,
 * then reads back the SQL script it writes to the destination. metadata builds one
 * host_configuration document with a single table, MGMT_HC_OS_SUMMARY, whose NAME column is its
 * only key; callers vary only its UI_IGNORE attribute. The nested test writes its own four-level
 * document. The script is checked by substrings, so the order and quoting of the names and values
 * in them are part of what is tested.
 */
package oracle.sysman.eml.ecm.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import oracle.sysman.eml.sec.ToolRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * MetadataRegistry SOURCE DEST y writes the SQL script that creates the snapshot tables of the
 * metadata (the key columns in the primary key beside the snapshot id) and registers the
 * metadata, its tables and columns; metadata shown in the UI without a display name is invalid
 * (exit 10).
 */
public class MetadataRegistryTest
{
    /**
     * A per-test rule, and newFile names a fresh file on each call, so the two metadata files of
     * one test do not collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File metadata(String uiIgnore) throws Exception
    {
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        // The attribute is spliced into the opening tag, so callers pass it with its leading
        // space, e.g. ' UI_IGNORE="Y"'.
        w.write("<METADATA TARGET_TYPE=\"host\" SNAP_TYPE=\"host_configuration\" KIND=\"L\"" + uiIgnore + ">"
                + "<TABLE N=\"MGMT_HC_OS_SUMMARY\"><COLUMN N=\"NAME\" IS_KEY=\"Y\" TYPE=\"STRING\"/><COLUMN N=\"VERSION\" TYPE=\"STRING\"/></TABLE>"
                + "</METADATA>");
        w.close();
        return f;
    }

    @Test
    public void writesTheRegistrationScript() throws Exception
    {
        File sql = new File(tmp.getRoot(), "out.sql");
        // The arguments after the empty array are the source, the destination and y.
        ToolRun r = ToolRun.run(MetadataRegistry.class, new String[0], metadata(" UI_IGNORE=\"Y\"").getPath(),
                                sql.getPath(), "y");
        // If the exit code is not 0, the tool's output becomes the message.
        assertEquals(r.out, 0, r.exit);
        String script = new String(Files.readAllBytes(sql.toPath()));
        // NAME is the only key, so the primary key is the snapshot id followed by NAME.
        assertTrue(script, script.contains("PRIMARY KEY (\"ECM_SNAPSHOT_ID\", \"NAME\")"));
        assertTrue(script, script.contains("VALUES ('host_configuration', 'host', 'L', metadata_id"));
        // NAME's registration row, matched value by value in the order written.
        assertTrue(script, script.contains("'MGMT_HC_OS_SUMMARY', 'NAME', NULL, 'S', NULL, 'N', 'N', 'N', 'Y'"));

        // UI_IGNORE N with no display name is the invalid case. This run gets no y and reuses the
        // same destination path.
        assertEquals(10, ToolRun.run(MetadataRegistry.class, new String[0], metadata(" UI_IGNORE=\"N\"").getPath(),
                                     sql.getPath()).exit);
    }

    @Test
    public void nestedTablesReferTheirAncestorsByTheirFullKeys() throws Exception
    {
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        // T_A holds T_B, which holds T_C, which holds T_D. A1, B1 and C1 are keys; D1 is not.
        w.write("<METADATA TARGET_TYPE=\"host\" SNAP_TYPE=\"host_configuration\" KIND=\"L\" UI_IGNORE=\"Y\">"
                + "<TABLE N=\"T_A\"><COLUMN N=\"A1\" IS_KEY=\"Y\" TYPE=\"STRING\"/>"
                + "<TABLE N=\"T_B\"><COLUMN N=\"B1\" IS_KEY=\"Y\" TYPE=\"STRING\"/>"
                + "<TABLE N=\"T_C\"><COLUMN N=\"C1\" IS_KEY=\"Y\" TYPE=\"STRING\"/>"
                + "<TABLE N=\"T_D\"><COLUMN N=\"D1\" TYPE=\"STRING\"/></TABLE></TABLE></TABLE></TABLE></METADATA>");
        w.close();
        File sql = new File(tmp.getRoot(), "nested.sql");
        ToolRun r = ToolRun.run(MetadataRegistry.class, new String[0], f.getPath(), sql.getPath(), "y");
        assertEquals(r.out, 0, r.exit);
        String script = new String(Files.readAllBytes(sql.toPath()));
        // Cut from T_D's CREATE TABLE to the first ');' after it, so only T_D's clauses are
        // searched.
        String d = script.substring(script.indexOf("CREATE TABLE \"T_D\""));
        d = d.substring(0, d.indexOf(");"));
        // T_D's foreign keys: to its grandparent T_B and to its parent T_C, each by that table's primary key
        assertTrue(d, d.contains("FOREIGN KEY (\"ECM_SNAPSHOT_ID\", \"A1\", \"B1\") REFERENCES \"T_B\""));
        // T_C's primary key is the snapshot id, then its ancestors' keys A1 and B1, then its own
        // C1. T_D refers to it by all four.
        assertTrue(d, d.contains("FOREIGN KEY (\"ECM_SNAPSHOT_ID\", \"A1\", \"B1\", \"C1\") REFERENCES \"T_C\""));
    }
}
