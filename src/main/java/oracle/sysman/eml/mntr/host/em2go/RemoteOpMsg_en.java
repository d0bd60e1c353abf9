package oracle.sysman.eml.mntr.host.em2go;

/**
 * Resource bundle that contains translations of the messages displayed during
 * execution of class RemoteOp
 */
public class RemoteOpMsg_en extends RemoteOpMsg
{
  //no need for override yet since RemoteOpMsg is for English
}
