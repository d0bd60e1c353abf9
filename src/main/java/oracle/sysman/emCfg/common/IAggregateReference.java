package oracle.sysman.emCfg.common;

/**
 * Names a configuration aggregate of a session.
 */
public interface IAggregateReference
{
   /**
    * getAggregate matches this exactly against the ID attribute of each aggregate.
    */
   public String getSelfID();
}
