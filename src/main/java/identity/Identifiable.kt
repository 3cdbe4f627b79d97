/*
 * The enums implement this so that persistence reads each constant's numeric id.
 */
package identity

/**
 * A value with a stable numeric id; the ObjectBox enum converters store this id.
 * Also imported as model.Identifiable (pointed here).
 */
interface Identifiable {
    val id: Int
}
