package oracle.sysman.resources;

//------------------------------------------------------------------------------
/**
 * This class acts as the default US English resource file for VtoiInitParam*
 * 
 * 
 * @see    ListResourceBundle
 */
public class VtoiInitParamMsg_en_US extends EmptyBundle {
}

//------------------------------------------------------------------------------
