/*
 * Writes shell scripts into a temporary folder and runs them through MetricSeverityOSCommand.test,
 * checking the status it returns, what the script wrote and the error text.
 */
package oracle.sysman.emdrep.notification;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's test of an OS command notification method: the program runs with a sample
 * severity in its environment and the method's arguments; its exit status 100 asks for a retry,
 * and a program that is not there is reported by name.
 */
public class MetricSeverityOSCommandTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void runsTheProgramWithTheSeverityInItsEnvironment() throws Exception
  {
    File out = new File(dir.getRoot(), "out.txt");
    File script = new File(dir.getRoot(), "notify.sh");
    // The script writes its first argument and four environment variables to out.txt and exits
    // with its second argument, so {"page", "0"} exits 0 and {"page", "100"} exits 100.
    Files.write(script.toPath(), ("#!/bin/sh\necho \"$1 $TARGET_NAME $SEVERITY $KEY_VALUE $RULE_OWNER\" > " + out +
                                  "\nexit $2\n").getBytes());
    // Without the execute bit the script could not be started as a program.
    script.setExecutable(true);

    MetricSeverityOSCommand cmd = new MetricSeverityOSCommand(null, null, null);
    assertEquals(OSCommand.NO_ERROR, cmd.test(script.getPath(), new String[] { "page", "0" }, 20));
    assertEquals("page myhost.com Warning /usr SYSMAN\n", new String(Files.readAllBytes(out.toPath())));

    assertEquals(OSCommand.RETRY_NOTIFICATION, cmd.test(script.getPath(), new String[] { "page", "100" }, 20));

    String missing = new File(dir.getRoot(), "missing.sh").getPath();
    // A path with no file behind it, run with no arguments.
    assertEquals(OSCommand.OSCMD_NOT_FOUND, cmd.test(missing, null, 20));
    assertTrue(cmd.getError(), cmd.getError().contains(missing));
  }

  /** A program that writes more than a pipe holds, on its output and its error, still finishes. */
  @Test
  public void aProgramWithMuchOutputFinishes() throws Exception
  {
    File script = new File(dir.getRoot(), "chatty.sh");
    // 200000 bytes each to standard output and to standard error.
    Files.write(script.toPath(), "#!/bin/sh\nhead -c 200000 /dev/zero\nhead -c 200000 /dev/zero >&2\nexit 0\n".getBytes());
    script.setExecutable(true);

    MetricSeverityOSCommand cmd = new MetricSeverityOSCommand(null, null, null);
    assertEquals(OSCommand.NO_ERROR, cmd.test(script.getPath(), null, 10));
  }
}
