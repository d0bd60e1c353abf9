// Stand-in (data-net-security) for the crypto toolkit: com.phaos.ASN1.ASN1Object, written from its callers here.
package com.phaos.ASN1;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.ASN1.ASN1Object: an ASN.1 value; its string form is the value. */
public abstract class ASN1Object
{
}
