package oracle.sysman.vdp;

/**
 * This exception occurs when the VdpWork object cannot be initialized correctly. 
 * They are generated only by the VdpWork constructor.
 *
 */

public class VdpWorkInitException extends java.lang.Exception
{
}
