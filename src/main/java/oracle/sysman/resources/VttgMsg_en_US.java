package oracle.sysman.resources;

//------------------------------------------------------------------------------
/**
 * This class acts as the default US English resource file for VttgMsg_*
 * 
 *
 * @see          ListResourceBundle
 */
public class VttgMsg_en_US extends EmptyBundle {
}

//------------------------------------------------------------------------------
