package oracle.sysman.vbo.vboi;

import org.omg.CORBA.portable.IDLEntity;

/**
 *  Database Initialization Parameters Current Configuration CORBA interface.
 */
public interface VboiInitParamCurConfig extends VboiInitParamCurConfigOperations, VboiInitParameters, IDLEntity {

   // Bit mask constants used to define one or more parameter categories in a mask.
   public static final int BASIC_INIT = 1;
   /**
    * The mask values are powers of two so they can be combined with bitwise OR.
    */
   public static final int INSTANCE_INIT = 2;
   public static final int ADVANCED_INIT = 4;
   public static final int DERIVED_INIT = 8;

   /**
    * 12 is ADVANCED_INIT | DERIVED_INIT (4 + 8). Testing a mask with & GENERAL_INIT matches either
    * of those bits.
    */
   public static final int GENERAL_INIT = 12;
   /**
    * The value 16 is not assigned by any constant here.
    */
   public static final int XDB_INIT = 32;

   /**
    * These are plain values from 0 to 3, not bits, so compare them for equality rather than
    * combining them as a mask.
    */
   public static final int PARAM_NOALTER = 0;
   public static final int PARAM_SHUTDOWN = 1;
   public static final int PARAM_IMM_ALTERED = 2;
   public static final int PARAM_DEF_ALTERED = 3;
}
