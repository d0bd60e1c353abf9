/*
 * Runs AgentEmdDiscover.main on a targets XML file, an agent properties file and a console types
 * file, all written to a temporary folder. Standard out is captured and compared after every run
 * of whitespace is collapsed to one space. One test checks the brace-delimited listing of a
 * discoverable database target; the other checks the failure form when the types file and the URL
 * are missing.
 */
package oracle.sysman.agentbridge;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AgentEmdDiscoverTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private String write(String name, String text) throws Exception
  {
    File f = new File(dir.getRoot(), name);
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f.getPath();
  }

  private String run(String targets, String props, String types) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Output is captured by swapping System.out; the finally block restores it even if main
    // throws, so later tests print normally.
    System.setOut(new PrintStream(buf, true));
    try
    {
      AgentEmdDiscover.main(new String[] { targets, props, types });
    }
    finally
    {
      System.setOut(out);
    }
    // Collapsing whitespace makes the expected strings independent of the output's line breaks and
    // indentation.
    return buf.toString().replaceAll("\\s+", " ").trim();
  }

  @Test
  public void printsTheDiscoverableTargetsOfAnIndentedTargetsFile() throws Exception
  {
    String targets = write("targets.xml",
      "<Targets>\n" +
      "  <Target TYPE=\"oracle_database\" NAME=\"orcl.example.com\">\n" +
      "    <Property NAME=\"SID\" VALUE=\"orcl\"/>\n" +
      "    <Property NAME=\"password\" VALUE=\"x\" ENCRYPTED=\"TRUE\"/>\n" +
      "    <CompositeMembership>\n" +
      "      <MemberOf TYPE=\"rac_database\" NAME=\"rac$1\"/>\n" +
      "    </CompositeMembership>\n" +
      "  </Target>\n" +
      "  <Target TYPE=\"oracle_emd\" NAME=\"h:3872\"/>\n" +
      "</Targets>\n");
    // The agenthost:3872 in the expected output is the host and port of this URL.
    String props = write("emd.properties", "EMD_URL=http://agenthost:3872/emd/main\n");
    String types = write("emd.consoletargets", "oracle_database\n\nhost\n");

    // Only the oracle_database target is listed, because oracle_emd is not in the types file. The
    // ENCRYPTED password property is left out, and the composite name rac$1 appears as rac__1.
    assertEquals("{ { 0 } { } {agenthost:3872 { { oracle_database } { orcl.example.com }" +
                 " { (REALNAME=orcl.example.com) } { (COMPOSITES=(NAME=rac__1,TYPE=rac_database)) }" +
                 " { (SID=orcl) } } } }",
                 run(targets, props, types));
  }

  @Test
  public void reportsAMissingTypesFileAndURLAsFailure() throws Exception
  {
    String targets = write("targets.xml", "<Targets/>");
    String props = write("emd.properties", "OTHER=1\n");
    // The fresh temporary folder holds no file named none, and the properties file has no EMD_URL,
    // so the output starts with status -1.
    String out = run(targets, props, new File(dir.getRoot(), "none").getPath());
    assertTrue(out, out.startsWith("{ { -1 } { File :"));
    assertTrue(out, out.endsWith("not found } { } }"));
  }
}
