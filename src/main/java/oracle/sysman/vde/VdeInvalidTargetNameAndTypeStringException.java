package oracle.sysman.vde;

/**
 * Thrown when a "name|type" target string lacks its name, its type or the '|' between them.
 */
class VdeInvalidTargetNameAndTypeStringException extends Exception
{
}
