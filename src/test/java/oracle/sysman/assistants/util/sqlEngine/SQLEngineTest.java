/*
 * Drives SQLEngine through a subclass whose send returns fixed lines, so no SQL tool runs, and
 * checks how a StepErrorHandler sorts those lines. Query output is expected trimmed, without blank
 * lines or errors the handler lists as ignorable. A listed fatal error throws
 * SQLFatalErrorException after the listener's fatal callback. An unlisted error is put to the
 * ErrorListener, whose answer decides between going on and throwing, and with no handler any error
 * throws.
 */
package oracle.sysman.assistants.util.sqlEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.ErrorListener;
import oracle.sysman.assistants.util.step.StepErrorHandler;

import org.junit.Test;

/**
 * The rules by which the steps' SQL errors are ignored, fail the step, or are put to the step.
 */
public class SQLEngineTest
{
  /** An engine whose tool prints the given lines for every batch. */
  private static SQLEngine engine(final String... output)
  {
    // The anonymous subclass replaces send and done, so the instance name and home path never
    // start a process; every batch gets the same output array.
    return new SQLEngine("orcl", new OracleHome("/oh"))
    {
      protected String[] send(String[] commands)
      {
        return output;
      }

      public void done()
      {
      }
    };
  }

  /**
   * Records what the step is asked: fatal counts handleFatalError calls, asked keeps each error
   * put to handleNonIgnorableError, and answer is what that call returns (true lets the statement
   * pass).
   */
  private static class Listener implements ErrorListener
  {
    List<String> asked = new ArrayList<String>();
    boolean answer;
    int fatal;

    public void handleFatalError(String[] error)
    {
      fatal++;
    }

    public boolean handleNonIgnorableError(String[] error)
    {
      // Only the last line of the error array is kept; the later assertion compares it with the
      // whole ORA- line.
      asked.add(error[error.length - 1]);
      return answer;
    }

    public void handleSubStep(boolean skipped)
    {
    }

    public void showProgressSubStep(boolean skipped)
    {
    }
  }

  @Test
  public void queryRowsLeaveOutBlankLinesAndIgnoredErrors() throws Exception
  {
    // The padded name must come back trimmed, the empty line dropped, and the ORA-00942 line
    // dropped because the handler lists that code as ignorable.
    SQLEngine e = engine("  ORCL  ", "", "ORA-00942: table or view does not exist", "OPEN");
    StepErrorHandler h = new StepErrorHandler();
    h.addIgnorableError("ORA-00942");
    e.setSQLErrorHandler(h);
    assertArrayEquals(new String[] {"ORCL", "OPEN"}, e.executeQuery("select name from v$database"));
  }

  @Test
  public void errorsGoByTheListsThenToTheStep() throws Exception
  {
    Listener step = new Listener();
    StepErrorHandler h = new StepErrorHandler();
    h.setErrorListener(step);
    // ORA-01031 is listed as fatal, while ORA-01918 stays unlisted so that it reaches the
    // listener.
    h.addFatalError("ORA-01031");

    SQLEngine e = engine("ERROR at line 1:", "ORA-01031: insufficient privileges");
    e.setSQLErrorHandler(h);
    try
    {
      e.executeSql("create user x identified by y");
      fail("a fatal error fails the statement");
    }
    catch (SQLFatalErrorException ex)
    {
      assertTrue(ex.getMessage().contains("ORA-01031"));
      assertEquals(1, step.fatal);
    }

    // An unlisted code: the handler asks the listener, and with answer true executeSql returns
    // normally.
    e = engine("ORA-01918: user 'X' does not exist");
    e.setSQLErrorHandler(h);
    step.answer = true;
    e.executeSql("drop user x");
    assertEquals("ORA-01918: user 'X' does not exist", step.asked.get(0));

    // The same error with answer false must throw, after the listener has been asked a second
    // time.
    step.answer = false;
    try
    {
      e.executeSql("drop user x");
      fail("the step said not to go on");
    }
    catch (SQLFatalErrorException ex)
    {
      assertEquals(2, step.asked.size());
    }

    // without a handler every error fails
    e.setSQLErrorHandler(null);
    // With no handler the error throws without reaching the listener, so asked keeps its two
    // entries.
    try
    {
      e.executeSql("drop user x");
      fail("no handler");
    }
    catch (SQLFatalErrorException ex)
    {
      assertEquals(2, step.asked.size());
    }
  }
}
