package oracle.sysman.assistants.dbca.backend;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.assistants.util.step.StepExecutionException;

import org.junit.Test;

/**
 * The unjar step of a creation from a template with datafiles on raw devices: each entry of the
 * datafile jar is staged in the logging folder and copied to its device.
 */
public class CloneDBUnjarringStepTest
{
  /** An entry whose name leads out of the logging folder leaves the files there alone. */
  @Test
  public void rawDeviceStagingStaysInTheLoggingFolder() throws Exception
  {
    File dir = Files.createTempDirectory("unjar").toFile();
    SilentHost host = new SilentHost(new File(dir, "oh").getPath(), new CommandLineArguments(new String[0]));
    host.getCommonAttributes().setVariable("ORACLE_BASE", new File(dir, "base").getPath());
    host.getCommonAttributes().setVariable("DB_NAME", "orcl");
    host.getCommonAttributes().setVariable("DB_UNIQUE_NAME", "orcl");
    host.setUseRawDevices(true);
    new File(dir, "base/admin/orcl/create").mkdirs();
    File init = new File(dir, "base/admin/orcl/pfile/init.ora");
    init.getParentFile().mkdirs();
    Files.write(init.toPath(), "db_name=orcl\n".getBytes());
    File device = new File(dir, "raw1");
    host.getCloneAttributes().m_datafiles.addElement(new CloneDatafileAttributes(device.getPath(), "SYSTEM", "1", "1", "PERMANENT"));
    host.getCloneAttributes().m_jarFileLocation = dir.getPath() + File.separator;
    host.getCloneAttributes().m_jarFileName = "seed.dfb";
    try (ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(new File(dir, "seed.dfb"))))
    {
      jar.putNextEntry(new ZipEntry("1"));
      jar.write("blocks of system01.dbf".getBytes());
      jar.putNextEntry(new ZipEntry("../pfile/init.ora"));
      jar.write("db_name=other\n".getBytes());
    }
    try
    {
      new CloneDBUnjarringStep().execute(host);
    }
    catch (StepExecutionException e)
    {
      // the entry is refused
    }
    assertEquals("blocks of system01.dbf", new String(Files.readAllBytes(device.toPath())));
    assertEquals("db_name=orcl\n", new String(Files.readAllBytes(init.toPath())));
  }
}
