package oracle.sysman.vdv;

import org.omg.CORBA.UserException;

/**
 Below we put exceptions (not enumerated events) that may be raised due to
 problems in setting various fields of the VdvPagingCarrier object.
 */
public final class VdvPagingCarrierException
    extends UserException
{

    /**
     * reason and id are the two members sent by the helper, in that order.
     */
    public String   reason = null;

    public int      id     = 0;

    public VdvPagingCarrierException() {}

    public VdvPagingCarrierException(String  _reason,
        int     _id)
    {
        super();
        reason = _reason;
        id     = _id;
    }

    /**
     * __why is ignored; only reason and id are kept.
     */
    public VdvPagingCarrierException(String  __why,
        String  _reason,
        int     _id)
    {
        super();
        reason = _reason;
        id     = _id;
    }
}
