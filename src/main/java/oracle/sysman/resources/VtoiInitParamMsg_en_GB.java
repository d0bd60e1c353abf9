package oracle.sysman.resources;

//------------------------------------------------------------------------------
/**
 * This class acts as the default English resource file for VtoiInitParam*
 * 
 *
 * @see    ListResourceBundle
 */
public class VtoiInitParamMsg_en_GB extends EmptyBundle {
}


//------------------------------------------------------------------------------
