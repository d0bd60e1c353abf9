/*
 * Compares two strings under an operator code, either as numbers or as strings.
 */
package oracle.sysman.eml.mntr.util;

public class EMDUtil {

    public static final int GT       = 0x0;             // >
    public static final int EQ       = 0x1;             // =
    public static final int LT       = 0x2;             // <
    public static final int LE       = 0x3;             // <=
    public static final int GE       = 0x4;             // >=
    public static final int CONTAINS = 0x5;             // contains
    public static final int NE       = 0x6;             // <>



    public static boolean compareByOperator( String value1, String value2, int operator, int dataType )
    {

        double     number1 = 0.0  ;
        double     number2 = 0.0  ;

        // Null or empty input gives false for every operator, NE included; CONTAINS then only
        // tests whether value2 occurs in value1, whatever dataType is.
        if ((value1 == null) || (value2 == null) ||
            (value1.equals("")) || (value2.equals(""))  )
        return false;

        // if operation is CONTAINS, then datatype does not matter
        if (operator == CONTAINS)
            return (value1.indexOf(value2) >= 0 ?  true : false);
        
        // dataType is either number (0) or string (1)
        switch ( dataType )
        {
            case 0:
              try {
                // A value Double.valueOf can't parse, such as "abc", makes the result false.
                number1 = Double.valueOf(value1).doubleValue();
                number2 = Double.valueOf(value2).doubleValue();
              }
              catch ( Exception e )
              {
                // issue with conversion to number. cancel the whole conversion 
                return false ; 
              }
              // Only the sign of the difference is tested below; for example "10" and "9" give 1,
              // so GT is true.
              number1 = number1 - number2;
              break;

            case 1:
              // String order compares characters, so "10" against "9" gives a negative value and
              // GT is false.
              number1 = (double)value1.compareTo(value2);
              break;

            default: return false;
        }
        switch (operator )
        {
             case GT : return (number1 > 0) ;
             case EQ : return (number1 == 0);
             case LT : return (number1 < 0);
             case LE : return (number1 <= 0);
             case GE : return (number1 >= 0);
             case NE : return (number1 != 0);
             // An unknown operator code gives false.
             default : return false;
        }
    }




}
