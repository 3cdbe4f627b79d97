/*
 * Function object that marks a name as raw, e.g. "List" becomes "(raw) List".
 */
package app.javatypes

object RawTypePrefixer : ((String) -> String)
{
    override fun invoke(name: String) = "(raw) $name"
}
