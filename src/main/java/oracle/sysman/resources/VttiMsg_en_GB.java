package oracle.sysman.resources;

/*
 *   Empty bundle, since the English messages will take the default values.
 */
 
public class VttiMsg_en_GB extends EmptyBundle
{   
}
