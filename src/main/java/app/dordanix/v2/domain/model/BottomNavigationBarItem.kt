package app.dordanix.v2.domain.model

/**
 * An item of a bottom navigation bar; the navigation package's route classes implement it.
 */
interface BottomNavigationBarItem {
    val selectedIconRes: Int
    val unselectedIconRes: Int
    val titleRes: Int
}
