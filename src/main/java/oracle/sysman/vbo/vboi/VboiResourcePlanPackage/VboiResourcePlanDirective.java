/*
 * Holds the nineteen values of one resource plan directive as public fields with no checks, so
 * callers set and read them directly. VboiResourcePlanDirectiveHelper marshals them in the order
 * they are declared here.
 */
package oracle.sysman.vbo.vboi.VboiResourcePlanPackage;

/**
 * A directive of a resource plan for a consumer group or subplan: CPU shares on levels 1 to 8, the degree of
 * parallelism, the active session pool, the group switch and the execution time and undo limits.
 */
public final class VboiResourcePlanDirective implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Strings start as null, ints as 0 and the flag as false, so an instance built with no arguments
   * keeps null strings until they are assigned.
   */
  public String groupOrSubplan = null;
  public String type = null;
  /**
   * cpu_p1 to cpu_p8 are eight separate ints rather than an array, and each is marshalled as its
   * own long member.
   */
  public int cpu_p1 = (int)0;
  public int cpu_p2 = (int)0;
  public int cpu_p3 = (int)0;
  public int cpu_p4 = (int)0;
  public int cpu_p5 = (int)0;
  public int cpu_p6 = (int)0;
  public int cpu_p7 = (int)0;
  public int cpu_p8 = (int)0;
  public int parallelDegreeLimit_p1 = (int)0;
  public String description = null;
  public int maxActiveSessions_p1 = (int)0;
  public int sessionQueueTimeout_p1 = (int)0;
  public String groupToSwitchTo = null;
  public int switchTime = (int)0;
  public boolean useEstimateForSwitch = false;
  public int maxExecTime = (int)0;
  public int maxUndoSize = (int)0;

  /**
   * Leaves every field at its default. VboiResourcePlanDirectiveHelper.read uses it and then
   * assigns every field.
   */
  public VboiResourcePlanDirective ()
  {
  }

  /**
   * Assigns each argument to the field of the same name. Because so many are ints in a row,
   * swapped arguments such as cpu_p2 and cpu_p3 still compile and silently land in the wrong
   * fields.
   */
  public VboiResourcePlanDirective (String _groupOrSubplan, String _type, int _cpu_p1, int _cpu_p2, int _cpu_p3, int _cpu_p4, int _cpu_p5, int _cpu_p6, int _cpu_p7, int _cpu_p8, int _parallelDegreeLimit_p1, String _description, int _maxActiveSessions_p1, int _sessionQueueTimeout_p1, String _groupToSwitchTo, int _switchTime, boolean _useEstimateForSwitch, int _maxExecTime, int _maxUndoSize)
  {
    groupOrSubplan = _groupOrSubplan;
    type = _type;
    cpu_p1 = _cpu_p1;
    cpu_p2 = _cpu_p2;
    cpu_p3 = _cpu_p3;
    cpu_p4 = _cpu_p4;
    cpu_p5 = _cpu_p5;
    cpu_p6 = _cpu_p6;
    cpu_p7 = _cpu_p7;
    cpu_p8 = _cpu_p8;
    parallelDegreeLimit_p1 = _parallelDegreeLimit_p1;
    description = _description;
    maxActiveSessions_p1 = _maxActiveSessions_p1;
    sessionQueueTimeout_p1 = _sessionQueueTimeout_p1;
    groupToSwitchTo = _groupToSwitchTo;
    switchTime = _switchTime;
    useEstimateForSwitch = _useEstimateForSwitch;
    maxExecTime = _maxExecTime;
    maxUndoSize = _maxUndoSize;
  }

} // class VboiResourcePlanDirective
