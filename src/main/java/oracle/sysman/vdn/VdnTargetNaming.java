package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	VdnTargetNaming interface
 *
 */
public interface VdnTargetNaming extends VdnTargetNamingOperations,
  org.omg.CORBA.Object, IDLEntity {};
