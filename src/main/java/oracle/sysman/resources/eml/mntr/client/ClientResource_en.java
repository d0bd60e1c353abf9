package oracle.sysman.resources.eml.mntr.client;

// English uses the contents of the base ClientResource bundle unchanged.
public class ClientResource_en extends ClientResource
{
 }
