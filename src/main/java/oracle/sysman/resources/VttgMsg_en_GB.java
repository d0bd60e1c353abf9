package oracle.sysman.resources;

//------------------------------------------------------------------------------
/**
 * This class acts as the default English resource file for VttgMsg_*
 * 
 * @see          ListResourceBundle
 */
public class VttgMsg_en_GB extends EmptyBundle {
}

//------------------------------------------------------------------------------
