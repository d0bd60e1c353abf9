package oracle.sysman.vde;

/**
 * Thrown when an event does not exist
 */
class VdeEventNotExistsException extends Exception
{
}
