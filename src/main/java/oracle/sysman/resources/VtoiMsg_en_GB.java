package oracle.sysman.resources;

//------------------------------------------------------------------------------
/**
 * This class provides English text for DBA error messages.
 *
 * @see    ListResourceBundle
 */
public class VtoiMsg_en_GB extends EmptyBundle
{
}

//------------------------------------------------------------------------------
