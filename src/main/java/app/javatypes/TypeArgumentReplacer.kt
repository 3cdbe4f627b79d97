package app.javatypes

/**
 * Replaces the type arguments of a name with the given ones.
 *
 * e.g. List<T> with X => List<X>
 *      Foo => Foo (names without '<' stay unchanged)
 *      Foo<List<X>> with Y => Foo<Y>
 */
class TypeArgumentReplacer
{
    companion object
    {
        // Keeps anything after the last '>'. For example, "Map<K, V>?" with "A, B" gives "Map<A,
        // B>?".
        fun replaceTypeArguments(name: String, newArgs: String) : String
        {
            if ('<' !in name) return name
            
            return StringBuilder()
                .append(if ('<' in name) name.substring(0, name.indexOf('<')) else name)
                .append('<')
                .append(newArgs)
                .append('>')
                .append(name.substringAfterLast('>', name))
                .toString()
        }
    }
}
