package oracle.sysman.assistants.util.step;

/**
 * A step that the context runs at the top of an operation: it has a name that the progressor
 * shows, the name of the operation it belongs to, and its share of the operation's progress in
 * units.
 */
public abstract class Step extends BasicStep
{
  private String m_name;
  private String m_operationName;
  private int m_progressUnits;

  public Step(StepID id, String name, int progressUnits)
  {
    this(id, name, name, progressUnits);
  }

  public Step(StepID id, String name, String operationName, int progressUnits)
  {
    super(id);
    m_name = name;
    m_operationName = operationName;
    m_progressUnits = progressUnits;
  }

  public String getName()
  {
    return m_name;
  }

  public String getOperationName()
  {
    return m_operationName;
  }

  public int getProgressUnits()
  {
    // A step whose progress is turned off counts 0 units. runMode leaves it out of the total, and
    // it reports nothing.
    return isStepProgressOn() ? m_progressUnits : 0;
  }
}
