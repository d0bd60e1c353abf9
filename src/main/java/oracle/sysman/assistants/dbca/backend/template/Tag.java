package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.Variable;

/**
 * One value of a template: a name, its value as text, the unit of a size (written as the unit
 * attribute: B, K, M, G) and, for a parameter of one instance, the instance.
 */
public class Tag
{
  private String m_name;
  private String m_value;
  private short m_unit = DBParameter.UNIT_NONE;
  private String m_instance;

  public Tag(String name, Object value)
  {
    m_name = name;
    // A null value is stored as an empty string, so getValue never returns null.
    m_value = (value != null) ? value.toString() : "";
  }

  /**
   * A size in the unit (DBParameter.UNIT_BYTES .. UNIT_GB).
   */
  public Tag(String name, Object value, short unit)
  {
    this(name, value);
    m_unit = unit;
  }

  /**
   * The variable of the template.
   */
  public Tag(Variable var)
  {
    this(var.m_name, var.m_value);
  }

  /**
   * The initialization parameter: its value, unit and instance.
   */
  public Tag(DBParameter param)
  {
    this(param.getName(), param.getStringValue());
    // The unit and instance are set after this(...), because the two-argument constructor leaves
    // the unit at UNIT_NONE and the instance null.
    m_unit = param.getUnit();
    m_instance = param.getInstance();
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public short getUnit()
  {
    return m_unit;
  }

  public boolean needUnitTag()
  {
    return m_unit != DBParameter.UNIT_NONE;
  }

  public String getInstance()
  {
    return m_instance;
  }

  public boolean needInstanceTag()
  {
    // An empty instance name counts as no instance, the same as null.
    return m_instance != null && m_instance.length() > 0;
  }

  /**
   * The unit of a unit attribute; UNIT_NONE when there is none.
   */
  public static short getInternalUnit(String unit)
  {
    if (unit == null || unit.trim().length() == 0)
      return DBParameter.UNIT_NONE;
    // Only the first letter counts, in any case: "kb" and "K" both give UNIT_KB. Any other text,
    // such as "B" or "x", gives UNIT_BYTES.
    switch (Character.toUpperCase(unit.trim().charAt(0)))
    {
      case 'K':
        return DBParameter.UNIT_KB;
      case 'M':
        return DBParameter.UNIT_MB;
      case 'G':
        return DBParameter.UNIT_GB;
      default:
        return DBParameter.UNIT_BYTES;
    }
  }

  /**
   * The unit attribute of a unit.
   */
  public static String getDisplayUnit(short unit)
  {
    switch (unit)
    {
      case DBParameter.UNIT_KB:
        return "K";
      case DBParameter.UNIT_MB:
        return "M";
      case DBParameter.UNIT_GB:
        return "G";
      // UNIT_NONE also gives "B", and getInternalUnit("B") returns UNIT_BYTES. The round trip
      // holds only for a unit that is set.
      default:
        return "B";
    }
  }

  public String toString()
  {
    return m_name + "=" + m_value;
  }
}
