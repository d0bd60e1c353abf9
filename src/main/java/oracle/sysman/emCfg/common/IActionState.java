package oracle.sysman.emCfg.common;

/**
 * The state of an action (its ActionStatus) and the aggregate it belongs to.
 */
public interface IActionState
{
   /**
    * An ActionStatus: NOT_PERFORMED until run, then RUNNING while the action runs.
    */
   public Object getStatus();

   public IAggregate getOriginator();
}
