/*
 * Value holder whose equality covers country and version. Its hash and string also mix in a fixed
 * android platform.
 */
package app.info

class BasicAppInformation(val country: String, val version: String)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is BasicAppInformation) return false
        return country == other.country && version == other.version
    }

    // The platform is always "android" and is part of the hash
    override fun hashCode(): Int
        = ("android".hashCode() * 31 + country.hashCode()) * 31 + version.hashCode()

    override fun toString(): String
        = "BasicAppInformation(platform=android, country=$country, version=$version)"
}
