/*
 * Calls MemoryCalculator.main with only the three arguments 300, 0 and true, capturing standard
 * output to check that a Shared Pool line is printed.
 */
package oracle.sysman.assistants.dbca.backend;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The memory calculator tool run from the command line.
 */
public class MemoryCalculatorTest
{
  /** The optional arguments after isMTS may be left out, as the usage text allows. */
  @Test
  public void runsWithoutTheOptionalArguments()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Output is redirected into a buffer so that the printed text can be searched.
    System.setOut(new PrintStream(buf));
    try
    {
      MemoryCalculator.main(new String[] {"300", "0", "true"});
    }
    finally
    {
      // The original System.out is put back even if main throws, so later tests still print
      // normally.
      System.setOut(out);
    }
    assertTrue(buf.toString(), buf.toString().contains("Shared Pool="));
  }
}
