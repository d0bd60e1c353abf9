/*
 * Drives repository and metadata routines by hand against a fixed database connection and fixed
 * local XML and SQL file paths. main sets up basic log4j logging and opens a connection through
 * openConnection. It then runs testSnapshotImport on one input file, logs any throwable, and
 * closes the connection quietly in finally. The other private helpers import metadata XML and
 * export it back to files, register metadata, intersect two metadata documents, insert a row
 * through TrackUtilities, and log how Utilities.stringToSQLliteral quotes sample strings. Every
 * helper that writes XML closes its XmlPrintWriter in a finally block, even when the export
 * throws.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleStatement;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Test
{
    private static final Category s_log = Category.getInstance(Test.class.getName());

    /**
     * Input XML paths for the import helpers; main passes only INPUT_FILENAME2.
     */
    private static String INPUT_FILENAME1 = "C:\\dev_env_emdw\\in.xml";

    private static String INPUT_FILENAME2 = "C:\\dev_env_emdw\\in2.xml";

    private static String INPUT_FILENAME3 = "C:\\dev_env_emdw\\in3.xml";

    private static String INPUT_FILENAME4 = "C:\\dev_env_emdw\\in4.xml";

    private static String INPUT_FILENAME5 = "C:\\dev_env_emdw\\in5.xml";

    private static String INPUT_FILENAME6 = "C:\\dev_env_emdw\\in6.xml";

    private static String INPUT_FILENAME7 = "C:\\dev_env_emdw\\in7.xml";

    /**
     * Destination paths for exported XML and generated SQL.
     */
    private static String OUTPUT_FILENAME1 = "C:\\dev_env_emdw\\out3.xml";

    private static String OUTPUT_FILENAME2 = "C:\\dev_env_emdw\\out4.xml";

    private static String OUTPUT_FILENAME_SQL1 = "C:\\dev_env_emdw\\out.sql";

    private static String OUTPUT_FILENAME_SQL2 = "C:\\dev_env_emdw\\out2.sql";

    /**
     * JDBC thin URL that openConnection combines with USERNAME and PASSWORD.
     */
    public static String CONNECTSTRING = "jdbc:oracle:thin:@hostname:1521:sid";

    private static String USERNAME = "SYSMAN";
    private static String PASSWORD = "<password>";


    public static void main(String[] args)
    {
        // Attaches a console appender so the debug and error messages below are actually printed.
        BasicConfigurator.configure();
        s_log.debug("Starting testing backend...");

        OracleConnection connection = null;
        try
        {
            connection = openConnection();
            testSnapshotImport(INPUT_FILENAME2,
                               connection,
                               "testUser");
            s_log.debug("Import done.");
        } catch (Throwable t)
        {
            if (t instanceof SAXParseException)
            {
                s_log.error("Main test program caught SAXParseException at line " + ((SAXParseException)t).getLineNumber() + ": " + t);
            } else
            {
                s_log.error("Main test program caught throwable: " + t);
            }
        } finally
        {
            if (connection != null)
            {
                // Close failures are swallowed so they cannot hide the outcome already logged.
                try
                {
                    connection.close();
                } catch (Throwable e)
                {

                }
            }
        }
        s_log.debug("Finished testing backend...");



    }

    /**
     * Imports a snapshot from an XML file through SnapshotFactory and returns it, logging each
     * failure before rethrowing it unchanged.
     */
    private static Snapshot testSnapshotImport(String filename,
                                               OracleConnection connection,
                                               String creator) throws
            SAXException, RepositoryOperationException
    {
        Snapshot snapshot = null;
        try
        {
            snapshot = SnapshotFactory.importSnapshotFrom(filename, connection);
            return snapshot;
        }
        catch (SAXParseException e)
        {
            // SAXParseException is caught before its parent SAXException so the parse line can be
            // logged; the caller still receives the same exception.
            s_log.error("Caught SAXParseException during testImport: {" + e + "}" + " line: " + e.getLineNumber());
            throw e;
        }
        catch (SAXException e)
        {
            s_log.error("Caught SAXException during testImport: {" + e + "}");
            throw e;
        }
        catch (RepositoryOperationException e)
        {
            s_log.error("Caught RepositoryOperationException during testImport: {" + e + "}");
            throw e;
        }

    }

    ////////
    //////// Private test methods
    ////////

    private static void testMetadataImportExport(String sourceFile,
                                                 String destFile,
                                                 String destFile2,
                                                 OracleConnection connection) throws
            SAXException,
            FileNotFoundException,
            RepositoryOperationException,
            InvalidStateException
    {
        // Only the first metadata in sourceFile is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        MetadataXMLHandler handler = MetadataRegistry.importMetadatasFrom(
                sourceFile);
        ArrayList metadatas = handler.getMetadatas();
        Metadata metadata = (Metadata)metadatas.get(0);
        XmlPrintWriter pw = null;
        try
        {
            pw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
            metadata.exportTo(pw, true);
        } finally
        {
            if (pw != null)
            {
                pw.close();
            }
        }
        // The repository round trip runs only when both a second destination and a connection are
        // supplied. It reads back the metadata keyed by the imported target type, snapshot type
        // and kind.
        if (destFile2 != null && connection != null)
        {
            testMetadataRepositoryExport(
                    metadata.getTargetType(),
                    metadata.getSnapshotType(),
                    metadata.getKind(),
                    connection,
                    destFile2);
        }

    }

    /**
     * Fetches the metadata stored in the repository for the given target type, snapshot type and
     * kind, and writes it as XML to destFile.
     */
    private static void testMetadataRepositoryExport(String targetType,
                                                     String snapshotType,
                                                     short kind,
                                                     OracleConnection connection,
                                                     String destFile) throws
            RepositoryOperationException,
            FileNotFoundException,
            InvalidStateException
    {
        XmlPrintWriter pw = null;
        try
        {
            Metadata metadata = MetadataRegistry.getMetadata(targetType,
                    snapshotType,
                    kind,
                    connection);
            pw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
            metadata.exportTo(pw, true);
        } finally
        {
            if (pw != null)
            {
                pw.close();
            }
        }
    }

    private static void testMetadataRegistration(String sourceFile,
                                                 String destFile,
                                                 boolean tableCreation) throws
            FileNotFoundException,
            SecurityException,
            IOException,
            SAXException
    {
        // Delegates to MetadataRegistry's command-line entry point, passing the flag as the string
        // Y for true and n for false.
        MetadataRegistry.main(new String[]
                                              {
                                              sourceFile, destFile, tableCreation ? "Y" : "n"});
    }

    /**
     * Registers the metadata with table creation on, then reads sourceFile fully into a buffer. It
     * then opens its own connection to issue a deferred-constraints session statement.
     */
    private static void testMetadataRegistrationAndExec(String sourceFile,
            String destFile) throws
            FileNotFoundException,
            SecurityException,
            IOException,
            SAXException,
            RepositoryOperationException
    {
        testMetadataRegistration(sourceFile, destFile, true);
        // Read the source file
        int c = -1;
        StringBuffer commands = new StringBuffer();
        InputStreamReader reader = null;
        try
        {
            reader = new InputStreamReader(
                            MetadataRegistry.getInputStreamForFile(sourceFile)
                         );
            // Reads one character at a time until read returns -1 at end of stream.
            for (c = reader.read(); c != -1; c = reader.read())
            {
                // Convert EOL from pc to unix
                if ( (char) c == '\r')
                {
                    // Each carriage return becomes a newline, so a CRLF pair yields two newlines:
                    // a\r\nb becomes a\n\nb.
                    commands.append('\n');
                }
                else
                {
                    commands.append((char) c);
                }
            }
        }
        finally
        {
            // The reader is closed even if reading fails partway.
            if (reader != null)
            {
                reader.close();
            }
        }
        OracleConnection connection = openConnection();
        OracleStatement stmt = null;
        try
        {
            stmt = (OracleStatement)connection.createStatement();
            stmt.execute("ALTER SESSION SET CONSTRAINTS = DEFERRED;");
        }
        catch (Throwable t)
        {
            // Any failure rolls the transaction back and is only logged at debug level, so the
            // caller is not told of it.
            JDBCUtil.forceTransactionRollback(connection);
            s_log.debug("Caught Throwable: {" + t + "}");
        }
        finally
        {
            // The connection is closed here whether or not the statement succeeded.
            JDBCUtil.close(connection);
        }
    }

    /**
     * Loads the Oracle driver, then asks ConnectionHelper for a connection with the fixed URL and
     * credentials. A missing driver, an SQLException or a null connection all become a
     * RepositoryOperationException, so callers never receive null.
     */
    private static OracleConnection openConnection() throws
            RepositoryOperationException
    {
        OracleConnection connection = null;
        try
        {
            // Loading the class lets the driver register itself with DriverManager before a
            // connection is requested.
            Class.forName("oracle.jdbc.driver.OracleDriver");
        }
        catch (ClassNotFoundException e)
        {
            s_log.debug("Test: openConnection(): caught exception while loading oracle jdbc driver: " + e);
            throw new RepositoryOperationException(
                    "Could not load Oracle jdbc driver: " + e
            );
        }
        try
        {
            connection = (OracleConnection)ConnectionHelper.getConnection(
                           CONNECTSTRING,
                           USERNAME,
                           PASSWORD
                         );
        }
        catch (java.sql.SQLException e)
        {
            s_log.debug("Test: openConnection(): caught exception while getting database connection: " + e);
            throw new RepositoryOperationException(
                    "Could not get a connection to the repository: " + e
            );
        }
        if (connection == null)
        {
            throw new RepositoryOperationException(
                    "Could not get a connection to the repository.");
        }
        return connection;
    }

    /**
     * Loads the first metadata from each of two files and computes
     * currentMetadata.intersect(inputMetadata). The result is written as XML to destFile.
     */
    private static void testMetadataIntersection(String inputSourceFile,
            String currentSourceFile,
            String destFile) throws
            SAXException,
            FileNotFoundException
    {
        MetadataXMLHandler handler = MetadataRegistry.importMetadatasFrom(
                                             inputSourceFile);
        ArrayList metadatas = handler.getMetadatas();
        Metadata   inputMetadata = (Metadata)metadatas.get(0),
                currentMetadata,
                intersectionMD;
        handler = MetadataRegistry.importMetadatasFrom(currentSourceFile);
        metadatas = handler.getMetadatas();
        currentMetadata = (Metadata)metadatas.get(0);

        intersectionMD = currentMetadata.intersect(inputMetadata);
        XmlPrintWriter pw = null;
        try
        {
            pw = BaseSnapshot.getXmlPrintWriterForFile(destFile);
            intersectionMD.exportTo(pw, false);
        } finally
        {
            if (pw != null)
            {
                pw.close();
            }
        }

    }

    /**
     * Inserts one row into table a through HEXTORAW with a single bound parameter, then commits.
     */
    private static void testRepInsertions(OracleConnection connection) throws
            RepositoryOperationException, SQLException
    {
        ArrayList params = new ArrayList();
        // The parameter list holds one Object[] whose only value is null.
        params.add(new Object[] {null});
        TrackUtilities.executePreparedStatement(connection,
                "insert into a values (HEXTORAW(?))",
                new int[] {1},
                params,
                null,
                null,
                true);
        // Commits explicitly so the inserted row persists after the connection closes.
        connection.commit();
    }

    /**
     * Logs the quoting of edge cases: null, empty, a lone quote, quotes at the start, middle and
     * end, and consecutive quotes.
     */
    private static void testStringConversionToSQLLiteral()
    {
        testStringConversionToSQLLiteral(null);
        testStringConversionToSQLLiteral("");
        testStringConversionToSQLLiteral("a");
        testStringConversionToSQLLiteral("'");
        testStringConversionToSQLLiteral("abc");
        testStringConversionToSQLLiteral("a'bc");
        testStringConversionToSQLLiteral("'abc");
        testStringConversionToSQLLiteral("'''");
        testStringConversionToSQLLiteral("'a'b'");
    }
    /**
     * Logs one input beside its converted form in brackets, so a'bc logs as [a'bc] and [a''bc].
     */
    private static void testStringConversionToSQLLiteral(String s)
    {
        s_log.debug("Original string: [" + s + "]; resulting string: [" +
                    Utilities.stringToSQLliteral(s) + "]");
    }

}
