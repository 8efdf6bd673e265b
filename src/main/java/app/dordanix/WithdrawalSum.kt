package app.dordanix

/** The withdrawal sums offered, smallest first (the older withdraw sheet's sumList). */
val WITHDRAWAL_SUM = listOf(250, 500, 1000, 2500, 5000, 10000)
