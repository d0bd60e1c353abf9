package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/* 
** VbogDatafile -- consumer interface(does not include lowlevel CORBA classes);
**                 the method prototypes are in VbogDatafileOperations
*/

public interface VbogDatafile
  extends VbogDatafileOperations,
          VboDBObject,
          IDLEntity
{
    // GENERAL  initialization
    public static final int GENERAL_INIT    = 0x0001;

    // AUTOEXTEND initialization
    public static final int AUTOEXTEND_INIT = 0x0002;
}
