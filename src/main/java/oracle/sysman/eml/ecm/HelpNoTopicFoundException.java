/*
 * A checked exception with an optional message, which callers must catch or declare.
 */
package oracle.sysman.eml.ecm;

public class HelpNoTopicFoundException extends Exception {

  public HelpNoTopicFoundException() {
    super();
  }

  public HelpNoTopicFoundException(String message) {
    super(message);
  }
}
