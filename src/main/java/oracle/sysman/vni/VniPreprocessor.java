/*
 * Compiles a text script of if, execute and halt commands into an ordered Vector of
 * VniControllerInstruction objects. parseScript passes the remaining text to processCommand, which
 * picks a parser by the leading word. Each parser appends its instruction, checks the syntax with
 * a StringTokenizer and returns the unconsumed rest of the script, or null when nothing follows.
 * An if block recurses through processCommand, so nested instructions land right after their
 * CHECK, and successId and failureId are taken from the Vector's size when set.
 */
package oracle.sysman.vni;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class VniPreprocessor {
  /**
   * Instructions in parse order. It is created only in the constructor, so a second parseScript
   * call on the same object appends to the first call's list.
   */
  private Vector instructions;

  public VniPreprocessor() {
    instructions = new Vector();
  }

  /**
   * Returns the instructions Vector itself. The tokenizer only tests whether any non-whitespace
   * text is left; each pass consumes one top-level command, and an if counts as one command with
   * its whole block.
   */
  public Vector parseScript(String script) throws Exception {
    StringTokenizer st = new StringTokenizer(script);
    if (script == null) {
      throw new Exception();
    }

    while (st.hasMoreTokens()) {
      script = processCommand(script);
      if (script == null)
        break;
      st = new StringTokenizer(script);
    }

    return instructions;
  }

  /**
   * Tests the trimmed text's prefix with indexOf == 0 and returns what the chosen parser left
   * unread. Anything else, including a stray } at top level, throws.
   */
  private String processCommand(String script) throws Exception {
    String localScript = null;
    script = script.trim();
    if (script.indexOf("if") == 0)
      localScript = parseIf(script.trim());
    else if (script.indexOf("execute") == 0)
      localScript = parseExecute(script);
    else if (script.indexOf("halt") == 0)
      localScript = parseHalt(script);
    else
      throw new Exception("invalid command - not if/execute/halt " + script);

    return localScript;
  }

  /**
   * Emits a HALT instruction with empty operands for halt ( ), returning the text after ) or null.
   */
  private String parseHalt(String script) throws Exception {
    VniControllerInstruction vci = new VniControllerInstruction();
    vci.opCode = VniOpCode.HALT;
    vci.operands = "";
    instructions.addElement(vci);

    // With returnDelims true, ( and ) are tokens of their own, so "halt( )" yields "halt", "(", "
    // ", ")"; the blank token is skipped below.
    StringTokenizer st = new StringTokenizer(script, "()", true);
    /* halt  ( ) */

    String nextToken = null;
    if (st.hasMoreTokens()) {
      if (!st.nextToken().trim().equals("halt")) {
        throw new Exception("invalid halt " + script);
      }

      if (st.hasMoreTokens()) {
        if (!st.nextToken().trim().equals("(")) {
          throw new Exception("expecting ( after halt " + script);
        }

        if (st.hasMoreTokens()) {
          nextToken = st.nextToken();
          if (nextToken.trim().equals(""))
            nextToken = st.nextToken();

          if (!nextToken.trim().equals(")")) {
            throw new Exception("expecting )  " + script);
          }
          // nextToken("") switches to an empty delimiter set, so the whole unread remainder comes
          // back as one token; for "halt()}" that is "}", which ends an enclosing if block.
          if (st.hasMoreTokens())
            return st.nextToken("");
        } else {
          throw new Exception("expecting ) " + script);
        }
      } else {
        throw new Exception("expecting ( after halt " + script);
      }
    } else {
      throw new Exception("invalid halt syntax " + script);
    }
    return null;
  }

  /**
   * Emits an EXECUTE instruction for execute ( taskId ). successId is the size after adding, i.e.
   * its own index plus one, so a script's first instruction gets successId 1.
   */
  private String parseExecute(String script) throws Exception {
    VniControllerInstruction vci = new VniControllerInstruction();
    vci.opCode = VniOpCode.EXECUTE;
    instructions.addElement(vci);
    vci.successId = instructions.size(); // length in array not as index

    StringTokenizer st = new StringTokenizer(script, "()", true);
    /* execute  ( taskId ) */

    String nextToken = null;
    if (st.hasMoreTokens()) {
      if (!st.nextToken().trim().equals("execute")) {
        throw new Exception("invalid execute " + script);
      }

      if (st.hasMoreTokens()) {
        if (!st.nextToken().trim().equals("(")) {
          throw new Exception("expecting ( after execute " + script);
        }

        if (st.hasMoreTokens()) {
          nextToken = st.nextToken();

          try {
            // The Integer only proves the token is numeric; operands keeps the trimmed text, so "
            // 7 " is stored as "7".
            Integer intToken = new Integer(nextToken.trim());
            vci.operands = nextToken.trim();
          } catch (java.lang.NumberFormatException nfe) {
            throw new Exception("invalid taskId after execute(" + script);
          }

          if (st.hasMoreTokens()) {
            nextToken = st.nextToken();
            if (nextToken.trim().equals(")")) {
              if (st.hasMoreTokens())
                return st.nextToken("");
              else
                return null;
            } else {
              throw new Exception("expecting )  " + script);
            }
          } else {
            throw new Exception("expecting ) " + script);
          }
        } else {
          throw new Exception("expecting taskId after execute( " + script);
        }
      } else {
        throw new Exception("expecting ( after execute " + script);
      }
    } else {
      throw new Exception("invalid execute syntax " + script);
    }
  }

  /**
   * Emits a CHECK for if ( depTaskId op depTaskValue ) { commands }, with op one of ==, !=, <, <=,
   * > or >=. It returns the text after the block's closing }, or null when none follows.
   */
  private String parseIf(String script) throws Exception {
    VniControllerInstruction vci = new VniControllerInstruction();
    vci.opCode = VniOpCode.CHECK;
    instructions.addElement(vci);
    vci.successId = instructions.size(); // length in array not as index

    // Operator characters are delimiters too, so "if ( 0 == 1 )" splits into "if ", "(", " 0 ",
    // "=", "=", " 1 ", ")".
    StringTokenizer st = new StringTokenizer(script, "(){}<>=!", true);

    /* if  (  depTaskId  =/! =/< =/> depTaskValue ) {  if/execute */

    String nextToken = null;
    if (st.hasMoreTokens()) {
      nextToken = st.nextToken().trim();
      if (!nextToken.trim().equals("if")) {
        throw new Exception("invalid if syntax " + script);
      }

      if (st.hasMoreTokens()) {
        nextToken = st.nextToken();
        if (!nextToken.trim().equals("(")) {
          throw new Exception("expecting ( after if " + script);
        }

        if (st.hasMoreTokens()) {
          nextToken = st.nextToken();
          Integer depTaskId = null;
          try {
            depTaskId = new Integer(nextToken.trim());
          } catch (java.lang.NumberFormatException nfe) {
            throw new Exception("invalid depTaskId after if" + script);
          }

          if (st.hasMoreTokens()) {
            nextToken = st.nextToken();
            // comparator codes: 0 ==, 1 <, 2 <=, 3 >, 4 >=, 5 !=
            int comparator;
            if (nextToken.equals("=")) {
              comparator = VniOperators._EQUAL;
            } else if (nextToken.equals("!")) {
              comparator = VniOperators._NOT_EQUAL;
            } else if (nextToken.equals(">")) {
              comparator = VniOperators._GREATER_THAN;
            } else if (nextToken.equals("<")) {
              comparator = VniOperators._LESS_THAN;
            } else {
              throw new Exception("expecting comparator after depTaskId");
            }

            boolean getNextValue = false;
            if (st.hasMoreTokens()) {
              nextToken = st.nextToken();
              // A second = turns < and > into their or-equal codes and completes == and !=. A lone
              // = or ! followed by anything else is rejected.
              if (nextToken.equals("=")) {
                switch (comparator) {
                case VniOperators._EQUAL:
                case VniOperators._NOT_EQUAL:
                  getNextValue = true;
                  break;

                case VniOperators._LESS_THAN:
                  getNextValue = true;
                  comparator = VniOperators._LESS_THAN_EQUAL;
                  break;

                case VniOperators._GREATER_THAN:
                  getNextValue = true;
                  comparator = VniOperators._GREATER_THAN_EQUAL;
                  break;
                }
              } else if ((comparator == VniOperators._EQUAL) || (comparator == VniOperators._NOT_EQUAL)) {
                throw new Exception("invalid comparator opertor - should be == or !=" + script);
              }

              // For a bare < or > the token just read is already the value; "if ( 2 < 5 )" reads "
              // 5 " here.
              if (getNextValue == true) {
                if (st.hasMoreTokens()) {
                  nextToken = st.nextToken();
                } else {
                  throw new Exception("expecting a dep Task value " + script);
                }
              }

              Integer depTaskValue = null;
              try {
                depTaskValue = new Integer(nextToken.trim());
              } catch (java.lang.NumberFormatException nfe) {
                throw new Exception("invalid depTaskValue after if" + script);
              }

              // Stored as id:code:value. Both numbers pass through Integer, so " 03 " is stored as
              // "3".
              vci.operands = (String.valueOf(depTaskId) + ":" + String.valueOf(comparator) + ":" + String.valueOf(depTaskValue));

              if (st.hasMoreTokens()) {
                nextToken = st.nextToken();
                if (!nextToken.trim().equals(")")) {
                  throw new Exception("expecting ) " + script);
                }

                if (st.hasMoreTokens()) {
                  nextToken = st.nextToken();
                  if (nextToken.trim().equals(""))
                    nextToken = st.nextToken();

                  if (!nextToken.trim().equals("{")) {
                    throw new Exception("expecting { " + script);
                  }

                  if (st.hasMoreTokens()) {
                    nextToken = st.nextToken("");

                    if (nextToken.trim().equals(""))
                      nextToken = st.nextToken();

                    // nextToken("") above took the block body plus everything after it. Each pass
                    // parses one nested command, which may recurse into parseIf. A nested if
                    // consumes its own }, so the next } seen here closes this block.
                    while (nextToken.trim().indexOf("}") != 0) {
                      String localScript = null;
                      localScript = processCommand(new String(nextToken));

                      if (localScript == null) {
                        return null;
                      }

                      st = new StringTokenizer(localScript);

                      nextToken = st.nextToken("");
                      if (nextToken.trim().equals(""))
                        nextToken = st.nextToken();
                    }

                    String newToken = new String(nextToken.trim());

                    StringTokenizer tempst = new StringTokenizer(newToken, "}");

                    nextToken = null;
                    // Drops the leading } and returns the rest, so "} if (...)" gives " if (...)".
                    // A bare } means the block closed the script, so the method returns null.
                    if (newToken.length() > 1) {
                      nextToken = newToken.replaceFirst("^\\}", "");
                    }

                    // Set after every nested instruction is added, so it indexes the first
                    // instruction past the block. In the main sample, the CHECK at index 1 has
                    // successId 2 and failureId 3.
                    vci.failureId = instructions.size();
                    return nextToken;
                  } else {
                    throw new Exception("expecting if/execute/} " + script);
                  }
                } else {
                  throw new Exception("expecting { " + script);
                }
              } else {
                throw new Exception("expecting ) " + script);
              }
            } else {
              throw new Exception("invalid if syntax " + script);
            }
          } else {
            throw new Exception("expecting a comparator after depTaskId " + script);
          }
        } else {
          throw new Exception("invalid depTaskId after if " + script);
        }
      } else {
        throw new Exception("expecting ( after if " + script);
      }
    } else {
      throw new Exception("invalid if syntax " + script);
    }
  }

  public static void main(String argv[]) {
    try {
      VniPreprocessor pp = new VniPreprocessor();
      // The sample yields seven instructions: execute(0) at index 0, then a CHECK and one block
      // instruction for each of the three ifs. The loop only walks them.
      Vector vIns = pp.parseScript("" + " execute(0)  if ( 0 == 1 )  {" + "   halt()" + "}" + "if ( 0 == 3)" + "{" + "    execute(1)" + "}" + "if ( 1 == 1 ){" + "    halt()" + "}");

      VniControllerInstruction vci = null;
      int i = 0;
      for (Enumeration e2 = vIns.elements(); e2.hasMoreElements();) {
        vci = (VniControllerInstruction) e2.nextElement();
        i++;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
