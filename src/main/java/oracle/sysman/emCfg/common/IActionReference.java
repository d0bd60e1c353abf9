package oracle.sysman.emCfg.common;

/**
 * Names an action of an aggregate.
 */
public interface IActionReference
{
   /**
    * Actions are looked up by this ID alone; the first match wins.
    */
   public String getSelfID();
}
