/*
 * Orders employees by lastName with the given Collator, falling back to fullName's second
 * whitespace-separated word, or "" (sorting first) when there is none.
 */
package app.employees

import com.ralderel.model.Employee
import java.text.Collator

internal class LastNameComparator(private val collator: Collator) :
    Comparator<Employee> {
    override fun compare(e1: Employee, e2: Employee): Int {
        val name1: String = if (!e1.lastName.isNullOrEmpty()) e1.lastName else
            e1.fullName.split("\\s+".toRegex()).getOrNull(1) ?: ""

        val name2: String = if (!e2.lastName.isNullOrEmpty()) e2.lastName else
            e2.fullName.split("\\s+".toRegex()).getOrNull(1) ?: ""

        return collator.compare(name1, name2)
    }
}
