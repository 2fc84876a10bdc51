package dashboard

import com.va.lottery.data.domain.game.DrawType

/** Helpers for reading the dashboard's winning-number results. */
object DrawTypes {
    /** Cash Pop's draws of a day, in the order the results list them (N1 to N5). */
    val cashPopDrawTypes: List<DrawType> get() = DrawType.cashPop

    /** The given result numbers in order, without the missing and blank ones. */
    fun numbersOf(vararg numbers: String?): List<String> = numbers.filterNotNull().filter { it.isNotBlank() }
}
