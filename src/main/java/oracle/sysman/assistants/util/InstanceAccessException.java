package oracle.sysman.assistants.util;

/**
 * An instance entry (oratab, the parameter or password file, the Windows service of an instance) cannot be read or written.
 */
public class InstanceAccessException extends Exception
{
  public InstanceAccessException()
  {
    super();
  }

  public InstanceAccessException(String message)
  {
    super(message);
  }
}
