package oracle.sysman.emCfg.common;

/**
 * Names the state of an action: the action and the aggregate that owns it.
 */
public interface IActionStateReference
{
   public String getSelfID();

   /**
    * The aggregate's ID; getActionState needs both IDs to find the action.
    */
   public String getOwnerID();
}
