package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.Action;

/**
Base action class<BR>
Serves to describe work unit which can 
manipulate a repository class.<BR>
Just implements an empty <CODE>Action</CODE>
*/
              
class 
MyBaseAction 
extends MyBaseClass
implements Action
{
}
