/*
 * Member callbacks with empty default bodies, so implementers override only the overloads they
 * use.
 */
package app.dordanix

interface ClanMemberInterface {
  fun openProfile(user : ClanMember, position : Int) {}
  fun openProfile(userId : String) {}
  fun someActionWithUserId(userId : String) {}
}
