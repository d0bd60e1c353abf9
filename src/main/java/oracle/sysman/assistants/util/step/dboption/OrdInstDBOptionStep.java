package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

/**
 * The interMedia image option that a clone's post-creation scripts look for: its detect query
 * tells whether the seed database had it.
 */
public class OrdInstDBOptionStep extends DBOptionStep
{
  public OrdInstDBOptionStep(StepID id)
  {
    super(id);
  }

  /**
   * Uses StepID.ORD_INST; the other constructor lets a caller give another ID.
   */
  public OrdInstDBOptionStep()
  {
    this(StepID.ORD_INST);
  }
}
