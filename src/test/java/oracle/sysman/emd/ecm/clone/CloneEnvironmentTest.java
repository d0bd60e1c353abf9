/*
 * Checks the clone steps SourceEnvironment and DestEnvironment against an inventory built in a
 * temporary folder. The main method of each step runs in a child JVM whose inventory pointer
 * system property names the folder's oraInst.loc. run collects the step's standard output and
 * requires exit code 0, while the step's error output goes to err.log. The source step's clone
 * variables come back hex-encoded and are decoded before they are checked. The destination's
 * -updateHome reads its input lines from standard input, so that test drives the process itself.
 */
package oracle.sysman.emd.ecm.clone;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The clone steps the agent runs on the source and destination hosts, over an inventory with one
 * home (each in its own JVM, as they end with System.exit).
 */
public class CloneEnvironmentTest
{
  /**
   * A fresh folder for each test holds the pointer file, the inventory, the homes and err.log.
   */
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Writes the text under the folder with the platform's default charset, making missing parent
   * folders first.
   */
  private void write(String path, String text) throws Exception
  {
    File f = new File(dir.getRoot(), path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes());
  }

  private String run(Class main, String... args) throws Exception
  {
    // The child uses the running test's java binary and class path, so it loads the same classes.
    List cmd = new ArrayList(Arrays.asList(new String[] {
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Doracle.installer.invPtrLoc=" + dir.getRoot() + "/oraInst.loc", main.getName() }));
    cmd.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(cmd).redirectError(new File(dir.getRoot(), "err.log")).start();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Standard output is read to its end before waitFor, so a step that writes more than the pipe
    // holds cannot block on it.
    for (int c; (c = in.read()) != -1;)
      out.write(c);
    assertEquals(0, p.waitFor());
    return out.toString();
  }

  @Test
  public void theSourceListsItsCloneVariablesAndTheDestinationValidatesAHome() throws Exception
  {
    String root = dir.getRoot().getPath();
    write("oraInst.loc", "inventory_loc=" + root + "/inv\n");
    write("inv/ContentsXML/inventory.xml", "<INVENTORY><HOME_LIST><HOME NAME=\"OraDb\" LOC=\"" + root +
          "/oh\" TYPE=\"O\" IDX=\"1\"/></HOME_LIST></INVENTORY>");
    write("oh/inventory/ContentsXML/comps.xml", "<PRD_LIST><COMP_LIST><COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\"/>" +
          "</COMP_LIST></PRD_LIST>");
    write("oh/inventory/Clone/clone.xml", "<CLONE><COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\">" +
          "<VAR NAME=\"s_dbSid\" TYPE=\"String\" VAL=\"orcl\" COMPUTE_AT_CLONE=\"T\"><DESC LANG=\"en\">The SID</DESC></VAR>" +
          "<VAR NAME=\"s_sysPwd\" TYPE=\"String\" SECURE=\"T\" COMPUTE_AT_CLONE=\"T\"/></COMP></CLONE>");

    // The answer is hex text with two digits per byte: the pair at positions 2i and 2i+1 becomes
    // byte i, so a 200-digit answer gives 100 bytes.
    String hex = run(SourceEnvironment.class, "-getCloneVariables", root + "/oh", "en", "US").trim();
    byte[] xml = new byte[hex.length() / 2];
    for (int i = 0; i < xml.length; i++)
      xml[i] = (byte)Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    // Decoded with the platform charset. The ordinary variable is expected with its description
    // and value, and the secure one with no val attribute.
    String vars = new String(xml);
    assertTrue(vars, vars.contains("<var compName=\"oracle.rdbms\" compVer=\"10.2.0.1.0\" name=\"s_dbSid\" " +
                                   "type=\"STRING\" desc=\"The SID\" secure=\"F\" val=\"orcl\">"));
    assertTrue(vars, vars.contains("name=\"s_sysPwd\" type=\"STRING\" secure=\"T\">"));

    // A name and location not yet in the inventory, and the registered home's own name and
    // location, must give these two different answers.
    assertEquals(", true, 1, true", run(DestEnvironment.class, "-validate", "OraCopy", root + "/copy"));
    assertEquals(", false, -4, true", run(DestEnvironment.class, "-validate", "OraDb", root + "/oh"));
  }

  /** -updateHome reads its five lines when the caller writes them after the step started: the copy is registered. */
  @Test
  public void theDestinationUpdatesAHomeFromLinesWrittenAfterItStarted() throws Exception
  {
    String root = dir.getRoot().getPath();
    write("oraInst.loc", "inventory_loc=" + root + "/inv\n");
    write("inv/ContentsXML/inventory.xml", "<INVENTORY><HOME_LIST></HOME_LIST></INVENTORY>");
    new File(root, "copy").mkdirs();
    // Started here rather than through run, because its input must be written while it is running.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Doracle.installer.invPtrLoc=" + root + "/oraInst.loc", DestEnvironment.class.getName(), "-updateHome").start();
    // Waits up to three seconds so that the lines arrive after the step has started; waitFor
    // returns earlier if the process ends.
    p.waitFor(3, TimeUnit.SECONDS);
    try (OutputStream in = p.getOutputStream())
    {
      // Five lines: the home name, its location, a name and value pair, an empty line, and the
      // path of a file that must exist once the step is done.
      in.write(("OraCopy\n" + root + "/copy\nORACLE_SID,orcl\n\n" + root + "/done\n").getBytes());
    }
    catch (IOException exited)
    {
    }
    // Waits for the step to end. A write that failed because the step had already exited was
    // ignored above, so the checks below still decide the outcome.
    p.waitFor();
    assertTrue(new File(root, "done").exists());
    assertTrue(new String(Files.readAllBytes(new File(root, "inv/ContentsXML/inventory.xml").toPath())).contains("OraCopy"));
  }
}
