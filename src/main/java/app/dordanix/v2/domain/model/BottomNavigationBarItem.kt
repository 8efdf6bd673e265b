package app.dordanix.v2.domain.model

/**
 * Sealed, so every item must be declared in this module and package.
 */
sealed interface BottomNavigationBarItem {
    val selectedIconRes: Int
    val unselectedIconRes: Int
    val titleRes: Int
}
