/*
 * Immutable value holding a clan's id, picture, name and the member's permission code as shown in
 * a profile.
 */
package app.dordanix

/**
 * As a data class it compares, hashes and copies by all four fields.
 */
data class ClanInProfile(
    val id          : String,                                                                       // ИД клана
    val pic         : String,                                                                       // Пикча клана
    val name        : String,                                                                       // Название клана
    val permission  : Int                                                                           // Роль в клане
)
