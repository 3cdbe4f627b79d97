/*
 * Zero-argument function object that holds three captured values, and whose work is chosen by
 * argCount. With 0, it resolves a type parameter against the upper bound in its attributes. With
 * any other value, it verifies peer certificates against the request URL's host. The meaning of
 * arg1 differs between the two branches, and arg2 is read only by the second.
 */
package app.javatypes

import app.bounds.TypeBoundsLambda
import app.descriptors.TypeParameterDescriptor
import app.net.body.CertificateContext
import app.net.body.PeerCertificates
import app.net.body.SignatureHolder

class TypeMappingLambda(val argCount: Int, val arg0: Any?, val arg1: Any?, val arg2: Any?) : (() -> Any?)
{
    override fun invoke(): Any?
    {
        return when (argCount)
        {
            // Passes this object into the bounds lambda, so resolution can call back into it.
            0 -> JavaTypeResolver.resolve(
                (arg0 as TypeParameterDescriptor),
                (arg1 as JavaTypeAttributes).upperBoundOfTypeParameter,
                TypeBoundsLambda(7, this))

            else -> (arg0 as SignatureHolder).verifier!!.verify(
                (arg2 as CertificateContext).url.host,
                (arg1 as PeerCertificates).certificates)
        }
    }
}
