/*
 * Callback contract through which implementers receive a string tag for each reported click.
 */
package app.dordanix

interface MiniGamesListener {
    fun onClick(tag: String)
}
