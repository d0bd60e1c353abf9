/*
 * Runs ZipUtil's command line in a child JVM for each call, with the temporary folder as working
 * directory so relative archive and file names resolve there. Each run's output and errors go to
 * out.log, which the next run truncates, so read("out.log") shows only the last run. The tests
 * cover zip with -r, -u, -0, -j and -i, extracting with -d, testing with -t and listing with -l,
 * and check exit statuses 0, 2 and 9.
 */
package oracle.sysman.emd.ecm.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * emzip/emunzip as the agent runs them: main ends with System.exit, so each run is its own JVM.
 */
public class ZipUtilTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Returns the child's exit status, blocking in waitFor until the child ends.
   */
  private int run(String... args) throws Exception
  {
    List cmd = new ArrayList(Arrays.asList(new String[] {
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-cp", System.getProperty("java.class.path"), ZipUtil.class.getName() }));
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir.getRoot()).redirectErrorStream(true);
    pb.redirectOutput(new File(dir.getRoot(), "out.log"));
    return pb.start().waitFor();
  }

  private void write(String path, String text) throws Exception
  {
    File f = new File(dir.getRoot(), path);
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  private String read(String path) throws Exception
  {
    return new String(Files.readAllBytes(new File(dir.getRoot(), path).toPath()));
  }

  @Test
  public void zipsATreeAndUnzipsItElsewhere() throws Exception
  {
    write("home/a.txt", "first");
    write("home/sub/b.txt", "second");
    assertEquals(0, run("zip", "-r", "home.zip", "home"));
    write("home/a.txt", "changed");
    // a.txt changed after the first zip, so finding changed in the extracted copy shows that -u
    // replaced the entry.
    assertEquals(0, run("zip", "-u", "home.zip", "home/a.txt"));
    // An archive name given first, without zip, extracts it, and -d names the target folder.
    assertEquals(0, run("home.zip", "-d", "copy"));
    assertEquals("changed", read("copy/home/a.txt"));
    assertEquals("second", read("copy/home/sub/b.txt"));
    assertEquals(0, run("-t", "home.zip"));
    assertTrue(read("out.log").contains("No errors detected in compressed data of home.zip"));
  }

  private List names(String zip) throws Exception
  {
    List names = new ArrayList();
    ZipFile z = new ZipFile(new File(dir.getRoot(), zip));
    for (Enumeration e = z.entries(); e.hasMoreElements();)
      names.add(((ZipEntry) e.nextElement()).getName());
    z.close();
    return names;
  }

  @Test
  public void testingFindsACorruptedStoredEntry() throws Exception
  {
    write("home/a.txt", "first line of the stored entry");
    // -0 stores the entry uncompressed, so its text appears byte for byte inside the archive.
    assertEquals(0, run("zip", "-0", "home.zip", "home/a.txt"));
    File zip = new File(dir.getRoot(), "home.zip");
    byte[] bytes = Files.readAllBytes(zip.toPath());
    // ISO-8859-1 maps each byte to exactly one char, so an index in the string is the same index
    // in the byte array.
    String text = new String(bytes, "ISO-8859-1");
    // Changing f to F alters the stored data but not the entry's recorded CRC, so testing must
    // report a mismatch.
    bytes[text.indexOf("first line")] = 'F';
    Files.write(zip.toPath(), bytes);
    // A damaged entry gives exit status 2.
    assertEquals(2, run("-t", "home.zip"));
    assertFalse(read("out.log").contains("No errors detected"));
  }

  @Test
  public void junkPathsAndSeveralIncludePatterns() throws Exception
  {
    write("home/a.txt", "first");
    write("home/sub/b.log", "second");
    write("home/sub/c.dat", "third");
    // -j drops folder names, so b.log and c.dat end up at the top level.
    assertEquals(0, run("zip", "-r", "-j", "flat.zip", "home"));
    List flat = names("flat.zip");
    // Entry order is not part of the check, so the names are sorted first.
    Collections.sort(flat);
    assertEquals(Arrays.asList(new String[] { "a.txt", "b.log", "c.dat" }), flat);
    // Several patterns follow one -i; c.dat matches none of them and is left out.
    assertEquals(0, run("zip", "-r", "some.zip", "home", "-i", ".txt", ".log"));
    List some = names("some.zip");
    Collections.sort(some);
    assertEquals(Arrays.asList(new String[] { "home/a.txt", "home/sub/b.log" }), some);
  }

  @Test
  public void aMissingArchiveExitsWithNine() throws Exception
  {
    // Listing an archive that does not exist exits with 9.
    assertEquals(9, run("-l", "none"));
  }
}
