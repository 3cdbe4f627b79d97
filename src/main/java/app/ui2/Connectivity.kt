/*
 * Three network states: Wi-Fi, mobile data, or no connection.
 */
package app.ui2

enum class Connectivity { WIFI, MOBILE, NOT_CONNECTED }
