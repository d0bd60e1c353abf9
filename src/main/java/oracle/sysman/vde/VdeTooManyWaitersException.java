package oracle.sysman.vde;

/**
 * This class is responsible for representing the custom exception 
 * VdeTooManyWaitersException.
 * <p>
 */

public class VdeTooManyWaitersException 
	extends Exception
{
}
