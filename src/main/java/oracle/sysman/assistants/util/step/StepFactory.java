package oracle.sysman.assistants.util.step;

import java.util.Hashtable;

/**
 * Makes the steps from their ids: the class that the id names is loaded and made once, and the same
 * object is handed out afterwards. Steps made elsewhere (e.g. the upgrade components read from
 * the upgrade information file) are registered with setBasicStep.
 */
public class StepFactory
{
  private static Hashtable s_steps = new Hashtable();

  private StepFactory()
  {
  }

  /**
   * The step of the id, which must be a Step.
   */
  public static Step getStep(StepID id)
  {
    BasicStep step = getBasicStep(id);
    // The step stays cached even when this check fails, so later calls fail the same way.
    if (!(step instanceof Step))
      throw new StepCreationException(id + ": " + step.getClass().getName() + " is not a Step");
    return (Step) step;
  }

  /**
   * The step of the id.
   */
  public static synchronized BasicStep getBasicStep(StepID id)
  {
    if (id == null)
      throw new StepCreationException("no step id");
    BasicStep step = (BasicStep) s_steps.get(id);
    if (step == null)
    {
      // Made once under the class lock, so every caller gets the same object afterwards.
      step = create(id);
      s_steps.put(id, step);
    }
    return step;
  }

  /**
   * Registers a step for its id.
   */
  public static synchronized void setBasicStep(StepID id, BasicStep step)
  {
    // Replaces any step already made for the id. Hashtable takes neither a null id nor a null
    // step.
    s_steps.put(id, step);
  }

  private static BasicStep create(StepID id)
  {
    try
    {
      Class cls = Class.forName(id.getClassName());
      try
      {
        // steps that serve several ids (the database options) take their id
        return (BasicStep) cls.getConstructor(new Class[] {StepID.class}).newInstance(new Object[] {id});
      }
      catch (NoSuchMethodException e)
      {
        return (BasicStep) cls.getDeclaredConstructor().newInstance();
      }
    }
    catch (ClassNotFoundException e)
    {
      throw new StepCreationException(id + ": class not found: " + id.getClassName());
    }
    catch (ClassCastException e)
    {
      throw new StepCreationException(id + ": " + id.getClassName() + " is not a step");
    }
    catch (Exception e)
    {
      // Failures inside a constructor arrive wrapped, so the cause is reported instead. An example
      // is DBOptionStep's IllegalArgumentException for an unknown option.
      Throwable cause = (e.getCause() != null) ? e.getCause() : e;
      throw new StepCreationException(id + ": " + cause);
    }
  }
}
