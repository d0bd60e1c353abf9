/*
 * Combines the stored-configuration operations, the init-parameters interface and IDLEntity into
 * one CORBA interface type, with the int constant GENERAL_INIT equal to 1.
 */
package oracle.sysman.vbo.vboi;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboiInitParamStoConfig.java .
 *   @see          oracle.sysman.vbo.vboi.VboiInitParamStoConfigHelper
 *   @see          oracle.sysman.vbo.vboi.VboiInitParamStoConfigOperations
 */
public interface VboiInitParamStoConfig extends VboiInitParamStoConfigOperations, VboiInitParameters, IDLEntity

{
    public static final int GENERAL_INIT = 1;

}
