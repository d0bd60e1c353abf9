/*
 * Parses job type documents with the MultiHandler from JobTypeHandler.createJobTypeHandler, takes
 * the JobType stored under the key "jobtype", and inspects the SQL that writeSQL produces. One
 * test prints the parsed object back to XML and parses that again before writing SQL. Invalid
 * nesting must surface as a SAXParseException from the parse itself.
 */
package oracle.sysman.emSDK.job.dtd;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * The job-type tool: a job type document is parsed through the MultiHandler and written as SQL.
 */
public class JobTypeHandlerTest
{
    private static JobType parse(InputSource in) throws Exception
    {
        MultiHandler hdlr = JobTypeHandler.createJobTypeHandler();
        XMLReader rdr = XmlUtil.createrXMLReader();
        rdr.setContentHandler(hdlr);
        rdr.parse(in);
        return (JobType)hdlr.getParsedObjects().get("jobtype");
    }

    @Test
    public void writesStepsAndNestedJobAsSql() throws Exception
    {
        // backupJob.xml is loaded from the class path, next to this class in the same package.
        InputStream xml = getClass().getResourceAsStream("backupJob.xml");
        JobType jobType = parse(new InputSource(xml));
        StringWriter sql = new StringWriter();
        jobType.writeSQL(sql, false);
        String s = sql.toString();
        assertTrue(s, s.contains("l_commands(1) := 'remoteOp'"));
        assertTrue(s, s.contains("l_nested_jobtypes(1) := 'VerifyFiles'"));
        // The generated row for step 'verify' of 'BackupFiles' must name the nested job type
        // 'VerifyFiles'; the whole row prefix is matched literally.
        assertTrue(s, s.contains("( 'BackupFiles', 'verify', 7, 'VerifyFiles', 2, 'copy', 1,"));
    }

    @Test
    public void targetListOutsideAJobIsRejected() throws Exception
    {
        // A targetList is placed inside a step, which the handler must reject while parsing.
        String doc = "<jobtype name='T' version='1.0'><stepset ID='s' type='serial'>"
            + "<step ID='a' command='c'><targetList/></step></stepset></jobtype>";
        try
        {
            parse(new InputSource(new StringReader(doc)));
            fail("targetList inside a step was accepted");
        }
        catch (SAXParseException e)
        {
            // Only the message text is checked, so any element raising that sentence passes.
            assertTrue(e.getMessage(), e.getMessage().contains("targetList can only be applied to Job"));
        }
    }

    @Test
    public void printedJobTypeParsesBackWithItsQueryAndIteration() throws Exception
    {
        // The SQL text holds "&lt;", which the parser turns into "<". Printing has to escape it
        // again, because a bare "<" in XML text is not well-formed and the second parse would
        // fail.
        String doc = "<jobtype name='Sweep' version='1.0' targetTypes='host'><paramInfo>"
            + "<paramSource paramNames='hosts' sourceType='sql'>select name from hosts where x &lt; 3</paramSource>"
            + "</paramInfo><stepset ID='each' type='iterativeParallel' iterateParam='hosts'>"
            + "<step ID='a' command='remoteOp'><paramList><param name='remoteCommand'>/bin/true</param>"
            + "</paramList></step></stepset></jobtype>";
        JobType jobType = parse(new InputSource(new StringReader(doc)));
        StringWriter xml = new StringWriter();
        XmlPrintWriter pw = new XmlPrintWriter(xml);
        jobType.printXml(pw);
        pw.flush();
        StringWriter sql = new StringWriter();
        // The printed XML is parsed a second time, so the SQL comes from the round-tripped object.
        parse(new InputSource(new StringReader(xml.toString()))).writeSQL(sql, false);
        String s = sql.toString();
        // The query must reach the SQL unescaped, and the stepset's row must keep iterateParam
        // 'hosts'.
        assertTrue(s, s.contains("select name from hosts where x < 3"));
        assertTrue(s, s.contains("( 'Sweep', 'each', 6, null, -1, null, -1, null, null, 'hosts', null, 1,"));
    }
}
