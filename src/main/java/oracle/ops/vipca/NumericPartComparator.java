/*
 * Orders strings by the number formed from all their digits, ignoring letters.
 */
package oracle.ops.vipca;

import java.util.Comparator;

/**
 * This class implements Comparator class to provide
 * a special compare method for comparing 2 String object
 * by the numeric part instead of the alphabetic part.
 * For example, by using this class as the comparator
 * class, string "rac91-node1" will be ranked less
 * than string "rac1900-node2".
 * 
 *
 */
class NumericPartComparator implements Comparator{
	
	/**
	 * Compares only the digits joined into one number, e.g. "rac91-node1" gives 911 and
	 * "rac1900-node2" gives 19002. Names without digits compare as 0 and so equal, and long digit
	 * runs can overflow int.
	 */
	public int compare(Object op1, Object op2){
		
		// Any argument that is not a String fails with ClassCastException, and a null one fails on
		// length().
		String op1Str = (String)op1;
		String op2Str = (String)op2;
		
		int op1IntValue = 0;
		int op2IntValue = 0;
		//Only get the numeric part
		for ( int i=0; i<op1Str.length(); i++ ){
		   if ( Character.isDigit(op1Str.charAt(i)) ) {
			   // Each digit is appended in base 10.
			   op1IntValue = op1IntValue * 10 + Character.getNumericValue(op1Str.charAt(i));
		   }
		}
		for ( int i=0; i<op2Str.length(); i++ ){
		   if ( Character.isDigit(op2Str.charAt(i)) ) {
			   op2IntValue = op2IntValue * 10 + Character.getNumericValue(op2Str.charAt(i));
		   }
		}
		// Subtraction can overflow when the values are far apart in sign or size.
		return (op1IntValue - op2IntValue);
	}

	/**
	 * Equality stays object identity.
	 */
	public boolean equals(Object b){
		return super.equals(b);
	}
}
