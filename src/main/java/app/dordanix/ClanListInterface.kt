/*
 * Callback for opening a clan by id or by list position; empty default bodies make each overload
 * optional.
 */
package app.dordanix

interface ClanListInterface {
  fun openClan (clanId   : String) {}
  fun openClan (position : Int) {}
}
