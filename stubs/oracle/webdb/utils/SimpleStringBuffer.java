// A stand-in for the portal toolkit's SimpleStringBuffer, written from its callers here.
package oracle.webdb.utils;

/**
 * A growable string, unsynchronized.
 */
public class SimpleStringBuffer
{
  public SimpleStringBuffer()
  {
    _buffer = new StringBuilder();
  }

  public SimpleStringBuffer(int capacity)
  {
    _buffer = new StringBuilder(capacity);
  }

  public SimpleStringBuffer(String text)
  {
    _buffer = new StringBuilder(text);
  }

  public SimpleStringBuffer append(String text)
  {
    _buffer.append(text);
    return this;
  }

  public SimpleStringBuffer append(int value)
  {
    _buffer.append(value);
    return this;
  }

  public void setLength(int length)
  {
    _buffer.setLength(length);
  }

  public int length()
  {
    return _buffer.length();
  }

  public String toString()
  {
    return _buffer.toString();
  }

  private final StringBuilder _buffer;
}
