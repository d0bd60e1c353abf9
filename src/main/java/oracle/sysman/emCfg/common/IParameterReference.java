package oracle.sysman.emCfg.common;

/**
 * Names a parameter of an aggregate.
 */
public interface IParameterReference
{
   /**
    * getParameter matches by this ID; the first parameter with it wins.
    */
   public String getSelfID();
}
