package oracle.sysman.emCfg.common;

/**
 * A parameter of an aggregate: its commands name it as %ID%.
 */
public interface IParameter
{
   public String getSelfID();

   public boolean isSettable();

   public String getValueAsString();

   /**
    * Refused when SETTABLE="F"; commands built afterwards use the new value.
    */
   public void setSimplestAsString(String value) throws CfwException;
}
