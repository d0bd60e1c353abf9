/*
 * Holds one named attribute from a comparison of two targets, with its left and right values, a
 * diff status and a datatype code. The constructors store an empty string for a null left or right
 * value. toString renders name(value) and uses the status to choose which side to show.
 */
package oracle.sysman.eml.ecm.compare;

/**
 * Used to store both left and right side of target pair.
 */

public class NameValueValue
{
  public NameValueValue (String name, String leftValue, String rightValue,
                         String status)
  {
    // Without a datatype the code defaults to "S". The three-argument constructor also leaves the
    // status null.
    this (name, leftValue, rightValue, status, "S");
  }

  public NameValueValue (String name, String leftValue, String rightValue,
                         String status, String datatype)
  {
    m_name = name;
    if (leftValue == null)
      m_leftValue = "";
    else
      m_leftValue = leftValue;
    if (rightValue == null)
      m_rightValue = "";
    else
      m_rightValue = rightValue;
    m_status = status;
    m_datatype = datatype;
  }

  public NameValueValue (String name, String leftValue, String rightValue)
  {
    this (name, leftValue, rightValue, null,"S");
  }

  public String getName()
  {
    return (m_name);
  }

  public String getLeftValue()
  {
    return (m_leftValue);
  }

  public String getRightValue()
  {
    return (m_rightValue);
  }

  public String getStatus()
  {
    return (m_status);
  }

  public String getDatatype()
  {
    return (m_datatype);
  }

  public String toString()
  {
    String tmp;
    // A null or unrecognized status shows the left value. RIGHT_ONLY shows the right value, and
    // DIFFERENT shows both sides, so name port with 80 and 8080 renders as port(80=>8080).
    if (m_status == null)
      tmp = m_leftValue;
    else if (m_status.equals ("RIGHT_ONLY"))
      tmp = m_rightValue;
    else if (m_status.equals ("LEFT_ONLY"))
      tmp = m_leftValue;
    else if (m_status.equals ("DIFFERENT"))
      tmp = new StringBuffer().append (m_leftValue).append ("=>").
                               append (m_rightValue).toString();
    else  // Shouldn't happen
      tmp = m_leftValue;
    return (new StringBuffer().append (m_name).append ('(').append (tmp).
                              append(')').toString());
  }

  String m_name;        // name of attribute
  String m_leftValue;   // left side of comparison
  String m_rightValue;  // right side of comparison
  String m_status;      // diff status of comparison (diff, left only, ...)
  String m_datatype;    // Datatype of this comparison
} // NameValueValue
