/*
 * A checked exception with an optional message, which callers must catch or declare.
 */
package oracle.sysman.eml.ecm;

public class SubmitJobDateException extends Exception {
  
  public SubmitJobDateException() {
    super();
  }

  public SubmitJobDateException(String message){
    super(message);
  }
}
