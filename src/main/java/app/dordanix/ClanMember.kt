/*
 * Record of one clan member; permission is the only var, so it can change in place, and stars is
 * the only nullable field.
 */
package app.dordanix

data class ClanMember(
        val id: String,
        val name: String,
        val pic: String,
        var permission: Int,
        val trophy: String,
        val premium: Int,
        val online: Boolean,
        val stars: String?,
        val isNewMember: Boolean
)
