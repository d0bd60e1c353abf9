/*
 * Queues relink entries with the static OiisRelinkActions.add, counted by getCount, and runs them
 * with doReLink against a throwaway make file whose targets append to made.txt. The assertions
 * check the order of the runs, the variables each one got and that the queue is emptied. Both
 * tests are skipped where /usr/bin/make is not executable.
 */
package oracle.sysman.oii.oiis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The relink of an install: the queued make targets of one make file run as one make call (the
 * link library's make action), each appending to the make log; the queue is empty afterwards.
 */
public class OiisRelinkActionsTest
{
   @Test
   public void queuedTargetsRunInOneMake() throws Exception
   {
      assumeTrue(new File("/usr/bin/make").canExecute());
      File dir = Files.createTempDirectory("oiis").toFile();
      File makefile = new File(dir, "ins_rdbms.mk");
      // Recipes append to made.txt in the temporary directory; target b also prints the X variable
      // given on the make command line.
      Files.write(makefile.toPath(), "a:\n\techo a >> made.txt\nb:\n\techo b $(X) >> made.txt\n".getBytes());
      String[] targets = { "a", "b" };
      for (int i = 0; i < targets.length; i++)
      {
         OiisRelinkInfo info = new OiisRelinkInfo();
         info.setMakePath("/usr/bin/make");
         info.setMakeFileName(makefile.getPath());
         info.setTarget(targets[i]);
         info.setArguments(new String[] { "X=1" });
         info.setLogFileName(new File(dir, "make.log").getPath());
         // The queue is static, so entries left by another test would change the count checked
         // below.
         OiisRelinkActions.add(info);
      }
      assertEquals(2, OiisRelinkActions.getCount());
      new OiisRelinkActions().doReLink();
      // Both entries carry X=1, so a prints "a" and b prints "b 1", in queue order.
      assertEquals("a\nb 1\n", new String(Files.readAllBytes(new File(dir, "made.txt").toPath())));
      // doReLink leaves the queue empty, so a later relink does not run these targets again.
      assertEquals(0, OiisRelinkActions.getCount());
   }

   /** Targets of one make file with other argument values each run with their own arguments. */
   @Test
   public void targetsWithOtherArgumentsRunWithTheirOwn() throws Exception
   {
      assumeTrue(new File("/usr/bin/make").canExecute());
      File dir = Files.createTempDirectory("oiis").toFile();
      File makefile = new File(dir, "ins_rdbms.mk");
      Files.write(makefile.toPath(), "a:\n\techo a $(X) >> made.txt\nb:\n\techo b $(X) >> made.txt\n".getBytes());
      String[] targets = { "a", "b" };
      for (int i = 0; i < targets.length; i++)
      {
         OiisRelinkInfo info = new OiisRelinkInfo();
         info.setMakePath("/usr/bin/make");
         info.setMakeFileName(makefile.getPath());
         info.setTarget(targets[i]);
         // X is 1 for a and 2 for b, so "a 1" then "b 2" appear only if each target ran with its
         // own arguments.
         info.setArguments(new String[] { "X=" + (i + 1) });
         info.setLogFileName(new File(dir, "make.log").getPath());
         OiisRelinkActions.add(info);
      }
      new OiisRelinkActions().doReLink();
      assertEquals("a 1\nb 2\n", new String(Files.readAllBytes(new File(dir, "made.txt").toPath())));
      assertEquals(0, OiisRelinkActions.getCount());
   }
}
