package oracle.sysman.vdm;

/**
 * The repository names of the notification service's global settings; the statements that use
 * them name them in place.
 */
interface VdmDBConstants
{
}
