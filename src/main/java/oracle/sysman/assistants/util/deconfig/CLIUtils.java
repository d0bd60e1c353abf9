package oracle.sysman.assistants.util.deconfig;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 *  <b> internal </b> CLIUtils is an helper class which is used in CLI mode
 *
 */
public class CLIUtils
{
  private static final BufferedReader STDIN_READER =
      new BufferedReader(new InputStreamReader(System.in));

  /** Method to ask value from user */
  public static String askFromUser(String prompt, String defautValue,
                                   String helpText) throws IOException
  {
    return askFromUser(prompt, defautValue, false, null, helpText);
  }

  /** Method to ask value from user */
  public static String askFromUser(String prompt, String defautValue)
      throws IOException
  {
    return askFromUser(prompt, defautValue, false, null, null);
  }

  /** Method to ask value from user */
  public static String askFromUser(String prompt, String defautValue,
                                   boolean emptyAllowed, ArrayList valSet)
      throws IOException
  {
    return askFromUser(prompt, defautValue, emptyAllowed, valSet, null);
  }

  /** Method to ask value from user */
  public static String askFromUser(String prompt, String defautValue,
                                   boolean emptyAllowed, ArrayList valSet,
                                   String helpText) throws IOException
  {
    String line = "";
    boolean done = false;
    BufferedReader bufReader;
    while (!done)
    {
      if (helpText != null && helpText.length() > 0)
      {
        System.out.println(helpText);
      }
      if (defautValue != null)
      {
        System.out.print(prompt + " [" + defautValue + "]: ");
      }
      else
      {
        System.out.print(prompt + " [ ]: ");
      }
      // A single shared reader is used for System.in so that input buffered beyond the first
      // line remains available to later prompts.
      bufReader = STDIN_READER;
      line = bufReader.readLine();
      boolean endOfInput = (line == null);
      if (line != null)
      {
        line = line.trim();
      }
      // End of input or a blank line both fall back to the default, so an empty answer with a null
      // default yields null.
      if (line == null || "".equals(line))
      {
        line = defautValue;
      }
      // When empty is not allowed and there is no default, the prompt repeats; at end of input
      // an EOFException is thrown instead.
      if (!emptyAllowed && (line == null || "".equals(line)))
      {
        if (endOfInput)
        {
          throw new EOFException("End of input while waiting for a value");
        }
        continue;
      }
      // A non-empty valSet restricts answers to exact, case-sensitive matches of its entries;
      // anything else re-prompts, or at end of input throws an EOFException.
      if (valSet != null && valSet.size() > 0)
      {
        done = valSet.contains(line);
        if (!done && endOfInput)
        {
          throw new EOFException("End of input while waiting for a value");
        }
      }
      else
      {
        done = true;
      }
    }
    return line;
  }

  /** Method to ask value from user */
  public static ArrayList askFromUser(String prompt, ArrayList defautValue)
      throws IOException
  {
    // The expected count defaults to the size of the default list, so by default the user must
    // enter exactly that many values.
    return askFromUser(prompt, defautValue,
                       (defautValue == null ? 0 : defautValue.size()));
  }

  /** Method to ask value from user */
  public static ArrayList askFromUser(String prompt, ArrayList defautValue,
                                      int size) throws IOException
  {
    return askFromUser(prompt, defautValue, size, false);
  }

  /** Method to ask value from user */
  public static ArrayList askFromUser(String prompt, ArrayList defautValue,
                                      int size, boolean emptyAllowed)
      throws IOException
  {
    String ret;
    String strVal = null;
    StringTokenizer tokenizer;

    ArrayList result = new ArrayList();
    boolean done = false;
    while (!done)
    {
      // Defaults are shown joined by ", ", for example [a, b] becomes "a, b", which parses back to
      // the same list.
      if (defautValue != null && defautValue.size() > 0)
      {
        strVal = (String) defautValue.get(0);
        for (int i = 1; i < defautValue.size(); i++)
        {
          strVal = strVal + ", " + (String) defautValue.get(i);
        }
      }
      ret = askFromUser(prompt, strVal);
      // A comma only at index 0 does not count, so ",a b" is split on spaces and yields ",a" and
      // "b".
      if (ret.indexOf(",") > 0)
      {
        tokenizer = new StringTokenizer(ret, ",");
      }
      else
      {
        tokenizer = new StringTokenizer(ret, " ");
      }
      result.clear();
      while (tokenizer.hasMoreTokens())
      {
        result.add(tokenizer.nextToken().trim());
      }
      if (result.size() == 0)
      {
        if (emptyAllowed)
        {
          done = true;
        }
        else
        {
          // With no tokens and empty not allowed, the default list itself is returned, not a copy,
          // and it may be null.
          result = defautValue;
        }
      }
      // A size of zero accepts any number of values; otherwise a count mismatch re-prompts even
      // after empty was accepted.
      if (size != 0 && result.size() != size)
      {
        continue;
      }
      done = true;
    }
    return result;
  }

}
