// A stand-in for the desktop widget toolkit's NumberTextField (a text field for whole numbers), written from its callers here.
package oracle.ewt.lwAWT.lwText;

import java.math.BigInteger;

public class NumberTextField extends LWTextField
{
  private boolean _signed;
  private Class _type = Integer.class;

  public NumberTextField()
  {
    this(0);
  }

  public NumberTextField(int columns)
  {
    super("", columns);
  }

  /** Whether a leading '-' may be typed. */
  public void setSigned(boolean signed)
  {
    _signed = signed;
  }

  public boolean isSigned()
  {
    return _signed;
  }

  /** The class of the numbers given out: Integer (by default), Long, Short, Byte or BigInteger. */
  public void setDataType(Class type)
  {
    _type = type;
  }

  public Class getDataType()
  {
    return _type;
  }

  protected boolean isAcceptable(String text)
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (!Character.isDigit(c) && !(c == '-' && i == 0 && _signed))
        return false;
    }
    return true;
  }

  /** The number in the field, of the data type; null when there is none or it does not fit. */
  public Number getNumber()
  {
    String s = getText().trim();
    if (s.length() == 0 || s.equals("-"))
      return null;
    try
    {
      if (_type == Long.class)
        return Long.valueOf(s);
      if (_type == Short.class)
        return Short.valueOf(s);
      if (_type == Byte.class)
        return Byte.valueOf(s);
      if (_type == BigInteger.class)
        return new BigInteger(s);
      return Integer.valueOf(s);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public void setNumber(Number n)
  {
    setText((n == null) ? "" : n.toString());
  }
}
